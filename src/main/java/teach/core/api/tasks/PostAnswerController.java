/*
 * Submits an answer to a course task as a multipart upload. The access token and answer text go as
 * form parts, and each local file path becomes an attachment part whose MIME type is guessed from
 * the file. start builds a fresh client and Retrofit service per call and enqueues the request
 * with this object as the callback. On success, the plain files in the app cache directory are
 * deleted before the callback gets the returned Answer. On failure, the callback gets a message
 * string.
 */
package teach.core.api.tasks;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.R;
import teach.core.api.BaseController;
import teach.core.api.errors.ErrorHandler;
import teach.core.models.Answer;
import teach.core.utils.Prefs;

public class PostAnswerController extends BaseController<Answer> {

    /**
     * Errors carry a message: server error text when it can be read, otherwise the transport
     * error's message.
     */
    public interface ApiCallback {
        void onResponse(Answer answer);

        void onAnswerError(String message);
    }

    private ApiCallback mCallback;

    public PostAnswerController(ApiCallback callback, Activity activity) {
        super(activity);
        mCallback = callback;
    }

    /**
     * files holds local file paths and must not be null. An empty list sends only the token and
     * text.
     */
    public void start(String accessToken, int courseId, int payload, String answerText, List<String> files) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // The access token travels in the request body, so bodies must not be logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClientInspection = new OkHttpClient.Builder();
        System.gc();
        httpClientInspection.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        httpClientInspection.addInterceptor(loggingInterceptor);
        httpClientInspection.build();
        OkHttpClient client = httpClientInspection.build();

        PostAnswer service = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build().create(PostAnswer.class);

        List<MultipartBody.Part> parts = new ArrayList<>();

        if (!files.isEmpty()) {
            for (String f : files
                    ) {
                parts.add(prepareFilePart(f));
            }
        }

        // Arguments follow the PostAnswer signature: path ids first, then token, text and the
        // attachment list.
        call = service.postAnswer(courseId, payload, createPartFromString(accessToken), createPartFromString(answerText), parts);
        call.enqueue(this);
    }

    /**
     * @return RequestBody instance
     */
    private RequestBody createPartFromString(String descriptionString) {
        // Wraps a plain string as a multipart/form-data body so it is sent as an ordinary form
        // field.
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }

    /**
     * @return MultipartBody.Part
     */
    private MultipartBody.Part prepareFilePart(String fileUri) {
        // The path is treated as a file on disk. Uri.fromFile turns it into a file-scheme URI for
        // the MIME lookup, and the file is read when the request body is written.
        File file = new File(fileUri);

        String type = getMimeType(Uri.fromFile(file));
        // When no type can be determined, the wildcard type is sent so the part still has a
        // content type.
        if (type == null) {
            type = "*/*";
        }
        Log.d("PostAnswerController", "mimeType " + type + " file " + file.getName() + " " + Uri.fromFile(file));

        {
            // Create RequestBody instance from file ex:  file/*
            RequestBody fileBody = RequestBody.create(MediaType.parse(type), file);
            // MultipartBody.Part is used to send also the actual file name
            return MultipartBody.Part.createFormData("attachments[][file]", file.getName(), fileBody);
        }
    }

    /**
     * Content URIs ask the content resolver for the type. Any other URI is looked up by its
     * lower-cased file extension, e.g. photo.JPG gives jpg and then image/jpeg. Returns null when
     * the lookup knows no type.
     */
    private String getMimeType(Uri uri) {
        String mimeType = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = getSaveContext().getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
                    .toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Deletes only plain files directly inside dir. Subdirectories and their contents are left in
     * place, and a null or non-directory argument does nothing.
     */
    public static void deleteDir(File dir) {
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                if (children != null) {
                    for (String aChildren : children) {
                        File child = new File(dir, aChildren);
                        if (child.isFile()) child.delete();
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(Call<Answer> call, Response<Answer> response) {
        if (response.isSuccessful()) {
            Log.d("PostAnswerController", response.code() + "  " + response.body().toString());
            // Runs before the callback, so the cache directory's top-level files are already gone
            // when the caller receives the Answer.
            deleteDir(getSaveContext().getCacheDir());
            if (mCallback != null)
                mCallback.onResponse(response.body());
        } else {
            // Starts from the generic server error string. It is replaced by ErrorHandler's text
            // only when the context is an Activity and the error body can be read; any exception
            // keeps the generic message.
            String errorMsg = getString(R.string.server_error);
            if (getSaveContext() instanceof Activity) {
                ErrorHandler errorHandler = new ErrorHandler((Activity) getSaveContext());
                try {
                    errorMsg = errorHandler.getErrorText(response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mCallback != null) {
                mCallback.onAnswerError(errorMsg);
            }
        }
    }

    @Override
    public void onFailure(Call<Answer> call, Throwable t) {
        // t.getMessage() may be null, so the callback must accept a null message.
        if (mCallback != null)
            mCallback.onAnswerError(t.getMessage());
    }

    @Override
    protected void destroyCallback() {
        // After this runs, every handler finds mCallback null and drops the result.
        if (mCallback != null) {
            mCallback = null;
        }
    }
}
