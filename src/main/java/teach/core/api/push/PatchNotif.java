/*
 * Retrofit PATCH endpoint that marks one notification as read; the id fills the {id} path segment.
 */
package teach.core.api.push;

import retrofit2.Call;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

import teach.core.api.tmpmodels.SurveyAcceptence;

public interface PatchNotif {

    //Patch request

    @PATCH("/mobile/v2/users/notifications/{id}/read")
    Call<SurveyAcceptence> updateNotif(@Path("id") int id,
                                       @Query("access_token") String access_token);

}
