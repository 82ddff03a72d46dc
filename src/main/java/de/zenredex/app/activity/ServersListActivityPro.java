/*
 * Lists VPN servers and stores the one the user picks. onCreate checks for a cached free-server
 * entry in preferences. If none exists, it starts a Volley fetch whose listeners receive a
 * ServerRequester. If one exists, ServerLoader decrypts the two stored JSON strings into the
 * freeServerFields and proServerFields arrays. Each free entry becomes a ServerInfo row in a
 * ServerAdapter, attached to the light or dark ListView. Tapping a row or its radio button uses
 * the row's index field to pick a row of proServerFields, writes encrypted and encoded values to
 * preferences, sets "newServer" and closes the screen.
 */
package de.zenredex.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import helpers.ServersResponseListener;
import links.UrlResolver;

import de.zenredex.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import security.Obfuscation;

import listeners.ServersErrorListener;

import app.ui.handlers.ServersCallback;
import app.ui.handlers.ServersFetchCallback;
import app.ui.handlers.ViewClickListener;

import ads.ConfigManager;

public class ServersListActivityPro extends Activity {

    /**
     * The "NULL" defaults are not valid JSON, so parsing them throws JSONException, which is
     * caught. The list then stays empty.
     */
    public String freeServersJson = "NULL";
    public String proServersJson = "NULL";
    /**
     * Starting sizes of 40 by 8 and 40 by 5. loadServers replaces freeServerFields with an array
     * of exactly the parsed count. proServerFields is replaced with one of at least 40 rows, whose
     * unfilled cells stay null.
     */
    public String[][] freeServerFields = new String[40][8];
    public String[][] proServerFields = new String[40][5];
    public static final int defaultIndex = 0;
    /**
     * One list row. All eight fields are copied in order from columns 0 to 7 of a freeServerFields
     * row. The index field later selects a row of proServerFields.
     */
    public class ServerInfo {
        public String name, index, region, city, country, config, host, signal;
    }
    public ListView lightServerList;
    public ListView darkServerList;

    public class ServerLoader {
        public ServerAdapter adapter;


