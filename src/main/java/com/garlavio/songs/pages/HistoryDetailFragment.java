/*
 * Routes a history entry to a song, section, contest or record screen, picking the route from the
 * connected device type and the entry's type code. The nested Companion holds all routing:
 * openHistory and the two mask-taking helpers fill in defaults and end in openDetail, which checks
 * the network and then calls SongRouter or SongRouter.DrumRouter. The fragment registers itself
 * with FretboardListenerHub and DeviceManager in onCreate and unregisters in onDestroy. While
 * registered, a connect event makes it run openDetail again from its own arguments. Most
 * BleCentralListener callbacks only forward to the interface's DefaultImpls.
 */
package com.garlavio.songs.pages;

import android.app.Activity;
import android.os.BaseBundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.smartguitar.bluetooth.BleCentralListener;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;

import app.config.SmartDeviceState;
import app.core.NetworkStatus;
import app.ext.ToastUtils;
import app.fretboard.sync.FretboardListenerHub;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import router.SongRouter;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

public final class HistoryDetailFragment extends BaseHistoryDetailFragment implements BleCentralListener, DeviceListener {
    /**
     * Single shared instance through which both the fragment and outside callers reach the routing
     * helpers.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Applies defaults chosen by bits of mask: bit 64 forces isGuideSong to false, and no
         * other bit changes any argument. superCall is never read.
         */
        public static /* synthetic */ void openDetailWithDefaults$default(Companion companion, Activity activity, int type, String songId, String sectionId, String contestId, String value, boolean isGuideSong, int mask, Object superCall) {
            if ((mask & 64) != 0) {
                isGuideSong = false;
            }
            companion.openDetail(activity, type, songId, sectionId, contestId, value, isGuideSong);
        }

