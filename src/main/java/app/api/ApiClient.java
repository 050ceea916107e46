package app.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit service. The server's address is the setting "api.base.url"; callbacks run on
 * the main thread.
 */
public final class ApiClient {
    public static final String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8089/");
    public static ApiService service;

    public static ApiService getInstance() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
