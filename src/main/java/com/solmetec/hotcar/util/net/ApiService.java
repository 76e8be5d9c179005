package com.solmetec.hotcar.util.net;

import com.solmetec.hotcar.bean.AccountBean;
import com.solmetec.hotcar.bean.BindResultBean;
import com.solmetec.hotcar.bean.CarDetailBean;
import com.solmetec.hotcar.bean.CheckNewMsgBean;
import com.solmetec.hotcar.bean.CommentBean;
import com.solmetec.hotcar.bean.HomeHotSelBean;
import com.solmetec.hotcar.bean.HomeListBean;
import com.solmetec.hotcar.bean.IndexTabBean;
import com.solmetec.hotcar.bean.InfoBean;
import com.solmetec.hotcar.bean.LoginBean;
import com.solmetec.hotcar.bean.MessageBean;
import com.solmetec.hotcar.bean.MsgCountBean;
import com.solmetec.hotcar.bean.MsgPushBean;
import com.solmetec.hotcar.bean.NorStateBean;
import com.solmetec.hotcar.bean.PersonBean;
import com.solmetec.hotcar.bean.PersonDetailBean;
import com.solmetec.hotcar.bean.ReplyBean;
import com.solmetec.hotcar.bean.SearchAutoBean;
import com.solmetec.hotcar.bean.SearchListBean;
import com.solmetec.hotcar.bean.SearchResCarBean;
import com.solmetec.hotcar.bean.UserListBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The app server's calls, made through ApiClient.getService().
 */
public interface ApiService {

    // ==== home ====
    @GET("api/home/indexTab") Observable<IndexTabBean> getIndexTab();

    /**
     * Takes no parameters. Like every call here, it carries the token header whenever a user is
     * logged in.
     */
    @GET("api/home/hotSel") Observable<HomeHotSelBean> getHotSel();

    /** pageType, tabId, page, size and, for search (pageType 3), keyword. */
    @GET("api/home/list") Observable<HomeListBean> getHomeList(@QueryMap Map<String, Object> params);

    @GET("api/home/carDetail") Observable<CarDetailBean> getCarDetail(@Query("id") Long id);

    // ==== discussion ====
    /** type (1 fans, 2 follows, 3 search, 4 experts, 5 brands, 7 users), page, size, userId, userType, search. */
    @GET("api/discussion/userList") Observable<UserListBean> getUserList(@QueryMap Map<String, Object> params);

    /** type (1 search, 2 hot cars, 3 a user's cars), page, size, keyword, userId. */
    @GET("api/discussion/cars") Observable<SearchResCarBean> getSearchCars(@QueryMap Map<String, Object> params);

    /** 关注 (state 1) or 取消关注 (0) a car (type 2). */
    @FormUrlEncoded @POST("api/discussion/attention") Observable<NorStateBean> setAttention(@Field("id") Long id, @Field("state") int state, @Field("type") int type);

    /** 关注 (state 1) or 取消关注 (0) a user or brand. */
    @FormUrlEncoded @POST("api/discussion/follow") Observable<NorStateBean> followUser(@Field("userId") Long userId, @Field("state") int state);

    /**
     * A null userId is left out of the query string.
     */
    @GET("api/discussion/personDetail") Observable<PersonDetailBean> getPersonDetail(@Query("userId") Long userId);


    // ==== search ====
    /** The user's recent searches, the hot labels and the hot car series. */
    @GET("api/search/list") Observable<SearchListBean> getSearchList();

    @POST("api/search/clearHistory") Observable<NorStateBean> clearSearchHistory();

    /**
     * Retrofit url-encodes the keyword, so the caller passes Chinese text and spaces as is.
     */
    @GET("api/search/auto") Observable<SearchAutoBean> getSearchAuto(@Query("keyword") String keyword);


    // ==== web ====
    /** A share or another interaction with a feed object (ShareReporter); the answer is not read. */
    @FormUrlEncoded @POST("api/web/interact") Observable<Object> postInteract(@Field("mediaCode") int mediaCode, @Field("type") int type, @Field("objectId") Long objectId);


