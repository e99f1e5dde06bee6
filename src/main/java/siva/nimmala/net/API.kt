/*
 * Retrofit calls that fetch a string or a list of strings from a full URL passed on each call, as
 * Call objects or suspending Responses.
 */
package siva.nimmala.net

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface API {
    @GET
    fun getStringArrayList(@Url url: String?): Call<ArrayList<String>>

    @GET
    fun getString(@Url url: String?): Call<String>


    @GET
    suspend fun string(@Url endPoint: String?): Response<String>

    @GET
    suspend fun list(@Url endPoint: String?): Response<List<String>>
}
