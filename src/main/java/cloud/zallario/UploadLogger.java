/*
 * CloudUploader reports failures through e and progress percentages through d.
 */
package cloud.zallario;

public interface UploadLogger {
    /** 错误信息 */
    void e(String msg, Throwable throwable);

    /** 信息 */
    void d(String msg);
}
