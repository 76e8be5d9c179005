/*
 * Lists push notifications, each with a cover image, a title and a formatted push time. The holder
 * keeps each row's open type and URL. A tap opens the URL in WebActivity only when the open type
 * is 3; other types do nothing on tap. The cover view is hidden for rows whose cover string is
 * empty.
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
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.bean.MsgPushBean;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.DateUtil;
import com.solmetec.hotcar.util.image.GlideUtil;

import java.util.List;

public class PushAdapter extends BaseListAdapter {
    public PushAdapter(Context context, List<MsgPushBean.DataBean.ListBean> dataList) {
        super(context, (List) dataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PushHolder(inflate(parent, R.layout.item_push));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast requires every item to be a MsgPushBean ListBean.
        bindPush((PushHolder) holder, (MsgPushBean.DataBean.ListBean) items.get(position));
    }

    private void bindPush(PushHolder holder, MsgPushBean.DataBean.ListBean item) {
        GlideUtil.loadCenterCrop(holder.coverImage, item.getCover());
        holder.titleText.setText(item.getTitle());
        // The push time is formatted by DateUtil.formatMonthDayTime into the view held as numText.
        holder.numText.setText(DateUtil.formatMonthDayTime(item.getPushTime()));
        // The cover is passed again only to decide whether the cover view is visible.
        holder.setPushData(item.getOpenType(), item.getOpenUrl(), item.getCover());
    }

    class PushHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView coverImage;
        private TextView titleText;
        private TextView numText;
        private Integer openType;
        private String openUrl;

        public PushHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            coverImage = itemView.findViewById(R.id.imageView);
            numText = itemView.findViewById(R.id.tv_num);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only open type 3 reacts to a tap; any other value causes neither navigation nor an
            // analytics event.
            if (openType == 3) {
                WebActivity.start(context, openUrl);
                AnalyticsUtil.trackEvent(context, "Push-Message-Click");
            }
        }

        public void setPushData(Integer openType, String openUrl, String cover) {
            this.openType = openType;
            this.openUrl = openUrl;
            // An empty cover string hides the image view; the load in bindPush still runs before
            // this.
            coverImage.setVisibility(cover.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