        public final void openDetail(Activity activity, int type, String songId, String sectionId, String contestId, String value, boolean isGuideSong) {
            // The offline check runs only for AppCompatActivity instances, because the toast
            // helper needs one; other activities skip straight to routing even when the network is
            // down.
            if (activity instanceof AppCompatActivity) {
                if (!NetworkStatus.INSTANCE.isNetworkAvailable()) {
                    ToastUtils.showToast$default((AppCompatActivity) activity, R.string.net_work_error, 0, 2, null);
                    return;
                }
            }
            // A null device type routes nowhere, and so does any type string not listed in the
            // switch.
            String deviceType = SmartDeviceState.INSTANCE.getDeviceType();
            if (deviceType != null) {
                switch (deviceType) {
                    case "SMART_DRUM":
                    case "WIRE_DRUM_2":
                    case "SMART_DRUM_2":
                    case "SMART_DRUM_3":
                    case "WIRE_DRUM":
                        break;
                    // Guitar routing by type: 1 opens a contest, 2 a song, 3 a song record, and
                    // any other value a section. For example, type 4 with songId "12" and
                    // sectionId "3" calls openSection(activity, "12", "3").
                    case "SMART_GUITAR":
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    SongRouter router = SongRouter.INSTANCE;
                                    if (songId != null && sectionId != null) {
                                        router.openSection(activity, songId, sectionId);
                                        return;
                                    }
                                    return;
                                } else {
                                    SongRouter router = SongRouter.INSTANCE;
                                    if (songId != null) {
                                        // Long.parseLong throws NumberFormatException on an id
                                        // that is not a plain number, so ids reaching these routes
                                        // must be numeric strings.
                                        router.openSongRecord(activity, Long.parseLong(songId));
                                        return;
                                    }
                                    return;
                                }
                            } else {
                                SongRouter router = SongRouter.INSTANCE;
                                if (songId != null) {
                                    router.openSong(activity, Long.parseLong(songId));
                                    return;
                                }
                                return;
                            }
                        } else {
                            // Needs contestId. A null value is sent as an empty string, so
                            // openContest never receives null; e.g. contestId "7" and value null
                            // give openContest(activity, 7L, "").
                            SongRouter router = SongRouter.INSTANCE;
                            if (contestId != null) {
                                if (value == null) {
                                    value = "";
                                }
                                router.openContest(activity, Long.parseLong(contestId), value);
                                return;
                            }
                            return;
                        }
                    default:
                        return;
                }
                // all drum devices share the same routes
                if (type == 2) {
                    SongRouter.DrumRouter drumRouter = SongRouter.DrumRouter.INSTANCE;
                    if (songId != null) {
                        drumRouter.openSong(activity, Long.parseLong(songId));
                    }
                } else if (type == 3) {
                    SongRouter.DrumRouter drumRouter = SongRouter.DrumRouter.INSTANCE;
                    if (songId != null) {
                        drumRouter.openSongRecord(activity, Long.parseLong(songId));
                    }
                }
            }
        }

        /**
         * Always goes through DrumRouter, whatever device type is set; a null link is ignored
         * silently.
         */
        public final void openLink(Activity activity, String link) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            if (link == null) {
                return;
            }
            SongRouter.DrumRouter.INSTANCE.openLink(activity, link);
        }

        /**
         * Bit 32 of mask resets value to null and bit 64 resets isGuideSong to false; the result
         * is passed to openHistory.
         */
        public static /* synthetic */ void openHistoryWithDefaults$default(Companion companion, DonnerActivity donnerActivity, int type, String songId, String sectionId, String contestId, String value, boolean isGuideSong, int mask, Object superCall) {
            if ((mask & 32) != 0) {
                value = null;
            }
            if ((mask & 64) != 0) {
                isGuideSong = false;
            }
            companion.openHistory(donnerActivity, type, songId, sectionId, contestId, value, isGuideSong);
        }

        public final void openHistory(DonnerActivity donnerActivity, int type, String songId, String sectionId, String contestId, String value, boolean isGuideSong) {
            Intrinsics.checkNotNullParameter(donnerActivity, "activity");
            // Adds only the non-null check on the activity; the network check and device-based
            // routing all happen in openDetail.
            openDetail(donnerActivity, type, songId, sectionId, contestId, value, isGuideSong);
        }
    }

    @Override
    public void onConfigChanged(QuarolioDevice quarolioDevice, long timeStamp, int messageId, BleCentralConfigT bleCentralConfigT) {
        // Like most callbacks below, this hands the event to the interface's DefaultImpls with
        // this fragment as receiver and adds no behaviour of its own.
        BleCentralListener.DefaultImpls.onConfigChanged(this, quarolioDevice, timeStamp, messageId, bleCentralConfigT);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Hears the device connect (see onQuarolioDeviceConnectStateResult) until onDestroy.
        super.onCreate(savedInstanceState);
        // Each registration here is paired with a removal in onDestroy.
        FretboardListenerHub.INSTANCE.addListener(this);
        DeviceManager.INSTANCE.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from onCreate, so neither hub keeps calling back into a
        // destroyed fragment.
        FretboardListenerHub.INSTANCE.removeListener(this);
        DeviceManager.INSTANCE.removeListener(this);
    }

    @Override
    public void onDeviceReady(QuarolioDevice quarolioDevice) {
        BleCentralListener.DefaultImpls.onDeviceReady(this, quarolioDevice);
    }

    @Override
    public void onDeviceInfoReceived(QuarolioDevice quarolioDevice, long timeStamp, int packageId, int descMsgId, int totalLength, int specifyLength, int cmdId, String data) {
        BleCentralListener.DefaultImpls.onDeviceInfoReceived(this, quarolioDevice, timeStamp, packageId, descMsgId, totalLength, specifyLength, cmdId, data);
    }

    @Override
    public void onProgressUpdated(QuarolioDevice quarolioDevice, long timeStamp, int current, int total) {
        BleCentralListener.DefaultImpls.onProgressUpdated(this, quarolioDevice, timeStamp, current, total);
    }

    @Override
    public void onDeviceListReceived(QuarolioDevice quarolioDevice, List list) {
        BleCentralListener.DefaultImpls.onDeviceListReceived(this, quarolioDevice, list);
    }

    @Override
    public void onTextReceived(QuarolioDevice quarolioDevice, long timeStamp, int id, String text) {
        BleCentralListener.DefaultImpls.onTextReceived(this, quarolioDevice, timeStamp, id, text);
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Only checks that the device is non-null; a device change triggers no routing.
        Intrinsics.checkNotNullParameter(quarolioDevice, "device");
    }

    @Override
    public void onMessageReceived(QuarolioDevice quarolioDevice, String message) {
        BleCentralListener.DefaultImpls.onMessageReceived(this, quarolioDevice, message);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean isConnected) {
        FragmentActivity activity;
        // Reacts only to connects, not disconnects, and only while the fragment is still attached;
        // each such event opens the route again.
        if (isConnected && !isDetached()) {
            BaseBundle arguments = getArguments();
            // Both the arguments and a host activity are required; if either is missing the event
            // is dropped.
            if (arguments != null && (activity = getActivity()) != null) {
                // Reads the same argument keys that openDetail takes. A missing "type" key reads
                // as 0, which on a guitar falls into the section route. Mask 64 makes isGuideSong
                // false.
                Companion.openDetailWithDefaults$default(companion, activity, arguments.getInt("type"), arguments.getString("song_id"), arguments.getString("section_id"), arguments.getString("contest_id"), arguments.getString("value"), false, 64, null);
            }
        }
    }

    @Override
    public void onRunningStatusChanged(QuarolioDevice quarolioDevice, long timeStamp, BleCentralRunningStatusT bleCentralRunningStatusT) {
        BleCentralListener.DefaultImpls.onRunningStatusChanged(this, quarolioDevice, timeStamp, bleCentralRunningStatusT);
    }

    @Override
    public void onStateChanged(QuarolioDevice quarolioDevice, int state) {
        BleCentralListener.DefaultImpls.onStateChanged(this, quarolioDevice, state);
    }

    @Override
    public void onTuningDataReceived(QuarolioDevice quarolioDevice, long timeStamp, int packageId, int capoIndex, int tuningId, String tuningName, int[] midiNotes) {
        BleCentralListener.DefaultImpls.onTuningDataReceived(this, quarolioDevice, timeStamp, packageId, capoIndex, tuningId, tuningName, midiNotes);
    }

    @Override
    public void onTuningSelectionChanged(QuarolioDevice quarolioDevice, BleCentralTunningSelT bleCentralTunningSelT) {
        BleCentralListener.DefaultImpls.onTuningSelectionChanged(this, quarolioDevice, bleCentralTunningSelT);
    }
}
