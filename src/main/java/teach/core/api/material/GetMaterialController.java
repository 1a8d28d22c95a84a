/*
 * Fetches a course material or SCORM package as raw JSON text, turns it into a MaterialSource
 * saved in Realm, and hands the saved copy to an ApiCallback. start and startScorm differ only in
 * which GetMaterial endpoint they call. Both remember the course id in courseid, which putToRealm
 * later writes into the record. The scalars converter keeps the body as a String so putToRealm can
 * parse it with org.json. Error statuses go through ErrorHandler when the context is an Activity,
 * and onError is skipped when that handler returns true.
 */
package teach.core.api.material;

import android.app.Activity;
import android.util.Log;

import io.realm.Realm;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import teach.core.api.BaseController;
import teach.core.api.errors.ErrorHandler;
import teach.core.models.MaterialSource;
import teach.core.utils.Prefs;

public class GetMaterialController extends BaseController<String> {

    private ApiCallback mCallback;
    /**
     * Course id from the latest start or startScorm call; putToRealm takes it from here because
     * the id is never read from the response JSON.
     */
    private int courseid;

    public interface ApiCallback {
        void onResponse(MaterialSource material);

        void onError();
    }

    public GetMaterialController(ApiCallback callback, Activity context) {
        super(context);
        mCallback = callback;
    }

    public void start(String token, int courseId, int materialId) {
        courseid = courseId;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Besides the form content type and token_type, each request carries X-Account-Id, read
        // from Prefs when the request is sent.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

// add logging as last interceptor
        httpClient.addInterceptor(logging);
        httpClient.build();

        OkHttpClient client = httpClient.build();

        // ScalarsConverterFactory makes the Call<String> deliver the body unparsed, as the text
        // that putToRealm expects.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .client(client)
                .build();
        GetMaterial signinApis = retrofit.create(GetMaterial.class);
        // The token travels in the URL as the access_token query parameter, not as a header.
        call = signinApis.getMaterial(courseId, materialId, token);
        call.enqueue(this);
    }

    public void startScorm(String token, int courseId, int materialId) {
        courseid = courseId;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.addInterceptor(chain -> {

            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body());
            Request request = requestBuilder.build();

            return chain.proceed(request);
        });

        httpClient.addInterceptor(logging);
        httpClient.build();

        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .client(client)
                .build();
        GetMaterial signinApis = retrofit.create(GetMaterial.class);

        // The client and Retrofit setup are the same as in start; only the endpoint differs, and
        // it yields a body without "type" that putToRealm treats as SCORM.
        call = signinApis.getScorm(courseId, materialId, token);
        call.enqueue(this);
    }


    /**
     * Parsing and saving run inside one transaction on the default Realm, and the callback is
     * invoked from inside that transaction with the object returned by the save.
     */
    private void putToRealm(final String material) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm inRealm) {
                MaterialSource source = new MaterialSource();

                // A JSONException stops parsing at the failing field; nothing is saved and the
                // callback gets onError instead. A missing "id" counts as such a failure.
                try {
                    JSONObject jsonObject = new JSONObject(material);
                    source.setCourseId(courseid);
                    source.setId(jsonObject.getInt("id"));
                    if (jsonObject.has("name")) source.setName(jsonObject.getString("name"));
                    // title is checked after name, so when both are present title wins: name
                    // "Intro" with title "Lesson 1" stores "Lesson 1".
                    if (jsonObject.has("title")) source.setName(jsonObject.getString("title"));
                    if (jsonObject.has("markdown")) source.setMarkdown(jsonObject.getBoolean("markdown"));
                    if (jsonObject.has("position")) source.setPosition(jsonObject.getInt("position"));
                    if (jsonObject.has("type")) {
                        source.setType(jsonObject.getString("type"));

                        // For video, "source" must be an object with both mp4 and webm keys; mp4
                        // is used when non-empty, else webm, so {"mp4":"","webm":"a.webm"} stores
                        // "a.webm".
                        if (source.getType().equals("video")) {
                            JSONObject sourceOB = jsonObject.getJSONObject("source");
                            if (!sourceOB.getString("mp4").isEmpty()) {
                                source.setSource(sourceOB.getString("mp4"));
                            } else {
                                source.setSource(sourceOB.getString("webm"));
                            }
                        } else {
                            // Every other typed material expects "source" to be a plain string.
                            source.setSource(jsonObject.getString("source"));
                        }
                        // Whenever "type" is present, "editor_js" is required; a missing key
                        // throws and ends in onError. When it is true, the content object is
                        // stored as its JSON text.
                        if (jsonObject.getBoolean("editor_js")) {
                            source.setEditor_js(true);
                            source.setContent(jsonObject.getJSONObject("content").toString());
                        }
                    } else {
                        // responses without a type come from the SCORM endpoint
                        source.setType("scorm");
                        source.setSource(jsonObject.getString("source"));
                    }
                    if (jsonObject.has("status")) source.setStatus(jsonObject.getString("status"));

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Returning leaves execute without writing anything, so the transaction
                    // commits with no changes.
                    if (mCallback != null) mCallback.onError();
                    return;
                }

                // copyToRealmOrUpdate returns the Realm-held object, and that object, not the
                // unsaved local one, goes to the callback.
                MaterialSource materialReal = inRealm.copyToRealmOrUpdate(source);
                if(mCallback != null)
                mCallback.onResponse(materialReal);
            }
        });
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            putToRealm(response.body());
        } else {
            // ErrorHandler needs an Activity; with any other context the error is reported
            // straight to the callback.
            if(getSaveContext() instanceof Activity){
                ErrorHandler errorHandler = new ErrorHandler((Activity) getSaveContext());
                boolean isAuthProblem = false;
                try {
                    // A true result suppresses onError; if handleError throws, isAuthProblem stays
                    // false and onError still fires.
                    isAuthProblem = errorHandler.handleError(response.code());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(!isAuthProblem)
                if(mCallback != null){
                        mCallback.onError();
                }
            } else {
                if(mCallback != null){
                    mCallback.onError();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Transport failures are logged and reported to the callback.
        Log.d("GetMaterialController", t.toString());
        if (mCallback != null) mCallback.onError();
    }

    @Override
    protected void destroyCallback() {
        if(mCallback != null) mCallback = null;
    }

}
