/*
 * Runs one of three overlay changes on the activity, chosen by kind, and must run on the UI thread
 * since it touches views. The hasNetwork flag it writes is read by RetryClickListener and by
 * AppWebViewClient's error handling.
 */
package app.ui;

import android.view.View;

import de.nytrix.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 hides the splash, kind 1 marks the network lost and shows the offline overlay,
// any other kind marks the network available and hides it
public final class OverlayRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public OverlayRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                View splashOverlay = activity.splashOverlay;
                if (splashOverlay == null) {
                    // A null view means the activity has not set it up yet; this throws rather
                    // than failing silently.
                    Intrinsics.throwUninitializedPropertyAccessException("splashOverlay");
                }
                splashOverlay.setVisibility(View.GONE);
                return;
            }
            case 1: {
                // The flag is cleared before the overlay is shown, so a retry tap made during this
                // change is still ignored.
                activity.hasNetwork = false;
                View offlineOverlay = activity.offlineOverlay;
                if (offlineOverlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("offlineOverlay");
                }
                offlineOverlay.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // Kinds other than 0 and 1, such as the 2 sent by NetworkStateCallback, land here.
                activity.hasNetwork = true;
                View offlineOverlay = activity.offlineOverlay;
                if (offlineOverlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("offlineOverlay");
                }
                offlineOverlay.setVisibility(View.GONE);
                return;
            }
        }
    }
}
