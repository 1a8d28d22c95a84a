/*
 * Downloads the results of one quiz in a course session and stores them in Realm as a ResultObject
 * with its questions, correct answers and attempts. start records the quiz id in a field and
 * enqueues a request whose body comes back as a plain string. onResponse passes that string to
 * putToRealm, which parses it with org.json inside one Realm transaction. The managed ResultObject
 * is handed to ApiCallback from inside that transaction, and a malformed reply leads to
 * onResultError instead. destroyCallback clears the callback so that replies arriving after it are
 * not reported.
 */
package teach.core.api.tests;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import teach.core.api.BaseController;
import teach.core.models.AnswerData;
import teach.core.models.AnswerDataCorrect;
import teach.core.models.Attachment;
import teach.core.models.Attempt;
import teach.core.models.ResultAnswer;
import teach.core.models.ResultObject;
import teach.core.models.ResultQuestion;
import teach.core.utils.Prefs;

public class GetResultsController extends BaseController<String> {
    private ApiCallback mCallback;

    public GetResultsController(ApiCallback callback, Context context) {
        super(context);
        this.mCallback = callback;
    }

    /**
     * Holds the quiz id from the latest start, and putToRealm reads it when the reply arrives. A
     * second start before the first reply overwrites the id that the first reply is stored under.
     */
    private int quizzeId;
    public void start(int course_session_id, int test_id) {

        this.quizzeId = test_id;

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Sends the same headers as the other controllers plus lang, which carries the language id
        // from Prefs; every value is read per request.
        Interceptor headerAuthorizationInterceptor = chain -> {
                    Request original = chain.request();
                    Request.Builder builder = original.newBuilder()
                            .header("content-Type", "application/x-www-form-urlencoded")
                            .header("token_type", "bearer")
                            .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                            .header("lang", Prefs.getLanguageID(getSaveContext()))
                            .method(original.method(), original.body());
                    Request request = builder.build();
                    return chain.proceed(request);
                };

        httpClient.addInterceptor(headerAuthorizationInterceptor);
        httpClient.addInterceptor(logging);

        httpClient.build();

        OkHttpClient client = httpClient.build();

        // The scalars converter hands the body over as a raw String, which putToRealm then parses
        // itself.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client)
                .build();

        call = retrofit.create(GetResults.class)
                .getResults(course_session_id, test_id, Prefs.getOauthToken(getSaveContext()));

        call.enqueue(this);
    }

