/*
 * Gson type token for parsing the topics banner's JSON instrument list.
 */
package app.course;

import com.garlavio.data.Instrument;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TopicsInstrumentListType extends TypeToken<List<? extends Instrument>> { }
