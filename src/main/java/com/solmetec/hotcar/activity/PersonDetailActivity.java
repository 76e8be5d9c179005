/*
 * Profile screen of one user, identified by the userId extra, with a header, a follow toggle, a
 * horizontal hot-car list and three pager tabs that all get the same id. onCreate builds the list
 * and the tabs, then loadDetail fills the header, follow state and hot cars from the server.
 * Toggling follow sends the opposite state and, on success, reloads the whole detail, so
 * attentStatus only ever changes from server data.
 */
package com.solmetec.hotcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.adapter.FragmentAdapter;
import com.solmetec.hotcar.adapter.HotCarSingleAdapter;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.bean.PersonBean;
import com.solmetec.hotcar.bean.PersonDetailBean;
import com.solmetec.hotcar.binding.PersonDetailBinding;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.fragment.HomeListFragment;
import com.solmetec.hotcar.fragment.SearchResCarFragment;
import com.solmetec.hotcar.fragment.UserListFragment;
import com.solmetec.hotcar.ui.MagicIndicatorHelper;
import com.solmetec.hotcar.util.ErrorHandler;
import com.solmetec.hotcar.util.image.GlideUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人主页 of a user or brand: header, follow button, hot cars and tabs of their content.
 * The binding's field names differ from the layout ids (see PersonDetailBinding / ProfileBinding).
 */
public class PersonDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_USER_NAME = "USER_NAME";
    /** HomeListFragment's pageType of one user's posts (tabId = userId). */
    private static final int PAGE_TYPE_PERSON = 4;

    private PersonDetailBinding binding;
    /**
     * Read with -1 as the default when the extra is missing.
     */
    private Long userId;
    // 0 未关注，1 已关注
    private int attentStatus;
    /**
     * Shared with HotCarSingleAdapter: showDetail refills this same list and then notifies, so the
     * list object must not be replaced.
     */
    private List<Object> hotCars = new ArrayList<>();
    private HotCarSingleAdapter hotCarAdapter;

    public static void start(Context context, Long userId, String userName) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NAME, userName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_person_detail);
        userId = getIntent().getLongExtra(KEY_USER_ID, -1);
        // tv_title
        binding.tvTitle5.setText(getIntent().getStringExtra(KEY_USER_NAME));
        binding.ivBack.setOnClickListener(this);
        // llayout_focus: follow button
        binding.llayoutFollow.setOnClickListener(this);
        // rlayout: the banner block has nothing to show here
        binding.relativeLayoutHeader.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hotCarAdapter = new HotCarSingleAdapter(this, hotCars);
        binding.recyclerView.setAdapter(hotCarAdapter);

        List<Fragment> fragments = new ArrayList<>();
        // Every tab is given this user's id: posts as pageType 4, cars, and followed users with
        // withArgs(2, 2, …), the same as PersonListActivity's 用户 tab.
        fragments.add(new HomeListFragment().putTabArgs(PAGE_TYPE_PERSON, userId));
        fragments.add(new SearchResCarFragment().setUserId(userId));
        fragments.add(new UserListFragment().withArgs(2, 2, userId));
        binding.vpSecondary.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        MagicIndicatorHelper.bindListTitles(binding.magicIndicator, binding.vpSecondary, Arrays.asList("动态", "车型", "关注"));
        loadDetail();
    }

    private void loadDetail() {
        ApiClient.subscribe(ApiClient.getService().getPersonDetail(userId), new ApiObserver<PersonDetailBean>() {
            @Override
            public void onNext(PersonDetailBean bean) {
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    showDetail(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ErrorHandler.handleError(PersonDetailActivity.this);
            }
        });
    }

    private void showDetail(PersonDetailBean.DataBean data) {
        PersonBean.DataBean.UserBean user = data.getUser();
        GlideUtil.loadAvatar(binding.ivSina, user.getAvatar());
        // The badge shows for vipFlag 1 and is INVISIBLE otherwise, so it keeps its space in the
        // header.
        binding.ivWechat.setVisibility(user.getVipFlag() == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.tvTitle6.setText(user.getUserName());
        // tv_user_tag: userType 2 (a plain user) has no certification
        binding.tvTitle8.setText(user.getCertification());
        binding.tvTitle8.setVisibility(user.getUserType() == 2 ? View.GONE : View.VISIBLE);
        binding.tvTitle7.setText(user.getIntroduction());
        // Concatenating with "" turns the number into text; setText with an int would be read as a
        // resource id.
        binding.textView6.setText("" + user.getFans());
        binding.tvTitle2.setText("" + user.getAttention());
        // Kept so that toggleFollow can decide which state to send next.
        attentStatus = data.getAttentStatus();
        refreshFollowButton();

        hotCars.clear();
        hotCars.addAll(data.getHotCar());
        hotCarAdapter.notifyDataSetChanged();
        // The title and the list hide together when no hot cars come back, e.g. an empty list
        // gives GONE for both.
        int hotCarVisibility = hotCars.isEmpty() ? View.GONE : View.VISIBLE;
        binding.tvTitle4.setVisibility(hotCarVisibility);
        binding.recyclerView.setVisibility(hotCarVisibility);
    }

    private void refreshFollowButton() {
        // Only 1 counts as followed; any other value draws the follow button.
        if (attentStatus == 1) {
            binding.ivShare.setImageResource(R.mipmap.ic_focus_ed);
            binding.tvTitle1.setText("已关注");
            binding.tvTitle1.setTextColor(getResources().getColor(R.color.disc_txt_grey));
            binding.llayoutFollow.setBackgroundResource(R.drawable.bg_friend_stroke_grey);
        } else {
            binding.ivShare.setImageResource(R.mipmap.ic_cross_white);
            binding.tvTitle1.setText("关注");
            binding.tvTitle1.setTextColor(getResources().getColor(R.color.bg_white));
            binding.llayoutFollow.setBackgroundResource(R.drawable.bg_ract_friend_add);
        }
    }

    private void toggleFollow() {
        // 未登录先登录
        if (!UserSession.checkLogin(this)) {
            return;
        }
        // Any nonzero status is treated as followed, so 0 (unfollow) is requested; 0 requests 1.
        // E.g. status 1 sends 0 and the toast says 取消关注.
        final int newState = attentStatus != 0 ? 0 : 1;
        ApiClient.subscribe(ApiClient.getService().followUser(userId, newState), new ApiObserver<NorStateBean>() {
            @Override
            public void onNext(NorStateBean result) {
                if (ApiClient.isSuccess(result.getCode(), result.getMsg())) {
                    Toast.makeText(PersonDetailActivity.this, newState == 1 ? "关注成功" : "取消关注", Toast.LENGTH_SHORT).show();
                    // The header is fetched again so the counts show the server's.
                    loadDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(PersonDetailActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The follow button's layout id is llayout_focus, bound as llayoutFollow.
            case R.id.llayout_focus:
                toggleFollow();
                break;
        }
    }
}
