package com.garlavio.smartguitar.net;

import nz.Call;

import oy.ResponseBody;

import pz.GET;
import pz.Streaming;
import pz.Url;

/**
 * Streams the body so large firmware files aren't buffered in memory. The url is absolute.
 */
public interface DownloadNetService {
    @GET
    @Streaming
    Call<ResponseBody> downloadFirmwareFile(@Url String url);
}
