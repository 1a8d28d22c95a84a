/*
 * Same paged endpoints as GetAllCourses but under course_sessions/; GetCoursesController uses
 * these for MY_COURSE and DONE_COURSE and GetAllCourses for any other type.
 */
package teach.core.api.courses;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import teach.core.models.CourseModel;

public interface GetCourses {

    @GET("mobile/v2/course_sessions/")
    Call<List<CourseModel>> getCourses(@Query("access_token") String accessToken,
                                       @Query("filter") String filter,
                                       @Query("page") int page,
                                       @Query("per_page") int per_page,
                                       @Query("q") String query);

    /**
     * Each list becomes repeated course_types[], programs_ids[] or competences[] parameters, one
     * per item; empty lists send nothing.
     */
    @GET("mobile/v2/course_sessions/")
    Call<List<CourseModel>> getCoursesWithFilters(@Query("access_token") String accessToken,
                                                  @Query("filter") String filter,
                                                  @Query("page") int page,
                                                  @Query("per_page") int per_page,
                                                  @Query("course_types[]") List<String> type,
                                                  @Query("programs_ids[]") List<String> programs,
                                                  @Query("competences[]") List<String> competences,
                                                  @Query("order_by") String orderBy);

}
