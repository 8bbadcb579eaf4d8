/*
 * Orders FretboardAux entries by ascending id; both arguments are cast, so only FretboardAux
 * values are accepted.
 */
package app.fretboard.sync;

import com.garlavio.smartguitar.data.FretboardAux;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FretboardIdComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((FretboardAux) a).getId(), ((FretboardAux) b).getId());
   }
}
