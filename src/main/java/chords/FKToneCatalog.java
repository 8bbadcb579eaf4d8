/*
 * Holds a fixed catalog of 129 tones, numbered 0 to 128, each tagged with an instrument type and
 * two Android string resource ids, and derives views that group the tones by that type. The tones
 * list is built when an instance is constructed. The toneNames and toneIndices values are lazy:
 * each is computed from tones on first access and then reused, while getNameChanges recomputes its
 * answer on every call. Reading toneIndices calls getToneNames, so its first access also fills
 * toneNames. One shared instance is created in the static initializer and handed out through
 * getInstance and the Companion.
 */
package chords;

import com.garlavio.doriff.R;
import com.garlavio.flowkey.configs.FKTone;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;


public final class FKToneCatalog {
    /**
     * Built with a null marker, which the Companion constructor ignores. Static initializers run
     * in text order, so this exists before the static block below creates INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    /**
     * Assigned once in the static block; both getInstance methods return this same object.
     */
    public static final FKToneCatalog INSTANCE;

    /**
     * Entries of one instrument type sit in one unbroken run: Piano at 0–7, Chrom. Percus. at
     * 8–15, Organ at 16–23, and so on, up to Drum alone at 128. That gives 13 types. The runs
     * matter to getNameChanges, which starts a new entry at every change of type, so a type split
     * into two runs would appear twice there but only once in toneNames. The list is public and
     * mutable. Edits made after toneNames or toneIndices has been read do not show in those cached
     * values.
     */
    public final List<FKTone> tones = CollectionsKt.mutableListOf(
            new FKTone(0,"Acoustic Grand Piano","Piano", R.string.acoustic_grand_piano, R.string.piano, 0, 32),
            new FKTone(1,"Bright Acoustic Piano","Piano",R.string.bright_acoustic_piano, R.string.piano, 0, 32),
            new FKTone(2,"Electric Grand Piano","Piano",R.string.electric_grand_piano, R.string.piano, 0, 32),
            new FKTone(3,"Honky-tonk Piano","Piano",R.string.honky_tonk_piano, R.string.piano, 0, 32),
            new FKTone(4,"Rhodes Piano","Piano",R.string.rhodes_piano, R.string.piano, 0, 32),
            new FKTone(5,"Chorused Piano","Piano",R.string.chorused_piano, R.string.piano, 0, 32),
            new FKTone(6,"Harpsichord","Piano",R.string.harpsichord, R.string.piano, 0, 32),
            new FKTone(7,"Clavichord","Piano",R.string.clavichord, R.string.piano, 0, 32),
            new FKTone(8,"Celesta","Chrom. Percus.",R.string.celesta, R.string.chrom_percus, 0, 32),
            new FKTone(9,"Glockenspiel","Chrom. Percus.",R.string.glockenspiel, R.string.chrom_percus, 0, 32),
            new FKTone(10,"Music box","Chrom. Percus.",R.string.music_box, R.string.chrom_percus, 0, 32),
            new FKTone(11,"Vibraphone","Chrom. Percus.",R.string.vibraphone, R.string.chrom_percus, 0, 32),
            new FKTone(12,"Marimba","Chrom. Percus.",R.string.marimba, R.string.chrom_percus, 0, 32),
            new FKTone(13,"Xylophone","Chrom. Percus.",R.string.xylophone, R.string.chrom_percus, 0, 32),
            new FKTone(14,"Tubular Bells","Chrom. Percus.",R.string.tubular_bells, R.string.chrom_percus, 0, 32),
            new FKTone(15,"Dulcimer","Chrom. Percus.",R.string.dulcimer, R.string.chrom_percus, 0, 32),
            new FKTone(16,"Hammond Organ","Organ",R.string.hammond_organ, R.string.organ, 0, 32),
            new FKTone(17,"Percussive Organ","Organ",R.string.percussive_organ, R.string.organ, 0, 32),
            new FKTone(18,"Rock Organ","Organ",R.string.rock_organ, R.string.organ, 0, 32),
            new FKTone(19,"Church Organ","Organ",  R.string.church_organ, R.string.organ, 0, 32),
            new FKTone(20,"Reed Organ","Organ",  R.string.reed_organ, R.string.organ, 0, 32),
            new FKTone(21,"Accordian","Organ",  R.string.accordian, R.string.organ, 0, 32),
            new FKTone(22,"Harmonica","Organ",  R.string.harmonica, R.string.organ, 0, 32),
            new FKTone(23,"Tango Accordian","Organ",  R.string.tango_accordian, R.string.organ, 0, 32),
            new FKTone(24,"Acoustic Guitar (nylon)","Guitar/Bass",  R.string.acoustic_guitar__nylon, R.string.guitar_or_bass, 0, 32),
            new FKTone(25,"Acoustic Guitar (steel)","Guitar/Bass",  R.string.acoustic_guitar__steel, R.string.guitar_or_bass, 0, 32),
            new FKTone(26,"Electric Guitar (jazz)","Guitar/Bass",  R.string.electric_guitar__jazz, R.string.guitar_or_bass, 0, 32),
            new FKTone(27,"Electric Guitar (clean)","Guitar/Bass",  R.string.electric_guitar__clean, R.string.guitar_or_bass, 0, 32),
            new FKTone(28,"Electric Guitar (muted)","Guitar/Bass",  R.string.electric_guitar__muted, R.string.guitar_or_bass, 0, 32),
            new FKTone(29,"Overdriven Guitar","Guitar/Bass",  R.string.overdriven_guitar, R.string.guitar_or_bass, 0, 32),
            new FKTone(30,"Distortion Guitar","Guitar/Bass",  R.string.distortion_guitar2, R.string.guitar_or_bass, 0, 32),
            new FKTone(31,"Guitar Harmonics","Guitar/Bass",  R.string.guitar_harmonics, R.string.guitar_or_bass, 0, 32),
            new FKTone(32,"Acoustic Bass","Guitar/Bass",  R.string.acoustic_bass, R.string.guitar_or_bass, 0, 32),
            new FKTone(33,"Electric Bass(finger)","Guitar/Bass",  R.string.electric_bass_finger, R.string.guitar_or_bass, 0, 32),
            new FKTone(34,"Electric Bass (pick)","Guitar/Bass",  R.string.electric_bass__pick, R.string.guitar_or_bass, 0, 32),
            new FKTone(35,"Fretless Bass","Guitar/Bass",  R.string.fretless_bass, R.string.guitar_or_bass, 0, 32),
            new FKTone(36,"Slap Bass 1","Guitar/Bass",  R.string.slap_bass_1, R.string.guitar_or_bass, 0, 32),
            new FKTone(37,"Slap Bass 2","Guitar/Bass",  R.string.slap_bass_2, R.string.guitar_or_bass, 0, 32),
            new FKTone(38,"Synth Bass 1","Guitar/Bass",  R.string.synth_bass_1, R.string.guitar_or_bass, 0, 32),
            new FKTone(39,"Synth Bass 2","Guitar/Bass",  R.string.synth_bass_2, R.string.guitar_or_bass, 0, 32),
            new FKTone(40,"Violin","Solo Strings",  R.string.violin, R.string.solo_strings, 0, 32),
            new FKTone(41,"Viola","Solo Strings",  R.string.viola, R.string.solo_strings, 0, 32),
            new FKTone(42,"Cello","Solo Strings",  R.string.cello, R.string.solo_strings, 0, 32),
            new FKTone(43,"Contrabass","Solo Strings",  R.string.contrabass, R.string.solo_strings, 0, 32),
            new FKTone(44,"Tremolo Strings","Solo Strings",  R.string.tremolo_strings, R.string.solo_strings, 0, 32),
            new FKTone(45,"Pizzicato Strings","Solo Strings",  R.string.pizzicato_strings, R.string.solo_strings, 0, 32),
            new FKTone(46,"Orchestral Harp","Solo Strings",  R.string.orchestral_harp, R.string.solo_strings, 0, 32),
            new FKTone(47,"Timpani","Solo Strings",  R.string.timpani, R.string.solo_strings, 0, 32),
            new FKTone(48,"String Ensemble 1","Ensemble",  R.string.string_ensemble_1, R.string.ensemble, 0, 32),
            new FKTone(49,"String Ensemble 2","Ensemble",  R.string.string_ensemble_2, R.string.ensemble, 0, 32),
            new FKTone(50,"Synth Strings 1","Ensemble",  R.string.synth_strings_1, R.string.ensemble, 0, 32),
            new FKTone(51,"Synth Strings 2","Ensemble",  R.string.synth_strings_2, R.string.ensemble, 0, 32),
            new FKTone(52,"Choir Aahs","Ensemble",  R.string.choir_aahs, R.string.ensemble, 0, 32),
            new FKTone(53,"Voice Oohs","Ensemble",  R.string.voice_oohs, R.string.ensemble, 0, 32),
            new FKTone(54,"Synth Voice","Ensemble",  R.string.synth_voice, R.string.ensemble, 0, 32),
            new FKTone(55,"Orchestra Hit","Ensemble",  R.string.orchestra_hit, R.string.ensemble, 0, 32),
            new FKTone(56,"Trumpet","Brass/Reed",  R.string.trumpet, R.string.brass_or_reed, 0, 32),
            new FKTone(57,"Trombone","Brass/Reed",  R.string.trombone, R.string.brass_or_reed, 0, 32),
            new FKTone(58,"Tuba","Brass/Reed",  R.string.tuba, R.string.brass_or_reed, 0, 32),
            new FKTone(59,"Muted Trumpet","Brass/Reed",  R.string.muted_trumpet, R.string.brass_or_reed, 0, 32),
            new FKTone(60,"French Horn","Brass/Reed",  R.string.french_horn, R.string.brass_or_reed, 0, 32),
            new FKTone(61,"Brass Section","Brass/Reed",  R.string.brass_section, R.string.brass_or_reed, 0, 32),
            new FKTone(62,"Synth Brass 1","Brass/Reed",  R.string.synth_brass_1, R.string.brass_or_reed, 0, 32),
            new FKTone(63,"Synth Brass 2","Brass/Reed",  R.string.synth_brass_2, R.string.brass_or_reed, 0, 32),
            new FKTone(64,"Soprano Sax","Brass/Reed",  R.string.soprano_sax, R.string.brass_or_reed, 0, 32),
            new FKTone(65,"Alto Sax","Brass/Reed",  R.string.alto_sax, R.string.brass_or_reed, 0, 32),
            new FKTone(66,"Tenor Sax","Brass/Reed",  R.string.tenor_sax, R.string.brass_or_reed, 0, 32),
            new FKTone(67,"Baritone Sax","Brass/Reed",  R.string.baritone_sax, R.string.brass_or_reed, 0, 32),
            new FKTone(68,"Oboe","Brass/Reed",  R.string.oboe, R.string.brass_or_reed, 0, 32),
            new FKTone(69,"English Horn","Brass/Reed",  R.string.english_horn, R.string.brass_or_reed, 0, 32),
            new FKTone(70,"Bassoon","Brass/Reed",  R.string.bassoon, R.string.brass_or_reed, 0, 32),
            new FKTone(71,"Clarinet","Brass/Reed",  R.string.clarinet, R.string.brass_or_reed, 0, 32),
            new FKTone(72,"Piccolo","Pipe",  R.string.piccolo, R.string.pipe, 0, 32),
            new FKTone(73,"Flute","Pipe",  R.string.flute, R.string.pipe, 0, 32),
            new FKTone(74,"Recorder","Pipe",  R.string.recorder, R.string.pipe, 0, 32),
            new FKTone(75,"Pan Flute","Pipe",  R.string.pan_flute, R.string.pipe, 0, 32),
            new FKTone(76,"Bottle Blow","Pipe",  R.string.bottle_blow, R.string.pipe, 0, 32),
            new FKTone(77,"Shakuhachi","Pipe",  R.string.shakuhachi, R.string.pipe, 0, 32),
            new FKTone(78,"Whistle","Pipe",  R.string.whistle, R.string.pipe, 0, 32),
            new FKTone(79,"Ocarina","Pipe",  R.string.ocarina, R.string.pipe, 0, 32),
            new FKTone(80,"Lead 1 (square)","Synth",  R.string.lead_1__square, R.string.synth, 0, 32),
            new FKTone(81,"Lead 2 (sawtooth)","Synth",  R.string.lead_2__sawtooth, R.string.synth, 0, 32),
            new FKTone(82,"Lead 3 (caliope lead)","Synth",  R.string.lead_3__caliope_lead, R.string.synth, 0, 32),
            new FKTone(83,"Lead 4 (chiff lead)","Synth",  R.string.lead_4__chiff_lead, R.string.synth, 0, 32),
            new FKTone(84,"Lead 5 (charang)","Synth",  R.string.lead_5__charang, R.string.synth, 0, 32),
            new FKTone(85,"Lead 6 (voice)","Synth",  R.string.lead_6__voice, R.string.synth, 0, 32),
            new FKTone(86,"Lead 7 (fifths)","Synth",  R.string.lead_7__fifths, R.string.synth, 0, 32),
            new FKTone(87,"Lead 8 (bass+lead)","Synth",  R.string.lead_8__bass_lead, R.string.synth, 0, 32),
            new FKTone(88,"Pad 1 (new age)","Synth",  R.string.pad_1__new_age, R.string.synth, 0, 32),
            new FKTone(89,"Pad 2 (warm)","Synth",  R.string.pad_2__warm, R.string.synth, 0, 32),
            new FKTone(90,"Pad 3 (polysynth)","Synth",  R.string.pad_3__polysynth, R.string.synth, 0, 32),
            new FKTone(91,"Pad 4 (choir)","Synth",  R.string.pad_4__choir, R.string.synth, 0, 32),
            new FKTone(92,"Pad 5 (bowed)","Synth",  R.string.pad_5__bowed, R.string.synth, 0, 32),
            new FKTone(93,"Pad 6 (metallic)","Synth",  R.string.pad_6__metallic, R.string.synth, 0, 32),
            new FKTone(94,"Pad 7 (halo)","Synth",  R.string.pad_7__halo, R.string.synth, 0, 32),
            new FKTone(95,"Pad 8 (sweep)","Synth",  R.string.pad_8__sweep, R.string.synth, 0, 32),
            new FKTone(96,"FX 1 (rain)","Synth",  R.string.fx_1__rain, R.string.synth, 0, 32),
            new FKTone(97,"FX 2 (soundtrack)","Synth",  R.string.fx_2__soundtrack, R.string.synth, 0, 32),
            new FKTone(98,"FX 3 (crystal)","Synth",  R.string.fx_3__crystal, R.string.synth, 0, 32),
            new FKTone(99,"FX 4 (atmosphere)","Synth",  R.string.fx_4__atmosphere, R.string.synth, 0, 32),
            new FKTone(100,"FX 5 (brightness)","Synth",  R.string.fx_5__brightness, R.string.synth, 0, 32),
            new FKTone(101,"FX 6 (goblins)","Synth",  R.string.fx_6__goblins, R.string.synth, 0, 32),
            new FKTone(102,"FX 7 (echoes)","Synth",  R.string.fx_7__echoes, R.string.synth, 0, 32),
            new FKTone(103,"FX 8 (sci-fi)","Synth",  R.string.fx_8__sci_fi, R.string.synth, 0, 32),
            new FKTone(104,"Sitar","Ethnic",  R.string.sitar, R.string.ethnic, 0, 32),
            new FKTone(105,"Banjo","Ethnic",  R.string.banjo, R.string.ethnic, 0, 32),
            new FKTone(106,"Shamisen","Ethnic",  R.string.shamisen, R.string.ethnic, 0, 32),
            new FKTone(107,"Koto","Ethnic",  R.string.koto, R.string.ethnic, 0, 32),
            new FKTone(108,"Kalimba","Ethnic",  R.string.kalimba, R.string.ethnic, 0, 32),
            new FKTone(109,"Bagpipe","Ethnic",  R.string.bagpipe, R.string.ethnic, 0, 32),
            new FKTone(110,"Fiddle","Ethnic",  R.string.fiddle, R.string.ethnic, 0, 32),
            new FKTone(111,"Shanai","Ethnic",  R.string.shanai, R.string.ethnic, 0, 32),
            new FKTone(112,"Tinkle Bell","Percussive",  R.string.tinkle_bell, R.string.percussive, 0, 32),
            new FKTone(113,"Agogo","Percussive",  R.string.agogo, R.string.percussive, 0, 32),
            new FKTone(114,"Steel Drums","Percussive",  R.string.steel_drums, R.string.percussive, 0, 32),
            new FKTone(115,"Woodblock","Percussive",  R.string.woodblock, R.string.percussive, 0, 32),
            new FKTone(116,"Taiko Drum","Percussive",  R.string.taiko_drum, R.string.percussive, 0, 32),
            new FKTone(117,"Melodic Tom","Percussive",  R.string.melodic_tom, R.string.percussive, 0, 32),
            new FKTone(118,"Synth Drum","Percussive",  R.string.synth_drum, R.string.percussive, 0, 32),
            new FKTone(119,"Reverse Cymbal","Percussive",  R.string.reverse_cymbal, R.string.percussive, 0, 32),
            new FKTone(120,"Guitar Fret Noise","Sound Effects",  R.string.guitar_fret_noise, R.string.sound_effects, 0, 32),
            new FKTone(121,"Breath Noise","Sound Effects",  R.string.breath_noise, R.string.sound_effects, 0, 32),
            new FKTone(122,"Seashore","Sound Effects",  R.string.seashore, R.string.sound_effects, 0, 32),
            new FKTone(123,"Bird Tweet","Sound Effects",  R.string.bird_tweet, R.string.sound_effects, 0, 32),
            new FKTone(124,"Telephone Ring","Sound Effects",  R.string.telephone_ring, R.string.sound_effects, 0, 32),
            new FKTone(125,"Helicopter","Sound Effects",  R.string.helicopter, R.string.sound_effects, 0, 32),
            new FKTone(126,"Applause","Sound Effects",  R.string.applause, R.string.sound_effects, 0, 32),
            new FKTone(127,"Gunshot","Sound Effects",  R.string.gunshot, R.string.sound_effects, 0, 32),
            new FKTone(128,"Drum","Drum",  R.string.drum_3, R.string.drum_machine, 0, 32)
    );
    /**
     * Distinct instrument types in the order each first appears in tones, computed once on first
     * getValue and cached by the Lazy.
     */
    public final Lazy toneNames$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final Set<String> invoke() {
            // Reads through getTones, so it sees the list as it stands at first access, not as it
            // was at construction.
            Iterable toneList = FKToneCatalog.this.getTones();
            // collectionSizeOrDefault gives the list's own size here, so the buffer is sized for
            // all 129 entries up front.
            Collection types = new ArrayList(CollectionsKt.collectionSizeOrDefault(toneList, 10));
            Iterator iterator = toneList.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                FKTone tone = (FKTone) item;
                // Collects one type per tone, duplicates included, so this holds 129 strings
                // before deduplication.
                types.add(tone.getInstrumentType());
            }
            // Kotlin's toSet keeps first-seen iteration order. The 129 strings collapse to 13,
            // with Piano first and Drum last, which toneIndices then walks in that order.
            return CollectionsKt.toSet(types);
        }
    });
    // Each instrument type paired with the index of the first tone of that type.
    public final Lazy toneIndices$delegate = LazyKt.lazy(new Function0() {
        // Builds one pair per distinct type. Each pair comes from a linear scan of tones, so the
        // work is about 13 names times up to 129 tones.
        @Override
        public final List<Pair<String, Integer>> invoke() {
            // Calling getToneNames here forces the toneNames delegate, if not already computed,
            // before this list is built.
            Iterable typeNames = FKToneCatalog.this.getToneNames();
            ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(typeNames, 10));
            for(Object item: typeNames) {
                String instrumentName = (String) item;

                FKTone match = null;
                // Stops at the first tone whose type equals the name. With the runs as listed,
                // that is the start of the run, for example the tone at position 16 for Organ.
                for(FKTone tone: FKToneCatalog.this.getTones()) {
                    if(Intrinsics.areEqual(tone.getInstrumentType(),instrumentName)) {
                        match = tone;
                        break;
                    }
                }
                // Each name in toneNames was taken from a tone in this same list. The scan
                // therefore finds a match as long as tones has not been changed between the two
                // lazy computations.
                if(match == null)
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                // The pair's number is the index of that first tone, which with the list as built
                // is also its position in the list.
                Integer index = match.getIndex();
                // Example: for Guitar/Bass the first match is the tone built with 24, so the pair
                // added is (Guitar/Bass, that tone's getIndex value).
                result.add(new Pair(instrumentName,index));
            }
            return result;
        }
    });

    static {
        $stable = 8;
        // Runs after the Companion field is set. Creating INSTANCE runs the instance initializers,
        // which build the tones list and the two Lazy holders; neither lazy value is computed yet.
        INSTANCE = new FKToneCatalog();
    }

    /**
     * Public, so each new instance gets its own tones list and its own cached lazy values,
     * separate from INSTANCE.
     */
    public FKToneCatalog() {
    }

    /**
     * Same object on every call; Companion.getInstance forwards here.
     */
    public static final FKToneCatalog getInstance() {
        return INSTANCE;
    }

    // Each instrument type paired with the index of the first tone where it begins.
    public final List<Pair<String,Integer>> getNameChanges(){
        // Seeds the result with the first tone's type at position 0, so an empty tones list fails
        // here with an IndexOutOfBoundsException. The result is a fresh mutable list on each call,
        // so changes a caller makes to it do not touch the catalog.
        List<Pair<String,Integer>> list = CollectionsKt.mutableListOf(
                new Pair<String, Integer>(tones.get(0).getInstrumentType(), 0)
        );
        // Starts at 1 because each step compares a tone with the one before it.
        for (int i = 1; i < tones.size(); i++) {
            // A new pair is added only where the type differs from its predecessor. Example: at i
            // = 8 the type is Chrom. Percus. and at 7 it is Piano, so (Chrom. Percus., 8) is
            // added; at i = 9 both are Chrom. Percus. and nothing is added.
            if(!Intrinsics.areEqual(tones.get(i).getInstrumentType(), tones.get(i-1).getInstrumentType()))
                list.add(new Pair<String, Integer>(tones.get(i).getInstrumentType(), Integer.valueOf(i)));
        }
        // For the list as built this yields 13 pairs, ending with (Drum, 128). Unlike toneIndices,
        // the numbers here are list positions and reflect the list as it is at call time.
        return list;
    }

    /**
     * The first call runs the toneNames computation; later calls return the cached set. The cast
     * is unchecked, since the Lazy holder is untyped.
     */
    public final Set<String> getToneNames() {
        return (Set) toneNames$delegate.getValue();
    }

    /**
     * Hands out the field itself, so callers share this list with the lazy computations and with
     * getNameChanges.
     */
    public final List<FKTone> getTones() {
        return tones;
    }

    /**
     * Static-style access point: holds no state and only forwards to the outer class's shared
     * instance.
     */
    public static final class Companion {
        /**
         * The marker argument is unused; it exists only so the static field can be initialized
         * with a null marker, and this simply delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same object as FKToneCatalog.getInstance and INSTANCE.
         */
        public final FKToneCatalog getInstance() {
            return FKToneCatalog.getInstance();
        }

        public Companion() {
        }
    }
}
