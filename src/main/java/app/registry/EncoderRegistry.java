package app.registry;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import x9.d_2;

public class EncoderRegistry {

  public final List<EncoderEntry> entries = new ArrayList<>();

  public synchronized void register(Class<?> dataClass, d_2 encoder) {
    entries.add(new EncoderEntry(dataClass, encoder));
  }

  @Nullable
  public synchronized d_2 getEncoder(Class<?> dataClass) {
    // Returns the first entry in registration order whose class equals or is a supertype of
    // dataClass, so an earlier supertype entry shadows a later exact one; null if none.
    for (EncoderEntry entry : entries) {
      if (entry.handles(dataClass)) {
        return entry.encoder;
      }
    }
    return null;
  }

  public static final class EncoderEntry {
    public final d_2 encoder;
    public final Class<?> dataClass;

    public EncoderEntry(Class<?> dataClass, d_2 encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    /**
     * True for the entry's own class and for any subclass or implementor of it.
     */
    public boolean handles(Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
