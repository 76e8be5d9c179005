package com.solmetec.hotcar.util.net;

import android.text.TextUtils;
import android.widget.Toast;

import com.solmetec.hotcar.config.AppConfig;
import com.solmetec.hotcar.config.HotCarApplication;
import com.solmetec.hotcar.config.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求入口
 */
public class ApiClient {

    /** The code of a successful answer. */
    public static final int SUCCESS = 200;
    /** The header that carries UserSession's token. */
    public static final String HEADER_TOKEN = "token";

    private static ApiService service;
    private static String serviceUrl;

    /**
     * The service for the current AppConfig.getServerUrl(); rebuilt when the url changes.
     */
    public static synchronized ApiService getService() {
        String url = AppConfig.getServerUrl();
        // A caller holding an earlier service keeps that service's old base url.
        if (service == null || !url.equals(serviceUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    .build();
            // Retrofit rejects a base url that does not end in "/", so getServerUrl must end with
            // one.
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceUrl = url;
        }
        return service;
    }

    /**
     * Runs the call on an io thread and delivers the answer on the main thread.
     */
    public static <T> void subscribe(Observable<T> observable, ApiObserver<T> observer) {
        // The observer's callbacks run on the main thread, so they may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** True when code is SUCCESS; checks the code alone. */
    public static boolean isSuccess(int code) {
        return code == SUCCESS;
    }

    /**
     * True when code is SUCCESS; otherwise shows msg (when there is one) and returns false.
     */
    public static boolean isSuccess(int code, String msg) {
        if (code == SUCCESS) {
            return true;
        }
        // A null or empty msg shows nothing but still returns false.
        if (!TextUtils.isEmpty(msg)) {
            // Uses the application context, so it works with no activity at hand.
            Toast.makeText(HotCarApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /** Adds the logged-in user's token to every request. */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The token is read on each request, so logging in or out takes effect without
            // rebuilding the service.
            String token = UserSession.getToken();
            if (!TextUtils.isEmpty(token)) {
                // Replaces any token header the call already set. Without a token, the request
                // goes out unchanged.
                request = request.newBuilder().header(HEADER_TOKEN, token).build();
            }
            return chain.proceed(request);
        }
    }
}
