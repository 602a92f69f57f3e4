/*
 * Drives one game screen whose state lives entirely in the private SharedPreferences file
 * dat60175322. onCreate applies the saved language, inflates the layout and wires three buttons
 * through initViews, then updateCountText shows the stored oyuncu_adamlar_adet value. One button
 * opens a ten-slot purchase dialog in which upgradeSkill deducts a fixed price from
 * oyuncu_toplam_para and sets one #-separated flag to 1. The logo button lists oyunULKE1 to
 * oyunULKE100 records that match a filter, and the send button moves a SeekBar-chosen amount from
 * oyuncu_adamlar_adet into field 22 of a chosen record. All click handlers share one static
 * debounce timestamp, and every method other than onCreate catches exceptions and passes the
 * message to GameUtils.logError.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Keeps the views wired in initViews and the spinner-to-record mapping built by showSendDialog in
 * fields; every action reads game values from SharedPreferences again instead of caching them.
 */
public class Activity_adamlar extends AppCompatActivity {

    public TextView countText;
    public ImageButton backButton, logoButton;
    public Button skillsButton, sendButton;

    /**
     * Maps each position in the target-country spinner to the 1-based number of its oyunULKE key,
     * built in the same order as the spinner items. Example: if only records 3 and 7 qualify, the
     * list is [3, 7] and spinner position 1 writes to oyunULKE7.
     */
    public final List<Integer> eligibleIndices = new ArrayList<>();
    /**
     * Shared by every click handler in this class and, being static, kept across Activity
     * instances, so an accepted tap on one button also blocks taps on any other until that
     * handler's own threshold passes. Thresholds differ per handler, from 210 to 640 ms. Example:
     * a skills-button tap at 1000 ms followed by a buy tap at 1400 ms is dropped, since 400 < 570.
     */
    private static long lastClickTime = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, which is why these two window
        // calls come first.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // The language code is read before inflation so that the layout gets strings for that
        // locale; it defaults to en when nothing is saved.
        SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
        String dil = prefs.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(dil);
        // Setting both the JVM default and the base context configuration makes later getString
        // calls and Locale-sensitive case mapping in this Activity use the saved language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_adamlar);
        initViews();
        // Runs after initViews because it writes into countText, which stays null until the lookup
        // there.
        updateCountText();
    }

    /**
     * One outer try covers all lookups and wiring, so a missing view stops the wiring of every
     * later button. Each handler has its own try, so a failure inside a dialog is only logged.
     */
    private void initViews() {
        try {
            countText = findViewById(R.id.xml_adamlarr_form_orta);
            backButton = findViewById(R.id.xml_adamlarr_form_geri);
            skillsButton = findViewById(R.id.xml_adamlarr_form_btn1);
            logoButton = findViewById(R.id.xml_adamlarr_form_btnLOGO);
            sendButton = findViewById(R.id.xml_adamlarr_form_btn3);

            // The back ImageButton reuses the overridden onBackPressed, so both routes open the
            // same screen.
            backButton.setOnClickListener(v -> onBackPressed());
            skillsButton.setOnClickListener(v -> {
                try {
                    // A tap within 500 ms of the last accepted tap anywhere in this class is
                    // ignored; the timestamp is updated only when a tap is accepted.
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    showSkillsDialog();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });
            logoButton.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    showReportDialog();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });
            sendButton.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    showSendDialog();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the purchase dialog anew on each open from the stored flag string, so a slot bought
     * earlier shows as disabled next time. Buttons and prices are paired by index: slot i uses
     * field i of the flag string, string adamlar_up for i+1, and prices[i].
     */
    private void showSkillsDialog() {
        try {
            // Prices stay as strings because configureSkillButton formats them for display and
            // upgradeSkill parses them with Long.parseLong.
            String[] prices = {
                    "12914864", "25783999", "49425488", "24167767", "53719255",
                    "42443634", "25221769", "64853147", "43596536", "33238925"
            };

            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_adamlar_alan);
            dialog.setCancelable(true);
            // requireNonNull turns a missing window into a NullPointerException that the outer
            // catch logs, and in that case the dialog is never shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            Button btn1 = dialog.findViewById(R.id.xml_cust_people_button1);
            Button btn2 = dialog.findViewById(R.id.xml_cust_people_button2);
            Button btn3 = dialog.findViewById(R.id.xml_cust_people_button3);
            Button btn4 = dialog.findViewById(R.id.xml_cust_people_button4);
            Button btn5 = dialog.findViewById(R.id.xml_cust_people_button5);
            Button btn6 = dialog.findViewById(R.id.xml_cust_people_button6);
            Button btn7 = dialog.findViewById(R.id.xml_cust_people_button7);
            Button btn8 = dialog.findViewById(R.id.xml_cust_people_button8);
            Button btn9 = dialog.findViewById(R.id.xml_cust_people_button9);
            Button btn10 = dialog.findViewById(R.id.xml_cust_people_button10);
            ImageButton imgBack = dialog.findViewById(R.id.xml_cust_people_kapat);

            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // The default holds ten 0 fields separated by #, one per slot, so a fresh save shows
            // every slot as buyable.
            String stats = prefs.getString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");

            configureSkillButton(btn1, GameUtils.getField(stats, 0), getResources().getString(R.string.adamlar_up01), prices[0]);
            configureSkillButton(btn2, GameUtils.getField(stats, 1), getResources().getString(R.string.adamlar_up02), prices[1]);
            configureSkillButton(btn3, GameUtils.getField(stats, 2), getResources().getString(R.string.adamlar_up03), prices[2]);
            configureSkillButton(btn4, GameUtils.getField(stats, 3), getResources().getString(R.string.adamlar_up04), prices[3]);
            configureSkillButton(btn5, GameUtils.getField(stats, 4), getResources().getString(R.string.adamlar_up05), prices[4]);
            configureSkillButton(btn6, GameUtils.getField(stats, 5), getResources().getString(R.string.adamlar_up06), prices[5]);
            configureSkillButton(btn7, GameUtils.getField(stats, 6), getResources().getString(R.string.adamlar_up07), prices[6]);
            configureSkillButton(btn8, GameUtils.getField(stats, 7), getResources().getString(R.string.adamlar_up08), prices[7]);
            configureSkillButton(btn9, GameUtils.getField(stats, 8), getResources().getString(R.string.adamlar_up09), prices[8]);
            configureSkillButton(btn10, GameUtils.getField(stats, 9), getResources().getString(R.string.adamlar_up10), prices[9]);

            // Each buy handler uses a 570 ms debounce and passes the dialog so that upgradeSkill
            // can close it after a successful purchase.
            btn1.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 570) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    upgradeSkill(dialog, 0, prices[0]);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });
            btn2.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 570) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    upgradeSkill(dialog, 1, prices[1]);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });
            btn3.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 570) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    upgradeSkill(dialog, 2, prices[2]);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });
            btn4.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 570) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    upgradeSkill(dialog, 3, prices[3]);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });
            btn5.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 570) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    upgradeSkill(dialog, 4, prices[4]);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });
            btn6.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 570) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    upgradeSkill(dialog, 5, prices[5]);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });
            btn7.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 570) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    upgradeSkill(dialog, 6, prices[6]);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });
            btn8.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 570) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    upgradeSkill(dialog, 7, prices[7]);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });
            btn9.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 570) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    upgradeSkill(dialog, 8, prices[8]);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });
            btn10.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 570) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    upgradeSkill(dialog, 9, prices[9]);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });
            // The close icon uses a shorter 370 ms window, but the timestamp is shared. A close
            // tap 300 ms after an accepted buy tap is therefore still swallowed.
            imgBack.setOnClickListener(v -> {
                try {
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 370) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    dialog.dismiss();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Renders one slot. Status 1 means owned; any other value, including an empty field, means
     * buyable. Owned slots are disabled, dimmed to 40% opacity and given a left icon, while
     * buyable slots show the name plus a smaller red price line.
     */
    private void configureSkillButton(Button btn, String status, String baseText, String price) {
        try {
            // Upper-casing uses the default Locale set in onCreate, so case mapping follows the
            // saved language.
            SpannableString sText = GameUtils.coloredText(baseText.toUpperCase(), "#000000", 1.0f);
            if (status.equals("1")) {
                btn.setEnabled(false);
                btn.setAlpha(0.4f);
                float density = getResources().getDisplayMetrics().density;
                // This is 5 dp converted to pixels; at density 2.0 it gives 10 px.
                int padding = (int) (5 * density);
                // The cast expects the resource to decode to a BitmapDrawable. If it does not, a
                // ClassCastException is logged after the button was already disabled, which leaves
                // the button without an icon or updated text.
                Bitmap bitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.resim_uygun, null)).getBitmap();
                // The icon is scaled to a fixed 48 by 48 pixels regardless of screen density,
                // unlike the padding above.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 48, 48, true);
                Drawable leftDrawable = new BitmapDrawable(getResources(), scaledBitmap);
                btn.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                btn.setCompoundDrawablePadding(padding);
                btn.setText(TextUtils.concat(sText));
            } else {
                btn.setEnabled(true);
                btn.setAlpha(1.0f);
                SpannableString pText = GameUtils.coloredText(GameUtils.formatNumber(price) + " $", "#a02128", 0.7f);
                // The price goes after a newline at 0.7 relative size so the button shows two
                // lines; formatNumber receives the raw digit string.
                btn.setText(TextUtils.concat(sText, "\n", pText));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Reads the balance and flag string at click time. Only when the slot is still 0 and the
     * balance stays strictly positive after paying does it write both the new balance and the
     * updated flags. Example: a balance of 30000000 with slot 1 priced 25783999 leaves 4216001 and
     * sets field 1 to 1. A balance exactly equal to the price fails, since 0 is not greater than
     * 0.
     */
    private void upgradeSkill(Dialog dialog, int index, String price) {
        try {
            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String para = prefs.getString("oyuncu_toplam_para", "0");
            String yetenek = prefs.getString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");
            String current = GameUtils.getField(yetenek, index);

            // Any stored value other than 0, not only 1, gets the durum_hata message and costs
            // nothing.
            if (current.equals("0")) {
                // A non-numeric balance throws NumberFormatException, which the catch below only
                // logs, so the user sees no message.
                long money = Long.parseLong(para);
                long cost = Long.parseLong(price);
                if (money - cost > 0) {
                    // setField is given # as the separator and the slot index to replace with 1,
                    // and its result replaces the whole stored flag string.
                    String newStats = GameUtils.setField(yetenek, "#", index, "1");
                    SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                    editor.putString("oyuncu_toplam_para", String.valueOf(money - cost));
                    editor.putString("oyuncu_adamlar_yetenek", newStats);
                    // Both keys go into one apply, so the balance and the flag are committed
                    // together. apply updates the in-memory preferences at once, so the next read
                    // in this process already sees the change.
                    editor.apply();

                    // Dismissing is the only refresh: the open dialog's buttons are not redrawn,
                    // and the next call of showSkillsDialog shows the slot as owned.
                    dialog.dismiss();
                    GameUtils.showMessage(this, "#004d33", getResources().getString(R.string.adamlar_yetenek_msg));
                } else {
                    GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            } else {
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.durum_hata));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Lists every record among oyunULKE1 to oyunULKE100 whose field 10 is YAPAYZEKA and whose
     * field 22 is above zero, numbered from 1 in key order. With no match it shows the two
     * adam_msg_yok lines instead.
     */
    private void showReportDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_casus_normal);
            dialog.setCancelable(true);

            ImageButton imgClose = dialog.findViewById(R.id.xml_casusnraporkapat);
            TextView text1 = dialog.findViewById(R.id.xml_casusnraporbilgi1);
            TextView text2 = dialog.findViewById(R.id.xml_casusnraporbilgi2);
            // A scrolling movement method lets the text scroll inside its TextView when up to 100
            // entries exceed the view height.
            text2.setMovementMethod(new ScrollingMovementMethod());

            String label2 = getResources().getString(R.string.sadece_insan);
            List<String> spyInfo = new ArrayList<>();
            int count = 0;
            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);

            // Keys are 1-based. A missing key falls back to the string HATA, which passes through
            // getField like any stored record.
            for (int i = 1; i <= 100; i++) {
                String sulke = prefs.getString("oyunULKE" + i, "HATA");
                String ulkeAdi = GameUtils.getField(sulke, 0);
                String ulkeTipi = GameUtils.getField(sulke, 10);
                String adamSayisi = GameUtils.getField(sulke, 22);

                // The && short-circuits, so field 22 is parsed only for YAPAYZEKA records. A
                // non-numeric count there throws, ends the loop and reaches the outer catch, and
                // then the dialog is not shown.
                if (ulkeTipi.equals("YAPAYZEKA") && Integer.parseInt(adamSayisi) > 0) {
                    count++;
                    spyInfo.add(count + ") " + ulkeAdi + " ( " + adamSayisi + " " + label2 + " )");
                }
            }

            text1.setText(TextUtils.concat(GameUtils.coloredText(getResources().getString(R.string.adam_rapor).toUpperCase(), "#172035", 1.1f)));

            if (spyInfo.size() > 0) {
                // List.toString gives [a, b]. Removing the brackets and turning each comma-space
                // into a newline puts one entry per line, so a two-entry list becomes two lines.
                String listStr = spyInfo.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                text2.setText(TextUtils.concat(GameUtils.coloredText(getResources().getString(R.string.adamlar_toplam), "#ce3500", 0.9f), "\n", GameUtils.coloredText(listStr, "#457725", 1.0f)));
            } else {
                text2.setText(TextUtils.concat(GameUtils.coloredText("• " + getResources().getString(R.string.adam_msg_yok1), "#901E1D", 0.9f), "\n", GameUtils.coloredText("• " + getResources().getString(R.string.adam_msg_yok2), "#901E1D", 0.9f)));
            }

            imgClose.setOnClickListener(v -> {
                try {
                    // At 210 ms this is the shortest debounce in the class.
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 210) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    dialog.dismiss();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            });

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the transfer dialog in four independent try blocks: country spinner, mission spinner,
     * SeekBar and send button. A failure in one block is only logged and the rest still run.
     * dialog.show sits in the last block, so the dialog appears only if the button wiring
     * succeeds.
     */
    private void showSendDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_adamlar_gonder);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            TextView txtHeader = dialog.findViewById(R.id.xml_ccfadam94135_text);
            Spinner spTargetCountry = dialog.findViewById(R.id.xml_ccfadam94135_sp1);
            Spinner spMissionType = dialog.findViewById(R.id.xml_ccfadam94135_sp2);
            SeekBar seekBar = dialog.findViewById(R.id.xml_ccfadam94135_seek);
            Button btnSend = dialog.findViewById(R.id.xml_ccfadam94135_btn);

            String label1 = getResources().getString(R.string.adamlar_custom_secilen);
            // Fifteen labels, yatirim1 to yatirim15, fill the second spinner in this order.
            String[] missionNames = {
                    getResources().getString(R.string.yatirim1),
                    getResources().getString(R.string.yatirim2),
                    getResources().getString(R.string.yatirim3),
                    getResources().getString(R.string.yatirim4),
                    getResources().getString(R.string.yatirim5),
                    getResources().getString(R.string.yatirim6),
                    getResources().getString(R.string.yatirim7),
                    getResources().getString(R.string.yatirim8),
                    getResources().getString(R.string.yatirim9),
                    getResources().getString(R.string.yatirim10),
                    getResources().getString(R.string.yatirim11),
                    getResources().getString(R.string.yatirim12),
                    getResources().getString(R.string.yatirim13),
                    getResources().getString(R.string.yatirim14),
                    getResources().getString(R.string.yatirim15)
            };

            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // This value is read once here to size the SeekBar; the send handler reads the key
            // again at click time.
            String adamSayisiStr = prefs.getString("oyuncu_adamlar_adet", "0");

            // Country Spinner Logic
            try {
                // The list is a field reused across opens, so it is cleared first; otherwise
                // entries from an earlier open would shift the position mapping.
                eligibleIndices.clear();
                List<String> countryDisplayNames = new ArrayList<>();
                // Here a missing key defaults to an empty string rather than HATA. The filter
                // needs field 10 to be YAPAYZEKA and field 17 to be DURUM1. Field 22 is only shown
                // and, unlike in the report, need not be positive.
                for (int i = 0; i < 100; i++) {
                    String sulke = prefs.getString("oyunULKE" + (i + 1), "");
                    String ulkeAdi = GameUtils.getField(sulke, 0);
                    String ulkeTipi = GameUtils.getField(sulke, 10);
                    String ulkeDurum = GameUtils.getField(sulke, 17);
                    String adam = GameUtils.getField(sulke, 22);

                    if (ulkeTipi.equals("YAPAYZEKA") && ulkeDurum.equals("DURUM1")) {
                        // Stores i + 1 so the value can be appended directly to oyunULKE.
                        eligibleIndices.add(i + 1);
                        countryDisplayNames.add(ulkeAdi + " (" + adam + ")");
                    }
                }
                ArrayAdapter<String> adapterCountry = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, countryDisplayNames);
                // The closed spinner uses the platform dropdown item layout, while the open list
                // uses aps_spinner_background.
                adapterCountry.setDropDownViewResource(R.layout.aps_spinner_background);
                spTargetCountry.setAdapter(adapterCountry);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Mission Spinner Logic
            try {
                ArrayAdapter<String> adapterMission = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, missionNames);
                adapterMission.setDropDownViewResource(R.layout.aps_spinner_background);
                spMissionType.setAdapter(adapterMission);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // SeekBar Logic
            try {
                // A non-numeric count skips the rest of this block. The SeekBar max, button state
                // and header then keep their layout values, and no progress listener is attached.
                int adamSayisi = Integer.parseInt(adamSayisiStr);
                // Max equals the count stored when the dialog opened, so the chosen amount cannot
                // exceed it.
                seekBar.setMax(adamSayisi);

                // With nothing to send, the button is disabled and dimmed to 30%, since progress
                // could only be 0.
                if (adamSayisi > 0) {
                    btnSend.setAlpha(1.0f);
                    btnSend.setEnabled(true);
                } else {
                    btnSend.setAlpha(0.3f);
                    btnSend.setEnabled(false);
                }

                // The header shows the total, then the chosen amount, which starts at 0. Example:
                // holding 40 with the slider at 12 reads (40 / 12).
                txtHeader.setText(TextUtils.concat(label1 + "(" + adamSayisiStr + " / 0)"));

                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        try {
                            // getMax is used here instead of the parsed string, so the header
                            // always matches the slider range.
                            txtHeader.setText(TextUtils.concat(label1 + "(" + seekBar.getMax() + " / " + seekBar.getProgress() + ")"));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Send Button Logic
            try {
                btnSend.setOnClickListener(v -> {
                    try {
                        if ((SystemClock.elapsedRealtime() - lastClickTime) < 640) return;
                        lastClickTime = SystemClock.elapsedRealtime();

                        // Zero progress is rejected with the adamlar_yok toast, and nothing is
                        // written.
                        if (seekBar.getProgress() > 0) {
                            int selectedCountryPos = spTargetCountry.getSelectedItemPosition();
                            // If the country spinner is empty, getSelectedItemPosition returns -1
                            // and get throws. The inner catch logs this, and nothing is saved.
                            int originalIndex = eligibleIndices.get(selectedCountryPos);

                            SharedPreferences localPrefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
                            String currentAdamStr = localPrefs.getString("oyuncu_adamlar_adet", "0");
                            String sulkeStr = localPrefs.getString("oyunULKE" + originalIndex, "");
                            String adamInSulkeStr = GameUtils.getField(sulkeStr, 22);

                            // Both values come from preferences read now, not from when the dialog
                            // opened. Example: a player count of 40, a record holding 5 and
                            // progress 12 give 28 left and 17 in the record.
                            long remainingAdam = Long.parseLong(currentAdamStr) - seekBar.getProgress();
                            long targetAdam = Long.parseLong(adamInSulkeStr) + seekBar.getProgress();

                            // Only field 22 of the record is replaced; the other fields are
                            // written back unchanged.
                            String updatedSulke = GameUtils.setField(sulkeStr, "#", 22, String.valueOf(targetAdam));

                            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                            editor.putString("oyunULKE" + originalIndex, updatedSulke);
                            editor.putString("oyuncu_adamlar_adet", String.valueOf(remainingAdam));
                            // One apply commits the record and the player count together, so
                            // neither change is stored without the other.
                            editor.apply();

                            dialog.dismiss();
                            // Refreshes the main count label from preferences, which apply has
                            // already updated in memory.
                            updateCountText();
                            // The SeekBar keeps its progress after dismiss, so the number in the
                            // toast matches the amount sent.
                            showToast(seekBar.getProgress() + " " + getResources().getString(R.string.adamlar_tamam), R.drawable.resim_uygun);
                        } else {
                            showToast(getResources().getString(R.string.adamlar_yok), R.drawable.resim_hata);
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                });
                dialog.show();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows a short custom toast with an icon and text. Glide loads the given drawable with a
     * cross-fade and falls back to resim_hata if loading fails.
     */
    private void showToast(String message, int drawableRes) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo,
                    findViewById(R.id.toast4321solo0));

            ImageView imageView = layout.findViewById(R.id.toast4321solo1);
            TextView textView = layout.findViewById(R.id.toast4321solo2);

            Glide.with(this).load(drawableRes).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imageView);
            textView.setText(message);

            Toast toast = new Toast(this);
            toast.setView(layout);
            // The toast is centered horizontally and offset 20 px up from the bottom edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Rebuilds the main label from the stored count on each call. It joins the oyuncu_adam_adet
     * label with the formatted number and the sadece_insan text, and a missing key shows 0.
     */
    private void updateCountText() {
        try {
            String label1 = getResources().getString(R.string.oyuncu_adam_adet);
            String label2 = getResources().getString(R.string.sadece_insan);
            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String adamSayisi = prefs.getString("oyuncu_adamlar_adet", "0");

            SpannableString txt1 = GameUtils.coloredText(label1, "#ce3500", 0.8f);
            SpannableString txt2 = GameUtils.coloredText(GameUtils.formatNumber(adamSayisi) + " " + label2, "#633517", 0.8f);

            countText.setText(TextUtils.concat(txt1, txt2));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens Activity_oyun_ekran through GameUtils.openActivity without calling super, so the
     * default back handling does not run here; any failure is only logged.
     */
    @Override
    public void onBackPressed() {
        try {
            GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
