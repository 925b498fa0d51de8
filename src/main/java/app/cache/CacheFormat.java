/*
 * Cache file formats, each holding the extension that toString also returns.
 */
package app.cache;

public enum CacheFormat {
   JSON(".json"),
   ZIP(".zip");

   public final String extension;

   @Override
   public final String toString() {
      return this.extension;
   }

   private CacheFormat(String extension) {
      this.extension = extension;
   }
}
