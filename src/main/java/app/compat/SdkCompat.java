package app.compat;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

/**
 * Android SDK version checks.
 */
@SuppressWarnings("unused")
public abstract class SdkCompat {

    static {
        // The check below reads the same API level four times; each read depends only on the API
        // 30 (R) floor, not on the value passed.
        int sdk = Build.VERSION.SDK_INT;

        // Extension versions are queried on API 30+; the results are not kept.
        if (sdk >= Build.VERSION_CODES.R) {
            ExtensionVersionReader.read(Build.VERSION_CODES.R);
        }

        if (sdk >= Build.VERSION_CODES.R) {
            ExtensionVersionReader.read(Build.VERSION_CODES.S);
        }

        if (sdk >= Build.VERSION_CODES.R) {
            ExtensionVersionReader.read(Build.VERSION_CODES.TIRAMISU);
        }

        if (sdk >= Build.VERSION_CODES.R) {
            ExtensionVersionReader.read(SdkExtensions.AD_SERVICES);
        }
    }

    // ─── Feature Helpers ────────────────────────────────────────────────────────────

    /** Returns true if running on Android 15 (API 35) or later, or on an active preview of Android 15+. */
    public static boolean isVanillaIceCreamOrLater() {
        // API 35 or later is accepted from the number alone, without looking at the codename.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return true;
        }
        // A preview of Android 15 reports API 34 with a codename other than "REL". Below API 34
        // the codename is never consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            String codename = Build.VERSION.CODENAME;
            if (!"REL".equals(codename)) {
                // Both sides are uppercased with Locale.ROOT so the device locale cannot change
                // the comparison. Any codename sorting at or after "VANILLAICECREAM" counts.
                return codename.toUpperCase(Locale.ROOT).compareTo("VanillaIceCream".toUpperCase(Locale.ROOT)) >= 0;
            }
        }
        return false;
    }

}
