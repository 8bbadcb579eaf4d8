/*
 * Holds everything one upload needs: the tag that keys it in CloudUploader's uploads map, the
 * local path or content Uri, the request URL, method and headers, the listener, and the URL passed
 * to onSuccess. CloudUploader reads these through the getters when enqueuing and again at each
 * notification, so changing a public field after enqueue affects later callbacks.
 */
package cloud.zallario;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

// 上传文件入参
public final class UploadParam {

    /**
     * Key in CloudUploader.uploads; the listener also receives this value, read again at each
     * notification.
     */
    public String fileTag;
    public String filePath;
    /**
     * Never sent or checked; it is passed unchanged to onSuccess after a 200 response.
     */
    public final String fileUrlIfSuccessful;
    public String httpUrl;
    public String httpMethod;
    /**
     * Only the first value of each list is sent.
     */
    public HashMap<String, List<String>> httpHeaders;
    /**
     * May be null; the callbacks are then skipped, but the entry is still removed on success or
     * failure.
     */
    public UploadListener listener;
    /**
     * Left null by the constructor; set it before calling CloudUploader.enqueueUri.
     */
    public Uri fileUri;

    public UploadParam(String fileTag, String filePath, String fileUrlIfSuccessful, String httpUrl, String httpMethod, HashMap<String, List<String>> httpHeaders, UploadListener listener) {
        this.fileTag = fileTag;
        this.filePath = filePath;
        this.fileUrlIfSuccessful = fileUrlIfSuccessful;
        this.httpUrl = httpUrl;
        this.httpMethod = httpMethod;
        this.httpHeaders = httpHeaders;
        this.listener = listener;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileTag() {
        return fileTag;
    }

    public String getFileUrlIfSuccessful() {
        return fileUrlIfSuccessful;
    }

    public HashMap<String, List<String>> getHttpHeaders() {
        return httpHeaders;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadParam)) {
            return false;
        }
        UploadParam other = (UploadParam) o;
        // Compares every field except fileUri, and null values are allowed.
        return Objects.equals(fileTag, other.fileTag)
                && Objects.equals(filePath, other.filePath)
                && Objects.equals(fileUrlIfSuccessful, other.fileUrlIfSuccessful)
                && Objects.equals(httpUrl, other.httpUrl)
                && Objects.equals(httpMethod, other.httpMethod)
                && Objects.equals(httpHeaders, other.httpHeaders)
                && Objects.equals(listener, other.listener);
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public UploadListener getListener() {
        return listener;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier 31, and each of the three null-checked
        // fields adds 0 when it is null.
        int result = fileTag.hashCode();
        result = result * 31 + filePath.hashCode();
        result = result * 31 + (fileUrlIfSuccessful == null ? 0 : fileUrlIfSuccessful.hashCode());
        result = result * 31 + httpUrl.hashCode();
        result = result * 31 + httpMethod.hashCode();
        result = result * 31 + (httpHeaders == null ? 0 : httpHeaders.hashCode());
        result = result * 31 + (listener == null ? 0 : listener.hashCode());
        return result;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    @Override
    public String toString() {
        return "UploadParam(fileTag=" + fileTag + ", filePath=" + filePath + ", fileUrlIfSuccessful=" + fileUrlIfSuccessful
                + ", httpUrl=" + httpUrl + ", httpMethod=" + httpMethod + ", httpHeaders=" + httpHeaders
                + ", listener=" + listener + ")";
    }
}
