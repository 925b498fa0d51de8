/*
 * Static helpers shared across screens. They check for an active network and show a toast when
 * there is none, convert dp to pixels, hide the navigation bar in sticky immersive mode, and
 * decrypt a Blowfish-encrypted stream into UTF-8 text. Static fields also hold a list of intros, a
 * key string and a bitmap so that screens can pass them without copying.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.Intro;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AppUtils {

    public static ArrayList<Intro> intros = new ArrayList<>();
    public static String key = "";
    public static Bitmap cachedBitmap;


    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager;
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
            connectivityManager = null;
        }
        // Reports connected whenever any active network exists; it does not test whether that
        // network actually reaches the internet.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Returns true when connected, or shows the no-connection toast and returns false. Any
     * exception, including one from the network check or the toast, is caught and also yields
     * false.
     */
    public static boolean checkInternet(Context context) {
        try {
            if (isNetworkConnected(context)) {
                return true;
            }
            Toast.makeText(context, context.getResources().getString(R.string.no_internet_con), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static int dpToPx(Activity activity, float dp) {
        Resources resources = activity.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) ((dp * metrics.density) + 0.5f);
    }

    public static void setFullScreen(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // With sticky immersive mode the navigation bar stays hidden, and a swipe shows it only
        // for a short time.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        );
    }

    /**
     * Reads the whole stream, decrypts it with a fixed Blowfish key and returns the plaintext; the
     * stream is not closed here.
     */
    public static String decryptStream(InputStream stream, Context context) throws Exception {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String base64 = new String(Base64.encode(md.digest(), 0));
            }
        } catch (Exception e) {
        }

        byte[] temp = "BLOWFISH_KEY".getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(temp, "Blowfish");

        // With no mode or padding named, the provider's default Blowfish transformation is used.
        Cipher cipher = Cipher.getInstance("Blowfish");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        // The buffer is sized by available() and filled by a single read, so the whole ciphertext
        // must be readable at once.
        byte[] input = new byte[stream.available()];
        stream.read(input);
        // doFinal throws when the length or padding does not fit the cipher, and the exception
        // reaches the caller.
        byte dtext[] = cipher.doFinal(input);

        return new String(dtext, StandardCharsets.UTF_8);
    }
}
