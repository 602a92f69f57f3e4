package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;
import common.util.InfoDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {

    public static final String PREFS_ULKELER = "dat60175322";
    public static final String PREF_OYUNCU_KURULUS = "oyuncu_kurulus";
    public static final String PREF_OYUNCU_ULKE = "oyuncu_ulke";
    public static final String PREF_OYUNCU_TUMBIRIMLER = "oyuncu_tum_birimler";
    public static final String PREF_KALAN_SURE_OPERA1 = "sys_kalan_opera1";
    public static final String PREF_OYUN_ULKE_ = "oyunULKE";
    private static final long MALIYET_OPERASYON = 50000000;
    private static final int TOPLAM_ULKE = 100;
    public Button mainButton;
    public String currencySymbol = "$";

    private void showOperationDialog() {
        try {

            // The dialog captures these views and the id list in its listeners, so all state below
            // lives only as long as this dialog.
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_operasyon);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /*
         * Özelleştirilebilir alanlar...
         */
            final TextView t = dialog.findViewById(R.id.custom_operasyon4365961244_text_info);
            final Spinner s = dialog.findViewById(R.id.custom_operasyon4365961244_spin);
            final RadioButton radio1 = dialog.findViewById(R.id.custom_operasyon4365961244_radio1);
            final RadioButton radio2 = dialog.findViewById(R.id.custom_operasyon4365961244_radio2);
            final ImageButton imgBtn = dialog.findViewById(R.id.custom_operasyon4365961244_btn_ulkeler);
            final Button btnBtn = dialog.findViewById(R.id.custom_operasyon4365961244_btn_baslat);

        /*
         *Bilgi metnini özelleştiriyoruz...
         */
            try {
                t.setText(
                        TextUtils.concat(
                                GameUtils.colorText("• " + getResources().getString(R.string.kurulus2495725871_opera_info1) +
                                        "\n", "#000000", 0.90f),
                                GameUtils.colorText("• " + getResources().getString(R.string.kurulus2495725871_opera_info2), "#000000", 0.90f)
                        )
                );
                btnBtn.setText(
                        TextUtils.concat(
                                GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_opera_baslat) +
                                        "\n", "#000000", 0.90f),
                                GameUtils.colorText("-" + GameUtils.formatNumber(String.valueOf(MALIYET_OPERASYON)) + " " + currencySymbol, "#a6001a", 0.90f)
                        )
                );
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

        /*
         *
         * DURUM2 veya DURUM3 durumundaki yapay zeka ülkelerinin listesini öğrenerek, liste verisini spinnera ekliyoruz.
         *
         */
            final List<String> oyuncuListe = new ArrayList<>();
            final List<Integer> oyuncuIdListe = new ArrayList<>();
            try {
                SharedPreferences okunanDeger = getSharedPreferences(PREFS_ULKELER, 0);
                String tm = okunanDeger.getString(PREF_OYUNCU_KURULUS, "YOK");
                // Countries are stored under keys oyunULKE1 to oyunULKE100; a missing key yields
                // an empty string and its fields are expected not to match any filter.
                for (int i = 1; i <= TOPLAM_ULKE; i++) {
                    String k = okunanDeger.getString(PREF_OYUN_ULKE_ + i, "");
                    String ulke_adi = GameUtils.getField(k, 0);
                    String ulke_id = GameUtils.getField(k, 1);
                    String ulke_aktif = GameUtils.getField(k, 10);
                    String ulke_durum = GameUtils.getField(k, 17);
                    //Sadece Yapay Zekayı göster...
                    if (ulke_aktif.equals("YAPAYZEKA")) {
                        //DURUM2 veya DURUM3 olanları göster...
                        if (ulke_durum.equals("DURUM2") || ulke_durum.equals("DURUM3")) {
                                //Oyuncunun kendi kuruluşuna ait olanları gösterme...
                                if(!ulke_id.equals(tm)){
                                    oyuncuListe.add(ulke_adi);
                                    // The 1-based country number is stored at the same index as
                                    // its name, which is how the start button maps the spinner
                                    // choice back to a preference key.
                                    oyuncuIdListe.add(i);
                                }
                        }
                    }
                }
                //Uygun ülke varsa...
                if (oyuncuListe.size() > 0) {
                    ArrayAdapter<String> spinAdapter;
                    spinAdapter = new ArrayAdapter<>(this,
                            android.R.layout.simple_spinner_dropdown_item, oyuncuListe);
                    // The dropdown rows use the grey spinner layout while the closed spinner uses
                    // the platform dropdown item layout.
                    spinAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                    //Oluşturulan dataAdapter 'ı spinnera aktarıyorum...
                    s.setAdapter(spinAdapter);
                    //İşlemi onayla
                    s.setEnabled(true);
                    btnBtn.setEnabled(true);
                    btnBtn.setAlpha(1.00f);
                    //Hiçbir ülke yoksa...
                } else {
                    //Hiçbir tane yok uyarısı verip işlemi engelle.
                    List<String> ls = new ArrayList<>();
                    ls.add(getResources().getString(R.string.yok_metin));
                    ArrayAdapter<String> spinAdapter;
                    spinAdapter = new ArrayAdapter<>(this,
                            android.R.layout.simple_spinner_dropdown_item, ls);
                    spinAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                    //Oluşturulan dataAdapteri spinnere aktarıyorum...
                    s.setAdapter(spinAdapter);

                    //İşlemi engelle
                    s.setEnabled(false);

                    radio1.setEnabled(false);
                    radio1.setAlpha(0.4f);
                    radio1.setChecked(false);
                    radio2.setEnabled(false);
                    radio2.setAlpha(0.4f);
                    radio2.setChecked(false);
                    btnBtn.setEnabled(false);
                    btnBtn.setAlpha(0.4f);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            /*
             *
             *  Oyuncunun kalan süresini ve uygun ülkeleri kontrol edip, şartlar sağlanmıyorsa düğmeyi devre dışı bırakıyoruz...
             *
             */
            try {
                List<Integer> tr = new ArrayList<>();
                SharedPreferences okunanDeger = getSharedPreferences(PREFS_ULKELER, 0);
                String tmm = okunanDeger.getString(PREF_OYUNCU_KURULUS, "YOK");
                String m = okunanDeger.getString(PREF_KALAN_SURE_OPERA1, "0");
                //Süre bittiyse... (opera1)
                if (Integer.parseInt(m) <= 0) {
                /*
                 *
                 * Oyuncunun kuruluşuna bağlı, DURUM1 ve gönderi değeri 1 olan yapay zeka ülkelerini arıyoruz..
                 *
                 */
                    for (int i = 1; i <= TOPLAM_ULKE; i++) {
                        String tehdit_ulke = okunanDeger.getString(PREF_OYUN_ULKE_ + i, "");
                        String ulke_adi = GameUtils.getField(tehdit_ulke, 1);
                        String ulke_aktif = GameUtils.getField(tehdit_ulke, 10);
                        String ulke_durum = GameUtils.getField(tehdit_ulke, 17);
                        String ulke_gonderi = GameUtils.getField(tehdit_ulke, 26);
                        if (ulke_aktif.equals("YAPAYZEKA")) {
                            //Durumu DURUM1 olanların id'sini listeye ekliyoruz...
                            if (ulke_durum.equals("DURUM1") && ulke_gonderi.equals("1") && ulke_adi.equals(tmm)) {
                                tr.add(i);
                            }
                        }
                    }
                    // Without an ally the operation is blocked even when a target exists, and the
                    // button text is replaced so the cost is no longer shown.
                    if (tr.size() <= 0) {
                        //hiçbir tane yoksa, işlemi engelliyoruz..
                        s.setEnabled(false);
                        btnBtn.setEnabled(false);
                        btnBtn.setAlpha(0.4f);
                        radio1.setEnabled(false);
                        radio1.setAlpha(0.4f);
                        radio1.setChecked(false);
                        radio2.setEnabled(false);
                        radio2.setAlpha(0.4f);
                        radio2.setChecked(false);
                        btnBtn.setText(
                                TextUtils.concat(
                                        getResources().getString(R.string.kurulus2495725871_opera_az3)
                                )
                        );
                    }
                } else {
                    //Eğer süre geçmediyse işlemi engelle...
                    s.setEnabled(false);
                    btnBtn.setEnabled(false);
                    btnBtn.setAlpha(0.4f);
                    radio1.setEnabled(false);
                    radio1.setAlpha(0.4f);
                    radio1.setChecked(false);
                    radio2.setEnabled(false);
                    radio2.setAlpha(0.4f);
                    radio2.setChecked(false);
                    btnBtn.setText(
                            TextUtils.concat(
                                    getResources().getString(R.string.adamlar_sure),
                                    m,
                                    " ",
                                    getResources().getString(R.string.sadece_gun)
                            )
                    );
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

        /*
         *
         * Operasyona katılabilecek ülkeleri gösteren düğme
         *
         */
            imgBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View p1) {
                    try {

                        //Çift tıklamayı engelliyoruz..
                        long mevcutsure = SystemClock.elapsedRealtime();
                        long okunansure = getLastClickTime();

                        // The list button uses a shorter 500 ms guard; both buttons share the same
                        // last click time, so tapping one briefly blocks the other.
                        if ((mevcutsure - okunansure) < 500) {
                            //Eğer süre geçmediyse hiçbirşey yapmıyoruz...
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                    /*
                     * Oyuncunun kuruluşuna bağlı, DURUM1 ve gönderi değeri 1 olan yapay zeka ülkelerini listeliyoruz..
                     *
                     */
                        try {
                            List<String> tr = new ArrayList<>();
                            SharedPreferences okunanDeger = getSharedPreferences(PREFS_ULKELER, 0);
                            String tmm = okunanDeger.getString(PREF_OYUNCU_KURULUS, "YOK");
                            for (int i = 1; i <= TOPLAM_ULKE; i++) {
                                String tehdit_ulke = okunanDeger.getString(PREF_OYUN_ULKE_ + i, "");
                                String ulke_ad = GameUtils.getField(tehdit_ulke, 0);
                                String ulke_adi = GameUtils.getField(tehdit_ulke, 1);
                                String ulke_aktif = GameUtils.getField(tehdit_ulke, 10);
                                String ulke_durum = GameUtils.getField(tehdit_ulke, 17);
                                String ulke_gonderi = GameUtils.getField(tehdit_ulke, 26);
                                if (ulke_aktif.equals("YAPAYZEKA")) {
                                    //Durumu DURUM1 olanların adını listeye ekliyoruz...
                                    if (ulke_durum.equals("DURUM1") && ulke_gonderi.equals("1") && ulke_adi.equals(tmm)) {
                                        String u = "- " + ulke_ad;
                                        tr.add(u);
                                    }
                                }
                            }
                            // The list is turned into one name per line by stripping the brackets
                            // and splitting on ", "; a country name that itself contains ", "
                            // would be split across lines.
                            String sablon = tr.toString();
                            sablon = sablon.replace("[", "")
                                    .replace("]", "")
                                    .replace(", ", "\n");

                            final SpannableString infotxt1 = GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_opera_az2)
                                    .replace("11111", String.valueOf(tr.size())) +
                                    "\n", "#004d33", 0.70f);
                            final SpannableString infotxt2 = GameUtils.colorText(sablon,
                                    "#000000", 0.70f);
                            final SpannableString infotxt3 = GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_opera_az3),
                                    "#a6001a", 0.70f);

                            infotxt1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                                    0, infotxt1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            infotxt2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                                    0, infotxt2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            infotxt3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                                    0, infotxt3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            InfoDialog cd = new InfoDialog(Activity_kurulus_ekran.this, getResources());
                            // With no allies the dialog shows only the warning text instead of a
                            // count and an empty list.
                            if (tr.size() > 0) {
                                cd.show(true,
                                    getResources().getString(R.string.kurulus2495725871_opera_az1),
                                    new SpannableString[]{
                                            infotxt1,
                                            infotxt2
                                    },
                                    com.meltato.R.drawable.savas_tank);
                            } else {
                                cd.show(true,
                                    getResources().getString(R.string.kurulus2495725871_opera_az1),
                                    new SpannableString[]{
                                            infotxt3
                                    },
                                    com.meltato.R.drawable.savas_tank);
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

        /*
         * Operasyon başlatma işlemi...
         */
            btnBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View p1) {
                    try {

                        //Çift tıklamayı engelliyoruz..
                        long mevcutsure = SystemClock.elapsedRealtime();
                        long okunansure = getLastClickTime();

                        // Clicks closer than 700 ms to the last recorded click are ignored so the
                        // operation cannot be paid for twice by a double tap.
                        if ((mevcutsure - okunansure) < 700) {
                            //Eğer süre geçmediyse hiçbirşey yapmıyoruz...
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        /*
                         * Öncelikle bakiyemizi kontrol ediyoruz...
                         *
                         */
                        String pref_ulkem_ = getOrgDetailKey(Activity_kurulus_ekran.this, 0);
                        String pref_ulkem_detay_ = getOrgDetailKey(Activity_kurulus_ekran.this, 1);
                        // Field 1 of the organisation detail record holds the balance as a whole
                        // number; a non-numeric value throws here and the click does nothing but
                        // log.
                        long para = Long.parseLong(GameUtils.getField(pref_ulkem_detay_, 1));

                        long maliyet = Long.parseLong(String.valueOf(MALIYET_OPERASYON));
                        long result = para - maliyet;
                        // The operation is allowed when the balance covers the cost exactly, for
                        // example a balance of 50000000 leaves zero.
                        if (result >= 0) {
                            List<String> rapor = new ArrayList<>();
                            List<Integer> y = new ArrayList<>();
                            SharedPreferences okunanDeger = getSharedPreferences(PREFS_ULKELER, 0);
                            String tm = okunanDeger.getString(PREF_OYUNCU_KURULUS, "YOK");
                            for (int i = 1; i <= TOPLAM_ULKE; i++) {
                                String tehdit_ulke = okunanDeger.getString(PREF_OYUN_ULKE_ + i, "");
                                String ulke_adi = GameUtils.getField(tehdit_ulke, 1);
                                String ulke_aktif = GameUtils.getField(tehdit_ulke, 10);
                                String ulke_durum = GameUtils.getField(tehdit_ulke, 17);
                                String ulke_gonderi = GameUtils.getField(tehdit_ulke, 26);
                                if (ulke_aktif.equals("YAPAYZEKA")) {
                                    //Durumu DURUM1 olanların id'sini listeye ekliyoruz...
                                    if (ulke_durum.equals("DURUM1") && ulke_gonderi.equals("1") && ulke_adi.equals(tm)) {
                                        y.add(i);
                                    }
                                }
                            }
                            // Allies are checked again at click time because their field 26 may
                            // have changed since the dialog was opened.
                            if (y.size() <= 0) {
                                GameUtils.showMessage(Activity_kurulus_ekran.this, "#a6001a",
                                        getResources().getString(R.string.kurulus2495725871_opera_az3));
                                return;
                            }
                            // The spinner position indexes oyuncuIdListe because both lists were
                            // filled in the same order at setup; this assumes the button is only
                            // enabled when the list was non-empty, since otherwise get would throw
                            // and the outer catch would swallow it after money was already checked
                            // but before anything was charged.
                            int d1 = oyuncuIdListe.get(s.getSelectedItemPosition());
                            try {
                                //Satın alma işlemi...
                                String p4 = GameUtils.replaceField(pref_ulkem_detay_, "#", 1, String.valueOf(result));
                                //Para düşürüldükten sonra kuruluş bilgisini kaydediyoruz...
                                savePreferenceFor(Activity_kurulus_ekran.this, pref_ulkem_, p4);
                                //Kalan süreyi belli gün kadar kısıtlıyoruz...
                                savePreferenceFor(Activity_kurulus_ekran.this, PREF_KALAN_SURE_OPERA1,
                                        String.valueOf(GameUtils.randomInt(24, 30)));
                                refreshOrganizationView(Activity_kurulus_ekran.this);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }

                            try {
                                int ses = 0;
                                if (radio1.isChecked()) {
                                    ses = getResources().getIdentifier("ses_kara" +
                                            GameUtils.randomInt(1, 3), "raw", getPackageName());
                                    playSound(ses);
                                } else {
                                    ses = getResources().getIdentifier("ses_ucak" +
                                            GameUtils.randomInt(1, 3), "raw", getPackageName());
                                    playSound(ses);
                                }
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }

                            /*
                             * Önce oyuncunun, sonra müttefik ülkelerin birimleriyle hedef ülkeye saldırıyoruz...
                             */
                            long toplam_kayip = 0;
                            try {
                                try {
                                    String oyuncu_ulke = okunanDeger.getString(PREF_OYUNCU_ULKE, "");
                                    String birimler = okunanDeger.getString(PREF_OYUNCU_TUMBIRIMLER, "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                                    String hedef = okunanDeger.getString(PREF_OYUN_ULKE_ + d1, "");
                                    String hedef_birimler = GameUtils.getField(hedef, 8);
                                    String[] sonuc = GameUtils.calculateLosses(birimler, hedef_birimler,
                                            GameUtils.randomInt(7, 9), GameUtils.randomInt(10, 11));
                                    String yeni_birimler = sonuc[0];
                                    String yeni_hedef_birimler = sonuc[1];
                                    String yeni_hedef = GameUtils.replaceField(hedef, "#", 8, yeni_hedef_birimler);
                                    savePreferenceFor(Activity_kurulus_ekran.this, PREF_OYUNCU_TUMBIRIMLER,
                                            yeni_birimler);
                                    savePreferenceFor(Activity_kurulus_ekran.this, PREF_OYUN_ULKE_ + d1,
                                            yeni_hedef);
                                    // Losses are computed as total units before minus total units
                                    // after, so for example 1200 units going to 950 reports a loss
                                    // of 250.
                                    long kayip = GameUtils.totalUnits(birimler) - GameUtils.totalUnits(yeni_birimler);
                                    // The target's loss from the player's own attack seeds
                                    // toplam_kayip, and each ally attack below adds to it, so the
                                    // final report line shows the combined loss of the target.
                                    toplam_kayip = GameUtils.totalUnits(hedef_birimler) - GameUtils.totalUnits(yeni_hedef_birimler);
                                    rapor.add(oyuncu_ulke + " (-" + GameUtils.formatNumber(String.valueOf(kayip)) + ")");
                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }
                                // Each ally attacks the target as it stands after the previous
                                // attack, because the target record is read again from preferences
                                // at the top of every pass.
                                for (int my = 0; my < y.size(); my++) {
                                    String bilgi = okunanDeger.getString(PREF_OYUN_ULKE_ + y.get(my), "");
                                    // This read must come after the previous pass saved the
                                    // target, otherwise every ally would fight the original unit
                                    // counts and overwrite each other's results.
                                    String hedef = okunanDeger.getString(PREF_OYUN_ULKE_ + d1, "");
                                    String ulke_ad = GameUtils.getField(bilgi, 0);
                                    String hedef_ad = GameUtils.getField(hedef, 0);
                                    String birimler = GameUtils.getField(bilgi, 8);
                                    String hedef_birimler = GameUtils.getField(hedef, 8);
                                    String[] sonuc = GameUtils.calculateLosses(birimler, hedef_birimler,
                                            GameUtils.randomInt(7, 9), GameUtils.randomInt(10, 11));
                                    String yeni_birimler = sonuc[0];
                                    String yeni_hedef_birimler = sonuc[1];
                                    String str1 = GameUtils.replaceField(bilgi, "#", 8, yeni_birimler);
                                    //Müttefik ülkenin gönderi değerini rastgele güncelliyoruz...
                                    String str2 = GameUtils.randomInt(1, 100) > 67 ? GameUtils.replaceField(str1, "#", 26, "1")
                                            : GameUtils.replaceField(str1, "#", 26, "0");
                                    savePreferenceFor(Activity_kurulus_ekran.this,
                                            PREF_OYUN_ULKE_ + y.get(my), str2);
                                    String str3 = GameUtils.updateCountryUnits(hedef, yeni_hedef_birimler, "NATO");
                                    savePreferenceFor(Activity_kurulus_ekran.this, PREF_OYUN_ULKE_ + d1,
                                            str3);
                                    long kayip = GameUtils.totalUnits(birimler) - GameUtils.totalUnits(yeni_birimler);
                                    toplam_kayip += GameUtils.totalUnits(hedef_birimler) - GameUtils.totalUnits(yeni_hedef_birimler);
                                    rapor.add(ulke_ad + " (-" + GameUtils.formatNumber(String.valueOf(kayip)) + ")");
                                    // The target summary line is added only after the last ally,
                                    // so if an exception stops the loop early no target line
                                    // appears in the report.
                                    if (my == y.size() - 1) {
                                        rapor.add("\n" + hedef_ad + " (-" + GameUtils.formatNumber(String.valueOf(toplam_kayip)) + ")");
                                    }
                                }
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                                // A failure in the ally loop leaves the dialog open and shows no
                                // report, although money, cooldown and any units already saved
                                // stay changed.
                                return;
                            }

                            /*
                             * Popup ekranı kapatıp operasyon raporunu gösteriyoruz...
                             */
                            try {
                                dialog.dismiss();
                                // The same bracket stripping as above turns the report into one
                                // line per country.
                                String sablon = rapor.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                                final SpannableString infotxt1 = GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_ortak736_msg4)
                                        + "\n\n", "#004d33", 0.90f);
                                final SpannableString infotxt2 = GameUtils.colorText(getResources().getString(R.string.savas_msg3) + "\n",
                                        "#a6001a", 0.90f);
                                final SpannableString infotxt3 = GameUtils.colorText(sablon, "#000000", 0.90f);
                                infotxt1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                                        0, infotxt1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                infotxt2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                                        0, infotxt2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                infotxt3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                                        0, infotxt3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                new InfoDialog(Activity_kurulus_ekran.this, getResources())
                                        .show(false,
                                        getResources().getString(R.string.siber64118_rapor).toUpperCase(),
                                        new SpannableString[]{
                                                infotxt1,
                                                infotxt2,
                                                infotxt3
                                        },
                                        com.meltato.R.drawable.savas_tank);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            GameUtils.showMessage(Activity_kurulus_ekran.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
        /*
         *
         * Son olarak ekranı açıyoruz...
         *
         */
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


}
