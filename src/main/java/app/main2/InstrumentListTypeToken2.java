package app.main2;

import com.garlavio.data.Instrument;

import gt.a_2;

import java.util.List;

/**
 * Same generic list type as InstrumentListTypeToken, as a separate class.
 */
public final class InstrumentListTypeToken2 extends a_2<List<? extends Instrument>> {}
