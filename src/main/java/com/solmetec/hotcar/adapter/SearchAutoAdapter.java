/*
 * Shows search autocomplete suggestions as plain text rows. Tapping a row runs a search for that
 * text in the host SearchActivity and logs an analytics event. The adapter must be created with a
 * SearchActivity context, because the click handler casts context to it.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.SearchActivity;
import com.solmetec.hotcar.bean.SearchAutoBean;
import com.solmetec.hotcar.util.AnalyticsUtil;

import java.util.List;

public class SearchAutoAdapter extends BaseListAdapter {

    public SearchAutoAdapter(Context context, List<SearchAutoBean.DataBean.ListBean> dataList) {
        super(context, (List) dataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchAutoHolder(inflate(parent, R.layout.item_search_auto));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchAutoHolder searchHolder = (SearchAutoHolder) holder;
        SearchAutoBean.DataBean.ListBean item = (SearchAutoBean.DataBean.ListBean) items.get(position);
        // Only the suggestion text is bound; the click reads it back from the view rather than
        // from the bean.
        searchHolder.contentText.setText(item.getContent());
    }

    class SearchAutoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView contentText;

        private SearchAutoHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ((SearchActivity) context).search(contentText.getText().toString());
            // The event is logged after the search call returns.
            AnalyticsUtil.trackEvent(context, "SearchAssociation");
        }
    }
}
