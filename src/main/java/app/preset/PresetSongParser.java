/*
 * Reads and writes a container format in which a header (MD5 text, header size, type, item count,
 * UUID, zero-terminated name, track or song parameters and an item table) comes before the
 * concatenated bytes of the embedded files. parsePresetFile and parseSongFile decode that header
 * from the first 2048 bytes of the file. They copy each embedded file into the cache directory
 * through resolveCachePath, then post-process sample audio or MIDI items; parseSongFile calls
 * parsePresetPath again for its sample track preset. writePresetFile and writeSongFile do the
 * reverse: they build the header, stream it and the item files to a temp file while hashing, then
 * write the hex MD5 followed by the temp content. buildBigDataHeader and encodeBigData build a
 * separate transfer header for a single file. Many failures return null, and throwables that reach
 * a method's outermost handler are rethrown unchanged through sneakyThrow.
 */
package app.preset;

import android.media.MediaFormat;
import android.text.TextUtils;

import com.garlavio.DonnerApplication;
import com.garlavio.data.SongParam;
import com.garlavio.data.TrackParam;
import com.garlavio.medo.data.MedoFileItem;
import com.garlavio.medo.data.PresetInfo;
import com.garlavio.medo.data.SongInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import audio.AudioUtils;
import device.protocol.FileHeaderReader;
import app.transfer.FileChunkReader;
import ffmpeg.FfmpegExecutor;

import logging.Logger;

import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;

import com.leff.midi.event.MidiEvent;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.config.Md5Hasher;
import app.config.ByteConverter;
import app.config.MidiTickUtils;
import app.config.FileUtils2;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Entry point used through INSTANCE; every method works only on its arguments, locals and files in
 * the application cache directory.
 */
public final class PresetSongParser {
   /**
    * Shared singleton; the class has no other fields, so calls interact only through files they
    * write, such as the writers' temp files and the extracted item files.
    */
   public static final PresetSongParser INSTANCE = new PresetSongParser();

   /**
    * Default-argument bridge: bit 2 of mask marks extractFiles as omitted, which makes it true,
    * and marker is ignored. Example: mask 2 with extractFiles false still extracts, while mask 0
    * keeps false.
    */
   public static PresetInfo parsePresetFile$default(PresetSongParser parser, File file, boolean extractFiles, int mask, Object marker) {
      return parser.parsePresetFile(file, (mask & 2) != 0 ? true : extractFiles);
   }

   /**
    * Same default rule as parsePresetFile$default, but it starts from a path string.
    */
   public static PresetInfo parsePresetPath$default(PresetSongParser parser, String path, boolean extractFiles, int mask, Object marker) {
      return parser.parsePresetPath(path, (mask & 2) != 0 ? true : extractFiles);
   }

   /**
    * Adds each byte of the file as an unsigned value in a long, reading 1024 bytes at a time, and
    * returns the negated low 32 bits of that sum; buildBigDataHeader puts the result in the
    * transfer header.
    */
   public final long fileChecksum(String path) throws IOException {
      FileInputStream stream = new FileInputStream(path);
      byte[] buffer = new byte[1024];
      long sum = 0L;

      while(true) {
         int read = stream.read(buffer);
         if (read == -1) {
            // two's complement of the low 32 bits of the byte sum
            return ~(sum & 4294967295L) + 1L;
         }

         // Example for the return above: bytes 0x01 and 0x02 give sum 3 and result -3, a sum of
         // 0x100000005 keeps only 5 and gives -5, and an empty file gives 0.
         for(int i = 0; i < read; ++i) {
            // The mask turns signed bytes into values 0..255, so 0xFF adds 255 rather than -1.
            sum += (long)((buffer[i]) & 255);
         }
      }
   }

   /**
    * Maps a file extension to the numeric type code used in container headers; a null extension,
    * an unknown one and "reserved" all give 0.
    */
   public final int getFileTypeCode(String path) {
      String extension = FileUtils2.instance.getFileExtension(path);
      if (extension != null) {
         // The switch dispatches on the string hash and then confirms with equals, so a different
         // extension with the same hash falls through to the final 0.
         switch(extension.hashCode()) {
         case -1052881987:
            if (extension.equals("presetsynth")) {
               return 4;
            }
            break;
         case -921761875:
            if (extension.equals("presetwav")) {
               return 3;
            }
            break;
         case -350385368:
            if (extension.equals("reserved")) {
               return 0;
            }
            break;
         case -80148248:
            if (extension.equals("general")) {
               return 1;
            }
            break;
         case 108104:
            // Code 6 is also the type that writeSongFile writes for items after the parsed
            // presets.
            if (extension.equals("mid")) {
               return 6;
            }
            break;
         case 117484:
            if (extension.equals("wav")) {
               return 7;
            }
            break;
         case 3536149:
            if (extension.equals("song")) {
               return 2;
            }
            break;
         case 109919036:
            if (extension.equals("synth")) {
               return 8;
            }
            break;
         case 1698198857:
            if (extension.equals("presetsample")) {
               return 5;
            }
            break;
         default:
            break;
         }
      }

      return 0;
   }

