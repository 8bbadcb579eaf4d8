/*
 * Gathers the import steps for audio picked by URI: looking up display names, checking that files
 * are valid audio and not too long, testing whether a file name can be used as it is, and turning
 * the other URIs into TranscodeFile entries with WAV-style names. All methods are stateless and
 * take the Context on each call. The two suspend functions move their work to Dispatchers.IO, and
 * both report per URI in input order. buildAudioItems relies on isImportable, which in turn calls
 * isValidFileName.
 */
package app.audio.picker

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import app.audio.WavFileNames
import app.config.FileUtils2
import app.config.TextNormalizer
import app.config.UriDecoder
import audio.AudioUtils
import com.garlavio.doriff.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import project.model.ProjectInfo
import project.model.ProjectsConfig
import project.model.TranscodeFile
import project.model.UriInfo

object ImportRepository {
  /**
   * Returns 20 fixed entries named project_0 to project_19, with the loop index passed as each
   * entry's last argument and currentId set to 0.
   */
  fun createTestPlaylist(): ProjectsConfig {
    val config = ProjectsConfig(null, 0)
    config.currentId = 0
    val list = ArrayList<ProjectInfo>()
    for (i in 0..19) {
      val info = ProjectInfo("project_$i", 120, 4, 4, 440, true, false, 80, 0, 80, 80, i)
      list.add(info)
    }
    config.list = list
    return config
  }

  fun getDisplayName(context: Context, uri: Uri): String? {
    val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
    // The use block closes the cursor. Null comes back when the query returns no cursor, when the
    // column is missing, or when there are no rows.
    context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
      val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
      if (nameIndex >= 0 && cursor.moveToFirst()) {
        return cursor.getString(nameIndex)
      }
    }
    return null
  }

  /**
   * Returns only the URIs that fail. A URI is reported either for failing validation or for a
   * duration over the limit, never for both, because the duration is read only after validation
   * passes.
   */
  suspend fun checkAudioFiles(context: Context, list: List<Uri>): List<UriInfo> =
    withContext(Dispatchers.IO) {
      val errorInfo = ArrayList<UriInfo>()
      list.forEach { uri ->
        val result = AudioUtils.INSTANCE.validateAudioUri(context, uri).isValid
        if (!result) {
          errorInfo.add(UriInfo(uri, context.getString(R.string.illegal_audio), getDisplayName(context, uri)))
        } else {
          val duration = AudioUtils.INSTANCE.getAudioDuration(context, uri)
          // The limit is 10*60*1000 = 600000. A duration of exactly 600000 is not reported.
          if (duration > 10 * 60 * 1000) {
            errorInfo.add(UriInfo(uri, context.getString(R.string.audio_is_too_long), getDisplayName(context, uri)))
          }
        }
      }
      errorInfo
    }

  suspend fun buildAudioItems(context: Context, list: List<Uri>): List<TranscodeFile> =
    withContext(Dispatchers.IO) {
      val itemList = ArrayList<TranscodeFile>()
      // Adds an entry only for URIs where isImportable is false. URIs whose names already pass are
      // skipped.
      list.forEach { uri ->
        if (!isImportable(context, uri)) {
          // Throws if DocumentFile cannot be built for the URI.
          val file = DocumentFile.fromSingleUri(context, uri)!!
          var sourceName = file.name
          // The name falls back in order: the DocumentFile name, then the provider display name,
          // then the file name taken from the decoded URI, and finally "".
          if (sourceName == null) {
            sourceName = getDisplayName(context, uri)
          }
          if (sourceName == null) {
            val decoded = UriDecoder.decodeUri(uri)
            sourceName = FileUtils2.getFileName(decoded) ?: ""
          }
          // Chinese characters are split out and converted to pinyin, and spaces become
          // underscores before the WAV name is made.
          val nameCn = TextNormalizer.separateChineseChars(sourceName!!)
          val nameWav = TextNormalizer.toPinyin(nameCn).replace(" ", "_")
          val itemName = WavFileNames.instance.toWavFileName(nameWav)

          itemList.add(TranscodeFile(file, itemName, uri, sourceName))
        }
      }
      itemList
    }

  /**
   * The match ignores case and accepts a trailing slash.
   */
  fun isLooperUri(uri: Uri): Boolean =
    uri.toString().lowercase().endsWith("looper") || uri.toString().lowercase().endsWith("looper/")

  fun isValidFileName(context: Context, uri: Uri): Boolean {
    val documentFile = DocumentFile.fromSingleUri(context, uri)
    val fileName = documentFile?.name ?: return false
    if (TextUtils.isEmpty(fileName)) {
      return false
    }
    // Names containing a space, or any character with a code above 127, are rejected. For example,
    // "a b.wav" and "é.wav" both return false.
    if (fileName.contains(" ")) return false
    for (c in fileName) {
      if (c.code in 0..127) {
        continue
      }
      return false
    }
    return true
  }

  fun isImportable(context: Context, uri: Uri): Boolean {
    val file = DocumentFile.fromSingleUri(context, uri)
    val name = file?.name
    return name != null && isValidFileName(
      context,
      uri
    ) && WavFileNames.instance.isNameWithinLimit(WavFileNames.instance.normalizeWavName(name, false))
  }
}
