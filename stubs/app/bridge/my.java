// Stand-in for Google Mobile Ads' internal unified native ad (obfuscated name app.bridge.my): texts made from
// its unit id; a = headline source, c = icon, listener = the AdListener told of clicks.
package app.bridge;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import nativeads.NativeAdItem;

public class my extends NativeAdItem {
    public final String unitId;
    public final Headline a;
    public final Icon c = new Icon(new ColorDrawable(Color.GRAY));
    public final i4.b_2 listener;

    public my(String unitId, i4.b_2 listener) {
        this.unitId = unitId;
        this.listener = listener;
        this.a = new Headline(unitId + " headline");
    }

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return unitId + " advertiser";
    }

    @Override
    public String c() {
        return unitId + " body";
    }

    @Override
    public String d() {
        return unitId + " action";
    }

    @Override
    public Double e() {
        return 4.5;
    }

    public static class Headline {
        private final String text;

        public Headline(String text) {
            this.text = text;
        }

        public String b() throws RemoteException {
            return text;
        }
    }

    public static class Icon {
        public final Drawable b;

        public Icon(Drawable b) {
            this.b = b;
        }
    }
}
