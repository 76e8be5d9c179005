/*
 * Shows a comment thread as ReplyListEntity items: position 0 is the first comment and every later
 * position is a reply to it. Each holder binds its item to the avatar, time, like count and an
 * ExpandableTextView. That view calls back into formatContent and the applySpans hooks to lay
 * clickable spans over the text: names open a profile, and the body makes the hosting
 * CommentSecActivity reply to that comment. Tapping the like area toggles the like on the server
 * for postId and updates the item and the row on success. The expand state is stored on the item,
 * so a recycled row restores it.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.CommentSecActivity;
import com.solmetec.hotcar.activity.PersonDetailActivity;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.entity.ReplyListEntity;
import com.solmetec.hotcar.ui.ExpandToggleSpan;
import com.solmetec.hotcar.ui.ExpandableTextView;
import com.solmetec.hotcar.ui.SearchStyleSpan;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.DateUtil;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.TextUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;
import com.solmetec.hotcar.util.image.GlideUtil;

import java.util.List;

public class CommentAdapter2 extends BaseListAdapter {
    /**
     * Post the comments belong to; it is sent with every like request.
     */
    private Long postId;

    private static final int TYPE_FIRST = 1;
    private static final int TYPE_REPLY = 2;

    public CommentAdapter2(Context context, List<Object> items, Long postId) {
        super(context, items);
        this.postId = postId;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position decides the type, so items.get(0) must be the first comment, and every
        // item must be a ReplyListEntity.
        return position == 0 ? TYPE_FIRST : TYPE_REPLY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REPLY) {
            return new ReplyViewHolder(inflate(parent, R.layout.item_sec_comment));
        } else {
            return new FirstCommentViewHolder(inflate(parent, R.layout.item_sec_first_comment));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both holders extend CommentViewHolder, so this instanceof check tells them apart by the
        // subclass onCreateViewHolder made for the view type.
        if (holder instanceof ReplyViewHolder) {
            bindReply((ReplyViewHolder) holder, position);
        } else {
            bindFirstComment((FirstCommentViewHolder) holder, position);
        }
    }

    private void bindFirstComment(FirstCommentViewHolder holder, int position) {
        ReplyListEntity item = (ReplyListEntity) items.get(position);
        holder.nameView.setText(item.getUser().getUserName());
        // bind first: setContent calls back into the holder's span methods, which read its item.
        holder.bind(item);
        holder.contentView.setContent(item.getContent(), item.getExpend());
    }

    private void bindReply(ReplyViewHolder holder, int position) {
        // ReplyViewHolder.bind also sets the text itself, after it builds the full "author: ..."
        // line.
        ReplyListEntity item = (ReplyListEntity) items.get(position);
        holder.bind(item);
    }

    /**
     * Adds increase to the number shown in txt, so "3" with +1 becomes "4". Text that does not
     * parse as an integer is left unchanged.
     */
    private void addToCount(TextView txt, int increase) {
        try {
            int number = Integer.parseInt(TextUtil.getText(txt));
            txt.setText((number + increase) + "");
        } catch (NumberFormatException ex) {
            // no ops
        }
    }

    private class ReplyUserSpan extends ClickableSpan {
        /**
         * Read at tap time, so rebinding the holder retargets the span that is already on the
         * text.
         */
        private ReplyListEntity reply;

        public void setReply(ReplyListEntity reply) {
            this.reply = reply;
        }

        @Override
        public void onClick(View widget) {
            if (reply != null) {
                PersonDetailActivity.start(context, reply.getReplyUser().getUserId(), reply.getReplyUser().getUserName());
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(0xff366cf3);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Span over a reply's author name; a tap opens that author's profile. updateDrawState is
     * overridden with an empty body, so the ClickableSpan default link colour and underline are
     * not applied.
     */
    private class UserNameSpan extends ClickableSpan {
        private String userName;
        private Long userId;

        public void setUser(Long userId, String name) {
            this.userId = userId;
            this.userName = name;
        }

        @Override
        public void onClick(View widget) {
            PersonDetailActivity.start(context, userId, userName);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }
    }

    /**
     * Span over a comment body. A tap asks the host CommentSecActivity to aim the next reply at
     * this comment's id, addressed to userName.
     */
    private class ReplyContentSpan extends ClickableSpan {
        private ReplyListEntity reply;
        private String userName;

        public void setReply(ReplyListEntity reply) {
            this.reply = reply;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Does nothing until setReply has run.
         */
        @Override
        public void onClick(@NonNull View widget) {
            if (reply != null) {
                ((CommentSecActivity) context).setReplyTarget(userName, reply.getId());
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(0xff292929);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Shared holder for the first comment and for replies. The constructor wires the click targets
     * and ExpandableTextView listeners once, and bind then points them all at the current item.
     */
    class CommentViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener, ExpandableTextView.ExpandListener, ExpandableTextView.OnSpanChangeListener {
        ReplyListEntity item;
        String userName;
        ImageView avatarView, vipView;
        TextView timeView, likeCountView;
        ExpandableTextView contentView;
        ImageView likeIcon;
        ReplyContentSpan replySpan;

        private CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_head);
            vipView = itemView.findViewById(R.id.iv_vip);
            timeView = itemView.findViewById(R.id.tv_time);
            likeIcon = itemView.findViewById(R.id.iv_comment);
            likeCountView = itemView.findViewById(R.id.tv_comment);
            contentView = itemView.findViewById(R.id.tv_content);
            itemView.findViewById(R.id.llayout_comment).setOnClickListener(this);
            avatarView.setOnClickListener(this);
            itemView.setOnClickListener(this);
            contentView.setExpandListener(this);
            contentView.setmOnSpanChangeListener(this);
            // Without LinkMovementMethod the ClickableSpans on the content would not receive taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // One span per holder, reused for every item it shows; bind updates its reply and
            // name.
            replySpan = new ReplyContentSpan();
        }

        @Override
        public void onClick(View v) {
            // Taps on the avatar, name or time open the commenter's profile, and the like area
            // toggles the like. The only other view using this listener is the row itself, which
            // sets the reply target. tv_name and tv_time reach here only in
            // FirstCommentViewHolder, which registers them.
            switch (v.getId()) {
                case R.id.iv_head:
                    PersonDetailActivity.start(context, item.getUser().getUserId(), item.getUser().getUserName());
                    break;
                case R.id.tv_name:
                    PersonDetailActivity.start(context, item.getUser().getUserId(), item.getUser().getUserName());
                    break;
                case R.id.tv_time:
                    PersonDetailActivity.start(context, item.getUser().getUserId(), item.getUser().getUserName());
                    break;
                case R.id.llayout_comment:
                    if (UserSession.checkLogin(context)) {
                        // Flag 1 asks to like a comment that is not yet liked, and 2 asks to undo
                        // a like. Nothing is sent unless UserSession.checkLogin returns true.
                        praise(item.getLiked() == 0 ? 1 : 2);
                    }
                    break;
                default:
                    ((CommentSecActivity) context).setReplyTarget(userName, item.getId());
            }
        }

        @Override
        public CharSequence formatContent(CharSequence origin) {
            // The subclasses override this to build the spanned text.
            return null;
        }

        @Override
        public void applyDefaultSpans(SpannableStringBuilder content) {
            applySpans(content, false);
        }

        @Override
        public void applyExpandSpans(SpannableStringBuilder content) {
            applySpans(content, true);
        }

        /**
         * Hook for the subclasses; the base holder adds no spans.
         */
        public void applySpans(SpannableStringBuilder s, boolean expended) {
        }

        /**
         * Sets every view except the content from item and points replySpan at it; the like icon
         * and colour follow the item's liked flag.
         */
        public void bind(ReplyListEntity item) {
            this.item = item;
            this.userName = item.getUser().getUserName();
            GlideUtil.loadAvatar(avatarView, item.getUser().getAvatar());
            timeView.setText(DateUtil.formatRelativeTime(item.getCreateTime()));
            likeCountView.setText(item.getLikeCount() + "");
            vipView.setVisibility(item.getUser().getVipFlag() == 1 ? View.VISIBLE : View.INVISIBLE);

            this.replySpan.setReply(item);
            this.replySpan.setUserName(userName);

            updateLikeState();
        }

        /**
         * Sends a like or unlike for the tapped comment. The item and the views change only when
         * the server reports success; a failed call goes only to ErrorHandler.
         */
        private void praise(final int flag) {
            AnalyticsUtil.trackEvent(context, "Praise");
            // The item tapped: the holder may show another one by the time the server answers.
            final ReplyListEntity item = this.item;
            ApiClient.subscribe(ApiClient.getService().praiseReply(postId, item.getId(), flag), new ApiObserver() {
                @Override
                public void onNext(Object value) {
                    handleResult((NorStateBean) value);
                }

                @Override
                public void onError(Throwable e) {
                    ErrorHandler.handleError(context);
                }

                public void handleResult(NorStateBean entity) {
                    if (ApiClient.isSuccess(entity.getCode(), entity.getMsg())) {
                        // The liked state and count change only after checkResult passes. For
                        // example, a successful like on a count of 3 gives liked = 1 and count 4,
                        // shown while this holder still shows the item.
                        item.setLiked(flag == 1 ? 1 : 0);
                        item.setLikeCount(item.getLikeCount() + (item.getLiked() == 0 ? -1 : 1));
                        // The shown count steps from its own text by the same amount, and only
                        // while the holder still shows this item, so a recycled row is left alone.
                        if (item == CommentViewHolder.this.item) {
                            addToCount(likeCountView, item.getLiked() == 0 ? -1 : 1);
                        }
                        // updateLikeState reads the holder's current item, so a recycled row is
                        // redrawn with the state of the item it now shows.
                        updateLikeState();
                        Toast.makeText(context, item.getLiked() != 0 ? "点赞成功" : "取消点赞", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        /**
         * A liked value of 1 gives the pressed icon and the txt_red5 text colour; any other value
         * gives the mini icon and txt_grey9.
         */
        private void updateLikeState() {
            likeIcon.setImageResource(item.getLiked() == 1 ? R.mipmap.ic_like_preseed : R.mipmap.ic_like_mini);
            likeCountView.setTextColor(context.getResources().getColor(item.getLiked() == 1 ? R.color.txt_red5 : R.color.txt_grey9));
        }

        @Override
        public void onExpand(ExpandableTextView view) {
            // Stored on the item, so the next bind passes it to setContent and a recycled row
            // opens in the same state.
            item.setExpend(1);
        }

        @Override
        public void onCollapse(ExpandableTextView view) {
            item.setExpend(0);
        }
    }

    /**
     * Row for the first comment. Its whole body is one reply span, and its name and time also open
     * the profile.
     */
    private class FirstCommentViewHolder extends CommentViewHolder {
        private TextView nameView;

        private FirstCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            nameView.setOnClickListener(this);
            timeView.setOnClickListener(this);
        }

        @Override
        public CharSequence formatContent(CharSequence origin) {
            // Wraps the full text in replySpan, so a tap anywhere on it replies to this comment.
            SpannableStringBuilder ssb = new SpannableStringBuilder(origin);
            ssb.setSpan(replySpan, 0, origin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ssb;
        }

        @Override
        public void applySpans(SpannableStringBuilder s, boolean expended) {
            // The end of the text is kept for the toggle. With 20 characters and expend 0 (offset
            // 5), replySpan covers 0 to 14, index 14 is in neither span, and when expended the
            // ExpandToggleSpan covers 15 to 20. With offset 2 the spans are 0 to 17 and 18 to 20.
            int length = s.toString().length();
            int offset = item.getExpend() == 0 ? 5 : 2;
            s.setSpan(replySpan, 0, length - offset - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (expended) {
                s.setSpan(new ExpandToggleSpan(), length - offset, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Reply row, shown as "author: 回复@target : content", or "author: content" for a reply to the
     * comment itself. The author name, the target name and the body each get their own clickable
     * span.
     */
    private class ReplyViewHolder extends CommentViewHolder {
        /**
         * Both spans are made once per holder and reused; bind points them at the current item
         * before the text and its spans are built.
         */
        UserNameSpan userSpan = new UserNameSpan();
        ReplyUserSpan replyUserSpan = new ReplyUserSpan();
        private String fullText;
        // 回复@的用户的位置
        private int replyIndex;
        /**
         * Empty when the reply has no target user, which makes every span method use the shorter
         * "author: content" form.
         */
        private String replyUserName;

        private ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ReplyListEntity item) {
            super.bind(item);

            // 设置onclick
            replyUserSpan.setReply(item);
            userSpan.setUser(item.getUser().getUserId(), this.userName);

            // When there is no reply user, fullText is "A: hi" and the @-span is skipped later.
            replyUserName = item.getReplyUser() != null && item.getReplyUser().getUserName() != null ? item.getReplyUser().getUserName() : "";
            fullText = replyUserName.isEmpty() ? item.getUser().getUserName() + ": " + item.getContent() : item.getUser().getUserName() + ": 回复@" + replyUserName + " : " + item.getContent();
            // The target name sits right after the author name and ": 回复@" (a search for it could
            // stop inside an author name that holds it). replyIndex - 3 then marks the end of "A: ",
            // and replyIndex - 1 is the "@".
            replyIndex = (item.getUser().getUserName() + ": 回复@").length();

            contentView.setContent(fullText, item.getExpend());
        }

        @Override
        public CharSequence formatContent(CharSequence origin) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(fullText);
            // Builds from fullText and ignores origin. For "A: 回复@B : hi", replyIndex is 6, so the
            // body span starts at 6 + 1 + 1 = 8 and runs to 12, covering ": hi".
            setSpans(ssb, replyIndex + replyUserName.length() + 1, fullText.length());
            return ssb;
        }

        @Override
        public void applySpans(SpannableStringBuilder s, boolean expended) {
            int length = s.toString().length();
            // The same end rule as the first comment: the body span stops offset + 1 characters
            // before the end, and the toggle span takes the last offset characters.
            int offset = item.getExpend() == 0 ? 5 : 2;
            if (!fullText.isEmpty()) {
                setSpans(s, replyIndex + replyUserName.length() + 1, length - offset - 1);
            }

            if (expended) {
                s.setSpan(new ExpandToggleSpan(), length - offset, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private void setSpans(SpannableStringBuilder s, int start, int end) {
            // The author span runs from 0 to replyIndex - 3. For "A: 回复@B : hi" that is 0 to 3,
            // "A: ". Without a reply user, "A: hi", it covers the name and the body span starts
            // right after it.
            int nameEnd = replyUserName.isEmpty() ? userName.length() : replyIndex - 3;
            s.setSpan(userSpan, 0, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new SearchStyleSpan(0), 0, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!replyUserName.isEmpty()) {
                // The "@target" span runs from replyIndex - 1 to the end of the name: 5 to 7,
                // "@B", in the example above.
                s.setSpan(replyUserSpan, replyIndex - 1, replyIndex + replyUserName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            s.setSpan(replySpan, replyUserName.isEmpty() ? nameEnd : start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
