/*
 * Uploads a local file or a content Uri as the raw body of one HTTP request, and reports failure,
 * progress per chunk and success to the listener stored for each upload. The enqueue methods first
 * record the UploadParam in the shared uploads map under its fileTag. They then hand a task to
 * TaskManager together with a reject listener. The task streams the bytes, reads the status code
 * and calls the notify methods, which look the listener up by fileTag, so an upload reaches its
 * listener only while its entry is in the map. Success or failure removes that entry, and the
 * logger and the map are static and shared by every upload.
 */
package cloud.zallario;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import task.TaskManager;

@SuppressWarnings({"IfCanBeSwitch", "WeakerAccess", "SpellCheckingInspection", "ResultOfMethodCallIgnored"})
public final class CloudUploader {

    // Single shared object; the static upload methods and both reject listeners call the notify
    // methods through it.
    public static final CloudUploader instance = new CloudUploader();

    // Optional and may stay null, since every log call checks for null first. It is static, so
    // setLogger on any instance changes it for all uploads.
    public static UploadLogger logger;
    // Holds pending uploads keyed by fileTag in insertion order, wrapped so single calls are
    // synchronized, because both enqueue callers and the submitted tasks use it. A second upload
    // with the same tag replaces the first entry, so both uploads then report to the newer
    // listener and whichever ends first removes the entry.
    public static final Map<String, UploadParam> uploads = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * 设置日志打印器，可选
     *
     * @param log 日志打印器
     */
    public void setLogger(UploadLogger log) {
        logger = log;
    }

    /**
     * 文件上传入队
     * @param param 入参
     */
    public void enqueueFile(UploadParam param) {
        // The entry must exist before the task is submitted, because a rejection or an early
        // failure looks the listener up by tag.
        uploads.put(param.getFileTag(), param);
        submitFileTask(
                param.getFilePath(), param.getFileTag(), param.getHttpUrl(), param.getHttpMethod(), param.getHttpHeaders()
        );
    }

    /**
     * uri上传
     * @param context 上下文
     * @param param 入参
     */
    public void enqueueUri(Context context, UploadParam param) {
        uploads.put(param.getFileTag(), param);
        Uri fileUri = param.getFileUri();
        // The constructor never sets fileUri, so setFileUri must be called before this or a
        // NullPointerException is thrown here.
        Objects.requireNonNull(fileUri);
        submitUriTask(
                fileUri, param.getFileTag(), param.getHttpUrl(), param.getHttpMethod(), param.getHttpHeaders(), context
        );
    }

    public void submitUriTask(Uri fileUri, String fileTag, String httpUrl, String httpMethod, HashMap<String, List<String>> httpHeaders, Context context) {
        RejectFromUriTask reject = new RejectFromUriTask();
        // RejectFromUriTask reports a failure for the tag it is given if TaskManager rejects the
        // task.
        TaskManager.INSTANCE.submit(fileTag, () -> uploadUri(httpUrl, fileTag, context, fileUri, httpMethod, httpHeaders), reject);
    }

    public void submitFileTask(String filePath, String fileTag, String httpUrl, String httpMethod, HashMap<String, List<String>> httpHeaders) {
        RejectFromFileTask reject = new RejectFromFileTask();
        TaskManager.INSTANCE.submit(fileTag, () -> uploadFile(filePath, fileTag, httpUrl, httpMethod, httpHeaders), reject);
    }

