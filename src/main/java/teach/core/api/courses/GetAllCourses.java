/*
 * Retrofit endpoints that page through open course sessions. getCourses sends filter, page,
 * per_page and a free-text q; getCoursesWithFilters sends list filters and order_by in place of q.
 */
package teach.core.api.courses;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import teach.core.models.CourseModel;

public interface GetAllCourses {

    @GET("mobile/v2/course_sessions/open")
    Call<List<CourseModel>> getCourses(@Query("access_token") String accessToken,
                                       @Query("filter") String filter,
                                       @Query("page") int page,
                                       @Query("per_page") int per_page,
                                       @Query("q") String query);

    /**
     * Retrofit expands each list into one repeated parameter per item, so types a and b become
     * course_types[]=a&course_types[]=b, and an empty list adds no parameter at all.
     */
    @GET("mobile/v2/course_sessions/open")
    Call<List<CourseModel>> getCoursesWithFilters(@Query("access_token") String accessToken,
                                                  @Query("filter") String filter,
                                                  @Query("page") int page,
                                                  @Query("per_page") int per_page,
                                                  @Query("course_types[]") List<String> type,
                                                  @Query("programs_ids[]") List<String> programs,
                                                  @Query("competences[]") List<String> competences,
                                                  @Query("order_by") String orderBy);
}
