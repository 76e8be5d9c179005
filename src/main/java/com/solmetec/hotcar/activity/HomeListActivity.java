/*
 * Hosts a single HomeListFragment in a view pager, configured with PAGE_TYPE_SERIES and the series
 * id from the intent. The title bar shows the label passed to start. Back closes the screen.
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
import com.solmetec.hotcar.binding.HomeListBinding;
import com.solmetec.hotcar.fragment.HomeListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed of one car series (a 热选 label), titled with the label.
 */
public class HomeListActivity extends BaseActivity {

    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_ID = "ID";
    /** HomeListFragment's pageType of a series feed. */
    private static final int PAGE_TYPE_SERIES = 5;

    /**
     * The title and id travel as intent extras and are read back in onCreate.
     */
    public static void start(Context context, String title, Long id) {
        Intent intent = new Intent(context, HomeListActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_home_list);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvTitle.setText(getIntent().getStringExtra(KEY_TITLE));
        List<Fragment> fragments = new ArrayList<>();
        // The id is read with getLongExtra, so a missing extra becomes 0 before it reaches
        // putTabArgs.
        fragments.add(new HomeListFragment().putTabArgs(PAGE_TYPE_SERIES, getIntent().getLongExtra(KEY_ID, 0)));
        // The pager's adapter receives a list holding just this one fragment.
        binding.viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
    }
}
