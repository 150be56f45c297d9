/*
 * Creates one OkHttp client and one Retrofit ApiService, shared across the process and built on
 * the first call to getApi or getClient. The client trusts the platform's default certificate
 * authorities over TLS, applies fixed timeouts, and stamps the Authorization and lang headers on
 * every request from SPSession at send time.
 */
package com.sp.sdk.http;

import com.sp.sdk.SPSession;
import com.sp.sdk.bean.response.Token;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {

    /**
     * Volatile so that under double-checked locking, a thread reading a non-null instance also
     * sees its fully built fields.
     */
    private static volatile RetrofitClient instance;

    private final ApiService api;
    private final OkHttpClient client;

    private RetrofitClient() {
        client = buildClient();
        api = new Retrofit.Builder()
                .baseUrl(UrlConstants.SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .build()
                .create(ApiService.class);
    }

    public static ApiService getApi() {
        return getInstance().api;
    }

    private static RetrofitClient getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private static OkHttpClient.Builder createSslBuilder() {
        X509TrustManager trustManager;
        SSLSocketFactory sslSocketFactory;
        try {
            // Platform default trust store
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted CAs, and the
            // first manager it returns is cast to X509TrustManager.
            trustManagerFactory.init((KeyStore) null);
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            // This also replaces the process-wide default socket factory for HttpsURLConnection,
            // which affects other code in the process that uses that class.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());

            sslSocketFactory = sslContext.getSocketFactory();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return new OkHttpClient().newBuilder()
                .sslSocketFactory(sslSocketFactory, trustManager);
    }

    public static OkHttpClient getClient() {
        return getInstance().client;
    }

    public OkHttpClient buildClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);

        return createSslBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read for each request, so a token replaced in SPSession applies
                    // to the next call without rebuilding the client; a null token gives "bearer
                    // ".
                    Token token = SPSession.getToken();
                    Request.Builder builder = chain.request().newBuilder()
                            .addHeader("Authorization",
                                    token == null ? "bearer " : token.getTokenType() + " " + token.getAccessToken())
                            .addHeader("lang", SPSession.getLocale().getCode());
                    return chain.proceed(builder.build());
                })
                .addInterceptor(loggingInterceptor)
                .build();
    }

}
