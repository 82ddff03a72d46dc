// Stand-in for AndroidX's AlertController: the params an AlertDialog.Builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /**
     * Unlike AndroidX's AlertParams, this one holds no icon, item list or inflater.
     */
    public static class AlertParams {
        public final Context mContext;
        public boolean mCancelable = true;
        public CharSequence mTitle, mMessage, mPositiveButtonText, mNegativeButtonText, mNeutralButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener, mNeutralButtonListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        public View mView;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
