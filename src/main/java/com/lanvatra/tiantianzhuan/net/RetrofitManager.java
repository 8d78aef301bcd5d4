/*
 * Keeps one lazily built Retrofit instance behind getInstance and hands out service proxies from
 * it. Every call passes through an OkHttp interceptor that reads the saved token at send time, so
 * a token saved or cleared later applies to the next request without rebuilding. request()
 * subscribes on the io scheduler and delivers results on the main thread to a BaseObserver.
 */
package com.lanvatra.tiantianzhuan.net;

import com.lanvatra.tiantianzhuan.net.api.Api;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;
import com.lanvatra.tiantianzhuan.util.ContextUtil;
import com.lanvatra.tiantianzhuan.util.SpUtils;
import com.lanvatra.tiantianzhuan.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService on Retrofit and runs its requests. The base URL is Api.BASE_URL unless
 * the system property "api.base.url" names another server; the saved login goes along as the
 * Authorization header.
 */
public class RetrofitManager {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile RetrofitManager sInstance;
    private final Retrofit mRetrofit;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    String token = SpUtils.getString(ContextUtil.getContext(), "token");
                    // An empty or null token adds no header, so the request goes out without
                    // Authorization.
                    if (StringUtils.notEmpty(token)) {
                        // header() replaces any Authorization value the request already had rather
                        // than adding a second one.
                        builder.header("Authorization", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // The base URL is read once here, so changing the system property later has no effect on
        // this instance; Retrofit rejects a base URL whose path does not end in '/'.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static String getBaseUrl() {
        // getProperty falls back to Api.BASE_URL only when the property is unset.
        return System.getProperty("api.base.url", Api.BASE_URL);
    }

    public static RetrofitManager getInstance() {
        // The first null check skips locking once built; the second, inside the lock, stops two
        // threads that both saw null from building twice.
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                }
            }
        }
        return sInstance;
    }

    public <S> S createService(Class<S> service) {
        // Each call makes a new proxy from the shared Retrofit, so callers can keep the one they
        // get.
        return mRetrofit.create(service);
    }

    /**
     * Runs the request off the main thread and reports on it; the returned Disposable cancels it.
     */
    public <T extends BaseResponse> Disposable request(Observable<T> observable, BaseObserver<T> observer) {
        // subscribeWith returns the observer itself, which as a DisposableObserver is the
        // Disposable handed back.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
