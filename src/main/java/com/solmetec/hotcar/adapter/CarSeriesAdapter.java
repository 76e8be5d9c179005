/*
 * Binds each car series in the list to a row showing its logo, with a default car image as
 * placeholder, and its name. A tap logs an analytics event and opens the detail screen for the id
 * of the series the row holds.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.CarsDetailActivity;
import com.solmetec.hotcar.entity.HotCarSerEntity;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.image.GlideUtil;

import java.util.List;

public class CarSeriesAdapter extends BaseListAdapter {

    public CarSeriesAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarSeriesViewHolder(inflate(parent, R.layout.item_hot_sel_hot_car_single));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarSeriesViewHolder h = (CarSeriesViewHolder) holder;
        // Every element of items must be a HotCarSerEntity, or this cast throws.
        HotCarSerEntity data = (HotCarSerEntity) items.get(position);
        GlideUtil.loadWithPlaceholder(h.logoView, data.getImage(), R.mipmap.ic_default_car);
        h.nameView.setText(data.getContent());
        // The click listener is set once in the holder's constructor, so the holder must store the
        // entity; a tap then opens the series bound last, not the first one shown.
        h.bind(data);
        // Only the first row shows the view found by R.id.zw. The GONE branch is needed because a
        // holder recycled from position 0 would otherwise keep it visible.
        h.placeholderView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    class CarSeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HotCarSerEntity series;
        private TextView nameView;
        private View placeholderView;
        private ImageView logoView;

        public CarSeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            placeholderView = itemView.findViewById(R.id.zw);
            nameView = itemView.findViewById(R.id.tv);
            logoView = itemView.findViewById(R.id.iv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            AnalyticsUtil.trackEvent(context, "HotCar-HotChoice");
            CarsDetailActivity.start(context, series.getId());
        }

        public void bind(HotCarSerEntity data) {
            series = data;
        }
    }
}
