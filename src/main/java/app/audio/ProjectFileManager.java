/*
 * Manages a project workspace kept in a Storage Access Framework document tree: a binary
 * project.cfg under a config directory, directories project_0 to project_19 that each hold a
 * rec.wav, and a sample directory of imported WAV files. getProjectConfig finds the config through
 * getRootItems and getConfigFile and decodes it with parseProjectConfig. If that fails, it falls
 * back to createDefaultConfig, which writes a fresh file built by encodeProjectConfig.
 * getProjectItems pairs the decoded records by position with the project directories and their
 * recordings. importSampleFile converts an external audio Uri in the cache and copies it into the
 * sample directory under the shared lock. The tree-listing methods return empty lists, and config
 * writing fails, when FileTreeUriStore holds no tree Uri.
 */
package app.audio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import app.config.ByteConverter;
import app.config.FileUtils2;

import app.audio.picker.ImportRepository;

import app.storage.FileTreeUriStore;
import app.storage.SafFileUtils;

import audio.AudioUtils;

import com.garlavio.DonnerApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import project.model.AudioFile;
import project.model.ProjectFileWrapper;
import project.model.ProjectInfo;
import project.model.ProjectsConfig;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ProjectFileManager {
    /**
     * Holds no state; it exists only so callers can reach the class through a companion object.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Static monitor shared by every instance; it serialises the duplicate-name check and the copy
     * in importSampleFile. It is a different monitor from the instance lock that the synchronized
     * methods use.
     */
    public static final Object lock = new Object();

    /**
     * Default-argument entry point: bit 8 of mask stands for the fourth parameter. For example,
     * mask 8 passes null for name, so importSampleFile falls back to the source document's own
     * name; mask 0 passes name through.
     */
    public static DocumentFile importSampleFile$default(ProjectFileManager projectFileManager, Context context, List list, Uri uri, String name, int mask, Object marker) {
        return projectFileManager.importSampleFile(context, list, uri, (mask & 8) != 0 ? null : name);
    }

    /**
     * When documentFile is null, writeConfigFile creates config/project.cfg; otherwise it
     * overwrites the given file. Returns null when the write fails, including when no tree Uri is
     * stored, so callers of loadProjectConfig can still receive null.
     */
    public final ProjectsConfig createDefaultConfig(DocumentFile documentFile) {
        logging.Logger.log("createDefaultConfigs");
        ProjectsConfig pc = ImportRepository.INSTANCE.createTestPlaylist();
        if (writeConfigFile(pc, documentFile, getTreeUri())) {
            logging.Logger.log("createDefaultConfigs writeConfigs");
            return pc;
        }
        logging.Logger.warn("Failed to create default project config");
        return null;
    }

    /**
     * Each call writes to the same cache path, default_project.wav, so a caller must copy the
     * result away before the next call. getProjectItems does this by copying each file
     * immediately.
     */
    public final File createDefaultProjectFile(int projectIndex) {
        logging.Logger.log("createDefaultProjectFile:" + projectIndex);
        File cacheDir = FileUtils2.INSTANCE.getCacheDirectory(DonnerApplication.Companion.getApplication());
        File mRecFile = new File(cacheDir, "default_project.wav");
        // Removes the previous default file so the writer starts from an empty path rather than
        // leftover content.
        if (mRecFile.exists()) {
            mRecFile.delete();
        }

        // The project index is passed through to the WAV writer. The trailing mask value 380
        // marks which of the other arguments take their defaults.
        WavConverter.writeWavFileWithDefaults(WavConverter.instance, null, mRecFile, 0, 0, 0, 0, 0, projectIndex, 0, 380, null);

        return mRecFile;
    }

    /**
     * Returns false for an AudioFile with no document. Otherwise it asks the provider whether the
     * document still exists, so a file deleted outside the app reports false.
     */
    public final boolean isFileValid(AudioFile audioFile) {
        SafFileUtils safFileUtils = SafFileUtils.INSTANCE;
        DonnerApplication application = DonnerApplication.Companion.getApplication();
        DocumentFile documentFile = audioFile.getFile();
        if (documentFile == null) {
            return false;
        }
        return safFileUtils.exists(application, documentFile);
    }

    /**
     * Two-stage lookup with exact, case-sensitive names: first the root entry named "config", then
     * its child named "project.cfg". Returns null if either is absent. The method is synchronized
     * on this instance, not on the static lock.
     */
    public final synchronized DocumentFile getConfigFile() {
        Object result;
        Object configDirEntry;
        Object configFileEntry;
        Iterator it = getRootItems().iterator();
        while (true) {
            result = null;
            if (!it.hasNext()) {
                configDirEntry = null;
                break;
            }
            configDirEntry = it.next();
            DocumentFile entry = (DocumentFile) configDirEntry;
            logging.Logger.log("getConfigFile dir name :" + entry.getName() + "----" + Intrinsics.areEqual(entry.getName(), "config"));
            if (Intrinsics.areEqual(entry.getName(), "config")) {
                break;
            }
        }
        DocumentFile configDir = (DocumentFile) configDirEntry;
        // No config directory means no config file; loadProjectConfig treats this null as "create
        // a new one".
        if (configDir == null) {
            return null;
        }
        logging.Logger.log("configDirFile:" + configDir.getName());
        Iterator childIterator = listChildFiles(configDir).iterator();
        while (true) {
            if (!childIterator.hasNext()) {
                configFileEntry = null;
                break;
            }
            configFileEntry = childIterator.next();
            DocumentFile child = (DocumentFile) configFileEntry;
            logging.Logger.log("getConfigFile dir name item:" + child.getName());
            if (Intrinsics.areEqual(child.getName(), "project.cfg")) {
                break;
            }
        }
        DocumentFile configFile = (DocumentFile) configFileEntry;
        if (configFile != null) {
            result = configFile;
        }
        return (DocumentFile) result;
    }

    public final synchronized ProjectsConfig getProjectConfig() {
        return loadProjectConfig(getConfigFile());
    }

    /**
     * Three outcomes. If no file exists, a config file is created. If the file cannot be parsed or
     * read, the existing file is overwritten with the default. Otherwise the parsed config is
     * returned. A file shorter than 1565 bytes makes parseProjectConfig return null, so it is
     * replaced rather than partly read.
     */
    public final ProjectsConfig loadProjectConfig(DocumentFile documentFile) {
        if (documentFile == null) {
            return createDefaultConfig(null);
        }
        try {
            SafFileUtils safFileUtils = SafFileUtils.INSTANCE;
            DonnerApplication application = DonnerApplication.Companion.getApplication();
            Uri uri = documentFile.getUri();
            Intrinsics.checkNotNullExpressionValue(uri, "getUri(...)");
            ProjectsConfig projectsConfig = parseProjectConfig(safFileUtils.readUriBytes(application, uri));
            if (projectsConfig == null) {
                return createDefaultConfig(documentFile);
            }
            return projectsConfig;
        } catch (Exception e) {
            logging.Logger.error(e, "getLTProjectsConfig error");
            return createDefaultConfig(documentFile);
        }
    }

    /**
     * Looks up project_0 to project_19 in the tree root and creates any name that is missing or is
     * not a directory. Result order follows the index. An index drops out only when lookup and
     * creation both yield nothing, and then later entries shift down, which changes the positional
     * pairing in getProjectItems.
     */
    public final List getProjectDirs() {
        logging.Logger.log("getProjectFileParentFiles");
        List arrayList = new ArrayList();
        DonnerApplication application = DonnerApplication.Companion.getApplication();
        Uri treeUri = getTreeUri();
        if (treeUri == null) {
            return CollectionsKt.emptyList();
        }
        DocumentFile fromTreeUri = DocumentFile.fromTreeUri(application, treeUri);
        if (fromTreeUri == null) {
            return CollectionsKt.emptyList();
        }

        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < 20; i++) {
            arrayList2.add("project_" + i);
        }

        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            String dirName = (String) it.next();
            DocumentFile findFile = fromTreeUri.findFile(dirName);
            // If creation fails after a non-directory entry of the same name was found, findFile
            // still holds that entry, and it is added below.
            if (findFile == null || !findFile.isDirectory()) {
                logging.Logger.log("getProjectFileParentFiles createDirectory");
                DocumentFile createdDir = fromTreeUri.createDirectory(dirName);
                if (createdDir == null) {
                    logging.Logger.warn("createDirectory failed");
                } else {
                    findFile = createdDir;
                }
            }
            if (findFile != null) {
                arrayList.add(findFile);
            }
        }
        return arrayList;
    }

    /**
     * Each project directory gets a rec.wav, matched case-insensitively. When that file is missing
     * or is not a WAV, a generated default is copied in under that name. Config records are then
     * matched to directories by list position. Records beyond the number of directories are
     * dropped: 20 records and 18 directories give 18 wrappers.
     */
    public final List getProjectItems(ProjectsConfig projectsConfig) {
        if (projectsConfig == null) {
            return CollectionsKt.emptyList();
        }
        List list = projectsConfig.getList();
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        List projectDirs = getProjectDirs();
        if (projectDirs.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        ArrayList arrayList = new ArrayList();
        int size = projectDirs.size();
        for (int i = 0; i < size; i++) {
            DocumentFile documentFile = (DocumentFile) projectDirs.get(i);
            DocumentFile recFile = null;
            for (Object next : listChildFiles(documentFile)) {
                String name = ((DocumentFile) next).getName();
                if (name != null && StringsKt.equals(name, "rec.wav", true)) {
                    recFile = (DocumentFile) next;
                    break;
                }
            }

            // Check if the file exists and is a valid WAV
            if (recFile == null || !WavConverter.instance.isWavFile(recFile)) {
                // Create a default file and copy it into the project directory
                File tempRecFile = createDefaultProjectFile(i);
                recFile = SafFileUtils.INSTANCE.copyFile(
                        DonnerApplication.Companion.getApplication(),
                        tempRecFile,
                        documentFile,
                        "rec.wav"
                );
            }

            arrayList.add(new Pair(documentFile, recFile));
        }

        // Logs every directory and recording pair; this loop affects only logging.
        for (Object entry : arrayList) {
            Pair pair = (Pair) entry;
            logging.Logger.log("projectFilesWithRoot:" + pair.getFirst() + "---" + pair.getSecond());
        }

        int index = 0;
        ArrayList arrayList2 = new ArrayList();
        for (Object item : list) {
            int nextIndex = index + 1;
            // The index is incremented on every record, so negative values can only come from int
            // overflow, which throwIndexOverflow reports.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ProjectInfo projectInfo = (ProjectInfo) item;
            Pair pair = (Pair) CollectionsKt.getOrNull(arrayList, index);
            // Audio id equals the record index. When no directory exists at that index, the
            // record is skipped.
            ProjectFileWrapper wrapAudioFile = pair == null ? null : new ProjectFileWrapper(projectInfo, (DocumentFile) pair.getFirst(), new AudioFile(index, (DocumentFile) pair.getSecond(), pair.getSecond() == null ? null : ((DocumentFile) pair.getSecond()).getName(), 0L, false, 24, null), false, 8, null);
            if (wrapAudioFile != null) {
                arrayList2.add(wrapAudioFile);
            }
            index = nextIndex;
        }
        return arrayList2;
    }

    /**
     * Returns an empty list when no tree Uri is stored. Each call lists only the direct children
     * of the tree root.
     */
    public final List getRootItems() {
        Uri uriLoadFileTreeUri = FileTreeUriStore.INSTANCE.loadFileTreeUri();
        if (uriLoadFileTreeUri != null) {
            SafFileUtils safFileUtils = SafFileUtils.INSTANCE;
            DonnerApplication.Companion companion = DonnerApplication.Companion;
            // Read plus write. Persisting on every listing keeps access to the tree across
            // restarts.
            safFileUtils.persistUriPermission(companion.getApplication(), uriLoadFileTreeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return safFileUtils.listDocumentFiles(companion.getApplication(), uriLoadFileTreeUri);
        }
        return new ArrayList();
    }

    /**
     * Picks the first root entry whose lower-cased name ends with "sample", so "my_sample" also
     * matches. Returns null rather than an empty list when no such entry exists. Otherwise it
     * lists the directory's WAV files that pass every check.
     */
    public final List findSampleFiles(List rootItems) {
        Intrinsics.checkNotNullParameter(rootItems, "rootItems");
        Iterator it = rootItems.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            String name = ((DocumentFile) next).getName();
            if (name != null) {
                Intrinsics.checkNotNull(name);
                String lowerCase = name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                if (lowerCase != null && StringsKt.endsWith(lowerCase, "sample", false)) {
                    break;
                }
            }
        }
        DocumentFile documentFile = (DocumentFile) next;
        if (documentFile == null) {
            return null;
        }
        DocumentFile[] documentFileArrListFiles = documentFile.listFiles();
        Intrinsics.checkNotNullExpressionValue(documentFileArrListFiles, "listFiles(...)");
        ArrayList arrayList = new ArrayList();
        for (DocumentFile documentFile2 : documentFileArrListFiles) {
            String name2 = documentFile2.getName();
            boolean zIsWavFile = false;
            if (!TextUtils.isEmpty(name2) && name2 != null) {
                String lowerCase2 = name2.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");

                // The conditions short-circuit left to right. The cheap name test runs before the
                // checks that open the file's content, and a file is rejected as soon as one
                // fails, including when getAudioDuration reports more than 600000.
                if (!StringsKt.endsWith(lowerCase2, ".wav", false) || !ImportRepository.INSTANCE.isValidFileName(DonnerApplication.Companion.getApplication(), documentFile2.getUri()) || !WavConverter.instance.isWavFile(documentFile2) || !AudioUtils.INSTANCE.validateAudioUri(DonnerApplication.Companion.getApplication(), documentFile2.getUri()).isValid() || AudioUtils.INSTANCE.getAudioDuration(DonnerApplication.Companion.getApplication(), documentFile2.getUri()) > 600000L) {
                    zIsWavFile = false;
                } else {
                    // The final suffix test, on the last four characters, ignores case; names
                    // reaching here already end in ".wav" once lower-cased.
                    String strSubstring = name2.substring(name2.length() - 4);
                    Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                    zIsWavFile = StringsKt.endsWith(strSubstring, ".wav", true);
                }
            }
            if (zIsWavFile) {
                arrayList.add(documentFile2);
            }
        }
        return CollectionsKt.toList(arrayList);
    }

    /**
     * May return null when no tree has been stored; writeConfigFile then refuses to write.
     */
    public final Uri getTreeUri() {
        return FileTreeUriStore.INSTANCE.loadFileTreeUri();
    }

    /**
     * Any exception while listing, for example a revoked permission, is logged and becomes an
     * empty list, so callers simply see no children.
     */
    public final List listChildFiles(DocumentFile documentFile) {
        try {
            DocumentFile[] documentFileArrListFiles = documentFile.listFiles();
            Intrinsics.checkNotNullExpressionValue(documentFileArrListFiles, "listFiles(...)");
            return ArraysKt.toList(documentFileArrListFiles);
        } catch (Exception e) {
            logging.Logger.error(e, "listFiles error");
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Takes the bytes up to the first zero, or the whole array if there is none, decodes them as
     * UTF-8 and trims whitespace. For example, bytes 'A','b',0,'x' give "Ab", and an all-zero
     * field gives "" (an empty name).
     */
    public final String readCString(byte[] bytes) {
        int iIndexOf = ArraysKt.indexOf(bytes, (byte) 0);
        if (iIndexOf < 0) {
            iIndexOf = bytes.length;
        }
        byte[] bArrCopyOfRange = kotlin.collections.ArraysKt.copyOfRange(bytes, 0, iIndexOf);
        return StringsKt.trim(new String(bArrCopyOfRange, kotlin.text.Charsets.UTF_8)).toString();
    }

    /**
     * The layout is 20 records of 78 bytes (1560 bytes), then one current-id byte at 1560, then
     * four checksum bytes at 1561 to 1564. Only the records and the id byte are read back. The id
     * byte is signed, so a stored 200 is read as -56.
     */
    public final ProjectsConfig parseProjectConfig(byte[] bytes) {
        if (bytes.length < 1565) {
            logging.Logger.warn("Invalid project config size: " + bytes.length);
            return null;
        }
        ProjectsConfig projectsConfig = new ProjectsConfig(null, 0, 3, null);
        projectsConfig.setList(parseProjectItems(kotlin.collections.ArraysKt.copyOfRange(bytes, 0, 1560)));
        projectsConfig.setCurrentId(bytes[1560]);
        return projectsConfig;
    }

    /**
     * Record count is bytes.length / 78, and a trailing partial record is ignored. For example,
     * 1560 / 78 = 20 records, each parsed at offset i * 78 with i as its index.
     */
    public final List parseProjectItems(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        int length = bytes.length / 78;
        ArrayList arrayList = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            arrayList.add(parseProjectItem(bytes, i * 78, i));
        }
        return arrayList;
    }

    // Each 78-byte record: 64-byte name, 4-byte bpm, meter, 2-byte freq, flags and volume bytes
    public final ProjectInfo parseProjectItem(byte[] bytes, int offset, int index) {
        String name = readCString(kotlin.collections.ArraysKt.copyOfRange(bytes, offset, offset + 64));
        ByteConverter byteUtils = ByteConverter.INSTANCE;
        int bpm = ByteConverter.bytesToIntDefault(byteUtils, kotlin.collections.ArraysKt.copyOfRange(bytes, offset + 64, offset + 68), false, 2, null);
        // Masking with 255 reads single bytes as unsigned (0 to 255), undoing the truncating casts
        // in writeProjectItem.
        int meterNumerator = bytes[offset + 68] & 255;
        int meterDenominator = bytes[offset + 69] & 255;
        // The 16-bit value is masked to 0 to 65535. A frequency of 44100 is stored as the short
        // -21436 and comes back as 44100.
        int freq = ByteConverter.bytesToShortDefault(byteUtils, kotlin.collections.ArraysKt.copyOfRange(bytes, offset + 70, offset + 72), false, 2, null) & 65535;
        boolean isIntro = (bytes[offset + 72] & 255) != 0;
        boolean isTunerMute = (bytes[offset + 73] & 255) != 0;
        int lightness = bytes[offset + 74] & 255;
        int sound = bytes[offset + 75] & 255;
        int metronomeVolume = bytes[offset + 76] & 255;
        int mainVolume = bytes[offset + 77] & 255;
        // An empty stored name gets a two-digit placeholder: index 5 becomes "Project 05", and
        // index 12 becomes "Project 12".
        return new ProjectInfo(name.length() == 0 ? "Project " + (index < 10 ? "0" + index : Integer.valueOf(index)) : name, bpm, meterNumerator, meterDenominator, freq, isIntro, isTunerMute, lightness, sound, metronomeVolume, mainVolume, index);
    }

    /**
     * Returns null when WavFileNames rejects the name or the AudioFile has no document. Otherwise
     * it returns whatever renameFile gives back.
     */
    public final DocumentFile renameProjectFile(AudioFile audioFile, String newName) {
        Intrinsics.checkNotNullParameter(audioFile, "file");
        Intrinsics.checkNotNullParameter(newName, "newName");
        if (!WavFileNames.instance.isValidName(newName)) {
            return null;
        }
        SafFileUtils safFileUtils = SafFileUtils.INSTANCE;
        DonnerApplication application = DonnerApplication.Companion.getApplication();
        DocumentFile documentFile = audioFile.getFile();
        if (documentFile == null) {
            return null;
        }
        return safFileUtils.renameFile(application, documentFile, newName);
    }

    /**
     * Builds the full 1565-byte image. Only the first 20 records are written, and unused slots
     * stay zero. For example, a list of 3 leaves slots 3 to 19 zeroed, and these parse back as
     * "Project 03" to "Project 19" with all-zero settings.
     */
    public final byte[] encodeProjectConfig(ProjectsConfig projectsConfig) {
        byte[] bytes = new byte[1565];
        List list = projectsConfig.getList();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        int i = 0;
        for (Object item : CollectionsKt.take(list, 20)) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            writeProjectItem(bytes, i * 78, (ProjectInfo) item);
            i = nextIndex;
        }
        bytes[1560] = (byte) projectsConfig.getCurrentId();
        // Byte sum checksum, stored from offset 1561
        int checksum = 0;
        // The sum runs over all 1565 bytes, but bytes 1561 to 1564 are still zero at this point.
        // The result therefore equals the sum of bytes 0 to 1560, at most 1561 * 255 = 398055,
        // which fits in an int.
        for (int i4 = 0; i4 < 1565; i4++) {
            checksum += (bytes[i4]) & 255;
        }
        byte[] byteArray = CollectionsKt.toByteArray(ByteConverter.intToBytesDefault(ByteConverter.INSTANCE, checksum, false, 2, null));
        kotlin.collections.ArraysKt.copyInto(byteArray, bytes, 1561, 0, byteArray.length);
        return bytes;
    }

    /**
     * Returns false when the config or tree Uri is null, when the file cannot be created or
     * opened, or when the write fails. Returns true only after the data has been flushed and
     * synced.
     */
    public final boolean writeConfigFile(ProjectsConfig projectsConfig, DocumentFile documentFile, Uri uri) {
        ParcelFileDescriptor parcelFileDescriptorOpenFileDescriptor;
        logging.Logger.LogWriter logger = logging.Logger.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("writeConfigs:");
        sb.append(documentFile != null ? documentFile.getUri() : null);
        logger.log(sb.toString());
        if (projectsConfig == null) {
            return false;
        }
        if (uri == null) {
            logger.log("writeConfigs treeUri:" + uri);
            return false;
        }
        // When no file is given, config/project.cfg is created inside the tree.
        if (documentFile == null) {
            logger.log("createFileInDocumentFile treeUri:" + uri);
            documentFile = SafFileUtils.INSTANCE.createDocumentFile(DonnerApplication.Companion.getApplication(), uri, "config/project.cfg", "application/octet-stream");
        }
        logger.log("writeConfigs configFile:" + (documentFile != null ? documentFile.getUri() : null));
        if (documentFile == null) {
            return false;
        }
        try {
            logger.log("writeConfigs2");
            // Mode "rwt" truncates the file, so no bytes from an earlier, longer write survive
            // after the new 1565 bytes.
            parcelFileDescriptorOpenFileDescriptor = DonnerApplication.Companion.getApplication().getContentResolver().openFileDescriptor(documentFile.getUri(), "rwt");
        } catch (IOException e) {
            logging.Logger.error(e);
            return false;
        }
        try {
            Throwable th = null;
            try {
                if (parcelFileDescriptorOpenFileDescriptor == null) {
                    return false;
                }
                FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptorOpenFileDescriptor.getFileDescriptor());
                Throwable th2 = null;
                try {
                    fileOutputStream.write(encodeProjectConfig(projectsConfig));
                    fileOutputStream.flush();
                    // sync forces the bytes to the storage device before success is logged and
                    // true is returned.
                    parcelFileDescriptorOpenFileDescriptor.getFileDescriptor().sync();
                    logger.log("writeConfigs success");
                } catch (Throwable th3) {
                    th2 = th3;
                    throw th3;
                } finally {
                    // closeFinally closes the stream first; the descriptor is closed by the outer
                    // finally. A close failure is kept together with any exception already being
                    // thrown.
                    CloseableKt.closeFinally(fileOutputStream, th2);
                }
                return true;
            } catch (Throwable th4) {
                th = th4;
                throw th4;
            } finally {
                CloseableKt.closeFinally(parcelFileDescriptorOpenFileDescriptor, th);
            }
        } catch (IOException e2) {
            logging.Logger.error(e2);
            return false;
        }
    }

    /**
     * Steps run in order: resolve and normalise the WAV name, copy the source into a private cache
     * directory, convert it, check the output, find or create the sample directory, then copy the
     * file in. Any failure, including a thrown exception, yields null. The cache directory is
     * deleted on every path.
     */
    public final DocumentFile importSampleFile(Context context, List rootItems, Uri uri, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootItems, "rootItems");
        Intrinsics.checkNotNullParameter(uri, "uri");
        File cacheDir = null;
        try {
            DocumentFile documentFileFromSingleUri = DocumentFile.fromSingleUri(context, uri);
            if (documentFileFromSingleUri == null) {
                return null;
            }
            if (fileName == null || fileName.length() <= 0) {
                fileName = documentFileFromSingleUri.getName();
                if (fileName == null) {
                    return null;
                }
            }
            WavFileNames wavFileNames = WavFileNames.instance;
            String name = WavFileNames.normalizeWavNameWithDefaults(wavFileNames, fileName, false, 2, null);
            // A normalised name of only ".wav" has an empty base name and is rejected, as is any
            // name WavFileNames refuses.
            if (!wavFileNames.isValidName(name) || Intrinsics.areEqual(name, ".wav")) {
                return null;
            }
            // A random UUID makes the directory unique to this call, so concurrent imports never
            // share input or output files.
            cacheDir = new File(context.getCacheDir(), Intrinsics.stringPlus("lt_sample_", UUID.randomUUID()));
            if (!cacheDir.mkdirs()) {
                throw new IOException("Unable to create sample import cache directory");
            }
            File inputFile = new File(cacheDir, "input");
            File outputFile = new File(cacheDir, "output.wav");
            InputStream inputStreamOpenInputStream = context.getContentResolver().openInputStream(uri);
            if (inputStreamOpenInputStream == null) {
                throw new IOException("Unable to open sample input stream");
            }
            Throwable th = null;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(inputFile);
                Throwable th2 = null;
                try {
                    // The whole source stream is copied to a local file with an 8192-byte buffer,
                    // because the converter takes file paths, not Uris.
                    ByteStreamsKt.copyTo(inputStreamOpenInputStream, fileOutputStream, 8192);
                } catch (Throwable th3) {
                    th2 = th3;
                    throw th3;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, th2);
                }
            } catch (Throwable th4) {
                th = th4;
                throw th4;
            } finally {
                CloseableKt.closeFinally(inputStreamOpenInputStream, th);
            }
            WavConverter wavConverter = WavConverter.instance;
            String absolutePath = outputFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            String strConvertToProjectWav = wavConverter.convertToProjectWav(CollectionsKt.listOf(inputFile.getAbsolutePath()), absolutePath, 0);
            if (strConvertToProjectWav == null) {
                logging.Logger.warn("writeFile2Sample conversion failed: %s", uri);
                return null;
            }
            File convertedFile = new File(strConvertToProjectWav);
            // The output is rejected if it is missing, is 512 bytes or smaller, or fails the WAV
            // path check, so an empty or header-only result is never imported.
            if (!convertedFile.exists() || convertedFile.length() <= 512L || !wavConverter.isWavPath(strConvertToProjectWav)) {
                logging.Logger.warn("writeFile2Sample invalid converted WAV: %s", strConvertToProjectWav);
                return null;
            }
            DocumentFile sampleDir = null;
            for (Object next : rootItems) {
                DocumentFile documentFile = (DocumentFile) next;
                // The directory is matched by the exact name "sample", unlike the suffix match in
                // findSampleFiles.
                if (Intrinsics.areEqual(documentFile.getName(), "sample") && documentFile.isDirectory()) {
                    sampleDir = documentFile;
                    break;
                }
            }
            if (sampleDir == null) {
                // With no sample directory, one is created beside the first root item, in that
                // item's parent. An empty rootItems list, or an item with no parent, returns null.
                DocumentFile firstRootItem = (DocumentFile) CollectionsKt.firstOrNull(rootItems);
                if (firstRootItem == null) {
                    return null;
                }
                DocumentFile parentFile = firstRootItem.getParentFile();
                if (parentFile == null) {
                    return null;
                }
                sampleDir = parentFile.createDirectory("sample");
                if (sampleDir == null) {
                    return null;
                }
            }
            // Holding the shared lock while checking and copying means two imports of the same
            // name cannot both pass the check. The check ignores case, so "Kick.wav" blocks
            // "kick.wav".
            synchronized (lock) {
                DocumentFile[] sampleFiles = sampleDir.listFiles();
                Intrinsics.checkNotNullExpressionValue(sampleFiles, "listFiles(...)");
                for (DocumentFile sampleFile : sampleFiles) {
                    if (StringsKt.equals(sampleFile.getName(), name, true)) {
                        logging.Logger.warn("writeFile2Sample file already exists: %s", name);
                        return null;
                    }
                }
                return SafFileUtils.INSTANCE.copyFile(context, convertedFile, sampleDir, name);
            }
        } catch (Exception e) {
            logging.Logger.error(e, "writeFile2Sample failed");
            return null;
        } finally {
            // Runs on the early returns inside the try as well, so the input and converted copies
            // never outlive the call.
            if (cacheDir != null) {
                FilesKt.deleteRecursively(cacheDir);
            }
        }
    }

    /**
     * Writes one 78-byte record at offset. The name bytes must fit the 64-byte field, because bpm
     * starts at offset + 64. Byte fields keep only their low 8 bits: a volume of 300 is stored as
     * 44. The frequency keeps its low 16 bits.
     */
    public final void writeProjectItem(byte[] bytes, int offset, ProjectInfo projectInfo) {
        byte[] nameBytes = WavFileNames.instance.toFixedNameBytes(projectInfo.getName());
        kotlin.collections.ArraysKt.copyInto(nameBytes, bytes, offset, 0, nameBytes.length);
        ByteConverter byteUtils = ByteConverter.INSTANCE;
        byte[] bpmBytes = CollectionsKt.toByteArray(ByteConverter.intToBytesDefault(byteUtils, projectInfo.getBpm(), false, 2, null));
        kotlin.collections.ArraysKt.copyInto(bpmBytes, bytes, offset + 64, 0, bpmBytes.length);
        bytes[offset + 68] = (byte) projectInfo.getMeterNumerator();
        bytes[offset + 69] = (byte) projectInfo.getMeterDenominator();
        byte[] freqBytes = CollectionsKt.toByteArray(ByteConverter.shortToBytesDefault(byteUtils, (short) projectInfo.getFreq(), false, 2, null));
        kotlin.collections.ArraysKt.copyInto(freqBytes, bytes, offset + 70, 0, freqBytes.length);
        bytes[offset + 72] = projectInfo.isIntro() ? (byte) 1 : (byte) 0;
        bytes[offset + 73] = projectInfo.isTunerMute() ? (byte) 1 : (byte) 0;
        bytes[offset + 74] = (byte) projectInfo.getLightness();
        bytes[offset + 75] = (byte) projectInfo.getSound();
        bytes[offset + 76] = (byte) projectInfo.getMetronomeVolume();
        bytes[offset + 77] = (byte) projectInfo.getMainVolume();
    }

    /**
     * Empty companion; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
