/*
 * Builds the search landing page, which has three tag groups: recent searches, hot labels and hot
 * car series. All three come from one getSearchList call and are rendered as TextView tags in
 * FlowLayouts. Each tag's view id marks its group, so onClick can send the tag text to
 * SearchActivity.search and log analytics by group. The history entries live both in historyList
 * and as child views of historyFlowLayout at the same indexes, and recordHistory and clearHistory
 * keep the two in step. Clearing needs confirmation in a dialog. It then empties the local list
 * and asks the server to clear its copy.
 */
package com.solmetec.hotcar.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.SearchActivity;
import com.solmetec.hotcar.binding.FragmentSearchMainBinding;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.bean.SearchListBean;
import com.solmetec.hotcar.entity.HotCarSerEntity;
import com.solmetec.hotcar.ui.FlowLayout;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.TextUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Upper bound on entries kept in the history group.
     */
    private static final int MAX_HISTORY = 5;
    /**
     * Group markers used as view ids on the tag TextViews. onClick switches on them alongside the
     * clear button's id.
     */
    private static final int TAG_HISTORY = 10;
    private static final int TAG_HOT_CAR = 11;
    private static final int TAG_HOT_LABEL =12;

    private FragmentSearchMainBinding binding;
    private List<HotCarSerEntity> historyList;

    private SearchActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_main, container, false);
        initViews();
        onRetry();
        return rootView;
    }

    private void initViews() {
        binding = DataBindingUtil.bind(rootView);
        historyList = new ArrayList<>();
        binding.ivHistoryClear.setOnClickListener(this);
        // The host must be a SearchActivity, because the cast fails otherwise.
        activity = (SearchActivity) context;
        binding.hotFlowLayout.setLines(3);
        binding.hotCarFlowLayout.setLines(3);
    }

    @Override
    protected void onRetry() {
        ApiClient.subscribe(ApiClient.getService().getSearchList(), new ApiObserver<SearchListBean>() {
            @Override
            public void onNext(SearchListBean data) {
                handleResponse(data);
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(context);
            }

            public void handleResponse(SearchListBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    showSearchData(bean.getData());
                }
            }
        });
    }

    private void showSearchData(SearchListBean.DataBean data) {
        // Server history is added in the order received, so historyList index i matches child i of
        // historyFlowLayout.
        historyList.addAll(data.getRecentSearch());
        List<HotCarSerEntity> hotList = data.getHotLabel();
        List<HotCarSerEntity> hotCarList = data.getCarSeries();

        // show history if history-data is available
        if (!historyList.isEmpty()) {
            binding.ivHistoryClear.setVisibility(View.VISIBLE);
            binding.tvHistory.setVisibility(View.VISIBLE);
            binding.historyFlowLayout.setVisibility(View.VISIBLE);
            for (HotCarSerEntity history : historyList) {
                addTag(binding.historyFlowLayout, history.getContent(), TAG_HISTORY);
            }
        }
        // show hot if hot-data is available
        if (!hotList.isEmpty()) {
            binding.tvHot.setVisibility(View.VISIBLE);
            for (HotCarSerEntity hot : hotList) {
                addTag(binding.hotFlowLayout, hot.getContent(), TAG_HOT_LABEL);
            }
        }
        // show hot-car if hot-car data is available
        if (!hotCarList.isEmpty()) {
            binding.tvHotCar.setVisibility(View.VISIBLE);
            for (HotCarSerEntity car : hotCarList) {
                addTag(binding.hotCarFlowLayout, car.getContent(), TAG_HOT_CAR);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tags are told apart by the id that addTagView set on them. The history group searches
        // without logging, and the two hot groups also log an event.
        switch (v.getId()) {
            case R.id.iv_history_clear:
                confirmClearHistory();
                break;
            case TAG_HISTORY:
                activity.search(TextUtil.getText((TextView) v));
                break;
            case TAG_HOT_CAR:
                activity.search(TextUtil.getText((TextView) v));
                AnalyticsUtil.trackEvent(context, "Hotcar-Search");
                break;
            case TAG_HOT_LABEL:
                activity.search(TextUtil.getText((TextView) v));
                AnalyticsUtil.trackEvent(context, "Hotchoice-Search");
                break;
        }
    }

    /**
     * The work is posted to the layout's queue, with a 100 ms delay when the history is empty and
     * none otherwise. recordHistory checks the list again when it runs.
     */
    public void addHistory(final String keyword) {
        binding.historyFlowLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                recordHistory(keyword);
            }
        }, historyList.isEmpty() ? 100 : 0);
    }

    private void recordHistory(String keyword) {
        // The first entry reveals the history group, which showSearchData left hidden when the
        // server returned no history.
        if (historyList.isEmpty()) {
            binding.historyFlowLayout.setVisibility(View.VISIBLE);
            binding.tvHistory.setVisibility(View.VISIBLE);
            binding.ivHistoryClear.setVisibility(View.VISIBLE);
        } else { // remove the old same one
            // A repeated keyword is removed from both the list and the layout at the same index,
            // so it moves to the front rather than appearing twice.
            for (int i = 0; i < historyList.size(); i++) {
                if (keyword.equals(historyList.get(i).getContent())) {
                    historyList.remove(i);
                    binding.historyFlowLayout.removeViewAt(i);
                    break;
                }
            }
        }
        // For example, with 5 entries and a new keyword, index 4 (the oldest) is dropped and the
        // new one is inserted at 0, so the count stays 5. If a duplicate was just removed, the
        // size is 4 and nothing is trimmed.
        if (historyList.size() == MAX_HISTORY) {
            historyList.remove(MAX_HISTORY - 1);
            binding.historyFlowLayout.removeViewAt(MAX_HISTORY - 1);
        }
        // The view and the entity are both inserted at index 0, so the newest entry comes first
        // and the indexes stay matched.
        addTagView(binding.historyFlowLayout, keyword, 0, TAG_HISTORY);
        historyList.add(0, new HotCarSerEntity(keyword));
    }

    private void addTag(FlowLayout layout, String text, int tagId) {
        addTagView(layout, text, -1, tagId);
    }

    /**
     * An index of -1 appends to the end of the layout, and 0 puts the tag first. The TextView is
     * looked up by R.id.tv before its id is replaced with tagId, which onClick then reads.
     */
    private void addTagView(FlowLayout layout, String text, int index, int tagId) {
        // The view is inflated without a parent, so its size comes from the layout's default
        // params set to wrap content.
        View view = getLayoutInflater().inflate(R.layout.item_hot_sel_hot_sel_single, null);
        ViewGroup.LayoutParams params = layout.generateDefaultLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.addView(view, index, params);
        TextView tvTag = view.findViewById(R.id.tv);
        tvTag.setText(text);
        tvTag.setId(tagId);
        tvTag.setOnClickListener(this);
    }

    /**
     * Only the positive button calls clearHistory. The negative button does nothing beyond closing
     * the dialog.
     */
    private void confirmClearHistory() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage("\u662f\u5426\u6e05\u7a7a\u641c\u7d22\u8bb0\u5f55\uff1f");
        builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearHistory();
            }
        });
        builder.create().show();
    }

    /**
     * The local list and views are cleared before the server request, and whatever the server
     * returns is ignored.
     */
    private void clearHistory() {
        historyList.clear();
        binding.historyFlowLayout.removeAllViews();
        binding.historyFlowLayout.setVisibility(View.GONE);
        binding.tvHistory.setVisibility(View.GONE);
        binding.ivHistoryClear.setVisibility(View.GONE);
        // clear history saved on server side
        ApiClient.subscribe(ApiClient.getService().clearSearchHistory(), new ApiObserver<NorStateBean>() {
            @Override
            public void onNext(NorStateBean data) {
                handleResponse(data);
            }

            @Override
            public void onError(Throwable e) {
            }

            public void handleResponse(NorStateBean bean) {
            }
        });
    }
}
