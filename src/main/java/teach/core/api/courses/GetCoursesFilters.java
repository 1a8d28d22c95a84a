/*
 * Retrofit endpoint that fetches the course filter options for a given filter value, with the
 * access token as a query parameter.
 */
package teach.core.api.courses;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import teach.core.models.FiltersTmpModel;

public interface GetCoursesFilters {

    @GET("mobile/v2/course_sessions/filters")
    Call<FiltersTmpModel> getFilters(@Query("access_token") String accessToken,
                                     @Query("filter") String filter);


}
