package app.api;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Category;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The content server's calls. Pages start at 0; the last item of the last page has isLast set.
 */
public interface ApiService {
    @GET("config")
    Call<AppConfig> fetchConfig();

    /** All categories in one list, for search. */
    @GET("categories/all")
    Call<List<Category>> getCategories();

    @GET("categories")
    Call<List<Category>> getCategories(@Query("page") int page);

    @GET("live")
    Call<List<Wallp>> getLiveWallpapers(@Query("page") int page);

    @GET("top")
    Call<List<Wallp>> getTopCategoryWallpapers(@Query("page") int page);

    /** The wallpapers of the category whose url is given. */
    @GET("wallpapers")
    Call<List<Wallp>> getWallpapers(@Query("url") String url, @Query("page") int page);

    @GET
    Call<ResponseBody> downloadImage(@Url String url);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
