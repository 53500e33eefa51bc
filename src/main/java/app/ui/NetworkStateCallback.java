/*
 * Forwards connectivity changes to the activity's offline overlay. Each callback posts an
 * OverlayRunnable to the UI thread, because ConnectivityManager calls these methods on its own
 * thread, not the main one.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.Network;

import de.nytrix.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;

    public NetworkStateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Kind 2 falls into OverlayRunnable's default branch: it sets hasNetwork and hides the
        // offline overlay.
        activity.runOnUiThread(new OverlayRunnable(activity, 2));
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Kind 1 clears hasNetwork and shows the offline overlay.
        activity.runOnUiThread(new OverlayRunnable(activity, 1));
    }
}
