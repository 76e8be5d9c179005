/*
 * Shows one of the user's own lists in a HomeListFragment, titled by the page type given to
 * start().
 */
package com.solmetec.hotcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.binding.SingleHomeListBinding;
import com.solmetec.hotcar.fragment.HomeListFragment;

/**
 * One list of the user's own: 6 我的收藏, 7 点赞记录, 8 浏览记录.
 */
public class SingleHomeListActivity extends BaseActivity {

    private static final String KEY_PAGE_TYPE = "PAGE_TYPE";

    public static void start(Context context, int pageType) {
        Intent intent = new Intent(context, SingleHomeListActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, pageType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SingleHomeListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_single_home_list);
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra defaults to 6; any type other than 7 or 8 is titled 我的收藏, so 5 or 9
        // would get that title too.
        int pageType = getIntent().getIntExtra(KEY_PAGE_TYPE, 6);
        binding.titleText.setText(pageType == 7 ? "点赞记录" : pageType == 8 ? "浏览记录" : "我的收藏");
        // Added only on first creation, since the fragment manager restores it after recreation;
        // the page type goes to the fragment with a second argument of 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.framelayout, new HomeListFragment().putTabArgs(pageType, 0L))
                    .commit();
        }
    }
}
