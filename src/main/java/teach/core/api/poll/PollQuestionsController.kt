/*
 * Loads a poll's questions and submits the user's answers, using the same Retrofit setup as
 * PollController. start and sendResults each build their own client, store the request in the call
 * field and enqueue it with this controller as the callback. As a result, one onResponse handles
 * both replies. It expects a JSON array of questions, so any body that is not an array, including
 * a submit reply, is reported as onResponseSuccessEmpty. Each question is decoded by Gson first
 * and, if that throws, filled field by field from the JSONObject.
 */
package teach.core.api.poll

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import io.realm.RealmList

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import teach.core.R
import teach.core.api.BaseController
import teach.core.models.Attachment
import teach.core.models.QuestionData
import teach.core.models.TestQuestion
import teach.core.utils.Prefs
import teach.core.utils.RestUtil
import teach.core.utils.data.PollQuestionsHelper

class PollQuestionsController(private var mCallback: PollController.PollCallback?, ctx: Context) :
    BaseController<ResponseBody>(ctx) {
    fun start(courseId: Int, id: Int) {
        val gson = GsonBuilder().setLenient().create()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        val builder = RestUtil.getOkHttpClientBuilder()
        // Runs on each request, so the account id is read from Prefs at send time; the method and
        // body pass through unchanged.
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()

                // Request customization: add request headers
                val requestBuilder = original.newBuilder()
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(saveContext))
                    .method(original.method, original.body)

                val request = requestBuilder.build()
                return chain.proceed(request)
            }
        })
        builder.addInterceptor(logging)
        builder.build()
        val httpClient = builder.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(Prefs.getBaseUrl(saveContext))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
        val download: GetPolls = retrofit.create(GetPolls::class.java)
        val auth = Prefs.getOauthToken(saveContext)
        // The result is the raw body; onResponse parses it by hand.
        call = download.getPollQuestions(courseId, id, auth)
        call?.enqueue(this)
    }


    /**
     * Reads answers from PollQuestionsHelper.allItems at call time, so they must be filled before
     * this runs; the reply goes through the same onResponse as the question list.
     */
    fun sendResults(courseId: Int, id: Int) {
        val gson = GsonBuilder().setLenient().create()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        val builder = RestUtil.getOkHttpClientBuilder()
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()

                // Request customization: add request headers
                val requestBuilder = original.newBuilder()
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(saveContext))
                    .method(original.method, original.body)

                val request = requestBuilder.build()
                return chain.proceed(request)
            }
        })
        builder.addInterceptor(logging)
        builder.build()
        val httpClient = builder.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(Prefs.getBaseUrl(saveContext))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()

        val request = arrayListOf<PollAnswersRequest>()
        val parser = JsonParser()
        for (data in PollQuestionsHelper.allItems) {
            // Answers stored as JSON text are sent as JSON, so "[1,2]" becomes an array and
            // {"a":1} an object. A number such as "5", plain text or unparseable text stays the
            // original string, and null or blank answers are sent as null.
            val answer: Any? = if (!data.answer.isNullOrBlank()) {
                try {
                    val element = parser.parse(data.answer)
                    when {
                        element.isJsonObject -> element.asJsonObject
                        element.isJsonArray -> element.asJsonArray
                        else -> data.answer
                    }
                } catch (e: Exception) {
                    data.answer
                }
            } else {
                null
            }
            // Each item must have a non-null id; a null id throws here before any request is sent.
            request.add(PollAnswersRequest(data.id!!, answer))
        }

        val download: GetPolls = retrofit.create(GetPolls::class.java)
        val auth = Prefs.getOauthToken(saveContext)
        call = download.sendResults(courseId, id, auth, PollRequest(request))
        call?.enqueue(this)
    }


    override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
        // A 2xx reply with no body goes to onResponseSuccessEmpty; a non-2xx reply goes to onError
        // with the error body text or the server_error string.
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val itemArray = ArrayList<TestQuestion>()
                val jObject: JSONArray
                try {
                    // Any body that is not a JSON array, such as an object or empty text, ends
                    // parsing with onResponseSuccessEmpty.
                    jObject = JSONArray(body.string())
                } catch (e: Exception) {
                    mCallback?.onResponseSuccessEmpty()
                    return
                }

                // An empty array "[]" skips the loop and still calls onResponsePollQuestions with
                // an empty list.
                for (i in 0 until jObject.length()) {
                    var obj: JSONObject
                    var test: TestQuestion
                    // If element i is not an object, the whole reply is abandoned as empty and the
                    // questions already parsed are discarded.
                    try {
                        obj = jObject.getJSONObject(i)
                        test = TestQuestion()
                    } catch (e: Exception) {
                        mCallback?.onResponseSuccessEmpty()
                        return
                    }
                    try {
                        // Gson decodes into a new TestQuestion; when it throws, test still holds
                        // the blank instance created above, and the manual fill below writes into
                        // it.
                        test = GsonBuilder().setLenient().create().fromJson(obj.toString(), TestQuestion::class.java)
                    } catch (e: Exception) {
                        try {
                            // editor_js, id and type are required here: getBoolean, getLong and
                            // getString throw when they are missing or of the wrong type, while
                            // the opt calls fall back to defaults.
                            test.setEditor_js(obj.getBoolean("editor_js"))
                            test.id = obj.getLong("id")
                            test.title = obj.optString("title")
                            test.setQuestion_type(obj.getString("type"))
                            test.position = obj.optInt("position", 0)
                            test.setAllowOwnAnswer(obj.optBoolean("allow_own_answer", false))
                            test.required = obj.optBoolean("required", false)

                            // Each attachment needs category, url and name strings, or getString
                            // throws and the remaining fields stay unset.
                            if (obj.has("attachments")) {
                                val attachments = obj.getJSONArray("attachments")
                                val listAttachments = RealmList<Attachment>()
                                for (a in 0 until attachments.length()) {
                                    val jA = attachments.getJSONObject(a)
                                    val attachment = Attachment()
                                    attachment.category = jA.getString("category")
                                    attachment.url = jA.getString("url")
                                    attachment.name = jA.getString("name")
                                    listAttachments.add(attachment)
                                }
                                test.attachments = listAttachments
                            }

                            // data is read either as a list of named items or as a range object;
                            // any other type leaves both unset.
                            if (obj.has("data")) {
                                val jA: Any? = obj.get("data")
                                if (jA is JSONArray) {
                                    val arrayData = jA
                                    val listData = RealmList<QuestionData>()
                                    for (b in 0 until arrayData.length()) {
                                        val jB = arrayData.getJSONObject(b)
                                        val questionData = QuestionData()
                                        questionData.name = jB.optString("name")
                                        questionData.key = jB.optString("key")
                                        questionData.side = jB.optString("side")
                                        listData.add(questionData)
                                    }
                                    test.data = listData
                                } else {
                                    val ob: Any? = obj.get("data")
                                    if (ob is JSONObject) {
                                        // min and max are read as integers and stored as floats,
                                        // with defaults of 0 and 1, so {"min":1,"max":5} gives 1.0
                                        // and 5.0, and 2.5 is cut to 2.
                                        test.minValue = ob.optInt("min", 0).toFloat()
                                        test.maxValue = ob.optInt("max", 1).toFloat()
                                    }
                                }
                            }

                        } catch (e2: Exception) {
                            try {
                                // A failure partway through the manual fill is only printed; the
                                // question is still added with whatever fields were set before it.
                                e2.printStackTrace()
                            } catch (e3: Exception) {
                                mCallback?.onResponseSuccessEmpty()
                                return
                            }

                        }

                    }

                    try {
                        // Applies after both parse paths; content must be a JSON object and is
                        // stored as its JSON text, and any error here is ignored so the question
                        // is still kept.
                        if (test.isEditor_js && obj.has("content")) {
                            test.content = obj.getJSONObject("content").toString()
                        }
                    } catch (e1: Exception) {
                    }

                    itemArray.add(test)
                }

                if (mCallback != null) {
                    mCallback?.onResponsePollQuestions(itemArray)
                }

            } else {
                if (mCallback != null) {
                    mCallback?.onResponseSuccessEmpty()
                }
            }
        } else if (mCallback != null) {
            mCallback?.onError(response.errorBody()?.string() ?: saveContext.getString(R.string.server_error))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        if (mCallback != null) {
            // Only an HttpException carries a server body; other failures, such as network errors,
            // report the generic server_error string.
            mCallback?.onError((t as? HttpException)?.response()?.errorBody()?.string() ?: saveContext.getString(R.string.server_error))
        }
    }

    /**
     * Clearing mCallback makes the null-safe calls above skip delivery for replies that arrive
     * afterwards.
     */
    override fun destroyCallback() {
        if (mCallback != null) {
            mCallback = null
        }
    }
}
