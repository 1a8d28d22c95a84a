/*
 * Retrofit endpoint that deletes notifications by id; a list such as [3, 7] becomes two ids[]
 * query parameters, one per id, beside the access token.
 */
package teach.core.api.push;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.HTTP;
import retrofit2.http.Query;

import teach.core.api.tmpmodels.SurveyAcceptence;

public interface DeleteNotif {

    //delete request

    @HTTP(method = "DELETE", path = "/mobile/v2/users/notifications", hasBody = true)
    Call<SurveyAcceptence> deleteNotif(@Query("access_token") String access_token,
                                       @Query("ids[]") List<Integer> ids);

}
