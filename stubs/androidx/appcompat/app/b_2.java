// Stand-in for AndroidX's AlertDialog (obfuscated androidx.appcompat.app.b_2) on the platform
// AlertDialog; a_2 is its Builder, whose params are AlertController.b_2.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class b_2 extends android.app.AlertDialog {
    public b_2(Context context) {
        super(context);
    }

    public Button c(int which) {
        return getButton(which);
    }

    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        public final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 b(View view) {
            a.view = view;
            return this;
        }

        public b_2 a() {
            b_2 dialog = new b_2(context);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null) dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            if (a.i != null) dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            if (a.view != null) dialog.setView(a.view);
            dialog.setCancelable(a.m);
            return dialog;
        }
    }
}
