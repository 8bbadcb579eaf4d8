/*
 * Helpers for the Storage Access Framework: copying a document into a tree folder, creating files
 * under nested subfolders, listing a tree folder, renaming, deleting, persisting URI grants and
 * reading whole streams. copyDocument resolves the source and the folder, asks createDocumentFile
 * for the target and streams the bytes into it. renameDocument falls back to copyDocument, a
 * rename of the copy and deletion of the original through existsUri. The wrappers copyFile,
 * copyDocumentFile, renameFile and exists turn any exception into null or false.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import logging.Logger;

public final class SafFileUtils {
    public static final SafFileUtils INSTANCE = new SafFileUtils();

    private SafFileUtils() {
    }

    /**
     * Copies srcUri into the folder at destFolderUri and returns the new document. It returns null
     * when a lookup fails, when the target would be the source itself, or when the target can't be
     * created; stream failures are thrown as IOException.
     */
    public DocumentFile copyDocument(
            Context context,
            Uri srcUri,
            Uri destFolderUri,
            String newName
    ) throws IOException {
        Logger.LogWriter logWriter = Logger.Companion;
        logWriter.log("copyDocument srcUri:" + srcUri + ",destFolderUri:" + destFolderUri + ",newName:" + newName);
        // 获取源文件信息
        DocumentFile srcDoc = "file".equals(srcUri.getScheme())
                ? DocumentFile.fromFile(new File(srcUri.getPath()))
                : DocumentFile.fromSingleUri(context, srcUri);
        if (srcDoc == null) {
            return null;
        }

        // 获取目标文件夹信息
        DocumentFile destFolder = DocumentFile.fromTreeUri(context, destFolderUri);
        if (destFolder == null) {
            return null;
        }

        // 验证源文件的父目录和目标文件夹不同
        if (Objects.equals(srcDoc.getParentFile(), DocumentFile.fromSingleUri(context, destFolderUri))) {
            return null;
        }

        // 确定文件名
        String finalName = newName;
        if (TextUtils.isEmpty(finalName)) {
            finalName = srcDoc.getName();
            if (finalName == null) {
                finalName = "file";
            }
        }

        // 确定MIME类型
        String mimeType = srcDoc.getType();
        if (mimeType == null) {
            mimeType = "application/octet-stream";
        }
        // 创建目标文件
        DocumentFile newFile;
        try {
            // createDocumentFile may return an already existing file with this name, which the
            // copy below then overwrites.
            newFile = createDocumentFile(context, destFolderUri, finalName, mimeType);
            if (newFile == null) {
                return null;
            }
            // Stops when the target is the source itself, since opening it below with truncation
            // would erase the source before it is read.
            if (isSameDocument(context, newFile.getUri(), srcUri)) {
                return null;
            }
        } catch (UnsupportedOperationException e) {
            // 处理不支持 createFile 的情况
            logWriter.error(e, "createFile not supported for this DocumentFile type");
            return null;
        } catch (Exception e) {
            logWriter.error(e, "Error creating file");
            return null;
        }
        // 使用传统IO进行文件复制
        logWriter.log("start copy");
        // A null input stream becomes an IOException that copyDocument throws to its caller;
        // copyFile and copyDocumentFile turn it into null.
        try (InputStream input = context.getContentResolver().openInputStream(srcUri)) {
            if (input == null) {
                throw new IOException("Unable to open input stream");
            }
            // 打开目标文件的 FileDescriptor
            logWriter.log("openInputStream srcUri:" + srcUri);
            // Mode "rwt" truncates, so an existing longer file keeps none of its old bytes after
            // the copy.
            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(newFile.getUri(), "rwt");
            if (pfd == null) {
                throw new IOException("Unable to open output stream");
            }
            // 使用 FileOutputStream
            try (ParcelFileDescriptor parcelFileDescriptor = pfd;
                 FileOutputStream fos = new FileOutputStream(parcelFileDescriptor.getFileDescriptor())) {
                logWriter.log("openFileDescriptor created.uri:" + newFile.getUri());
                // Copies in 16 KiB chunks; read returns -1 at the end of the stream, which ends
                // the loop.
                byte[] buffer = new byte[16384];
                while (true) {
                    int bytesRead = input.read(buffer);
                    if (bytesRead <= 0) break;
                    fos.write(buffer, 0, bytesRead);
                }
                FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
                fos.flush();
                // flush and sync push the written bytes to the storage device before the
                // descriptor closes; the resources close in the order stream, descriptor, then
                // input.
                fd.sync();
            }
        }
        return newFile;
    }

    /**
     * Two URIs name the same document when they are equal or when, both being document URIs, they
     * share authority and document id, e.g. one file reached through a tree-based URI and through
     * a plain document URI.
     */
    private static boolean isSameDocument(Context context, Uri a, Uri b) {
        if (a.equals(b)) return true;
        if (!DocumentsContract.isDocumentUri(context, a) || !DocumentsContract.isDocumentUri(context, b)) {
            return false;
        }
        return Objects.equals(a.getAuthority(), b.getAuthority())
                && DocumentsContract.getDocumentId(a).equals(DocumentsContract.getDocumentId(b));
    }

    public DocumentFile copyFile(
            Context context,
            File file,
            DocumentFile destFolder,
            String newName
    ) {
        try {
            // fromFile gives a file: URI, so copyDocument takes its file branch for the source.
            return copyDocumentFile(context, DocumentFile.fromFile(file), destFolder, newName);
        } catch (Exception e) {
            return null;
        }
    }


    public DocumentFile copyDocumentFile(
            Context context,
            DocumentFile file,
            DocumentFile destFolder,
            String newName
    ) {
        try {
            return copyDocument(context, file.getUri(), destFolder.getUri(), newName);
        } catch (Exception e) {
            return null;
        }
    }

    public DocumentFile createDocumentFile(
            Context context,
            Uri targetDirUri,
            String fileName,
            String mimeType
    ) {
        if (targetDirUri == null) {
            return null;
        }
        Logger.LogWriter logWriter = Logger.Companion;
        logWriter.log("targetDirUri:" + targetDirUri);
        // The folder is opened as a tree; a folder that can't be opened, doesn't exist or isn't a
        // directory gives null.
        DocumentFile currentDir =
                DocumentFile.fromTreeUri(context, targetDirUri);
        logWriter.log("currentDir:" + (currentDir != null ? currentDir.getUri() : null));
        if (currentDir == null
                || !currentDir.exists()
                || !currentDir.isDirectory()
        ) {
            return null;
        } else {
            logWriter.log("createFileInDocumentFile currentDir:" + currentDir.getUri());
        }
        // Whatever the target URI's string holds beyond the opened folder's URI becomes a leading
        // relative path; when the two URIs are equal it is dropped.
        String relativePathSegments =
                getRelativePath(currentDir.getUri(), targetDirUri);
        String newRelativePath = !currentDir.getUri().equals(targetDirUri)
                ? relativePathSegments
                : "";
        // Example: an empty relative path and fileName "a.txt" give "/a.txt", split into "" and
        // "a.txt"; the empty first segment is skipped below. A fileName such as "sub/a.txt" makes
        // "sub" a folder.
        if (!TextUtils.isEmpty(fileName)) {
            String tempPath = new StringBuffer(newRelativePath)
                    .append("/")
                    .append(fileName)
                    .toString();
            newRelativePath = tempPath;
        }
        logWriter.log("newRelativePath2:" + newRelativePath);
        // Backslashes count as separators too.
        String cleanedPath = newRelativePath.replace("\\", "/");
        // split 会去掉末尾的空段；空路径没有任何段
        String[] pathSegments = cleanedPath.isEmpty()
                ? new String[0]
                : cleanedPath.split("/");
        // An empty path, or one made only of separators, has no segments and gives null.
        if (pathSegments.length == 0) {
            return null;
        }
        // 2. 逐级创建或获取目录

        // 创建和获取目录
        for (int i = 0; i < pathSegments.length - 1; i++) {
            String dirName = pathSegments[i];
            if (dirName.isEmpty()) continue;
            DocumentFile subDir = currentDir.findFile(dirName);

            if (subDir == null || !subDir.isDirectory()) {
                // 创建目录
                subDir = currentDir.createDirectory(dirName);
            }

            if (subDir == null) {
                return null;
            }

            currentDir = subDir;
        }

        String lastSegment = pathSegments[pathSegments.length - 1];

        // 检查文件是否已存在
        DocumentFile existingFile = currentDir.findFile(lastSegment);
        // An existing file with this name is returned instead of a new one; otherwise createFile
        // is called.
        if (existingFile != null && existingFile.isFile()) {
            // 文件已存在
            return existingFile;
        }

        // 创建文件
        return currentDir.createFile(mimeType, lastSegment);
    }

    public String getRelativePath(Uri baseUri, Uri uri2) {
        String path1 = baseUri.toString();
        String path2 = uri2.toString();

        if (path1.length() >= path2.length()) return "";
        String relativePath = path2.replace(path1, "");
        relativePath = relativePath.replace("%2F", "/");
        relativePath = relativePath.replace("%20", " ");
        return relativePath;
    }

    /**
     * The URI is read as a tree URI; a null URI gives null.
     */
    public DocumentFile getDocumentFile(Context context, Uri uri) {
        if (uri == null) return null;
        return DocumentFile.fromTreeUri(context, uri);
    }

    /**
     * Returns a new mutable list, empty when the folder can't be opened.
     */
    public List<DocumentFile> listDocumentFiles(Context context, Uri uri) {
        DocumentFile dir = getDocumentFile(context, uri);
        if (dir == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(dir.listFiles()));
    }

    public DocumentFile renameFile(
            Context context,
            DocumentFile file,
            String newName
    ) {
        try {
            return renameDocument(context, file.getUri(), newName);
        } catch (Exception e) {
            return null;
        }
    }

    public DocumentFile renameDocument(
            Context context,
            Uri uri,
            String newName
    ) {
        try {
            // A provider that returns null or throws here falls through to the copy-based rename
            // below.
            Uri newUri = DocumentsContract.renameDocument(
                    context.getContentResolver(),
                    uri,
                    newName
            );
            if (newUri != null) {
                return DocumentFile.fromSingleUri(context, newUri);
            }
        } catch (Exception e) {

        }
        try {
            DocumentFile oldDoc =
                    DocumentFile.fromSingleUri(
                            context,
                            uri
                    );
            if (oldDoc == null) return null;
            // A document made from a single URI knows no parent: its folder is the one before it
            // on its path in the tree.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
            // findDocumentPath needs API 26, hence the check above; the path lists ids from the
            // root down to the document, so the second-to-last id is the parent folder's.
            DocumentsContract.Path path = DocumentsContract.findDocumentPath(context.getContentResolver(), uri);
            if (path == null || path.getPath().size() < 2) return null;
            // buildDocumentUriUsingTree reads the tree from uri, so a uri without a tree part
            // throws here and the outer catch returns null.
            DocumentFile parentDir = DocumentFile.fromTreeUri(context,
                    DocumentsContract.buildDocumentUriUsingTree(uri, path.getPath().get(path.getPath().size() - 2)));
            if (parentDir == null) return null;

            // The millisecond-time prefix keeps the copy's name from clashing with the original or
            // with newName while both sit in the same folder.
            String tempName =
                    System.currentTimeMillis() + "_" + newName;
            DocumentFile copiedFile =
                    copyDocument(context, uri, parentDir.getUri(), tempName);
            if (copiedFile == null) return null;
            // If renaming the copy fails or throws, the copy is deleted by exists below and null
            // is returned.
            try {
                // 重命名副本，成功后删除原文件
                Uri newRenameUri = DocumentsContract.renameDocument(
                        context.getContentResolver(),
                        copiedFile.getUri(),
                        newName
                );
                if (newRenameUri != null) {
                    // With the copy renamed, existsUri deletes the original document.
                    existsUri(context, uri);
                }
                if (newRenameUri != null) {
                    return DocumentFile.fromSingleUri(
                            context,
                            newRenameUri
                    );
                }
            } catch (Exception e) {
            }
            // 删除复制出的临时文件
            exists(
                    context,
                    copiedFile
            );
            return null;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Deletes the document at uri, opened as a single document; gives false when it can't be
     * opened or delete throws.
     */
    public boolean existsUri(Context context, Uri uri) {
        DocumentFile oldDoc =
                DocumentFile.fromSingleUri(context, uri);
        if (oldDoc == null) return false;
        try {
            return oldDoc.delete();
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Same deletion for a DocumentFile, with any exception giving false.
     */
    public boolean exists(
            Context context,
            DocumentFile file
    ) {
        try {
            return existsUri(context, file.getUri());
        } catch (Exception e) {
            return false;
        }
    }

    public void persistUriPermission(Context context, Uri treeUri, int modeType) {
        // 某些特殊 URI 不支持持久化权限
        try {
            // Keeps the grant across restarts; modeType takes the read and write grant flags. Only
            // SecurityException is caught.
            context.getContentResolver().takePersistableUriPermission(
                    treeUri,
                    modeType
            );

        } catch (SecurityException e) {
            Logger.logException(e);
        }
    }

    /**
     * Reads until read returns 0 or less and leaves the stream open; the caller closes it.
     */
    public byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) > 0) {
            byteArrayOutputStream.write(buffer, 0, bytesRead);
        }
        return byteArrayOutputStream.toByteArray();
    }

    public byte[] readUriBytes(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("Unable to open input stream");
        }
        // The stream from openInputStream is closed here even when reading throws.
        try (InputStream input = inputStream) {
            return INSTANCE.readBytes(input);
        }
    }
}
