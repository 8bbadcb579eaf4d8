/*
 * Keeps encoders in registration order and returns the first one whose registered class is the
 * requested class or a supertype of it; both methods lock on the registry.
 */
package app.registry;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {

  public final List<EncoderEntry> entries = new ArrayList<>();

  public synchronized void register(Class<?> dataClass, Encoder encoder) {
    entries.add(new EncoderEntry(dataClass, encoder));
  }

  @Nullable
  public synchronized Encoder getEncoder(Class<?> dataClass) {
    // The first match wins, so an encoder registered early for a broad class such as Object hides
    // any later, narrower entry. Returns null when nothing matches.
    for (EncoderEntry entry : entries) {
      if (entry.handles(dataClass)) {
        return entry.encoder;
      }
    }
    return null;
  }

  public static final class EncoderEntry {
    public final Encoder encoder;
    public final Class<?> dataClass;

    public EncoderEntry(Class<?> dataClass, Encoder encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    /**
     * True when the requested class is this entry's class, or a subclass or implementation of it.
     */
    public boolean handles(Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
