package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import java.util.Objects;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    public Button lbBtnZafer;
    public Button lbBtnYenik;
    public int ulkeID;
    public ImageButton imgAkpara;

    //EVENT TETİKLEYİCİ
    private void otomatikEvent(int tip){
        SharedPreferences gelenVeri;
        String sharedValue;
        String paraValue;
        String birimValue;
        try {
            gelenVeri = getSharedPreferences("dat60175322", 0);
            sharedValue = gelenVeri.getString("oyunULKE" + ulkeID, "");
            paraValue = GameUtils.getHashPart(sharedValue, 5);
            birimValue = GameUtils.getHashPart(sharedValue, 27);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
            return;
        }
        long donenSayi;
        int donenSayi2;
        try {
            switch (tip) {
                case 1:
                    // A roll above 32 succeeds, about 68% of the time. On failure only the message
                    // is shown, but the cooldown below is still reset.
                    if (GameUtils.randomInt(1, 100) > 32) {
                        if (GameUtils.randomInt(1, 100) > 90) {
                            // Rare branch (roll above 90, about 10% of successes): a base of 1..6
                            // plus 5..11 percent of the country's field 5. Example: field 5 = 400
                            // and a 7 percent roll gives 28, plus the base.
                            donenSayi = GameUtils.randomInt(1, 6) + ((Integer.parseInt(paraValue) * GameUtils.randomInt(5, 11)) / 100);
                        } else {
                            // Common branch: a base of 1..3 plus 3..8 percent of field 5. Integer
                            // division truncates, so with field 5 below about 34 the percentage
                            // part is always 0.
                            donenSayi = GameUtils.randomInt(1, 3) + ((Integer.parseInt(paraValue) * GameUtils.randomInt(3, 8)) / 100);
                        }
                        //İlgili eşyanın indexini al
                        donenSayi2 = GameUtils.randomInt(5, 11);
                        //Eski dizini al
                        String eskiDizi = gelenVeri.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                        //İndex değerini donenSayi ile güncelle
                        String birimDegisim = GameUtils.replacePart(eskiDizi, "-", donenSayi2, String.valueOf(Long.parseLong(GameUtils.getDashPart(eskiDizi, donenSayi2)) + donenSayi));
                        // Picks dash slot 5..11 of the fifteen-slot inventory string. The matching
                        // name resource is "savas_envanter" plus (slot - 4), giving names 1..7.
                        veriKaydet("oyuncu_tum_birimler", birimDegisim);

                        //Sonucu Göster
                        String birimAdi = getResources().getString(getResources().getIdentifier("savas_envanter"+(donenSayi2-4), "string", getPackageName()));
                        // The shown count is the amount added, not the new total.
                        String sonuc = getResources().getString(R.string.ulke7915621_pop1)+"\n"+birimAdi+" ("+donenSayi+"x)";
                        GameUtils.showColoredMessage(Activity_ulkeler.this, "#004d33", sonuc);
                    } else {
                        //Başarısız sonuç mesajı
                        GameUtils.showColoredMessage(Activity_ulkeler.this, "#a02128", getResources().getString(R.string.ulke7915621_yok1));
                    }

                    //===== GÜNCELLEMELERİ YAP
                    //Ülke verisinin 27. alanındaki 0. değeri yenile
                    String sonrasi = String.valueOf(GameUtils.randomInt(10, 20));
                    // Field 27 of the country record is a dash list of cooldowns, one slot per
                    // event type (slot 0 here). The slot is reset to 10..20 whether or not the
                    // event succeeded.
                    String sharedValueSon = GameUtils.replacePart(sharedValue, "#", 27, GameUtils.replacePart(birimValue, "-", 0, sonrasi));
                    // This writes back the sharedValue read at entry. Any change made to this
                    // country's record between that read and this write is overwritten.
                    veriKaydet("oyunULKE" + ulkeID, sharedValueSon);

                    //Oyun Verisini Güncelle
                    oyunVerileriniOku();

                    break;

                case 2:
                    if (GameUtils.randomInt(1, 100) > 32) {
                        // The factory reward uses a base of 1..5 plus 2..9 percent of field 5.
                        donenSayi = GameUtils.randomInt(1, 5) + ((Integer.parseInt(paraValue) * GameUtils.randomInt(2, 9)) / 100);
                        //İlgili eşyanın indexini al
                        donenSayi2 = GameUtils.randomInt(0, 19);
                        //Eski dizini al
                        String eskiDizi = gelenVeri.getString("fabrika_detaylar","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        //İndex değerini donenSayi ile güncelle
                        String birimDegisim = GameUtils.replacePart(eskiDizi, "#", donenSayi2, String.valueOf(Long.parseLong(GameUtils.getHashPart(eskiDizi, donenSayi2)) + donenSayi));
                        // Picks "#" slot 0..19 of the twenty-slot factory string. Its name
                        // resource is "fabrika_detay" plus (slot + 1).
                        veriKaydet("fabrika_detaylar", birimDegisim);

                        //Sonucu Göster
                        String birimAdi = getResources().getString(getResources().getIdentifier("fabrika_detay"+(donenSayi2+1), "string", getPackageName()));
                        String sonuc = getResources().getString(R.string.ulke7915621_pop2)+"\n"+birimAdi+" ("+donenSayi+"x)";
                        GameUtils.showColoredMessage(Activity_ulkeler.this, "#004d33", sonuc);
                    } else {
                        //Başarısız sonuç mesajı
                        GameUtils.showColoredMessage(Activity_ulkeler.this, "#a02128", getResources().getString(R.string.ulke7915621_yok2));
                    }

                    //===== GÜNCELLEMELERİ YAP
                    //Ülke verisinin 27. alanındaki 1. değeri yenile
                    String sonrasi4 = String.valueOf(GameUtils.randomInt(10, 20));
                    // Resets cooldown slot 1 for event type 2.
                    String sharedValueSon4 = GameUtils.replacePart(sharedValue, "#", 27, GameUtils.replacePart(birimValue, "-", 1, sonrasi4));
                    veriKaydet("oyunULKE" + ulkeID, sharedValueSon4);

                    //Oyun Verisini Güncelle
                    oyunVerileriniOku();

                    break;

                case 3:
                    if (GameUtils.randomInt(1, 100) > 32) {
                        donenSayi = GameUtils.randomInt(1, 3) + ((Integer.parseInt(paraValue) * GameUtils.randomInt(2, 9)) / 100);

                        //İlgili eşyanın indexini al
                        donenSayi2 = GameUtils.randomInt(1, 9);

                        // Builds "maden_ad0" plus a digit 1..9; the leading "0" in the name keeps
                        // only single-digit ids valid.
                        int tamSayi = getResources().getIdentifier("maden_ad0" + donenSayi2, "string", getPackageName());
                        String sonuc = "";
                        String yeniDeger = "";
                        if (GameUtils.randomInt(1, 100) > 70) {
                            //Kaynak Stoku
                            yeniDeger = String.valueOf(Long.parseLong(gelenVeri.getString("maden_kaynak" + donenSayi2, "0")) + donenSayi);
                            veriKaydet("maden_kaynak" + donenSayi2, yeniDeger);

                            //Sonucu Göster
                            sonuc = getResources().getString(R.string.ulke7915621_pop3) + "\n" + getResources().getString(tamSayi) + " (" + donenSayi + "x)";

                        } else {
                            //Miktar Stoku
                            yeniDeger = String.valueOf(Long.parseLong(gelenVeri.getString("maden_miktar" + donenSayi2, "0")) + donenSayi);
                            veriKaydet("maden_miktar" + donenSayi2, yeniDeger);

                            //Sonucu Göster
                            sonuc = getResources().getString(R.string.ulke7915621_pop4) + "\n" + getResources().getString(tamSayi) + " (" + donenSayi + "x)";
                        }
                        GameUtils.showColoredMessage(Activity_ulkeler.this, "#004d33", sonuc);
                    } else {
                        //Başarısız sonuç mesajı
                        GameUtils.showColoredMessage(Activity_ulkeler.this, "#a02128", getResources().getString(R.string.ulke7915621_yok3));
                    }

                    //===== GÜNCELLEMELERİ YAP
                    //Ülke verisinin 27. alanındaki 2. değeri yenile
                    String sonrasi6 = String.valueOf(GameUtils.randomInt(10, 20));
                    // Resets cooldown slot 2 for event type 3.
                    String sharedValueSon6 = GameUtils.replacePart(sharedValue, "#", 27, GameUtils.replacePart(birimValue, "-", 2, sonrasi6));
                    veriKaydet("oyunULKE" + ulkeID, sharedValueSon6);

                    //Oyun Verisini Güncelle
                    oyunVerileriniOku();

                    break;

            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    //BOŞ DAVRANIŞ
    private void bosDavranis(ImageButton mainObjectNesnesi,boolean durum1, float durum2, int resimDetaya){
        try {
            //Buton Durumları
            mainObjectNesnesi.setEnabled(durum1);
            mainObjectNesnesi.setAlpha(durum2);
            //İkon Değer Atama Bölümü
            Glide.with(this).load(resimDetaya).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(mainObjectNesnesi);
        }catch (Exception e){
            GameUtils.log("Modifiye Hatası > "+e.getMessage());
        }
    }

    //Ülke adını döndürür
    private String altDilClearDavranis(int sureUzat){
        try {
            // Returns field 0, the country name, of another country's record. With no record the
            // default "HATA" is returned unchanged; on a parse failure the result is "@".
            return GameUtils.getHashPart(getSharedPreferences("dat60175322", 0).getString("oyunULKE"+sureUzat ,"HATA"), 0);
        } catch (Exception e) {
            return "@";
        }
    }

    /**
     * Builds the uprising dialog. Stage 1 starts a mission for this country, charging 75,000,000
     * and committing part of the trained count in gizli_arg2[1]. Stage 2 finishes a mission once
     * its progress reaches 100.
     */
    private void yasaliIsyanDavranis(){
        try {
            final Dialog purch = new Dialog(this, R.style.Tema_Tam_Ekran);
            purch.requestWindowFeature(Window.FEATURE_NO_TITLE);
            purch.setContentView(R.layout.custom_ulkeler_isyan);
            purch.setCancelable(true);
            Objects.requireNonNull(purch.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            TextView t1 = purch.findViewById(R.id.xml_isyan_ulkeler_t1);
            TextView t2 = purch.findViewById(R.id.xml_isyan_ulkeler_t2);
            TextView t3 = purch.findViewById(R.id.xml_isyan_ulkeler_t3);
            SeekBar akpara_pencere_checkbox_seekbar = purch.findViewById(R.id.xml_isyan_ulkeler_seek);
            CheckBox akpara_pencere_checkbox_1 = purch.findViewById(R.id.xml_isyan_ulkeler_s1);
            CheckBox akpara_pencere_checkbox_2 = purch.findViewById(R.id.xml_isyan_ulkeler_s2);
            CheckBox akpara_pencere_checkbox_3 = purch.findViewById(R.id.xml_isyan_ulkeler_s3);
            Button akpara_pencere_b1 = purch.findViewById(R.id.xml_isyan_ulkeler_b1);
            Button akpara_pencere_b2 = purch.findViewById(R.id.xml_isyan_ulkeler_b2);

            SharedPreferences gelenVeri = getSharedPreferences("dat60175322", 0);
            final String sembol = gelenVeri.getString("oyuncu_sembol","$");
            final String paraVeri = gelenVeri.getString("oyuncu_toplam_para","0");
            final String askerSurg = gelenVeri.getString("gizli_arg1","0#0#0#0#0");
            final String askerSurg2 = gelenVeri.getString("gizli_arg2","0#0");

            //gizli_gorev_isyan: [0] hedef ülke no, [1] ilerleme yüzdesi, [3] görevdeki eleman sayısı
            final String arkaplanVeri = gelenVeri.getString("gizli_gorev_isyan","0#0#0#0");
            final String arkaplanVeri2 = gelenVeri.getString("oyunULKE"+ulkeID,"");
            String arkaplanVeri3 = GameUtils.getHashPart(arkaplanVeri2,0);
            String aktifUlkeID = GameUtils.getHashPart(arkaplanVeri,0);
            String yuzdelikFetih = GameUtils.getHashPart(arkaplanVeri,1);
            String surFetih = GameUtils.getHashPart(arkaplanVeri,3);

            String birimAdeti = GameUtils.getHashPart(askerSurg,0);
            String surgunUlkeID = GameUtils.getHashPart(askerSurg,1);
            String eskiEgitim1 = GameUtils.getHashPart(askerSurg2,0);
            String eskiEgitim2 = GameUtils.getHashPart(askerSurg2,1);

            // A non-numeric stored value throws here and is caught by the outer handler, so no
            // dialog is shown at all.
            int iAktifUID = Integer.parseInt(aktifUlkeID);
            int iYuzdelik = Integer.parseInt(yuzdelikFetih);

            try {
                // AŞAMA 1
                //ÜLKE EĞİTİM SEÇME
                String sonTxt0 = getResources().getString(R.string.gizli_egitim1);
                t2.setText(TextUtils.concat(sonTxt0,eskiEgitim2," / 0"));
                // The seek bar's maximum is the trained count in gizli_arg2[1], so the player can
                // never commit more than is available.
                akpara_pencere_checkbox_seekbar.setMax(Integer.parseInt(eskiEgitim2));
                String yeniFetih_gorev_1 = getResources().getString(R.string.gorev_isyan1);
                String yeniFetih_gorev_2 = getResources().getString(R.string.gorev_isyan2);
                String yeniFetih_gorev_3 = getResources().getString(R.string.mevcut_gorev_eleman);
                String yeniFetih_yok = getResources().getString(R.string.yok_metin);

                //VERİ İNDEX 0 KONTROL
                if(birimAdeti.equals("0")){
                    //Tüm bölümleri gizle
                    akpara_pencere_checkbox_seekbar.setVisibility(View.GONE);
                    akpara_pencere_checkbox_1.setVisibility(View.GONE);
                    akpara_pencere_checkbox_2.setVisibility(View.GONE);
                    akpara_pencere_checkbox_3.setVisibility(View.GONE);
                    t2.setVisibility(View.GONE);

                    //Butonu devre dışı bırak
                    akpara_pencere_b1.setEnabled(false);
                    akpara_pencere_b1.setAlpha(0.3f);

                    //Diyalog Değerleri
                    akpara_pencere_b1.setText(TextUtils.concat(getResources().getString(R.string.ulkeler_eylem_isyan)));
                    String yuzdelik = getResources().getString(R.string.gizli_yok);
                    SpannableString yeniText0 = GameUtils.coloredText(yuzdelik.toUpperCase(), "#a02128", 1.1f);
                    t1.setText(TextUtils.concat(yeniText0));
                    t3.setText(TextUtils.concat(yeniFetih_gorev_1,yeniFetih_yok));

                }else{
                    // A positive target id means a mission is already running, possibly in another
                    // country, so stage 1 stays locked and the mission status is shown instead.
                    if(iAktifUID > 0){
                        akpara_pencere_checkbox_seekbar.setVisibility(View.GONE);
                        akpara_pencere_checkbox_1.setVisibility(View.GONE);
                        akpara_pencere_checkbox_2.setVisibility(View.GONE);
                        akpara_pencere_checkbox_3.setVisibility(View.GONE);
                        t2.setVisibility(View.GONE);

                        //Butonu devre dışı bırak
                        akpara_pencere_b1.setEnabled(false);
                        akpara_pencere_b1.setAlpha(0.3f);

                        //Diyalog Değerleri
                        akpara_pencere_b1.setText(TextUtils.concat("-----"));

                        String sonucEgitim = altDilClearDavranis(iAktifUID);
                        t3.setText(TextUtils.concat(yeniFetih_gorev_1, sonucEgitim, "\n", yeniFetih_gorev_2, "%",yuzdelikFetih,"\n",yeniFetih_gorev_3,surFetih));
                    }else{
                        akpara_pencere_checkbox_seekbar.setVisibility(View.VISIBLE);
                        akpara_pencere_checkbox_1.setVisibility(View.VISIBLE);
                        akpara_pencere_checkbox_2.setVisibility(View.VISIBLE);
                        akpara_pencere_checkbox_3.setVisibility(View.VISIBLE);
                        t2.setVisibility(View.VISIBLE);


                        final String[] oyunEngel = new String[]{"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};

                        //Listedeki ülkelerde isyan başlatılamaz
                        if(GameUtils.arrayContains(oyunEngel, arkaplanVeri3)){
                            akpara_pencere_checkbox_seekbar.setEnabled(false);
                            akpara_pencere_checkbox_1.setEnabled(false);
                            akpara_pencere_checkbox_2.setEnabled(false);
                            akpara_pencere_checkbox_3.setEnabled(false);

                            akpara_pencere_checkbox_seekbar.setAlpha(0.3f);
                            akpara_pencere_checkbox_1.setAlpha(0.3f);
                            akpara_pencere_checkbox_2.setAlpha(0.3f);
                            akpara_pencere_checkbox_3.setAlpha(0.3f);

                            akpara_pencere_b1.setEnabled(false);
                            akpara_pencere_b1.setAlpha(0.3f);
                            akpara_pencere_b1.setText(TextUtils.concat(getResources().getString(R.string.gizli_ulke_yok)));
                        }else{
                            akpara_pencere_b1.setEnabled(true);
                            akpara_pencere_b1.setAlpha(1.0f);

                            String fetihUcret = GameUtils.formatMoney("75000000");

                            SpannableString yeniText1 = GameUtils.coloredText(fetihUcret+" "+sembol, "#a02128", 0.9f);
                            akpara_pencere_b1.setText(TextUtils.concat(getResources().getString(R.string.ulkeler_eylem_isyan),"\n",yeniText1));
                        }

                        t3.setText(TextUtils.concat(yeniFetih_gorev_1,yeniFetih_yok));
                    }

                    //Mevcut işlemler
                    String yuzdelik = getResources().getString(R.string.gizli_label1);
                    SpannableString yeniText0 = GameUtils.coloredText(yuzdelik, "#000000", 1.1f);
                    SpannableString yeniText1 = GameUtils.coloredText(surgunUlkeID, "#5E0202", 1.1f);
                    t1.setText(TextUtils.concat(yeniText0,yeniText1));
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

            try {
                //Aşama2 Ayarlar
                if (Integer.parseInt(aktifUlkeID) == ulkeID) {
                    if(iYuzdelik >= 100){
                        akpara_pencere_b2.setEnabled(true);
                        akpara_pencere_b2.setAlpha(1.0f);
                        akpara_pencere_b2.setText(TextUtils.concat(getResources().getString(R.string.fetih_onay)));
                    }else{
                        akpara_pencere_b2.setEnabled(false);
                        akpara_pencere_b2.setAlpha(0.3f);
                        akpara_pencere_b2.setText(TextUtils.concat("%",yuzdelikFetih));
                    }
                } else {
                    akpara_pencere_b2.setEnabled(false);
                    akpara_pencere_b2.setAlpha(0.3f);
                    akpara_pencere_b2.setText(TextUtils.concat("-----"));
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

            final int trioz3 = iAktifUID;
            try {
                final String finalAskerGun = eskiEgitim2;
                akpara_pencere_checkbox_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        try {
                            String sonTxt1 = getResources().getString(R.string.gizli_egitim1);
                            t2.setText(TextUtils.concat(sonTxt1,finalAskerGun," / ",String.valueOf(progress)));
                        } catch (Exception e) {
                            GameUtils.log(e.getMessage());
                        }
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                akpara_pencere_b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The 640 ms guard is shared through the static last-click time, so
                            // quick taps on either button are dropped.
                            if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 640) {
                                return;
                            }
                            Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                            //İLK ilk para alınacak yeterli parası var mı diye kontrol edilecek
                            try{
                                long paraDavranis = (Long.parseLong(paraVeri));
                                long yeniParaDeger5 = (paraDavranis-75000000L);

                                // The check is strictly greater than zero, so a balance of exactly
                                // 75,000,000 is refused.
                                if (yeniParaDeger5>0){
                                    //Pencere kapatılacak Toast Gösterilecek

                                    try {
                                        if(akpara_pencere_checkbox_seekbar.getProgress()>0){
                                            String surSTR5 = String.valueOf(ulkeID);
                                            String surGun5 = String.valueOf(akpara_pencere_checkbox_seekbar.getProgress());
                                            // Leftover trained count. Example: 50 trained and 20
                                            // committed stores 30 in gizli_arg2[1].
                                            long eleTop = Long.parseLong(finalAskerGun)-akpara_pencere_checkbox_seekbar.getProgress();

                                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para",  String.valueOf(yeniParaDeger5));
                                            // The new mission record is target#0#9007#committed.
                                            // Progress starts at 0, and field 3 holds the
                                            // committed count.
                                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "gizli_gorev_isyan", surSTR5+"#0#9007#"+surGun5);
                                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "gizli_arg2", eskiEgitim1+"#"+eleTop);
                                            purch.dismiss();
                                            Activity_ulkeler.triggerToast(Activity_ulkeler.this, getResources().getString(R.string.isyan_gorev_start), R.drawable.resim_uygun);
                                        }else{
                                            Activity_ulkeler.triggerToast(Activity_ulkeler.this, getResources().getString(R.string.yetersiz_eleman), R.drawable.resim_hata);
                                        }
                                    } catch (Exception e) {
                                        GameUtils.log(e.getMessage());
                                    }
                                }else{
                                    GameUtils.showColoredMessage(Activity_ulkeler.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                                }
                            }catch (Exception e){
                                GameUtils.log(e.getMessage());
                            }
                        }catch (Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }
                });

                akpara_pencere_b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (SystemClock.elapsedRealtime() - Activity_ulkeler.getLastClickTime() < 640) {
                                return;
                            }
                            Activity_ulkeler.setLastClickTime(SystemClock.elapsedRealtime());
                            SharedPreferences gelenVeri = getSharedPreferences("dat60175322", 0);

                            String surGun2022 = gelenVeri.getString("gizli_arg2","0#0");
                            String surPlan2022 = gelenVeri.getString("gizli_gorev_isyan","0#0#0#0");
                            // Marks the conquered country by setting field 10 to "FETIH" and field
                            // 13 to "100".
                            String yeniVeri = GameUtils.replacePart(gelenVeri.getString("oyunULKE"+aktifUlkeID ,""), "#", 10, "FETIH");
                            String yeniVeri2 = GameUtils.replacePart(yeniVeri, "#", 13, "100");

                            String suraGun = GameUtils.getHashPart(surGun2022,1);
                            String askerGun = GameUtils.getHashPart(surPlan2022,3);

                            // Between 58% and 92% of the committed units return. Example: 20
                            // committed and a 75 roll gives 15, added back to gizli_arg2[1].
                            long yeniKisi = GameUtils.percentOf(GameUtils.randomInt(58, 92), Long.parseLong(askerGun));

                            GameUtils.log(">>> "+yeniKisi);
                            String yeniKisi2 = String.valueOf(Long.parseLong(suraGun)+yeniKisi);
                            String yeniSon = GameUtils.replacePart(surGun2022, "#", 1, yeniKisi2);
                            String suaBYeni = "0#0#0#0";

                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "gizli_arg2", yeniSon);
                            // Clears the mission record so stage 1 is available again.
                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "gizli_gorev_isyan", suaBYeni);

                            // Saved under trioz3, the mission target captured when the dialog
                            // opened. Stage 2 is enabled only when that target equals ulkeID.
                            Activity_ulkeler.saveSetting(Activity_ulkeler.this, "oyunULKE"+trioz3, yeniVeri2);
                            Activity_ulkeler.triggerOyunVerileriniOku(Activity_ulkeler.this);

                            purch.dismiss();

                        }catch (Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }
                });

                purch.show();
            }catch (Exception e){
                GameUtils.log(e.getMessage());
            }
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    private void customToastVeri(String yazi, int resim){
        try {
            LayoutInflater inflater = getLayoutInflater();
            // A null parent is accepted when the root id is absent, in which case the layout
            // inflates without parent layout params.
            View layout = inflater.inflate(R.layout.custom_toast_ekran,(ViewGroup) findViewById(R.id.sysCusTOAST74530));

            ImageView image = layout.findViewById(R.id.sysCusTOAST74531);
            TextView text = layout.findViewById(R.id.sysCusTOAST74532);
            //apply action
            try{
                image.setImageResource(resim);
            }catch (Exception e){
                GameUtils.log(e.getMessage());
            }
            text.setText(yazi);
            //Init toast
            Toast toast1 = new Toast(this);
            toast1.setDuration(Toast.LENGTH_SHORT);
            // Places the toast at the bottom center, 20 px above the edge.
            toast1.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 20);
            toast1.setView(layout);
            toast1.show();
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    //İlk beş alandan biri "0" ise altıncı alandaki sayacı artırır
    private void sayacArttir(String anahtar, int miktar){
        try {
            String veri = getSharedPreferences("dat60175322", 0).getString(anahtar, "0#0#0#0#0#0");
            String alan0 = GameUtils.getHashPart(veri, 0);
            String alan1 = GameUtils.getHashPart(veri, 1);
            String alan2 = GameUtils.getHashPart(veri, 2);
            String alan3 = GameUtils.getHashPart(veri, 3);
            String alan4 = GameUtils.getHashPart(veri, 4);
            String alan5 = GameUtils.getHashPart(veri, 5);
            // The counter grows only while at least one of the first five fields is still "0".
            // Once all five are non-zero, calls do nothing.
            if (alan0.equals("0") || alan1.equals("0") || alan2.equals("0") || alan3.equals("0") || alan4.equals("0")) {
                // Field 5 is parsed as long, so a non-numeric value throws and is logged, and
                // nothing is saved.
                String yeniVeri = GameUtils.replacePart(veri, "#", 5, String.valueOf(Long.parseLong(alan5) + miktar));
                SharedPreferences.Editor editor = getSharedPreferences("dat60175322", 0).edit();
                editor.putString(anahtar, yeniVeri);
                editor.apply();
            }
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }
}
