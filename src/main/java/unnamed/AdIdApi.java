/*
 * Declares the single GET call that fetches one app's settings by name, returning the body as an
 * untyped Gson result.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The settings server's request: the answer is {"data": "<the app's settings as a JSON string>"}.
 */
public interface AdIdApi {
    @GET("settings")
    Call<Object> getAdId(@Query("app") String appName);
}