    // Runs inside the submitted task. Expected problems such as a missing file, a failed
    // openConnection or a transfer error are reported through notifyFailure and the method returns
    // normally; anything else thrown is reported and then rethrown.
    public static void uploadFile(String filePath, String fileTag, String httpUrl, String httpMethod, HashMap<String, List<String>> httpHeaders) {
        try {
            File file = new File(filePath);
            // A missing file fails without throwing, so the task ends normally.
            if (!file.exists()) {
                instance.notifyFailure(fileTag, "file not exists");
                return;
            }

            // A malformed URL throws here and reaches the outer catch, which reports it and
            // rethrows.
            URL url = new URL(httpUrl);

            URLConnection connection = null;
            try {
                connection = url.openConnection();
            } catch (Throwable e) {
                instance.notifyFailure(fileTag, "openConnection " + e.getMessage());
                return;
            }
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            // Only HTTP(S) connections send a body; for any other scheme the upload fails with a
            // message and connect is never called.
            if (connection instanceof HttpURLConnection) {
                HttpURLConnection conn = (HttpURLConnection) connection;
                // Streams the body under a declared Content-Length instead of buffering it. This
                // and the method must be set before connect(), and the bytes written must equal
                // file.length(), so a file that grows during the upload makes the write fail and
                // takes the transmitting-file failure path.
                conn.setFixedLengthStreamingMode(file.length());
                conn.setRequestMethod(httpMethod);

                // Only the first value of each header list is sent, and null or empty lists are
                // skipped. Headers have to be set before connect() below.
                if (httpHeaders != null && httpHeaders.keySet() != null) {
                    Set<String> keySet = httpHeaders.keySet();
                    for (String key : keySet) {
                        List<String> values = httpHeaders.get(key);
                        if (values != null && !values.isEmpty()) {
                            connection.setRequestProperty(key, String.valueOf(values.get(0)));
                        }
                    }
                }
                connection.connect();

                try {
                    BufferedOutputStream bos = new BufferedOutputStream(((HttpURLConnection) connection).getOutputStream());
                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
                    // Progress is reported after every read, so a 10240-byte file read 1024 bytes
                    // at a time gives ten calls, at 10, 20 and so on up to 100 percent.
                    byte[] buff = new byte[1024];
                    int len;
                    long total = file.length(), has = 0;
                    while ((len = bis.read(buff)) > 0) {
                        bos.write(buff, 0, len);
                        has += len;
                        // progress
                        instance.notifyProgress(fileTag, has, total);
                    }
                    // Flushing and closing finish the fixed-length body before the response is
                    // read.
                    bos.flush();
                    bos.close();
                    bis.close();
                } catch (Throwable e) {
                    instance.notifyFailure(fileTag, "transmitting file " + e.getMessage());
                    return;
                }

                // Blocks until the server replies; an IOException here goes to the outer catch and
                // is rethrown.
                int code = conn.getResponseCode();
                Log.d("CloudStorage", "------code " + code + ", msg " + conn.getResponseMessage());
                // Only exactly 200 counts as success, so 201 or 204 takes the failure path. The
                // response body is never read, and the URL given to onSuccess comes from the
                // UploadParam, not from the server.
                if (code == HttpURLConnection.HTTP_OK) {
                    // success
                    instance.notifySuccess(fileTag);
                } else {
                    // failure
                    String msg = "will parse error";
                    instance.notifyFailure(fileTag, msg);
                }

                // Errors from disconnect are ignored because the outcome has already been
                // reported.
                try {
                    ((HttpURLConnection) connection).disconnect();
                } catch (Throwable e) {
                    // ignored
                }
            } else {
                instance.notifyFailure(fileTag, "is not HttpURLConnection");
            }
        } catch (Throwable thrown) {
            // Reports the error under the tag first, then rethrows it unchanged so the task itself
            // ends with it.
            instance.notifyFailure(fileTag, "upload " + thrown.getMessage());
            throw sneakyThrow(thrown);
        }
    }

    // Same flow as uploadFile, but the body comes from a ContentResolver stream and its length
    // from the Uri's file descriptor. There is no existence check; a Uri that cannot be opened
    // throws FileNotFoundException into the outer catch.
    public static void uploadUri(String httpUrl, String fileTag, Context context, Uri uri, String httpMethod, HashMap<String, List<String>> httpHeaders) {
        try {
            URL url = new URL(httpUrl);

            URLConnection connection = null;
            try {
                connection = url.openConnection();
            } catch (Throwable e) {
                instance.notifyFailure(fileTag, "openConnection " + e.getMessage());
                return;
            }
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            long length = 0;
            // The descriptor is opened only to read the size and is closed at once; the data
            // itself is read through a separate input stream below.
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                // This size is both the declared Content-Length and the progress denominator, so
                // the stream must deliver exactly this many bytes.
                length = parcelFileDescriptor.getStatSize();
            }
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }

