/*
 * Binds a mixed list: HotTalkBean entries become bottom-tip rows and every other entry is treated
 * as a user or brand row. Tapping a user row opens PersonDetailActivity; tapping its follow icon
 * first checks the login, then asks the server to flip the follow state. The row's icon changes
 * only after a successful answer. pageType decides whether the row's second line prefers the
 * certification or the introduction.
 */
package com.solmetec.hotcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.PersonDetailActivity;
import com.solmetec.hotcar.bean.IndexTabBean;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.bean.UserListBean;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.ui.BottomTipHolder;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.image.GlideUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.List;

/**
 * 用户/品牌列表 adapter: user and brand rows with a follow button, and the hot-talk tip row.
 */
public class UserFollowAdapter extends BaseListAdapter {
    private static final int TYPE_USER = 1;
    private static final int TYPE_HOT_TALK = 2;

    /**
     * 页面类型 of the hosting UserListFragment; the brand list (5) shows the brand's introduction
     * instead of its certification.
     */
    private int pageType;

    public UserFollowAdapter(Context context, List<Object> dataList, int pageType) {
        super(context, dataList);
        this.pageType = pageType;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the hot-talk class is checked; every other item gets TYPE_USER and is later cast to
        // ListBean, so the list must hold nothing else.
        return items.get(position) instanceof IndexTabBean.DataBean.HotTalkBean ? TYPE_HOT_TALK : TYPE_USER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HOT_TALK) {
            return new BottomTipHolder(inflate(parent, R.layout.layout_bottom_tip));
        }
        return new UserHolder(inflate(parent, R.layout.item_user_follow));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class; each cast matches the type chosen in getItemViewType.
        if (holder instanceof UserHolder) {
            ((UserHolder) holder).bind((UserListBean.DataBean.ListBean) items.get(position));
        } else if (holder instanceof BottomTipHolder) {
            ((BottomTipHolder) holder).bind((IndexTabBean.DataBean.HotTalkBean) items.get(position));
        }
    }

    class UserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView headImage;
        private ImageView vipIcon;
        private TextView nameText;
        private TextView descText;
        private ImageView stateIcon;
        /**
         * The item bound last; it changes on every bind as the holder is recycled, and the click
         * handlers read it.
         */
        private UserListBean.DataBean.ListBean user;

        private UserHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.iv_head);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            nameText = itemView.findViewById(R.id.tv_name);
            descText = itemView.findViewById(R.id.tv_desc);
            stateIcon = itemView.findViewById(R.id.iv_state);
            itemView.setOnClickListener(this);
            // The follow button shares this listener; onClick tells it apart by view id.
            stateIcon.setOnClickListener(this);
        }

        private void bind(UserListBean.DataBean.ListBean user) {
            this.user = user;
            GlideUtil.loadAvatar(headImage, user.getAvatar());
            vipIcon.setVisibility(user.getVipFlag() == 1 ? View.VISIBLE : View.GONE);
            nameText.setText(user.getUserName());
            // 认证标签 when there is one, otherwise the introduction.
            String desc = user.getCertification();
            // Page 5 always uses the introduction; elsewhere the certification wins unless it is
            // null or empty.
            if (pageType == 5 || TextUtils.isEmpty(desc)) {
                desc = user.getIntroduction();
            }
            descText.setText(desc);
            refreshFollowIcon();
        }

        @Override
        public void onClick(View v) {
            // Both the row and the follow icon send their clicks here; only the icon's id leads to
            // toggling.
            if (v.getId() == R.id.iv_state) {
                toggleFollow();
            } else {
                PersonDetailActivity.start(context, user.getUserId(), user.getUserName());
            }
        }

        private void toggleFollow() {
            // 未登录先登录
            if (!UserSession.checkLogin(context)) {
                return;
            }
            // Captured so the callback updates the item that was tapped even if this holder is
            // bound to another row before the answer arrives.
            final UserListBean.DataBean.ListBean target = user;
            // Any non-zero status counts as followed and sends 0; only 0 sends 1.
            final int newState = target.getAttentStatus() != 0 ? 0 : 1;
            ApiClient.subscribe(ApiClient.getService().followUser(target.getUserId(), newState), new ApiObserver<NorStateBean>() {
                @Override
                public void onNext(NorStateBean result) {
                    // isSuccess decides from code and message; on failure the local state stays as
                    // it was.
                    if (ApiClient.isSuccess(result.getCode(), result.getMsg())) {
                        // Local state changes only after the server confirms.
                        target.setAttentStatus(newState);
                        refreshFollowIcon();
                        Toast.makeText(context, newState == 1 ? "关注成功" : "取消关注", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A network error leaves the follow state and icon untouched.
                    ErrorHandler.handleError(context);
                }
            });
        }

        private void refreshFollowIcon() {
            // Only status 1 shows the followed look; every other value shows the add icon.
            if (user.getAttentStatus() == 1) {
                stateIcon.setImageResource(R.mipmap.ic_focus_ed);
                stateIcon.setBackgroundResource(R.drawable.bg_friend_stroke_grey);
            } else {
                stateIcon.setImageResource(R.mipmap.ic_cross_white);
                stateIcon.setBackgroundResource(R.drawable.bg_ract_friend_add);
            }
        }
    }
}
