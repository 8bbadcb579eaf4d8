/*
 * Gson type token for parsing the beginner banner's JSON instrument list.
 */
package app.course;

import com.garlavio.data.Instrument;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BeginnerInstrumentListType extends TypeToken<List<? extends Instrument>> { }
