/*
 * Holds the ad config item list for a screen; the context, bundle and ad size passed to the
 * constructor are not kept.
 */
package app.state;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

import adconfig.AdConfigItem;
import adsdk.AdSize;

public class ScreenState {

    public final List<AdConfigItem> items;

    public ScreenState(@RecentlyNonNull Context context, @RecentlyNonNull List<AdConfigItem> items, @RecentlyNonNull Bundle bundle, AdSize adSize) {
        this.items = items;
    }
}
