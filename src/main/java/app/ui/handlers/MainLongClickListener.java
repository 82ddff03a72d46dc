/*
 * Long-pressing the view calls activity.serverSwitcher.switchServer() and returns true, so the
 * long press counts as handled.
 */
package app.ui.handlers;

import android.view.View;

import de.zenredex.app.activity.MainActivity;

@SuppressWarnings("ALL")
public class MainLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public MainLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.serverSwitcher.switchServer();
        return true;
    }
}
