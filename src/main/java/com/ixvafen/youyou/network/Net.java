/*
 * Builds one Retrofit instance on first use and reuses it afterwards. That instance wraps a shared
 * OkHttpClient with long timeouts, a Gson converter and an RxJava call adapter, and getService
 * returns an ApiService proxy backed by it.
 */
package com.ixvafen.youyou.network;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class Net {
    /**
     * The field is public and mutable, and getService builds it only while it is still null.
     */
    public static Retrofit retrofit;
    private static OkHttpClient client = new OkHttpClient();

    public static ApiService getService() {
        if (retrofit == null) {
            // The timeouts are set on the shared client before it is handed to the builder, so
            // every request goes through them.
            client.setReadTimeout(20, TimeUnit.MINUTES);//读数据超时在20分钟之内
            client.setWriteTimeout(30, TimeUnit.MINUTES);

            retrofit = new Retrofit.Builder()
                    .baseUrl(Const.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        // A new proxy is created on each call, but all proxies share the same Retrofit instance
        // and client.
        return retrofit.create(ApiService.class);
    }
}
