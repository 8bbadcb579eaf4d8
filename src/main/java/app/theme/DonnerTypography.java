/*
 * Builds two font families from font resources and a Material 3 Typography whose fifteen styles
 * all use MisansFontFamily, all during static initialization, and hands them out through getters.
 * Eight styles start from baseTypography's defaults, with MisansFontFamily passed through
 * TextStyle.c. The other seven are spelled out, each with its own size, letter spacing and line
 * height. Slot order in the final constructor call decides which role each style fills.
 */
package app.theme;

import com.garlavio.doriff.R;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import font.ResourceFontKt;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.TextStyle;

public abstract class DonnerTypography {
    /**
     * Three entries over two files: misans_semibold is registered under two different FontWeight
     * values, so both of those weights draw the same file.
     */
    public static final FontFamily MisansFontFamily = FontFamilyKt.a(ResourceFontKt.b(R.font.misans_regular, FontWeight.Companion.d(), 0, 0, 12, null), ResourceFontKt.b(R.font.misans_semibold, FontWeight.Companion.e(), 0, 0, 12, null), ResourceFontKt.b(R.font.misans_semibold, FontWeight.Companion.a(), 0, 0, 12, null));
    /**
     * The three italic files pass FontStyle.Companion.a() as style and the upright ones pass 0.
     * Weights are paired the same way across the files, so each weight has one upright and one
     * italic entry.
     */
    public static final FontFamily DonnerFontFamily = FontFamilyKt.a(ResourceFontKt.b(R.font.garlavio, FontWeight.Companion.d(), 0, 0, 12, null), ResourceFontKt.b(R.font.garlavio_light, FontWeight.Companion.b(), 0, 0, 12, null), ResourceFontKt.b(R.font.garlavio_italic, FontWeight.Companion.d(), FontStyle.Companion.a(), 0, 8, null), ResourceFontKt.b(R.font.garlavio_lightitalic, FontWeight.Companion.b(), FontStyle.Companion.a(), 0, 8, null), ResourceFontKt.b(R.font.garlavio_xbold, FontWeight.Companion.a(), 0, 0, 12, null), ResourceFontKt.b(R.font.garlavio_xbolditalic, FontWeight.Companion.a(), FontStyle.Companion.a(), 0, 8, null));
    /**
     * Every style argument is null, so each slot holds Typography's own default; the static block
     * reads eight of these.
     */
    public static final Typography baseTypography = new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
    public static final Typography typography;

    static {
        // Default styles with the MiSans font family applied.
        TextStyle style$i$0 = TextStyle.c(baseTypography.d(), 0L, 0L, null, null, null, MisansFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        // Each of these lines is identical apart from the baseTypography getter it starts from.
        // MisansFontFamily is the only argument that is neither zero nor null.
        TextStyle style$i$1 = TextStyle.c(baseTypography.e(), 0L, 0L, null, null, null, MisansFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle style$i$2 = TextStyle.c(baseTypography.f(), 0L, 0L, null, null, null, MisansFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle style$i$3 = TextStyle.c(baseTypography.g(), 0L, 0L, null, null, null, MisansFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle style$i$4 = TextStyle.c(baseTypography.h(), 0L, 0L, null, null, null, MisansFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        // Getter order here does not follow slot order: style$i$5 and style$i$6 land in slots
        // twelve and thirteen, and style$i$7 in slot fifteen. Moving a variable within the
        // constructor call changes which role it fills.
        TextStyle style$i$5 = TextStyle.c(baseTypography.c(), 0L, 0L, null, null, null, MisansFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle style$i$6 = TextStyle.c(baseTypography.j(), 0L, 0L, null, null, null, MisansFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        TextStyle style$i$7 = TextStyle.c(baseTypography.k(), 0L, 0L, null, null, null, MisansFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        // Slots one to five take the first five copies, slots six to eleven and fourteen are
        // written out, and slots twelve, thirteen and fifteen take the remaining copies. Example:
        // slot six gets TextUnitKt.e(24) as size, zero spacing and TextUnitKt.e(33) as line
        // height. Slots ten, eleven and fourteen use fractional spacing of 0.15, 0.25 and 0.5
        // through TextUnitKt.c.
        typography = new Typography(style$i$0, style$i$1, style$i$2, style$i$3, style$i$4, new TextStyle(0L, TextUnitKt.e(24), null, null, null, MisansFontFamily, null, TextUnitKt.e(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.e(33), null, null, null, 0, 0, null, 16645981, null), new TextStyle(0L, TextUnitKt.e(18), null, null, null, MisansFontFamily, null, TextUnitKt.e(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.e(24), null, null, null, 0, 0, null, 16645981, null), new TextStyle(0L, TextUnitKt.e(16), null, null, null, MisansFontFamily, null, TextUnitKt.e(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.e(24), null, null, null, 0, 0, null, 16645981, null), new TextStyle(0L, TextUnitKt.e(14), null, null, null, MisansFontFamily, null, TextUnitKt.e(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.e(24), null, null, null, 0, 0, null, 16645981, null), new TextStyle(0L, TextUnitKt.e(16), null, null, null, MisansFontFamily, null, TextUnitKt.c(0.15d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.e(22), null, null, null, 0, 0, null, 16645981, null), new TextStyle(0L, TextUnitKt.e(14), null, null, null, MisansFontFamily, null, TextUnitKt.c(0.25d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.e(20), null, null, null, 0, 0, null, 16645981, null), style$i$5, style$i$6, new TextStyle(0L, TextUnitKt.e(12), null, null, null, MisansFontFamily, null, TextUnitKt.c(0.5d), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.e(16), null, null, null, 0, 0, null, 16645981, null), style$i$7);
    }

    public static final FontFamily getMisansFontFamily() {
        return MisansFontFamily;
    }

    public static final Typography getTypography() {
        return typography;
    }
}
