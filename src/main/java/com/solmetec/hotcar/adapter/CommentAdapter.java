/*
 * Fills each row of a comment list with one comment, up to two of its replies and a "see all" row,
 * and turns taps into profile screens, reply targets, the reply thread screen or like requests.
 * onBindViewHolder hands each item to bindComment, which writes the views and then stores ids and
 * names in the holder through setIds so onClick can use them. Every holder owns one expand
 * listener and one span listener per expandable text; each bind points them at the entity shown,
 * and they build the clickable spans and record the expand flag on that entity. The adapter
 * context is cast to CommentActivity when rows or comment spans are tapped.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.CommentActivity;
import com.solmetec.hotcar.activity.CommentSecActivity;
import com.solmetec.hotcar.activity.PersonDetailActivity;
import com.solmetec.hotcar.bean.CommentBean;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.entity.ReplyListEntity;
import com.solmetec.hotcar.ui.ExpandToggleSpan;
import com.solmetec.hotcar.ui.ExpandableTextView;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.DateUtil;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.TextUtil;
import com.solmetec.hotcar.util.image.GlideUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseListAdapter {
    private final static String TAG = "CommentAdapter";

    /**
     * Sent with each like request and passed to CommentSecActivity when "see all" is tapped.
     */
    private Long postId;

    public CommentAdapter(Context context, List<Object> data, Long postId) {
        super(context, data);
        this.postId = postId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not looked at.
        CommentViewHolder viewHolder = null;
        View view = inflate(parent, R.layout.item_comment);
        viewHolder = new CommentViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        // Every item in the list must be a ListBean, or this cast throws.
        CommentBean.DataBean.ListBean bean = (CommentBean.DataBean.ListBean) items.get(position);
        bindComment(viewHolder, bean);
    }

    /**
     * Fills one reply row; the caller passes the views and listeners of row 1 or row 2.
     */
    private void bindReply(ReplyListEntity entity, ImageView headView,
                           ExpandableTextView contentView, TextView timeView, ImageView vipView,
                           ExpandStateListener expandListener, ReplySpanListener spanListener) {
        // The listeners are retargeted before setContent so that span building and expand
        // callbacks during or after it act on this reply, not on whatever the recycled holder
        // showed before.
        expandListener.setEntity(entity);
        spanListener.setEntity(entity);

        GlideUtil.loadAvatar(headView, entity.getUser().getAvatar());
        timeView.setText(DateUtil.formatRelativeTime(entity.getCreateTime()));
        // Only a vip flag of exactly 1 shows the badge; any other value hides it.
        vipView.setVisibility(entity.getUser().getVipFlag() == 1 ? View.VISIBLE : View.GONE);
        String name = entity.getUser().getUserName();
        // A null reply user gives an empty name, which selects the shorter "name: content" text
        // below.
        String replyName = entity.getReplyUser() == null ? "" : entity.getReplyUser().getUserName();
        // The text must keep the exact "name: 回复@reply : content" shape, or "name: content" for a
        // reply to the comment itself. ReplySpanListener finds the span boundaries by offsets inside
        // this format.
        String content = replyName.isEmpty() ? name + ": " + entity.getContent() : name + ": 回复@" + replyName + " : " + entity.getContent();
        contentView.setContent(content, entity.getExpend());
    }

    /**
     * Writes the comment, its like state, the "see all" row and up to two replies into a holder
     * that may be recycled, so every view and stored id is set again on each call.
     */
    private void bindComment(CommentViewHolder viewHolder, CommentBean.DataBean.ListBean bean) {
        ReplyListEntity comment = bean.getComment();
        // Set before contentView.setContent at the end, so spans for this comment's text refer to
        // this comment.
        viewHolder.spanListener.setEntity(comment);
        ReplyListEntity.UserBeanX user = bean.getComment().getUser();
        GlideUtil.loadAvatar(viewHolder.headImage, user.getAvatar());
        viewHolder.nameView.setText(user.getUserName());
        viewHolder.timeView.setText(DateUtil.formatRelativeTime(comment.getCreateTime()));
        // The count is turned into text here; updateLikeCount later parses this same text back
        // into a number.
        viewHolder.likeCountView.setText(comment.getLikeCount() + "");
        viewHolder.expandListener.setEntity(comment);
        viewHolder.vipIcon.setVisibility(comment.getUser().getVipFlag() == 1 ? View.VISIBLE : View.GONE);
        // Liked value 1 selects the pressed icon and txt_red5; any other value gives the mini icon
        // and txt_grey9.
        viewHolder.likeIcon.setImageResource(comment.getLiked() == 1 ?
                R.mipmap.ic_like_preseed : R.mipmap.ic_like_mini);
        viewHolder.likeCountView.setTextColor(context.getResources().getColor(comment.getLiked() == 1 ?
                R.color.txt_red5 : R.color.txt_grey9));

        // The row appears only above two replies, since up to two are already shown inline. With
        // replyCount 3 the text reads "查看全部回复（3）".
        if (comment.getReplyCount() > 2) {
            viewHolder.seeLayout.setVisibility(View.VISIBLE);
            String text = "查看全部回复（" + comment.getReplyCount() + "）";
            viewHolder.seeAllView.setText(text);
        } else {
            viewHolder.seeLayout.setVisibility(View.GONE);
        }

        // Both reply badges are hidden first; bindReply sets them again for each reply that is
        // shown.
        viewHolder.replyVip1.setVisibility(View.GONE);
        viewHolder.replyVip2.setVisibility(View.GONE);

        // A null reply list is treated as empty, which hides both reply rows and stores no reply
        // ids.
        List<ReplyListEntity> list = bean.getReplyList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // The first reply row shows for one reply or more, and the second row for two or more. A
        // third list entry is never shown.
        viewHolder.replyLayout1.setVisibility(list.size() != 0 ? View.VISIBLE : View.GONE);
        viewHolder.replyLayout2.setVisibility(list.size() >= 2 ? View.VISIBLE : View.GONE);
        if (list.size() >= 2) {
            ReplyListEntity entity1 = list.get(0);
            ReplyListEntity entity2 = list.get(1);
            bindReply(entity1, viewHolder.replyHead1, viewHolder.replyContent1,
                    viewHolder.replyTime1, viewHolder.replyVip1,
                    viewHolder.replyExpandListener1, viewHolder.replySpanListener1);
            bindReply(entity2, viewHolder.replyHead2, viewHolder.replyContent2,
                    viewHolder.replyTime2, viewHolder.replyVip2,
                    viewHolder.replyExpandListener2, viewHolder.replySpanListener2);
            // Stores the comment author, both reply authors and all three ids for onClick.
            viewHolder.setIds(bean, user.getUserId(),
                    entity1.getUser().getUserId(), entity2.getUser().getUserId(),
                    comment.getId(), entity1.getId(), entity2.getId(),
                    user.getUserName(),
                    entity1.getUser().getUserName(), entity2.getUser().getUserName());
        } else if (list.size() == 1) {
            ReplyListEntity entity1 = list.get(0);
            bindReply(entity1, viewHolder.replyHead1, viewHolder.replyContent1,
                    viewHolder.replyTime1, viewHolder.replyVip1,
                    viewHolder.replyExpandListener1, viewHolder.replySpanListener1);
            // With one reply, the second reply's id and user id are set to -1L and its name to "".
            viewHolder.setIds(bean, user.getUserId(),
                    entity1.getUser().getUserId(), -1L,
                    comment.getId(), entity1.getId(), -1L,
                    user.getUserName(), entity1.getUser().getUserName(), "");
        } else {
            // With no replies, both reply slots get -1L ids and "" names; only the comment's own
            // id and author are real.
            viewHolder.setIds(bean, user.getUserId(),
                    -1L, -1L,
                    comment.getId(), -1L, -1L,
                    user.getUserName(), "", "");
        }
        // The saved expend flag is passed so a rebound comment opens in the state the user left
        // it.
        viewHolder.contentView.setContent(comment.getContent(), comment.getExpend());
    }

    /**
     * Built once per recycled row; onClick dispatches by view id to the fields last set by setIds.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView headImage;
        private TextView nameView;
        private TextView timeView;
        private ImageView likeIcon;
        private TextView likeCountView;
        private ExpandableTextView contentView;
        private TextView seeAllView;
        private LinearLayout seeLayout;
        private ConstraintLayout replyLayout1;
        private ExpandableTextView replyContent1;
        private TextView replyTime1;
        private ImageView replyHead1;

        /**
         * Read by onClick to open the author's profile or to reply to the comment; overwritten on
         * every bind.
         */
        private Long userId;
        private String userName;
        private Long commentId;
        /**
         * Created once in the constructor and retargeted to the bound comment by bindComment.
         */
        private ExpandStateListener expandListener;
        private CommentSpanListener spanListener;

        private ConstraintLayout replyLayout2;
        private ExpandableTextView replyContent2;
        private TextView replyTime2;
        private ImageView replyHead2;
        private ExpandStateListener replyExpandListener2;
        private ReplySpanListener replySpanListener2;
        private ExpandStateListener replyExpandListener1;
        private ReplySpanListener replySpanListener1;

        private ImageView vipIcon;
        private ImageView replyVip1;
        private ImageView replyVip2;

        /**
         * Reply ids and user ids for reply rows 1 and 2; -1L when that row has no reply.
         */
        private Long replyUserId1;
        private Long replyUserId2;
        private Long replyId1;
        private Long replyId2;

        private String replyUserName1;
        private String replyUserName2;
        /**
         * praise and updateLikeCount compare against this to tell whether the holder still shows
         * the comment that was tapped.
         */
        private CommentBean.DataBean.ListBean commentBean;

        /**
         * Called at the end of every bind so onClick never uses ids from an earlier item shown in
         * this holder.
         */
        public void setIds(CommentBean.DataBean.ListBean bean,
                           Long userId, Long replyUserId1, Long replyUserId2, Long commentId,
                           Long replyId1, Long replyId2,
                           String userName, String replyUserName1, String replyUserName2) {
            this.userId = userId;
            this.replyUserId1 = replyUserId1;
            this.replyUserId2 = replyUserId2;
            this.commentId = commentId;
            this.replyId1 = replyId1;
            this.replyId2 = replyId2;

            this.userName = userName;
            this.replyUserName1 = replyUserName1;
            this.replyUserName2 = replyUserName2;

            this.commentBean = bean;
        }

        private CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.iv_head);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            likeIcon = itemView.findViewById(R.id.iv_comment);
            likeCountView = itemView.findViewById(R.id.tv_comment);
            contentView = itemView.findViewById(R.id.tv_content);
            seeAllView = itemView.findViewById(R.id.tv_see_all);

            replyHead1 = itemView.findViewById(R.id.iv_head_m1);
            replyContent1 = itemView.findViewById(R.id.tv_content_m1);
            replyTime1 = itemView.findViewById(R.id.tv_time_m1);

            replyHead2 = itemView.findViewById(R.id.iv_head_m2);
            replyContent2 = itemView.findViewById(R.id.tv_content_m2);
            replyTime2 = itemView.findViewById(R.id.tv_time_m2);

            vipIcon = itemView.findViewById(R.id.iv_vip);
            replyVip1 = itemView.findViewById(R.id.iv_vip_m1);
            replyVip2 = itemView.findViewById(R.id.iv_vip_m2);

            seeLayout = itemView.findViewById(R.id.llayout_see);
            replyLayout1 = itemView.findViewById(R.id.llayout_reply1);
            replyLayout2 = itemView.findViewById(R.id.llayout_reply2);

            // The like area; taps here go to the login check and praise in onClick.
            itemView.findViewById(R.id.llyout_comment).setOnClickListener(this);

            // The holder is the one click listener for every tappable view; onClick tells them
            // apart by id.
            itemView.setOnClickListener(this);
            replyHead1.setOnClickListener(this);
            replyHead2.setOnClickListener(this);
            seeLayout.setOnClickListener(this);
            replyLayout1.setOnClickListener(this);
            replyLayout2.setOnClickListener(this);
            headImage.setOnClickListener(this);
            nameView.setOnClickListener(this);
            timeView.setOnClickListener(this);

            // Each expandable text gets its own pair of listeners, so state from one text never
            // leaks into another.
            expandListener = new ExpandStateListener();
            spanListener = new CommentSpanListener();
            contentView.setExpandListener(expandListener);
            contentView.setmOnSpanChangeListener(spanListener);
            // LinkMovementMethod lets taps reach the ClickableSpans that the span listeners add to
            // the text.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());

            // Reply rows use ReplySpanListener, which adds author and reply-user spans in front of
            // the comment span.
            replyExpandListener1 = new ExpandStateListener();
            replySpanListener1 = new ReplySpanListener();
            replyContent1.setExpandListener(replyExpandListener1);
            replyContent1.setmOnSpanChangeListener(replySpanListener1);
            replyContent1.setMovementMethod(LinkMovementMethod.getInstance());

            replyExpandListener2 = new ExpandStateListener();
            replySpanListener2 = new ReplySpanListener();
            replyContent2.setExpandListener(replyExpandListener2);
            replyContent2.setmOnSpanChangeListener(replySpanListener2);
            replyContent2.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void onClick(View v) {
            // The cast runs before the switch, so every tap, even one that opens a profile, needs
            // the adapter context to be a CommentActivity.
            CommentActivity activity = (CommentActivity) context;
            switch (v.getId()) {
                case R.id.iv_head:
                case R.id.tv_name:
                case R.id.tv_time:
                    PersonDetailActivity.start(context, userId, userName);
                    break;
                case R.id.iv_head_m1:
                    PersonDetailActivity.start(context, replyUserId1, replyUserName1);
                    break;
                case R.id.iv_head_m2:
                    PersonDetailActivity.start(context, replyUserId2, replyUserName2);
                    break;
                // Tapping a reply row makes that reply the target, using its own id and its
                // author's name.
                case R.id.llayout_reply1:
                    activity.setReplyTarget(replyUserName1, replyId1);
                    break;
                case R.id.llayout_reply2:
                    activity.setReplyTarget(replyUserName2, replyId2);
                    break;
                // Opens the full reply thread for this comment within postId.
                case R.id.llayout_see:
                    CommentSecActivity.start(context, postId, commentId);
                    break;
                // Without a login, checkLogin returns false and the tap ends here with no request.
                case R.id.llyout_comment:
                    if (!UserSession.checkLogin(context)) {
                        return;
                    }
                    // 1 = like, 2 = cancel like
                    int isPraise = commentBean.getComment().getLiked() == 0 ? 1 : 2;
                    praise(isPraise);
                    break;
                // The row itself and any other unlisted id make the comment the reply target.
                default:
                    activity.setReplyTarget(userName, commentId);
                    break;
            }
        }

        /**
         * The liked flag and the count are moved by ±1 on the comment, so a rebound row shows them.
         * The shown count is read back from the TextView and moved by ±1 too, while this holder
         * still shows that comment; text that does not parse leaves the number unchanged.
         */
        private void updateLikeCount(TextView likeCountView, ReplyListEntity comment, boolean b) {
            // The model moves first, so a later bind shows the new state even if this holder now
            // shows another comment.
            comment.setLiked(b ? 1 : 0);
            comment.setLikeCount(comment.getLikeCount() + (b ? 1 : -1));
            // The on-screen count belongs to another comment once the holder has been rebound, so
            // it is left alone.
            if (comment != commentBean.getComment()) {
                return;
            }
            // On a parse failure the text stays as it was while the model count has already moved.
            Integer count = 0;
            try {
                count = Integer.parseInt(TextUtil.getText(likeCountView));
                likeCountView.setText((count + (b ? 1 : -1)) + "");
            } catch (NumberFormatException e) {
            }
        }

        private void praise(final int isPraise) {
            AnalyticsUtil.trackEvent(context, "Praise");
            // The request sends the toggle value worked out from the current liked flag. Local
            // state changes only after checkResult passes, so a failed call leaves the icon and
            // count as they were. The comment tapped is kept: the holder may show another one by
            // the time the server answers.
            final ReplyListEntity comment = commentBean.getComment();
            // The request carries postId, the kept comment's id and 1 or 2. Example: liked 0 and
            // count 7 gives isPraise 1; on success the model becomes liked 1 with count 8 and the
            // text "7" becomes "8".
            ApiClient.subscribe(ApiClient.getService().likeComment(postId, comment.getId(), isPraise), new ApiObserver() {
                @Override
                public void onNext(Object o) {
                    // The observer receives an untyped value; this call's result is read as a
                    // NorStateBean.
                    NorStateBean bean = (NorStateBean) o;
                    if (!ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                        return;
                    }
                    // isPraise 1 was a like and 2 an unlike; this choice drives the model, the
                    // icon, the color and the toast.
                    boolean isPraiseSuccess = (isPraise == 1);
                    updateLikeCount(likeCountView, comment, isPraiseSuccess);
                    // Icon and color are only changed while the holder still shows the tapped
                    // comment; otherwise the next bind reads the updated model.
                    if (comment == commentBean.getComment()) {
                        likeIcon.setImageResource(isPraiseSuccess ?
                                R.mipmap.ic_like_preseed : R.mipmap.ic_like_mini);
                        likeCountView.setTextColor(context.getResources().getColor(isPraiseSuccess ?
                                R.color.txt_red5 : R.color.txt_grey9));
                    }
                    // The toast is shown whether or not the holder still shows the comment.
                    Toast.makeText(context, isPraiseSuccess ? "点赞成功" : "取消点赞", Toast.LENGTH_SHORT).show();
                }

                // Network or parse errors go to ErrorHandler; local like state is not touched.
                @Override
                public void onError(Throwable e) {
                    ErrorHandler.handleError(context);
                }
            });
        }
    }

    /**
     * Opens the replied-to user's profile; static, so it takes its context from the tapped text
     * view.
     */
    private static class ReplyUserSpan extends ClickableSpan {
        private Long userId;
        private String userName;

        private ReplyUserSpan(Long userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }

        @Override
        public void onClick(View widget) {
            PersonDetailActivity.start(widget.getContext(), userId, userName);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint textPaint) {
            // Draws in a fixed color with no underline, unlike the default ClickableSpan look.
            textPaint.setColor(0xFF366CF3);
            textPaint.setUnderlineText(false);
        }
    }

    /**
     * Makes its comment or reply the reply target; the tapped view's context must be a
     * CommentActivity.
     */
    private static class CommentClickSpan extends ClickableSpan {
        private String userName;
        private Long commentId;

        private CommentClickSpan(Long commentId, String userName) {
            this.userName = userName;
            this.commentId = commentId;
        }

        @Override
        public void onClick(View widget) {
            ((CommentActivity) widget.getContext()).setReplyTarget(userName, commentId);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint textPaint) {
            textPaint.setColor(0xFF292929);
            textPaint.setUnderlineText(false);
        }
    }

    /**
     * Opens the reply author's profile with the adapter context; drawn in fake bold to set the
     * name apart.
     */
    private class AuthorSpan extends ClickableSpan {
        private Long userId;
        private String userName;

        public AuthorSpan(Long userId, String userName) {
            super();
            this.userId = userId;
            this.userName = userName;
        }

        /**
         * Swaps the user a span points to without making a new span.
         */
        public void setUser(Long userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }

        @Override
        public void onClick(View widget) {
            PersonDetailActivity.start(context, userId, userName);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint textPaint) {
            textPaint.setColor(0xFF292929);
            textPaint.setFakeBoldText(true);
        }
    }

    /**
     * Builds spans for a reply text of the form "name: 回复@reply : content" or "name: content", by
     * fixed offsets into the string bindReply writes.
     */
    private class ReplySpanListener implements ExpandableTextView.OnSpanChangeListener {
        private static final String TAG = "MiniOnSpanChangeListene";
        ReplyListEntity entity;

        /**
         * Called by bindReply before setContent, so addSpans reads the reply now shown.
         */
        public void setEntity(ReplyListEntity entity) {
            this.entity = entity;
        }

        @Override
        public void applyDefaultSpans(SpannableStringBuilder spannableStringBuilder) {
            addSpans(spannableStringBuilder, true, false);
        }

        @Override
        public void applyExpandSpans(SpannableStringBuilder spannableStringBuilder) {
            addSpans(spannableStringBuilder, true, true);
        }

        /**
         * Plain formatting path: the comment span runs to the end of the text with no toggle span.
         */
        @Override
        public CharSequence formatContent(CharSequence text) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            addSpans(builder, false, false);
            return builder;
        }

        /**
         * canClickCollapse and isCollapseText together select the path that keeps a trailing
         * toggle text apart; any other mix spans to the end.
         */
        public void addSpans(SpannableStringBuilder builder, boolean canClickCollapse,
                             boolean isCollapseText) {
            // A null reply user or a null reply name both leave replyName empty and select the
            // short layout.
            String replyName = "";
            if (entity.getReplyUser() != null && entity.getReplyUser().getUserName() != null) {
                replyName = entity.getReplyUser().getUserName();
            }
            AuthorSpan authorSpan = new AuthorSpan(entity.getUser().getUserId(),
                    entity.getUser().getUserName());
            // A reply to the comment itself has no reply user, so it gets no reply user span.
            ReplyUserSpan replyUserSpan = replyName.isEmpty() ? null
                    : new ReplyUserSpan(entity.getReplyUser().getUserId(), entity.getReplyUser().getUserName());

            // Tapping the body sets this reply's id and author name as the reply target.
            CommentClickSpan commentClickSpan = new CommentClickSpan(entity.getId(),
                    entity.getUser().getUserName());

            // The reply name sits right after the author name and ": 回复@" (a search for it could
            // stop inside an author name that holds it). For "Li: 回复@Wu : hi" this gives
            // replyIndex 7. Without a reply user, "Li: hi", replyIndex is 2, the end of the name.
            String name = entity.getUser().getUserName();
            int replyIndex = replyName.isEmpty() ? name.length() : (name + ": 回复@").length();

            // author span ends before "回复@" (or with the name), the reply user span starts at "@"
            builder.setSpan(authorSpan, 0, replyName.isEmpty() ? replyIndex : replyIndex - 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!replyName.isEmpty()) {
                builder.setSpan(replyUserSpan, replyIndex - 1, replyIndex + replyName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The whole text length; when a toggle text is present it fills the last `more`
            // characters.
            int toggleTextIndex = builder.length();
            // Only the applyExpandSpans path gets a clickable toggle span here. formatContent and
            // applyDefaultSpans fall through to the full-length comment span.
            if (canClickCollapse && isCollapseText) {
                // length of the trailing expand/collapse text
                int more = entity.getExpend() == 0 ? 5 : 2;

                // For "Li: 回复@Wu : hi" plus a toggle text of 5 (expend 0) and total length L,
                // begin is 7 + 2 = 9, so the comment span is [9, L-5) and the toggle span [L-5,
                // L).
                int begin = replyIndex;
                if (!replyName.isEmpty()) {
                    begin += replyName.length();
                }
                // The comment span starts right after the reply name (the author name without a
                // reply user) and stops where the toggle text begins. The trailing " : " and the
                // reply body therefore open a reply to this entry, while the toggle text stays
                // separate.
                builder.setSpan(commentClickSpan, begin, toggleTextIndex - more,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ExpandToggleSpan(), toggleTextIndex - more, toggleTextIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int begin = replyIndex;
                if (!replyName.isEmpty()) {
                    begin += replyName.length();
                }
                builder.setSpan(commentClickSpan, begin, toggleTextIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Builds spans for a top-level comment's text, which has no author prefix, so the comment span
     * starts at offset 0.
     */
    private class CommentSpanListener implements ExpandableTextView.OnSpanChangeListener {
        ReplyListEntity entity;

        public void setEntity(ReplyListEntity entity) {
            this.entity = entity;
        }

        @Override
        public void applyDefaultSpans(SpannableStringBuilder spannableStringBuilder) {
            addSpans(spannableStringBuilder, true, false);
        }

        @Override
        public void applyExpandSpans(SpannableStringBuilder spannableStringBuilder) {
            addSpans(spannableStringBuilder, true, true);
        }

        @Override
        public CharSequence formatContent(CharSequence text) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            addSpans(builder, false, false);
            return builder;
        }

        private void addSpans(SpannableStringBuilder builder, boolean canClickCollapse, boolean isCollapseText) {
            // A null entity leaves the text without spans.
            if (entity == null) {
                return;
            }
            CommentClickSpan commentClickSpan = new CommentClickSpan(entity.getId(),
                    entity.getUser().getUserName());

            // With canClickCollapse set, the last `more` characters are taken as toggle text, 5
            // when collapsed (expend 0) and 2 otherwise.
            int toggleTextIndex = builder.length();
            // Both collapse callbacks keep the toggle characters out of the comment span. Only
            // applyExpandSpans adds the ExpandToggleSpan over them.
            if (canClickCollapse) {
                // length of the trailing expand/collapse text
                int more;
                if (entity.getExpend() == 0) {
                    more = 5;
                } else {
                    more = 2;
                }
                // Example: a 40-character text with expend 0 gives a comment span of [0, 35), and
                // applyExpandSpans adds the toggle span over [35, 40).
                builder.setSpan(commentClickSpan, 0, toggleTextIndex - more,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (isCollapseText) {
                    builder.setSpan(new ExpandToggleSpan(), toggleTextIndex - more, toggleTextIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // formatContent path: the whole text opens a reply to this comment.
                builder.setSpan(commentClickSpan, 0, toggleTextIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Records the expand state on the entity (1 expanded, 0 collapsed). bindComment and bindReply
     * pass it back to setContent, and the span listeners use it to choose the toggle length.
     */
    private class ExpandStateListener implements ExpandableTextView.ExpandListener {
        ReplyListEntity entity;

        public void setEntity(ReplyListEntity entity) {
            this.entity = entity;
        }

        /**
         * Needs setEntity to have run first; bindComment and bindReply call it on every bind.
         */
        @Override
        public void onExpand(ExpandableTextView view) {
            entity.setExpend(1);
        }

        @Override
        public void onCollapse(ExpandableTextView view) {
            entity.setExpend(0);
        }
    }
}
