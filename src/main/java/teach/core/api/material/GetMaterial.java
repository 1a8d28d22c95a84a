package teach.core.api.material;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service with two GET endpoints under a course session, one for a material and one for a
 * SCORM package, each sending the token as the access_token query parameter and returning the raw
 * body as a String.
 */
public interface GetMaterial {

    @GET("mobile/v2/course_sessions/{courseId}/materials/{materialId}")
    Call<String> getMaterial(@Path("courseId") int courseId, @Path("materialId") int materialId, @Query("access_token") String ssa);

    @GET("mobile/v2/course_sessions/{courseId}/scorm_packages/{materialId}")
    Call<String> getScorm(@Path("courseId") int courseId, @Path("materialId") int materialId, @Query("access_token") String ssa);
}
