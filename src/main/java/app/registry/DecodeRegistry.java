/*
 * Holds Glide load paths in an ArrayMap keyed by MultiClassKey, an AtomicReference slot for one
 * key, and a shared EMPTY_LOADER placeholder.
 */
package app.registry;

import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DecodeRegistry {
   /**
    * Built once by the static block and shared by every instance.
    */
   public static final LoadPath<?, ?, ?> EMPTY_LOADER;
   public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loaders = new ArrayMap<>();
   public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();

   // Placeholder pipeline over Object types holding a single stage without decoders
   static {
      List noDecoders = Collections.emptyList();
      // An empty decoder list and UnitTranscoder, which returns its input unchanged, make a stage
      // that decodes nothing.
      DecodePath emptyStage = new DecodePath<>(Object.class, Object.class, Object.class, noDecoders, new UnitTranscoder(), null);
      List stages = Collections.singletonList(emptyStage);
      EMPTY_LOADER = new LoadPath<>(Object.class, Object.class, Object.class, stages, null);
   }
}
