package com.tallevio.raki.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit the models build their API interfaces from. The interfaces carry absolute URLs
 * on the backend's hosts; the base URL only satisfies Retrofit.
 * <p>
 * When the system property {@code raki.backend} holds an address (scheme, host and port), every
 * request for the backend's hosts goes there instead, keeping its path and query. Without it the
 * requests go out unchanged.
 */
public class ApiClient {
    private static final String BASE_URL = "https://backend.example/";
    private static final String BACKEND_PROPERTY = "raki.backend";
    private static final String[] BACKEND_HOSTS = {"backend.example", "app.example"};

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new BackendAddressInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            Gson gson = new GsonBuilder().create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Sends the backend's requests to the address in {@code raki.backend}, read anew for each
     * request.
     */
    static class BackendAddressInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String backend = System.getProperty(BACKEND_PROPERTY);
            if (backend == null || backend.trim().isEmpty() || !isBackendHost(request.url().host())) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(backend.trim());
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }

        private static boolean isBackendHost(String host) {
            for (String backendHost : BACKEND_HOSTS) {
                if (backendHost.equalsIgnoreCase(host)) {
                    return true;
                }
            }
            return false;
        }
    }
}
