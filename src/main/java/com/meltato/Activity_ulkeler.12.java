package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.Objects;
import common.util.GameUtils;
import common.util.InfoDialog;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout ulke_icerik;
    public TextView ulke_baslik;
    public ImageButton ekstra,
            ajan_1,ajan_2,ajan_3,ajan_4,
            saldiri_siber,saldiri_fuze,saldiri_ucak,saldiri_tank,
            suikast;
    public Button uydular,diplomasi;
   //**************** SINIF İÇİ GENEL DEĞİŞKENLERİ ******************
    public int ulke_id;

    // ************************** SAVAŞ VE AJAN BUTONLARININ DURUMU **************************
    private void butonDurumlariniGuncelle() {
        try {
            // Any stored flag that is not a whole number makes parseInt throw. The catch below
            // then ends the update early, so the buttons that were not yet set keep their previous
            // look and state.
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            String suikastIzni = sharedPreferences.getString("sys_izin_suikast", "0");
            // The default keeps the same '#'-separated layout as a real record. Field 0 is the
            // status and field 2 is the sanction type, so reading fields 0 and 2 works even before
            // any record is saved.
            String bmDurum = sharedPreferences.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String durum = GameUtils.ayir(bmDurum, 0);
            String yaptirim = GameUtils.ayir(bmDurum, 2);
            // BM yaptırımı sürerken ilgili butonlar kilitlenir
            if (durum.equals("DEVAM") && yaptirim.equals("1")) {
                butonAyarla(saldiri_siber, false, 0.4F, R.drawable.bm_kilit);
                butonAyarla(saldiri_fuze, false, 0.4F, R.drawable.bm_kilit);
                butonAyarla(saldiri_ucak, false, 0.4F, R.drawable.bm_kilit);
                butonAyarla(saldiri_tank, false, 0.4F, R.drawable.bm_kilit);
            } else {
                String siberIzni = sharedPreferences.getString("sys_izin_siber", "0");
                String balistikIzni = sharedPreferences.getString("sys_izin_balistik", "0");
                String ucakIzni = sharedPreferences.getString("sys_izin_ucak", "0");
                String karaIzni = sharedPreferences.getString("sys_izin_kara", "0");
                // A permission value of zero or less means the action is available. A positive
                // value keeps the button visible with its normal icon, but disabled and dimmed to
                // 0.4.
                if (Integer.parseInt(siberIzni) <= 0) {
                    butonAyarla(saldiri_siber, true, 1.0F, R.drawable.savas_siber);
                } else {
                    butonAyarla(saldiri_siber, false, 0.4F, R.drawable.savas_siber);
                }
                if (Integer.parseInt(balistikIzni) <= 0) {
                    butonAyarla(saldiri_fuze, true, 1.0F, R.drawable.savas_fuze);
                } else {
                    butonAyarla(saldiri_fuze, false, 0.4F, R.drawable.savas_fuze);
                }
                if (Integer.parseInt(ucakIzni) <= 0) {
                    butonAyarla(saldiri_ucak, true, 1.0F, R.drawable.savas_ucak);
                } else {
                    butonAyarla(saldiri_ucak, false, 0.4F, R.drawable.savas_ucak);
                }
                if (Integer.parseInt(karaIzni) <= 0) {
                    butonAyarla(saldiri_tank, true, 1.0F, R.drawable.savas_tank);
                } else {
                    butonAyarla(saldiri_tank, false, 0.4F, R.drawable.savas_tank);
                }
            }
            if (durum.equals("DEVAM") && yaptirim.equals("3")) {
                butonAyarla(ajan_1, false, 0.4F, R.drawable.bm_kilit);
                butonAyarla(ajan_2, false, 0.4F, R.drawable.bm_kilit);
                butonAyarla(ajan_3, false, 0.4F, R.drawable.bm_kilit);
                butonAyarla(ajan_4, false, 0.4F, R.drawable.bm_kilit);
            } else {
                // Each agent button gets its own icon back here. This undoes the lock icon that
                // was set while a type "3" sanction was active.
                butonAyarla(ajan_1, true, 1.0F, R.drawable.savas_ajanekle);
                butonAyarla(ajan_2, true, 1.0F, R.drawable.savas_ekran_para);
                butonAyarla(ajan_3, true, 1.0F, R.drawable.savas_ekran_radar);
                butonAyarla(ajan_4, true, 1.0F, R.drawable.savas_casusluk_ekstra);
            }
            // The assassination button ignores sanctions entirely and depends only on its own
            // permission value.
            if (Integer.parseInt(suikastIzni) <= 0) {
                butonAyarla(suikast, true, 1.0F, R.drawable.gizlires22);
            } else {
                butonAyarla(suikast, false, 0.4F, R.drawable.gizlires22);
            }
        } catch (Exception e) {
            GameUtils.logYaz(e.getMessage());
        }
    }

    /**
     * This static pass-through lets the anonymous listeners and other callers reach the
     * private-style instance method through the activity reference.
     */
    public static void islemBaslatErisim(Activity_ulkeler activity_ulkeler, String metin, int deger) {
        activity_ulkeler.islemBaslat(metin, deger);
    }

    // ************************** UYDU TESİSİ DİALOGU **************************
    private void uyduDialogGoster() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_tesis_uydu2);
            dialog.setCancelable(true);
            // A transparent window background makes only the custom layout visible around the
            // full-screen theme.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            ImageView resim = (ImageView) dialog.findViewById(R.id.tess_55_res);
            Spinner spinner = (Spinner) dialog.findViewById(R.id.tess_55_spin);
            Button birinciButon = (Button) dialog.findViewById(R.id.tess_55_btn1);
            Button ikinciButon = (Button) dialog.findViewById(R.id.tess_55_btn2);
            // An image load failure is caught separately, so the dialog is still built and shown
            // without the picture.
            try {
                Glide.with(this).load(R.drawable.tesis_uydu_ver2).transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata).into(resim);
            } catch (Exception e) {
                GameUtils.logYaz(e.getMessage());
            }
            String[] secenekler = {getResources().getString(R.string.te_uydu_spin1),
                    getResources().getString(R.string.te_uydu_spin2),
                    getResources().getString(R.string.te_uydu_spin3),
                    getResources().getString(R.string.te_uydu_spin4)};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, secenekler);
            adapter.setDropDownViewResource(R.layout.aps_spinner_background);
            spinner.setAdapter(adapter);
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            String sembol = sharedPreferences.getString("oyuncu_sembol", "TL");
            // The satellite record is split on '#'. Field 0 is "1" when a satellite exists, fields
            // 1 and 2 are the counts for the two operations, and field 3 is the days left to wait.
            String uyduVerisi = sharedPreferences.getString("oyuncu_uydu", "0#0#0#0#0");
            String uyduVar = GameUtils.ayir(uyduVerisi, 0);
            String birinciAdet = GameUtils.ayir(uyduVerisi, 1);
            String ikinciAdet = GameUtils.ayir(uyduVerisi, 2);
            String kalanGun = GameUtils.ayir(uyduVerisi, 3);
            // Bekleme süresi yoksa butonlar uydu sayısına göre açılır
            if (Integer.parseInt(kalanGun) == 0) {
                if (uyduVar.equals("1")) {
                    int aktifSayisi;
                    // Each button is enabled only when its own count is above zero. The spinner
                    // stays usable as long as at least one of them is enabled.
                    if (Long.parseLong(birinciAdet) > 0L) {
                        birinciButon.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_de1), " (", birinciAdet, "x)"));
                        birinciButon.setEnabled(true);
                        birinciButon.setAlpha(1.0F);
                        aktifSayisi = 1;
                    } else {
                        birinciButon.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_hata1)));
                        birinciButon.setEnabled(false);
                        birinciButon.setAlpha(0.4F);
                        aktifSayisi = 0;
                    }
                    if (Long.parseLong(ikinciAdet) > 0L) {
                        aktifSayisi++;
                        ikinciButon.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_de2), " (", ikinciAdet, "x)"));
                        ikinciButon.setEnabled(true);
                        ikinciButon.setAlpha(1.0F);
                    } else {
                        ikinciButon.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_hata2)));
                        ikinciButon.setEnabled(false);
                        ikinciButon.setAlpha(0.4F);
                    }
                    if (aktifSayisi > 0) {
                        spinner.setEnabled(true);
                    } else {
                        spinner.setEnabled(false);
                    }
                } else {
                    spinner.setEnabled(false);
                    birinciButon.setText(TextUtils.concat(getResources()
                            .getString(R.string.te_uydu_hata1)));
                    birinciButon.setEnabled(false);
                    birinciButon.setAlpha(0.4F);
                    ikinciButon.setText(TextUtils.concat(getResources()
                            .getString(R.string.te_uydu_hata2)));
                    ikinciButon.setEnabled(false);
                    ikinciButon.setAlpha(0.4F);
                }
            } else {
                birinciButon.setText(TextUtils.concat(kalanGun, " ",
                        getResources().getString(R.string.sadece_gun)));
                ikinciButon.setText(TextUtils.concat(kalanGun, " ",
                        getResources().getString(R.string.sadece_gun)));
                spinner.setEnabled(false);
                birinciButon.setEnabled(false);
                birinciButon.setAlpha(0.4F);
                ikinciButon.setEnabled(false);
                ikinciButon.setAlpha(0.4F);
            }
            // The wait length is drawn once per dialog opening. Both buttons, and both success and
            // failure, therefore store the same value, between 4 and 15 if rastgele includes both
            // bounds.
            int beklemeGunu = GameUtils.rastgele(4, 15);
            birinciButon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Çift tıklamayı engelle
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.sonTiklamaZamani() < 640L) {
                            return;
                        }
                        Activity_ulkeler.sonTiklamaZamaniAyarla(SystemClock.elapsedRealtime());
                        // The operation succeeds only when the roll is above 30, and otherwise
                        // falls to the failure branch. The second button uses 38, so its success
                        // chance is lower than the first button's.
                        if (GameUtils.rastgele(1, 100) > 30) {
                            int tabanGelir = GameUtils.rastgele(10000, 100000);
                            int carpan = GameUtils.rastgele(1000, 2200);
                            // The count comes from uyduVerisi as read when the dialog opened, not
                            // from a fresh read. For example, a base of 50000, a count of 3 and a
                            // multiplier of 1500 give 50000 + 3 × 1500 = 54500.
                            long kazanc = tabanGelir + Long.parseLong(GameUtils.ayir(uyduVerisi, 1)) * carpan;
                            // On success, the income, the new wait and the country state change
                            // are all written by uyduGeliriIsle. The listener itself does not
                            // touch the stored data.
                            Activity_ulkeler.uyduGeliriErisim(Activity_ulkeler.this, kazanc, beklemeGunu);
                            // Both buttons are disabled before the dialog closes, so a late second
                            // tap cannot run the operation again.
                            birinciButon.setEnabled(false);
                            ikinciButon.setEnabled(false);
                            dialog.dismiss();
                            try {
                                SpannableString baslik = GameUtils.renkliMetin(Activity_ulkeler.this.getResources()
                                        .getString(R.string.te_uydu_ekran1) + "\n", "#317f43", 0.7F);
                                SpannableString paraMetni = GameUtils.renkliMetin(Activity_ulkeler.this.getResources()
                                        .getString(R.string.para), "#000000", 0.7F);
                                SpannableString miktarMetni = GameUtils.renkliMetin("+" + GameUtils.sayiBicimle(String.valueOf(kazanc)) + " "
                                        + sembol, "#317f43", 0.7F);
                                new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources())
                                        .goster(false,
                                        Activity_ulkeler.this.getResources()
                                        .getString(R.string.siber64118_rapor),
                                        new SpannableString[]{baslik, paraMetni, miktarMetni},
                                        R.drawable.imageview_sil);
                            } catch (Exception e) {
                                GameUtils.logYaz(e.getMessage());
                            }
                        } else {
                            dialog.dismiss();
                            try {
                                // On failure no money is added and the country state is unchanged.
                                // Only field 3 of a freshly read satellite record is replaced, so
                                // the player still waits beknemeGunu days.
                                String yeniUyduVerisi = GameUtils.degistir(Activity_ulkeler.this.getSharedPreferences("dat60175322", 0)
                                        .getString("oyuncu_uydu", "0#0#0#0#0"), "#", 3, String.valueOf(beklemeGunu));
                                Activity_ulkeler.ayarKaydetErisim(Activity_ulkeler.this, "oyuncu_uydu", yeniUyduVerisi);
                                birinciButon.setEnabled(false);
                                ikinciButon.setEnabled(false);
                                try {
                                    SpannableString hataMetni = GameUtils.renkliMetin(Activity_ulkeler.this.getResources()
                                            .getString(R.string.te_uydu_ekran3), "#a02128", 0.7F);
                                    new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources())
                                            .goster(false,
                                            Activity_ulkeler.this.getResources()
                                            .getString(R.string.siber64118_rapor),
                                            new SpannableString[]{hataMetni},
                                            R.drawable.imageview_sil);
                                } catch (Exception e) {
                                    GameUtils.logYaz(e.getMessage());
                                }
                            } catch (Exception e) {
                                GameUtils.logYaz(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logYaz(e.getMessage());
                    }
                }
            });
            ikinciButon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Çift tıklamayı engelle
                        if (SystemClock.elapsedRealtime() - Activity_ulkeler.sonTiklamaZamani() < 640L) {
                            return;
                        }
                        Activity_ulkeler.sonTiklamaZamaniAyarla(SystemClock.elapsedRealtime());
                        // This branch has the same flow as the first button, but with a lower
                        // success chance and larger income ranges. It also multiplies by field 2
                        // instead of field 1.
                        if (GameUtils.rastgele(1, 100) > 38) {
                            int tabanGelir = GameUtils.rastgele(35000, 160000);
                            int carpan = GameUtils.rastgele(1200, 2600);
                            // For example, a base of 100000, a count of 2 and a multiplier of 2000
                            // give 100000 + 2 × 2000 = 104000.
                            long kazanc = tabanGelir + Long.parseLong(GameUtils.ayir(uyduVerisi, 2)) * carpan;
                            Activity_ulkeler.uyduGeliriErisim(Activity_ulkeler.this, kazanc, beklemeGunu);
                            birinciButon.setEnabled(false);
                            ikinciButon.setEnabled(false);
                            dialog.dismiss();
                            try {
                                SpannableString baslik = GameUtils.renkliMetin(Activity_ulkeler.this.getResources()
                                        .getString(R.string.te_uydu_ekran2) + "\n", "#317f43", 0.7F);
                                SpannableString paraMetni = GameUtils.renkliMetin(Activity_ulkeler.this.getResources()
                                        .getString(R.string.para), "#000000", 0.7F);
                                SpannableString miktarMetni = GameUtils.renkliMetin("+" + GameUtils.sayiBicimle(String.valueOf(kazanc)) + " "
                                        + sembol, "#317f43", 0.7F);
                                new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources())
                                        .goster(false,
                                        Activity_ulkeler.this.getResources()
                                        .getString(R.string.siber64118_rapor),
                                        new SpannableString[]{baslik, paraMetni, miktarMetni},
                                        R.drawable.imageview_sil);
                            } catch (Exception e) {
                                GameUtils.logYaz(e.getMessage());
                            }
                        } else {
                            dialog.dismiss();
                            try {
                                // This is the failure path of the second operation. As with the
                                // first, only the wait field is written.
                                String yeniUyduVerisi = GameUtils.degistir(Activity_ulkeler.this.getSharedPreferences("dat60175322", 0)
                                        .getString("oyuncu_uydu", "0#0#0#0#0"), "#", 3, String.valueOf(beklemeGunu));
                                Activity_ulkeler.ayarKaydetErisim(Activity_ulkeler.this, "oyuncu_uydu", yeniUyduVerisi);
                                birinciButon.setEnabled(false);
                                ikinciButon.setEnabled(false);
                                try {
                                    SpannableString hataMetni = GameUtils.renkliMetin(Activity_ulkeler.this.getResources()
                                            .getString(R.string.te_uydu_ekran3), "#a02128", 0.7F);
                                    new InfoDialog(Activity_ulkeler.this, Activity_ulkeler.this.getResources())
                                            .goster(false,
                                            Activity_ulkeler.this.getResources()
                                            .getString(R.string.siber64118_rapor),
                                            new SpannableString[]{hataMetni},
                                            R.drawable.imageview_sil);
                                } catch (Exception e) {
                                    GameUtils.logYaz(e.getMessage());
                                }
                            } catch (Exception e) {
                                GameUtils.logYaz(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logYaz(e.getMessage());
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            GameUtils.logYaz(e.getMessage());
        }
    }

    public static void ekraniYenileErisim(Activity_ulkeler activity_ulkeler) {
        activity_ulkeler.ekraniYenile();
    }

    // ************************** UYDU GELİRİ VE ÜLKE DURUMU KAYDI **************************
    private void uyduGeliriIsle(long miktar, int gun) {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat60175322", 0);
            String toplamPara = sharedPreferences.getString("oyuncu_toplam_para", "0");
            String uyduVerisi = sharedPreferences.getString("oyuncu_uydu", "0#0#0#0#0");
            // Field 17 of the country record holds its state. If the key is missing, the default
            // "HATA" has no such field, ayir's result decides the branch, and an exception skips
            // every write below.
            String ulkeVerisi = sharedPreferences.getString("oyunULKE" + ulke_id, "HATA");
            String durum = GameUtils.ayir(ulkeVerisi, 17);
            String yeniDurum = "DURUM1";
            // Ülkenin durumu rastgele bir sonraki aşamaya geçer
            switch (durum) {
                case "DURUM1":
                    // If the roll fails, the initial value DURUM1 is kept.
                    if (GameUtils.rastgele(1, 100) <= 55) {
                        yeniDurum = "DURUM2";
                    }
                    break;
                case "DURUM2":
                    if (GameUtils.rastgele(1, 100) > 63) {
                        yeniDurum = "DURUM3";
                    } else {
                        yeniDurum = "DURUM2";
                    }
                    break;
                case "DURUM3":
                    yeniDurum = "DURUM3";
                    break;
                default:
                    yeniDurum = "DURUM2";
                    break;
            }
            // A stored total that is not numeric throws here, before any save. In that case the
            // money, the wait and the state all stay unchanged together.
            long yeniToplam = Long.parseLong(toplamPara) + miktar;
            String yeniUyduVerisi = GameUtils.degistir(uyduVerisi, "#", 3, String.valueOf(gun));
            String yeniUlkeVerisi = GameUtils.degistir(ulkeVerisi, "#", 17, yeniDurum);
            // The three keys are saved one after another. A failure partway through would leave
            // the money updated but the wait or the state not updated.
            ayarKaydet("oyuncu_toplam_para", String.valueOf(yeniToplam));
            ayarKaydet("oyuncu_uydu", yeniUyduVerisi);
            ayarKaydet("oyunULKE" + ulke_id, yeniUlkeVerisi);
        } catch (Exception e) {
            GameUtils.logYaz(e.getMessage());
        }
    }

    /**
     * This is a static bridge like the others, forwarding to islemUygula with the same arguments.
     */
    public static void islemUygulaErisim(Activity_ulkeler activity_ulkeler, String metin, int deger) {
        activity_ulkeler.islemUygula(metin, deger);
    }
}
