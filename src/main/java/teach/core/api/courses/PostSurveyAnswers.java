/*
 * Retrofit POST that submits survey answers as a JSON object body to a survey's applications
 * endpoint, with the access token as a query parameter, and parses the reply into
 * SurveyAcceptence.
 */
package teach.core.api.courses;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import teach.core.api.tmpmodels.SurveyAcceptence;

public interface PostSurveyAnswers {
    @POST("mobile/v2/surveys/{survey_id}/applications")
    Call<SurveyAcceptence> postSurveyAnswers(@Path("survey_id") int surveyId, @Query("access_token") String access_token, @Body JsonObject answers);
}
