package app.ui;

import android.view.View;

// A simple listener that consumes every long press
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        // Returning true marks the long press as handled, so the view's default long-press
        // behaviour does not run.
        return true;
    }
}
