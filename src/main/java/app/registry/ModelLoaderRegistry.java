/*
 * Groups loader entries into named buckets, with bucketKeys keeping the order in which keys were
 * first requested. getOrCreateBucket registers a key and returns the stored list itself, so
 * entries the caller adds land in the registry. getResourceClasses walks the buckets in that
 * order. Both methods lock the instance.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public final class ModelLoaderRegistry {
   public final ArrayList bucketKeys = new ArrayList();
   public final HashMap buckets = new HashMap();

   // Distinct resource classes, in bucket order, of entries accepting the model class and producing a subtype of the requested class
   public final synchronized <T, R> List<Class<R>> getResourceClasses(Class<T> modelClass, Class<R> resourceClass) {
      ArrayList<Class<R>> result = new ArrayList<>();

      for (String key : (ArrayList<String>)this.bucketKeys) {
         List bucket = (List)this.buckets.get(key);
         // Skips keys that have no list in buckets.
         if (bucket == null) {
            continue;
         }

         for (LoaderEntry entry : (List<LoaderEntry>)bucket) {
            // E.g. model String, requested Object: an entry for CharSequence producing Bitmap
            // matches, since CharSequence accepts String and Object accepts Bitmap.
            boolean matches = entry.modelClass.isAssignableFrom(modelClass) && resourceClass.isAssignableFrom(entry.resourceClass);
            // The contains check keeps each class once even when several entries produce it.
            if (matches && !result.contains(entry.resourceClass)) {
               result.add(entry.resourceClass);
            }
         }
      }

      return result;
   }

   public final synchronized List<LoaderEntry<?, ?>> getOrCreateBucket(String key) {
      if (!this.bucketKeys.contains(key)) {
         this.bucketKeys.add(key);
      }

      List bucket = (List)this.buckets.get(key);
      List result = bucket;
      if (bucket == null) {
         result = new ArrayList();
         this.buckets.put(key, result);
      }

      return result;
   }

   public static final class LoaderEntry<T, R> {
      public final Class<T> modelClass;
      public final Class<R> resourceClass;
      public final ResourceDecoder<T, R> factory;

      public LoaderEntry(Class<T> modelClass, Class<R> resourceClass, ResourceDecoder<T, R> factory) {
         this.modelClass = modelClass;
         this.resourceClass = resourceClass;
         this.factory = factory;
      }
   }
}
