/*
 * Builds a pager of UserListFragment pages for the logged-in user from the type extra. Type 1
 * gives one 粉丝 page and hides the tab layout; any other value gives 用户 and 品牌 pages. Fragments and
 * titles are added in pairs, so index n of each list belongs together.
 */
package com.solmetec.hotcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.adapter.FragmentAdapter;
import com.solmetec.hotcar.binding.PersonListBinding;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.fragment.UserListFragment;
import com.solmetec.hotcar.ui.MagicIndicatorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝 (type 1) or 我的关注 (type 2, with tabs 用户 and 品牌) of the logged-in user.
 */
public class PersonListActivity extends BaseActivity {

    private static final String KEY_TYPE = "TYPE";

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PersonListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PersonListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_person_list);
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The id comes from the session, not from an extra, so this screen only shows the
        // logged-in user's lists.
        long userId = UserSession.getUserId();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The type is UserListFragment's page type: 1 粉丝, 2 关注; userType 3 is the brands.
        if (getIntent().getIntExtra(KEY_TYPE, 1) == 1) {
            binding.titleText.setText("我的粉丝");
            fragments.add(new UserListFragment().withArgs(1, -1, userId));
            titles.add("粉丝");
            // With a single page the tab strip is hidden.
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.titleText.setText("我的关注");
            fragments.add(new UserListFragment().withArgs(2, 2, userId));
            titles.add("用户");
            fragments.add(new UserListFragment().withArgs(2, 3, userId));
            titles.add("品牌");
        }
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Titles are in the order the fragments were added.
        MagicIndicatorHelper.bindListTitles(binding.magicIndicator, binding.viewPager, titles);
    }
}
