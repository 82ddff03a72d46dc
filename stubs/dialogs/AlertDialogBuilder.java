// Stand-in for AndroidX's AlertDialog.Builder (renamed): builds a platform AlertDialog from its params.
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.b_2;

public class AlertDialogBuilder {
    public final AlertController.AlertParams params;

    public AlertDialogBuilder(Context context) {
        params = new AlertController.AlertParams(context);
    }

    public b_2 create() {
        b_2 dialog = new b_2(params.mContext);
        dialog.setTitle(params.mTitle);
        dialog.setMessage(params.mMessage);
        if (params.mPositiveButtonText != null) dialog.setButton(b_2.BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
        if (params.mNegativeButtonText != null) dialog.setButton(b_2.BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
        if (params.mNeutralButtonText != null) dialog.setButton(b_2.BUTTON_NEUTRAL, params.mNeutralButtonText, params.mNeutralButtonListener);
        dialog.setOnDismissListener(params.mOnDismissListener);
        return dialog;
    }
}
