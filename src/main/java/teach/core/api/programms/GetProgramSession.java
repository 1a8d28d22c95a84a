/*
 * Retrofit GET of one program by id, with the access token as a query parameter; the body stays
 * raw for the caller to parse.
 */
package teach.core.api.programms;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetProgramSession {

    @GET("mobile/v2/programs/{id}")
    Call<ResponseBody> getProgramSession(@Path("id") int course_id,
                                  @Query("access_token") String access_token);
}
