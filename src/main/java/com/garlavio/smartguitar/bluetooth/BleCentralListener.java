/*
 * Turns BleCentralCallback into an interface whose every method has a default body, so a class can
 * implement it and override only the events it cares about. Each default forwards its arguments
 * unchanged and in the same order to a static twin in DefaultImpls, passing itself as the first
 * argument. Every twin has an empty body except onDeviceListReceived, which throws when list is
 * null. An implementer that overrides a method bypasses DefaultImpls for that event.
 */
package com.garlavio.smartguitar.bluetooth;

import com.garlavio.device.data.QuarolioDevice;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Implementers get eleven callbacks with default bodies. None of the defaults checks device or any
 * other reference argument except the list in onDeviceListReceived.
 */
public interface BleCentralListener extends BleCentralCallback {

    @Override
    default void onStateChanged(QuarolioDevice device, int state) {
        DefaultImpls.onStateChanged(this, device, state);
    }

    @Override
    default void onConfigChanged(QuarolioDevice device, long timeStamp, int messageId, BleCentralConfigT centralConfigT) {
        DefaultImpls.onConfigChanged(this, device, timeStamp, messageId, centralConfigT);
    }

    @Override
    default void onDeviceInfoReceived(QuarolioDevice device, long timeStamp, int packageId, int descMsgId, int totalLength, int specifyLength, int cmdId, String data) {
        DefaultImpls.onDeviceInfoReceived(this, device, timeStamp, packageId, descMsgId, totalLength, specifyLength, cmdId, data);
    }

    @Override
    default void onDeviceReady(QuarolioDevice device) {
        DefaultImpls.onDeviceReady(this, device);
    }

    @Override
    default void onDeviceListReceived(QuarolioDevice device, List list) {
        // Because this goes through DefaultImpls, a listener that does not override it throws on a
        // null list, while a null device is accepted.
        DefaultImpls.onDeviceListReceived(this, device, list);
    }

    @Override
    default void onRunningStatusChanged(QuarolioDevice device, long timeStamp, BleCentralRunningStatusT statusT) {
        DefaultImpls.onRunningStatusChanged(this, device, timeStamp, statusT);
    }

    @Override
    default void onTuningSelectionChanged(QuarolioDevice device, BleCentralTunningSelT selectionT) {
        DefaultImpls.onTuningSelectionChanged(this, device, selectionT);
    }

    @Override
    default void onTextReceived(QuarolioDevice device, long timeStamp, int id, String text) {
        DefaultImpls.onTextReceived(this, device, timeStamp, id, text);
    }

    @Override
    default void onProgressUpdated(QuarolioDevice device, long timeStamp, int current, int total) {
        DefaultImpls.onProgressUpdated(this, device, timeStamp, current, total);
    }

    @Override
    default void onMessageReceived(QuarolioDevice device, String message) {
        DefaultImpls.onMessageReceived(this, device, message);
    }

    @Override
    default void onTuningDataReceived(QuarolioDevice device, long timeStamp, int packageId, int capoIndex, int tuningId, String tuningName, int[] midiNotes) {
        DefaultImpls.onTuningDataReceived(this, device, timeStamp, packageId, capoIndex, tuningId, tuningName, midiNotes);
    }
    
    // Default implementations for BleCentralCallback methods
    public abstract static class DefaultImpls {
        public static void onStateChanged(BleCentralListener listener, QuarolioDevice device, int state) {
            // Default implementation - do nothing
        }
        
        /**
         * temp receives the interface's messageId by position.
         */
        public static void onConfigChanged(BleCentralListener listener, QuarolioDevice device, long timeStamp, int temp, BleCentralConfigT centralConfigT) {
            // Default implementation - do nothing
        }
        
        /**
         * Arguments arrive by position. status holds packageId, messageId holds descMsgId,
         * totalSize and specifySize hold totalLength and specifyLength, descMsgId holds cmdId, and
         * descMsg holds data.
         */
        public static void onDeviceInfoReceived(BleCentralListener listener, QuarolioDevice device, long timeStamp, int status, int messageId, int totalSize, int specifySize, int descMsgId, String descMsg) {
            // Default implementation - do nothing
        }
        
        public static void onDeviceReady(BleCentralListener listener, QuarolioDevice device) {
            // Default implementation - do nothing
        }
        
        public static void onDeviceListReceived(BleCentralListener listener, QuarolioDevice quarolioDevice, List list) {
            // Throws when list is null, naming "list" in the message. It is the only check among
            // these defaults.
            Intrinsics.checkNotNullParameter(list, "list");
            // Default implementation - do nothing
        }
        
        public static void onRunningStatusChanged(BleCentralListener listener, QuarolioDevice device, long timeStamp, BleCentralRunningStatusT centralRunningStatusT) {
            // Default implementation - do nothing
        }
        
        public static void onTuningSelectionChanged(BleCentralListener listener, QuarolioDevice device, BleCentralTunningSelT centralTunningSelT) {
            // Default implementation - do nothing
        }
        
        public static void onTextReceived(BleCentralListener listener, QuarolioDevice device, long timeStamp, int id, String text) {
            // Default implementation - do nothing
        }
        
        /**
         * Arguments arrive by position, so totalSize receives the interface's current and
         * currentSize receives total. Read the values by the interface's names.
         */
        public static void onProgressUpdated(BleCentralListener listener, QuarolioDevice device, long timeStamp, int totalSize, int currentSize) {
            // Default implementation - do nothing
        }
        
        public static void onMessageReceived(BleCentralListener listener, QuarolioDevice device, String message) {
            // Default implementation - do nothing
        }
        
        /**
         * By position, messageId holds packageId, stringCount holds capoIndex, firstString holds
         * tuningId, packageName holds tuningName, and tuningArray holds midiNotes.
         */
        public static void onTuningDataReceived(BleCentralListener listener, QuarolioDevice device, long timeStamp, int messageId, int stringCount, int firstString, String packageName, int[] tuningArray) {
            // Default implementation - do nothing
        }
    }
}
