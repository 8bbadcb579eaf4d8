/*
 * Retrofit endpoint that fetches a firmware file from the given URL. @Streaming leaves the body to
 * be read as a stream rather than loaded whole into memory.
 */
package com.garlavio.smartguitar.net;

import retrofit2.Call;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadNetService {
    @GET
    @Streaming
    Call<ResponseBody> downloadFirmwareFile(@Url String url);
}
