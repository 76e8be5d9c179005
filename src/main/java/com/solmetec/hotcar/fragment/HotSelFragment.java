/*
 * Shows the hot-selection screen: cached data from HomeCache appears first, then a network fetch
 * replaces it. Both paths go through applyData, which saves the data back to HomeCache and
 * rebuilds a flat list of section headers and content entries for HotSelAdapter. A failed fetch
 * shows the no-network layout only when nothing is displayed yet, and otherwise hands the error to
 * ErrorHandler.
 */
package com.solmetec.hotcar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.SearchActivity;
import com.solmetec.hotcar.adapter.HotSelAdapter;
import com.solmetec.hotcar.bean.HomeHotSelBean;
import com.solmetec.hotcar.entity.HotHotCarEntity;
import com.solmetec.hotcar.entity.HotHotSelEntity;
import com.solmetec.hotcar.entity.HotSelLabelEntity;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.HomeCache;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

public class HotSelFragment extends BaseFragment implements View.OnClickListener {

  private LinearLayout container;
  private List<Object> items;
  private HotSelAdapter adapter;

  @Override
  public @Nullable
  View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_main_hot_sel, container, false);
    initViews();
    return rootView;
  }

  private void initViews() {
    items = new ArrayList<>();
    container = findView(R.id.llayout);
    RecyclerView recyclerView = findView(R.id.rv);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    adapter = new HotSelAdapter(context,items);
    recyclerView.setAdapter(adapter);
    findView(R.id.iv_search).setOnClickListener(this);
    // A cached result fills the list before the request starts, so the screen is not blank while
    // it loads. It also means a later failure takes the ErrorHandler path instead of the
    // no-network layout.
    HomeHotSelBean.DataBean hotSel = HomeCache.getHotSel();
    if(hotSel != null){
      applyData(hotSel);
    }
    onRetry();
  }

  @Override protected void onRetry() {
    ApiClient.subscribe(ApiClient.getService().getHotSel(), new ApiObserver() {
      @Override public void onNext(Object o) {
        handleHotSel((HomeHotSelBean) o);
      }

      @Override public void onError(Throwable e) {
        handleLoadError();
        e.printStackTrace();
      }

      public void handleHotSel(final HomeHotSelBean result) {
        // A non-success code is handled like a network error.
        if (ApiClient.isSuccess(result.getCode(),result.getMsg())) {
          applyData(result.getData());
        } else {
          handleLoadError();
        }
      }
    });
  }

  private void handleLoadError() {
    if (items.isEmpty()) {
      showNoNetLayout(container);
    } else {
      ErrorHandler.handleError(context);
    }
  }

  /**
   * A section with an empty list is skipped along with its header. Labels and car series each
   * become one entry, while brands are added one row each: 2 labels, no series and 5 brands give
   * 1+1+1+5 = 8 items.
   */
  private void applyData(HomeHotSelBean.DataBean result) {
    // Saving here stores fetched data so that the next initViews can show it from the cache.
    HomeCache.saveHotSel(result);
    items.clear();
    if (!result.getHotLabel().isEmpty()) {
      items.add(new HotSelLabelEntity("热选"));
      items.add(new HotHotSelEntity(result.getHotLabel()));
    }
    if (!result.getCarSeries().isEmpty()) {
      items.add(new HotSelLabelEntity("热车"));
      items.add(new HotHotCarEntity(result.getCarSeries()));
    }
    if (!result.getCarBrand().isEmpty()) {
      items.add(new HotSelLabelEntity("热门品牌库"));
      items.addAll(result.getCarBrand());
    }
    adapter.notifyDataSetChanged();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_search:
        SearchActivity.start(context,"Search-HotChoice");
        break;
    }
  }
}
