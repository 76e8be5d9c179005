/*
 * Shows the profile tab: a header with avatar, name and fan and follow counts, and a menu list
 * whose entries depend on the login state. onCreateView binds the views, fills the header from
 * UserSession and calls updateLoginState. updateLoginState picks the 7-item or 3-item menu and,
 * when logged in, starts the profile and new-message requests. The responses update UserSession
 * and the header, and mark the message entry with a dot. An ExitEvent repeats the refresh, and a
 * true FlagEvent reloads the avatar.
 */
package com.solmetec.hotcar.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.InfoActivity;
import com.solmetec.hotcar.activity.LoginActivity;
import com.solmetec.hotcar.activity.PersonListActivity;
import com.solmetec.hotcar.adapter.PersonListAdapter;
import com.solmetec.hotcar.binding.FragmentMainPersonBinding;
import com.solmetec.hotcar.bean.CheckNewMsgBean;
import com.solmetec.hotcar.bean.PersonBean;
import com.solmetec.hotcar.config.UserSession;
import com.solmetec.hotcar.entity.PersonListEntity;
import com.solmetec.hotcar.util.event.EventBusUtil;
import com.solmetec.hotcar.util.event.ExitEvent;
import com.solmetec.hotcar.util.image.GlideUtil;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.album.FlagEvent;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonFragment extends BaseFragment implements View.OnClickListener {

  private FragmentMainPersonBinding binding;
  /**
   * Menu labels for the two login states. updateLoginState compares the arrays by reference, so
   * these constants identify which list is shown.
   */
  private static final String[] LOGGED_IN_ITEMS = {"点赞记录", "我的收藏", "浏览记录","消息通知", "意见反馈", "账号管理", "系统设置"};
  private static final String[] LOGGED_OUT_ITEMS = {"浏览记录", "意见反馈", "系统设置"};
  /**
   * Null until the first updateLoginState, so that first call always builds the list.
   */
  private String[] currentItems;

  private List<PersonListEntity> personList;
  private PersonListAdapter adapter;

  @Override
  public @Nullable
  View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_main_person, container, false);
    initViews();
    refreshUserInfo();
    updateLoginState();
    return rootView;
  }

  private void initViews() {
    EventBusUtil.registerSafely(this);
    personList = new ArrayList<>();
    binding = DataBindingUtil.bind(rootView);
    binding.ivHead.setOnClickListener(this);
    binding.tvNotLogin.setOnClickListener(this);
    binding.tvFansLabel.setOnClickListener(this);
    binding.tvFansContent.setOnClickListener(this);
    binding.tvFocusLabel.setOnClickListener(this);
    binding.tvFocusContent.setOnClickListener(this);

    // A divider in the txt_greye colour separates the rows.
    DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.txt_greye)));
    binding.recyclerView.addItemDecoration(itemDecoration);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    adapter = new PersonListAdapter(context, personList);
    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * Shows cached session values right away, with the counts at 0 until fetchUserInfo replaces
   * them. When logged out nothing changes here, and updateLoginState sets the placeholder name.
   */
  private void refreshUserInfo() {
    if (UserSession.isLoggedIn()) {
      binding.tvUserName.setText(UserSession.getUserName());
      binding.tvFansContent.setText("0");
      binding.tvFocusContent.setText("0");
      GlideUtil.loadBackground(binding.ivHead,UserSession.getAvatar());
    }
  }

  private void updateLoginState() {
    String[] items;
    if (UserSession.isLoggedIn()) {
      items = LOGGED_IN_ITEMS;
      binding.tvNotLogin.setVisibility(View.INVISIBLE);
      binding.viewMargin.setVisibility(View.GONE);
      binding.ivHead.setVisibility(View.VISIBLE);
      binding.tvFocusLabel.setVisibility(View.VISIBLE);
      binding.tvFocusContent.setVisibility(View.VISIBLE);
      binding.tvFansLabel.setVisibility(View.VISIBLE);
      binding.tvFansContent.setVisibility(View.VISIBLE);
      binding.line.setVisibility(View.VISIBLE);
      binding.tvUserSign.setVisibility(View.VISIBLE);
      // Both requests are only started when logged in. A logout may switch to the 3-item list
      // before their results arrive.
      fetchUserInfo();
      fetchNewMsg();
    } else {
      items = LOGGED_OUT_ITEMS;
      binding.tvNotLogin.setVisibility(View.VISIBLE);
      binding.viewMargin.setVisibility(View.INVISIBLE);
      binding.ivHead.setVisibility(View.INVISIBLE);
      binding.tvFocusLabel.setVisibility(View.INVISIBLE);
      binding.tvFocusContent.setVisibility(View.INVISIBLE);
      binding.tvFansLabel.setVisibility(View.INVISIBLE);
      binding.tvFansContent.setVisibility(View.INVISIBLE);
      binding.line.setVisibility(View.INVISIBLE);
      binding.tvUserSign.setVisibility(View.GONE);
      binding.tvUserTag.setVisibility(View.GONE);
      binding.ivVip.setVisibility(View.GONE);
      binding.tvUserName.setText("登录之后获取更多权限");
    }
    // The list is rebuilt only when the chosen array differs from the one shown, that is on the
    // first call or a login-state change. A rebuild creates new entries, which drops any message
    // dot set earlier.
    if (currentItems != items) {
      personList.clear();
      for (String str : items) {
        personList.add(new PersonListEntity(str));
      }
      adapter.notifyDataSetChanged();
      currentItems = items;
    }
  }

  /**
   * Checks for new messages. Its only caller is the logged-in branch of updateLoginState.
   */
  private void fetchNewMsg() {
    ApiClient.subscribe(ApiClient.getService().checkNewMsg(),
        new ApiObserver() {
          @Override public void onNext(Object o) {
            handleCheckNewMsg((CheckNewMsgBean) o);
          }

          // Errors are ignored and leave the dot as it was.
          @Override public void onError(Throwable e) {
          }

          public void handleCheckNewMsg(CheckNewMsgBean bean) {
            // The response code is not checked here, and the data is passed on as it is.
            applyNewMsg(bean.getData());
          }
        });
  }

  private void applyNewMsg(CheckNewMsgBean.DataBean result) {
    // The result is saved even when no dot can be shown, so the session holds the latest check
    // whichever list is on screen.
    UserSession.saveNewMsg(result);
    // Index 3 requires the 7-item logged-in list, so the dot is only set while that list is shown.
    if (UserSession.hasNewMsg() && currentItems == LOGGED_IN_ITEMS && !personList.get(3).isShowPoi()) {
      personList.get(3).setShowPoi(true);
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Only a success code updates the header, and only while the logged-in list is shown. On failure
   * the cached values from refreshUserInfo stay on screen.
   */
  private void fetchUserInfo() {
    ApiClient.subscribe(ApiClient.getService().getPersonInfo(),new ApiObserver() {
      @Override public void onNext(Object o) {
        handleUserInfo((PersonBean) o);
      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();
      }

      public void handleUserInfo(PersonBean personBean) {
        if(ApiClient.isSuccess(personBean.getCode()) && currentItems == LOGGED_IN_ITEMS){
          applyUserInfo(personBean.getData());
        }
      }
    });
  }

  /**
   * The avatar is stored in UserSession before it is loaded, because refreshUserInfo and
   * headChange also read it from there.
   */
  private void applyUserInfo(PersonBean.DataBean dataBean) {
    PersonBean.DataBean.UserBean userBean = dataBean.getUser();
    UserSession.setAvatar(userBean.getAvatar());
    GlideUtil.loadBackground(binding.ivHead,UserSession.getAvatar());
    // A vipFlag of 1 shows the VIP icon. Any other value hides it but keeps its space.
    binding.ivVip.setVisibility(userBean.getVipFlag()==1?View.VISIBLE:View.INVISIBLE);
    binding.tvUserName.setText(userBean.getUserName());
    binding.tvFansContent.setText(""+userBean.getFans());
    binding.tvFocusContent.setText(""+userBean.getAttention());

    binding.tvUserTag.setText(userBean.getCertification());
    // A userType of 2 hides the tag. onClick reads that visibility, so this view also carries the
    // state to InfoActivity.
    binding.tvUserTag.setVisibility(userBean.getUserType() == 2?View.GONE:View.VISIBLE);
    binding.tvUserSign.setText(userBean.getIntroduction());

  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_head:
        if (UserSession.isLoggedIn()) {
          // Passes true when the tag is GONE, as applyUserInfo sets it for userType 2.
          InfoActivity.start(context, binding.tvUserTag.getVisibility()==View.GONE);
        }
        break;
      // The label and the count both open the fans list with type 1 and log the same event. The
      // follow pair below works the same way with type 2.
      case R.id.tv_fans_label://粉丝
        PersonListActivity.start(context, 1);
        AnalyticsUtil.trackEvent(context,"Fans-Own");
        break;
      case R.id.tv_fans_content://粉丝
        PersonListActivity.start(context, 1);
        AnalyticsUtil.trackEvent(context,"Fans-Own");
        break;
      case R.id.tv_focus_label://关注
        PersonListActivity.start(context, 2);
        AnalyticsUtil.trackEvent(context,"Follow-Own");
        break;
      case R.id.tv_focus_content://关注
        PersonListActivity.start(context, 2);
        AnalyticsUtil.trackEvent(context,"Follow-Own");
        break;
      case R.id.tv_not_login:
        startActivity(new Intent(context, LoginActivity.class));
        break;
    }
  }

  /**
   * Reapplies the header and menu on the main thread after an ExitEvent. refreshUserInfo runs
   * first, so cached values appear before the requests that updateLoginState starts.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void personNotify(ExitEvent event) {
    refreshUserInfo();
    updateLoginState();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void headChange(FlagEvent flagEvent) {
    // Only a true flag reloads, and the image comes from the avatar stored in UserSession.
    if(flagEvent.getFlag()){
      GlideUtil.loadBackground(binding.ivHead,UserSession.getAvatar());
    }
  }
}
