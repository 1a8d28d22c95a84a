/*
 * Declares the Retrofit GET request that fetches one course session's offline content, passing the
 * access token as a query parameter.
 */
package teach.core.api.offline;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetOfflineContent {

  @GET("mobile/v2/course_sessions/{id}/content")
  Call<String> getContent(@Path("id") int courdeeId, @Query("access_token") String token);

}
