package com.meltato;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import common.util.GameUtils;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

	// ULKE-BILGI SEGMENTI
	// -------------------
	public TextView haracet;
	public TextView txtDiplomacySag;
	public TextView countryRewardsSolTxt;
	public ImageView countryImageSag;
	public ImageButton btnIlk;
	public ImageButton btnSon;
	public ImageButton ImgFlag;
	public ImageButton btnAjanAtak;
	public ImageButton btnMore;
	public ImageButton btnDostluk;
	public ImageButton btnHizmet;
	public Button btnTopla1;
	public Button btnTopla2;
	public Button btnTopla3;
	public int ulkeGoz;

    /**
     * Rebuilds every view for the country at index ulkeGoz from its '#'-separated record in
     * preferences. Each section has its own try, so bad data in one field only blanks that
     * section.
     */
    private void refreshScreen(){

        try {
            // This runs first so that the per-country rules below can override the generic button
            // states.
            updateButtonStates();
            SharedPreferences settings = getSharedPreferences("dat60175322", 0);
            // A missing record gives an empty string, and the parse steps that depend on it then
            // fail inside their own try blocks.
            String ulkeData1 = settings.getString("oyunULKE" + ulkeGoz, ""); //ulke verisi deposundan bilgileri cek
            String ulkeAdi = GameUtils.getField(ulkeData1, 0);
            String ulkeBirlik = GameUtils.getField(ulkeData1, 1); // NATO, SCO, OZEL
            String uBuyuklukI = GameUtils.getField(ulkeData1, 3);
            String orduBuyuklugu = GameUtils.getField(ulkeData1, 5);
            String dos = GameUtils.getField(ulkeData1, 6);
            String uDovizK = GameUtils.getField(ulkeData1, 7);
            String savasGecmisi = GameUtils.getField(ulkeData1, 10); // YAPAYZEKA veya FETIH
            String orduMoral = GameUtils.getField(ulkeData1, 13);
            String durumSavas = GameUtils.getField(ulkeData1, 17); // DURUM1, DURUM2, DURUM3
            String ajanSayi = GameUtils.getField(ulkeData1, 18); //18 Ajan sayısı
            String uaktifAnlast = GameUtils.getField(ulkeData1, 27);
            String uAjanAnlast = GameUtils.getSubField(uaktifAnlast, 0);
            String uSavasAnlast = GameUtils.getSubField(uaktifAnlast, 1);
            String uDostlukAnlast = GameUtils.getSubField(uaktifAnlast, 2);
            String uBArlayici = GameUtils.getField(ulkeData1, 30);
            String bekleyenHizmet = GameUtils.getSubField(uBArlayici, 1);
            String bekleyenKiyamet = GameUtils.getSubField(uBArlayici, 2);
            // The preference is parsed as an integer below. A non-numeric value throws and skips
            // the rest of the right-hand segment.
            String dostlukIzinK = settings.getString("sys_izin_dostluk", "0"); //0 ise dostluk butonu acik

            try{
                // Country indexes run from 1 to 100. These buttons are only ever disabled here,
                // never re-enabled, so re-enabling is left to updateButtonStates.
                if(ulkeGoz<=1){
                    btnIlk.setEnabled(false); //Ilk opsiyonu kapat
                    btnIlk.setAlpha(0.4f);
                }
                if(ulkeGoz>=100){
                    btnSon.setEnabled(false); //Son opsiyonu kapat
                    btnSon.setAlpha(0.4f);
                }
                //Ust baslik sayısı stat
                haracet.setText(TextUtils.concat("100 / ", String.valueOf(ulkeGoz)));
            }
            catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            //sag segment - üst bilgileri
            //------------------------------------------------
            try{
                SpannableString sulkeAdiK = GameUtils.cssGing(ulkeAdi+"\n", "#763C28", 1.2f);

                //Ajan tanım bilgileri
                SpannableString szColor3;
                // An empty or non-numeric agent count throws here. That jumps straight to this
                // block's catch, so the diplomacy text and the agent, service and more buttons
                // keep their previous state.
                if(Long.parseLong(ajanSayi) > 0){
                    szColor3 = GameUtils.cssGing(getResources().getString(R.string.ulke_ajan_adet)+ajanSayi, "#373538", 0.9f);
                }else{
                    //-ajan yok kırmızı göster
                    szColor3 = GameUtils.cssGing(getResources().getString(R.string.ulke_ajan_yok), "#a6001a", 0.9f);
                }
                // This only sets the default for the friendship button. DURUM1 below disables it
                // again, whatever the setting.
                if(Integer.parseInt(dostlukIzinK) <= 0){
                    btnDostluk.setEnabled(true);
                    btnDostluk.setAlpha(1f);
                }else{
                    btnDostluk.setEnabled(false);
                    btnDostluk.setAlpha(0.4f);
                }
                // Any status other than the three known ones leaves the diplomacy text unchanged
                // from the last refresh.
                switch (durumSavas) {
                    case "DURUM1":
                        try{
                            txtDiplomacySag.setText(TextUtils.concat(sulkeAdiK, GameUtils.cssGing(getResources().getString(R.string.hareket_ad1)+"\n", "#004d33", 0.9f), szColor3));
                            btnDostluk.setEnabled(false);
                            btnDostluk.setAlpha(0.4f);
                        }
                        catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                    case "DURUM2":
                        try{
                            txtDiplomacySag.setText(TextUtils.concat(sulkeAdiK, GameUtils.cssGing(getResources().getString(R.string.hareket_ad2)+"\n", "#e06000", 0.9f), szColor3));
                        }
                        catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                    case "DURUM3":
                        try{
                            txtDiplomacySag.setText(TextUtils.concat(sulkeAdiK, GameUtils.cssGing(getResources().getString(R.string.hareket_ad3)+"\n", "#a6001a", 0.9f), szColor3));
                        }
                        catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                    default:
                }
                // Only DURUM1 enables the agent, service and more buttons. Every other status,
                // including an unknown one, disables them.
                if(durumSavas.equals("DURUM1")){
                    btnAjanAtak.setAlpha(1f);
                    btnAjanAtak.setEnabled(true);
                    btnHizmet.setAlpha(1f);
                    btnHizmet.setEnabled(true);
                    btnMore.setAlpha(1f);
                    btnMore.setEnabled(true);
                    // Both pending subfields of field 30 must be "1" for the green icon. Any other
                    // combination shows the red one.
                    if(bekleyenHizmet.equals("1") && bekleyenKiyamet.equals("1")){
                        Glide.with(this).load(R.drawable.konsolosluk_green).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(btnMore);
                    }else{
                        Glide.with(this).load(R.drawable.konsolosluk_red).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(btnMore);
                    }
                }else{ //disable grubu
                    btnAjanAtak.setAlpha(0.4f);
                    btnAjanAtak.setEnabled(false);
                    btnHizmet.setAlpha(0.4f);
                    btnHizmet.setEnabled(false);
                    btnMore.setAlpha(0.4f);
                    btnMore.setEnabled(false);
                }
            }
            catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            // Birlik ikonu
            try{
                RequestBuilder<Drawable> birlikIstek;
                switch (ulkeBirlik) {
                    case "NATO":
                        birlikIstek = Glide.with(this).load(R.drawable.rees_birlik_nato).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
                        break;
                    case "SCO":
                        birlikIstek = Glide.with(this).load(R.drawable.rees_birlik_sangay).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
                        break;
                    case "OZEL":
                        // A custom alliance takes its icon suffix from field 10 of the
                        // organisation key. If no drawable has that name, getIdentifier returns 0
                        // and Glide falls back to the error image.
                        String orgdkey = new Activity_kurulus_ekran().getOrgDetailKey(this, 1);
                        int iconRees = getResources().getIdentifier("rees_birlik_edit" + GameUtils.getField(orgdkey, 10), "drawable", getPackageName());
                        birlikIstek = Glide.with(this).load(iconRees).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
                        break;
                    // An unknown or empty alliance shows the atlas image rather than leaving the
                    // previous icon in place.
                    default:
                        birlikIstek = Glide.with(this).load(R.drawable.atlas_alt).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
                }
                birlikIstek.into(ImgFlag);
            }
            catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try{
                switch (savasGecmisi){
                    case "YAPAYZEKA":
                        try{
                            SpannableString moralBaslik = GameUtils.cssGing(getResources().getString(R.string.ulkeler_bildirim5), "#000000", 1.1f);
                            // Morale is shown with a leading percent sign, for example "%75".
                            SpannableString moralDeger = GameUtils.cssGing("%" + orduMoral, "#763C28", 1.1f);
                            countryRewardsSolTxt.setText(TextUtils.concat(moralBaslik, moralDeger));
                        }
                        catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                    case "FETIH":
                        try{
                            // A conquered country hides the action buttons and shows the three
                            // collect buttons instead.
                            hideActionButtons();
                            // Sayac 0 ise toplama acik, degilse kalan gun gosterilir
                            if(Integer.parseInt(uAjanAnlast) <= 0){
                                btnTopla1.setEnabled(true);
                                btnTopla1.setAlpha(1f);
                                btnTopla1.setVisibility(View.VISIBLE);
                                btnTopla1.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla1)));
                            }else{
                                btnTopla1.setEnabled(false);
                                btnTopla1.setAlpha(0.4f);
                                btnTopla1.setVisibility(View.VISIBLE);
                                btnTopla1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), uAjanAnlast, " ", getResources().getString(R.string.sadece_gun)));
                            }
                            // A counter that is not an integer throws and skips the remaining
                            // collect buttons and the reward text, because they share this catch.
                            if(Integer.parseInt(uSavasAnlast) <= 0){
                                btnTopla2.setEnabled(true);
                                btnTopla2.setAlpha(1f);
                                btnTopla2.setVisibility(View.VISIBLE);
                                btnTopla2.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla2)));
                            }else{
                                btnTopla2.setEnabled(false);
                                btnTopla2.setAlpha(0.4f);
                                btnTopla2.setVisibility(View.VISIBLE);
                                btnTopla2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), uSavasAnlast, " ", getResources().getString(R.string.sadece_gun)));
                            }
                            if(Integer.parseInt(uDostlukAnlast) <= 0){
                                btnTopla3.setEnabled(true);
                                btnTopla3.setAlpha(1f);
                                btnTopla3.setVisibility(View.VISIBLE);
                                btnTopla3.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla3)));
                            }else{
                                btnTopla3.setEnabled(false);
                                btnTopla3.setAlpha(0.4f);
                                btnTopla3.setVisibility(View.VISIBLE);
                                btnTopla3.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), uDostlukAnlast, " ", getResources().getString(R.string.sadece_gun)));
                            }
                            // Fields 3 and 5 are the shown gains. For example, 1500 and 200 become
                            // "+1,500 <currency from field 7>" and "+200 people", subject to
                            // formatNumber.
                            long buyukluk1 = Long.parseLong(uBuyuklukI);
                            long buyukluk2 = Long.parseLong(orduBuyuklugu);
                            SpannableString fetihAdi = GameUtils.cssGing(ulkeAdi, "#000000", 1.2f);
                            // The conquered label always reads 100%, matching the value
                            // resetConqueredCountry stores.
                            SpannableString fetihSon1 = GameUtils.cssGing("(%100) " + getResources().getString(R.string.fetih_son1), "#633517", 0.8f);
                            SpannableString fetihSon3 = GameUtils.cssGing("\u2022 " + getResources().getString(R.string.fetih_son3), "#000000", 1.0f);
                            SpannableString fetihSon4 = GameUtils.cssGing("\u2022 " + getResources().getString(R.string.fetih_son4), "#000000", 1.0f);
                            SpannableString dovizKazanc = GameUtils.cssGing("+" + GameUtils.formatNumber(String.valueOf(buyukluk1)) + " " + uDovizK, "#004d33", 1.0f);
                            SpannableString insanKazanc = GameUtils.cssGing("+" + GameUtils.formatNumber(String.valueOf(buyukluk2)) + " " + getResources().getString(R.string.sadece_insan), "#004d33", 1.0f);
                            // For a conquered country, this overwrites the diplomacy text that the
                            // status switch set above.
                            txtDiplomacySag.setText(TextUtils.concat(fetihAdi, "\n", fetihSon1));
                            countryRewardsSolTxt.setText(TextUtils.concat(fetihSon3, dovizKazanc, "\n", fetihSon4, insanKazanc));
                        }
                        catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                        break;
                    default:
                }
            }
            catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            try{
                // The table image name is built from field 6, for example "border_masa_3". A
                // missing drawable gives id 0 and the error image.
                int masaResim = getResources().getIdentifier("border_masa_" + dos, "drawable", getPackageName());
                Glide.with(this).load(masaResim).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(countryImageSag);
            }
            catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

        }
        catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

    }//end function

    /**
     * Degeri 100 ve uzeri olan ulkeyi fethedilmis olarak isaretler ve ilgili degerlerini sifirlar.
     */

    private void resetConqueredCountry() {
        try {
            // If the country key is missing, "HATA" is parsed instead. Field 13 then cannot be
            // read as a number, the exception is logged, and nothing is written.
            String verK = getSharedPreferences("dat60175322", 0).getString("oyunULKE" + ulkeGoz, "HATA");
            int dost = Integer.parseInt(GameUtils.getField(verK, 13));
            if (dost >= 100) {
                // All replacements act on the local string and are saved together by one putData
                // at the end. A failure part-way leaves the stored record untouched.
                verK = GameUtils.replaceField(verK, "#", 10, "FETIH");
                // Clamps the value to exactly 100, so a value such as 130 is stored as 100.
                verK = GameUtils.replaceField(verK, "#", 13, "100");
                verK = GameUtils.replaceField(verK, "#", 1, "YOK");
                verK = GameUtils.replaceField(verK, "#", 18, "0");
                verK = GameUtils.replaceField(verK, "#", 21, "0");
                verK = GameUtils.replaceField(verK, "#", 22, "0");
                verK = GameUtils.replaceField(verK, "#", 26, "0");
                // Field 30 is reset to nine zero subfields. refreshScreen reads subfields 1 and 2
                // of it for the consulate icon, and shows the green icon only when both are "1".
                verK = GameUtils.replaceField(verK, "#", 30, "0-0-0-0-0-0-0-0-0");
                putData("oyunULKE" + ulkeGoz, verK);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

}
