/*
 * Returns the platform's version number for one SDK extension, taken directly from
 * SdkExtensions.getExtensionVersion.
 */
package app.compat;

import android.os.ext.SdkExtensions;

/**
 * Reads SDK extension versions; SdkCompat calls it on API 30+ only.
 */
public abstract class ExtensionVersionReader {

    public static int read(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
