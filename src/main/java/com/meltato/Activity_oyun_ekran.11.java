package com.meltato;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    public Button mainButton;
    public List<Integer> integerList;
    public List<String> stringList;
    /**
     * Starts at 1. Nothing shown in this file changes it.
     */
    private int currentMode = 1;

    /**
     * Builds and shows the redeem-code dialog. It lists the codes already used and handles the
     * contact and redeem buttons. Any exception while building the dialog is logged, and the
     * dialog is not shown.
     */
    private void showRedeemCodeDialog() {
        try {
            final Dialog codeDialog = new Dialog(this, com.meltato.R.style.Tema_Tam_Ekran);
            // Feature id 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView,
            // otherwise the platform throws.
            codeDialog.requestWindowFeature(1);
            codeDialog.setContentView(com.meltato.R.layout.custom_kod_kullan);
            codeDialog.setCancelable(true);
            Window window = codeDialog.getWindow();
            // Without a window the dialog cannot be styled. The NullPointerException is caught
            // below, so the dialog is simply not shown.
            Objects.requireNonNull(window);
            // A ColorDrawable of 0 is fully transparent, so only the custom layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
            TextView infoText = (TextView) codeDialog.findViewById(com.meltato.R.id.xml_special_kod11);
            final EditText codeInput = (EditText) codeDialog.findViewById(com.meltato.R.id.xml_special_kod22);
            ImageButton contactButton = (ImageButton) codeDialog.findViewById(com.meltato.R.id.xml_special_kod44);
            Button useButton = (Button) codeDialog.findViewById(com.meltato.R.id.xml_special_kod33);
            // Info text followed by the codes already redeemed
            infoText.setText(TextUtils.concat(GameUtils.colorize(getResources()
                    .getString(com.meltato.R.string.bedava_kod_info1), "#00477e", 1.0F),
                    "\n",
                    GameUtils.colorize(getResources().getString(com.meltato.R.string.bedava_kod_info2),
                    "#633517", 1.0F), "\n\n",
                    GameUtils.colorize(getResources().getString(com.meltato.R.string.bedava_kod_info3),
                    "#004d33", 1.0F),
                    getSharedPreferences("dat60175322", 0).getString("bedava_kod", "0-").replace("0-", "")));
            contactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Ignore repeated taps
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 550L) {
                            return;
                        }
                        // The timestamp is stored before the mail intent is built. A tap that then
                        // fails inside the try still starts the debounce window.
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        StringBuilder builder;
                        // Only the bracketed tag in the subject depends on editionInfo[0] being
                        // "PREMIUM". The rest of the subject is the same for both editions.
                        if (GameUtils.editionInfo[0].equals("PREMIUM")) {
                            builder = new StringBuilder();
                            builder.append(Activity_oyun_ekran.this.getResources()
                                    .getString(com.meltato.R.string.hata_istek1));
                            builder.append(" ");
                            builder.append("v24 LITE");
                            builder.append(" [641729]");
                        } else {
                            builder = new StringBuilder();
                            builder.append(Activity_oyun_ekran.this.getResources()
                                    .getString(com.meltato.R.string.hata_istek1));
                            builder.append(" ");
                            builder.append("v24 LITE");
                            builder.append(" [F9Y5A6]");
                        }
                        String subject = builder.toString();
                        String[] recipients = {"contact@developer.example"};
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("plain/text");
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        intent.putExtra("android.intent.extra.TEXT", "");
                        Activity_oyun_ekran.this.startActivity(Intent.createChooser(intent, "E-mail"));
                        intent.putExtra("android.intent.extra.EMAIL", recipients);
                        Activity_oyun_ekran.this.startActivity(intent);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    try {
                        // Ignore repeated taps
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 1100L) {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        String code = codeInput.getText().toString();
                        Activity_oyun_ekran activity_oyun_ekran;
                        String string;
                        // An empty input skips all lookups and shows the bedava_kod_uzunluk
                        // message. Any non-empty string goes on to the used-code check and the
                        // code table.
                        if (code.length() > 0) {
                            Activity activity = Activity_oyun_ekran.this;
                            int rewardIndex = 0;
                            // Mode 0 is Context.MODE_PRIVATE. This must be the same preferences
                            // file that the info text reads and that markCodeUsed presumably
                            // writes, or redeemed codes would not be found.
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("dat60175322", 0);
                            // The "@" default is only used for display in the success message.
                            String playerSymbol = sharedPreferences.getString("oyuncu_sembol", "@");
                            // Used codes are stored as one dash-joined string that starts with
                            // "0", for example "0-2183667-4935899". With nothing stored, the
                            // default "0" splits to just ["0"], so no real code matches it. The
                            // info text above removes the leading "0-" for display.
                            String[] usedCodes = sharedPreferences.getString("bedava_kod", "0").split("-");
                            List<String> list = new ArrayList<>();
                            // Any exact match adds a marker, so a non-empty list means the code
                            // was already redeemed. Matching is exact and case-sensitive, and the
                            // input is not trimmed, so "2183667 " counts as a different code and
                            // falls through to the invalid branch.
                            for (String usedCode : usedCodes) {
                                if (usedCode.equals(code)) {
                                    list.add("HATA");
                                }
                            }
                            if (list.size() == 0) {
                                // Map each code to its reward tier, -1 for an invalid code
                                switch (code) {
                                    case "1723678":
                                        break;
                                    case "6773963":
                                        rewardIndex = 5;
                                        break;
                                    case "2183667":
                                        rewardIndex = 1;
                                        break;
                                    case "2275565":
                                        rewardIndex = 2;
                                        break;
                                    case "8597196":
                                        rewardIndex = 6;
                                        break;
                                    case "8623842":
                                        rewardIndex = 7;
                                        break;
                                    case "9254647":
                                        rewardIndex = 8;
                                        break;
                                    case "4935899":
                                        rewardIndex = 3;
                                        break;
                                    case "9924579":
                                        rewardIndex = 9;
                                        break;
                                    case "5925978":
                                        rewardIndex = 4;
                                        break;
                                    default:
                                        rewardIndex = -1;
                                        break;
                                }
                                Dialog dialog;
                                // Every successful tier marks the code as used, adds its amount to
                                // the player's money, refreshes the stats, shows the amount
                                // followed by the player's symbol, closes the dialog and returns.
                                // The return skips the shared error message at the end. Tiers only
                                // differ in the amount: 0 gives 40,000,000 and 9 gives
                                // 300,000,000.
                                switch (rewardIndex) {
                                    case 0:
                                        // The code is recorded before the money is added. If
                                        // anything below throws, the code stays spent and the
                                        // catch only logs it.
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        // updateStat receives the amount as a decimal string, for
                                        // example "40000000", not as a number.
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(40000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(40000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 1:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(55000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(55000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 2:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(57000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(57000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 3:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(60000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(60000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 4:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(62000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(62000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 5:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(100000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(100000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 6:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(150000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(150000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 7:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(200000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(200000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 8:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(250000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(250000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    case 9:
                                        Activity_oyun_ekran.markCodeUsed(Activity_oyun_ekran.this, code);
                                        Activity_oyun_ekran.this.updateStat("EKLE", "oyuncu_toplam_para",
                                                String.valueOf(300000000L));
                                        Activity_oyun_ekran.this.refreshStats();
                                        Activity_oyun_ekran.showMessage(Activity_oyun_ekran.this,
                                                Activity_oyun_ekran.this.getResources()
                                                .getString(com.meltato.R.string.guven_para)
                                                + GameUtils.formatNumber(String.valueOf(300000000L)) + " " + playerSymbol,
                                                com.meltato.R.drawable.resim_uygun);
                                        dialog = codeDialog;
                                        dialog.dismiss();
                                        return;
                                    // Unknown codes end up here with rewardIndex -1. They show the
                                    // same kod_kullan4 message as an already used code, so the
                                    // player cannot tell the two cases apart.
                                    default:
                                        activity_oyun_ekran = Activity_oyun_ekran.this;
                                        string = activity_oyun_ekran.getResources()
                                                .getString(com.meltato.R.string.kod_kullan4);
                                        break;
                                }
                            } else {
                                // Code was already redeemed
                                activity_oyun_ekran = Activity_oyun_ekran.this;
                                string = activity_oyun_ekran.getResources()
                                        .getString(com.meltato.R.string.kod_kullan4);
                            }
                        } else {
                            activity_oyun_ekran = Activity_oyun_ekran.this;
                            string = activity_oyun_ekran.getResources()
                                    .getString(com.meltato.R.string.bedava_kod_uzunluk);
                        }
                        // This is reached only on the three failure paths: empty input, a used
                        // code or an unknown code. The dialog stays open so the player can retry.
                        Activity_oyun_ekran.showMessage(activity_oyun_ekran, string,
                                com.meltato.R.drawable.resim_hata);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            codeDialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Static bridge so code that holds an activity reference can call applySetting. It adds no
     * logic of its own.
     */
    public static void accessApplySetting(Activity_oyun_ekran activity_oyun_ekran, String first, String second) {
        activity_oyun_ekran.applySetting(first, second);
    }

    /**
     * Returns a colored status for a day count given as a string. A value of zero or less reads as
     * ready, in green. A positive count reads as "N days", in red.
     */
    private SpannableString getMineStatusText(String days) {
        try {
            // Non-numeric or overflowing input makes parseInt throw. The catch then shows the raw
            // string in the red "days" form instead of failing. An input of "abc" would display as
            // "abc" followed by the days label.
            if (Integer.parseInt(days) <= 0) {
                return GameUtils.colorize(getResources().getString(com.meltato.R.string.maden_hazir), "#004d33",
                        0.9F);
            }
            return GameUtils.colorize(days + " " + getResources().getString(com.meltato.R.string.sadece_gun),
                    "#a6001a", 0.9F);
        } catch (Exception e) {
            return GameUtils.colorize(days + " " + getResources().getString(com.meltato.R.string.sadece_gun),
                    "#a6001a", 0.9F);
        }
    }
}
