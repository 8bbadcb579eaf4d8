/*
 * Plays a MidiFile through a SoftSynthesizer loaded with SF2 soundbanks read from the app assets.
 * When the synthesizer is missing or closed, play() rebuilds it through initSynthesizer() and
 * scales the file's tempo events once per file. It then creates a new MidiProcessor over the file,
 * with a PlaybackEventListener that turns note-on, note-off and pitch-bend events into
 * ShortMessages for the receiver and applies program changes directly to the synthesizer channels.
 * release() closes the synthesizer and receiver, so the next play() opens everything again;
 * pause() and stop() both go through it. muteClick() and unmuteClick() unload or reload the bank
 * named "Click" and toggle the flag the listener checks.
 */
package midiplayer;

import android.content.Context;
import android.util.Log;

import cn.sherlock.com.sun.media.sound.SF2Soundbank;
import cn.sherlock.com.sun.media.sound.SoftSynthesizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.leff.midi.MidiFile;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.MidiChannel;
import jp.kshoji.javax.sound.midi.MidiUnavailableException;
import jp.kshoji.javax.sound.midi.Receiver;
import jp.kshoji.javax.sound.midi.ShortMessage;
import jp.kshoji.javax.sound.midi.Soundbank;

import com.leff.midi.util.MidiEventListener;
import com.leff.midi.util.MidiProcessor;

import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOn;
import com.leff.midi.event.ProgramChange;

public final class MidiPlayer {
    public static final Companion Companion = new Companion(null);

    public final Context context;
    /**
     * Asset paths, each read as an SF2 soundbank in list order by initSynthesizer().
     */
    public final List soundFontFiles;
    /**
     * Rebuilt on each initSynthesizer(); muteClick() and unmuteClick() search it for the bank
     * whose name is exactly "Click".
     */
    public final List soundbanks;
    public SoftSynthesizer synthesizer;
    public Receiver receiver;
    public MidiProcessor sequencer;
    /**
     * Set by muteClick() and cleared by unmuteClick() and stop(). The listener reads it live on
     * every event.
     */
    public boolean clickMuted;
    /**
     * pause() fills this pair from the processor's c() and d(), and stop() resets both to zero.
     */
    public long tickPosition;
    public double timePosition;
    public PlaybackListener listener;
    /**
     * Compared by reference in play(), so a separately loaded copy of the same song is scaled
     * again.
     */
    public MidiFile scaledMidiFile;

    public final ArrayList list = new ArrayList();

