/*
 * Renders interaction messages. Each row shows who did what and when, the other user's comment,
 * the user's own comment if there is one, and a preview of the related content. Binding copies the
 * ids and URL a row needs into its holder. The holder then routes taps by view id to the person
 * page, the content's web page, or the comment screen. Before the user's own comment is shown,
 * cleanText swaps full-width punctuation for ASCII and strips corner-bracket quotes.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.CommentActivity;
import com.solmetec.hotcar.activity.PersonDetailActivity;
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.bean.MessageBean;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.DateUtil;
import com.solmetec.hotcar.util.image.GlideUtil;

import java.util.List;
import java.util.regex.Pattern;

public class MessageAdapter extends BaseListAdapter {
    public MessageAdapter(Context context, List<MessageBean.DataBean.ListBean> dataList) {
        super(context, (List) dataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageHolder(inflate(parent, R.layout.item_msg_comment));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position is passed along so the divider can be hidden on the last row.
        bindMessage((MessageHolder) holder, (MessageBean.DataBean.ListBean) items.get(position), position);
    }

    private void bindMessage(MessageHolder holder, MessageBean.DataBean.ListBean item, int position) {
        GlideUtil.loadAvatar(holder.avatarImage, item.getAvatar());
        // The title is the user name and the operation name joined by a single space.
        holder.titleText.setText(item.getUserName() + " " + item.getOperateName());
        holder.timeText.setText(DateUtil.formatRelativeTime(item.getOperateTime()));
        holder.hisCommentText.setText(item.getHisComment());
        // The other user's comment is set first, then hidden when its text is empty.
        holder.hisCommentText.setVisibility(!item.getHisComment().isEmpty() ? View.VISIBLE : View.GONE);

        // The own-comment text and its icon share one visibility, so they appear and disappear
        // together.
        boolean myCommentVisible = !item.getMyComment().isEmpty();
        if (myCommentVisible) {
            holder.myCommentText.setText("我的评论：" + cleanText(item.getMyComment()));
        }
        holder.myCommentText.setVisibility(myCommentVisible ? View.VISIBLE : View.GONE);
        holder.commentIcon.setVisibility(myCommentVisible ? View.VISIBLE : View.GONE);

        MessageBean.DataBean.ListBean.ContentBean content = item.getContent();
        // A null duration becomes an empty string, so the check below can hide the time view
        // instead of showing "null".
        String duration = (content.getDuration() == null) ? "" : content.getDuration();
        holder.detailTime.setText(duration);
        holder.detailTime.setVisibility(!duration.isEmpty() ? View.VISIBLE : View.GONE);
        holder.detailTitle.setText(content.getTitle());
        GlideUtil.loadCenterCrop(holder.detailIcon, content.getPreview());
        // INVISIBLE rather than GONE keeps the divider's space on the last row, so its height
        // matches the others.
        holder.dividerLine.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        // Copies the ids and URL into the holder; onClick reads them from there instead of from
        // the bean.
        holder.setCommentData(item.getUserName(), item.getUserId(), item.getCommentId(), item.getContent().getId(), item.getContent().getUrl());
    }

    /**
     * Replaces full-width brackets, exclamation mark and colon with their ASCII forms, removes
     * corner-bracket quotes, then trims; for example 【新车】『好』！ becomes [新车]好!.
     */
    public static String cleanText(String text) {
        text = text.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");
        return Pattern.compile("[『』]").matcher(text).replaceAll("").trim();
    }

    class MessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView avatarImage;
        private ImageView commentIcon;
        private ImageView detailIcon;
        private View dividerLine;
        private TextView titleText;
        private TextView timeText;
        private TextView hisCommentText;
        private TextView myCommentText;
        private TextView detailTime;
        private TextView detailTitle;
        private ConstraintLayout detailLayout;
        private String userName;
        private Long userId, commentId, contentId;
        private String contentUrl;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.iv_head);
            titleText = itemView.findViewById(R.id.tv_title);
            timeText = itemView.findViewById(R.id.tv_time);
            hisCommentText = itemView.findViewById(R.id.tv_content);
            commentIcon = itemView.findViewById(R.id.iv_comment);
            myCommentText = itemView.findViewById(R.id.tv_comment);
            detailIcon = itemView.findViewById(R.id.iv_detail);
            detailTime = itemView.findViewById(R.id.tv_detial_time);
            detailTitle = itemView.findViewById(R.id.tv_detial_title);
            detailLayout = itemView.findViewById(R.id.constraintLayout2);
            dividerLine = itemView.findViewById(R.id.line);

            // Three click targets: the avatar, the content block and the whole row; onClick tells
            // them apart by id, and a tap anywhere else falls to the default branch.
            avatarImage.setOnClickListener(this);
            detailLayout.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_head:
                    PersonDetailActivity.start(context, userId, userName);
                    break;
                case R.id.constraintLayout2:
                    WebActivity.start(context, contentUrl);
                    // Only the content-block tap is tracked in analytics.
                    AnalyticsUtil.trackEvent(context, "Interaction-Message-Click");
                    break;
                default:
                    // Opens the comment screen with the content id and comment id stored at the
                    // last bind.
                    CommentActivity.start(context, contentId, commentId);
                    break;
            }
        }

        /**
         * Called from bindMessage on every bind, so these values always belong to the row
         * currently shown.
         */
        public void setCommentData(String userName, Long userId, Long commentId, Long contentId, String url) {
            this.userName = userName;
            this.userId = userId;
            this.commentId = commentId;
            this.contentId = contentId;
            this.contentUrl = url;
        }
    }
}
