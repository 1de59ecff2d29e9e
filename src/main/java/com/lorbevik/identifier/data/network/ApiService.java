/*
 * Declares the Retrofit endpoints the app calls: two multipart image uploads and three GET
 * lookups. Each method takes a Continuation and returns Object, which is how a Kotlin suspend
 * function looks from Java, so the parsed response body reaches the caller when the coroutine
 * resumes.
 */
package com.lorbevik.identifier.data.network;

import com.lorbevik.identifier.data.model.CropStamp;
import com.lorbevik.identifier.data.model.DetectStamp;
import com.lorbevik.identifier.data.model.MostValuable;
import com.lorbevik.identifier.data.model.TemplatePrice;
import com.lorbevik.identifier.data.model.TemplateStamp;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ApiService
{
    @Multipart
    @POST
    Object detectStamp(@Url String url,
                       @Part MultipartBody.Part data,
                       Continuation<? super DetectStamp> continuation);

    @Multipart
    @POST("cropStamp")
    Object cropStamp(@Part MultipartBody.Part imageFile,
                     Continuation<? super CropStamp> continuation);

    @GET("mostValuableStamps")
    Object getMostValuable(Continuation<? super MostValuable> continuation);

    @GET("stampPrice/{stampId}")
    Object getStampPrice(@Path("stampId") int id,
                         Continuation<? super TemplatePrice> continuation);

    @GET("stamps/{stampId}")
    Object getStamps(@Path("stampId") int id,
                     Continuation<? super TemplateStamp> continuation);

}
