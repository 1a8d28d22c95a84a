/*
 * Retrofit declaration of the documents list request, which sends the OAuth token as a query
 * parameter.
 */
package teach.core.api.documents

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import teach.core.models.Document

interface GetDocuments {

    @GET(GET_DOCS)
    fun getDocuments(
        @Query(ACCESS_TOKEN) accessToken: String
    ): Call<ArrayList<Document>>
}
