/*
 * Fetches autocomplete suggestions for a keyword that the caller passes to searchKeyword, and
 * shows them in a RecyclerView. Each call records the keyword as the latest one before it sends
 * its request. A response is shown only if its keyword still matches the latest one, and it then
 * replaces the whole suggestion list.
 */
package com.solmetec.hotcar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.adapter.SearchAutoAdapter;
import com.solmetec.hotcar.bean.SearchAutoBean;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

public class SearchAutoFragment extends BaseFragment {
    private SearchAutoAdapter adapter;
    private List<SearchAutoBean.DataBean.ListBean> suggestions;
    /**
     * Set before each request and compared when the response arrives. After quick typing, only the
     * answer for the newest keyword is shown.
     */
    private String latestKeyword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_only_recy, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        suggestions = new ArrayList<>();
        RecyclerView rv = rootView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchAutoAdapter(context, suggestions);
        rv.setAdapter(adapter);
    }

    public void searchKeyword(String keyword) {
        // An empty keyword sends no request and leaves the current suggestions unchanged.
        if (keyword.isEmpty()) {
            return;
        }
        latestKeyword = keyword;
        ApiClient.subscribe(ApiClient.getService().getSearchAuto(keyword), new ApiObserver<SearchAutoBean>() {
            @Override
            public void onNext(SearchAutoBean response) {
                handleResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            public void handleResponse(SearchAutoBean result) {
                // Only the code is checked. A failed response or error leaves the old suggestions
                // on screen, and an answer for an older keyword is dropped.
                if (ApiClient.isSuccess(result.getCode()) && keyword.equals(latestKeyword)) {
                    showSuggestions(result.getData());
                }
            }
        });
    }

    private void showSuggestions(SearchAutoBean.DataBean data) {
        // Cleared and refilled in place, because the adapter holds this same list.
        suggestions.clear();
        suggestions.addAll(data.getList());
        adapter.notifyDataSetChanged();
    }

}
