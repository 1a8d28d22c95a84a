/*
 * Fetches the program list from the server one page at a time and mirrors it into the local Realm
 * store for the current account and program type. start() builds a Retrofit client whose
 * interceptor adds form, token-type and account headers, then enqueues a request for up to 100
 * programs, with this controller as the callback. Before the first page is stored, earlier rows
 * that were not downloaded are cleared. A full page of 100 makes onResponse call start() again for
 * the next page. mPage, mFilter and mType carry this paging state between calls, and the callback
 * hears about every stored page or error.
 */
package teach.core.api.programms;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.R;
import teach.core.api.BaseController;
import teach.core.api.errors.ErrorHandler;
import teach.core.models.OfflineProgramModel;
import teach.core.models.Program;
import teach.core.ui.activities.MainActivity;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;
import teach.core.utils.RestUtil;

public class GetProgramsController extends BaseController<List<Program>> {

    /**
     * Told once per stored page or failure; destroyCallback() can null it, so every use checks for
     * null first.
     */
    private ApiCallback mCallback;
    private String mFilter;
    /**
     * mPage is the page last requested, starting at 1, and onResponse advances it; mType tags
     * stored rows and chooses which rows cleanPrev() deletes.
     */
    private int mPage, mType;

    public interface ApiCallback {
        void onResponse();

        void onError(int code, String error);
    }

    public GetProgramsController(ApiCallback callback, MainActivity ctx) {
        super(ctx);
        mCallback = callback;
    }

    /**
     * The arguments are kept so onResponse can clear on page 1 and request the next page with the
     * same filter and type.
     */
    public void start(String token, String filter, int page, int type) {
        mType = type;
        mFilter = filter;
        mPage = page;
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor in the chain but makes it log nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            Request original = chain.request();

            // The account id is read each time a request passes through the chain, so it reflects
            // the value saved at that moment.
            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body());

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        builder.addInterceptor(loggingInterceptor);
        builder.build();

        OkHttpClient httpClient = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();

        GetPrograms api = retrofit.create(GetPrograms.class);
        // The page size of 100 matches the number onResponse compares against to decide whether
        // more pages remain.
        call = api.getPrograms(token, filter, page, 100, "");
        call.enqueue(this);
    }

    private void putToRealm(List<Program> programs) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            String accountId = Prefs.getXAccountId(getSaveContext());
            for (Program program : programs) {
                // For MY_PROGRAM, a program whose finished_at (in seconds) is set and already past
                // is skipped; e.g. with now at 1,700,000 s, finished_at 1,699,000 is dropped while
                // 0 or 1,800,000 are kept. Other types keep every program.
                if (mType != Consts.MY_PROGRAM || program.getFinished_at() == 0 || program.getFinished_at() >= (System.currentTimeMillis() / 1000)) {
                    program.setAccountId(accountId);
                    program.setType(mType);
                    // A downloaded program keeps its offline link, and is flagged as updatable
                    // when the server's updated_at is newer than the stored row's.
                    OfflineProgramModel offlineProgramModel = realm1.where(OfflineProgramModel.class).equalTo("programId", program.getId()).findFirst();
                    if (offlineProgramModel != null) {
                        Program dbProgram = realm1.where(Program.class).equalTo("id", program.getId()).findFirst();
                        if (dbProgram != null && program.getUpdated_at() > dbProgram.getUpdated_at()) {
                            offlineProgramModel.setCanUpdate(true);
                        }
                        program.setOfflineModel(offlineProgramModel);
                    }
                    // Lower-cased copy of the name for case-insensitive search; a null name would
                    // throw here.
                    program.setSearchName(program.getName().toLowerCase());
                    // Inserts or replaces by primary key, so fetching the same program again
                    // overwrites its row.
                    realm1.copyToRealmOrUpdate(program);
                }
            }
        });
        realm.close();

    }

    /**
     * Deletes this account's stored programs of the current type that have no offline download, so
     * a fresh first page replaces the list while downloaded programs stay.
     */
    private void cleanPrev() {
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction cannot run inside a transaction already open on this thread, so an
        // open one is used directly.
        if (realm.isInTransaction()) {
            String accountId = Prefs.getXAccountId(getSaveContext());
            realm.where(Program.class).equalTo("accountId", accountId).and().equalTo("type", mType).and().isNull("offlineModel").findAll().deleteAllFromRealm();
        } else {
            realm.executeTransaction(realm1 -> {
                String accountId = Prefs.getXAccountId(getSaveContext());
                realm1.where(Program.class).equalTo("accountId", accountId).and().equalTo("type", mType).and().isNull("offlineModel").findAll().deleteAllFromRealm();
            });
        }
        realm.close();
    }


    @Override
    public void onResponse(Call<List<Program>> call, Response<List<Program>> response) {
        if (response.isSuccessful()) {
            Log.d(GetProgramsController.class.getSimpleName(), response.code() + "  " + response.body().toString());
            // Only the first page clears old rows; later pages add to what earlier pages stored.
            if (mPage == 1) {
                cleanPrev();
            }

            List<Program> programs = response.body();

            // A full page means more may follow: e.g. 100 items on page 1 requests page 2, and 37
            // on page 2 ends paging. The next request is enqueued before this page is written,
            // using a freshly read token.
            if (programs.size() == 100) {
                mPage += 1;
                start(Prefs.getOauthToken(getSaveContext()), mFilter, mPage, mType);
            }

            putToRealm(programs);

            // Posted 100 ms later through a Handler on the calling thread's Looper; the callback
            // runs once per page, not once per whole listing.
            new Handler().postDelayed(() -> {
                if (mCallback != null) {
                    mCallback.onResponse();
                }
            }, 100);


        } else {
            String error = getString(R.string.server_error);
            // Stays false unless the ErrorHandler reports it dealt with the code; the default
            // server_error text is kept if reading the error body throws.
            boolean isHandled = false;
            if (getSaveContext() instanceof Activity) {
                ErrorHandler handler = new ErrorHandler((Activity) getSaveContext());
                try {
                    error = handler.getErrorText(response.errorBody().string());
                    isHandled = handler.handleError(response.code());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The callback only hears of errors that the ErrorHandler did not handle.
            if (!isHandled) {
                if (mCallback != null) {
                    mCallback.onError(response.code(), error);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<Program>> call, Throwable t) {
        Log.d(GetProgramsController.class.getSimpleName(), t.toString());
        if (mCallback != null) {
            // A code of -1 with empty text marks a transport failure, where no HTTP response
            // arrived.
            mCallback.onError(-1, "");
        }
    }

    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

}
