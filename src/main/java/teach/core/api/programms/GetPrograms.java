/*
 * Retrofit GET of a page of programs, parsed into a list of Program, with the access token,
 * filter, page number, page size and search text q as query parameters; Retrofit omits a null
 * filter or q from the URL.
 */
package teach.core.api.programms;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import teach.core.models.Program;

public interface GetPrograms {

    @GET("mobile/v2/programs/")
    Call<List<Program>> getPrograms(@Query("access_token") String access_token,
                                       @Query("filter") String filter,
                                       @Query("page") int page,
                                       @Query("per_page") int pageSize,
                                       @Query("q") String q);

}
