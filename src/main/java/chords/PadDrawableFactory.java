/*
 * Builds rounded pad backgrounds for keyboard colour options and forwards instrument lookups to
 * InstrumentPalette. createPadDrawable gives ICE_BLUE a solid three-layer pad and every other
 * colour id a gradient pad, with the page background colour showing as a thin ring between frame
 * and fill. The other methods are thin wrappers: names become ids through getInstrumentId, ids
 * become colour and drawable resources, labels and localized names, and a velocity level picks a
 * tip string.
 */
package chords;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import com.garlavio.doriff.R;

import app.device3.ConnectedDevice;

import app.ext.DimensionUtilsKt;

import instrument.InstrumentPalette;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PadDrawableFactory {
    public static final PadDrawableFactory INSTANCE = new PadDrawableFactory();

    /**
     * Default-argument bridge: when bit 8 of mask is set (the fourth argument was omitted), the
     * card background colour from resources replaces pageBackgroundColor, so mask 8 ignores
     * whatever value was passed.
     */
    public static /* synthetic */ Drawable createPadDrawable$default(PadDrawableFactory padDrawableFactory, Context context, int colorId, boolean isNight, int pageBackgroundColor, int mask, Object obj) {
        if ((mask & 8) != 0) {
            pageBackgroundColor = context.getColor(R.color.bg_card);
        }
        return padDrawableFactory.createPadDrawable(context, colorId, isNight, pageBackgroundColor);
    }

    public final int colorForId(int id2) {
        return InstrumentPalette.INSTANCE.getColorRes(id2);
    }

    /**
     * A null name becomes the empty string so getInstrumentId, which rejects null, can still be
     * called.
     */
    public final int colorFromName(String name) {
        if (name == null) {
            name = "";
        }
        return colorForId(getInstrumentId(name));
    }

    public final int themeColor(int id2) {
        return InstrumentPalette.INSTANCE.getDrawableRes(id2);
    }

    // Builds three rounded layers: outer frame, inset page background, inner fill
    public final Drawable createPadDrawable(Context context, int colorId, boolean isNight, int pageBackgroundColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        // ICE_BLUE uses the same solid colour for frame and fill, so only the page-background ring
        // between them separates the two.
        if (colorId == ConnectedDevice.KeyBoardColorEnum.ICE_BLUE.getValue()) {
            int parseColor = Color.parseColor("#BDDCFF");
            GradientDrawable[] drawableArr = new GradientDrawable[3];
            GradientDrawable frameDrawable = new GradientDrawable();
            frameDrawable.setShape(0);
            frameDrawable.setShape(0);
            frameDrawable.setColor(parseColor);
            frameDrawable.setCornerRadius(DimensionUtilsKt.dpToPx(50));
            Unit unit = Unit.INSTANCE;
            drawableArr[0] = frameDrawable;
            GradientDrawable backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setShape(0);
            backgroundDrawable.setColor(pageBackgroundColor);
            backgroundDrawable.setCornerRadius(DimensionUtilsKt.dpToPx(50));
            drawableArr[1] = backgroundDrawable;
            GradientDrawable fillDrawable = new GradientDrawable();
            fillDrawable.setShape(0);
            fillDrawable.setColor(parseColor);
            fillDrawable.setCornerRadius(DimensionUtilsKt.dpToPx(50));
            drawableArr[2] = fillDrawable;
            LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
            // Layer 1 is inset 2dp and layer 2 is inset 4dp on every side, leaving a 2dp frame
            // band and a 2dp page-colour band; on a 100dp-wide pad the background spans 96dp and
            // the fill 92dp.
            layerDrawable.setLayerInset(1, DimensionUtilsKt.dpToPx(2), DimensionUtilsKt.dpToPx(2), DimensionUtilsKt.dpToPx(2), DimensionUtilsKt.dpToPx(2));
            layerDrawable.setLayerInset(2, DimensionUtilsKt.dpToPx(4), DimensionUtilsKt.dpToPx(4), DimensionUtilsKt.dpToPx(4), DimensionUtilsKt.dpToPx(4));
            return layerDrawable;
        }
        ConnectedDevice.KeyBoardColorEnum keyBoardColorEnum = ConnectedDevice.KeyBoardColorEnum.GlacierNight;
        // GlacierNight and Neon each get two stops; any other id that is not ICE_BLUE falls
        // through to the four-stop gradient.
        int[] gradientColors = colorId == keyBoardColorEnum.getValue() ? new int[]{Color.parseColor("#3BAEFF"), Color.parseColor("#C1E2FF")} : colorId == ConnectedDevice.KeyBoardColorEnum.Neon.getValue() ? new int[]{Color.parseColor("#FFD6E2"), Color.parseColor("#C59BFD")} : new int[]{Color.parseColor("#FF7D7D"), Color.parseColor("#FFDA75"), Color.parseColor("#CAFF92"), Color.parseColor("#8CBEFF")};
        GradientDrawable frameDrawable2 = new GradientDrawable();
        frameDrawable2.setShape(0);
        // The frame repeats one gradient stop: the first stop for GlacierNight and Neon, the third
        // for the four-stop case.
        frameDrawable2.setColor(colorId == keyBoardColorEnum.getValue() ? Color.parseColor("#3BAEFF") : colorId == ConnectedDevice.KeyBoardColorEnum.Neon.getValue() ? Color.parseColor("#FFD6E2") : Color.parseColor("#CAFF92"));
        frameDrawable2.setCornerRadius(DimensionUtilsKt.dpToPx(50));
        Unit unit2 = Unit.INSTANCE;
        GradientDrawable backgroundDrawable2 = new GradientDrawable();
        backgroundDrawable2.setShape(0);
        backgroundDrawable2.setColor(pageBackgroundColor);
        backgroundDrawable2.setCornerRadius(DimensionUtilsKt.dpToPx(50));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        // Stops are spread evenly from left to right in array order, so four stops sit at 0, 1/3,
        // 2/3 and the right edge.
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(gradientColors);
        gradientDrawable.setCornerRadius(DimensionUtilsKt.dpToPx(50));
        LayerDrawable layerDrawable2 = new LayerDrawable(new GradientDrawable[]{frameDrawable2, backgroundDrawable2, gradientDrawable});
        // Same insets as the ICE_BLUE branch, so both pad styles share the same geometry.
        layerDrawable2.setLayerInset(1, DimensionUtilsKt.dpToPx(2), DimensionUtilsKt.dpToPx(2), DimensionUtilsKt.dpToPx(2), DimensionUtilsKt.dpToPx(2));
        layerDrawable2.setLayerInset(2, DimensionUtilsKt.dpToPx(4), DimensionUtilsKt.dpToPx(4), DimensionUtilsKt.dpToPx(4), DimensionUtilsKt.dpToPx(4));
        return layerDrawable2;
    }

    public final String getLabel(int keyValue) {
        return InstrumentPalette.INSTANCE.getKeyName(keyValue);
    }

    public final int getInstrumentId(String instrument) {
        Intrinsics.checkNotNullParameter(instrument, "instrument");
        return InstrumentPalette.INSTANCE.getIndexByKey(instrument);
    }

    public final String getLocalizedName(Context context, int id2) {
        Intrinsics.checkNotNullParameter(context, "context");
        return InstrumentPalette.INSTANCE.getLabel(context, id2);
    }

    /**
     * Returns InstrumentPalette's localized label for fileName used as a key; nothing path-related
     * happens here.
     */
    public final String getAssetPath(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return InstrumentPalette.INSTANCE.getLocalizedLabel(context, fileName);
    }

    public final String getVelocityTips(Context context, int id2) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Velocity 1, 2 and 3 map to the light, medium and heavy tips, and any other value, such
        // as 0 or 4, gives the off tip; for example id2 = 2 fails the != 2 test and yields
        // velocity_medium_tips.
        String string = context.getString(id2 != 1 ? id2 != 2 ? id2 != 3 ? R.string.velocity_off_tips : R.string.velocity_heavy_tips : R.string.velocity_medium_tips : R.string.velocity_light_tips);
        Intrinsics.checkNotNullExpressionValue(string, id2 == 1 ? "getString(...)" : id2 == 2 ? "getString(...)" : id2 == 3 ? "getString(...)" : "getString(...)");
        return string;
    }
}