        /**
         * Reads two stored strings and decrypts each with loadConnectionInfo(1) as the key. It
         * parses the "free" array into freeServerFields and the second array into proServerFields,
         * then builds the list only from the free entries. It must run after setContentView,
         * because it looks up both ListViews.
         */
        public void loadServers() {
            SharedPreferences servers = getSharedPreferences("YXBwX3ZhbHVlcw==", MODE_PRIVATE);

            freeServersJson = String.valueOf(Obfuscation.decrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), servers.getString("YXBwX2RldGFpbHM=", "NULL")));
            proServersJson = String.valueOf(Obfuscation.decrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), servers.getString("ZmlsZV9kZXRhaWxz", "NULL")));

            // c counts only the free entries that parsed completely, and the list loop stops at c.
            // For example, with 5 entries where the 4th lacks a key, getString throws at i = 3. c
            // is then 3, so only three rows appear even though freeServerFields has 5 rows.
            int c = 0;
            try {
                JSONArray jsonFreeServers = new JSONObject(freeServersJson).getJSONArray("free");
                freeServerFields = new String[jsonFreeServers.length()][8];

                for (int i = 0; i < jsonFreeServers.length(); i++) {
                    JSONObject serverObject = jsonFreeServers.getJSONObject(i);
                    freeServerFields[i][0] = serverObject.getString(Obfuscation.decodeName(""));
                    freeServerFields[i][1] = serverObject.getString(Obfuscation.decodeName(""));
                    freeServerFields[i][2] = serverObject.getString(Obfuscation.decodeName(""));
                    freeServerFields[i][3] = serverObject.getString(Obfuscation.decodeName(""));
                    freeServerFields[i][4] = serverObject.getString(Obfuscation.decodeName(""));
                    freeServerFields[i][5] = serverObject.getString(Obfuscation.decodeName(""));
                    freeServerFields[i][6] = serverObject.getString(Obfuscation.decodeName(""));
                    freeServerFields[i][7] = serverObject.getString(Obfuscation.decodeName(""));

                    c++;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsonProServers = new JSONObject(proServersJson).getJSONArray("");
                // Math.max keeps at least the existing 40 rows. With 12 pro entries the array
                // keeps 40 rows, while 55 entries give 55 rows.
                proServerFields = new String[Math.max(proServerFields.length, jsonProServers.length())][5];
                for (int i = 0; i < jsonProServers.length(); i++) {
                    JSONObject serverObject = jsonProServers.getJSONObject(i);
                    proServerFields[i][0] = serverObject.getString(Obfuscation.decodeName(""));
                    proServerFields[i][1] = serverObject.getString(Obfuscation.decodeName(""));
                    proServerFields[i][2] = serverObject.getString(Obfuscation.decodeName(""));
                    proServerFields[i][3] = serverObject.getString(Obfuscation.decodeName(""));
                    proServerFields[i][4] = serverObject.getString(Obfuscation.decodeName(""));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ArrayList<ServerInfo> items = new ArrayList<>();
            lightServerList = (ListView) findViewById(R.id.ls_servers_list_light);
            darkServerList = (ListView) findViewById(R.id.ls_servers_list_dark);

            int i;
            ServerInfo single;

            // Pro entries never become rows of their own. They are reached only through a free
            // entry's index when a row is tapped.
            for (i = 0; i < c; i++) {
                single = new ServerInfo();
                single.name = freeServerFields[i][0];
                single.index = freeServerFields[i][1];
                single.region = freeServerFields[i][2];
                single.city = freeServerFields[i][3];
                single.country = freeServerFields[i][4];
                single.config = freeServerFields[i][5];
                single.host = freeServerFields[i][6];
                single.signal = freeServerFields[i][7];

                items.add(single);
            }
            SharedPreferences settings = getSharedPreferences("settings_data", MODE_PRIVATE);
            // dark_mode is stored as a string. Only the exact value "true" picks the dark list,
            // and the other list is hidden so that only one is visible.
            String darkMode = settings.getString("dark_mode", "false");

            adapter = new ServerAdapter(items, ServersListActivityPro.this);
            if (darkMode.equals("true")) {
                darkServerList.setAdapter(adapter);
                darkServerList.setVisibility(View.VISIBLE);
                lightServerList.setVisibility(View.GONE);
            } else {
                lightServerList.setAdapter(adapter);
                lightServerList.setVisibility(View.VISIBLE);
                darkServerList.setVisibility(View.GONE);
            }
        }
    }

    public class ServerAdapter extends ArrayAdapter<ServerInfo> {
        public final List<ServerInfo> items;
        /**
         * Overwritten on every getView call, so it holds the city view of the row bound most
         * recently.
         */
        public TextView cityText;

        public ServerAdapter(List<ServerInfo> items, Context context) {
            super(context, R.layout.server_item, items);
            this.items = items;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;

            // Recycled rows are reused. A new row is inflated only when the ListView has none to
            // hand over.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getContext().getSystemService (Context.LAYOUT_INFLATER_SERVICE);

                v = vi.inflate(R.layout.server_item, null);
            }

            final ServerInfo x = items.get(position);
            final RadioButton radio = (RadioButton) v.findViewById(R.id.checkbox_server);
            final TextView rowCityText = (TextView) v.findViewById(R.id.tv_country);
            // Same work as the row listener below, so tapping the radio button and tapping the row
            // save the same selection.
            radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radio.setChecked(true);
                    rowCityText.setTextColor(getResources().getColor(R.color.black));

                    try {
                        SharedPreferences preferences = getSharedPreferences("", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();

                        editor.putString("", x.name);

                        editor.putString("", x.index);

                        // Integer.valueOf(x.index) picks the proServerFields row. For example,
                        // index "3" reads columns 1 to 4 of row 3. Column 1 is encrypted with
                        // loadConnectionInfo(2), the others with loadConnectionInfo(1). An index
                        // that is not numeric, or is outside the array, throws; the catch below
                        // then skips apply(), so none of the staged values are written.
                        editor.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(2), proServerFields[Integer.valueOf(x.index)][1])));
                        editor.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), proServerFields[Integer.valueOf(x.index)][2])));
                        editor.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), proServerFields[Integer.valueOf(x.index)][3])));
                        editor.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), proServerFields[Integer.valueOf(x.index)][4])));

                        // Region, city, country and config go through encodeValue, while host and
                        // signal are stored unchanged.
                        editor.putString("", Obfuscation.encodeValue(x.region));
                        editor.putString("", Obfuscation.encodeValue(x.city));
                        editor.putString("", Obfuscation.encodeValue(x.country));
                        editor.putString("", Obfuscation.encodeValue(x.config));
                        editor.putString("", x.host);
                        editor.putString("", x.signal);
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Set even when the write above failed, and the screen closes either way.
                    ConfigManager.settings.setBoolean("newServer",true);

                    // The slide animation must be set right after finish() to replace the default
                    // exit transition.
                    ServersListActivityPro.this.finish();
                    ServersListActivityPro.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);

                }
            });

            CardView serverCard = v.findViewById(R.id.card_servers);

            // The white card background is applied whatever the dark_mode setting is.
            serverCard.setBackgroundResource(R.drawable.shape_corner_white);

            if (x != null) {
                cityText = (TextView) v.findViewById(R.id.tv_country);
                ImageView flag = (ImageView) v.findViewById(R.id.iv_flag);
                ImageView signalStrength = (ImageView) v.findViewById(R.id.iv_signal_strength);
                LinearLayout layoutItem = (LinearLayout)v.findViewById(R.id.ll_item);

                // Shown as "city, region", for example a city of Paris and a region of Europe
                // gives "Paris, Europe".
                cityText.setText(x.city + ", " + x.region);

                cityText.setTextColor(getResources().getColor(R.color.black));

                // Maps each known lowercase country name to a fixed flag drawable id. Any other
                // name gets the default drawable in the last case.
                switch (x.country) {
                    case "luxemburg":
                        flag.setImageResource(2131230861);

                        break;
                    case "singapore":
                        flag.setImageResource(2131230865);

                        break;
                    case "canada":
                        flag.setImageResource(2131230855);

                        break;
                    case "france":
                        flag.setImageResource(2131230857);

                        break;
                    case "finland":
                        flag.setImageResource(2131230856);

                        break;
                    case "germany":
                        flag.setImageResource(2131230858);

                        break;
                    case "italy":
                        flag.setImageResource(2131230859);

                        break;
                    case "japan":
                        flag.setImageResource(2131230860);

                        break;
                    case "netherlands":
                        flag.setImageResource(2131230862);

                        break;
                    case "poland":
                        flag.setImageResource(2131230863);

                        break;
                    case "russia":
                        flag.setImageResource(2131230864);

                        break;
                    case "unitedkingdom":
                        flag.setImageResource(2131230870);

                        break;
                    case "southkorea":
                        flag.setImageResource(2131230866);

                        break;
                    case "spain":
                        flag.setImageResource(2131230867);

                        break;
                    case "australia":
                        flag.setImageResource(2131230854);

                        break;
                    case "switzerland":
                        flag.setImageResource(2131230868);

                        break;
                    case "thailand":
                        flag.setImageResource(2131230869);

                        break;
                    case "unitedstates":
                        flag.setImageResource(2131230871);

                        break;
                    case "vietnam":
                        flag.setImageResource(2131230873);

                        break;
                    default:
                        flag.setImageResource(2131230872);
                        break;
                }
                layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeats the radio listener's work for taps anywhere on the row. The same
                        // index and exception rules apply.
                        radio.setChecked(true);
                        rowCityText.setTextColor(getResources().getColor(R.color.black));

                        try {
                            SharedPreferences preferences = getSharedPreferences("", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();

                            editor.putString("", x.name);

                            editor.putString("", x.index);

                            editor.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(2), proServerFields[Integer.valueOf(x.index)][1])));
                            editor.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), proServerFields[Integer.valueOf(x.index)][2])));
                            editor.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), proServerFields[Integer.valueOf(x.index)][3])));
                            editor.putString("", String.valueOf(Obfuscation.encrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), proServerFields[Integer.valueOf(x.index)][4])));

                            editor.putString("", Obfuscation.encodeValue(x.region));
                            editor.putString("", Obfuscation.encodeValue(x.city));
                            editor.putString("", Obfuscation.encodeValue(x.country));
                            editor.putString("", Obfuscation.encodeValue(x.config));
                            editor.putString("", x.host);
                            editor.putString("", x.signal);
                            editor.apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ConfigManager.settings.setBoolean("newServer",true);

                        ServersListActivityPro.this.finish();
                        ServersListActivityPro.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);

                    }
                });

                if (!x.signal.equals(null)) {
                    if (x.signal.equals("")) {
                        signalStrength.setBackgroundResource(2131230887);

                    } else if (x.signal.equals("")) {
                        signalStrength.setBackgroundResource(2131230890);
                    } else if (x.signal.equals("")) {
                        signalStrength.setBackgroundResource(2131230889);

                    } else if (x.signal.equals("")) {
                        signalStrength.setBackgroundResource(2131230888);
                    } else {
                        signalStrength.setBackgroundResource(2131230888);
                    }
                }else{
                    signalStrength.setBackgroundResource(2131230888);
                }
            }

            SharedPreferences preferences = getSharedPreferences("", MODE_PRIVATE);
            // The radio is checked when the list position equals the stored index, so this works
            // only while index values match list positions. With nothing stored, the default "1"
            // checks the second row.
            radio.setChecked(position == Integer.valueOf(preferences.getString("", "1")));
            return v;
        }

    }
    /**
     * Builds the refresh request. The listener objects hold this requester, whose activity field
     * gives them the screen.
     */
    public class ServerRequester {
        public final ServersListActivityPro activity = ServersListActivityPro.this;

        public final void requestServers() {
            RequestQueue queue = Volley.newRequestQueue(ServersListActivityPro.this);
            // A new queue is made per call, and its cache is cleared so that the GET is not
            // answered from a stored response.
            queue.getCache().clear();

            // The tertiary URL is decrypted every time, but it is used only when isWifiUsable() is
            // false. Otherwise UrlResolver supplies the address.
            String address = String.valueOf(Obfuscation.decrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), ConfigManager.getTertiaryUrl()));

            String url;
            if (ConfigManager.isWifiUsable()) {
                url = UrlResolver.resolve(ConfigManager.connectedActivity, 1, "");
            }else
                url = address;

            StringRequest request = new StringRequest(Request.Method.GET,  url,
                    new ServersResponseListener(this), new ServersFetchCallback(this, 1));
            queue.add(request);
            queue.addRequestFinishedListener(new ServersCallback(this, 1));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.servers);


        SharedPreferences serversPref = getSharedPreferences("YXBwX3ZhbHVlcw==", MODE_PRIVATE);
        String freeServers = serversPref.getString("YXBwX2RldGFpbHM=", "");
        // An empty cached free-server entry triggers the first fetch. Otherwise the stored lists
        // are shown at once without a network call.
        if (freeServers.isEmpty()) {
            // No cached server list yet: fetch it first
            ServerRequester requester = new ServerRequester();
            RequestQueue queue = Volley.newRequestQueue(this);
            queue.getCache().clear();

            // The first fetch uses the secondary URL, while the refresh in ServerRequester uses
            // the tertiary one. The same Wi-Fi rule picks between the decrypted address and
            // UrlResolver.
            String address = String.valueOf(Obfuscation.decrypt(ConfigManager.connectedActivity.loadConnectionInfo(1), ConfigManager.getSecondaryUrl()));

            String url;
            if (ConfigManager.isWifiUsable()) {
                url = UrlResolver.resolve(ConfigManager.connectedActivity, 1, "");
            }else
                url = address;

            StringRequest request = new StringRequest(Request.Method.GET,  url,
                    new ServersFetchCallback(requester, 0), ServersErrorListener.INSTANCE);
            queue.add(request);
            queue.addRequestFinishedListener(new ServersCallback(requester, 0));
        } else {
            new ServerLoader().loadServers();
        }

        TextView txtServerBnv = findViewById(R.id.tv_servers_title);


        LinearLayout llBackBtn = findViewById(R.id.ll_server_back);

        llBackBtn.setOnClickListener(new ViewClickListener(this));
        RelativeLayout rlParent = findViewById(R.id.constraintLayoutServers);
        ImageView imgServerBnv = findViewById(R.id.iv_servers_go_back);

        SharedPreferences settings = getSharedPreferences("settings_data",MODE_PRIVATE);
        // The value read here is not used. The header below always gets a white background with
        // black text and icon.
        settings.getString("dark_mode", "false");
        rlParent.setBackgroundColor(getResources().getColor(R.color.white));
        txtServerBnv.setTextColor(getResources().getColor(R.color.black));
        imgServerBnv.setImageResource(R.drawable.ic_back);
        // 0xFF000000 is opaque black, matching the title text colour.
        imgServerBnv.setColorFilter(0xFF000000);
    }

    @Override
    public void onBackPressed() {
        // Back uses the same slide animation as picking a server but does not change the stored
        // selection or "newServer".
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }
}
