/*
 * Lists CityEntity.ItemsBean entries with a single row layout and, on a tap, passes the row's
 * value string to CitySelectActivity.onCitySelected. Unlike CityAdapter, the holder keeps only
 * that string rather than the bean, so the click handler never touches the item list.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.CitySelectActivity;
import com.solmetec.hotcar.entity.CityEntity;

import java.util.List;

public class CitySectionAdapter extends BaseListAdapter {
    public CitySectionAdapter(Context context, List<CityEntity.ItemsBean> items) {
        // The raw cast lets the typed list reach the base constructor's List<Object>. The same
        // list object is kept, so later changes to it appear after a notify call.
        super(context, (List) items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflate(parent, R.layout.item_city_sel_sec);
        return new SectionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSection((SectionHolder) holder, (CityEntity.ItemsBean) items.get(position));
    }

    private void bindSection(SectionHolder holder, CityEntity.ItemsBean item) {
        holder.nameView.setText(item.getValue());
        // The shown text and the reported value come from the same getValue() result and are set
        // together on every bind, so they cannot drift apart on a recycled holder.
        holder.setValue(item.getValue());
    }

    private class SectionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;
        private String value;

        private SectionHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ((CitySelectActivity) context).onCitySelected(value);
        }

        private void setValue(String value) {
            this.value = value;
        }
    }
}