            if (connection instanceof HttpURLConnection) {
                HttpURLConnection conn = (HttpURLConnection) connection;
                conn.setFixedLengthStreamingMode(length);
                conn.setRequestMethod(httpMethod);

                if (httpHeaders != null && httpHeaders.keySet() != null) {
                    Set<String> keySet = httpHeaders.keySet();
                    for (String key : keySet) {
                        List<String> values = httpHeaders.get(key);
                        if (values != null && !values.isEmpty()) {
                            connection.setRequestProperty(key, String.valueOf(values.get(0)));
                        }
                    }
                }
                connection.connect();

                try {
                    BufferedOutputStream bos = new BufferedOutputStream(((HttpURLConnection) connection).getOutputStream());
                    BufferedInputStream bis = new BufferedInputStream(context.getContentResolver().openInputStream(uri));
                    byte[] buff = new byte[1024];
                    int len;
                    long total = length, has = 0; // 分母可能为0
                    while ((len = bis.read(buff)) > 0) {
                        bos.write(buff, 0, len);
                        has += len;
                        // progress
                        instance.notifyProgress(fileTag, has, total);
                    }
                    bos.flush();
                    bos.close();
                    bis.close();
                } catch (Throwable e) {
                    instance.notifyFailure(fileTag, "transmitting file " + e.getMessage());
                    return;
                }

                int code = conn.getResponseCode();
                Log.d("CloudStorage", "------code " + code + ", msg " + conn.getResponseMessage());
                // As in uploadFile, only status 200 leads to notifySuccess.
                if (code == HttpURLConnection.HTTP_OK) {
                    // success
                    instance.notifySuccess(fileTag);
                } else {
                    // failure
                    String msg = "will parse error";
                    instance.notifyFailure(fileTag, msg);
                }

                try {
                    ((HttpURLConnection) connection).disconnect();
                } catch (Throwable e) {
                    // ignored
                }
            } else {
                instance.notifyFailure(fileTag, "is not HttpURLConnection");
            }
        } catch (Throwable thrown) {
            instance.notifyFailure(fileTag, "upload " + thrown.getMessage());
            throw sneakyThrow(thrown);
        }
    }

    // Logs the message, then passes it to the listener and drops the entry. A tag that is no
    // longer in the map, for example one that has already finished, is only logged, so a second
    // failure for it reaches no listener.
    public void notifyFailure(String fileTag, String msg) {
        if (logger != null)
            logger.e(msg, null);

        UploadParam param = uploads.get(fileTag);
        if (param != null) {
            UploadListener listener = param.getListener();
            if (listener != null) {
                listener.onFailure(param.getFileTag(), param.getFilePath(), msg);
            }
            // Removing the entry after the callback ends tracking, so later progress or success
            // calls for this tag find nothing.
            uploads.remove(fileTag);
        }
    }

    public void notifyProgress(String fileTag, long has, long total) {
        // Integer percent of has*100 by total: 512 of 2048 bytes gives 25. A value outside 0 to
        // 100, such as 150 when more bytes arrive than the announced total, is logged as an error
        // and not passed on.
        int progress = (int) (has * 100 / total);
        if (logger != null)
            logger.d("progress " + progress + "/100");
        if (progress >= 0 && progress <= 100) {
            // Progress leaves the entry in place; only success or failure removes it.
            UploadParam param = uploads.get(fileTag);
            if (param != null) {
                UploadListener listener = param.getListener();
                if (listener != null) {
                    listener.onProgress(param.getFileTag(), param.getFilePath(), progress);
                }
            }
        } else {
            if (logger != null)
                logger.e("progress error " + progress, null);
        }
    }

    // Passes the preset fileUrlIfSuccessful to onSuccess, then removes the entry so no later
    // callback for the tag reaches the listener.
    public void notifySuccess(String fileTag) {
        UploadParam param = uploads.get(fileTag);
        if (param != null) {
            UploadListener listener = param.getListener();
            if (listener != null) {
                listener.onSuccess(param.getFileTag(), param.getFilePath(), param.getFileUrlIfSuccessful());
            }
            uploads.remove(fileTag);
        }
    }

    // Rethrows any exception without declaring it, so the upload methods can run as a Runnable.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the same throwable is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
