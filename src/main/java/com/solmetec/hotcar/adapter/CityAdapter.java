/*
 * Shows a flat list of CityEntity rows using one layout for every position, and forwards a tapped
 * row's entity to CitySelectActivity.showCityEntity. Binding writes the name and stores the entity
 * in the holder, and the click reads it back from there.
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

public class CityAdapter extends BaseListAdapter {
    public CityAdapter(Context context, List<Object> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflate(parent, R.layout.item_city_sel);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item must be a CityEntity; because the list is typed List<Object>, any other
        // element fails here with ClassCastException.
        bindCity((CityHolder) holder, (CityEntity) items.get(position));
    }

    private void bindCity(CityHolder holder, CityEntity entity) {
        holder.nameView.setText(entity.getValue());
        // Refreshed on each bind so that a recycled holder's click reports the row it now shows.
        holder.setEntity(entity);
    }

    private class CityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;
        private CityEntity entity;

        private CityHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter's context must be a CitySelectActivity, or this cast throws on the first
            // tap.
            CitySelectActivity activity = (CitySelectActivity) context;
            activity.showCityEntity(entity);
        }

        public void setEntity(CityEntity entity) {
            this.entity = entity;
        }
    }
}
