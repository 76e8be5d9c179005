/*
 * Bottom tab host that keeps at most one fragment per tab in the frame, found again by the tags
 * tab0 to tab3. showTab adds the chosen tab's fragment when the manager has none and shows it
 * otherwise. It hides every other fragment that exists, commits at once, then marks the bar.
 * currentTab starts at -1, so the first showTab(0) from onCreate always runs.
 */
package com.solmetec.hotcar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.binding.MainBinding;
import com.solmetec.hotcar.fragment.HotDiscussFragment;
import com.solmetec.hotcar.fragment.HotSelFragment;
import com.solmetec.hotcar.fragment.MainHomeFragment;
import com.solmetec.hotcar.fragment.PersonFragment;

/**
 * The four bottom tabs 首页, 热选, 热议 and 我的. A tab's fragment is added to the frame the first
 * time it is shown and then hidden and shown again, so each keeps its state.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A tag is this prefix plus the tab index, e.g. "tab3" for 我的. After recreation the manager
     * may already hold these fragments, and findFragmentByTag reuses them instead of adding
     * duplicates.
     */
    private static final String TAG_PREFIX = "tab";

    private MainBinding binding;
    /**
     * -1 matches no tab, so the first showTab call is never skipped.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.llayoutMain.setOnClickListener(this);
        binding.llayoutHotSel.setOnClickListener(this);
        binding.llayoutHotTalk.setOnClickListener(this);
        binding.llayoutPerson.setOnClickListener(this);
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_main:
                showTab(0);
                break;
            case R.id.llayout_hot_sel:
                showTab(1);
                break;
            case R.id.llayout_hot_talk:
                showTab(2);
                break;
            case R.id.llayout_person:
                showTab(3);
                break;
        }
    }

    private void showTab(int index) {
        // Tapping the tab that is already selected does nothing.
        if (index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Loops over indices 0 to 3, which must match createTab and the four bar items.
        for (int i = 0; i < 4; i++) {
            Fragment fragment = fm.findFragmentByTag(TAG_PREFIX + i);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.frame, createTab(i), TAG_PREFIX + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the change before returning, so a quick second tap finds the fragment
        // just added by its tag instead of adding another.
        transaction.commitNow();
        currentTab = index;
        // Exactly one of the four icon and text pairs is marked selected.
        markTab(binding.ivMain, binding.tvMain, index == 0);
        markTab(binding.ivHotSel, binding.tvHotSel, index == 1);
        markTab(binding.ivHotTalk, binding.tvHotTalk, index == 2);
        markTab(binding.ivPerson, binding.tvPerson, index == 3);
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new HotSelFragment();
            case 2:
                return new HotDiscussFragment();
            case 3:
                return new PersonFragment();
            // Index 0 and any index outside 1 to 3 give the home tab.
            default:
                return new MainHomeFragment();
        }
    }

    private void markTab(ImageView icon, TextView text, boolean selected) {
        icon.setSelected(selected);
        text.setSelected(selected);
    }
}
