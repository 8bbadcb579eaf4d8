/*
 * Draws one recorded MIDI track as a horizontal lane: a translucent rounded block from startTick
 * to trackEndTick, a white outline when selected, a label, and one horizontal line per note.
 * setTrack fills the view's own track from a source track, works out trackEndTick and the note
 * range, and sets startTick to 0. The scroll, playback and loop setters then move trackEndTick.
 * onDraw uses the end tick as the cursor and draws the block. drawNotes then pairs NoteOn and
 * NoteOff events and hands each span to drawNoteLine, which maps ticks to x and note numbers to y.
 * All heights come from viewHeight, which onSizeChanged sets.
 */
package com.garlavio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.garlavio.doriff.R;

import app.config.MidiTickUtils;

import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ScaleUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import logging.Logger;

import com.leff.midi.MidiTrack;

import app.di.StyleableIds;

public final class DemoRecordRView extends View {
    public final Paint linePaint = new Paint();
    public final Paint labelPaint = new Paint();
    public final Paint outlinePaint = new Paint();
    public String type = "";
    /**
     * A value of -1 means no block is drawn. setTrack sets it to 0; reset and clearTrack put it
     * back to -1.
     */
    public long startTick = -1;
    public long cursorTick;
    /**
     * Right end of the block in ticks. onDraw copies it into cursorTick on every draw, and a start
     * note whose end came earlier in the events is drawn up to it.
     */
    public long trackEndTick;
    public final RectF rect = new RectF();
    public float labelWidth;
    /**
     * In the layout editor, fixed pixel values are used instead of the dp and sp conversions.
     */
    public final int labelPadding = isInEditMode() ? 12 : DimensionUtilsKt.dpToPx(4);
    public final int labelTextSize = isInEditMode() ? 42 : ScaleUtils.spToPxAppContext(14);
    public boolean loopEnabled;
    public float lineStrokeWidth = isInEditMode() ? 20 : DimensionUtilsKt.dpToPx(6);
    public float borderWidth = isInEditMode() ? 9 : DimensionUtilsKt.dpToPx(3);
    public float cornerRadius;
    public MidiTrack track;
    public String label;
    public int verticalPadding = 10;
    /**
     * Scratch lists rebuilt on every drawNotes call. pendingNotes holds events left unpaired by
     * the first pass; pairedNotes holds events already used as a span's start or end.
     */
    public final List<MidiEvent> pendingNotes = new ArrayList<>();
    public final List<MidiEvent> pairedNotes = new ArrayList<>();
    /**
     * Inclusive MIDI note bounds of the lane, normally whole octaves such as 48 to 59.
     * drawNoteLine divides the lane height by the number of notes between them.
     */
    public int octaveMax;
    public int octaveMin;
    public int bpm = 120;
    public int viewHeight;
    public int drawWidth;
    /**
     * setTrack stretches the end tick to the song length and scroll position only when this is
     * false.
     */
    public boolean followPlayback;
    public long scrollTick;
    public int leadColor;
    public int chordColor;
    public int bassColor;
    public int drumColor;
    public int sampleColor;
    public int whiteColor;
    public int color;

    public DemoRecordRView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    public final float getLineStrokeWidth() {
        return this.lineStrokeWidth;
    }

    public final void setLineStrokeWidth(float lineStrokeWidth) {
        this.lineStrokeWidth = lineStrokeWidth;
    }


    public final void drawNoteLine(Canvas canvas, long startTick, long endTick, int midiNote, int channel, int height) {
        // The x position comes from the tick through tenthsToFloat, plus half the stroke and the
        // start padding. It is clamped to the block's left edge from the last onDraw. The right
        // end keeps the span's length after clamping, and a negative span collapses to a point.
        float left = MidiTickUtils.INSTANCE.tenthsToFloat(startTick) + lineStrokeWidth / 2 + getPaddingStart();
        if (left < rect.left) {
            left = rect.left;
        }
        float right = left + MidiTickUtils.INSTANCE.tenthsToFloat(endTick - startTick);
        if (right < left) {
            right = left;
        }
        float tracksHeight = height;
        // Example: height 120, octaveMin 48 and octaveMax 59 give 12 rows of 10 px. Note 50 has
        // centerY 5 + 10 * 2 = 25; with stroke 6 and padding 10, y = 120 - 3 - 25 + 10 = 102.
        // Higher notes therefore sit nearer the top.
        float noteHeight = tracksHeight / (octaveMax + 1.0F - octaveMin);
        float centerY = (noteHeight / 2) + noteHeight * (midiNote - octaveMin);
        float y = height - lineStrokeWidth / 2 - centerY + verticalPadding;
        canvas.drawLine(left, y, right, y, linePaint);
    }


