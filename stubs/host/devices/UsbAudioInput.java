// Device stand-in (test scope): the FlowKey keyboard's USB audio, an input of the phone while the
// keyboard's cable is plugged in (`device FLOWKEY_USB`, through DeviceStandIns). It is listed among
// AudioManager's input devices (a USB device, as the system lists a USB audio class input) through
// Robolectric's AudioManager shadow, and its AudioRecord shadow (ShadowRoutedAudioRecord, which
// stands for Robolectric's own for every recording) routes a recording to it while it is plugged in.
// It hears what the microphone stand-in hears (engines.Microphone, `tone HZ`).
package devices;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioGain;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioSystem;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public final class UsbAudioInput {
    /** The port id the phone gives the input. */
    private static final int ID = 11;
    private static AudioDeviceInfo plugged;
    /** The app (the phone) it is plugged into: a new one has none plugged in. */
    private static Object pluggedInto;

    private UsbAudioInput() {
    }

    /** The keyboard's cable is plugged in: its USB audio is one of the phone's inputs. */
    public static synchronized void plug() {
        if (plugged != null && pluggedInto == RuntimeEnvironment.getApplication()) return;
        try {
            Class<?> handleClass = Class.forName("android.media.AudioHandle");
            Class<?> portClass = Class.forName("android.media.AudioDevicePort");
            Object handle = ReflectionHelpers.callConstructor(handleClass, ClassParameter.from(int.class, ID));
            // An input port of a USB audio device, as the system makes it (its role: a source).
            Object port = ReflectionHelpers.callConstructor(portClass, ClassParameter.from(handleClass, handle),
                    ClassParameter.from(String.class, "FlowKey"), ClassParameter.from(List.class, List.of()),
                    ClassParameter.from(AudioGain[].class, new AudioGain[0]),
                    ClassParameter.from(int.class, AudioSystem.DEVICE_IN_USB_DEVICE),
                    ClassParameter.from(String.class, "card=1;device=0"), ClassParameter.from(int[].class, new int[0]),
                    ClassParameter.from(int[].class, new int[0]), ClassParameter.from(List.class, List.of()));
            plugged = ReflectionHelpers.callConstructor(AudioDeviceInfo.class, ClassParameter.from(portClass, port));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        pluggedInto = RuntimeEnvironment.getApplication();
        audioManager().addInputDevice(plugged, true);
    }

    /** The cable is pulled out: the input is gone, and a recording routed to it is no longer. */
    public static synchronized void unplug() {
        if (plugged == null || pluggedInto != RuntimeEnvironment.getApplication()) return;
        audioManager().removeInputDevice(plugged, true);
        plugged = null;
    }

    private static ShadowAudioManager audioManager() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE));
    }

    /**
     * The phone's AudioRecord as Robolectric's shadow has it (what it reads comes from the source
     * set on ShadowAudioRecord: the microphone stand-in's), and also routed: to the input it was
     * given (setPreferredDevice) while that input is among the phone's inputs.
     */
    @Implements(AudioRecord.class)
    public static class ShadowRoutedAudioRecord {
        @RealObject
        AudioRecord record;
        private volatile int inputId;

        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
            // As Robolectric's shadow reckons it.
            int bytes;
            if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                bytes = 2;
            } else if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
                bytes = 2 * channelCount;
            } else {
                return AudioRecord.ERROR_BAD_VALUE;
            }
            return bytes * (sampleRate / 4);
        }

        @Implementation
        protected int native_start(int syncEvent, int sessionId) {
            return AudioRecord.SUCCESS;
        }

        @Implementation
        protected int native_read_in_byte_array(byte[] data, int offset, int size, boolean blocking) {
            return source().readInByteArray(data, offset, size, blocking);
        }

        @Implementation
        protected int native_read_in_short_array(short[] data, int offset, int size, boolean blocking) {
            return source().readInShortArray(data, offset, size, blocking);
        }

        @Implementation
        protected int native_read_in_float_array(float[] data, int offset, int size, boolean blocking) {
            return source().readInFloatArray(data, offset, size, blocking);
        }

        @Implementation
        protected int native_read_in_direct_buffer(Object buffer, int size, boolean blocking) {
            return source().readInDirectBuffer(((ByteBuffer) buffer).duplicate(), size, blocking);
        }

        @Implementation
        protected boolean native_setInputDevice(int deviceId) {
            inputId = deviceId;
            return true;
        }

        @Implementation
        protected AudioDeviceInfo getRoutedDevice() {
            AudioManager manager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
            for (AudioDeviceInfo input : manager.getDevices(AudioManager.GET_DEVICES_INPUTS)) {
                if (inputId != 0 && input.getId() == inputId) return input;
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        private ShadowAudioRecord.AudioRecordSource source() {
            AtomicReference<ShadowAudioRecord.AudioRecordSourceProvider> provider =
                    ReflectionHelpers.getStaticField(ShadowAudioRecord.class, "audioRecordSourceProvider");
            return provider.get().get(record);
        }
    }
}
