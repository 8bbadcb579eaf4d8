package cloud.zallario;

/**
 * Per-upload callbacks. onFailure or onSuccess ends the upload, and onProgress may repeat.
 */
public interface UploadListener {
    /** fileTag 唯一标识；filePath 文件路径；failureMsg 上传失败信息 */
    void onFailure(String fileTag, String filePath, String failureMsg);

    /** fileTag 唯一标识；filePath 文件路径；progress 上传进度，0~100 */
    void onProgress(String fileTag, String filePath, int progress);

    /** fileTag 唯一标识；filePath 文件路径；fileUrl 文件地址 */
    void onSuccess(String fileTag, String filePath, String fileUrl);
}