   /**
    * Decodes a preset container into PresetInfo, or returns null when the file is missing or empty
    * or its header can't be decoded; with extractFiles it also copies each embedded file into the
    * cache and post-processes sample audio.
    */
   public final PresetInfo parsePresetFile(File sampleFile, boolean extractFiles) {
      try {
         Logger.Companion.debug("getPresetInfo");
         // A missing file returns null before any stream is opened.
         if (!sampleFile.exists()) {
            return null;
         }

         Logger.Companion.debug("getPresetInfo2");
         PresetInfo info = new PresetInfo();
         info.setPath(sampleFile.getAbsolutePath());
         // These streams serve only the header; extraction opens a new stream for each item.
         FileInputStream stream = new FileInputStream(sampleFile);
         BufferedInputStream bufferedStream = new BufferedInputStream(stream);
         FileOutputStream outputStream = null;

         try {
            // Only these first 2048 bytes are decoded, so the whole header, every item entry
            // included, must fit inside them; an index past the end throws and the inner catch
            // returns null. The same buffer is later reused to copy item data.
            byte[] buffer = new byte[2048];
            // A file shorter than the buffer leaves the remaining bytes zero, and those zeros then
            // read as terminators or zero-valued fields.
            if (bufferedStream.read(buffer) == -1) {
               return null;
            }

            // The bytes are boxed into a list so that each field can be sliced out with subList at
            // the current offset.
            List bytes = ArraysKt.toMutableList(buffer);
            int offset = 0;
            // The header starts with 32 bytes of MD5 text, a 4-byte header size, one type byte,
            // one count byte and 32 bytes of UUID; offset moves past each field and reaches 70
            // before the name.
            info.setMd5(new String(CollectionsKt.toByteArray((Collection) bytes.subList(offset, offset + 32)), Charsets.UTF_8));
            offset += 32;
            info.setHeadSize(ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, CollectionsKt.toByteArray((Collection) bytes.subList(offset, offset + 4)), false, 2, null));
            offset += 4;
            info.setFileType(((Number) bytes.get(offset)).byteValue());
            ++offset;
            // The count is a signed byte, so a stored value above 127 reads as negative and the
            // item loop below then runs zero times.
            info.setItemNum(((Number) bytes.get(offset)).byteValue());
            ++offset;
            info.setUuid(new String(CollectionsKt.toByteArray((Collection) bytes.subList(offset, offset + 32)), Charsets.UTF_8));
            offset += 32;

            // the file name is terminated by a zero byte
            int zeroIndex = 0;
            int byteCount = bytes.size();
            // The scan starts one byte after the name start. If no zero is found, zeroIndex stays
            // 0 and the subList below throws, which ends the parse with null.
            for(int i = offset + 1; i < byteCount; ++i) {
               if (((Number) bytes.get(i)).byteValue() == 0) {
                  zeroIndex = i;
                  break;
               }
            }

            info.setFileName(new String(CollectionsKt.toByteArray((Collection) bytes.subList(offset, zeroIndex)), Charsets.UTF_8));
            offset = zeroIndex + 1;
            // The track parameters are parsed from the rest of the buffer; the offset then skips
            // 52 bytes for a version 2 block and 20 for any other version or a null result.
            TrackParam trackParam = DeviceMessageParser.INSTANCE.parseTrackParam(bytes.subList(offset, bytes.size()));
            if (trackParam != null && trackParam.getParamVersion() == 2) {
               offset += 52;
            } else {
               offset += 20;
            }

            info.setParam(trackParam);
            // Four bytes giving the total size of the item table, the field writePresetFile
            // inserts right after the track parameters.
            info.setTotalFileItemSize(ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, CollectionsKt.toByteArray((Collection) bytes.subList(offset, offset + 4)), false, 2, null));
            offset += 4;
            List fileItems = new ArrayList<>();
            int fileCount = info.getItemNum();

            // Each item entry is type (1), note (1), entry size (2), start offset (4), file size
            // (4), UUID (32), MD5 (32) and a zero-terminated name, so 77 bytes plus the name
            // length; the start offset counts from the end of the item table.
            for(int index = 0; index < fileCount; ++index) {
               MedoFileItem item = new MedoFileItem();
               item.setFileType(((Number) bytes.get(offset)).byteValue());
               ++offset;
               item.setNote(((Number) bytes.get(offset)).byteValue());
               ++offset;
               item.setFileItemSize(ByteConverter.bytesToShort$default(ByteConverter.INSTANCE, CollectionsKt.toByteArray((Collection) bytes.subList(offset, offset + 2)), false, 2, null));
               offset += 2;
               item.setFileStartOffset(ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, CollectionsKt.toByteArray((Collection) bytes.subList(offset, offset + 4)), false, 2, null));
               offset += 4;
               item.setFileSize(ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, CollectionsKt.toByteArray((Collection) bytes.subList(offset, offset + 4)), false, 2, null));
               offset += 4;
               item.setUuid(new String(CollectionsKt.toByteArray((Collection) bytes.subList(offset, offset + 32)), Charsets.UTF_8));
               offset += 32;
               item.setMd5(new String(CollectionsKt.toByteArray((Collection) bytes.subList(offset, offset + 32)), Charsets.UTF_8));
               offset += 32;
               int size = bytes.size();
               // Same terminator search as for the container name, again starting one byte past
               // the name start.
               for(int i = offset + 1; i < size; ++i) {
                  if (((Number) bytes.get(i)).byteValue() == 0) {
                     zeroIndex = i;
                     break;
                  }
               }