    public final void drawNotes(Canvas canvas) {
        if (track == null) {
            return;
        }
        linePaint.setStrokeWidth(lineStrokeWidth);
        // Stroke and colour are set again here because onDraw has just used linePaint for the
        // block. Selected lanes draw their notes in white.
        linePaint.setColor(isSelected() ? Color.WHITE : color);

        int tracksHeight = viewHeight - verticalPadding * 2;
        List<MidiEvent> events = track.getEvents();
        List<MidiEvent> trackEvents = new ArrayList<>(events);
        pendingNotes.clear();
        pairedNotes.clear();

        outer:
        for (int eventIndex = 0, size = trackEvents.size(); eventIndex < size; eventIndex++) {
            MidiEvent it = trackEvents.get(eventIndex);
            // First pass: each NoteOn looks ahead for the next event with the same note number.
            if (it instanceof NoteOn) {
                for (int i = eventIndex + 1, size2 = trackEvents.size(); i < size2; i++) {
                    MidiEvent midiEvent = trackEvents.get(i);
                    // A second NoteOn of the same note, met before any NoteOff, ends this note as
                    // a fixed 60-tick stub. Only the first NoteOn is marked paired, so the later
                    // one is still matched on its own turn.
                    if (midiEvent instanceof NoteOn && ((NoteOn) it).getNote() == ((NoteOn) midiEvent).getNote()) {
                        drawNoteLine(canvas,
                                ((NoteOn) it).getTick(),
                                ((NoteOn) it).getTick() + 60,
                                ((NoteOn) it).getNote(),
                                ((NoteOn) it).getChannel(),
                                tracksHeight);
                        // 记录出现重复的索引，不需要画结束音
                        pairedNotes.add(it);
                        continue outer;
                    }
                    // A matching NoteOff closes the span. Both events are marked paired, so the
                    // outer loop skips the NoteOff when it reaches it.
                    if (midiEvent instanceof NoteOff && ((NoteOn) it).getNote() == ((NoteOff) midiEvent).getNote()) {
                        drawNoteLine(canvas,
                                ((NoteOn) it).getTick(),
                                ((NoteOff) midiEvent).getTick(),
                                ((NoteOn) it).getNote(),
                                ((NoteOn) it).getChannel(),
                                tracksHeight);
                        pairedNotes.add(it);
                        pairedNotes.add(midiEvent);

                        continue outer;
                    }
                }
                // No later event has this note number, so the NoteOn is left for the second pass.
                pendingNotes.add(it);
            } else if (it instanceof NoteOff && !pairedNotes.contains(it)) {
                // 去掉重复音符的结束音和之前音符的结束音
                boolean clearSame = true;
                // An unused NoteOff is dropped if a pending NoteOff for the same note is already
                // queued, or (next loop) if any earlier NoteOn of that note exists. Only a NoteOff
                // with neither is queued, as an end without a start.
                for (MidiEvent midiEvent : pendingNotes) {
                    if (midiEvent instanceof NoteOff && ((NoteOff) midiEvent).getNote() == ((NoteOff) it).getNote()) {
                        clearSame = false;
                    }
                }

                if (!clearSame) continue;

                for (int j = eventIndex - 1; -1 < j; j--) {
                    MidiEvent midiEvent = trackEvents.get(j);
                    if (midiEvent instanceof NoteOn && ((NoteOn) midiEvent).getNote() == ((NoteOff) it).getNote()) {
                        clearSame = false;
                    }
                }

                if (!clearSame) continue;

                pendingNotes.add(it);
            }
        }

        // 处理所有未配对的音符
        for (int i = 0, size3 = pendingNotes.size(); i < size3; i++) {
            MidiEvent midiEvent = pendingNotes.get(i);
            // Second pass. A pending NoteOn with a queued NoteOff of the same note earlier in the
            // list (an end that came before any start) runs to trackEndTick. Otherwise it is drawn
            // as a 60-tick stub.
            if (midiEvent instanceof NoteOn) {
                boolean findEnd = false;
                for (int j = 0, size4 = pendingNotes.size(); j < size4; j++) {
                    MidiEvent item = pendingNotes.get(j);
                    if (item instanceof NoteOff && ((NoteOn) midiEvent).getNote() == ((NoteOff) item).getNote() && j < i) {
                        drawNoteLine(canvas,
                                ((NoteOn) midiEvent).getTick(),
                                trackEndTick,
                                ((NoteOn) midiEvent).getNote(),
                                ((NoteOn) midiEvent).getChannel(),
                                tracksHeight);
                        findEnd = true;
                        break;
                    }
                }
                if (!findEnd) {
                    drawNoteLine(canvas, ((NoteOn) midiEvent).getTick(),
                            ((NoteOn) midiEvent).getTick() + 60,
                            ((NoteOn) midiEvent).getNote(),
                            ((NoteOn) midiEvent).getChannel(),
                            tracksHeight);
                }
            } else {
                // 没有开始音符只有结束音
                for (int j = i + 1, size4 = pendingNotes.size(); j < size4; j++) {
                    MidiEvent item = pendingNotes.get(j);
                    if (item instanceof NoteOn && midiEvent instanceof NoteOff && ((NoteOff) midiEvent).getNote() == ((NoteOn) item).getNote() && j > i) {
                        drawNoteLine(canvas,
                                0,
                                ((NoteOff) midiEvent).getTick(),
                                ((NoteOff) midiEvent).getNote(),
                                ((NoteOff) midiEvent).getChannel(),
                                tracksHeight);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Clears the end tick and the track reference, and hides the block. Unlike clearTrack, it
     * leaves cursorTick, scrollTick and the old track's event list untouched.
     */
    public final void reset() {
        trackEndTick = 0;
        this.track = null;
        startTick = -1L;
        invalidate();
    }

    public final void setCursorTick(long tick, boolean redraw) {
        cursorTick = tick;
        if (redraw) {
            invalidate();
        }
    }

    public final void updateOctaveRange() {
            Integer maxOctave = null;
            Integer minOctave = null;
            if (track != null && track.getEvents() != null) {
                for (final MidiEvent it : track.getEvents()) {
                    if (it instanceof NoteOn) {
                        if (maxOctave == null || ((NoteOn) it).getNote() > maxOctave) {
                            // Each note is compared with the already widened bounds. Example: note
                            // 50 sets max 4 * 12 + 11 = 59 and min 48. A later 62 exceeds 59 and
                            // raises max to 71. A later 49 changes nothing, being neither above 59
                            // nor below 48.
                            maxOctave = ((NoteOn) it).getNote() / 12 * 12 + 11;
                        }

                        if (minOctave == null || ((NoteOn) it).getNote() < minOctave) {
                            minOctave = ((NoteOn) it).getNote() / 12 * 12;
                        }
                    } else {
                        continue;
                    }
                }
            }

            // With no NoteOn events, both bounds become 0.
            octaveMax = maxOctave != null ? maxOctave : 0;
            octaveMin = minOctave != null ? minOctave : 0;
            Logger.Companion.log("octavesRangeMin:" + octaveMin + "-----" + octaveMax);
    }

    public final void setStartTick(long tick, boolean redraw) {
        this.startTick = tick;
        Logger.Companion.log("setStart:" + tick);
        if (redraw) {
            this.invalidate();
        }
    }


    /**
     * Copies the events of sourceTrack into this view's own track object rather than keeping it,
     * then works out the end tick and the octave range.
     */
    public final void setTrack(MidiTrack sourceTrack, boolean next, long scrollTick, Pair<Integer, Integer> octavesRange, long songMaxTicks) {
            Logger.Companion.log("setTrack songMaxTicks:" + songMaxTicks + "------" + loopEnabled + "----" + getTag());
            // The view keeps one MidiTrack instance whose event list is emptied and refilled, so
            // later adds or removals on sourceTrack's list do not reach this view.
            if (track == null) {
                track = new MidiTrack();
            }
            if (null != track) {
                ArrayList<MidiEvent> events = track.getEvents();
                if(null!=events) {
                    events.clear();
                }
            }

            ArrayList<MidiEvent> events = null;
            if (sourceTrack != null) {
                events = sourceTrack.getEvents();
            }

            if (null != events && track != null && track.getEvents() != null) {
                track.getEvents().addAll(events);
            }

            followPlayback = next;
            this.scrollTick = scrollTick;

            // 设置trackEndTick
            if (trackEndTick == 0) {
                trackEndTick = MidiTickUtils.INSTANCE.lastEventTick(track);
                trackEndTick += sourceTrack != null ? sourceTrack.getEndOfTrackDelta() : 0;
                trackEndTick = MidiTickUtils.INSTANCE.roundToBar(trackEndTick);
            }

            // When not following playback, the block is stretched to at least the song length and
            // the scroll position.
            if (!next) {
                if (trackEndTick < songMaxTicks) {
                    trackEndTick = songMaxTicks;
                }

                if (trackEndTick < scrollTick) {
                    trackEndTick = scrollTick;
                }
            }

            // An empty track (last event at tick 0) gets no block unless it is looping and not
            // following.
            if (!loopEnabled || next) {
                if (MidiTickUtils.INSTANCE.lastEventTick(track) == 0) {
                    trackEndTick = 0;
                }
            }

            startTick = 0;
            // Without a supplied range, the bounds are recomputed from the events; with one, the
            // current bounds are only widened. Example: bounds 48..59 and range (36, 71) give
            // 36..71. A current min of 0 is replaced by the range's first value unconditionally.
            if (octavesRange == null) {
                updateOctaveRange();

            } else {
                int last = octavesRange.getSecond();
                if (last > 0 && last > octaveMax) {
                    octaveMax = last;
                }

                if (octaveMin != 0) {
                    int first = octavesRange.getFirst();
                    if (first >= 1 && first < octaveMin) {
                        octaveMin = octavesRange.getFirst();
                    }
                } else {
                    octaveMin = octavesRange.getFirst();
                }
            }
            invalidate();
    }


    /**
     * Works like reset, but also zeroes cursorTick and scrollTick and empties the event list
     * before dropping the track. The next setTrack then recomputes the end tick.
     */
    public final void clearTrack() {
        this.setStartTick(-1L, false);
        this.setCursorTick(0, false);
        if (null != track) {
            ArrayList<MidiEvent> events = track.getEvents();
            if(null!=events) {
                events.clear();
            }
        }
        track = null;
        this.trackEndTick = 0;
        this.scrollTick = 0;
        invalidate();
    }

    /**
     * The end tick only grows here, so scrolling past the content extends the block to the scroll
     * position. The redraw flag is stored as followPlayback, and invalidate runs either way.
     */
    public final void setScrollTick(long tick, boolean redraw) {
        this.followPlayback = redraw;
        this.scrollTick = tick;
        if (trackEndTick < tick) {
            this.trackEndTick = tick;
        }
        this.invalidate();
    }

    public final void scrollToBeat(int beat) {
        followPlayback = true;
        // The beat number and current bpm go through millisToTicks, and the result scrolls the
        // view with following turned on.
        setScrollTick(MidiTickUtils.millisToTicks$default(MidiTickUtils.INSTANCE, beat, bpm, 0, 4, null), followPlayback);
    }

    public final void setPlaybackState(boolean follow, long ticks, boolean loop) {
        // loopEnabled is stored even when no track is set.
        loopEnabled = loop;
        if (track == null) {
            return;
        }
        followPlayback = follow;
        // An empty track that is following or not looping gets no block. Otherwise, when not
        // following, a positive ticks value becomes the end tick. A following call on a track with
        // content leaves the end tick as it is.
        if (MidiTickUtils.INSTANCE.lastEventTick(track) == 0 && (follow || !loop)) {
            trackEndTick = 0;
        } else if (!follow && ticks > 0) {
            this.trackEndTick = ticks;
        }
        invalidate();

    }

    public final void setEndTick(long tick) {
        trackEndTick = tick;
        invalidate();
    }

    public final void setLoopState(boolean loop, long ticks, boolean follow) {
        this.loopEnabled = loop;
        // Looping while following takes ticks as the end tick. Otherwise an empty track collapses
        // it to 0, and a track with content keeps its end.
        if (loop && follow) {
            trackEndTick = ticks;
        } else if (MidiTickUtils.INSTANCE.lastEventTick(track) == 0) {
            trackEndTick = 0;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(ColorUtils.setAlphaComponent(color, 40));
        // The block uses full colour when selected and half alpha otherwise.
        linePaint.setColor(isSelected() ? color : ColorUtils.setAlphaComponent(color, 128));

        // Because cursorTick is set to trackEndTick on every draw, the block always spans
        // startTick to trackEndTick.
        this.setCursorTick(trackEndTick, false);
        // 绘制时间线
        long start = this.startTick;
        if (start >= 0) {
            MidiTickUtils tickUtils = MidiTickUtils.INSTANCE;
            float startF = tickUtils.tenthsToFloat(start) + getPaddingStart();
            float endF = tickUtils.tenthsToFloat(cursorTick) + getPaddingStart();


            if (startTick != cursorTick) {
                // The block fills the whole view height. It is skipped when start and end
                // coincide, which leaves rect holding its earlier value.
                rect.set(startF + borderWidth / 2, 0, endF + borderWidth / 2, viewHeight);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, linePaint);
            }

            if (startTick != cursorTick && isSelected()) {
                // The outline is inset by half the border vertically so its stroke stays inside
                // the view.
                rect.set(startF, borderWidth / 2, endF+ borderWidth, viewHeight - borderWidth / 2);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, outlinePaint);

            }

        }

        // 绘制标题
        if (!TextUtils.isEmpty(this.label)) {
            // The label is drawn at the start tick only when the block width in rect (from this or
            // an earlier draw) plus padding exceeds the measured label width.
            if ((rect.right - rect.left + labelPadding * 2) > labelWidth) {
                canvas.drawText(this.label, MidiTickUtils.INSTANCE.tenthsToFloat(startTick) + labelPadding, labelTextSize + labelPadding, labelPaint);
            }
            }

        // 绘制音符
        drawNotes(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // drawWidth is the width minus half the screen width. viewHeight sets both the block
        // height and the note lane height.
        drawWidth = w - ContextUtilsKt.getScreenWidth() / 2;
        viewHeight = h;
        Logger.Companion.log("onSizeChanged w:" + w + "----h:" + h + "----drawWidth:" + drawWidth);
    }

    public final void setBpm(int bpm) {
        this.bpm = bpm;
        invalidate();
    }

    public final void setColor(int color) {
        this.color = color;
        invalidate();
    }


    public final void setType(final String type) {
        this.type = type;
        this.invalidate();
    }

    public DemoRecordRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, the colours and cornerRadius stay 0 and lineStrokeWidth keeps its dp
        // default. With attributes, the stroke width falls back to 6 px with no dp conversion.
        if (attrs != null) {
            TypedArray array = context != null ? context.obtainStyledAttributes(attrs, StyleableIds.DEMO_RECORD_R_VIEW) : null;
            if (array != null) {
                leadColor = array.getColor(R.styleable.DemoRecordRView_demoRecordRViewLeadColor, context.getColor(R.color.color_track_lead));
                chordColor = array.getColor(R.styleable.DemoRecordRView_demoRecordRViewChordColor, context.getColor(R.color.color_track_chord));
                bassColor = array.getColor(R.styleable.DemoRecordRView_demoRecordRViewBassColor, context.getColor(R.color.color_track_bass));
                drumColor = array.getColor(R.styleable.DemoRecordRView_demoRecordRViewDrumColor, context.getColor(R.color.color_track_drum));
                sampleColor = array.getColor(R.styleable.DemoRecordRView_demoRecordRViewSampleColor, context.getColor(R.color.color_track_sample));
                whiteColor = array.getColor(R.styleable.DemoRecordRView_demoRecordRViewWhiteColor, context.getColor(R.color.white));
                color = array.getColor(R.styleable.DemoRecordRView_demoRecordRViewAttr2, context.getColor(R.color.color_track_lead));
                cornerRadius = array.getDimension(R.styleable.DemoRecordRView_demoRecordRViewCornerRadius, isInEditMode() ? 24 : DimensionUtilsKt.dpToPx(8));
                String typeText = array.getString(R.styleable.DemoRecordRView_demoRecordRViewTypeText);
                // type falls back to "LEAD" when the attribute is missing.
                type = typeText != null ? typeText : "LEAD";
                lineStrokeWidth = array.getDimension(R.styleable.DemoRecordRView_demoRecordRViewLineStrokeWidth, 6.0F);
                array.recycle();
            }
        }
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineStrokeWidth);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(borderWidth);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setAntiAlias(true);
        // labelWidth is measured only from the label present at construction; otherwise it stays
        // 0.
        if (!TextUtils.isEmpty(label)) {
            labelWidth = labelPaint.measureText(label);
        }
    }

}
