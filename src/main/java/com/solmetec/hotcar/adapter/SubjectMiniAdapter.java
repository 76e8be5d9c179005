/*
 * Fills the horizontal subject row that HomeListAdapter nests in its list, showing each
 * HomeListSubjectEntity as a card that opens its url in WebActivity when clicked.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.entity.homepage.HomeListSubjectEntity;
import com.solmetec.hotcar.util.ScreenUtil;
import com.solmetec.hotcar.util.image.GlideUtil;

import java.util.List;

public class SubjectMiniAdapter extends BaseListAdapter {

    public SubjectMiniAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every item must be a HomeListSubjectEntity, as the cast
        // in onBindViewHolder assumes.
        return new MiniSubjectHolder(inflate(parent, R.layout.item_home_list_horizon_mini));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MiniSubjectHolder miniSubjectHolder = (MiniSubjectHolder) holder;
        HomeListSubjectEntity entity = (HomeListSubjectEntity) items.get(position);
        GlideUtil.loadCenterCrop(miniSubjectHolder.image, entity.getImage());
        miniSubjectHolder.title.setText(entity.getTitle());
        miniSubjectHolder.subtitle.setText(entity.getSubTitle());
        miniSubjectHolder.setUrl(entity.getUrl());

        // Size the card only once per holder, marked by the tag
        if (holder.itemView.getTag() == null) {
            ViewGroup.LayoutParams lp = miniSubjectHolder.container.getLayoutParams();
            int screenWidth = ScreenUtil.getScreenWidth(context);
            // Example: a 1080 px screen gives cards 173 * 1080 / 375 = 498 px wide and 163 * 1080
            // / 375 = 469 px high, which matches the list height HomeListAdapter sets.
            lp.width = 173 * screenWidth / 375;
            lp.height = 163 * screenWidth / 375;
            holder.itemView.setTag("");
        }

    }

    class MiniSubjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout container;

        private ImageView image;

        private TextView title;

        private TextView subtitle;

        private String url;

        public MiniSubjectHolder(@NonNull View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.llayout);
            image = (ImageView) itemView.findViewById(R.id.iv);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            subtitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Opens the url stored by the most recent bind, so a recycled card opens its current
            // subject.
            WebActivity.start(context, url);
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}
