package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;
import common.util.InfoDialog;

// This file holds part of the Activity_ulkeler class, which covers the country screen's
// actions: cyber operations, ballistic and ceasefire dialogs, and peace requests.
// Members used here but declared in other parts:
// private void showBallisticDialog()
// public static long getLastClickTime()
// public static long setLastClickTime(long time)
// public static void saveSetting(Activity_ulkeler activity, String key, String value)
// public static void openBallisticDialog(Activity_ulkeler activity)
// private void putPreference(String key, String value)
// public static void openCyberOperationDialog(Activity_ulkeler activity)
// public static void updateButtons(Activity_ulkeler activity)
// public static void addMissionProgress(Activity_ulkeler activity, String key, int amount)
// public static void showNotice(Activity_ulkeler activity, String text, int iconRes)
// public static void triggerFollowUpEvent(Activity_ulkeler activity)
// public void showCeasefireDialog(int days, int minAmount, int maxAmount)
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener{

    public Button bc_savas,bc_ucak;
    public ImageButton bc_karargah, bc_anlasma;
    public int countryIndex;
    private void showCyberOperationDialog() {
        try {
            final Dialog finalAttackDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            finalAttackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            finalAttackDialog.setContentView(R.layout.custom_harekat_siber);
            finalAttackDialog.setCancelable(true);
            finalAttackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            Button startAttackButton = finalAttackDialog.findViewById(R.id.xml_cus_harekatsiber_make);

            startAttackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Debounce: taps within 640 ms of the last recorded click are ignored. The
                        // click time is shared through getLastClickTime/setLastClickTime, so a tap
                        // elsewhere on the screen also blocks this one.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        // Başarı/Başarısızlık Kontrolü
                        int successChance = GameUtils.randomInt(1, 100);
                        // A roll above 25 succeeds; a roll of 25 or below takes the failure
                        // branch.
                        boolean isSuccess = successChance > 25;

                        if (isSuccess) {
                            // --- BAŞARILI SENARYO ---

                            addMissionProgress(Activity_ulkeler.this, "gorev_zep_siber", 1);

                            SharedPreferences prefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            String pSymbol = prefs.getString("oyuncu_sembol","@");
                            String pMoney = prefs.getString("oyuncu_toplam_para", "0");
                            String pKurulus = prefs.getString("oyuncu_kurulus","YOK");

                            // "HATA" is the fallback when this country has no stored record. The
                            // field reads and parseInt below then act on that string.
                            String targetUlkeRaw = prefs.getString("oyunULKE" + countryIndex, "HATA");

                            // The country record is a "#"-separated string. Field 1 is the
                            // alliance, 8 is the name used for alliance removal, 14 is the army
                            // and 17 is the status.
                            String targetKurulus = GameUtils.getField(targetUlkeRaw, 1); // NATO, SCO, OZEL etc.
                            String targetIsim = GameUtils.getField(targetUlkeRaw, 8);

                            String targetOrdu = GameUtils.getField(targetUlkeRaw, 14); // Ordu parsel 14'te
                            String targetDurum = GameUtils.getField(targetUlkeRaw, 17);

                            int targetDurumInt = -1;
                            // Any status other than DURUM1 to DURUM3 keeps -1 and falls to the
                            // default case, which sets DURUM2.
                            switch (targetDurum) {
                                case "DURUM1": targetDurumInt = 0; break;
                                case "DURUM2": targetDurumInt = 1; break;
                                case "DURUM3": targetDurumInt = 2; break;
                            }

                            String newTargetDurum;
                            long chanceDurum1to2, chanceDurum2to3;
                            long moneyGain;


                            switch (targetDurumInt) {
                                case 0: // DURUM1 -> DURUM2 veya DURUM1 (kalır)
                                    chanceDurum1to2 = GameUtils.randomInt(1, 100);
                                    // Rolls of 65 to 100 keep DURUM1, and rolls of 1 to 64
                                    // escalate to DURUM2.
                                    if (chanceDurum1to2 > 64) {
                                        newTargetDurum = "DURUM1"; // Durum değişmez
                                    } else {
                                        newTargetDurum = "DURUM2";
                                    }
                                    break;
                                case 1: // DURUM2 -> DURUM3 veya DURUM2 (kalır)
                                    chanceDurum2to3 = GameUtils.randomInt(1, 100);
                                    // Only rolls above 55 escalate to DURUM3; the rest keep
                                    // DURUM2.
                                    if (chanceDurum2to3 > 55) { // %45 ihtimalle
                                        newTargetDurum = "DURUM3";
                                    } else {
                                        newTargetDurum = "DURUM2"; // Durum değişmez
                                    }
                                    break;
                                case 2: // DURUM3 kalır
                                    newTargetDurum = "DURUM3";
                                    break;
                                default:
                                    newTargetDurum = "DURUM2";
                                    break;
                            }

                            // Army loss is drawn once. The same value is written to the record and
                            // shown in the report.
                            int orduKaybi = GameUtils.randomInt(1,5);
                            int targetOrduInt = Integer.parseInt(targetOrdu);
                            // Clamped so the stored army never goes below 0. An army of 3 with a
                            // loss of 5 stores 0, but the report still shows -5.
                            int yeniTargetOrdu = Math.max(targetOrduInt - orduKaybi, 0);

                            // When the target does not reach DURUM3, both army and status are
                            // written back. When it reaches DURUM3, the target leaves its alliance
                            // and only the army field is set here.
                            if (!newTargetDurum.equals("DURUM3")) {
                                // Rolls above 62 give the large payout band; the rest give the
                                // small one.
                                if (GameUtils.randomInt(1,100) > 62) {
                                    moneyGain = GameUtils.randomInt(550000, 2500000);
                                } else {
                                    moneyGain = GameUtils.randomInt(110000, 330000);
                                }
                                targetUlkeRaw = GameUtils.setField(targetUlkeRaw, "#", 14, String.valueOf(yeniTargetOrdu));
                                targetUlkeRaw = GameUtils.setField(targetUlkeRaw, "#", 17, newTargetDurum);
                                saveSetting(Activity_ulkeler.this,"oyunULKE"+countryIndex,targetUlkeRaw);
                            }
                            else {
                                // When the target reaches DURUM3, rolls above 55 give the
                                // 3,000,000 to 5,000,000 band; otherwise 210,000 to 430,000.
                                if (GameUtils.randomInt(1,100) > 55) {
                                    moneyGain = GameUtils.randomInt(3000000, 5000000);
                                } else {
                                    moneyGain = GameUtils.randomInt(210000, 430000);
                                }
                                // The alliance removal works on the original record. The army
                                // change is applied to its result, so removal must run first or
                                // its output would overwrite the army.
                                String targetYeniRaw = GameUtils.removeFromAlliance(targetUlkeRaw, targetIsim,targetKurulus);
                                targetYeniRaw = GameUtils.setField(targetYeniRaw, "#", 14, String.valueOf(yeniTargetOrdu));
                                saveSetting(Activity_ulkeler.this,"oyunULKE"+countryIndex,targetYeniRaw);

                                switch (targetKurulus)
                                {
                                    case "NATO":
                                    case "SCO":
                                        // The player is removed from NATO or SCO only when the
                                        // target belongs to the player's own alliance. A new
                                        // rejoin wait of 30 to 40 is stored under
                                        // sys_kalan_basvur.
                                        if (targetKurulus.equals(pKurulus)) {
                                            saveSetting(Activity_ulkeler.this, "oyuncu_kurulus", "YOK");
                                            saveSetting(Activity_ulkeler.this,"sys_kalan_basvur",String.valueOf(GameUtils.randomInt(30,40)));

                                            switch (targetKurulus)
                                            {
                                                case "NATO":
                                                    showNotice(Activity_ulkeler.this, getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                                                    break;
                                                case "SCO":
                                                    showNotice(Activity_ulkeler.this, getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                                                    break;
                                            }
                                        }
                                        break;
                                    // For OZEL, the notice is shown without changing the player's
                                    // own alliance.
                                    case "OZEL":
                                        showNotice(Activity_ulkeler.this, getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
                                        break;
                                }
                            }

                            // Money is stored as a string. The "0" default makes a missing value
                            // start from zero, and long arithmetic keeps large totals from
                            // overflowing an int.
                            long yeniPToplamMoneyLong = Long.parseLong(pMoney) + moneyGain;
                            int yenisonbasvuruh = GameUtils.randomInt(7,11);

                            saveSetting(Activity_ulkeler.this,"oyuncu_toplam_para",String.valueOf(yeniPToplamMoneyLong));
                            // Cooldown before the next cyber operation: 7 to 11 after success, 4
                            // to 9 after failure. updateButtons runs after it so the button
                            // reflects the new value.
                            saveSetting(Activity_ulkeler.this,"sys_izin_siber",String.valueOf(yenisonbasvuruh));

                            updateButtons(Activity_ulkeler.this);

                            // The operation dialog is closed before the report dialog opens, so
                            // the report is not stacked behind it.
                            finalAttackDialog.dismiss();

                            // Report rendering has its own catch, so a display error cannot undo
                            // the saved results or skip the follow-up roll below.
                            try {
                                SpannableString mkl = GameUtils.styledText(getResources().getString(R.string.siber_basarili) + "\n", "#317f43",1);
                                SpannableString gyg = GameUtils.styledText(getResources().getString(R.string.ulkeler_bildirim1),"#000000",.9f);
                                SpannableString sfks = GameUtils.styledText(getResources().getString(R.string.para),"#000000",.9f);
                                SpannableString adks = GameUtils.styledText("-"+orduKaybi+"\n", "#a02128",.9f);
                                SpannableString pdks = GameUtils.styledText("+"+GameUtils.formatMoney(String.valueOf(moneyGain))+ " " + pSymbol, "#317f43",.9f);

                                // The body lines are left-aligned, and the headline keeps the
                                // dialog's default alignment.
                                gyg.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,gyg.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                sfks.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,sfks.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources()).show(false, getResources().getString(R.string.siber64118_rapor),
                                        new SpannableString[]{mkl,gyg,adks,sfks,pdks},
                                        R.drawable.savas_siber);
                            } catch (Exception e){
                                GameUtils.logError(e.getMessage());
                            }

                            int yayinsansi= GameUtils.randomInt(1,100);

                            // Rolls above 57 fire the follow-up event, and only after a successful
                            // operation.
                            if (yayinsansi > 57) {
                                triggerFollowUpEvent(Activity_ulkeler.this);
                            }
                        }
                        else {

                            // On failure, only the cooldown is set; money, army and status are
                            // left unchanged.
                            int yenisiberizinS = GameUtils.randomInt(4,9);

                            saveSetting(Activity_ulkeler.this,"sys_izin_siber",String.valueOf(yenisiberizinS));

                            updateButtons(Activity_ulkeler.this);

                            finalAttackDialog.dismiss();

                            try {
                                SpannableString mkl = GameUtils.styledText(getResources().getString(R.string.siber_hata), "#a02128",1);
                                new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources()).show(false, getResources().getString(R.string.siber64118_rapor),
                                        new SpannableString[]{mkl}, R.drawable.savas_siber);
                            } catch (Exception e){
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            finalAttackDialog.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * operationType is one of "KARA", "UCAK", "FUZE" or "SIBER"; any other value does nothing.
     * KARA and UCAK open a new activity carrying countryIndex, while FUZE and SIBER open dialogs
     * on this screen.
     */
    private void startMilitaryAction(String operationType) {
        try {
            SharedPreferences prefs= getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            final String currentPlayerKurulus = prefs.getString("oyuncu_kurulus", "YOK");
            // An empty default means a missing record yields an empty name and alliance for the
            // checks below.
            String targetUlkeRawData = prefs.getString("oyunULKE" + countryIndex, "");
            // The name for the warning text comes from field 0, not field 8 as in the cyber
            // success path.
            String targetIsim = GameUtils.getField(targetUlkeRawData, 0);
            final String targetKurulus = GameUtils.getField(targetUlkeRawData,1);

            // The confirmation is shown only in the PREMIUM edition when both sides share the same
            // alliance string. Two "YOK" values also count as a match.
            if (GameUtils.edition[0].equals("PREMIUM") && currentPlayerKurulus.equals(targetKurulus))
            {
                try {
                    final Dialog finalAttackDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
                    finalAttackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    finalAttackDialog.setContentView(R.layout.custom_oyun_kapat_onay);
                    finalAttackDialog.setCancelable(true);
                    finalAttackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    TextView uyariMetni = finalAttackDialog.findViewById(R.id.xml_ccxccBILGI);
                    Button devam = finalAttackDialog.findViewById(R.id.xml_ccxccKAPAT1);
                    Button dur = finalAttackDialog.findViewById(R.id.xml_ccxccKAPAT2);

                    try
                    {
                        // "11111" in the warning text is replaced by the target's name.
                        SpannableString trks = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_fa_dikkat1).replace("11111", targetIsim) + "\n", "#a6001a",.7f);
                        SpannableString htks = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_fa_dikkat2),"#000000",.6f);
                        trks.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0,trks.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        htks.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,htks.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        uyariMetni.setText(TextUtils.concat(trks,htks));

                        SpannableString devamksi = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_fa_devam),"#000000",.8f);
                        SpannableString durduksi = GameUtils.styledText(getResources().getString(R.string.iptal),"#000000",.8f);
                        devam.setText(TextUtils.concat(devamksi));
                        dur.setText(TextUtils.concat(durduksi));
                    }
                    catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }

                    dur.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Uses a 450 ms debounce window, shorter than the 640 ms used for
                                // the cyber launch button.
                                if (SystemClock.elapsedRealtime() - getLastClickTime() < 450) {
                                    return;
                                }
                                setLastClickTime(SystemClock.elapsedRealtime());
                                finalAttackDialog.dismiss();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    });

                    devam.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (SystemClock.elapsedRealtime() - getLastClickTime() < 450) {
                                    return;
                                }
                                setLastClickTime(SystemClock.elapsedRealtime());
                                // The confirmation dialog is dismissed before the chosen action
                                // starts.
                                finalAttackDialog.dismiss();

                                switch (operationType) {
                                    case "KARA":
                                        try {
                                            Intent savas = new Intent(Activity_ulkeler.this, Activity_savas.class);
                                            savas.putExtra("savas_ulke_id", countryIndex);
                                            savas.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(savas);
                                            overridePendingTransition(0, 0);
                                        } catch (Exception e) {
                                            GameUtils.logError(e.getMessage());
                                        }
                                        break;
                                    case "UCAK":
                                        try {
                                            Intent ucak = new Intent(Activity_ulkeler.this, Activity_ucak.class);
                                            ucak.putExtra("ucak_id", countryIndex);
                                            ucak.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(ucak);
                                            overridePendingTransition(0, 0);
                                        } catch (Exception e) {
                                            GameUtils.logError(e.getMessage());
                                        }
                                        break;
                                    // After confirmation, FUZE and SIBER go through
                                    // openBallisticDialog and openCyberOperationDialog. Without
                                    // confirmation, they call showBallisticDialog and
                                    // showCyberOperationDialog directly.
                                    case "FUZE":
                                        openBallisticDialog(Activity_ulkeler.this);
                                        break;
                                    case "SIBER":
                                        openCyberOperationDialog(Activity_ulkeler.this);
                                        break;
                                }
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    });

                    finalAttackDialog.show();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                // This return keeps the action from also launching immediately below while the
                // confirmation is open.
                return;
            }

            switch (operationType) {
                case "KARA":
                    Intent savas = new Intent(Activity_ulkeler.this, Activity_savas.class);
                    savas.putExtra("savas_ulke_id", countryIndex);
                    // CLEAR_TOP brings an existing instance of the target activity to the front
                    // instead of stacking a new one. The zero transition removes the animation.
                    savas.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(savas);
                    overridePendingTransition(0, 0);
                    break;
                case "UCAK":
                    Intent ucak = new Intent(Activity_ulkeler.this, Activity_ucak.class);
                    ucak.putExtra("ucak_id", countryIndex);
                    ucak.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ucak);
                    overridePendingTransition(0, 0);
                    break;
                case "FUZE":
                    showBallisticDialog();
                    break;
                case "SIBER":
                    showCyberOperationDialog();
                    break;
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * The peace request answer depends on status field 17. DURUM1 reports that peace already
     * exists; DURUM2 and DURUM3 may offer a ceasefire or refuse.
     */
    private void requestPeace() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String targetUlkeRawData = prefs.getString("oyunULKE" + countryIndex, "");
            String targetDurum = GameUtils.getField(targetUlkeRawData, 17);

            // The peace cooldown (1 or 2) is stored, and the button disabled, before the outcome
            // is known. This holds even when the status is unrecognised and no dialog appears.
            putPreference("sys_izin_dostluk", String.valueOf(GameUtils.randomInt(1,2)));

            bc_anlasma.setEnabled(false);
            bc_anlasma.setAlpha(0.4f);

            // A status outside DURUM1 to DURUM3 shows nothing, but the cooldown above has already
            // been applied.
            switch (targetDurum) {
                case "DURUM1":
                    try {
                        SpannableString trks = GameUtils.styledText(getResources().getString(R.string.baris_zaten),"#a6001a",.9f);
                        trks.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,trks.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new InfoDialog(Activity_ulkeler.this, getResources()).show(true, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{trks}, R.drawable.vektor_bilgi);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "DURUM2":
                    try {
                        // In DURUM2, rolls above 20 get a ceasefire offer of 21 to 29 days, with
                        // amounts between 58,000,000 and 140,000,000. Lower rolls are refused.
                        if (GameUtils.randomInt(1,100) > 20) {
                            showCeasefireDialog(GameUtils.randomInt(21,29), 58000000, 140000000);
                        } else {
                            try {
                                SpannableString trks = GameUtils.styledText(getResources().getString(R.string.baris_red),"#a6001a",.9f);
                                trks.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,trks.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                new InfoDialog(Activity_ulkeler.this, getResources()).show(true, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{trks}, R.drawable.vektor_bilgi);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "DURUM3":
                    try {
                        // In DURUM3, rolls above 60 get a longer ceasefire offer (31 to 42 days)
                        // with higher amounts (84,000,000 to 210,000,000). Lower rolls are
                        // refused.
                        if (GameUtils.randomInt(1,100) > 60) {
                            showCeasefireDialog(GameUtils.randomInt(31,42), 84000000, 210000000);
                        } else {
                            try {
                                SpannableString trks = GameUtils.styledText(getResources().getString(R.string.baris_red), "#a6001a",.9f);
                                trks.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),0,trks.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                new InfoDialog(Activity_ulkeler.this, getResources()).show(true, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{trks}, R.drawable.vektor_bilgi);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
