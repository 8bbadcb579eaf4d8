/*
 * Keeps decoders in registration order and, under the registry lock, returns the first whose
 * registered class is the requested class or one of its supertypes, or null if none matches.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public class ResourceDecoderRegistry {
  public final List<ResourceDecoderEntry> decoders = new ArrayList<>();

  public synchronized void add(Class<?> dataClass, ResourceDecoder decoder) {
    decoders.add(new ResourceDecoderEntry(dataClass, decoder));
  }

  @Nullable
  public synchronized ResourceDecoder get(Class<?> dataClass) {
    final int size = decoders.size();
    // The size is read once; holding the lock keeps add from changing the list during the loop,
    // and the earliest registered match wins.
    for (int i = 0; i < size; i++) {
      ResourceDecoderEntry entry = decoders.get(i);
      if (entry.handles(dataClass)) {
        return entry.decoder;
      }
    }

    return null;
  }

  public static final class ResourceDecoderEntry {
    public final Class<?> dataClass;
    @NonNull
    public final ResourceDecoder decoder;

    public ResourceDecoderEntry(@NonNull Class<?> dataClass, @NonNull ResourceDecoder decoder) {
      this.dataClass = dataClass;
      this.decoder = decoder;
    }

    public boolean handles(Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
