/*
 * Builds a new Retrofit client on every call and reads the server address at that moment, so a
 * changed system property takes effect on the next build.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the settings server. Its address is the "settings.server.url"
 * system property, by default the settings server stub on this machine.
 */
public class ApiClient {
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8085/";

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("settings.server.url", DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, where the screens handle them.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
