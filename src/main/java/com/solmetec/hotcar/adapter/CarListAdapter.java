/*
 * Shows a RecyclerView list of cars, plus hot-talk tip rows, and picks each row's view type from
 * the class of its item. Car rows use the search-result layout or the hot-car layout depending on
 * the constructor flag, and only search mode fills in the price. Each CarHolder keeps the car it
 * was last bound to. A tap on the row opens that car's detail screen. A tap on the state view
 * sends a follow or unfollow request and redraws the icon once the server confirms. The follow
 * status is stored on the car entity, so it stays correct after rebinding.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.CarsDetailActivity;
import com.solmetec.hotcar.bean.IndexTabBean;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.entity.HotCarEntity;
import com.solmetec.hotcar.ui.BottomTipHolder;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.DensityUtil;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;
import com.solmetec.hotcar.util.image.GlideUtil;

import java.util.List;

/**
 * 车型列表页 adapter
 */

public class CarListAdapter extends BaseListAdapter {
    /**
     * View type codes returned by getItemViewType; TYPE_UNKNOWN covers any item that is neither a
     * car nor a hot-talk bean, and onCreateViewHolder builds no holder for it.
     */
    private static final int TYPE_UNKNOWN = -1;
    private static final int TYPE_CAR = 1;
    private static final int TYPE_HOT_TALK = 2;

    /**
     * 是否处于搜索结果页
     * 影响item布局和点击事件
     */
    private boolean searchResultMode;

    /**
     * A viewType of 1 selects search-result mode; any other value gives the regular hot-car list.
     */
    public CarListAdapter(Context context, List<Object> dataList, int viewType) {
        super(context, dataList);
        this.searchResultMode = viewType == 1;
    }

    /**
     * The row type comes from the runtime class of each item, so cars and hot-talk beans can share
     * one list in any order.
     */
    @Override
    public int getItemViewType(int position) {
        Object data = items.get(position);
        if (data instanceof HotCarEntity) return TYPE_CAR;
        else if (data instanceof IndexTabBean.DataBean.HotTalkBean) return TYPE_HOT_TALK;
        else return TYPE_UNKNOWN;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CAR:
                // Both car layouts go through CarHolder, so each must contain the view_click_state
                // view, whose click listener is set unconditionally.
                return new CarHolder(inflate(parent, searchResultMode ? R.layout.item_search_res_car : R.layout.item_hot_car));
            case TYPE_HOT_TALK:
                return new BottomTipHolder(inflate(parent, R.layout.layout_bottom_tip));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarHolder) {
            bindCar((CarHolder) holder, (HotCarEntity) items.get(position));
            // The last row gets 13dp of bottom padding and every other row is reset to 0, which
            // matters because recycled views keep padding set for an earlier position; with 5
            // items only position 4 is padded.
            holder.itemView.setPadding(0, 0, 0, position == (items.size() - 1) ? DensityUtil.dpToPx(13f) : 0);
        } else if (holder instanceof BottomTipHolder) {
            ((BottomTipHolder) holder).bind((IndexTabBean.DataBean.HotTalkBean) items.get(position));
        }
    }

    /**
     * Loads the image with the default car placeholder, sets the name, then hands the entity to
     * the holder so clicks and the follow icon use this car.
     */
    private void bindCar(CarHolder holder, HotCarEntity item) {
        GlideUtil.loadWithPlaceholder(holder.carImage, item.getImage(), R.mipmap.ic_default_car);
        holder.nameText.setText(item.getName());
        holder.bindEntity(item);
        // The price is written only in search mode; in the hot-car layout the price view is left
        // untouched.
        if (searchResultMode) {
            holder.priceText.setText(item.getPrice());
        }
    }

    /**
     * The entity field is replaced on every bind, and click handling reads it at the moment of the
     * tap.
     */
    class CarHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView carImage;
        private TextView nameText;
        private TextView priceText;
        private ImageView stateIcon;
        private HotCarEntity entity;

        private CarHolder(@NonNull View itemView) {
            super(itemView);
            carImage = itemView.findViewById(R.id.iv);
            nameText = itemView.findViewById(R.id.tv_name);
            priceText = itemView.findViewById(R.id.tv_price);
            stateIcon = itemView.findViewById(R.id.iv_state);
            itemView.setOnClickListener(this);
            // The state view has its own listener so onClick can tell a follow toggle apart from a
            // row tap by view id.
            itemView.findViewById(R.id.view_click_state).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.view_click_state) {
                toggleAttention();
            } else {
                // The analytics event is sent only from the regular list, not from search results.
                if (!searchResultMode) {
                    AnalyticsUtil.trackEvent(context, "CarInfo-Car");
                }
                CarsDetailActivity.start(context, entity.getId());
            }
        }

        private void toggleAttention() {
            // Any nonzero status is treated as "following"; the request sends the flipped value,
            // e.g. 1 -> 0 to unfollow. The car tapped is kept: the holder may show another car by
            // the time the server answers, and refreshAttentIcon draws the car it shows then.
            final HotCarEntity entity = this.entity;
            final int currentState = entity.getAttentStatus() != 0 ? 1 : 0;
            ApiClient.subscribe(ApiClient.getService().setAttention(entity.getId(), currentState ^ 1, 2), new ApiObserver() {
                @Override
                public void onNext(Object o) {
                    NorStateBean result = (NorStateBean) o;
                    // The local status changes only after ApiClient.isSuccess accepts the response
                    // code and message; a rejected response leaves the entity and icon as they
                    // were.
                    if (ApiClient.isSuccess(result.getCode(), result.getMsg())) {
                        // Writes the opposite of the state captured before the request, not of the
                        // entity's value now, so the stored status matches what was sent.
                        entity.setAttentStatus(currentState != 0 ? 0 : 1);
                        refreshAttentIcon();
                        // Shows the unfollow message when the car was followed before the tap, and
                        // the follow-success message otherwise.
                        Toast.makeText(context, currentState != 0 ? "取消关注" : "关注成功", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On a failed request the error goes to ErrorHandler, and the status and icon
                    // stay unchanged.
                    ErrorHandler.handleError(context);
                }
            });
        }

        /**
         * Called from bindCar on every bind, so a recycled holder switches to the new car and its
         * icon at once.
         */
        public void bindEntity(HotCarEntity entity) {
            this.entity = entity;
            refreshAttentIcon();
        }

        /**
         * Only statuses 0 and 1 set images; for any other value the view keeps whatever it showed
         * before.
         */
        private void refreshAttentIcon() {
            switch (entity.getAttentStatus()) {
                case 0:
                    stateIcon.setImageResource(R.mipmap.ic_cross_white);
                    stateIcon.setBackgroundResource(R.drawable.bg_ract_friend_add);
                    break;
                case 1:
                    stateIcon.setImageResource(R.mipmap.ic_focus_ed);
                    stateIcon.setBackgroundResource(R.drawable.bg_friend_stroke_grey);
                    break;
            }
        }
    }
}