    public MidiPlayer(Context context, List soundFontRawFiles) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(soundFontRawFiles, "soundFontRawFiles");
        this.context = context;
        this.soundFontFiles = soundFontRawFiles;
        this.soundbanks = new ArrayList();
    }

    /**
     * Loads every configured asset as a soundbank, then creates and opens a new SoftSynthesizer,
     * passes it the bank list through t(), and stores its receiver. Failures are printed, not
     * rethrown. An asset that fails to open leaves soundbanks partly filled and leaves the
     * synthesizer and receiver fields as they were.
     */
    public final void initSynthesizer() {
        try {
            // 让编译器允许捕获 f_2
            if (false) {
                throw (MidiUnavailableException) null;
            }
            // Clearing first keeps banks from an earlier setup from piling up, because play()
            // calls this again after each release().
            this.soundbanks.clear();
            Iterator it = this.soundFontFiles.iterator();
            while (it.hasNext()) {
                InputStream inputStream = this.context.getAssets().open((String) it.next());
                this.soundbanks.add(new SF2Soundbank(inputStream)); // 使用 InputStream 构造函数
            }
            this.synthesizer = new SoftSynthesizer();
            SoftSynthesizer synthesizer = this.synthesizer;
            Intrinsics.checkNotNull(synthesizer);
            synthesizer.open();
            SoftSynthesizer synthesizer2 = this.synthesizer;
            Intrinsics.checkNotNull(synthesizer2);
            synthesizer2.t(this.soundbanks);
            SoftSynthesizer synthesizer3 = this.synthesizer;
            Intrinsics.checkNotNull(synthesizer3);
            this.receiver = synthesizer3.getReceiver();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (MidiUnavailableException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Default-argument entry: when i2 has the value 2 set, tempo becomes 100, which TempoScaler
     * applies as value*100/100, leaving tempo events unchanged.
     */
    public static void play$default(MidiPlayer midiPlayer, MidiFile midiFile, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = 100;
        }
        midiPlayer.play(midiFile, i);
    }

    /**
     * Unlike pause(), this zeroes the stored positions and clears clickMuted, so events whose c is
     * "Click" pass again after the next play().
     */
    public final void stop() {
        release();
        this.clickMuted = false;
        this.tickPosition = 0L;
        this.timePosition = 0.0d;
    }

    /**
     * n(), o() and k() run only when the processor reports e() or f() as true. None of the fields
     * are set to null here, which is why play() and seek() test isOpen() rather than only null.
     * The receiver is closed whenever one is set.
     */
    public final void release() {
        MidiProcessor sequencer = this.sequencer;
        stopSequencer:
        {
            if (sequencer != null) {
                Intrinsics.checkNotNull(sequencer);
                if (!sequencer.e()) {
                    MidiProcessor sequencer2 = this.sequencer;
                    Intrinsics.checkNotNull(sequencer2);
                    if (!sequencer2.f()) {
                        break stopSequencer;
                    }
                }
                MidiProcessor sequencer3 = this.sequencer;
                Intrinsics.checkNotNull(sequencer3);
                sequencer3.n();
                MidiProcessor sequencer4 = this.sequencer;
                Intrinsics.checkNotNull(sequencer4);
                sequencer4.o();
                MidiProcessor sequencer5 = this.sequencer;
                Intrinsics.checkNotNull(sequencer5);
                sequencer5.k();
            }
        }
        SoftSynthesizer synthesizer = this.synthesizer;
        if (synthesizer != null) {
            Intrinsics.checkNotNull(synthesizer);
            if (synthesizer.isOpen()) {
                SoftSynthesizer synthesizer2 = this.synthesizer;
                Intrinsics.checkNotNull(synthesizer2);
                synthesizer2.close();
            }
        }
        Receiver midiReceiver = this.receiver;
        if (midiReceiver != null) {
            Intrinsics.checkNotNull(midiReceiver);
            midiReceiver.close();
        }
    }

    /**
     * Positions are recorded only when e() or f() is true. Otherwise release() runs alone and any
     * values from an earlier pause stay.
     */
    public final void pause() {
        MidiProcessor sequencer = this.sequencer;
        if (sequencer != null) {
            Intrinsics.checkNotNull(sequencer);
            if (!sequencer.e()) {
                MidiProcessor sequencer2 = this.sequencer;
                Intrinsics.checkNotNull(sequencer2);
                if (!sequencer2.f()) {
                    release();
                    return;
                }
            }
            MidiProcessor sequencer3 = this.sequencer;
            Intrinsics.checkNotNull(sequencer3);
            this.tickPosition = sequencer3.c();
            MidiProcessor sequencer4 = this.sequencer;
            Intrinsics.checkNotNull(sequencer4);
            this.timePosition = sequencer4.d();
        }
        release();
    }

    /**
     * With a missing or closed synthesizer, play() first builds a fresh processor, and the tick is
     * then passed unchanged to m() on whichever processor is current.
     */
    public final void seek(MidiFile midiFile, long tick, int tempo) {
        Intrinsics.checkNotNullParameter(midiFile, "midiFile");
        SoftSynthesizer synthesizer = this.synthesizer;
        if (synthesizer == null || !synthesizer.isOpen()) {
            play(midiFile, tempo);
        }
        MidiProcessor sequencer = this.sequencer;
        if (sequencer != null) {
            sequencer.m(tick);
        }
    }

    public final void play(MidiFile midiFile, int tempo) {
        Intrinsics.checkNotNullParameter(midiFile, "midiFile");
        SoftSynthesizer synthesizer = this.synthesizer;
        if (synthesizer == null || !synthesizer.isOpen()) {
            initSynthesizer();

            // Tempo scaling changes the file itself, so it runs once for each file: the same file
            // played again after pause or stop keeps the tempo it was scaled to.
            if (midiFile != this.scaledMidiFile) {
                TempoScaler.instance.scaleTempo(midiFile, tempo);
                this.scaledMidiFile = midiFile;
            }
        }

        // Each call stops a running sequencer before making a new one.
        MidiProcessor oldSequencer = this.sequencer;
        if (oldSequencer != null && (oldSequencer.e() || oldSequencer.f())) {
            oldSequencer.n();
            oldSequencer.o();
            oldSequencer.k();
        }
        // A new processor is made on every call, even when the synthesizer was already open. Its
        // listener holds this player and reads the player's fields at event time.
        MidiProcessor sequencer = new MidiProcessor(midiFile);
        PlaybackEventListener eventListener = new PlaybackEventListener(this);
        this.sequencer = sequencer;
        Intrinsics.checkNotNull(sequencer);
        // Registering against the MidiEvent base class delivers every event type, and onEvent()
        // sorts them itself.
        sequencer.registerEventListener(eventListener, MidiEvent.class);
    }

    /**
     * Connects processor callbacks to the player: onEvent() forwards events to the synthesizer,
     * onStart() notifies the player's listener and stamps PlaybackClock, and onStop(true) stops
     * the player.
     */
    private static final class PlaybackEventListener implements MidiEventListener {
        private final MidiPlayer player;

        PlaybackEventListener(MidiPlayer midiPlayer) {
            this.player = midiPlayer;
        }

        @Override
        public void onEvent(MidiEvent midiEvent, long j) {
            Intrinsics.checkNotNullParameter(midiEvent, "event");
            Class clz = midiEvent.getClass();
            String trackName = midiEvent.c;
            Log.d("MidiPlayer", "onEvent " + clz + ", trackName is " + trackName);

            // 静音节拍器
            if (this.player.clickMuted && Intrinsics.areEqual(midiEvent.c, "Click")) {
                return;
            }

            // Non-channel events keep 0; the value is used only in the note-on log below.
            int ch = 0;
            if (midiEvent instanceof com.leff.midi.event.ChannelEvent) {
                ch = ((com.leff.midi.event.ChannelEvent) midiEvent).getChannel();
            }

            // Program changes skip the receiver and index the synthesizer's channel array by the
            // event's channel, so that array must hold at least channel+1 entries. The type checks
            // are separate ifs, not else-ifs.
            if (midiEvent instanceof ProgramChange) {
                SoftSynthesizer synthesizer = this.player.synthesizer;
                Intrinsics.checkNotNull(synthesizer);
                MidiChannel[] channels = synthesizer.getChannels();
                ProgramChange programChange = (ProgramChange) midiEvent;
                channels[programChange.getChannel()].programChange(programChange.getProgramNumber());
            }

            // Only while firstNotePlayed is false does a note-on log the time since onStart()
            // stored startTime and then set the flag.
            if (midiEvent instanceof NoteOn) {
                PlaybackClock instance = PlaybackClock.instance;
                if (!instance.isFirstNotePlayed()) {
                    instance.setFirstNotePlayed(true);
                    Log.d("ssssssssss", "space time " + (System.currentTimeMillis() - instance.getStartTime()));
                }
                if (Intrinsics.areEqual(midiEvent.c, "Steel Guitar")) {
                    NoteOn noteOnEvent = (NoteOn) midiEvent;
                    Log.d("MidiPlayer", "noteOn.channel is " + ch + "," + noteOnEvent.getChannel() + "," + noteOnEvent.getNoteValue() + "," + noteOnEvent.getVelocity() + "," + noteOnEvent.l());
                }

                if (Intrinsics.areEqual(midiEvent.c, "Click")) {
                }

                try {
                    ShortMessage shortMessage = new ShortMessage();

                    // Status 144 is the MIDI note-on and 128 below is note-off. Channel, note,
                    // velocity and c go to j(), and the message is sent with the processor's
                    // timestamp j.
                    shortMessage.j(144, ((NoteOn) midiEvent).getChannel(), ((NoteOn) midiEvent).getNoteValue(), ((NoteOn) midiEvent).getVelocity(), midiEvent.c);

                    Receiver midiReceiver2 = this.player.receiver;
                    Intrinsics.checkNotNull(midiReceiver2);
                    midiReceiver2.send(shortMessage, j);
                } catch (InvalidMidiDataException invalidMessageException) {
                    invalidMessageException.printStackTrace();
                }
            }

            if (midiEvent instanceof com.leff.midi.event.NoteOff) {
                Log.d("MidiPlayer", "noteOff.channel is " + ((com.leff.midi.event.NoteOff) midiEvent).getChannel() + "," + ((com.leff.midi.event.NoteOff) midiEvent).l());
                try {
                    ShortMessage shortMessage2 = new ShortMessage();

                    shortMessage2.j(128, ((com.leff.midi.event.NoteOff) midiEvent).getChannel(), ((com.leff.midi.event.NoteOff) midiEvent).getNoteValue(), ((com.leff.midi.event.NoteOff) midiEvent).getVelocity(), midiEvent.c);

                    Receiver midiReceiver22 = this.player.receiver;
                    Intrinsics.checkNotNull(midiReceiver22);
                    midiReceiver22.send(shortMessage2, j);
                } catch (InvalidMidiDataException invalidMessageException2) {
                    invalidMessageException2.printStackTrace();
                }
            }

            if (midiEvent instanceof com.leff.midi.event.PitchBend) {
                try {
                    ShortMessage shortMessage3 = new ShortMessage();

                    // Status 224 is the MIDI pitch bend, built through i() from the channel and
                    // bend amount. Any exception here, including one from an unset receiver, is
                    // swallowed.
                    shortMessage3.i(224, ((com.leff.midi.event.PitchBend) midiEvent).getChannel(), ((com.leff.midi.event.PitchBend) midiEvent).getBendAmount());

                    Receiver midiReceiver23 = this.player.receiver;
                    Intrinsics.checkNotNull(midiReceiver23);
                    midiReceiver23.send(shortMessage3, j);
                } catch (Exception exception) {
                }
            }
        }

        @Override
        public void onStop(boolean z) {
            if (z) {
                this.player.stop();
            }
        }

        @Override
        public void onStart(boolean z) {
            Log.d("MidiPlayer", "onStart----" + z);
            PlaybackListener playListener = this.player.listener;
            if (playListener != null) {
                playListener.onPlaybackStart();
            }
            PlaybackClock.instance.setStartTime(System.currentTimeMillis());
        }
    }

    public final void setListener(PlaybackListener playListener) {
        Intrinsics.checkNotNullParameter(playListener, "listener");
        this.listener = playListener;
    }

    /**
     * Sets the flag even when no synthesizer exists yet. The first bank whose getName() equals
     * "Click" has all its instruments unloaded; with no match, only the flag changes.
     */
    public final void muteClick() {
        this.clickMuted = true;
        SoftSynthesizer synthesizer = this.synthesizer;
        if (synthesizer != null) {
            Soundbank soundbank = null;

            Iterator it = this.soundbanks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                String str = ((Soundbank) next).getName();
                if (Intrinsics.areEqual(str, "Click")) {
                    soundbank = (Soundbank) next;
                    break;
                }
            }

            if (soundbank != null) {
                synthesizer.unloadAllInstruments(soundbank);
            }
        }
    }

    /**
     * Mirror of muteClick(): reloads every instrument of the first bank named "Click" into the
     * current synthesizer.
     */
    public final void unmuteClick() {
        this.clickMuted = false;
        SoftSynthesizer synthesizer = this.synthesizer;
        if (synthesizer != null) {
            Soundbank soundbank = null;

            Iterator it = this.soundbanks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                String str = ((Soundbank) next).getName();
                if (Intrinsics.areEqual(str, "Click")) {
                    soundbank = (Soundbank) next;
                    break;
                }
            }

            if (soundbank != null) {
                synthesizer.loadAllInstruments(soundbank);
            }
        }
    }

    /**
     * Set through setListener(); called from the processor listener's onStart() each time it
     * fires.
     */
    public interface PlaybackListener {
        void onPlaybackStart();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
