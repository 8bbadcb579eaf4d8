package app.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.garlavio.data.GetAwsS3UploadUrlResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import cloud.zallario.CloudUploader;
import cloud.zallario.UploadListener;
import cloud.zallario.UploadParam;

/**
 * Uploads a file to the pre-signed address that NetService.getAwsS3UploadUrl answers: the signed
 * URL, method and headers go to {@link CloudUploader}; on success the listener gets the file's
 * public address (httpUrl, else s3Url).
 */
public final class S3Uploader {
    public static final S3Uploader INSTANCE = new S3Uploader();

    private S3Uploader() {
    }

    private static UploadParam param(String filePath, GetAwsS3UploadUrlResult.Data data, UploadListener listener) {
        HashMap<String, List<String>> headers = new HashMap<>();
        List<GetAwsS3UploadUrlResult.Header> signed = data.getSignedHeaderList();
        if (signed != null) {
            for (GetAwsS3UploadUrlResult.Header header : signed) {
                if (header.getHeaderKey() != null) {
                    List<String> values = header.getHeaderValues();
                    headers.put(header.getHeaderKey(), values != null ? values : new ArrayList<>());
                }
            }
        }
        String method = TextUtils.isEmpty(data.getSignedMethod()) ? "PUT" : data.getSignedMethod();
        String fileUrl = !TextUtils.isEmpty(data.getHttpUrl()) ? data.getHttpUrl() : data.getS3Url();
        return new UploadParam(UUID.randomUUID().toString(), filePath, fileUrl, data.getSignedUploadUrl(), method, headers, listener);
    }

    /** Uploads the file at filePath. */
    public static void uploadFromPath(String filePath, GetAwsS3UploadUrlResult.Data data, UploadListener listener) {
        CloudUploader.instance.enqueueFile(param(filePath, data, listener));
    }

    public static void upload(String filePath, GetAwsS3UploadUrlResult.Data data, UploadListener listener) {
        uploadFromPath(filePath, data, listener);
    }

    /** Uploads a file given by path or by content Uri string. */
    public static void uploadFromUri(Context context, String pathOrUri, GetAwsS3UploadUrlResult.Data data, UploadListener listener) {
        if (new File(pathOrUri).isFile()) {
            uploadFromPath(pathOrUri, data, listener);
            return;
        }
        UploadParam param = param(pathOrUri, data, listener);
        param.setFileUri(Uri.parse(pathOrUri));
        CloudUploader.instance.enqueueUri(context, param);
    }
}
