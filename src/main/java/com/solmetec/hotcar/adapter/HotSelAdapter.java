/*
 * Shows one list that mixes four item kinds: section labels, a block of tag chips, a horizontal
 * strip of car series and brand rows. getItemViewType maps each item's class to a view type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder dispatches on the holder's
 * class to a bind method, which casts the item at the same position. The chip block and the car
 * strip build their content only when the item object stored in the row's tag changes.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.HomeListActivity;
import com.solmetec.hotcar.activity.PersonDetailActivity;
import com.solmetec.hotcar.entity.HotCarSerEntity;
import com.solmetec.hotcar.entity.HotHotCarEntity;
import com.solmetec.hotcar.entity.HotHotSelEntity;
import com.solmetec.hotcar.entity.HotSelLabelEntity;
import com.solmetec.hotcar.ui.FlowLayout;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.image.GlideUtil;

import java.util.List;

public class HotSelAdapter extends BaseListAdapter {

    private static final int TYPE_LABEL = 1;
    private static final int TYPE_HOT_SEL = 2;
    private static final int TYPE_HOT_CAR = 3;
    private static final int TYPE_BRAND = 4;
    private static final int TYPE_UNKNOWN = -1;

    public HotSelAdapter(Context context, List<Object> items) {
        super(context, items);
    }

    @Override
    public int getItemViewType(int position) {
        // An item of any other class gets TYPE_UNKNOWN, for which onCreateViewHolder returns null.
        Object item = items.get(position);
        if (item instanceof HotSelLabelEntity) {
            return TYPE_LABEL;
        } else if (item instanceof HotHotSelEntity) {
            return TYPE_HOT_SEL;
        } else if (item instanceof HotHotCarEntity) {
            return TYPE_HOT_CAR;
        } else if (item instanceof HotCarSerEntity) {
            return TYPE_BRAND;
        } else {
            return TYPE_UNKNOWN;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LABEL:
                return new LabelViewHolder(inflate(parent, R.layout.item_hot_sel_label));
            case TYPE_HOT_SEL:
                return new HotSelViewHolder(inflate(parent, R.layout.item_hot_sel_hot_sel));
            case TYPE_HOT_CAR:
                return new HotCarListViewHolder(inflate(parent, R.layout.item_hot_sel_hot_car));
            case TYPE_BRAND:
                return new BrandViewHolder(inflate(parent, R.layout.item_hot_sel_hot_brand));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder class and item class match because both follow from getItemViewType for the same
        // position.
        if (holder instanceof LabelViewHolder) {
            bindLabel((LabelViewHolder) holder, (HotSelLabelEntity) items.get(position));
        } else if (holder instanceof HotSelViewHolder) {
            bindHotSel((HotSelViewHolder) holder, (HotHotSelEntity) items.get(position));
        } else if (holder instanceof HotCarListViewHolder) {
            bindHotCar((HotCarListViewHolder) holder, (HotHotCarEntity) items.get(position));
        } else if (holder instanceof BrandViewHolder) {
            bindBrand((BrandViewHolder) holder, (HotCarSerEntity) items.get(position));
        }
    }

    // ===========数据绑定===========

    private void bindBrand(BrandViewHolder holder, HotCarSerEntity data) {
        // Brand rows use ic_default_none_car as placeholder, while the car strip's rows use
        // ic_default_car.
        GlideUtil.loadWithPlaceholder(holder.logoView, data.getImage(), R.mipmap.ic_default_none_car);
        holder.nameView.setText(data.getContent());
        holder.bind(data);
    }

    private void bindHotCar(HotCarListViewHolder holder, HotHotCarEntity data) {
        // The tag holds the item whose cars are shown, so a rebind of the same item skips building
        // the list again and newer data (the server's copy after the cached one) replaces it.
        if (holder.itemView.getTag() != data) {
            // A new horizontal LinearLayoutManager and CarSeriesAdapter are made for each new
            // item, so the strip scrolls sideways inside the vertical list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.carList.setLayoutManager(layoutManager);
            holder.carList.setAdapter(new CarSeriesAdapter(context, data.getCarSeries()));
            holder.itemView.setTag(data);
        }
    }

    private void bindHotSel(HotSelViewHolder holder, HotHotSelEntity data) {
        // The comparison is by reference, so an equal but distinct object still rebuilds the
        // chips.
        if (holder.itemView.getTag() != data) {
            // Removes chips left over from the item a recycled holder showed before.
            holder.tagLayout.removeAllViews();
            for (final HotCarSerEntity label : data.getHotLabel()) {
                // Inflated with no parent, so the layout's own size attributes are not applied;
                // addView below gives each chip wrap_content (-2) for width and height.
                View view = LayoutInflater.from(context).inflate(R.layout.item_hot_sel_hot_sel_single, null);
                ((TextView) view.findViewById(R.id.tv)).setText(label.getContent());
                holder.tagLayout.addView(view, -2, -2);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // label is final per loop pass, so each listener opens the list screen
                        // with its own chip's text and id.
                        HomeListActivity.start(context, label.getContent(), label.getId());
                    }
                });
            }
            // The tag holds the item whose chips are shown, so newer data (the server's copy after
            // the cached one) rebuilds them.
            holder.itemView.setTag(data);
        }

    }

    private void bindLabel(LabelViewHolder holder, HotSelLabelEntity data) {
        holder.labelView.setText(data.getLabelStr());
    }

    // ===========数据绑定===========

    class BrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HotCarSerEntity brand;
        private TextView nameView;
        private ImageView logoView;

        private BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv);
            logoView = itemView.findViewById(R.id.iv);
            itemView.setOnClickListener(this);
        }

        /**
         * Logs an analytics event, then opens PersonDetailActivity with the id and name of the
         * brand set by the last bind.
         */
        @Override
        public void onClick(View v) {
            AnalyticsUtil.trackEvent(context, "HotBrand-HotChoice");
            PersonDetailActivity.start(context, brand.getId(), brand.getContent());
        }

        public void bind(HotCarSerEntity data) {
            brand = data;
        }
    }

    private class HotCarListViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView carList;

        private HotCarListViewHolder(@NonNull View itemView) {
            super(itemView);
            carList = itemView.findViewById(R.id.rv);
        }
    }

    private class HotSelViewHolder extends RecyclerView.ViewHolder {
        private FlowLayout tagLayout;

        private HotSelViewHolder(@NonNull View itemView) {
            super(itemView);
            tagLayout = itemView.findViewById(R.id.fl);
            // Set once per holder, at creation, so the value holds for every item the holder later
            // shows.
            tagLayout.setLines(3);
        }
    }

    private class LabelViewHolder extends RecyclerView.ViewHolder {
        private TextView labelView;

        private LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_label);
        }
    }
}
