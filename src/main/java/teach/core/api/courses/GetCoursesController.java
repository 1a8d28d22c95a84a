/*
 * Fetches one of three course lists chosen by type, pages through it 100 items at a time, and
 * mirrors each page into the default Realm for the current account. start builds the Retrofit
 * client, reads the account's saved Filters to choose between a plain and a filtered request,
 * tells a MainActivity context whether filters are active, and enqueues with itself as callback.
 * onResponse clears stale rows on page 1, asks for the next page when the current one is full,
 * stores the page and hands it to ApiCallback after 100 ms. mType, mFilter and mPage carry the
 * request across pages.
 */
package teach.core.api.courses;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.IOException;
import java.util.ArrayList;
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
import teach.core.models.Competence;
import teach.core.models.CourseModel;
import teach.core.models.Filter;
import teach.core.models.Filters;
import teach.core.models.OfflineModel;
import teach.core.ui.activities.MainActivity;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

public class GetCoursesController extends BaseController<List<CourseModel>> {
    private ApiCallback mCallback;
    /**
     * mFilter, mPage and mType are saved by start so onResponse can request the next page with the
     * same arguments and putToRealm and cleanPrev can tag and select rows by type.
     */
    private String mFilter;
    private int mPage;
    private int mType;

    public GetCoursesController(ApiCallback mCallback, MainActivity ctx) {
        super(ctx);
        this.mCallback = mCallback;
    }


    public void start(String token, String filter, int page, int type) {
        this.mType = type;
        this.mFilter = filter;
        this.mPage = page;
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging
                = new HttpLoggingInterceptor();

        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(chain -> {
            Request original = chain.request();

            Request newRequest = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body())
                    .build();

            return chain.proceed(newRequest);
        });

