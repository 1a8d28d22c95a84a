/*
 * Fetches one test question over HTTP and turns the JSON reply into a TestQuestion for the caller.
 * start builds a Retrofit client whose interceptor adds account headers, then enqueues the request
 * with this object as its callback. onResponse parses the body with Gson, and if that throws,
 * fills the question by hand with org.json; for editor questions it then adds the content as raw
 * JSON text. Results and failures reach the caller only through ApiCallback, and destroyCallback
 * cuts that link so later replies are dropped.
 */
package teach.core.api.tests;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.RealmList;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.api.BaseController;
import teach.core.models.Attachment;
import teach.core.models.QuestionData;
import teach.core.models.TestQuestion;
import teach.core.utils.Prefs;

public class GetQuestionController extends BaseController<ResponseBody> {
    /**
     * Set at construction and cleared by destroyCallback; every use checks for null because a
     * reply can arrive after the caller is gone.
     */
    private ApiCallback mCallback;

    public GetQuestionController(ApiCallback apiCallback, Context context) {
        super(context);
        this.mCallback = apiCallback;
    }

    /**
     * course_id fills the course_id path segment and taskId fills the question id; the OAuth token
     * is read from Prefs here and sent as the access_token query parameter.
     */
    public void start( final int course_id, final int taskId) {
        Gson gson = new GsonBuilder().setLenient().create();

        Log.d("GetTestController", "start");

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The lambda reads the account id from Prefs each time a request passes through, not when
        // start runs, and it replaces any headers of the same name while keeping the method and
        // body.
        Interceptor headerAuthorizationInterceptor = chain -> {
                    Request original = chain.request();
                    Request.Builder builder = original.newBuilder()
                            .header("content-Type", "application/x-www-form-urlencoded")
                            .header("token_type", "bearer")
                            .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                            .method(original.method(), original.body());
                    Request request = builder.build();
                    return chain.proceed(request);
                };

        httpClient.addInterceptor(headerAuthorizationInterceptor);
        httpClient.addInterceptor(logging);

        httpClient.build();

        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        // The call is kept in the inherited call field and enqueued, so the reply arrives
        // asynchronously in onResponse or onFailure.
        call = retrofit.create(GetQuestion.class)
                .getQuestion(course_id, taskId, Prefs.getOauthToken(getSaveContext()));

        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String responseStr = "";
            try {
                // A ResponseBody can be read only once, so the text is kept in responseStr for
                // both parsing paths and for the content step below; if reading fails, it stays
                // empty.
                responseStr = response.body().string();
                Log.d("onResponse", "response " + responseStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Starts as an empty question so the manual fallback has an object to fill when Gson
            // throws before assigning.
            TestQuestion question = new TestQuestion();
            try {
                Gson gson = new GsonBuilder().setLenient().create();
                question = gson.fromJson(responseStr, TestQuestion.class);
            } catch (Exception e) {
                e.printStackTrace();
                // Gson failed: fill the question manually from the raw JSON
                try {
                    // Each field here uses a throwing getter, so a missing key stops the fill at
                    // that point and the partly filled question is still delivered.
                    JSONObject object = new JSONObject(responseStr);

                    question.setEditor_js(object.getBoolean("editor_js"));
                    question.setId(object.getLong("id"));
                    question.setQuestion_type(object.getString("question_type"));
                    question.setScore(object.getInt("score"));
                    question.setAllow_attachment(object.getBoolean("allow_attachment"));

                    JSONArray attachmentArray = object.getJSONArray("attachments");
                    RealmList<Attachment> attachmentRealmList = new RealmList<>();
                    for (int i = 0; i < attachmentArray.length(); i++) {
                        JSONObject o = attachmentArray.getJSONObject(i);
                        Attachment attachment = new Attachment();
                        attachment.setFile_type(o.getString("file_type"));
                        // A source given as an object holds video links: mp4 is used unless it is
                        // an empty string, and then webm is used. Any other source goes to url as
                        // text, and optString yields an empty string when the key is absent.
                        if(o.has("source") && o.get("source") instanceof JSONObject){
                            JSONObject source = o.getJSONObject("source");
                            if (!source.getString("mp4").isEmpty()){
                                attachment.setSource( source.getString("mp4"));
                            } else {
                                attachment.setSource( source.getString("webm"));
                            }
                        }else{
                            attachment.setUrl(o.optString("source"));
                        }
                        attachmentRealmList.add(attachment);
                    }
                    question.setAttachments(attachmentRealmList);
                    JSONArray dataArray = object.getJSONArray("data");
                    RealmList<QuestionData> dataRealmList = new RealmList<>();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject o = dataArray.getJSONObject(i);
                        QuestionData data = new QuestionData();
                        data.setName(o.getString("name"));
                        data.setKey(o.getString("key"));
                        data.setSide(o.getString("side"));
                        dataRealmList.add(data);
                    }
                    question.setData(dataRealmList);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            try {
                // Runs after either parse path and stores the content object as its JSON text; a
                // question without content keeps whatever the parse gave it.
                if (question.isEditor_js()) {
                    JSONObject object = new JSONObject(responseStr);
                    if(object.has("content")) {
                        question.setContent(object.getJSONObject("content").toString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mCallback != null) {
                mCallback.onQuestionResponse(question);
            }
        } else {
            if (mCallback != null) {
                // Non-2xx replies give the caller no status code or body, only the error signal.
                mCallback.onQuestionError();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("GetTest", t.toString());
        if (mCallback != null) {
            mCallback.onQuestionError();
        }
    }

    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    public interface ApiCallback {

        void onQuestionResponse(TestQuestion question);

        void onQuestionError();
    }
}