    // ==== profile ====
    /** The server sends a verification code to the phone. */
    @FormUrlEncoded @POST("api/profile/sendCode") Observable<NorStateBean> sendCode(@Field("phone") String phone);

    /**
     * The code is the one sendCode had the server send to this phone.
     */
    @FormUrlEncoded @POST("api/profile/login") Observable<LoginBean> login(@Field("phone") String phone, @Field("code") String code);

    /** authInfo: the sign-in's json; type 1 QQ, 2 WeChat, 3 Weibo. */
    @FormUrlEncoded @POST("api/profile/thirdPartyLogin") Observable<LoginBean> thirdPartyLogin(@Field("authInfo") String authInfo, @Field("type") int type);

    /** token: the one thirdPartyLogin gave, not yet saved in UserSession. */
    @FormUrlEncoded @POST("api/profile/bindPhone") Observable<LoginBean> bindPhone(@Field("token") String token, @Field("phone") String phone, @Field("code") String code);

    /**
     * Takes the same authInfo and type as thirdPartyLogin. It is sent with the token of the user
     * now in UserSession.
     */
    @FormUrlEncoded @POST("api/profile/bindThirdParty") Observable<BindResultBean> bindThirdParty(@Field("authInfo") String authInfo, @Field("type") int type);

    @GET("api/profile/getPersonInfo") Observable<PersonBean> getPersonInfo();

    @GET("api/profile/checkNewMsg") Observable<CheckNewMsgBean> checkNewMsg();

    @GET("api/profile/getAccount") Observable<AccountBean> getAccount();

    @FormUrlEncoded @POST("api/profile/changePhone") Observable<NorStateBean> changePhone(@Field("phone") String phone, @Field("code") String code);

    // ==== info ====
    @GET("api/info/get")
    Observable<InfoBean> getInfo();

    /** key: userName, sign, sex, birthday or region. */
    @FormUrlEncoded
    @POST("api/info/update")
    Observable<NorStateBean> updateInfo(@Field("key") String key, @Field("value") String value);

    /** image: the JPEG as Base64 (ImageUtil.compressToBase64). */
    @FormUrlEncoded
    @POST("api/info/avatar")
    Observable<InfoBean> uploadAvatar(@Field("image") String image);

    // ==== message ====
    // type 3: comment messages of the logged-in user
    @GET("api/message/list") Observable<MessageBean> getMessages(@Query("type") int type, @Query("page") int page);

    // type 4: pushes
    @GET("api/message/push") Observable<MsgPushBean> getMsgPush(@Query("type") int type, @Query("page") int page);

    @GET("api/message/count") Observable<MsgCountBean> getMessageCount();

    // ==== comment ====
    // commentId (may be null): that comment is listed first
    @GET("api/comment/list") Observable<CommentBean> getComments(@Query("postId") Long postId, @Query("commentId") Long commentId, @Query("page") int page);

    /**
     * Both ids are boxed, and a null one is left out of the query string.
     */
    @GET("api/comment/replies") Observable<ReplyBean> getReplies(@Query("postId") Long postId, @Query("commentId") Long commentId);

    // replyId null: a new comment; else a reply to that comment or reply
    @FormUrlEncoded @POST("api/comment/post") Observable<NorStateBean> postComment(@Field("postId") Long postId, @Field("replyId") Long replyId, @Field("content") String content);

    // isPraise 1 = like, 2 = unlike
    @FormUrlEncoded @POST("api/comment/like") Observable<NorStateBean> likeComment(@Field("postId") Long postId, @Field("commentId") Long commentId, @Field("isPraise") int isPraise);

    // flag 1 = like, 2 = unlike
    @FormUrlEncoded @POST("api/comment/praiseReply") Observable<NorStateBean> praiseReply(@Field("postId") Long postId, @Field("replyId") Long replyId, @Field("flag") int flag);
}