        client.addInterceptor(logging);
        client.build();
        OkHttpClient okHttp = client.build();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttp)
                .build();

        // The account's Filters row is looked up by the X-Account-Id value; when none exists the
        // plain request is used.
        Realm filtersRealm = Realm.getDefaultInstance();
        Filters mFilters = filtersRealm
                .where(Filters.class)
                .equalTo("id", Prefs.getXAccountId(getSaveContext()))
                .findFirst();
        // Each branch uses the saved filters only when Prefs.getFiltersType matches that branch (0
        // here, 2 for DONE_COURSE, 1 otherwise) and at least one course type, program or
        // sub-competence is checked.
        if (type == Consts.MY_COURSE) {
            GetCourses getCoors = retrofit.create(GetCourses.class);
            if (Prefs.getFiltersType(getSaveContext()) == 0 && mFilters != null &&
                    (checkifHasFilters(mFilters.getCourse_types()) ||
                            checkifHasFilters(mFilters.getPrograms()) ||
                            checkifHasCompetences(mFilters.getCompetences()))) {
                if (getSaveContext() instanceof MainActivity) {
                    ((MainActivity) getSaveContext()).isFilterActive(true);
                }
                // Page size 100 here must match the size test in onResponse that triggers the next
                // page; order_by comes from getDoneCourseSort in all three branches.
                call = getCoors.getCoursesWithFilters(token, filter, page, 100,
                        filtersToMap(mFilters.getCourse_types(), "course_types[]"),
                        filtersToMap(mFilters.getPrograms(), "programs_ids[]"),
                        competenceToMap(mFilters.getCompetences()),
                        Prefs.getDoneCourseSort(getSaveContext()));
            } else {
                if (getSaveContext() instanceof MainActivity) {
                    ((MainActivity) getSaveContext()).isFilterActive(false);
                }
                // An empty q is sent, so no text search is applied.
                call = getCoors.getCourses(token, filter, page, 100, "");
            }
        } else if (type == Consts.DONE_COURSE) {
            GetCourses getCoors = retrofit.create(GetCourses.class);
            if (Prefs.getFiltersType(getSaveContext()) == 2 && mFilters != null &&
                    (checkifHasFilters(mFilters.getCourse_types()) ||
                            checkifHasFilters(mFilters.getPrograms()) ||
                            checkifHasCompetences(mFilters.getCompetences()))) {
                if (getSaveContext() instanceof MainActivity) {
                    ((MainActivity) getSaveContext()).isFilterActive(true);
                }
                call = getCoors.getCoursesWithFilters(token, filter, page, 100,
                        filtersToMap(mFilters.getCourse_types(), "course_types[]"),
                        filtersToMap(mFilters.getPrograms(), "programs_ids[]"),
                        competenceToMap(mFilters.getCompetences()),
                        Prefs.getDoneCourseSort(getSaveContext()));
            } else {
                if (getSaveContext() instanceof MainActivity) {
                    ((MainActivity) getSaveContext()).isFilterActive(false);
                }
                call = getCoors.getCourses(token, filter, page, 100, "");
            }
        } else {
            // Any type other than MY_COURSE and DONE_COURSE goes to the open-sessions endpoint in
            // GetAllCourses.
            GetAllCourses getCoors = retrofit.create(GetAllCourses.class);
            if (Prefs.getFiltersType(getSaveContext()) == 1 && mFilters != null &&
                    (checkifHasFilters(mFilters.getCourse_types()) ||
                            checkifHasFilters(mFilters.getPrograms()) ||
                            checkifHasCompetences(mFilters.getCompetences()))) {
                if (getSaveContext() instanceof MainActivity) {
                    ((MainActivity) getSaveContext()).isFilterActive(true);
                }
                call = getCoors.getCoursesWithFilters(token, filter, page, 100,
                        filtersToMap(mFilters.getCourse_types(), "course_types[]"),
                        filtersToMap(mFilters.getPrograms(), "programs_ids[]"),
                        competenceToMap(mFilters.getCompetences()),
                        Prefs.getDoneCourseSort(getSaveContext()));
            } else {
                if (getSaveContext() instanceof MainActivity) {
                    ((MainActivity) getSaveContext()).isFilterActive(false);
                }
                call = getCoors.getCourses(token, filter, page, 100, "");
            }
        }
        // The managed mFilters row is only valid while this instance is open, so every filter list
        // has already been copied into plain string lists above before it is closed.
        filtersRealm.close();
        call.enqueue(this);
    }

    /**
     * Returns true at the first checked entry; an empty list gives false.
     */
    private boolean checkifHasFilters(RealmList<Filter> filters) {
        for (Filter filter : filters) {
            if (filter.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only sub-competences count here; a top-level entry that is checked but has no checked child
     * does not enable the filtered request.
     */
    private boolean checkifHasCompetences(RealmList<Filter> filters) {
        for (Filter filter : filters) {
            if (filter.getSubCompetences() != null && filter.getSubCompetences().size() > 0)
                for (Competence competence : filter.getSubCompetences()) {
                    if (competence.isChecked()) {
                        return true;
                    }
                }
        }
        return false;
    }

    /**
     * Collects the ids of checked entries as strings, in list order: entries 3 (checked), 5
     * (unchecked) and 7 (checked) give ["3", "7"]. A null or empty list gives an empty list.
     */
    private List<String> filtersToMap(RealmList<Filter> filters, String tab) {
        if (filters == null || filters.size() < 1) return new ArrayList<>();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).isChecked()) {
                list.add(filters.get(i).getId() + "");
            }
        }
        return list;
    }

    /**
     * Flattens checked sub-competence ids across all entries into one list of strings; top-level
     * entries add no ids of their own.
     */
    private List<String> competenceToMap(RealmList<Filter> filters) {
        if (filters == null || filters.size() < 1) return new ArrayList<>();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).getSubCompetences() != null && filters.get(i).getSubCompetences().size() > 0) {
                RealmList<Competence> competences = filters.get(i).getSubCompetences();
                for (int i2 = 0; i2 < competences.size(); i2++) {
                    if (competences.get(i2).isChecked()) {
                        list.add(competences.get(i2).getId() + "");
                    }
                }
            }
        }
        return list;
    }

    /**
     * All models of the page are written in one transaction, and the Realm instance is closed in
     * finally even if the transaction throws.
     */
    private void putToRealm(List<CourseModel> response) {
        Realm db = Realm.getDefaultInstance();
        try {
        db.executeTransaction(realm -> {
            String id = Prefs.getXAccountId(getSaveContext());
            for (CourseModel model : response) {
                // For MY_COURSE, courses with a non-zero expire date earlier than the current time
                // in seconds are not stored: an expire date of 1000 with the clock at 2000 is
                // skipped, while 0 means no expiry.
                if (mType == Consts.MY_COURSE && model.getExpireDate() != 0 && model.getExpireDate() < (System.currentTimeMillis() / 1000)) {
                    continue;
                }
                model.setAccountId(id);
                model.setType(mType);
                // A course that has a stored OfflineModel keeps it attached, so cleanPrev, which
                // only deletes rows without one, leaves it in place; if the server copy has a
                // later updated_at than the stored row, the offline copy is marked as updatable.
                OfflineModel offlineModel = realm
                        .where(OfflineModel.class)
                        .equalTo("courseId", model.getId())
                        .findFirst();
                if (offlineModel != null) {
                    CourseModel cModel = realm
                            .where(CourseModel.class)
                            .equalTo("id", model.getId())
                            .findFirst();
                    if (cModel != null) {
                        if (model.getUpdated_at() > cModel.getUpdated_at()) {
                            offlineModel.setCanUpdate(true);
                        }
                    }
                    model.setOfflineModel(offlineModel);
                }
                // hasDeadline is only set to true here, never reset, so a course whose deadline is
                // 0 keeps whatever value the model carried.
                if (model.getDeadline() > 0) {
                    model.setHasDeadline(true);
                }
                Log.d("open", model.toString());
                // A lowercase copy of the name is stored for case-insensitive local search.
                model.setSearchName(model.getName().toLowerCase());
                realm.copyToRealmOrUpdate(model);
            }
        });
        } finally {
            db.close();
        }
    }

    /**
     * Deletes this account's rows of the current type that have no offline copy; any exception is
     * swallowed, so a failed cleanup still lets the new page be stored.
     */
    private void cleanPrev() {
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction(realm -> {
                String id = Prefs.getXAccountId(getSaveContext());

                realm.where(CourseModel.class)
                        .equalTo("accountId", id)
                        .and()
                        .equalTo("type", mType)
                        .and()
                        .isNull("offlineModel")
                        .findAll()
                        .deleteAllFromRealm();
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<List<CourseModel>> call, Response<List<CourseModel>> response) {
        if (response.isSuccessful()) {
            Log.d("GetCoursesController", response.code() + "  " + response.body().toString());
            // Old rows are cleared only on the first page, so later pages add to the rows stored
            // by earlier ones.
            if (mPage == 1) {
                cleanPrev();
            }
            List<CourseModel> responseView = response.body();
            // A full page of 100 suggests more data, so the next page is requested with a fresh
            // token from Prefs before this page is stored; a page of exactly 100 followed by an
            // empty page ends the loop.
            if (responseView.size() == 100) {
                mPage++;
                start(Prefs.getOauthToken(getSaveContext()), mFilter, mPage, mType);
            }
            putToRealm(response.body());
            // Each page is delivered separately after 100 ms; the null check covers a destroy that
            // happens during that delay.
            new Handler().postDelayed(() -> {
                if (mCallback != null) {
                    mCallback.onResponse(responseView);
                }
            }, 100);
        } else {
            // The generic server_error text is the fallback; a MainActivity context lets
            // ErrorHandler replace it with text parsed from the error body and decide from the
            // code whether it handled the error itself.
            String error = getString(R.string.server_error);
            boolean handled = false;
            if (getSaveContext() instanceof MainActivity) {
                ErrorHandler handler = new ErrorHandler(((MainActivity) getSaveContext()));
                try {
                    // If reading or parsing the error body throws, the fallback text is kept and
                    // the error counts as not handled.
                    error = handler.getErrorText(response.errorBody().string());
                    handled = handler.handleError(response.code());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The callback is only told about errors that ErrorHandler did not handle.
            if (!handled && mCallback != null) {
                mCallback.onError(response.code(), error);
            }
        }
    }

    @Override
    public void onFailure(Call<List<CourseModel>> call, Throwable t) {
        Log.d("GetCoursesController", t.toString());
        if (mCallback != null) {
            // IOException failures are reported as 888 and all other failures as -1, both with an
            // empty message.
            mCallback.onError(t instanceof IOException ? 888 : -1, "");
        }
    }


    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    public interface ApiCallback {
        void onResponse(List<CourseModel> response);

        void onError(int code, String error);
    }
}
