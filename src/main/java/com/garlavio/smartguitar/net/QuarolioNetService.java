/*
 * Retrofit suspend endpoints that fetch the latest firmware version for an SKU from
 * firmwareVersion/last. firmwareVersion2 calls the same path with an extra queryVersion query
 * parameter.
 */
package com.garlavio.smartguitar.net;

import com.garlavio.smartguitar.data.FirmwareVersionResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface QuarolioNetService {
    @GET("firmwareVersion/last")
    Object firmwareVersion(@Query("sku") String sku, Continuation<? super FirmwareVersionResult> continuation);

    @GET("firmwareVersion/last")
    Object firmwareVersion2(@Query("sku") String sku, @Query("queryVersion") String queryVersion, Continuation<? super FirmwareVersionResult> continuation);
}
