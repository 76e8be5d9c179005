/*
 * Builds the home tabs from the index list of the AppConfig tab config, one HomeListFragment per
 * entry, in a view pager with a title indicator. onCreateView binds the layout, registers for
 * events and calls onRetry. A cached config binds directly, and a fetched one is stored and
 * announced through a RefreshEvent that personNotify turns into bindTabs. Fetch failures and
 * unsuccessful responses show the error layout in loadView. The search icon opens search with a
 * homepage tag.
 */
package com.solmetec.hotcar.fragment;

import android.os.Bundle;
import android.util.Log;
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

public class MainHomeFragment extends BaseFragment implements View.OnClickListener {
  private FragmentMainHomeBinding binding;

  /**
   * Fragment集合
   */
  private List<Fragment> fragments;
  /**
   * 标题集合
   */
  private List<String> titles;
  private static final String TAG = "MainHomeFragment";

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
    // Registration precedes onRetry so the RefreshEvent posted after a fetch is received here.
    EventBusUtil.registerSafely(this);
    binding.ivSearch.setOnClickListener(this);
    fragments = new ArrayList<>();
    titles = new ArrayList<>();
  }

  /**
   * A cached config binds immediately. Otherwise the fetched config is stored and a RefreshEvent
   * is posted, whose handler binds the tabs.
   */
  @Override protected void onRetry() {
    Log.e(TAG, "loadData: ");
    IndexTabBean.DataBean indexTab = AppConfig.getIndexTab();
    if (indexTab != null) {
      bindTabs();
      return;
    }
    ApiClient.subscribe(ApiClient.getService().getIndexTab(), new ApiObserver() {
      @Override public void onNext(Object o) {
        handleIndexTab((IndexTabBean) o);
      }

      @Override public void onError(Throwable e) {
        Log.e(TAG, "onError: ");
        e.printStackTrace();
        showErrorLayout(binding.loadView);
      }

      public void handleIndexTab(IndexTabBean result) {
        Log.e(TAG, "onNext: " + result.getCode()+" :: "+result.getMsg());
        // Null data is treated like a failure code, so this callback stores only a non-null
        // config.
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
   * Rebuilds the tabs; a second call, such as another RefreshEvent, replaces them.
   */
  private void bindTabs() {
    fragments.clear();
    titles.clear();
    // An empty index list returns before any adapter is set.
    if (AppConfig.getIndexTab().getIndex().isEmpty()) {
      return;
    }
    List<IndexTabBean.DataBean.IndexBean> list = AppConfig.getIndexTab().getIndex();
    for (IndexTabBean.DataBean.IndexBean tabBean : list) {
      HomeListFragment homeListFragment = new HomeListFragment();
      // Each entry passes its page type and its id converted with Long.valueOf. The title at the
      // same position comes from getContent, which keeps pages and titles aligned.
      fragments.add(homeListFragment.putTabArgs(tabBean.getPageType(), Long.valueOf(tabBean.getId())));
      titles.add(tabBean.getContent());
    }
    FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
    binding.viewPager.setAdapter(adapter);
    MagicIndicatorHelper.bindListTitles(binding.tabLayout, binding.viewPager, titles);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_search:
        SearchActivity.start(context, "Search-Homepage");
        break;
    }
  }

  /**
   * Delivered on the main thread because bindTabs updates views. Any RefreshEvent, including the
   * one posted by HotDiscussFragment's fetch, rebuilds these tabs.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void personNotify(RefreshEvent event) {
    bindTabs();
  }
}
