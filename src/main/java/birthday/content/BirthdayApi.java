/*
 * Retrofit endpoints that fetch quote and GIF content as lists of ContentItem.
 */
package birthday.content;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface BirthdayApi {

    @GET("/Birthday_quotes")
    Call<List<ContentItem>> getQuotes();

    @GET("/Birthday_gifs")
    Call<List<ContentItem>> getGifs();
}
