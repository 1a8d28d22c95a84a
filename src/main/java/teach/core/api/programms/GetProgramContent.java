/*
 * Retrofit GET of a program's content by id in the path, with the access token as a query
 * parameter, parsed into a Program.
 */
package teach.core.api.programms;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import teach.core.models.Program;

public interface GetProgramContent {
    @GET("mobile/v2/programs/{id}/content")
    Call<Program> getProgramContent(@Path("id") int course_id,
                                    @Query("access_token") String access_token);
}
