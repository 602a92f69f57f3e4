package com.meltato;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.muddzdev.styleabletoast.StyleableToast;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that shows a country's puppet-state dialog and applies its actions to the saved country
 * record.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
    public ImageButton b_dialog_yardim;

    public Button dialog_hazirla;
    public Button dialog_ac;

    /**
     * Number appended to "oyunULKE" to form the preferences key of the country the dialog works
     * on.
     */
    public int iUlke; // aktif olan ulkenin indextir

    /**
     * Builds the puppet-state dialog from section 24 of the selected country's record. It sets
     * which of the five actions are shown or enabled and wires their handlers. Every handler
     * rereads preferences, so it acts on the saved state at click time, not on the values read
     * here.
     */
    @SuppressLint("CutPasteId")
    private void showPuppetDialog() {
        try {
            final Dialog dialogRef = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dialogRef.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogRef.setContentView(R.layout.custom_kukla_devlet1);
            dialogRef.setCancelable(true);
            //
            ImageButton b_dialog_yardim_pers1 = dialogRef.findViewById(R.id.xml_custom_puppet_btn_kapat); // dialog_yardim kapat
            TextView d_tv_ac_1 = dialogRef.findViewById(R.id.xml_custom_puppet_text_ust); // analiz sonucu textview

            Button b11 = dialogRef.findViewById(R.id.xml_custom_puppet_btn_orta1);
            Button b22 = dialogRef.findViewById(R.id.xml_custom_puppet_btn_orta2);
            Button b33 = dialogRef.findViewById(R.id.xml_custom_puppet_btn_orta3);
            Button b44 = dialogRef.findViewById(R.id.xml_custom_puppet_btn_orta4);
            Button b55 = dialogRef.findViewById(R.id.xml_custom_puppet_btn_orta5);

            // All game state lives in this one preferences file. Every handler below opens it
            // again by the same name.
            SharedPreferences papamsp = getSharedPreferences("dat60175322", MODE_PRIVATE);

            // A country record is a "#"-separated list of sections. Section 24 is itself
            // "-"-separated: part 0 is the "1" flag, part 2 picks one of two texts, part 3 is a
            // percentage and part 4 is a remaining-uses counter. For example, "1-4-0-1-7" gives
            // flag 1, text 0, 1 percent and 7 uses.
            String aUlkeStr = papamsp.getString("oyunULKE" + iUlke, "");
            // kukla devlet verileri paketlendi mi adimi
            String aUlkeKuklaDevletOnayi = GameUtils.getSection(aUlkeStr, 24);
            // kukla devlet onayi
            String aKuklaDevletSatir1Dizi0 = GameUtils.getPart(aUlkeKuklaDevletOnayi,0);
            // HD hangi yapay zeka mi HD aci verildiginde girilen degerle ayni
            String aKuklaDevletSatir1Dizi2 = GameUtils.getPart(aUlkeKuklaDevletOnayi,2);
            // ise yararlik yuzde si
            String aKuklaDevletSatir1Dizi3 = GameUtils.getPart(aUlkeKuklaDevletOnayi,3);
            // ne kadar kukladaysam
            String aKuklaDevletSatir1Dizi4 = GameUtils.getPart(aUlkeKuklaDevletOnayi,4);

            // A missing or non-numeric part makes parseInt throw here. The catch below then leaves
            // the text and buttons as the layout defines them, and the dialog is still shown.
            try {
                String[] dKuklaDevletSecenekDizi = {
                        getResources().getString(R.string.kukla_hd_aa1),
                        getResources().getString(R.string.kukla_hd_aa2)};
                SpannableString ss_kukdevlet1 = GameUtils.colorText(getResources().getString(R.string.kukla_hd_zp), "#a02128",1);
                SpannableString ss_kukdevlet2 = GameUtils.colorText("%" + aKuklaDevletSatir1Dizi3, "#154889",1);
                // Part 2 must be 0 or 1, because the array holds only two texts. Any other value
                // throws before any button state is set.
                SpannableString ss_kukdevlet3 = GameUtils.colorText(dKuklaDevletSecenekDizi[Integer.parseInt(aKuklaDevletSatir1Dizi2)], "#7b5141",1);
                SpannableString ss_kukdevlet4 = GameUtils.colorText(getResources().getString(R.string.kukla_son) + " (" + aKuklaDevletSatir1Dizi4 + "x)" , "#317f43",1);

                // Three states: no puppet (only the two setup buttons), puppet below 100 percent
                // (no actions, progress shown), or puppet at 100 percent or more (actions gated by
                // the part 4 counter).
                if (aKuklaDevletSatir1Dizi0.equals("1")){
                    // kukla devlet var ise bu kisma giriyor

                    // zorla para alma adimi
                    if (Integer.parseInt(aKuklaDevletSatir1Dizi3) >= 100) {
                        setButtonState(b11, false, View.GONE);
                        setButtonState(b22, false, View.GONE);

                        // esir alma adimi
                        if (Integer.parseInt(aKuklaDevletSatir1Dizi4) > 0) {
                            // Taking money costs one use, so it is enabled while at least one use
                            // is left.
                            setButtonState(b33, true, View.VISIBLE);
                        } else {
                            // Kept visible but disabled and dimmed, so the player sees the action
                            // exists but has run out of uses.
                            setButtonState(b33, false, View.VISIBLE);
                            b33.setAlpha(0.4f);
                        }

                        // casusluk adimi
                        if (Integer.parseInt(aKuklaDevletSatir1Dizi4) > 0) {
                            setButtonState(b44, true, View.VISIBLE);
                        } else {
                            setButtonState(b44, false, View.VISIBLE);
                            b44.setAlpha(0.4f);
                        }

                        // yapay zeka saldiri adimi
                        if (Integer.parseInt(aKuklaDevletSatir1Dizi4) >= 2) {
                            setButtonState(b55, true, View.VISIBLE);
                        } else {
                            setButtonState(b55, false, View.VISIBLE);
                            b55.setAlpha(0.4f);
                        }
                        d_tv_ac_1.setText(TextUtils.concat(ss_kukdevlet3, "\n\n", ss_kukdevlet1, ss_kukdevlet4));
                    } else {
                        // zorla para alacak kadar askeri gucum yok
                        setButtonState(b11, false, View.GONE);
                        setButtonState(b22, false, View.GONE);
                        setButtonState(b33, false, View.GONE);
                        setButtonState(b44, false, View.GONE);
                        setButtonState(b55, false, View.GONE);
                        // Below 100 percent the text shows the percentage (ss_kukdevlet2) instead
                        // of the use count (ss_kukdevlet4).
                        d_tv_ac_1.setText(TextUtils.concat(ss_kukdevlet3, "\n\n", ss_kukdevlet1, ss_kukdevlet2));
                    }
                }else{
                    // kukla devlet yok ise bu kisma giriyor
                    setButtonState(b11, true, View.VISIBLE);
                    setButtonState(b22, true, View.VISIBLE);
                    setButtonState(b33, false, View.GONE);
                    setButtonState(b44, false, View.GONE);
                    setButtonState(b55, false, View.GONE);
                    // With no puppet, the text is the label plus the stored percentage, whatever
                    // the record holds.
                    d_tv_ac_1.setText(TextUtils.concat(ss_kukdevlet1, ss_kukdevlet2));
                }
            }catch(Exception e){
                GameUtils.logError(e.getMessage());
            }

            b_dialog_yardim_pers1.setOnClickListener(new View.OnClickListener() {
                @Override // dialogu kapatiyor
                public void onClick(View v) {
                    try{
                        // Debounce: clicks less than 640 ms after the last click are ignored. The
                        // last-click time is shared by every button, so a fast click on another
                        // button is dropped too.
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        dialogRef.dismiss();
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // yapay zeka adimi (normal sartlarda)
            b11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        SharedPreferences patamsp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                        String aUlkeStr = patamsp.getString("oyunULKE" + iUlke, "");

                        // ABD - RUSYA - CIN - INGILTERE - KUZKORE
                        String[] dUlkeler = {"USA","RUSSIA","CHINA","ENGLAND","NORTH KOREA","TURKEY","INDIA","INDONESIA"};
                        String aPULke = GameUtils.getSection(aUlkeStr, 0);
                        // eger uygunsuzca ulke varsa hata ver, yoksa ele gecir
                        if (GameUtils.contains(dUlkeler,aPULke)) {
                            StyleableToast.makeText(Activity_ulkeler.this,
                                    getResources().getString(R.string.kukla_olumsuz),
                                    Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();

                        }else {
                            //alird, ortadaki ve sondaki - gonderilecek
                            String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24, "1-4-0-1-7");
                            // aUlkeStr içerisindeki degisiklik kaydediliyor
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            dialogRef.dismiss();
                        }
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // yapay zeka adimi (guclu sartlarda)
            b22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        SharedPreferences papamsp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                        String aUlkeStr = papamsp.getString("oyunULKE" + iUlke, "");

                        // ABD - RUSYA - CIN - INGILTERE - KUZKORE
                        String[] dUlkeler = {"USA","RUSSIA","CHINA","ENGLAND","NORTH KOREA","TURKEY","INDIA","INDONESIA"};
                        String aPULke = GameUtils.getSection(aUlkeStr, 0);
                        // eger uygunsuzca ulke varsa hata ver, yoksa ele gecir
                        if (GameUtils.contains(dUlkeler,aPULke)) {
                            StyleableToast.makeText(Activity_ulkeler.this,
                                    getResources().getString(R.string.kukla_olumsuz),
                                    Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                        }else {
                            // alirdi, ortadaki, ortadaki ve EN SONDAKI DE EKLENDI - gonderilecek
                            String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24, "1-5-1-2-6");
                            // aUlkeStr içerisindeki degisiklik kaydediliyor
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            dialogRef.dismiss();
                        }
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // esir alma adimi (normal sartlarda)
            b33.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onClick(View v) {
                    try{
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        SharedPreferences patamsp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                        // The symbol is used only in the toast. It defaults to "TL" when no symbol
                        // has been stored.
                        String mPara_Sembol = patamsp.getString("oyuncu_sembol", "TL");
                        String mToplamPara_Str = patamsp.getString("oyuncu_toplam_para", "0");

                        String aUlkeStr = patamsp.getString("oyunULKE" + iUlke, "");
                        // kukla devlet verileri paketlendi mi adimi
                        String aUlkeKuklaDevletOnayi = GameUtils.getSection(aUlkeStr, 24);
                        // ne kadar kukladaysam
                        String aKuklaDevletSatir1Dizi4 = GameUtils.getPart(aUlkeKuklaDevletOnayi,4);

                        // ele gecirilen para
                        int mKuklaParaAl = GameUtils.randomInt(2000000, 10000000);
                        // toplam para
                        long mToplamPara = Long.parseLong(mToplamPara_Str) + mKuklaParaAl;

                        // The counter goes down by one, for example 7 becomes 6. When the last use
                        // is spent (counter 1 or less), section 24 is reset to all zeros, which
                        // also clears the puppet flag.
                        if (Integer.parseInt(aKuklaDevletSatir1Dizi4) > 1){
                            //alirdi, ortadaki ve sondaki - gonderilecek
                            String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24, GameUtils.replaceAt(aUlkeKuklaDevletOnayi, "-", 4, String.valueOf(Integer.parseInt(aKuklaDevletSatir1Dizi4)-1)));
                            // aUlkeStr içerisindeki degisiklik kaydediliyor
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            // The country record is saved before the money. If saving the money
                            // fails, the use is already spent.
                            saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(mToplamPara));
                            dialogRef.dismiss();
                            StyleableToast.makeText(Activity_ulkeler.this, "+" + GameUtils.formatNumber(String.valueOf(mKuklaParaAl)) + " "
                                            + mPara_Sembol, Toast.LENGTH_LONG, R.style.alertFONT_UYGUN).show();
                        }else {
                            //alirdi, ortadaki ve EN SONDAKI DE EKLENDI - gonderilecek
                            String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24, "0-0-0-0-0");
                            // aUlkeStr içerisindeki degisiklik kaydediliyor
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(mToplamPara));
                            dialogRef.dismiss();
                            StyleableToast.makeText(Activity_ulkeler.this, "+" + GameUtils.formatNumber(String.valueOf(mKuklaParaAl)) + " "
                                            + mPara_Sembol, Toast.LENGTH_LONG, R.style.alertFONT_UYGUN).show();
                        }
                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // casusluk adimi (guclu sartlarda)
            b44.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        String mKuklaMaden_Adet = getResources().getString(R.string.kukla_maden);
                        String mKuklaMaden_Adet2 = getResources().getString(R.string.sadece_adet);

                        String [] mMadenlerDizi = {
                                getResources().getString(R.string.maden_ad01),
                                getResources().getString(R.string.maden_ad02),
                                getResources().getString(R.string.maden_ad03),
                                getResources().getString(R.string.maden_ad04),
                                getResources().getString(R.string.maden_ad05),
                                getResources().getString(R.string.maden_ad06),
                                getResources().getString(R.string.maden_ad07),
                                getResources().getString(R.string.maden_ad08),
                                getResources().getString(R.string.maden_ad09),
                                getResources().getString(R.string.maden_ad10)
                        };
                        // secilen maden indexi
                        int mKuklaMaden_Secilen = GameUtils.randomInt(1,9);
                        // alinan maden miktari
                        int mKuklaMaden_AlinanMiktar = GameUtils.randomInt(50, 230);

                        SharedPreferences papaamsp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                        String mMadenMiktari_Str = papaamsp.getString("maden_miktar" + mKuklaMaden_Secilen, "0");

                        String aUlkeStr = papaamsp.getString("oyunULKE" + iUlke, "");
                        // kukla devlet verileri paketlendi mi adimi
                        String aUlkeKuklaDevletOnayi = GameUtils.getSection(aUlkeStr, 24);

                        // toplam maden
                        long mToplamMaden = Long.parseLong(mMadenMiktari_Str) + mKuklaMaden_AlinanMiktar;

                        // ne kadar kukladaysam
                        String aKuklaDevletSatir1Dizi4 = GameUtils.getPart(aUlkeKuklaDevletOnayi,4);

                        // Same counter rule as the money action: subtract one, or reset to zeros
                        // on the last use. Any failure here is logged only, so the mine amount
                        // below is still saved.
                        if (Integer.parseInt(aKuklaDevletSatir1Dizi4) > 1){
                            try {
                                //alirdi, ortadaki ve sondaki - gonderilecek
                                String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24, GameUtils.replaceAt(aUlkeKuklaDevletOnayi, "-", 4, String.valueOf(Integer.parseInt(aKuklaDevletSatir1Dizi4)-1)));
                                // aUlkeStr içerisindeki degisiklik kaydediliyor
                                saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }else {
                            try {
                                //alirdi, ortadaki ve EN SONDAKI DE EKLENDI - gonderilecek
                                String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24, "0-0-0-0-0");
                                // aUlkeStr içerisindeki degisiklik kaydediliyor
                                saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }

                        // Saved whatever happened to the counter update above.
                        saveSetting(Activity_ulkeler.this, "maden_miktar" + mKuklaMaden_Secilen, String.valueOf(mToplamMaden));

                        dialogRef.dismiss();
                        StyleableToast.makeText(Activity_ulkeler.this, mKuklaMaden_Adet + "\n"
                                        + mMadenlerDizi[mKuklaMaden_Secilen-1] + " ("
                                        + mKuklaMaden_AlinanMiktar + " "+ mKuklaMaden_Adet2 +")",
                                Toast.LENGTH_LONG, R.style.alertFONT_UYGUN).show();

                    }catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // yapay zeka saldiri adimi (EN GUCLU SARTLARDA)
            b55.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onClick(View v) {
                    String aDUlke, aDUlke2, aPersonelSatiri1Dizi7, aPersonelSatiri2Dizi7;
                    String[] dPersonelDizi;
                    try{
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 640) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        // hedef ulkenin indexi
                        int mDusmanUlke_Index;
                        // toplam olasi hedef ulke
                        List<Integer> aToplamDusman=new ArrayList<>();

                        // toplam düşmanlar listesi
                        SharedPreferences papamsp = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                        // senin ulke string degerlerin
                        String aPlajUlkeStr = papamsp.getString("oyunULKE" + iUlke, "");
                        // senin ulke adin
                        String aSenUlkeSifre = GameUtils.getSection(aPlajUlkeStr, 0);
                        int iDusmanUlke = 1;
                        // Country keys are scanned from 1 to 100. A missing key reads as an empty
                        // string, fails the "YAPAYZEKA" check and is skipped.
                        for (iDusmanUlke = 1; iDusmanUlke <= 100; iDusmanUlke++) {
                            // bütün ulkeleri (o anki ulke haric) gezen döngü
                            String aPlajUlke1Str = papamsp.getString("oyunULKE" + iDusmanUlke, "");
                            // ulkenin adi
                            String aPlajUlkeSatir1Dizi0Txt = GameUtils.getSection(aPlajUlke1Str,0);
                            // oynanma modu
                            String aPlajUlkeSatir2Dizi2Txt = GameUtils.getSection(aPlajUlke1Str,10);
                            // ulke fethedildi mi
                            String aPlajUlkeSatir2Dizi5Txt = GameUtils.getSection(aPlajUlke1Str,13);
                            // ulkenin durumu
                            String aPlajUlkeSatir3Dizi1Txt = GameUtils.getSection(aPlajUlke1Str,17);

                            // yapay zekadan degil ise
                            if (!aPlajUlkeSatir2Dizi2Txt.equals("YAPAYZEKA")){
                                continue;
                            }
                            // fethedilmis ulke
                            if (aPlajUlkeSatir2Dizi5Txt.equals("100")) {
                                continue;
                            }
                            // durumu uygun olmayan ulke
                            if (!aPlajUlkeSatir3Dizi1Txt.equals("DURUM3")) {
                                continue;
                            }
                            // oyuncunun kendi ulkesi
                            if (aPlajUlkeSatir1Dizi0Txt.equals(aSenUlkeSifre)) {
                                continue;
                            }
                            // sonuc ok :)
                            aToplamDusman.add(iDusmanUlke);
                        }

                        // ToplamDusman dizisinden rastgele numara atamak
                        if (aToplamDusman.size() > 0) {
                            // The pick runs from 1 to the list size, so one is subtracted to turn
                            // it into a list index.
                            int aTemp1 = GameUtils.randomInt(1, aToplamDusman.size());
                            mDusmanUlke_Index = (int) aToplamDusman.get(aTemp1-1);
                        }else {
                            StyleableToast.makeText(Activity_ulkeler.this,
                                    getResources().getString(R.string.kukla_dusman_yok),
                                    Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                            // With no eligible target, a toast is shown and no uses are spent.
                            return;
                        }

                        try {
                            SharedPreferences papamsp1 = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            String aPlajUlke = papamsp1.getString("oyunULKE" + iUlke, "");
                            // savas ekraninda kullanilacak diger ulkenin string degerleri
                            String aPlajUlke2 = papamsp1.getString("oyunULKE" + (mDusmanUlke_Index) + "", "");

                            aDUlke = GameUtils.getSection(aPlajUlke, 0);
                            aDUlke2 = GameUtils.getSection(aPlajUlke2, 0);

                            // Section 8 holds the personnel value the losses apply to. The
                            // pre-battle strings are kept so the losses can be shown later.
                            aPersonelSatiri1Dizi7 = GameUtils.getSection(aPlajUlke, 8);
                            aPersonelSatiri2Dizi7 = GameUtils.getSection(aPlajUlke2, 8);

                            // oyuncu kaybediyor
                            int r22 = GameUtils.randomInt(7, 9);
                            // dusman kaybediyor
                            int r33 = GameUtils.randomInt(10, 11);
                            dPersonelDizi = GameUtils.applyLosses(aPersonelSatiri1Dizi7, aPersonelSatiri2Dizi7, r22, r33);

                            String d1 = GameUtils.replaceAt(aPlajUlke, "#", 8, dPersonelDizi[0]);
                            String d2 = GameUtils.replaceAt(aPlajUlke2, "#", 8, dPersonelDizi[1]);

                            saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, d1);
                            saveSetting(Activity_ulkeler.this, "oyunULKE" + (mDusmanUlke_Index) + "", d2);
                        }catch(Exception e){
                            GameUtils.logError(e.getMessage());
                            // If the battle step fails, the handler stops here, so no uses are
                            // spent and no result is shown.
                            return;
                        }

                        // ilk ulkemiz
                        try {
                            // The record is read again after the personnel save, so the update to
                            // section 24 keeps the new section 8.
                            String aUlkeStr = papamsp.getString("oyunULKE" + iUlke, "");
                            // kukla devlet verileri paketlendi mi adimi
                            String aUlkeKuklaDevletOnayi = GameUtils.getSection(aUlkeStr, 24);
                            // ne kadar kukladaysam
                            String aKuklaDevletSatir1Dizi4 = GameUtils.getPart(aUlkeKuklaDevletOnayi, 4);
                            // The attack costs two uses, for example 4 becomes 2. A counter of 2
                            // or less is reset to all zeros, which also clears the puppet flag.
                            if (Integer.parseInt(aKuklaDevletSatir1Dizi4) > 2){
                                //alirdi, ortadaki ve sondaki - gonderilecek
                                String aKuklaDevletTextDurum = GameUtils.replaceAt(aUlkeStr, "#", 24,
                                        GameUtils.replaceAt(aUlkeKuklaDevletOnayi,
                                                "-", 4, String.valueOf(Integer.parseInt(aKuklaDevletSatir1Dizi4)-2)));
                                // aUlkeStr içerisindeki degisiklik kaydediliyor
                                saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            }else{
                                //alirdi, ortadaki ve EN SONDAKI DE EKLENDI - gonderilecek
                                String aKuklaDevletTextDurum = GameUtils.replaceAt(papamsp.getString("oyunULKE" + iUlke, ""), "#", 24, "0-0-0-0-0");
                                // aUlkeStr içerisindeki degisiklik kaydediliyor
                                saveSetting(Activity_ulkeler.this, "oyunULKE" + iUlke, aKuklaDevletTextDurum);
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        // savas sonucu gosteriliyor
                        try {
                            // Losses are the pre-battle values minus the values returned by
                            // applyLosses, shown with a minus sign in front.
                            long mPUlkeOTD_Kaybedilen = GameUtils.toLong(aPersonelSatiri1Dizi7) - GameUtils.toLong(dPersonelDizi[0]);
                            long mDUlkeOTD_Kaybedilen = GameUtils.toLong(aPersonelSatiri2Dizi7) - GameUtils.toLong(dPersonelDizi[1]);

                            SpannableString ss1 = GameUtils.colorText(getResources().getString(R.string.savas_msg1) + aDUlke + "\n", "#a6001a", 0.9f);
                            SpannableString ss2 = GameUtils.colorText(getResources().getString(R.string.savas_msg2) + aDUlke2 + "\n\n", "#a6001a", 0.9f);
                            SpannableString ss3 = GameUtils.colorText(getResources().getString(R.string.savas_msg3)+"\n","#633517",0.9f);

                            SpannableString ss4 = GameUtils.colorText(aDUlke + " : ","#373538",0.9f);
                            SpannableString ss5 = GameUtils.colorText("(-" + GameUtils.formatNumber(String.valueOf(mPUlkeOTD_Kaybedilen))+")\n","#a6001a",0.9f);
                            SpannableString ss6 = GameUtils.colorText(aDUlke2 + " : ","#373538",0.9f);
                            SpannableString ss7 = GameUtils.colorText("(-" + GameUtils.formatNumber(String.valueOf(mDUlkeOTD_Kaybedilen)) + ")\n","#a6001a",0.9f);

                            // The puppet dialog is closed before the result dialog opens.
                            dialogRef.dismiss();
                            showSpannables(Activity_ulkeler.this,
                                    new SpannableString[]{
                                            ss1, ss2, ss3, ss4, ss5, ss6, ss7});
                        }catch (Exception e){
                            GameUtils.logError(e.getMessage());
                        }

                    }catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            // Shown even if setting up the state above failed, so the buttons may show their
            // layout defaults.
            dialogRef.show();
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