               item.setFileName(new String(CollectionsKt.toByteArray((Collection) bytes.subList(offset, zeroIndex)), Charsets.UTF_8));
               offset = zeroIndex + 1;
               String fileName = item.getFileName();
               // resolveCachePath throws when the name leads outside the cache directory; that
               // lands in the inner catch and the whole parse returns null. A null name maps to
               // the cache directory path itself.
               item.setPath(resolveCachePath(FileUtils2.instance.getCacheDirectory(DonnerApplication.Companion.getContext()), fileName == null ? "" : fileName));
               fileItems.add(item);
            }

            info.setList(fileItems);
            // The header streams are closed before extraction, since each item reopens the source
            // file on its own.
            stream.close();
            bufferedStream.close();
            // When extractFiles is false or there are no items, only the decoded header is
            // returned.
            if (extractFiles && info.getItemNum() > 0) {
               Collection collection = (Collection) info.getList();
               if (collection != null && !collection.isEmpty()) {
                  List items = info.getList();
                  int itemCount = items != null ? items.size() : 0;

                  for(int index = 0; index < itemCount; ++index) {
                     List currentItems = info.getList();
                     Objects.requireNonNull(currentItems);
                     MedoFileItem item = (MedoFileItem) currentItems.get(index);
                     // An existing file at the target path is deleted before it is written again.
                     File file = new File(item.getPath());
                     if (file.exists()) {
                        file.delete();
                     }

                     FileInputStream fileStream = new FileInputStream(sampleFile);
                     bufferedStream = new BufferedInputStream(fileStream);
                     outputStream = new FileOutputStream(item.getPath());
                     // After the item loop, offset points at the first byte after the item table,
                     // so adding the item's start offset lands on that item's data. Example: a
                     // table ending at byte 400 and a start offset of 100 skip 500 bytes.
                     bufferedStream.skip((long) offset + item.getFileStartOffset());
                     int itemSize = item.getFileSize();
                     int written = 0;

                     // Copies at most fileSize bytes, fewer if the source ends first. Example:
                     // fileSize 3000 with 2048-byte reads writes 2048 bytes, then only 952 of the
                     // second read. A size of 0 writes nothing.
                     while(true) {
                        int read = bufferedStream.read(buffer);
                        if (read == -1) {
                           break;
                        }

                        if (written + read > itemSize) {
                           outputStream.write(buffer, 0, itemSize - written);
                           break;
                        }

                        outputStream.write(buffer, 0, read);
                        if (written + read == itemSize) {
                           break;
                        }

                        written += read;
                     }

                     outputStream.close();
                     fileStream.close();
                     bufferedStream.close();

                     // A post-processing failure for one item is logged and the loop goes on to
                     // the next item, so the preset is still returned.
                     try {
                        TrackParam currentParam = info.getParam();
                        byte trackType;
                        if (currentParam != null) {
                           trackType = currentParam.getTrackType();
                        } else {
                           trackType = 0;
                        }

                        // Track type 5 is handled as audio: the duration and sample rate are read
                        // from the extracted file.
                        if (5 == trackType) {
                           MediaFormat format = AudioUtils.INSTANCE.readTrackFormat(item.getPath());
                           long durationUs;
                           if (format != null) {
                              durationUs = format.getLong("durationUs");
                           } else {
                              durationUs = 0L;
                           }

                           // MediaFormat gives microseconds, so dividing by 1000 stores
                           // milliseconds; for example 2500000 becomes 2500. A null format gives a
                           // duration of 0.
                           item.setDuration(durationUs / 1000);
                           TrackParam endParam = info.getParam();
                           int playEndOfs;
                           if (endParam != null) {
                              playEndOfs = endParam.getPlayEndOfs();
                           } else {
                              playEndOfs = 0;
                           }

                           // The play end is clamped to the duration, and a play start past the
                           // duration is reset to 0. Example: with a duration of 2500 ms, an end
                           // of 4000 becomes 2500 and a start of 3000 becomes 0.
                           if (playEndOfs > item.getDuration()) {
                              TrackParam paramToUpdate = info.getParam();
                              if (paramToUpdate != null) {
                                 paramToUpdate.setPlayEndOfs((int) item.getDuration());
                              }
                           }

                           TrackParam startParam = info.getParam();
                           int playStartOfs;
                           if (startParam != null) {
                              playStartOfs = startParam.getPlayStartOfs();
                           } else {
                              playStartOfs = 0;
                           }

                           if (playStartOfs > item.getDuration()) {
                              TrackParam paramToUpdate = info.getParam();
                              if (paramToUpdate != null) {
                                 paramToUpdate.setPlayStartOfs(0);
                              }
                           }

                           // A missing format gives a sample rate of 0, which meets the rate
                           // condition below.
                           item.setSampleRate(format != null ? format.getInteger("sample-rate") : 0);
                           // Clips shorter than 3000 ms with a rate below 48000 are converted by
                           // FfmpegExecutor into a mono file in the cache named by the item index,
                           // and the item path is switched to it; the rate argument depends on
                           // whether the clip is under 1000 ms.
                           if (item.getSampleRate() < 48000 && item.getDuration() < 3000L) {
                              Logger.Companion.debug("resample");
                              File resampledFile = new File(FileUtils2.instance.getCacheDirectory(DonnerApplication.Companion.getContext()), "sampleRate" + index + ".wav");
                              if (resampledFile.exists()) {
                                 resampledFile.delete();
                              }

                              Logger.Companion.debug("采样结果：" + FfmpegExecutor.execute(new String[]{"-i", item.getPath(), "-ar",
                                      item.getDuration() < 1000L ? "480000" : "192000", "-ac", "1",
                                      resampledFile.getAbsolutePath()}));
                              // The first extracted file stays on disk; only the item path
                              // changes.
                              item.setPath(resampledFile.getAbsolutePath());
                           }
                        }
                     } catch (Throwable e) {
                        Logger.Companion.error(e);
                     }
                  }
               }
            }

            Logger.Companion.debug(info.toString());
         } catch (Throwable e) {
            // On any failure while reading or extracting, the open streams are closed and null is
            // returned.
            try {
               stream.close();
               bufferedStream.close();
            } finally {
               if (outputStream != null) {
                  outputStream.close();
               }
            }

            return null;
         }

         // If extraction ran, this closes the last item's output stream a second time, which has
         // no effect on an already closed FileOutputStream.
         if (outputStream != null) {
            outputStream.close();
         }

         return info;
      } catch (Throwable thrown) {
         // A throwable from outside the inner handler, such as failing to open the source file, is
         // rethrown unchanged.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Convenience overload that takes a path string.
    */
   public final PresetInfo parsePresetPath(String path, boolean extractFiles) {
      return this.parsePresetFile(new File(path), extractFiles);
   }

   /**
    * Decodes a song container, extracts its items into the cache, builds preset entries for the
    * first five tracks, parses the sample track preset again and loads MIDI tracks from the items
    * after the fifth. Returns null when the file is missing or empty or its header can't be
    * decoded.
    */
   public final SongInfo parseSongFile(File songFile) {
      try {
         if (!songFile.exists()) {
            return null;
         }

         SongInfo info = new SongInfo();
         FileInputStream stream = new FileInputStream(songFile);
         BufferedInputStream bufferedStream = new BufferedInputStream(stream);
         byte[] buffer;
         int dataOffset;
         List fileItems;

         try {
            // As for presets, the whole header must fit in these 2048 bytes, and the buffer is
            // later reused for copying.
            buffer = new byte[2048];
            if (bufferedStream.read(buffer) == -1) {
               return null;
            }

            List bytes = ArraysKt.toMutableList(buffer);
            // The fixed fields sit at fixed positions: MD5 at 0–31, header size at 32–35, type at
            // 36, item count at 37 and UUID at 38–69, with the name starting at 70.
            info.setMd5(new String(CollectionsKt.toByteArray((Collection) bytes.subList(0, 32)), Charsets.UTF_8));
            info.setHeadSize(ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, CollectionsKt.toByteArray((Collection) bytes.subList(32, 36)), false, 2, null));
            info.setFileType(((Number) bytes.get(36)).byteValue());
            info.setItemNum(((Number) bytes.get(37)).byteValue());
            info.setUuid(new String(CollectionsKt.toByteArray((Collection) bytes.subList(38, 70)), Charsets.UTF_8));
            int byteCount = bytes.size();
            // The terminator search starts at 71; if none is found, nameEnd becomes 0, the subList
            // below throws and the catch returns null.
            int nameEnd = 71;

            while(true) {
               if (nameEnd >= byteCount) {
                  nameEnd = 0;
                  break;
               }

               if (((Number) bytes.get(nameEnd)).byteValue() == 0) {
                  break;
               }

               ++nameEnd;
            }

            info.setFileName(new String(CollectionsKt.toByteArray((Collection) bytes.subList(70, nameEnd)), Charsets.UTF_8));
            int offset = nameEnd + 1;
            List trackParams = new ArrayList<>();

            // Exactly five track parameter blocks follow the name, each 52 bytes for version 2 and
            // 20 otherwise. Each is parsed from a 52-byte window, so the buffer must still hold 52
            // bytes even for a short block.
            for(int track = 0; track < 5; ++track) {
               TrackParam trackParam = DeviceMessageParser.INSTANCE.parseTrackParam(bytes.subList(offset, offset + 52));
               if (trackParam != null && trackParam.getParamVersion() == 2) {
                  offset += 52;
               } else {
                  offset += 20;
               }

               // A block that can't be parsed throws here, and the parse ends with null.
               Objects.requireNonNull(trackParam);
               trackParams.add(trackParam);
            }

            info.setTrackParams(trackParams);
            SongParam songParam = new SongParam((byte) 0, (byte) 0, (byte) 0, (short) 0, (byte) 0, null, 63, null);
            // Song parameters: key mode, tone, tempo switch, a 2-byte BPM and a version byte, plus
            // 32 extra bytes only for version 2; writeSongFile writes them in the same order.
            songParam.setKeyMode(((Number) bytes.get(offset)).byteValue());
            songParam.setTone(((Number) bytes.get(offset + 1)).byteValue());
            songParam.setTempoSwitch(((Number) bytes.get(offset + 2)).byteValue());
            songParam.setBpm(ByteConverter.bytesToShort$default(ByteConverter.INSTANCE, CollectionsKt.toByteArray((Collection) bytes.subList(offset + 3, offset + 5)), false, 2, null));
            songParam.setVersion(((Number) bytes.get(offset + 5)).byteValue());
            if (songParam.getVersion() == 2) {
               songParam.setExtras(CollectionsKt.toByteArray((Collection) bytes.subList(offset + 6, offset + 38)));
            }

            info.setParam(songParam);
            // Example: with version 2 the item-table size field starts 38 bytes after the song
            // parameters, otherwise 6; item entries start 4 bytes after that field.
            int lengthOffset = offset + (songParam.getVersion() == 2 ? 38 : 6);
            dataOffset = lengthOffset + 4;
            info.setTotalFileItemSize(ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, CollectionsKt.toByteArray((Collection) bytes.subList(lengthOffset, dataOffset)), false, 2, null));
            fileItems = new ArrayList<>();
            int fileCount = info.getItemNum();

            for(int index = 0; index < fileCount; ++index) {
               MedoFileItem item = new MedoFileItem();
               // Item entries have the same layout as in presets, but here each field is read at a
               // fixed distance from dataOffset instead of moving the offset field by field.
               item.setFileType(((Number) bytes.get(dataOffset)).byteValue());
               item.setNote(((Number) bytes.get(dataOffset + 1)).byteValue());
               item.setFileItemSize(ByteConverter.bytesToShort$default(ByteConverter.INSTANCE, CollectionsKt.toByteArray((Collection) bytes.subList(dataOffset + 2, dataOffset + 4)), false, 2, null));
               item.setFileStartOffset(ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, CollectionsKt.toByteArray((Collection) bytes.subList(dataOffset + 4, dataOffset + 8)), false, 2, null));
               item.setFileSize(ByteConverter.bytesToInt$default(ByteConverter.INSTANCE, CollectionsKt.toByteArray((Collection) bytes.subList(dataOffset + 8, dataOffset + 12)), false, 2, null));
               item.setUuid(new String(CollectionsKt.toByteArray((Collection) bytes.subList(dataOffset + 12, dataOffset + 44)), Charsets.UTF_8));
               item.setMd5(new String(CollectionsKt.toByteArray((Collection) bytes.subList(dataOffset + 44, dataOffset + 76)), Charsets.UTF_8));
               int nameStart = dataOffset + 76;
               // dataOffset moves to one byte past the name start, then walks forward to the
               // terminator and ends just past it; after the last item it marks where the embedded
               // data begins.
               dataOffset += 77;
               int size = bytes.size();
               for(; dataOffset < size; ++dataOffset) {
                  if (((Number) bytes.get(dataOffset)).byteValue() == 0) {
                     nameEnd = dataOffset;
                     break;
                  }
               }

               item.setFileName(new String(CollectionsKt.toByteArray((Collection) bytes.subList(nameStart, nameEnd)), Charsets.UTF_8));
               dataOffset = nameEnd + 1;
               File cacheDirectory = FileUtils2.instance.getCacheDirectory(DonnerApplication.Companion.getContext());
               String fileName = item.getFileName();
               // A null name throws here and, like a path outside the cache directory, makes the
               // parse return null.
               Objects.requireNonNull(fileName);
               item.setPath(resolveCachePath(cacheDirectory, fileName));
               fileItems.add(item);
            }

            info.setList(fileItems);
            stream.close();
            bufferedStream.close();
         } catch (Throwable e) {
            stream.close();
            bufferedStream.close();
            return null;
         }

         // The second phase copies each item to its cache path; a failure in one item is logged
         // and the other items are still handled.
         int itemCount = fileItems.size();
         FileOutputStream outputStream = null;
         FileInputStream fileStream = null;

         try {
            for(int index = 0; index < itemCount; ++index) {
               MedoFileItem item = (MedoFileItem) fileItems.get(index);

               try {
                  // An item with an empty path ends extraction for that item and for every item
                  // after it.
                  if (TextUtils.isEmpty(item.getPath())) {
                     break;
                  }

                  String localPath = item.getPath();
                  Objects.requireNonNull(localPath);
                  File file = new File(localPath);
                  if (file.exists()) {
                     file.delete();
                  }

                  fileStream = new FileInputStream(songFile);
                  bufferedStream = new BufferedInputStream(fileStream);
                  outputStream = new FileOutputStream(item.getPath());
                  // Moves to this item's data, with dataOffset pointing at the end of the item
                  // table.
                  bufferedStream.skip((long) dataOffset + item.getFileStartOffset());
                  int itemSize = item.getFileSize();
                  int written = 0;

                  while(true) {
                     int read = bufferedStream.read(buffer);
                     if (read == -1) {
                        break;
                     }

                     int total = written + read;
                     if (total > itemSize) {
                        outputStream.write(buffer, 0, itemSize - written);
                        break;
                     }

                     outputStream.write(buffer, 0, read);
                     if (total == itemSize) {
                        break;
                     }

                     written = total;
                  }

                  outputStream.close();
                  fileStream.close();
                  bufferedStream.close();
                  // The preset list is created on the first item that gets this far.
                  if (info.getPresetList() == null) {
                     info.setPresetList(new ArrayList<>());
                  }

                  // Only the first five items become presets, paired by index with the five track
                  // parameter blocks; each entry keeps the item's MD5, type, UUID, file name and
                  // extracted path.
                  if (index < 5) {
                     List presetList = info.getPresetList();
                     if (presetList != null) {
                        String md5 = item.getMd5();
                        byte type = item.getFileType();
                        String name = item.getUuid();
                        String fileName = item.getFileName();
                        List trackParams = info.getTrackParams();
                        TrackParam trackParam;
                        if (trackParams != null) {
                           trackParam = (TrackParam) trackParams.get(index);
                        } else {
                           trackParam = null;
                        }

                        String itemPath = item.getPath();
                        presetList.add(new PresetInfo(null, md5, 0, type, 0, name, fileName, trackParam, null, 0, itemPath, 0L));
                     }
                  }
               } catch (Throwable e) {
                  Logger.Companion.error(e);
               }

               // The streams opened last are closed again after each item, also when the item
               // failed part way through.
               if (outputStream != null) {
                  outputStream.close();
               }

               if (fileStream != null) {
                  fileStream.close();
               }

               bufferedStream.close();
            }

            List presetList = info.getPresetList();
            Integer presetCount;
            if (presetList != null) {
               presetCount = presetList.size();
            } else {
               presetCount = null;
            }

            Logger.Companion.debug("presetList:" + presetCount);
            List presets = info.getPresetList();
            if (presets != null) {
               // the sample track preset is parsed again with its files extracted
               Iterator iterator = ((Iterable) presets).iterator();
               Object found;
               while(true) {
                  if (!iterator.hasNext()) {
                     found = null;
                     break;
                  }

                  found = iterator.next();
                  TrackParam trackParam = ((PresetInfo) found).getParam();
                  if (trackParam == null) {
                     continue;
                  }

                  if (5 == trackParam.getTrackType()) {
                     break;
                  }
               }

               PresetInfo samplePreset = (PresetInfo) found;
               // When parsing again succeeds, the old entry is removed and the new one appended,
               // so it moves to the end of the list; a null result keeps the old entry.
               if (samplePreset != null) {
                  String path = samplePreset.getPath();
                  if (new File(path == null ? "" : path).exists()) {
                     String presetPath = samplePreset.getPath();
                     Objects.requireNonNull(presetPath);
                     // extractFiles is true here, so the preset's own embedded files are extracted
                     // and its sample audio is post-processed.
                     PresetInfo parsedPreset = INSTANCE.parsePresetPath(presetPath, true);
                     if (parsedPreset != null) {
                        List currentPresets = info.getPresetList();
                        if (currentPresets != null) {
                           currentPresets.remove(samplePreset);
                        }

                        List updatedPresets = info.getPresetList();
                        if (updatedPresets != null) {
                           updatedPresets.add(parsedPreset);
                        }
                     }
                  }
               }
            }

            List items = info.getList();
            // Items after the fifth are treated as MIDI files, with the track type chosen by a
            // case-sensitive substring of the file name; for example "song_BassTrack.mid" gives 3,
            // and a name matching none of them gives 0.
            if (items != null && items.size() > 5) {
               int extraCount = items.size() - 5;

               for(int extra = 0; extra < extraCount; ++extra) {
                  try {
                     MedoFileItem item = (MedoFileItem) items.get(extra + 5);
                     String leadName = item.getFileName();
                     int trackType;
                     if (leadName != null && StringsKt.contains(leadName, "LeadTrack.mid", false)) {
                        trackType = 1;
                     } else {
                        String chordName = item.getFileName();
                        if (chordName != null && StringsKt.contains(chordName, "ChordTrack.mid", false)) {
                           trackType = 2;
                        } else {
                           String bassName = item.getFileName();
                           if (bassName != null && StringsKt.contains(bassName, "BassTrack.mid", false)) {
                              trackType = 3;
                           } else {
                              String drumName = item.getFileName();
                              if (drumName != null && StringsKt.contains(drumName, "DrumTrack.mid", false)) {
                                 trackType = 4;
                              } else {
                                 String sampleName = item.getFileName();
                                 if (sampleName != null && StringsKt.contains(sampleName, "SampleTrack.mid", false)) {
                                    trackType = 5;
                                 } else {
                                    trackType = 0;
                                 }
                              }
                           }
                        }
                     }

                     // The map is created on first use; a later item with the same type replaces
                     // the earlier track.
                     if (info.getMidiTrackMap() == null) {
                        info.setMidiTrackMap(new HashMap<>());
                     }

                     if (!TextUtils.isEmpty(item.getPath())) {
                        String localPath = item.getPath();
                        Objects.requireNonNull(localPath);
                        File file = new File(localPath);
                        // Missing or empty files are skipped and get no map entry.
                        if (file.exists() && file.length() > 0L) {
                           FileInputStream midiStream = new FileInputStream(item.getPath());
                           // Takes the file's second track, index 1; a file with fewer tracks
                           // throws here, and the error is only logged.
                           MidiTrack track = (MidiTrack) new MidiFile(midiStream).getTracks().get(1);
                           // Unpaired notes are removed before the track is stored, and the map
                           // holds this same track object, so the removals below also apply to the
                           // map entry.
                           MidiTickUtils.INSTANCE.removeUnpairedNotes(track);
                           HashMap trackMap = info.getMidiTrackMap();
                           if (trackMap != null) {
                              trackMap.put(trackType, track);
                           }

                           // Collects every event that is not a NoteOn or NoteOff, and the loop
                           // below removes all of them but the last. Example: events [meta A,
                           // NoteOn, NoteOff, meta B] collect [meta A, meta B], lastIndex is 1,
                           // and only meta A is removed.
                           ArrayList events = track.getEvents();
                           ArrayList otherEvents = new ArrayList<>();
                           int eventCount = events.size();
                           int eventIndex = 0;
                           while(eventIndex < eventCount) {
                              Object event = events.get(eventIndex);
                              ++eventIndex;
                              MidiEvent midiEvent = (MidiEvent) event;
                              if (!(midiEvent instanceof com.leff.midi.event.NoteOn) && !(midiEvent instanceof com.leff.midi.event.NoteOff)) {
                                 otherEvents.add(event);
                              }
                           }

                           int lastIndex = otherEvents.size() - 1;
                           for(int i = 0; i < lastIndex; ++i) {
                              track.removeEvent((MidiEvent) otherEvents.get(i));
                           }
                        }
                     }
                  } catch (Throwable e) {
                     Logger.Companion.error(e);
                  }
               }
            }
         } catch (Throwable e) {
            // A throwable outside the per-item handlers closes the header streams and returns
            // null.
            stream.close();
            bufferedStream.close();
            return null;
         }

         return info;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds a transfer header for one file: a type byte, the file length as an int, the byte-sum
    * checksum, 32 bytes of uppercase MD5 text, the name and a zero terminator.
    */
   public final List buildBigDataHeader(FileChunkReader bigData) throws IOException {
      ArrayList header = new ArrayList<>();
      header.add(Byte.valueOf((byte) bigData.getFileType()));
      int fileLength = (int) new File(bigData.getFilePath()).length();
      String md5 = null;
      // The length and the checksum are both taken from the file at getFilePath.
      header.addAll((Collection) ByteConverter.intToByteList$default(ByteConverter.INSTANCE, fileLength, false, 2, null));
      header.addAll((Collection) ByteConverter.longToByteList$default(ByteConverter.INSTANCE, this.fileChecksum(bigData.getFilePath()), false, 2, null));
      String fileMd5 = Md5Hasher.getMD5$default(Md5Hasher.INSTANCE, new File(bigData.getFilePath()), 0L, 2, null);
      if (fileMd5 != null) {
         md5 = fileMd5.toUpperCase(Locale.ROOT);
      }

      // When no MD5 is available, 32 zero bytes keep the field at its fixed width.
      if (TextUtils.isEmpty(md5)) {
         header.addAll((Collection) ArraysKt.toList(new byte[32]));
      } else {
         byte[] md5Bytes = md5.getBytes(Charsets.UTF_8);
         header.addAll((Collection) ArraysKt.toList(md5Bytes));
      }

      // Without an explicit name, the part of the path after the last '/' is used, so
      // "/cache/take1.wav" gives "take1.wav"; a path with no '/' is used whole, since lastIndexOf
      // returns -1.
      if (TextUtils.isEmpty(bigData.getFileName())) {
         int slashIndex = StringsKt.lastIndexOf(bigData.getFilePath(), "/", StringsKt.getLastIndex(bigData.getFilePath()), false);
         String fileName = bigData.getFilePath().substring(slashIndex + 1, bigData.getFilePath().length());
         byte[] nameBytes = fileName.getBytes(Charsets.UTF_8);
         header.addAll((Collection) ArraysKt.toList(nameBytes));
      } else {
         byte[] nameBytes = bigData.getFileName().getBytes(Charsets.UTF_8);
         header.addAll((Collection) ArraysKt.toList(nameBytes));
      }

      header.add(Byte.valueOf((byte) 0));
      return header;
   }

   /**
    * Picks the header format by whether acknowledgements are required: those headers come from
    * FileHeaderReader.buildHeader, all others from buildBigDataHeader.
    */
   public final List encodeBigData(FileChunkReader bigData) throws Exception {
      if (bigData.isAckRequired()) {
         return FileHeaderReader.INSTANCE.buildHeader(bigData);
      }

      return this.buildBigDataHeader(bigData);
   }

   /**
    * Writes a PresetInfo and its item files as a preset container in the layout parsePresetFile
    * reads, and returns the absolute path of the written file; returns null when there are no
    * items or writing fails.
    */
   public final String writePresetFile(PresetInfo info) {
      try {
         Byte terminator = (byte) 0;
         List items = info.getList();
         ArrayList files;
         // Every item needs a path; a null path throws and is rethrown from the method.
         if (items != null) {
            Iterable iterable = (Iterable) items;
            files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (MedoFileItem item : (Iterable<MedoFileItem>) iterable) {
               String localPath = item.getPath();
               Objects.requireNonNull(localPath);
               files.add(new File(localPath));
            }
         } else {
            files = null;
         }

         if (files != null && !files.isEmpty()) {
            List header = new ArrayList<>();
            // The MD5 and header-size fields are not in this list yet: the size is inserted at the
            // front below, and the MD5 is written before the whole header at the end.
            header.add(Byte.valueOf((byte) info.getFileType()));
            // The item count is stored in one byte, so the reader gets it back correctly only for
            // up to 127 items.
            header.add(Byte.valueOf((byte) files.size()));
            String name = info.getUuid();
            Objects.requireNonNull(name);
            Charset charset = Charsets.UTF_8;
            byte[] nameBytes = name.getBytes(charset);
            header.addAll((Collection) ArraysKt.toList(nameBytes));
            String fileName = info.getFileName();
            Objects.requireNonNull(fileName);
            byte[] fileNameBytes = fileName.getBytes(charset);
            header.addAll((Collection) ArraysKt.toList(fileNameBytes));
            header.add(terminator);
            // When there are no track parameters, a default TrackParam is written in their place.
            if (info.getParam() == null) {
               header.addAll((Collection) (new TrackParam((byte) 5, (byte) 0, (byte) 0, (byte) 0, (byte) 0, 0, 0, 0, 0, (byte) 0, (byte) 0, (byte) 0, 0, 0, (byte) 0, (byte) 0, null, 131070, null)).presetFileByte());
            } else {
               TrackParam trackParam = info.getParam();
               Objects.requireNonNull(trackParam);
               header.addAll((Collection) trackParam.presetFileByte());
            }

            // prefix the header with its own length
            header.addAll(0, (Collection) ByteConverter.intToByteList$default(ByteConverter.INSTANCE, header.size(), false, 2, null));
            // The stored size counts only the bytes before the prefix. Example: a 32-byte UUID,
            // the name "kick" and a 20-byte parameter block store 59, and headerSize, 63 after the
            // insert, is where the item-table size goes later.
            int headerSize = header.size();
            int fileCount = files.size();
            int itemHeadersSize = 0;
            int dataOffset = 0;

            for(int index = 0; index < fileCount; ++index) {
               List currentItems = info.getList();
               Objects.requireNonNull(currentItems);
               MedoFileItem item = (MedoFileItem) currentItems.get(index);
               List itemHeader = new ArrayList<>();
               itemHeader.add(Byte.valueOf(item.getFileType()));
               itemHeader.add(Byte.valueOf(item.getNote()));
               // Each start offset is the sum of the lengths of the files before it, so files of
               // 100 and 250 bytes get offsets 0 and 100; parsePresetFile counts these from the
               // end of the item table.
               itemHeader.addAll((Collection) ByteConverter.intToByteList$default(ByteConverter.INSTANCE, dataOffset, false, 2, null));
               itemHeader.addAll((Collection) ByteConverter.intToByteList$default(ByteConverter.INSTANCE, (int) ((File) files.get(index)).length(), false, 2, null));
               Logger.Companion.debug("xxxxxx:fileItemSize:" + dataOffset);
               dataOffset += (int) ((File) files.get(index)).length();
               String itemName = item.getUuid();
               Objects.requireNonNull(itemName);
               byte[] itemNameBytes = itemName.getBytes(charset);
               itemHeader.addAll((Collection) ArraysKt.toList(itemNameBytes));
               String md5 = item.getMd5();
               if (md5 == null) {
                  // A missing MD5 is computed from the file; either way it is uppercased before it
                  // is written.
                  md5 = Md5Hasher.getMD5$default(Md5Hasher.INSTANCE, new File(item.getPath()), 0L, 2, null);
               }

               Objects.requireNonNull(md5);
               byte[] md5Bytes = md5.toUpperCase(Locale.ROOT).getBytes(charset);
               itemHeader.addAll((Collection) ArraysKt.toList(md5Bytes));
               String itemFileName = item.getFileName();
               Objects.requireNonNull(itemFileName);
               // Only the file-name part of the stored name is written.
               String baseName = FileUtils2.instance.getFileName(itemFileName);
               Objects.requireNonNull(baseName);
               byte[] baseNameBytes = baseName.getBytes(charset);
               itemHeader.addAll((Collection) ArraysKt.toList(baseNameBytes));
               itemHeader.add(terminator);
               // item header length goes after the two leading bytes
               itemHeader.addAll(2, (Collection) ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, (short) (itemHeader.size() + 2), false, 2, null));
               // The inserted entry size counts its own two bytes: a 32-byte UUID, a 32-byte MD5
               // and the name "a.wav" give 80 bytes before the insert, so the value and the final
               // length are both 82.
               header.addAll(itemHeader);
               itemHeadersSize += itemHeader.size();
            }

            // The total item-table size goes right after the main header, the field
            // parsePresetFile reads after the track parameters.
            header.addAll(headerSize, (Collection) ByteConverter.intToByteList$default(ByteConverter.INSTANCE, itemHeadersSize, false, 2, null));
            // Header and file data go to a temp file first, so the MD5 of the full content is
            // known before the final file is written.
            File tempFile = new File(FileUtils2.instance.getCacheDirectory(DonnerApplication.Companion.getContext()), "temp.preset");
            if (tempFile.exists()) {
               tempFile.delete();
            }

            FileOutputStream tempStream = new FileOutputStream(tempFile);
            OutputStream failedStream = null;
            Throwable error;
            write: {
               String md5Hex;
               File outputFile;
               FileOutputStream outputStream;
               try {
                  byte[] headerBytes = CollectionsKt.toByteArray(header);
                  tempStream.write(headerBytes);
                  MessageDigest digest;
                  try {
                     // If MD5 is not available, the method returns null.
                     digest = MessageDigest.getInstance("MD5");
                  } catch (NoSuchAlgorithmException e) {
                     return null;
                  }

                  // The digest covers the header and then each file's bytes in order, which are
                  // the same bytes written to the temp file.
                  digest.update(headerBytes);
                  int count = files.size();
                  int fileIndex = 0;
                  while(fileIndex < count) {
                     File file = (File) files.get(fileIndex);
                     ++fileIndex;
                     FileInputStream fileStream = new FileInputStream(file);
                     BufferedInputStream bufferedStream = new BufferedInputStream(fileStream);
                     byte[] buffer = new byte[4096];

                     while(true) {
                        int read = bufferedStream.read(buffer);
                        if (read == -1) {
                           break;
                        }

                        tempStream.write(buffer, 0, read);
                        digest.update(buffer, 0, read);
                     }

                     fileStream.close();
                     bufferedStream.close();
                  }

                  tempStream.close();
                  // The digest is formatted as an unsigned hex number, left-padded with zeros to
                  // 32 characters and uppercased; a digest whose hex form has 31 digits gains one
                  // leading '0'.
                  String padded = String.format("%32s", Arrays.copyOf(new Object[]{new BigInteger(1, digest.digest()).toString(16)}, 1));
                  md5Hex = kotlin.text.StringsKt.replace(padded, ' ', '0', false).toUpperCase(Locale.ROOT);
                  // The target is info's own path when it is set; otherwise it is a cache file
                  // named by the preset's file name, or by the MD5 plus ".preset" when that name
                  // is null.
                  if (TextUtils.isEmpty(info.getPath())) {
                     File targetDirectory = FileUtils2.instance.getCacheDirectory(DonnerApplication.Companion.getContext());
                     String presetName = info.getFileName();
                     outputFile = new File(targetDirectory, presetName == null ? md5Hex + ".preset" : presetName);
                  } else {
                     String filePath = info.getPath();
                     Objects.requireNonNull(filePath);
                     outputFile = new File(filePath);
                  }

                  // Opening the output ends the first phase; a failure up to this point is logged
                  // and null is returned, with no output stream to close.
                  outputStream = new FileOutputStream(outputFile);
               } catch (Throwable e) {
                  error = e;
                  break write;
               }

               String absolutePath;
               try {
                  // the output file is the md5 followed by the temp file content
                  byte[] md5Bytes = md5Hex.getBytes(Charsets.UTF_8);
                  // These 32 MD5 characters become the first field the reader decodes.
                  outputStream.write(md5Bytes);
                  FileInputStream tempInput = new FileInputStream(tempFile);
                  InputStream bufferedInput = new BufferedInputStream(tempInput);
                  byte[] buffer = new byte[4096];

                  while(true) {
                     int read = bufferedInput.read(buffer);
                     if (read == -1) {
                        break;
                     }

                     outputStream.write(buffer, 0, read);
                  }

                  outputStream.close();
                  absolutePath = outputFile.getAbsolutePath();
               } catch (Throwable e) {
                  error = e;
                  failedStream = outputStream;
                  break write;
               }

               outputStream.close();
               return absolutePath;
            }

            try {
               // A failure during the final copy closes the output stream, logs the error and
               // returns null; the output file may already hold part of the content.
               if (failedStream != null) {
                  failedStream.close();
               }

               Logger.Companion.error(error);
            } finally {
               if (failedStream != null) {
                  failedStream.close();
               }
            }

            return null;
         }

         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Writes a SongInfo as a song container in the MD5-prefixed form of writePresetFile: a header
    * with five preset track parameter blocks and the song parameters, the item table, then the
    * item files. Returns the path, or null.
    */
   public final String writeSongFile(SongInfo info) {
      try {
         Byte terminator = (byte) 0;
         List items = info.getList();
         ArrayList files;
         if (items != null) {
            Iterable iterable = (Iterable) items;
            files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (MedoFileItem item : (Iterable<MedoFileItem>) iterable) {
               String localPath = item.getPath();
               Objects.requireNonNull(localPath);
               files.add(new File(localPath));
            }
         } else {
            files = null;
         }

         if (files != null && !files.isEmpty()) {
            List header = new ArrayList<>();
            header.add(Byte.valueOf((byte) info.getFileType()));
            header.add(Byte.valueOf((byte) files.size()));
            String name = info.getUuid();
            Objects.requireNonNull(name);
            Charset charset = Charsets.UTF_8;
            byte[] nameBytes = name.getBytes(charset);
            header.addAll((Collection) ArraysKt.toList(nameBytes));
            String fileName = info.getFileName();
            Objects.requireNonNull(fileName);
            byte[] fileNameBytes = fileName.getBytes(charset);
            header.addAll((Collection) ArraysKt.toList(fileNameBytes));
            header.add(terminator);
            ArrayList presets = new ArrayList<>();

            // The first five items must be preset files, each parsed without extraction for its
            // track parameters and file type; the list must hold at least five items, or get
            // throws out of the method.
            for(int index = 0; index < 5; ++index) {
               List currentItems = info.getList();
               if (currentItems != null) {
                  MedoFileItem item = (MedoFileItem) currentItems.get(index);
                  if (item != null) {
                     String localPath = item.getPath();
                     PresetInfo preset = parsePresetFile$default(INSTANCE, new File(localPath), false, 2, null);
                     if (preset != null) {
                        presets.add(preset);
                     }
                  }
               }
            }

            int presetCount = presets.size();
            int trackType = 1;
            // Track types are renumbered from 1 upward in the order the presets parsed, replacing
            // what each preset file stored.
            for(int index = 0; index < presetCount; ++index) {
               PresetInfo preset = (PresetInfo) presets.get(index);
               TrackParam trackParam = preset.getParam();
               if (trackParam != null) {
                  trackParam.setTrackType((byte) trackType);
               }

               TrackParam presetParam = preset.getParam();
               Objects.requireNonNull(presetParam);
               header.addAll((Collection) presetParam.presetFileByte());
               ++trackType;
            }

            // A missing song parameter is replaced by a default, which is also stored back into
            // info.
            if (info.getParam() == null) {
               info.setParam(new SongParam((byte) 0, (byte) 0, (byte) 0, (short) 0, (byte) 0, null, 63, null));
            }

            SongParam songParam = info.getParam();
            if (songParam != null) {
               // Written in the order parseSongFile reads them: key mode, tone, tempo switch, BPM
               // and version, then the extras only for version 2.
               header.add(Byte.valueOf(songParam.getKeyMode()));
               header.add(Byte.valueOf(songParam.getTone()));
               header.add(Byte.valueOf(songParam.getTempoSwitch()));
               header.addAll((Collection) ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, songParam.getBpm(), false, 2, null));
               header.add(Byte.valueOf(songParam.getVersion()));
               if (songParam.getVersion() == 2) {
                  header.addAll((Collection) ArraysKt.toList(songParam.getExtras()));
               }
            }

            // prefix the header with its own length
            header.addAll(0, (Collection) ByteConverter.intToByteList$default(ByteConverter.INSTANCE, header.size(), false, 2, null));
            // As in writePresetFile, the stored size excludes its own four bytes, and headerSize
            // marks where the item-table size is inserted later.
            int headerSize = header.size();
            int fileCount = files.size();
            int itemHeadersSize = 0;
            int dataOffset = 0;

            for(int index = 0; index < fileCount; ++index) {
               List currentItems = info.getList();
               Objects.requireNonNull(currentItems);
               MedoFileItem item = (MedoFileItem) currentItems.get(index);
               List itemHeader = new ArrayList<>();
               // Items up to the number of parsed presets take their type code from that preset;
               // the rest get 6, the code getFileTypeCode gives to ".mid".
               if (index < presets.size()) {
                  itemHeader.add(Byte.valueOf((byte) ((PresetInfo) presets.get(index)).getFileType()));
               } else {
                  itemHeader.add(Byte.valueOf((byte) 6));
               }

               itemHeader.add(Byte.valueOf(item.getNote()));
               // Start offsets are running sums of the preceding file lengths, counted from the
               // end of the item table as parseSongFile expects.
               itemHeader.addAll((Collection) ByteConverter.intToByteList$default(ByteConverter.INSTANCE, dataOffset, false, 2, null));
               itemHeader.addAll((Collection) ByteConverter.intToByteList$default(ByteConverter.INSTANCE, (int) ((File) files.get(index)).length(), false, 2, null));
               Logger.Companion.debug("xxxxxx:fileItemSize:" + dataOffset);
               dataOffset += (int) ((File) files.get(index)).length();
               String itemName = item.getUuid();
               Objects.requireNonNull(itemName);
               byte[] itemNameBytes = itemName.getBytes(charset);
               itemHeader.addAll((Collection) ArraysKt.toList(itemNameBytes));
               List md5Bytes;
               // An empty stored MD5 is computed from the file and uppercased; a stored MD5 is
               // written as it is, without uppercasing.
               if (TextUtils.isEmpty(item.getMd5())) {
                  String fileMd5 = Md5Hasher.getMD5$default(Md5Hasher.INSTANCE, new File(item.getPath()), 0L, 2, null);
                  String upperMd5;
                  if (fileMd5 != null) {
                     upperMd5 = fileMd5.toUpperCase(Locale.ROOT);
                  } else {
                     upperMd5 = null;
                  }

                  Objects.requireNonNull(upperMd5);
                  byte[] upperMd5Bytes = upperMd5.getBytes(charset);
                  md5Bytes = ArraysKt.toList(upperMd5Bytes);
               } else {
                  String md5 = item.getMd5();
                  Objects.requireNonNull(md5);
                  byte[] itemMd5Bytes = md5.getBytes(charset);
                  md5Bytes = ArraysKt.toList(itemMd5Bytes);
               }

               itemHeader.addAll((Collection) md5Bytes);
               String itemFileName = item.getFileName();
               Objects.requireNonNull(itemFileName);
               String baseName = FileUtils2.instance.getFileName(itemFileName);
               Objects.requireNonNull(baseName);
               byte[] baseNameBytes = baseName.getBytes(charset);
               itemHeader.addAll((Collection) ArraysKt.toList(baseNameBytes));
               itemHeader.add(terminator);
               // item header length goes after the two leading bytes
               itemHeader.addAll(2, (Collection) ByteConverter.shortToByteList$default(ByteConverter.INSTANCE, (short) (itemHeader.size() + 2), false, 2, null));
               header.addAll(itemHeader);
               itemHeadersSize += itemHeader.size();
            }

            // The item-table size follows the song parameters, where parseSongFile reads it.
            header.addAll(headerSize, (Collection) ByteConverter.intToByteList$default(ByteConverter.INSTANCE, itemHeadersSize, false, 2, null));
            // Uses its own temp file name, separate from the one writePresetFile uses.
            File tempFile = new File(FileUtils2.instance.getCacheDirectory(DonnerApplication.Companion.getContext()), "temp.song");
            if (tempFile.exists()) {
               tempFile.delete();
            }

            FileOutputStream tempStream = new FileOutputStream(tempFile);
            OutputStream failedStream = null;
            Throwable error;
            write: {
               String md5Hex;
               File outputFile;
               FileOutputStream outputStream;
               try {
                  byte[] headerBytes = CollectionsKt.toByteArray(header);
                  tempStream.write(headerBytes);
                  MessageDigest digest;
                  try {
                     digest = MessageDigest.getInstance("MD5");
                  } catch (NoSuchAlgorithmException e) {
                     return null;
                  }

                  digest.update(headerBytes);
                  int count = files.size();
                  int fileIndex = 0;
                  while(fileIndex < count) {
                     File file = (File) files.get(fileIndex);
                     ++fileIndex;
                     FileInputStream fileStream = new FileInputStream(file);
                     BufferedInputStream bufferedStream = new BufferedInputStream(fileStream);
                     byte[] buffer = new byte[4096];

                     while(true) {
                        int read = bufferedStream.read(buffer);
                        if (read == -1) {
                           break;
                        }

                        tempStream.write(buffer, 0, read);
                        digest.update(buffer, 0, read);
                     }

                     fileStream.close();
                     bufferedStream.close();
                  }

                  tempStream.close();
                  // Same zero-padded uppercase hex form as in writePresetFile.
                  String padded = String.format("%32s", Arrays.copyOf(new Object[]{new BigInteger(1, digest.digest()).toString(16)}, 1));
                  md5Hex = kotlin.text.StringsKt.replace(padded, ' ', '0', false).toUpperCase(Locale.ROOT);
                  // Same naming rule as for presets, with ".song" as the suffix when the name is
                  // null.
                  if (TextUtils.isEmpty(info.getPath())) {
                     File targetDirectory = FileUtils2.instance.getCacheDirectory(DonnerApplication.Companion.getContext());
                     String songName = info.getFileName();
                     outputFile = new File(targetDirectory, songName == null ? md5Hex + ".song" : songName);
                  } else {
                     String filePath = info.getPath();
                     Objects.requireNonNull(filePath);
                     outputFile = new File(filePath);
                  }

                  outputStream = new FileOutputStream(outputFile);
               } catch (Throwable e) {
                  error = e;
                  break write;
               }

               String absolutePath;
               try {
                  // the output file is the md5 followed by the temp file content
                  byte[] md5Bytes = md5Hex.getBytes(Charsets.UTF_8);
                  outputStream.write(md5Bytes);
                  FileInputStream tempInput = new FileInputStream(tempFile);
                  InputStream bufferedInput = new BufferedInputStream(tempInput);
                  byte[] buffer = new byte[4096];

                  while(true) {
                     int read = bufferedInput.read(buffer);
                     if (read == -1) {
                        break;
                     }

                     outputStream.write(buffer, 0, read);
                  }

                  outputStream.close();
                  absolutePath = outputFile.getAbsolutePath();
               } catch (Throwable e) {
                  error = e;
                  failedStream = outputStream;
                  break write;
               }

               outputStream.close();
               return absolutePath;
            }

            try {
               // A failure during the final copy closes the output stream, logs the error and
               // returns null.
               if (failedStream != null) {
                  failedStream.close();
               }

               Logger.Companion.error(error);
            } finally {
               if (failedStream != null) {
                  failedStream.close();
               }
            }

            return null;
         }

         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // resolves an embedded file name and keeps it inside the cache directory
   private static String resolveCachePath(File baseDirectory, String fileName) throws IOException {
      // Example: base /cache with the name "kick.wav" resolves to /cache/kick.wav and is returned,
      // while "../kick.wav" resolves to the parent directory and throws IOException.
      File target = new File(baseDirectory, fileName);
      // Canonical forms resolve ".." and symbolic links, so the check compares real locations; a
      // null base compares against the current working directory.
      String basePath = (baseDirectory != null ? baseDirectory : new File("")).getCanonicalPath();
      String targetPath = target.getCanonicalPath();
      // A separator is added to the base before the prefix test, so that /cache2/x is not accepted
      // for base /cache; the base path itself is allowed.
      if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
         throw new IOException("Invalid embedded file name: " + fileName);
      }

      return target.getAbsolutePath();
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T has no effect at run time, so the original throwable goes up unchanged;
      // callers write throw sneakyThrow(...), so their code still ends in a throw statement.
      throw (T) thrown;
   }
}
