/*
 * Drives the menu list on the personal page, where each row shows a title and an optional dot
 * icon. Taps are dispatched on the row's displayed title text, so the labels in the
 * PersonListEntity data must match the case strings exactly for a row to do anything. Opening
 * notifications clears the new-message dot on the entity and the new-message flag in UserSession,
 * then redraws the list.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.AccountActivity;
import com.solmetec.hotcar.activity.MessageActivity;
import com.solmetec.hotcar.activity.SettingActivity;
import com.solmetec.hotcar.activity.SingleHomeListActivity;
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.config.AppConfig;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.entity.PersonListEntity;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.TextUtil;

import java.util.List;

public class PersonListAdapter extends BaseListAdapter {
    public PersonListAdapter(Context context, List<PersonListEntity> dataList) {
        super(context, (List) dataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PersonHolder(inflate(parent, R.layout.item_person_list));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PersonHolder personHolder = (PersonHolder) holder;
        PersonListEntity entity = (PersonListEntity) items.get(position);
        personHolder.titleView.setText(entity.getName());
        // isShowPoi decides whether the dot icon is shown on this row.
        personHolder.poiIcon.setVisibility(entity.isShowPoi() ? View.VISIBLE : View.GONE);
    }

    class PersonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;
        private ImageView poiIcon;

        private PersonHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            poiIcon = itemView.findViewById(R.id.iv_poi);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Matching on the shown text rather than the position means reordering rows keeps
            // their targets, but a title not listed here does nothing on tap.
            switch (TextUtil.getText(titleView)) {
                case "点赞记录":
                    // The three record lists all open SingleHomeListActivity, each with its own
                    // type code.
                    SingleHomeListActivity.start(context, 7);
                    AnalyticsUtil.trackEvent(context, "Praise-Own");
                    break;
                case "我的收藏":
                    SingleHomeListActivity.start(context, 6);
                    AnalyticsUtil.trackEvent(context, "Collect-Own");
                    break;
                case "浏览记录":
                    SingleHomeListActivity.start(context, 8);
                    AnalyticsUtil.trackEvent(context, "Browse-Own");
                    break;
                case "消息通知":
                    context.startActivity(new Intent(context, MessageActivity.class));
                    AnalyticsUtil.trackEvent(context, "Message-Own");
                    // Reads the entity at index 3, so the notification row must sit at that
                    // position for its dot to be cleared.
                    PersonListEntity entity = (PersonListEntity) items.get(3);
                    // The clear, the session write and the full refresh run only when the dot was
                    // showing, so repeated taps do no extra work.
                    if (entity.isShowPoi()) {
                        entity.setShowPoi(false);
                        UserSession.setHasNewMsg(false);
                        notifyDataSetChanged();
                    }
                    break;
                case "意见反馈":
                    // The feedback page URL is built from the configured server base URL.
                    WebActivity.start(context, AppConfig.getServerUrl() + "page/feedback");
                    break;
                case "账号管理":
                    context.startActivity(new Intent(context, AccountActivity.class));
                    break;
                case "系统设置":
                    context.startActivity(new Intent(context, SettingActivity.class));
                    AnalyticsUtil.trackEvent(context, "Set-Own");
                    break;
            }
        }
    }
}
