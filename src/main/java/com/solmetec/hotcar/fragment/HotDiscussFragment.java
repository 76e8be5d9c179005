/*
 * Shows the hot-discussion tabs from the index tab config held in AppConfig, in a view pager with
 * a title indicator. onCreateView binds the layout, registers for events and calls onRetry.
 * onRetry binds at once from a cached config, or fetches the config, stores it and posts a
 * RefreshEvent that personNotify turns into bindTabs. The fragments and titles lists hold one
 * title per fragment and are rebuilt on every bind. The search icon opens the search screen.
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
import com.solmetec.hotcar.activity.SearchActivity;
import com.solmetec.hotcar.adapter.FragmentAdapter;
import com.solmetec.hotcar.binding.FragmentMainHomeBinding;
import com.solmetec.hotcar.bean.IndexTabBean;
import com.solmetec.hotcar.config.AppConfig;
import com.solmetec.hotcar.util.event.EventBusUtil;
import com.solmetec.hotcar.util.event.RefreshEvent;
import com.solmetec.hotcar.ui.MagicIndicatorHelper;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotDiscussFragment extends BaseFragment implements View.OnClickListener {
  /**
   * Binding for the same layout the home tab uses: loadView hosts the error layout, and viewPager
   * and tabLayout hold the tabs.
   */
  private FragmentMainHomeBinding binding;

  /**
   * Fragment集合
   */
  private List<Fragment> fragments;
  /**
   * 标题集合
   */
  private List<String> titles;


  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_main_home, container, false);
    binding = DataBindingUtil.bind(rootView);
    initViews();
    onRetry();
    return rootView;
  }



  private void initViews() {
    // Registration happens before onRetry, so the RefreshEvent posted after a fetch reaches
    // personNotify.
    EventBusUtil.registerSafely(this);
    binding.ivSearch.setOnClickListener(this);
    fragments = new ArrayList<>();
    titles = new ArrayList<>();
  }

  /**
   * Same caching rule as the home tab: a fetched config is stored and RefreshEvent posted, and tabs
   * appear when it arrives.
   */
  @Override protected void onRetry() {
    if (AppConfig.getIndexTab() != null) {
      bindTabs();
      return;
    }
    ApiClient.subscribe(ApiClient.getService().getIndexTab(), new ApiObserver() {
      @Override public void onNext(Object o) {
        handleIndexTab((IndexTabBean) o);
      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();
        showErrorLayout(binding.loadView);
      }

      public void handleIndexTab(IndexTabBean result) {
        // A success code with null data counts as a failure and shows the error layout.
        if (ApiClient.isSuccess(result.getCode()) && result.getData() != null) {
          AppConfig.setIndexTab(result.getData());
          EventBusUtil.postRefresh();
        } else {
          showErrorLayout(binding.loadView);
        }
      }
    });
  }

  /**
   * Clears the lists first, so a later RefreshEvent or retry rebuilds the tabs without duplicates.
   */
  private void bindTabs() {
    fragments.clear();
    titles.clear();
    if (AppConfig.getIndexTab().getHotTalk().isEmpty()) {
      return;
    }
    List<IndexTabBean.DataBean.HotTalkBean> list = AppConfig.getIndexTab().getHotTalk();
    for (IndexTabBean.DataBean.HotTalkBean tabBean : list) {
      // Tab types other than 1 to 4 add neither a fragment nor a title, so the two lists stay
      // aligned.
      switch (tabBean.getTabType()) {
        case 1: //热议专家
          UserListFragment expertFragment = new UserListFragment();
          fragments.add(expertFragment.setType(4));
          titles.add("热议专家");
          break;
        case 2: //热议品牌
          UserListFragment brandFragment = new UserListFragment();
          fragments.add(brandFragment.setType(5));
          titles.add("热议品牌");
          break;
        case 3: //热议汽车
          SearchResCarFragment searchResCarFragment = new SearchResCarFragment();
          fragments.add(searchResCarFragment.setType(2));
          titles.add("热议汽车");
          break;
        case 4: //热议用户
          UserListFragment userFragment = new UserListFragment();
          fragments.add(userFragment.setType(7));
          titles.add("热议用户");
          break;
      }
    }
    // Each bind sets a new adapter, which replaces any pages set by an earlier bind.
    FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
    binding.viewPager.setAdapter(adapter);
    MagicIndicatorHelper.bindListTitles(binding.tabLayout, binding.viewPager, titles);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_search:
        // Search opens with this tab's own source string.
        SearchActivity.start(context,"Search-HotDiscuss");
        break;
    }
  }
  /**
   * Delivered on the main thread because bindTabs updates the pager and indicator views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void personNotify(RefreshEvent event) {
    bindTabs();
  }
}
