/*
 * Robolectric tests that call library-side classes directly, the way their outside callers do, and
 * check the fields these classes keep rather than any screen. One test feeds the sign-in binder
 * stub a hand-built parcel, then runs the main looper so the result it posted can arrive. The
 * other test checks four things: that theme colours are read from a themed context, that the
 * bundle supplier answers with a signal only for a non-empty value, and that a picture request and
 * a screen state keep the very objects they were given.
 */
package de.zenredex.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import adconfig.AdConfigItem;
import adsdk.AdSize;
import apiclient.SignInCoordinator;
import app.bridge.BundleSignal;
import app.bridge.BundleSupplier;
import app.bridge.StorePictureRequest;
import app.state.ScreenState;
import app.theme.ElevationOverlayParams;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.k4_2;
import connection.ConnectionResult;
import signin.SignInResponse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: the library parts, called as their callers outside the app call them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    @Test
    public void remoteStubPostsSignInResultsAndRefusesUnknownCodes() throws Exception {
        SignInCoordinator coordinator = new SignInCoordinator(new Handler(Looper.getMainLooper()));
        Parcel data = Parcel.obtain();
        // The parcel is laid out as a binder caller would write it: the interface token first,
        // then 1 to mark that a parcelable follows, then the SignInResponse itself.
        data.writeInterfaceToken(SignInCoordinator.DESCRIPTOR);
        data.writeInt(1);
        new SignInResponse(new ConnectionResult(7)).writeToParcel(data, 0);
        // The read position is moved back to the start so that transact reads the parcel from its
        // first byte.
        data.setDataPosition(0);
        // Code 8 is accepted, but the result is only posted to the main-looper handler, so
        // lastResult is still null until that looper runs.
        assertTrue(coordinator.transact(8, data, Parcel.obtain(), 0));
        assertNull(coordinator.lastResult);
        // Idling the main looper delivers the posted result, and the status 7 written into the
        // ConnectionResult comes back out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, coordinator.lastResult.connectionResult.statusCode);

        Parcel other = Parcel.obtain();
        other.writeInterfaceToken(SignInCoordinator.DESCRIPTOR);
        other.setDataPosition(0);
        // A parcel with the right token but the unknown code 99 makes transact return false.
        assertFalse(coordinator.transact(99, other, Parcel.obtain(), 0));
    }

    @Test
    public void partsReadTheThemeAndKeepWhatTheyAreGiven() throws Exception {
        // Only a context wrapped in AppTheme enables the overlay; the bare application context
        // below leaves enabled false.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ElevationOverlayParams overlay = new ElevationOverlayParams(context);
        assertTrue(overlay.enabled);
        assertEquals(context.getColor(R.color.black), overlay.overlayColor);
        assertEquals(context.getColor(R.color.colorPrimary), overlay.accentColor);
        assertEquals(context.getColor(R.color.white), overlay.surfaceColor);
        assertFalse(new ElevationOverlayParams(RuntimeEnvironment.getApplication()).enabled);

        // A supplier holding a non-empty value yields a BundleSignal. An empty value or a null
        // holder yields null.
        assertTrue(new BundleSupplier(new k4_2("value")).requestSignal().get() instanceof BundleSignal);
        assertNull(new BundleSupplier(new k4_2("")).requestSignal().get());
        assertNull(new BundleSupplier(null).requestSignal().get());

        Map<String, String> params = Map.of("url", "picture.png");
        StorePictureRequest store = new StorePictureRequest(new b2_2(context), params);
        // assertSame checks identity, so the request must keep the caller's own context and map,
        // not copies.
        assertSame(context, store.context);
        assertSame(params, store.params);

        List<AdConfigItem> items = List.of(new AdConfigItem());
        assertSame(items, new ScreenState(context, items, new Bundle(), new AdSize(320, 50)).items);
    }
}
