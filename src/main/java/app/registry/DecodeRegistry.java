package app.registry;

import app.collection.LookupMap;
import app.key.LoadKey;
import app.load.DecodePipeline;
import app.load.DecodeStage;
import app.shared.AdLoaderListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps load keys to decode pipelines. EMPTY_LOADER is one shared instance, built when the class
 * initializes.
 */
public final class DecodeRegistry {
   public static final DecodePipeline<?, ?, ?> EMPTY_LOADER;
   public final LookupMap<LoadKey, DecodePipeline<?, ?, ?>> loaders = new LookupMap<>();
   /**
    * Atomic, so the pending key can be set and read across threads without a lock.
    */
   public final AtomicReference<LoadKey> pendingKey = new AtomicReference<>();

   // Placeholder pipeline over Object types holding a single stage without decoders
   static {
      List noDecoders = Collections.emptyList();
      DecodeStage emptyStage = new DecodeStage<>(Object.class, Object.class, Object.class, noDecoders, new AdLoaderListener(), null);
      List stages = Collections.singletonList(emptyStage);
      EMPTY_LOADER = new DecodePipeline<>(Object.class, Object.class, Object.class, stages, null);
   }
}
