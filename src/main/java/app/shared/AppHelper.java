/*
 * Holds process-wide mutable settings (theme and colour codes, ad unit ids, ad pacing flags) next
 * to a set of static helpers that share no state with them. The helpers cover several jobs: locale
 * setup through the locale-changer library, with checkInitialized guarding the stored delegate;
 * typed reading of JVM system properties with range checks; a lock-free walk that also extends a
 * linked list of segments; native library loading that records its status; and small utilities for
 * result wrapping, zigzag decoding, UTF-8 byte tests, set hashing and exception rethrowing. The
 * interface methods are implemented by the instance fields at the top, but AppHelper has no
 * instance fields of its own, so every instance behaves the same.
 */
package app.shared;

import android.content.Context;
import android.util.Log;

import app.shared.ga_2;
import app.shared.ja_2;
import app.nativead.AdPreloader;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.franmontiel.localechanger.AppLocaleChanger;
import com.franmontiel.localechanger.DefaultResolvedLocalePair;
import com.franmontiel.localechanger.LocaleChangerDelegate;
import com.franmontiel.localechanger.LocalePersistor;
import com.franmontiel.localechanger.LocalePreference;
import com.franmontiel.localechanger.LocaleResolver;
import com.franmontiel.localechanger.UnsupportedLocaleException;
import com.franmontiel.localechanger.matcher.LanguageMatchingAlgorithm;
import com.franmontiel.localechanger.matcher.MatchingLocales;
import com.franmontiel.localechanger.utils.SystemLocaleRetriever;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class AppHelper implements l5.g_2, k8.m3_2, ComponentFactory, y7.t5_2 {
    /**
     * Plain static fields that any screen can read or overwrite at any time; nothing here
     * synchronises access to them.
     */
    public static String defaultTheme = "1";
    public static String primaryColorCode = "11";
    public static String colorCodeC = "11";
    public static String colorCodeD = "11";
    public static String colorCodeE = "11";
    public static String colorCodeF = "11";
    public static String colorCodeG = "11";
    public static String colorCodeH = "11";
    public static String colorCodeI = "11";
    /**
     * Colour values are six-digit RGB hex strings without a leading '#'.
     */
    public static String accentColorHex = "ee1a60";
    public static String lightSurfaceHex = "E6FEFB";
    public static String darkSurfaceHex = "323131";
    public static String highlightHex = "ee1a60";
    public static String whiteHex = "FFFFFF";
    public static String colorCodeO = "11";
    public static String colorCodeP = "11";
    public static String colorCodeQ = "11";
    public static String colorCodeR = "11";
    public static String colorCodeS = "ffffff";
    public static String colorCodeT = "ee1a60";
    public static boolean localeApplied = false;
    // "11" sends a non-subscriber who taps a pro template to the premium screen; any other value
    // offers it with a watermark.
    public static String premiumMode = "11";
    public static String bannerAdSwitch = "0";
    public static int retryCount = 0;
    public static String settingX = "1";
    public static String settingY = "11";
    public static String settingZ = "11";
    /**
     * Set only by initLocale; checkInitialized throws while it is still null.
     */
    public static LocaleChangerDelegate localeChanger = null;
    public static boolean initialized = false;
    public static boolean debugEnabled = false;
    public static AdPreloader adPreloader = null;
    public static String settingLowerY = "11";
    public static String settingLowerZ = "1";
    // Ad units read by the screens ("11" turns a unit off); the defaults are AdMob's public test
    // units. The start screen replaces them with the remote-config values.
    public static String adUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String appOpenAdUnitId = "ca-app-pub-3940256099942544/9257395921";
    public static String nativeAdKey = "ca-app-pub-3940256099942544/2247696110";
    public static String nativeAdKeyFallback = "ca-app-pub-3940256099942544/2247696110";
    public static String preloadKey = "ca-app-pub-3940256099942544/2247696110";
    public static String preloadKeyFallback = "ca-app-pub-3940256099942544/2247696110";
    public static String selectImageNativeAdId = "ca-app-pub-3940256099942544/2247696110";
    public static String selectImageNativeAdFallbackId = "ca-app-pub-3940256099942544/2247696110";
    public static String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static String nativeAdBackupId = "ca-app-pub-3940256099942544/2247696110";
    public static String adUnitKey = "ca-app-pub-3940256099942544/2247696110";
    public static String primaryAdId = "ca-app-pub-3940256099942544/2247696110";
    public static String secondaryAdId = "ca-app-pub-3940256099942544/2247696110";
    public static String primaryAdSetting = "ca-app-pub-3940256099942544/2247696110";
    public static String secondaryAdSetting = "ca-app-pub-3940256099942544/2247696110";
    public static String imageViewerNativeAdId = "ca-app-pub-3940256099942544/2247696110";
    public static String imageViewerNativeAdFallbackId = "ca-app-pub-3940256099942544/2247696110";
    public static String interstitialAdKey = "ca-app-pub-3940256099942544/1033173712";
    public static String interstitialAdId = "ca-app-pub-3940256099942544/1033173712";
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static String rewardedAdKey = "ca-app-pub-3940256099942544/5224354917";
    // "0" resets retryCount before each action, so every action shows an interstitial; otherwise
    // every second one does.
    public static String resetCounterFlag = "1";
    public static String adSwitch = "1";
    public static String interstitialFrequency = "1";
    // Native ad card colours, hex without '#'.
    public static String tagBackgroundHex = "ee1a60";
    public static String roundedBackgroundHex = "323131";
    public static String titleTextHex = "FFFFFF";
    public static String bodyTextHex = "E6FEFB";
    public static String buttonBackgroundHex = "ee1a60";
    public static String buttonTextHex = "FFFFFF";
    /**
     * INSTANCE, SHARED_INSTANCE, COMMON_INSTANCE and DEFAULT_INSTANCE are distinct objects, but
     * with no per-instance state they behave identically; the choice matters only for identity
     * comparisons.
     */
    public static final AppHelper INSTANCE = new AppHelper();
    public static final AppHelper SHARED_INSTANCE = new AppHelper();
    public static final AppHelper COMMON_INSTANCE = new AppHelper();
    /**
     * Sentinel that can sit in a segment's next pointer; pollSegment returns it instead of a
     * segment, so callers must compare against it before treating the result as a segment.
     */
    public static final g2.a_2 closedState = new g2.a_2("CLOSED");
    /**
     * Attribute array for the Lottie animation view; when passed to obtainStyledAttributes, the
     * TypedArray indexes follow this order, so entries cannot be reordered without moving the
     * matching indexes.
     */
    public static final int[] LOTTIE_ANIMATION_VIEW_ATTRS = {com.selmevan.deepface.faceswap.reface.R.attr.lottie_asyncUpdates,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_autoPlay,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_cacheComposition,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_clipToCompositionBounds,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_colorFilter,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_defaultFontFileExtension,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_enableMergePathsForKitKatAndAbove,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_fallbackRes,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_fileName,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_ignoreDisabledSystemAnimations,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_imageAssetsFolder,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_loop,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_progress,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_rawRes,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_renderMode,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_repeatCount,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_repeatMode,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_speed,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_url,
            com.selmevan.deepface.faceswap.reface.R.attr.lottie_useCompositionFrameRate};
    public static final d8.a9_2 DEFAULT_VALUE = new d8.a9_2();
    public static final AppHelper DEFAULT_INSTANCE = new AppHelper();

    @Override
    public Object a() {
        List comps = k8.b0_2.a_5;
        return ((ja_2) ga_2.r.get()).b();
    }

    /**
     * Walks forward from segment to the first one whose id s is at least id and for which e() is
     * false, creating missing successors on the way. For example, starting at id 4 and asking for
     * 6 with only 4 linked, it asks createNext for 5, links it, then does the same for 6 and
     * returns it. Several threads may extend the list at once, because a link is made only by
     * compareAndSet on the next field.
     */
    public static final Object pollSegment(se.t_2 segment, long id, Function2 createNext) {
        while (true) {
            if (segment.s >= id && !segment.e()) {
                return segment;
            }
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = se.c_2.q;
            Object obj = atomicReferenceFieldUpdater.get(segment);
            g2.a_2 closed = closedState;
            // A closed list ends the walk here without being extended.
            if (obj == closed) {
                return closed;
            }
            se.t_2 nextSegment = (se.t_2) ((se.c_2) obj);
            if (nextSegment == null) {
                // The new segment is only a candidate until the compareAndSet below links it; if
                // another thread links its own first, this candidate is dropped and the loop
                // re-reads the winner from the same segment.
                nextSegment = (se.t_2) createNext.invoke(segment.s + 1L, segment);
                int linked = 0;
                while (true) {
                    if (atomicReferenceFieldUpdater.compareAndSet(segment, null, nextSegment)) {
                        linked = 1;
                        break;
                    }
                    // Only a non-null next value ends the retry; a null read tries the
                    // compareAndSet again.
                    if (atomicReferenceFieldUpdater.get(segment) != null) {
                        break;
                    }
                }
                if (linked == 0) {
                    continue;
                } else {
                    // g() runs only after a successor has been linked, and only when e() holds for
                    // the segment that was just extended.
                    if (segment.e()) {
                        segment.g();
                    }
                    segment = nextSegment;
                }
            } else {
                segment = nextSegment;
            }
        }
    }

    /**
     * Builds the locale delegate from the supported locales in list and stores it in
     * localeChanger. It then picks one locale and applies it: the saved one if the resolver still
     * accepts it, otherwise the best match between the system and supported locales.
     */
    public static void initLocale(Context context, List list) {
        LanguageMatchingAlgorithm matchingAlgorithm = new LanguageMatchingAlgorithm();
        LocaleChangerDelegate changer = new LocaleChangerDelegate(new LocalePersistor(context), new LocaleResolver(list, SystemLocaleRetriever.retrieve(), matchingAlgorithm), new AppLocaleChanger(context));
        localeChanger = changer;
        // An empty saved language means nothing was stored, so country and variant are read only
        // when a language is present.
        String string = LocalePersistor.localeSharedPrefs.getString("language", "");
        Locale locale = null;
        if (!string.isEmpty()) {
            locale = new Locale(string, LocalePersistor.localeSharedPrefs.getString("country", ""), LocalePersistor.localeSharedPrefs.getString("variant", ""));
        }
        if (locale != null) {
            try {
                // A saved locale that resolves is applied without being saved again; one the
                // resolver rejects falls through to the matching below.
                changer.currentLocale = changer.resolver.resolve(locale);
            } catch (UnsupportedLocaleException unused) {
                locale = null;
            }
        }
        if (locale == null) {
            LocaleResolver resolver = changer.resolver;
            // Fails with NullPointerException if the resolver has no matching algorithm, before
            // any locale is picked.
            Objects.requireNonNull((LanguageMatchingAlgorithm) resolver.matchingAlgorithm);
            Iterator it = resolver.systemLocales.iterator();
            MatchingLocales match = null;
            while (true) {
                // Takes the first system locale that has a match among the supported locales, so
                // list order decides priority.
                if (it.hasNext()) {
                    Locale locale2 = (Locale) it.next();
                    Locale matched = LanguageMatchingAlgorithm.findMatchingLocale(locale2, resolver.supportedLocales);
                    if (matched != null) {
                        match = new MatchingLocales(matched, locale2);
                        break;
                    }
                } else {
                    break;
                }
            }
            // With no match, the first supported locale is used for both the persisted and applied
            // locale, so supportedLocales must not be empty. Only this fallback path writes a
            // locale back to storage.
            DefaultResolvedLocalePair pair = (match != null ? new DefaultResolvedLocalePair(match.supportedLocale, resolver.preference.equals(LocalePreference.PreferSupportedLocale) ? match.supportedLocale : match.systemLocale) : new DefaultResolvedLocalePair((Locale) resolver.supportedLocales.get(0), (Locale) resolver.supportedLocales.get(0)));
            changer.currentLocale = pair.resolvedLocale;
            changer.persistor.save(pair.supportedLocale);
        }
        // Runs on every path, so the app locale is applied even when the saved locale was reused
        // unchanged.
        changer.appLocaleChanger.change(changer.currentLocale);
    }

    /**
     * Returns defaultValue when the property is absent or unreadable. Otherwise the value must
     * parse as a decimal long and lie in minValue..maxValue inclusive, or an IllegalStateException
     * is thrown. The default itself is never range-checked.
     */
    public static final long parseLongProperty(String str, long defaultValue, long minValue, long maxValue) {
        String systemPropertyOrNull = getSystemPropertyOrNull(str);
        if (systemPropertyOrNull != null) {
            kotlin.text.CharsKt.checkRadix(10);
            int length = systemPropertyOrNull.length();
            Long parsed;
            // Decimal parse accumulating negatively, so that overflow yields null instead of a wrong value.
            done: {
                invalid: {
                    if (length != 0) {
                        char charAt = systemPropertyOrNull.charAt(0);
                        int comparison = kotlin.jvm.internal.Intrinsics.compare(charAt, 48);
                        // limit is the most negative accumulator allowed: -Long.MAX_VALUE for
                        // unsigned or '+' input, and Long.MIN_VALUE after '-'. So
                        // "-9223372036854775808" parses but "9223372036854775808" does not.
                        long limit = -9223372036854775807L;
                        int index;
                        int negative;
                        // A first character below '0' must be a sign followed by at least one more
                        // character, so "+" and "-" alone are rejected, as is any other symbol. A
                        // first character above '9' takes the unsigned path and then fails in the
                        // digit loop.
                        if (comparison < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (charAt == '-') {
                                limit = Long.MIN_VALUE;
                                negative = 1;
                            } else {
                                if (charAt != '+') {
                                    break invalid;
                                }
                                negative = 0;
                            }
                            index = 1;
                        } else {
                            negative = 0;
                            index = 0;
                        }
                        long result = 0L;
                        // Coarse bound checked first. Only when result drops below it is the exact
                        // limit / 10 computed and used; a later drop below that means one more
                        // digit would overflow.
                        long limitBeforeMultiply = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                // Digits were accumulated as negatives, so "123" builds -1, -12,
                                // -123; an unsigned value is negated back to 123, while a '-'
                                // value is already correct.
                                if (negative != 0) {
                                    parsed = result;
                                    break done;
                                }
                                parsed = -result;
                                break done;
                            }
                            int digit = Character.digit((int) systemPropertyOrNull.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMultiply = limit / 10;
                                if (result < limitBeforeMultiply) {
                                    break;
                                }
                            }
                            long scaled = result * 10;
                            long digitValue = digit;
                            // Example for "9223372036854775808": result reaches
                            // -922337203685477580, scaled is -9223372036854775800, and limit + 8
                            // is -9223372036854775799, so the parse stops and the property is
                            // rejected.
                            if (scaled < limit + digitValue) {
                                break;
                            }
                            result = scaled - digitValue;
                            index++;
                        }
                    }
                }
                parsed = null;
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + systemPropertyOrNull + "'").toString());
            }
            defaultValue = parsed;
            // The range is checked only for a value read from the property.
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                throw new IllegalStateException(("System property '" + str + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + "'").toString());
            }
        }
        return defaultValue;
    }

    /**
     * Loads the face detector JNI library and returns whether it is available. The outcome is
     * recorded under the lock i8.h6_2.a: a success is remembered and not repeated, and a failure
     * is retried on each later call.
     */
    public static boolean loadFaceDetectorLibrary() {
        String str = "libface_detector_v2_jni.so";
        int loaderFlag = i8.y_2.a;
        // ".so" is removed only when it ends the name, and then a leading "lib", which gives
        // "face_detector_v2_jni", the bare name that System.loadLibrary expects.
        int lastIndexOf = "libface_detector_v2_jni.so".lastIndexOf(".so");
        if (lastIndexOf == "libface_detector_v2_jni.so".length() - 3) {
            str = "libface_detector_v2_jni.so".substring(0, lastIndexOf);
        }
        String libName = str;
        if (libName.indexOf("lib") == 0) {
            libName = libName.substring(3);
        }
        Object lock = i8.h6_2.a;
        boolean loaded;
        synchronized (lock) {
            String valueOf = String.valueOf(libName);
            String concat = valueOf.length() != 0 ? "face".concat(valueOf) : new String("face");
            // Status bits for each key: 1 means loaded, and 4 means the failure was already
            // reported. The key is "face" plus the bare library name.
            int intValue = i8.h6_2.b.containsKey(concat) ? i8.h6_2.b.get(concat).intValue() : 0;
            if ((intValue & 1) != 0) {
                loaded = true;
            } else {
                try {
                    System.loadLibrary(libName);
                    i8.h6_2.b.put(concat, Integer.valueOf(intValue | 1));
                    loaded = true;
                } catch (UnsatisfiedLinkError error) {
                    // The error goes to q8.c_2.b only on the first failure, while the debug log
                    // below is written on every failed call.
                    if ((intValue & 4) == 0) {
                        q8.c_2.b(error, "System.loadLibrary failed: %s", libName);
                        i8.h6_2.b.put(concat, Integer.valueOf(intValue | 4));
                    }
                    loaded = false;
                }
            }
        }
        if (!loaded) {
            Log.d("NativeLibraryLoader", String.format("%s engine not loaded with %s.", "face", libName));
        }
        return loaded;
    }

    /**
     * Returns obj unchanged when it is non-null; otherwise it throws NullPointerException naming
     * the position, e.g. "at index 3".
     */
    public static Object requireNonNullAt(Object obj, int index) {
        if (obj != null) {
            return obj;
        }
        StringBuilder sb = new StringBuilder(20);
        sb.append("at index ");
        sb.append(index);
        throw new NullPointerException(sb.toString());
    }

    /**
     * Only casts: null passes through, and any other non-byte[] input fails with
     * ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    /**
     * Callers must run initLocale first.
     */
    public static void checkInitialized() {
        if (localeChanger == null) {
            throw new IllegalStateException("LocaleChanger is not initialized. Please first call LocaleChanger.initialize");
        }
    }

    /**
     * Only a null cause lets a close failure propagate. Otherwise the close failure is passed to
     * added to cause as a suppressed exception and not thrown. Checked exceptions escape unwrapped through
     * rethrowUnchecked.
     */
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    kotlin.ExceptionsKt.addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * An executor that is already a ne.k0_2 hands back the dispatcher it holds instead of being
     * wrapped again; any other executor is wrapped in a new ne.u0_2.
     */
    public static final ne.w_2 asDispatcher(Executor executor) {
        if (executor instanceof ne.k0_2) {
            ne.k0_2 dispatcherExecutor = (ne.k0_2) executor;
            return dispatcherExecutor.dispatcher;
        }
        return new ne.u0_2(executor);
    }

    /**
     * Collects values without allocating for the single case: (null, a) gives a, (a, b) gives a
     * new list [a, b], and ([a, b], c) appends to that same list and returns it.
     */
    public static final Object appendValue(Object obj, Object obj2) {
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return obj;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(obj2);
        return arrayList;
    }

    /**
     * Turns an ne.q_2 failure holder back into a Kotlin failure result carrying its Throwable; any
     * other value is returned unchanged.
     */
    public static final Object unwrapResult(Object obj) {
        return obj instanceof ne.q_2 ? kotlin.ResultKt.createFailure(((ne.q_2) obj).a) : obj;
    }

    /**
     * A SecurityException from a restricted environment counts as an absent property, so callers
     * fall back to their defaults.
     */
    public static final String getSystemPropertyOrNull(String str) {
        int propertiesFlag = se.v_2.a;
        try {
            return System.getProperty(str);
        } catch (SecurityException exception) {
            return null;
        }
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case, so a present value such as
     * "yes" or "1" gives false rather than the default.
     */
    public static final boolean getBooleanProperty(String str, boolean defaultValue) {
        String systemPropertyOrNull = getSystemPropertyOrNull(str);
        return systemPropertyOrNull != null ? Boolean.parseBoolean(systemPropertyOrNull) : defaultValue;
    }

    /**
     * Bit 4 of mask replaces minValue with 1, and bit 8 replaces maxValue with Integer.MAX_VALUE;
     * other bits are ignored. The accepted range stays within int, so casting the parsed long back
     * cannot truncate.
     */
    public static int getIntProperty(String str, int defaultValue, int minValue, int maxValue, int mask) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return (int) parseLongProperty(str, defaultValue, minValue, maxValue);
    }

    /**
     * Accepts only positive values, so a property of 0 or below throws.
     */
    public static long getLongProperty(String str, long defaultValue) {
        return parseLongProperty(str, defaultValue, 1L, Long.MAX_VALUE);
    }

    /**
     * Any Throwable outside these three types returns normally, so callers can use this as a
     * filter before handling the rest.
     */
    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        }
        if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        }
        if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    /**
     * When sd.g_2.a yields a Throwable, obj becomes an ne.q_2 failure holder, the form
     * unwrapResult converts back. Otherwise obj is returned as it is, or paired with
     * onCancellation in an ne.r_2 when a callback is given.
     */
    public static final Object createResult(Object obj, Function1 onCancellation) {
        Throwable failure = sd.g_2.a(obj);
        return failure == null ? onCancellation != null ? new ne.r_2(obj, onCancellation) : obj : new ne.q_2(failure);
    }

    public AppHelper() {
    }

    /**
     * Builds the ML Kit component from every component that the container has registered under
     * a_2.a_3.
     */
    @Override
    public Object create(ComponentContainer container) {
        Set set = container.setOf(com.google.mlkit.vision.common.internal.a_2.a_3.class);
        return new com.google.mlkit.vision.common.internal.a_2(set);
    }

    /**
     * Zigzag decoding maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2; for example, 3 gives -(1) ^ 1 = -2.
     */
    public static int decodeZigZag32(int value) {
        return -(value & 1) ^ (value >>> 1);
    }

    public static long decodeZigZag64(long value) {
        return -(value & 1) ^ (value >>> 1);
    }

    /**
     * Signed bytes -128..-65 are 0x80..0xBF, the UTF-8 continuation range, so this is true for
     * ASCII and lead bytes.
     */
    public static boolean isLeadingByte(byte value) {
        return value > -65;
    }

    /**
     * Applies the same test as isLeadingByte.
     */
    public static boolean isNotContinuationByte(byte value) {
        return value > -65;
    }

    public static void logOmidError(String str, Exception exc) {
        Log.e("OMIDLIB", str, exc);
    }

    /**
     * Sums element hashes, with null counting as 0, as the Set.hashCode contract requires; the
     * result does not depend on iteration order, and overflow wraps silently.
     */
    public static int hashCodeOfSet(Set set) {
        Iterator it = set.iterator();
        int hash = 0;
        while (it.hasNext()) {
            Object next = it.next();
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked ones included, is thrown
     * without wrapping; the RuntimeException return type lets callers write "throw
     * rethrowUnchecked(...)".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
