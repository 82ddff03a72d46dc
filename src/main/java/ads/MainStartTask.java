/*
 * Runnable that finishes app start on MainActivity.current. It shows a one-time terms dialog,
 * swaps the splash layout for the main layout, and once per epoch day sends a Volley GET for
 * backup data. Nothing happens when no MainActivity is current. The backup response and any error
 * go to the shared BackupListener and BackupErrorListener instances.
 */
package ads;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import de.zenredex.app.ApplicationManager;
import de.zenredex.app.R;
import de.zenredex.app.activity.MainActivity;

import app.ui.handlers.ViewClickListener;
import links.UrlResolver;
import network.BackupErrorListener;
import network.BackupListener;
import security.Obfuscation;

public final class MainStartTask implements Runnable {

    public static final MainStartTask instance = new MainStartTask();

    @Override
    public final void run() {
        Activity activity = MainActivity.current;
        if (activity != null) {
            // The flag is stored as soon as the dialog is shown, not when the user agrees, so
            // later starts skip the dialog whatever happened on this one.
            if (!ConfigManager.settings.preferences.getBoolean("terms_of_service", false)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Not cancelable, so back presses and outside taps do not close it; the agree
                // button's ViewClickListener receives the dialog.
                builder.P.mCancelable = false;
                View dialogView = activity.getLayoutInflater().inflate(R.layout.terms, null);
                builder.setView(dialogView);

                LinearLayout btn_agree = (LinearLayout) dialogView.findViewById(R.id.btn_agree);
                AlertDialog alertDialog = builder.create();

                btn_agree.setOnClickListener(new ViewClickListener(alertDialog));
                TextView txt_terms = (TextView) dialogView.findViewById(R.id.txt_terms);
                txt_terms.setClickable(true);
                // LinkMovementMethod makes the anchors in the HTML text respond to taps.
                txt_terms.setMovementMethod(LinkMovementMethod.getInstance());
                String terms_txt = "by using application you agree the <a href='https://app-pages.example/terms.html'> Terms of service</a> and <a href='" + "https://app-pages.example/privacy.html" + "'> privacy policy</a>";
                txt_terms.setText(Html.fromHtml(terms_txt));

                alertDialog.show();
                ConfigManager.settings.setBoolean("terms_of_service", true);
            }
            activity.findViewById(R.id.layout_main).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.splash_layout).setVisibility(View.GONE);

            //Download backup
            if(ConfigManager.settings.preferences.getInt("current_day_backup_download",0) != ConfigManager.getEpochDay()){

                // The day is stored before the request is sent, so a failed download is not
                // retried until the next epoch day.
                ConfigManager.settings.setInt("current_day_backup_download", ConfigManager.getEpochDay());
                String key = ConfigManager.connectedActivity.loadConnectionInfo(1);
                // Picks the primary stored encrypted url when it is non-empty and decrypts, with
                // connection info 1 as the key, to a valid url. Otherwise it falls back to a
                // second stored value, which may be empty.
                String encryptedUrl = (ConfigManager.settings.preferences.getString("", "").isEmpty() || !URLUtil.isValidUrl(String.valueOf(Obfuscation.decrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), ConfigManager.settings.preferences.getString("", "")))) ? (ConfigManager.settings.preferences.getString(Obfuscation.decode(""), "").isEmpty() ? "" : ConfigManager.settings.preferences.getString(Obfuscation.decode(""), "")) : ConfigManager.settings.preferences.getString("", ""));
                String apiUrl = String.valueOf(Obfuscation.decrypt(key, encryptedUrl));
                // On usable Wi-Fi, the url from UrlResolver replaces the decrypted one.
                if(ConfigManager.isWifiUsable()){
                    apiUrl = UrlResolver.resolve(ConfigManager.connectedActivity,1,"");
                }
                StringRequest backupRequest = new StringRequest(
                        Request.Method.GET,
                        apiUrl,
                        BackupListener.instance,
                        BackupErrorListener.instance
                );
                // A new request queue is created for each daily download.
                Volley.newRequestQueue(ApplicationManager.appContext).add(backupRequest);
            }

            //End download backup
        }

    }
}
