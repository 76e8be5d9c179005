/*
 * Hosts three search-result tabs in a ViewPager with a tab indicator, building them once when the
 * view is first created. refreshCurrentTab switches to the first tab and tells that page the
 * keyword changed.
 */
package com.solmetec.hotcar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.adapter.FragmentAdapter;
import com.solmetec.hotcar.binding.FragmentSearchResultBinding;
import com.solmetec.hotcar.paging.SearchListener;
import com.solmetec.hotcar.ui.MagicIndicatorHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment {
    private FragmentSearchResultBinding binding;
    /**
     * Its order matches titles, and the adapter shows the pages in this order.
     */
    private List<Fragment> pages = new ArrayList<>();       // three fragments for ViewPager
    private String[] titles;                                // three major types of search

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
            binding = DataBindingUtil.bind(rootView);

            initTabs();
            setupViewPager();
        }
        return rootView;
    }

    private void initTabs() {
        titles = new String[] {"内容", "用户", "车型"};

        pages.add(new HomeListFragment().setType(3));
        pages.add(new UserListFragment().setType(3));
        // Type 1 makes the car tab read its keyword from SearchActivity.
        pages.add(new SearchResCarFragment().setType(1));
    }

    private void setupViewPager() {
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), pages);
        binding.viewPager.setAdapter(adapter);
        MagicIndicatorHelper.createNavigator(context, titles, binding.magicIndicator, binding.viewPager);
    }

    public void refreshCurrentTab() {
        // Before the view has been built, titles is null and nothing happens.
        if (titles == null) return;
        // Right after jumping to index 0, getCurrentItem returns 0, so only the first page is told
        // about the change. It is cast to SearchListener, so it must implement that interface.
        binding.viewPager.setCurrentItem(0, false);
        ((SearchListener) pages.get(binding.viewPager.getCurrentItem())).onSearchChanged();
    }

}