    private void putToRealm(String response) {


        // executeTransaction runs the block synchronously on the calling thread, so parsing and
        // storing finish before onResponse returns.
        Realm realm = Realm.getDefaultInstance();
        // JSONException is caught inside the transaction, so the transaction commits whatever was
        // copied before the failure, and the error callback runs. Any other exception makes
        // Realm cancel the transaction and rethrow it.
        realm.executeTransaction(realm1 -> {
            try {
                ResultObject resultObject = new ResultObject();

                JSONObject object = new JSONObject(response);
                JSONArray array = object.getJSONArray("questions");
                RealmList<ResultQuestion> realmList = new RealmList<>();
                // Sum of every question's score, stored as the result's total; for example, three
                // questions worth 2, 3 and 5 give 10.
                int totalScore = 0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    ResultQuestion question = new ResultQuestion();

                    question.setEditorJs(jsonObject.getBoolean("editor_js"));
                    question.setQuestionType(jsonObject.getString("question_type"));
                    question.setTitle(jsonObject.getString("title"));
                    question.setId(jsonObject.getLong("id"));
                    question.setScore(jsonObject.getInt("score"));
                    totalScore = totalScore + question.getScore();
                    question.setAllowAttachments(jsonObject.getBoolean("allow_attachment"));

                    // Content is required only for editor questions; if such a question lacks a
                    // content object, getJSONObject throws and the whole reply takes the error
                    // path.
                    if (question.isEditorJs()) {
                        question.setContent(jsonObject.getJSONObject("content").toString());
                    }

                    JSONArray attachmentsArray = jsonObject.getJSONArray("attachments");
                    RealmList<Attachment> attachmentRealmList = new RealmList<>();
                    for (int j = 0; j < attachmentsArray.length(); j++) {
                        JSONObject attachmentsObject = attachmentsArray.getJSONObject(j);
                        // Unlike in the question controller, the source must be an object here.
                        // mp4 is chosen unless it is empty, then webm, and url is set to the same
                        // value.
                        JSONObject sourceObject = attachmentsObject.getJSONObject("source");
                        Attachment attachment = new Attachment();
                        attachment.setFile_type(attachmentsObject.getString("file_type"));
                        if (!sourceObject.getString("mp4").isEmpty()){
                            attachment.setSource(sourceObject.getString("mp4"));
                        } else {
                            attachment.setSource(sourceObject.getString("webm"));
                        }
                        attachment.setUrl(attachment.getSource());
                        // Each attachment is stored on its own, and the managed copy returned by
                        // Realm is what goes into the list.
                        attachmentRealmList.add(realm.copyToRealmOrUpdate(attachment));
                    }
                    question.setAttachments(attachmentRealmList);

                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    RealmList<AnswerData> answerDataRealmList = new RealmList<>();
                    for (int k = 0; k < dataArray.length(); k++) {
                        JSONObject dataObject = dataArray.getJSONObject(k);
                        AnswerData answerData = new AnswerData();
                        answerData.setName(dataObject.getString("name"));
                        answerData.setKey(dataObject.getString("key"));
                        answerData.setSide(dataObject.getString("side"));
                        // A fresh random id per row means rows from repeated fetches are not
                        // matched to earlier ones by id, so each fetch adds new AnswerData rows.
                        answerData.setId(UUID.randomUUID().toString());
                        answerDataRealmList.add(realm.copyToRealmOrUpdate(answerData));
                    }

                    question.setAnswers(answerDataRealmList);

                    // match and position questions carry an array of pairs, the others a single object
                    RealmList<AnswerDataCorrect> correctRealmList = new RealmList<>();
                    // The check compares exact type strings. Any other type goes to the object
                    // branch, where numeric_question reads min and max and every remaining type
                    // reads the correct text.
                    if (question.getQuestionType().equals("match_question") || question.getQuestionType().equals("position_question")) {
                        JSONArray correctDataArray = jsonObject.getJSONArray("correct_data");
                        Log.d("Result", "JSONArray " + correctDataArray.toString());
                        for (int l = 0; l < correctDataArray.length(); l++) {
                            JSONObject correctDataObject = correctDataArray.getJSONObject(l);
                            AnswerDataCorrect correct = new AnswerDataCorrect();
                            correct.setLeft(correctDataObject.getString("left"));
                            correct.setRight(correctDataObject.getString("right"));
                            correct.setLeftKey(correctDataObject.getString("left_key"));
                            correct.setRightKey(correctDataObject.getString("right_key"));
                            correct.setId(UUID.randomUUID().toString());
                            correctRealmList.add(realm.copyToRealmOrUpdate(correct));
                        }
                    } else {
                        // getJSONObject throws when correct_data is an array or missing, which
                        // sends the whole reply to the error path.
                        JSONObject correctDataObject = jsonObject.getJSONObject("correct_data");
                        Log.d("Result", "JSONObject " + correctDataObject.toString());
                        if (question.getQuestionType().equals("numeric_question")) {
                            AnswerDataCorrect correct = new AnswerDataCorrect();
                            correct.setMin(correctDataObject.getInt("min"));
                            correct.setMax(correctDataObject.getInt("max"));
                            correct.setId(UUID.randomUUID().toString());
                            correctRealmList.add(realm.copyToRealmOrUpdate(correct));
                        } else {
                            AnswerDataCorrect correct = new AnswerDataCorrect();
                            correct.setText(correctDataObject.getString("correct"));
                            correct.setId(UUID.randomUUID().toString());
                            correctRealmList.add(realm.copyToRealmOrUpdate(correct));
                        }
                    }

                    question.setCorrectAnswers(correctRealmList);
                    // The result lists the managed copy, and its correctAnswers count is logged
                    // next to the size of the unmanaged list.
                    ResultQuestion ff = realm.copyToRealmOrUpdate(question);
                    Log.d("Result", "correctAnswers " + correctRealmList.size());
                    Log.d("Result", "question " + ff.getCorrectAnswers().size());

                    realmList.add(ff);
                }

                RealmList<Attempt> attemptRealmList = new RealmList<>();
                JSONArray attemptsArray = object.getJSONArray("attempts");
                for (int i = 0; i < attemptsArray.length(); i++) {
                    JSONObject attemptObject = attemptsArray.getJSONObject(i);
                    Attempt attempt = new Attempt();
                    attempt.setId(attemptObject.getLong("id"));
                    attempt.setAttempt(attemptObject.getInt("attempt"));
                    attempt.setComplete(attemptObject.getBoolean("complete"));
                    attempt.setSuccess(attemptObject.getBoolean("success"));
                    attempt.setChecked(attemptObject.getBoolean("checked"));
                    attempt.setScore(attemptObject.getInt("score"));
                    attempt.setScorePercent(attemptObject.getInt("score_percent"));
                    attempt.setTimeSpent(attemptObject.getInt("time_spent"));
                    attempt.setStartedAt(attemptObject.getLong("started_at"));
                    // isNull is true both for a JSON null and for a missing key, so an unfinished
                    // attempt keeps the default finishedAt.
                    if (!attemptObject.isNull("finished_at")) {
                        attempt.setFinishedAt(attemptObject.getLong("finished_at"));
                    }

                    RealmList<ResultAnswer> answerRealmList = new RealmList<>();
                    JSONArray answersArray = attemptObject.getJSONArray("answers");
                    for (int j = 0; j < answersArray.length(); j++) {
                        JSONObject answersObject = answersArray.getJSONObject(j);
                        ResultAnswer answer = new ResultAnswer();
                        answer.setTimeSpent(answersObject.getInt("time_spent"));
                        answer.setSuccess(answersObject.getBoolean("success"));
                        answer.setComplete(answersObject.getBoolean("complete"));
                        answer.setChecked(answersObject.getBoolean("checked"));
                        answer.setScore(answersObject.getInt("score"));
                        answer.setQuestion_id(answersObject.getInt("question_id"));
                        // The answer object must be present, but its data key is optional;
                        // getString turns a non-string value such as an array into its JSON text.
                        JSONObject answerData = answersObject.getJSONObject("answer");
                        if(answerData.has("data")){
                            answer.setAnswerData(answerData.getString("data"));
                        }
                        // ResultAnswer rows are not copied one by one; they reach Realm when the
                        // attempt holding them is copied below.
                        answerRealmList.add(answer);
                    }
                    attempt.setAnswers(answerRealmList);
                    attemptRealmList.add(realm.copyToRealmOrUpdate(attempt));
                }

                // The quiz id comes from the field set in start, not from the reply.
                resultObject.setTestId(quizzeId);
                resultObject.setTotalScore(totalScore);
                resultObject.setQuestions(realmList);
                resultObject.setAttempts(attemptRealmList);

                // The callback gets the managed object inside the open transaction, before it
                // commits, so the caller runs on the same thread while the write is still in
                // progress.
                ResultObject object1 = realm.copyToRealmOrUpdate(resultObject);

                if (mCallback != null) {
                    mCallback.onResultResponse(object1);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                if (mCallback != null) {
                    mCallback.onResultError();
                }
            }
        });
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String responseStr = "";
            try {
                // With the scalars converter the body is already a String and is passed on as it
                // is. An empty string fails to parse in putToRealm and ends in onResultError.
                responseStr = response.body();
                Log.d("onResponse", "response " + responseStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            putToRealm(responseStr);
        } else {
            if (mCallback != null) {
                mCallback.onResultError();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Network and conversion failures are reported the same way as non-2xx replies, with no
        // details for the caller.
        Log.d("GetTest", t.toString());
        if (mCallback != null) {
            mCallback.onResultError();
        }
    }

    @Override
    protected void destroyCallback() {
        // After this, replies still complete and putToRealm still stores the data; only the
        // reporting stops.
        if (mCallback != null) {
            mCallback = null;
        }
    }

    /**
     * onResultResponse receives the Realm-managed result, so it is tied to the Realm instance and
     * thread that stored it.
     */
    public interface ApiCallback {
        void onResultResponse(ResultObject testResults);
        void onResultError();
    }
}
