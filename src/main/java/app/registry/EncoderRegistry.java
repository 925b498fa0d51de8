/*
 * Keeps an ordered list of type and encoder pairs; getEncoder returns the first encoder whose type
 * is the requested class or a supertype of it, or null if none matches.
 */
package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

public final class EncoderRegistry {
   public final ArrayList entries = new ArrayList();

   public final synchronized <Z> Encoder<Z> getEncoder(Class<Z> type) {
      int size = this.entries.size();

      for(int i = 0; i < size; ++i) {
         EncoderEntry entry = (EncoderEntry)this.entries.get(i);
         // First match wins, so an Object entry placed before a String entry also serves String.
         if (entry.type.isAssignableFrom(type)) {
            return entry.encoder;
         }
      }

      return null;
   }

   public static final class EncoderEntry<T> {
      public final Class<T> type;
      public final Encoder<T> encoder;

      public EncoderEntry(Class<T> type, Encoder<T> encoder) {
         this.type = type;
         this.encoder = encoder;
      }
   }
}
