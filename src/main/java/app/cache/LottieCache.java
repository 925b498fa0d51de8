/*
 * Builds cache file names from keys and copies network streams into files in a subdirectory of the
 * app cache. writeStreamToCache takes its name from cacheFileName in temp mode, so the file ends
 * in ".temp" plus the format extension. It asks getNetworkCacheDir for the folder on each call.
 * The holder's context must be an Android Context for the cast in getNetworkCacheDir to succeed.
 */
package app.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class LottieCache {
   public final app.core.ContextHolder contextHolder;

   public static String cacheFileName(String key, CacheFormat format, boolean temp) {
      String suffix = temp ? ".temp" + format.extension : format.extension;
      String cleaned = key.replaceAll("\\W+", "");
      // Keeps the whole file name, prefix included, within 255 characters
      int maxChars = 242 - suffix.length();
      // With the ".temp.json" suffix of 10 characters the limit is 232. A longer key becomes the
      // 32 hex digits of its MD5 digest, or is cut to the limit when MD5 is unavailable.
      if (cleaned.length() > maxChars) {
         MessageDigest md;
         try {
            md = MessageDigest.getInstance("MD5");
         } catch (NoSuchAlgorithmException e) {
            return "lottie_cache_" + cleaned.substring(0, maxChars) + suffix;
         }

         byte[] bytes = md.digest(cleaned.getBytes());
         StringBuilder hex = new StringBuilder();

         for(int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            hex.append(String.format("%02x", b));
         }

         cleaned = hex.toString();
      }

      return "lottie_cache_" + cleaned + suffix;
   }

   public final File getNetworkCacheDir() {
      Context context = (Context)this.contextHolder.context;
      File cacheRoot = context.getCacheDir();
      File cacheDir = new File(cacheRoot, "lottie_network_cache");
      // A plain file with the folder's name is removed first so mkdirs can create the folder.
      if (cacheDir.isFile()) {
         cacheDir.delete();
      }

      if (!cacheDir.exists()) {
         cacheDir.mkdirs();
      }

      return cacheDir;
   }

   public LottieCache(app.core.ContextHolder contextHolder) {
      this.contextHolder = contextHolder;
   }

   public final File writeStreamToCache(String url, InputStream input, CacheFormat extension) throws IOException {
      String fileName = cacheFileName(url, extension, true);
      File dir = this.getNetworkCacheDir();
      File output = new File(dir, fileName);

      // The outer finally closes input even when opening the output file throws. An existing file
      // with this name is overwritten.
      try {
         FileOutputStream fos = new FileOutputStream(output);

         try {
            byte[] buffer = new byte[1024];

            while(true) {
               int read = input.read(buffer);
               if (read == -1) {
                  fos.flush();
                  break;
               }

               fos.write(buffer, 0, read);
            }
         } finally {
            fos.close();
         }

         return output;
      } finally {
         input.close();
      }
   }
}
