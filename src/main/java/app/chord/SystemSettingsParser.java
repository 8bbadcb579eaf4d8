/*
 * Decodes a binary settings record into G1SystemSettings and its finger-light part.
 * readSettingsFile reads a whole file into memory and passes the bytes to parseSettings, which
 * takes values from fixed offsets. Both return null after logging when anything throws.
 * readCString is a separate helper for zero-terminated UTF-8 strings.
 */
package app.chord;

import com.garlavio.g1.data.G1FingerLight;
import com.garlavio.g1.data.G1SystemSettings;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.text.Charsets;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.common.AndroidSdkVersion;
import app.device2.BleAdvParser;
import logging.Logger;

public final class SystemSettingsParser {
    public static final SystemSettingsParser INSTANCE = new SystemSettingsParser();

   /**
    * Returns the index of the terminating zero, not the one after it, together with the decoded
    * text, so a caller reading the next string must add 1. Example: start 3 with a zero at 7
    * returns 7 and the text of bytes 3 to 6.
    */
   public final Pair readCString(byte[] byteArray, int startOffset) {
      Intrinsics.checkNotNullParameter(byteArray, "array");

      int length = byteArray.length;
      int endOffset = startOffset;

      // Without a terminating zero the string is treated as empty.
      while (true) {
         if (endOffset >= length) {
            endOffset = startOffset;
            break;
         }
         if (byteArray[endOffset] == 0) {
            break;
         }
         endOffset++;
      }

      byte[] subByteArray = ArraysKt.copyOfRange(byteArray, startOffset, endOffset);
      BleAdvParser advParser = BleAdvParser.INSTANCE;
      return new Pair(endOffset, new String(advParser.trimTrailingZeros(subByteArray), Charsets.UTF_8));
   }

   public final G1SystemSettings readSettingsFile(File file) throws IOException {
      Intrinsics.checkNotNullParameter(file, "file");

      FileInputStream stream = null;
      try {
         stream = new FileInputStream(file);

         // Newer platform versions read the stream in one call; older ones gather 1024-byte
         // chunks, keeping only the bytes each read actually returned.
         if (AndroidSdkVersion.INSTANCE.isAtLeastT()) {
            byte[] before = stream.readAllBytes();
            Intrinsics.checkNotNull(before);
            return parseSettings(before);
         }

         List bytes = new ArrayList();
         byte[] buffer = new byte[1024];
         IntRef read = new IntRef();
         while ((read.element = stream.read(buffer)) != -1) {
            bytes.addAll((Collection) ArraysKt.toList(buffer).subList(0, read.element));
         }
         return parseSettings(CollectionsKt.toByteArray(bytes));
      } catch (Exception e) {
         // Read and parse errors are logged and end in the null return below; the stream is closed
         // in either case.
         Logger.INSTANCE.logError(e);
      } finally {
         if (stream != null) {
            stream.close();
         }
      }
      return null;
   }

   public final G1SystemSettings parseSettings(byte[] byteArray) {
      Intrinsics.checkNotNullParameter(byteArray, "bytes");

      try {
         // The record must hold at least 76 bytes, up to offset 75; a shorter array throws, is
         // logged and yields null. Bytes 0 to 31 are not read here.
         G1SystemSettings settings = new G1SystemSettings(null, (byte) 0, (byte) 0, null, (byte) 0, 31, null);
         G1FingerLight fingerLight = new G1FingerLight((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, null, 63, null);
         fingerLight.setIsEnable(byteArray[32]);
         fingerLight.setNormalLightMode(byteArray[33]);
         fingerLight.setEmphasisLightMode(byteArray[34]);
         fingerLight.setBrightness(byteArray[35]);
         fingerLight.setBlinkFreq(byteArray[36]);
         // The colors take the 21 bytes at offsets 37 to 57; the end index is exclusive.
         fingerLight.setColors(ArraysKt.copyOfRange(byteArray, 37, 58));
         settings.setFingerLight(fingerLight);
         settings.setMasterVolume(byteArray[58]);
         settings.setAutoShutdown(byteArray[59]);
         // The name field is the 15 bytes at offsets 60 to 74, cut at the first zero and decoded
         // as UTF-8.
         List nameBytes = ArraysKt.toList(ArraysKt.copyOfRange(byteArray, 60, 75));
         int zeroIndex = nameBytes.indexOf((byte) 0);
         // When no zero byte is present, the name keeps
         // all 15 bytes.
         settings.setBtBroadcastName(new String(CollectionsKt.toByteArray((Collection) nameBytes.subList(0, zeroIndex < 0 ? nameBytes.size() : zeroIndex)), Charsets.UTF_8));
         settings.setSingleHandMode(byteArray[75]);
         return settings;
      } catch (Exception e) {
         Logger.INSTANCE.logError(e);
         return null;
      }
   }
}
