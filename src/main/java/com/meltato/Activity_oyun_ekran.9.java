package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;
import common.util.GameUtils;
import common.util.InfoDialog;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.muddzdev.styleabletoast.StyleableToast;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    
    private int attackKind = 1;
    public List<Integer> integerItems;
    public List<String> stringItems;
    private RewardedAd bannerAd;
    private InterstitialAd imageLoader;
    public Button actionButton;

    
    private void applyMigrantEvent() {
        // Bu metod ile "gocmenler" durumunda para için olay varsa yapılacaklar
        try {
            SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String gun = oku.getString("dunya_tarih", "1");
            String para_sembol = oku.getString("oyuncu_sembol", "TL");
            String GocmenParaOlayDurum = oku.getString("gocmen_durum", "0#0#0#0#0");
            String GocmenDurum = GameUtils.getHashField(GocmenParaOlayDurum, 0);
            String GocmenPara = GameUtils.getHashField(GocmenParaOlayDurum, 1);
            String GocmenSayac = GameUtils.getHashField(GocmenParaOlayDurum, 2);
            // gunde gocmen olayı için
            if (GocmenDurum.equals("1")) {
                // The counter goes up only on rolls above 167 out of 200, which is about a 16.5%
                // chance, and only while the migrant flag is "1".
                if (GameUtils.randomInt(1, 200) > 167) {
                    // Field 2 of the #-separated state is replaced with the counter plus one.
                    // Fields 0 and 1 are left unchanged.
                    GocmenParaOlayDurum = GameUtils.replaceField(GocmenParaOlayDurum, "#", 2, String.valueOf(Long.parseLong(GocmenSayac) + 1));
                    // yeni sayaç kaydı
                    SharedPreferences.Editor kaydet = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                    kaydet.putString("gocmen_durum", GocmenParaOlayDurum);
                    kaydet.apply();
                }
            }
            // The payout runs only on days where dayOfMonths(gun, 1) returns 0. It is separate from the
            // counter update above and reads the money field as it was before that update.
            if ((GameUtils.dayOfMonths(gun, 1) == 0)) {
                if (Long.parseLong(GocmenPara) > 0) {
                    try {
                        String GocmenParaMsg[] = {getResources().getString(R.string.gocmen_para_msg1), getResources().getString(R.string.gocmen_para_msg2),
                                getResources().getString(R.string.gocmen_para_msg3)};
                        // This draws one of the three messages. The roll must be between 1 and the
                        // array length for the index to be valid.
                        int IndexGocmen = GameUtils.randomInt(1, GocmenParaMsg.length) - 1;
                        // Each migrant unit is worth 9332. For example, 5 gives 46,660, which is
                        // added to the player's money.
                        long ParaArtisi = Long.parseLong(GocmenPara) * 9332;
                        adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(ParaArtisi));
                        addNewsEntry(R.drawable.savas_ekran_para, GocmenParaMsg[IndexGocmen] + "\n\n" + getResources().getString(R.string.guven_para) +
                                GameUtils.formatNumber(String.valueOf(ParaArtisi)) + " " + para_sembol);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }


    
    private void showPuppetOfferDialog() {
        // Bu metod ile rastgele seçilen bir kukla devlet için puan artırma teklifi gösterilir
        int gecen_ulke;
        try {
            // yalnızca %18 olasılıkla devam et
            if (GameUtils.randomInt(1, 100) <= 82) return;
            // kukla durumu açık ve puanı 100'den az olan yapay zeka ülkelerini topla
            List<Integer> liste = new ArrayList<>();
            SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
            for (int i = 1; i <= 100; i++) {
                String OkuOyunUlke = oku.getString("oyunULKE" + i, "");
                String OkuSiyasiTur = GameUtils.getHashField(OkuOyunUlke, 10);
                String OkuUlkeGuven = GameUtils.getHashField(OkuOyunUlke, 13);
                String OkuKuklaPuppet = GameUtils.getHashField(OkuOyunUlke, 24);
                String OkuKuklaPuppetDurum = GameUtils.getDashField(OkuKuklaPuppet, 0);
                String OkuKuklaPuppetDeger = GameUtils.getDashField(OkuKuklaPuppet, 3);
                // A country qualifies only if it is AI-controlled, its trust field is not exactly
                // "100", its puppet flag is "1" and its score is below 100. A score that is not
                // numeric throws, and that ends the whole search in the catch below.
                if (OkuSiyasiTur.equals("YAPAYZEKA") && !OkuUlkeGuven.equals("100") && OkuKuklaPuppetDurum.equals("1") && Integer.parseInt(OkuKuklaPuppetDeger) < 100)
                    liste.add(i);
            }
            // With no candidate the method returns before any dialog is built.
            if (liste.size() <= 0) return;
            // yeni seçim
            gecen_ulke = liste.get(GameUtils.randomInt(1, liste.size()) - 1);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
            return;
        }
        // bulunan ulke ile aşağıya
        try {
            Dialog Kukla2 = new Dialog(this, R.style.Tema_Tam_Ekran);
            Kukla2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Kukla2.setContentView(R.layout.custom_kukla_devlet2);
            Kukla2.setCancelable(false);
            ImageView resim_bayrak = (ImageView) Kukla2.findViewById(R.id.xml_puppet_ebbz_pp_devlet);
            ImageView resim_istek = (ImageView) Kukla2.findViewById(R.id.xml_puppet_ebbz_pp_talep);
            TextView ebbz_ust = (TextView) Kukla2.findViewById(R.id.xml_puppet_ebbz_ust);
            TextView ebbz_detay = (TextView) Kukla2.findViewById(R.id.xml_puppet_ebbz_detay);
            Button ebbz_kabul = (Button) Kukla2.findViewById(R.id.xml_puppet_ebbz_kabul);
            Button ebbz_red = (Button) Kukla2.findViewById(R.id.xml_puppet_ebbz_red);
            Button ebbz_son = (Button) Kukla2.findViewById(R.id.xml_puppet_ebbz_son);
            
            SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String para_sembol = oku.getString("oyuncu_sembol", "@");
            String OkuOyunUlke = oku.getString("oyunULKE" + gecen_ulke, "");
            String OkuUlkeAdi = GameUtils.getHashField(OkuOyunUlke, 0);
            String OkuUlkeBilgi = GameUtils.getHashField(OkuOyunUlke, 6);
            String OkuUlkeKukla = GameUtils.getHashField(OkuOyunUlke, 24);
            String OkuUlkeKuklaKimlik = GameUtils.getDashField(OkuUlkeKukla, 2);
            String OkuUlkeKuklaDeger = GameUtils.getDashField(OkuUlkeKukla, 3);
            // kabul edilirse eklenecek puan
            int tahmini_alan = GameUtils.randomInt(2, 7);
            // istenen para miktarı
            int iste_para_derece = GameUtils.randomInt(1900000, 11400000);
            // If an image is missing, the failure is caught here so that the text and the buttons
            // are still set up.
            try {
                // resimleri yükle
                int resimId = getResources().getIdentifier("border_hd_" + OkuUlkeBilgi, "drawable", getPackageName());
                ((RequestBuilder) Glide.with(this).load(resimId).transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)).into(resim_bayrak);
                int istekResimId = getResources().getIdentifier("puppet_res" + OkuUlkeKuklaKimlik, "drawable", getPackageName());
                ((RequestBuilder) Glide.with(this).load(istekResimId).transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)).into(resim_istek);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            // veri tabanına göre isteği yaz
            try {
                // isteği belirle
                String kukla_soru[] = {getResources().getString(R.string.kukla_soru0), getResources().getString(R.string.kukla_soru1)};
                // ülke adının altına yazılacak
                String kukla_alt[] = {"✯✯ " + getResources().getString(R.string.kukla_hd_na1) + " ✯✯", "✯ " + getResources().getString(R.string.kukla_hd_na2) + " ✯"};
                String oyun_kukla_devlet = OkuUlkeAdi + " (%" + OkuUlkeKuklaDeger + ")";
                // renklendir
                SpannableString spanKukla_devlet = GameUtils.styledText(oyun_kukla_devlet, "#FFBEBFC0", 1.2f);
                // The puppet kind read from field 2 is used directly as an index into two-element
                // arrays, so any value other than 0 or 1 throws. This catch then leaves the texts
                // blank, but the dialog still opens.
                SpannableString spanKukla_Soru = GameUtils.styledText(kukla_soru[Integer.parseInt(OkuUlkeKuklaKimlik)], "#a6001a", 1f);// bordo
                SpannableString spanKukla_Alt = GameUtils.styledText(kukla_alt[Integer.parseInt(OkuUlkeKuklaKimlik)], "#ee9600", 1f);// portakal
                SpannableString spanKukla_Tahmini_Alan = GameUtils.styledText(getResources().getString(R.string.kukla_yuzde) + "+ " + tahmini_alan, "#317f43", 1f); // yesil
                SpannableString spanKukla_Istek_Para = GameUtils.styledText(getResources().getString(R.string.kukla_istenen) + GameUtils.formatNumber(String.valueOf(iste_para_derece)) + " " + para_sembol, "#00477e", 1f);// lacivert
                ebbz_ust.setText(TextUtils.concat(spanKukla_devlet, "\n", spanKukla_Alt));
                ebbz_detay.setText(TextUtils.concat(spanKukla_Soru, "\n", spanKukla_Tahmini_Alan, "\n\n", spanKukla_Istek_Para));
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            // kabul et
            
            
            ebbz_kabul.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Taps closer together than 900 ms are dropped so that a double tap cannot
                        // charge the player twice for one offer.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 900) return;
                        setLastClickTime(SystemClock.elapsedRealtime());
                        SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
                        String para_toplam = oku.getString("oyuncu_toplam_para", "0");
                        String OkuOyunUlke = oku.getString("oyunULKE" + gecen_ulke, "");
                        String OkuUlkeKukla = GameUtils.getHashField(OkuOyunUlke, 24);
                        // The price is read fresh from preferences at click time rather than
                        // captured when the dialog opened, so a balance changed since then is
                        // honoured. A balance that would land exactly on zero is refused, because
                        // the check below needs a strictly positive remainder.
                        long para_bakiye = Long.parseLong(para_toplam) - iste_para_derece;
                        // bakiye yeterliyse
                        if (para_bakiye > 0) {
                            // puan + alan
                            int guncel_kukla_devlet_puan = Integer.parseInt(GameUtils.getDashField(OkuUlkeKukla, 3)) + tahmini_alan;
                            // pp 3 te mevcut puan
                            String OkuUlkeKuklaYeniPuan = GameUtils.replaceField(OkuUlkeKukla, "-", 3, String.valueOf(guncel_kukla_devlet_puan));
                            // ve satiri set et
                            String OyunUlkeKaydet = GameUtils.replaceField(OkuOyunUlke, "#", 24, OkuUlkeKuklaYeniPuan);
                            SharedPreferences.Editor kaydet = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                            kaydet.putString("oyuncu_toplam_para", String.valueOf(para_bakiye));
                            kaydet.putString("oyunULKE" + gecen_ulke, OyunUlkeKaydet);// veri yeni satır olarak kaydet oyunULKE
                            kaydet.apply();
                            try {
                                int resimId = getResources().getIdentifier("border_hd_" + GameUtils.getHashField(OkuOyunUlke, 6), "drawable", getPackageName());
                                showWarningDialog(Activity_oyun_ekran.this, resimId, GameUtils.getHashField(OkuOyunUlke, 0) + " (%" + guncel_kukla_devlet_puan + ")\n" + getResources().getString(R.string.kukla_gazete));
                            } catch (Exception ex) {
                                GameUtils.logError(ex.getMessage());
                            }
                            Kukla2.dismiss();
                        }
                        // bakiye yetersizse
                        else {
                            StyleableToast.makeText(Activity_oyun_ekran.this,
                                    getResources().getString(R.string.yetersiz_bakiye),
                                    Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                        }
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            // reddet
            
            ebbz_red.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The reject button uses the same 900 ms debounce and only closes the
                        // dialog, so no stored data changes.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 900) return;
                        setLastClickTime(SystemClock.elapsedRealtime());
                        Kukla2.dismiss();
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            // kukla bağımsız yap
            
            ebbz_son.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 900) return;
                        setLastClickTime(SystemClock.elapsedRealtime());
                        SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
                        String oyun_ulke = oku.getString("oyunULKE" + gecen_ulke, "");
                        // Releasing the puppet resets the whole five-part puppet field to zeros.
                        // The save goes through relayStrings rather than through a local editor.
                        String OkuUlkeKukla = "0-0-0-0-0";
                        // yeni puppet durum
                        String OyunUlkeKaydet = GameUtils.replaceField(oyun_ulke, "#", 24, OkuUlkeKukla);
                        // kaydet
                        relayStrings(Activity_oyun_ekran.this,
                                "oyunULKE" + gecen_ulke,
                                OyunUlkeKaydet);
                        Kukla2.dismiss();
                        StyleableToast.makeText(Activity_oyun_ekran.this, getResources().getString(R.string.kukla_tamamen),
                                Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }

            });
            
            Kukla2.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    
    private void addToStoredValue(String PrefKey, int artisSayisi) {
        // Gönderilen key değerinde ilk beş alandan biri 0 ise altıncı alanı artır ve kaydet
        try {
            SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // The fallback has six fields so that field 5 exists even before the key has ever been
            // saved.
            String Kontrol = oku.getString(PrefKey, "0#0#0#0#0#0");
            String Dalga0 = GameUtils.getHashField(Kontrol, 0);
            String Dalga1 = GameUtils.getHashField(Kontrol, 1);
            String Dalga2 = GameUtils.getHashField(Kontrol, 2);
            String Dalga3 = GameUtils.getHashField(Kontrol, 3);
            String Dalga4 = GameUtils.getHashField(Kontrol, 4);
            String AlanOran = GameUtils.getHashField(Kontrol, 5);
            // Crumbs are added only while at least one of the first five waves is still "0". Once
            // all five are non-zero, the call does nothing.
            if (Dalga0.equals("0") || Dalga1.equals("0") || Dalga2.equals("0") || Dalga3.equals("0") || Dalga4.equals("0")) {
                // kırıntı ekle
                String EklenecekAlanOran = String.valueOf(Long.parseLong(AlanOran) + artisSayisi);
                Kontrol = GameUtils.replaceField(Kontrol, "#", 5, EklenecekAlanOran);
                SharedPreferences.Editor DalgaKaydet = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
                DalgaKaydet.putString(PrefKey, Kontrol);
                DalgaKaydet.apply();
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    
    private void applyAdamEvent() {
        // Bu metod ile gün başına gelen adamlar listesini takip et
        try {
            SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String gun = oku.getString("dunya_tarih", "1");
            String para_sembol = oku.getString("oyuncu_sembol", "TL");
            // Rolls above 182 out of 200, about 9%, add 1 to 3 men to the stored count.
            if (GameUtils.randomInt(1, 200) > 182) {
                // adam listesi degisecek.
                String AdamlarListesi = oku.getString("oyuncu_adamlar_adet", "0");
                int EklenecekAdam = GameUtils.randomInt(1, 3);
                AdamlarListesi = String.valueOf(Long.parseLong(AdamlarListesi) + EklenecekAdam);
                // yeni sayaç kaydı
                savePreference("oyuncu_adamlar_adet", AdamlarListesi);
                // oyun haber
                String adamTitle = getResources().getString(R.string.adam_gazete);
                // The "11111" placeholder in the news text is replaced with the number of men
                // added.
                adamTitle = adamTitle.replace("11111", String.valueOf(EklenecekAdam));
                addNewsEntry(R.drawable.adam_aba, adamTitle);
            }
            // The payout runs only on days where periodDay(gun) returns 0.
            if ((GameUtils.periodDay(gun) == 0)) {
                long RastgeleAdamBasi = 0;
                int RastgeleAdamLoop = 0;
                for (int i = 1; i <= 100; i++) {
                    String okunan = oku.getString("oyunULKE" + i, "");
                    String OkuUlkeGayriSafi = GameUtils.getHashField(okunan, 3);
                    String OkuSiyasiTur = GameUtils.getHashField(okunan, 10);
                    String OkuUlkeGuven = GameUtils.getHashField(okunan, 13);
                    String OkuUlkeIsgal = GameUtils.getHashField(okunan, 17);
                    String OkuUlkeAskerSayisi = GameUtils.getHashField(okunan, 22);
                    // Only AI countries with trust other than "100", an occupation state of
                    // "DURUM1" and at least one soldier count toward the payout.
                    if (OkuSiyasiTur.equals("YAPAYZEKA") && !OkuUlkeGuven.equals("100") && OkuUlkeIsgal.equals("DURUM1") && Integer.parseInt(OkuUlkeAskerSayisi) > 0) {
                        // Each qualifying country pays 17% of field 3 per soldier. For example, a
                        // value of 1000 with 4 soldiers gives 170 × 4 = 680. Integer division
                        // truncates, so values below 6 pay nothing.
                        long OkuUlkeAdamiBasi = Long.parseLong(OkuUlkeGayriSafi) * 17 / 100;
                        RastgeleAdamBasi += Integer.parseInt(OkuUlkeAskerSayisi) * OkuUlkeAdamiBasi;
                        RastgeleAdamLoop++;
                    }
                }
                // The dialog and the news entry appear only when the total is positive. A country
                // whose share is 0 is still counted in the loop total, which is the number shown
                // in the message.
                if (RastgeleAdamBasi > 0 && RastgeleAdamLoop > 0) {
                    // adamin basina para verecegiz geldigi yerlere gore
                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(RastgeleAdamBasi));
                    // gelecek mesaj ve tipi
                    String para_bilgi = GameUtils.formatNumber(String.valueOf(RastgeleAdamBasi)) + " " + para_sembol;
                    // The "11111" placeholder takes the country count and "22222" takes the
                    // formatted amount.
                    String atih_mesaj = getResources().getString(R.string.adam_won_msg1).replace("11111", String.valueOf(RastgeleAdamLoop)).replace("22222", para_bilgi);

                    String telgraf_mesaj0 = getResources().getString(R.string.adam_won_msg2).replace("11111", para_bilgi);
                    addNewsEntry(R.drawable.adam_aba, telgraf_mesaj0);
                    // kelimeleri özelleştir
                    SpannableString spanAtihMesaj = GameUtils.styledText(atih_mesaj, "#004d33", 0.8f);
                    // mesajı göster
                    new InfoDialog(this, getResources()).show(false, getResources().getString(R.string.adamlar_ust).toUpperCase(), new SpannableString[]{spanAtihMesaj}, R.drawable.adam_aba);
                }
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    
    private void updatePrisonState() {
        // Hapis için yapılacaklar burada <hapis_durum>
        try {
            // The default has fifteen fields, with field 2 (soldiers) starting at 100, so the
            // index reads below 14 always have a value on first use.
            String prison_default = "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0";
            SharedPreferences oku = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String prison_database = oku.getString("hapis_durum", prison_default);
            // okunanlar
            String hapis_oyun_prison = GameUtils.getHashField(prison_database, 0);
            String hapis_oyun_released = GameUtils.getHashField(prison_database, 1);
            String hapis_oyun_soldier = GameUtils.getHashField(prison_database, 2);
            String hapis_isyan_var = GameUtils.getHashField(prison_database, 12);
            String hapis_isyan_para = GameUtils.getHashField(prison_database, 13);
            String hapis_isyan_rila = GameUtils.getHashField(prison_database, 14);
            // While a rebellion is active, the rebellion cost is deducted on every call and
            // nothing else in the prison state is updated here.
            if (hapis_isyan_var.equals("1")) {
                // isyan varsa isyan parası oyuncudan düşülür
                adjustStoredValue("SIL", "oyuncu_toplam_para", hapis_isyan_para);
                showRebellionDialog();
            } else {
                // sayaç alanını güncelle
                String repair_prison = GameUtils.replaceField(prison_database, "#", 14, GameUtils.countDown(hapis_isyan_rila));
                // %9 olasılıkla hapistekilerin bir kısmı serbest kalır
                if (GameUtils.randomInt(1, 100) > 91 && Long.parseLong(hapis_oyun_prison) > 0) {
                    int pp_arti = GameUtils.randomInt(11, 24);
                    // orantılı pp
                    long guncel = GameUtils.percentOf(pp_arti, Long.parseLong(hapis_oyun_prison));
                    // At least one prisoner is released even when the proportional share rounds to
                    // 0.
                    guncel = Math.max(1, guncel);
                    // pp eksi
                    long eksiltme = Long.parseLong(hapis_oyun_prison) - guncel;
                    // pp artı
                    long yukleme = Long.parseLong(hapis_oyun_released) + guncel;
                    // verileri kaydet
                    repair_prison = GameUtils.replaceField(repair_prison, "#", 0, String.valueOf(eksiltme));
                    repair_prison = GameUtils.replaceField(repair_prison, "#", 1, String.valueOf(yukleme));
                }
                // %32 olasılıkla hapishane asker sayısını düşüyoruz.
                if (GameUtils.randomInt(1, 100) > 68 && Integer.parseInt(hapis_oyun_released) > GameUtils.randomInt(30, 60)) {
                    // 1 ile 4 arasında azalacak
                    int azalti = GameUtils.randomInt(1, 4);
                    int eksiltme = Integer.parseInt(hapis_oyun_soldier) - azalti;
                    // The soldier count never goes below zero.
                    eksiltme = Math.max(0, eksiltme);
                    // veriyi kaydet
                    repair_prison = GameUtils.replaceField(repair_prison, "#", 2, String.valueOf(eksiltme));
                    // asker sayısı eşiğin altına düşerse isyan başlar
                    if (eksiltme <= GameUtils.randomInt(32, 44)) {
                        int para_miktari = GameUtils.randomInt(200000, 350000);
                        repair_prison = GameUtils.replaceField(repair_prison, "#", 12, "1");
                        repair_prison = GameUtils.replaceField(repair_prison, "#", 13, String.valueOf(para_miktari));
                        // bu anki hapis sayısını gazetede yazalım
                        addNewsEntry(R.drawable.hapis_canvas1, getResources().getString(R.string.hapis613386_isyan_sep6).replace("11111", hapis_oyun_released));
                    }
                }
                // yeni sayaç kaydı
                savePreference("hapis_durum", repair_prison);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    
    private void showIntroDialog(String suankiOyun_Ulke, String suankiOyun_OyunAdi) {
        // oyun giriş ekranı ana mesajı
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bas_ekran);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text1 = dialog.findViewById(R.id.cus_oyun1644_text1);// ilk yazi
            Button rehber = dialog.findViewById(R.id.cus_oyun1644_btn_rehber);// rehbere git
            ImageButton kapat = dialog.findViewById(R.id.cus_oyun1644_btn_kapat);// kapat
            

            // tanımla ve özelleştir
            SpannableString spanMesajUst = GameUtils.styledText(getResources().getString(R.string.yeni_oyun_mesaj).toUpperCase(), "#00477e", 1.1f);
            SpannableString spanMesajOrta = GameUtils.styledText(suankiOyun_Ulke, "#000000", 0.9f);
            SpannableString spanMesajAlt = GameUtils.styledText(suankiOyun_OyunAdi, "#317f43", 0.9f);
            SpannableString spanMesajNot = GameUtils.styledText("• " + getResources().getString(R.string.oyun_rehber_msg), "#633517", 0.9f);
            // düzgün hizalanması için
            spanMesajNot.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanMesajNot.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // yerleştir
            text1.setText(TextUtils.concat(spanMesajUst, "\n\n", spanMesajOrta, spanMesajAlt, "\n", spanMesajNot));


            // rehber
            
            
            rehber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // This button uses a shorter 300 ms debounce, and the dialog is closed
                        // before the guide screen opens.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 300) return;
                        setLastClickTime(SystemClock.elapsedRealtime());
                        dialog.dismiss();// pencereyi kapat
                        // rehbere git
                        GameUtils.openActivity(Activity_oyun_ekran.this,
                                Activity_oyun_ekran.this.getPackageName(), "Activity_rehber");
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });


            // dialog kapat
            
            
            kapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();// pencereyi kapat
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });


            // ekranı göster
            dialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

}
