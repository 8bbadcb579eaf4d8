package app.main2;

import com.garlavio.data.Instrument;

import gt.a_2;

import java.util.List;

/**
 * Subclass fixes the generic type List of Instrument for a_2.
 */
public final class InstrumentListTypeToken extends a_2<List<? extends Instrument>> {}
