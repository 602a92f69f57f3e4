package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the player's organisation: membership, bank transfers, unit purchases and mission
 * rewards. Every value is read from and written to the "dat60175322" preferences file.
 */
public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {

   //region Değişkenler

    private static long lastClickTime = 0;

    public TextView detailText;
    public ImageButton nextImageButton;
    public ImageButton ownButton;
    public ImageButton infoImageButton;
    public ImageButton applyButton;
    public Button buildButton;
    public Button confirmButton;
    public Button cancelButton;
    public Button selectCountryButton;
    public Button extraButton;
    public Button operationButton;
    public Button finishButton;
    public MediaPlayer soundPlayer;

    /**
     * Replaced from "oyuncu_sembol" each time updateOrganizationView runs. Until then it is "$".
     */
    public String currencySymbol = "$";

    //endregion

    //region Görev ve Kayıt

    private void processMissionReward(String sourceA, String sourceB, Dialog dialog) {

        try
        {

            // This is written before the issue slots are checked, so it changes even when no issue
            // matches and no reward is given.
            savePreference("sys_kalan_masa", String.valueOf(GameUtils.randomBetween(4, 9)));

            SharedPreferences preferences = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            // Counts how many of the five slots matched. The cash reward is multiplied by this
            // count.
            int solvedCount = 0;

            // Eşleşen aktif sorunlar temizleniyor
            for (int i = 1; i <= 5; i++) {
                // A missing slot reads as "0#0#0". Its first field is "0", so it counts as
                // inactive and is never matched.
                String issue = preferences.getString("kurulus_sorun" + i, "0#0#0");
                String issueActive = GameUtils.getField(issue, 0);
                String issueFirst = GameUtils.getField(issue, 1);
                String issueSecond = GameUtils.getField(issue, 2);

                // A slot matches only if it is active and both sources match in this order.
                // Swapping sourceA and sourceB will not match it.
                if (issueActive.equals("1") && issueFirst.equals(sourceA) && issueSecond.equals(sourceB)) {
                    solvedCount++;
                    // Resetting the slot to the inactive default stops the same issue from being
                    // rewarded a second time.
                    savePreference("kurulus_sorun" + i, "0#0#0");
                }
            }

            if (solvedCount > 0) {
                String message;

                // Only a roll above 33 skips the cash. In that case the player sees the message
                // alone.
                if (GameUtils.randomBetween(1, 100) > 33) {
                    message = getResources().getString(R.string.kurulus2495725871_masa_gorev_pa1);
                } else {
                    // Para ödülü veriliyor
                    int reward = GameUtils.randomBetween(2827518, 6455378) * solvedCount;
                    // The balance is stored as text, so it is parsed to a long, increased and
                    // saved back as text. A value that is not a number throws here, and the reward
                    // is lost.
                    savePreference("oyuncu_toplam_para",
                            String.valueOf(Long.parseLong(getSharedPreferences("dat60175322", Context.MODE_PRIVATE)
                                    .getString("oyuncu_toplam_para", "0")) + reward));
                    String rewardText = "+" + GameUtils.formatMoney(String.valueOf(reward)) + " " + currencySymbol;
                    message = getResources().getString(R.string.kurulus2495725871_masa_gorev_pa1) + "\n" + rewardText;
                }

                showToast(message, R.drawable.resim_uygun);
            } else {
                showToast(getResources().getString(R.string.kurulus2495725871_masa_gorev_pa2), R.drawable.resim_hata);
            }

            // The dialog closes only if every step above succeeded. After an exception it stays
            // open.
            dialog.dismiss();

        }
        catch (Exception ex)
        {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    /**
     * apply() writes in the background. Values read again through getSharedPreferences straight
     * after this call already see the new value.
     */
    private void savePreference(String key, String value) {

        try
        {
            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        }
        catch (Exception ex)
        {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    //endregion

    //region Dışarıdan Erişim Metotları

    public static void savePreferenceFor(Activity_kurulus_ekran activity, String key, String value) {
        activity.savePreference(key, value);
    }

    public static void refreshOrganizationView(Activity_kurulus_ekran activity) {
        activity.updateOrganizationView();
    }

    public static void showMessageDialog(Activity_kurulus_ekran activity, String message, int resourceId) {
        activity.showToast(message, resourceId);
    }

    public static long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * Returns the value it stored, so a caller can assign and compare in a single expression.
     */
    public static long setLastClickTime(long newValue) {
        lastClickTime = newValue;
        return newValue;
    }

    public static void runPurchaseUnit(Activity_kurulus_ekran activity, int branchIndex, int unitIndex, String price, Dialog dialog, int listingType) {
        activity.purchaseUnit(branchIndex, unitIndex, price, dialog, listingType);
    }

    public static void setControlsEnabled(Activity_kurulus_ekran activity, boolean enabled) {
        activity.resetOrganizationData(enabled);
    }

    public static void configureSpinnersFor(Activity_kurulus_ekran activity, Button countryButton, Spinner countrySpinner, int selectedIndex, Spinner organizationSpinner) {
        activity.configureSpinners(countryButton, countrySpinner, selectedIndex, organizationSpinner);
    }

    public static String computeValue(Activity_kurulus_ekran activity, String source, String id) {
        return activity.getMissionText(source, id);
    }

    public static void runMissionReward(Activity_kurulus_ekran activity, String sourceA, String sourceB, Dialog dialog) {
        activity.processMissionReward(sourceA, sourceB, dialog);
    }

    public static void runBankTransfer(Activity_kurulus_ekran activity, String operationId, Dialog dialog) {
        activity.transferFunds(operationId, dialog);
    }

    //endregion

    //region Butonlar Kontrol

    private void setCheckBoxesVisible(boolean visible, CheckBox checkBoxOne, CheckBox checkBoxTwo, CheckBox checkBoxThree, Button selectButton) {

        try
        {

            if (visible) {

                checkBoxOne.setEnabled(true);
                checkBoxOne.setVisibility(View.VISIBLE);

                checkBoxTwo.setEnabled(true);
                checkBoxTwo.setVisibility(View.VISIBLE);

                checkBoxThree.setEnabled(true);
                checkBoxThree.setVisibility(View.VISIBLE);

                selectButton.setEnabled(true);
                selectButton.setVisibility(View.VISIBLE);
            } else {

                checkBoxOne.setEnabled(false);
                checkBoxOne.setVisibility(View.GONE);

                checkBoxTwo.setEnabled(false);
                checkBoxTwo.setVisibility(View.GONE);

                checkBoxThree.setEnabled(false);
                checkBoxThree.setVisibility(View.GONE);

                selectButton.setEnabled(false);
                selectButton.setVisibility(View.GONE);
            }

        }
        catch (Exception ex)
        {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    //endregion

    //region ListView Bilgilerini Güncelle

    private void updateOrganizationView() {
        try

        {

            // Refreshed here so that the money texts built after this call use the player's
            // current symbol.
            currencySymbol = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("oyuncu_sembol", "$");
            // Mevcut kuruluş bilgileri alınıyor
            String lowerCaseText = getOrgDetailKey(this, 999); // Mevcut kuruluş adı
            // For "YOK" this returns "HATA", because getOrgDetailKey has no detail string for that
            // case. Only the OZEL case below reads fields from it.
            String orgDetailText = getOrgDetailKey(this, 1); // Mevcut kuruluşun detayları

            // NATO ve SCO için metinler ayarlanıyor
            SpannableString aciklamaTextNato1 = GameUtils.colorText(this.getResources().getString(R.string.birlik_isim1) + "\n", "#a6001a", 0.9f);
            SpannableString aciklamaTextSco1 = GameUtils.colorText(this.getResources().getString(R.string.birlik_isim2) + "\n", "#a6001a", 0.9f);
            // Fields 8 and 9 of the OZEL detail string hold its own name and description. The
            // fixed NATO and SCO texts come from resources.
            SpannableString aciklamaTextSco2 = GameUtils.colorText(GameUtils.getField(orgDetailText, 8) + "\n", "#a6001a", 0.9f);
            SpannableString aciklamaTextNato3 = GameUtils.colorText(this.getResources().getString(R.string.birlik_uzun1), "#00477e", 0.9f);
            SpannableString aciklamaTextSco4 = GameUtils.colorText(this.getResources().getString(R.string.birlik_uzun2), "#00477e", 0.9f);
            SpannableString aciklamaTextSco5 = GameUtils.colorText(GameUtils.getField(orgDetailText, 9), "#00477e", 0.9f);
            SpannableString aciklamaTextNato6 = GameUtils.colorText(this.getResources().getString(R.string.kurulus2495725871_yok), "#a6001a", 0.9f);

            // Kuruluş tipine göre işlemler yapılıyor
            switch (lowerCaseText) {
                case "YOK": // Kurulus yok
                    setMainButtonsEnabled(false); // Ekran- Buton görünürlükleri
                    // With no organisation, only the third tab stays available.
                    setTabButtonsEnabled(false,false,true); // 3 sekmeli ekran1-2-3 görünürlükleri
                    showInfoText(false, orgDetailText); // Kurulus bilgisi
                    detailText.setText(TextUtils.concat(aciklamaTextNato6));
                    loadCountryImage(R.drawable.atlas_alt);
                    break;

                case "NATO":  // Nato ülkelerinde

                    // Ekran sadece 2 sekmelidir.

                    setMainButtonsEnabled(true); // Ekran- Buton görünürlükleri
                    setTabButtonsEnabled(true,true,false); // 3 sekmeli ekran1-2-3 görünürlükleri
                    showInfoText(true, orgDetailText); // Kurulus bilgisi

                    detailText.setText(TextUtils.concat(aciklamaTextNato1, aciklamaTextNato3));
                    finishButton.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat1)));

                    // nato bayrağı
                    loadCountryImage(R.drawable.rees_birlik_nato); // Bayrak yukleniyor
                    break;

                case "SCO": // SCO Ülkelerinde

                    // Ekran sadece 2 sekmelidir.

                    setMainButtonsEnabled(true); // Ekran- Buton görünürlükleri
                    setTabButtonsEnabled(true,true,false); // 3 sekmeli ekran1-2-3 görünürlükleri
                    showInfoText(true, orgDetailText); // Kurulus bilgisi

                    detailText.setText(TextUtils.concat(aciklamaTextSco1, aciklamaTextSco4));
                    finishButton.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat1)));

                    loadCountryImage(R.drawable.rees_birlik_sangay); // Bayrak yukleniyor
                    break;

                case "OZEL": // Kendi Birini Kurabilmek için

                    setMainButtonsEnabled(true); // Ekran- Buton görünürlükleri
                    setTabButtonsEnabled(true,true,false); // 3 sekmeli ekran1-2-3 görünürlükleri
                    showInfoText(true, orgDetailText); // Kurulus bilgisi

                    // genel bilgi ve defence alanları
                    detailText.setText(TextUtils.concat(aciklamaTextSco2, aciklamaTextSco5));

                    finishButton.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat2)));

                    // The flag drawable is picked by name from field 10. For example, field 10 =
                    // "3" loads "rees_birlik_edit3". getIdentifier returns 0 when no such drawable
                    // exists.
                    String imageName = "rees_birlik_edit" + GameUtils.getField(orgDetailText, 10);
                    int imageResId = getResources().getIdentifier(imageName, "drawable", getPackageName());
                    loadCountryImage(imageResId); // Bayrak yukleniyor
                    break;
            }

        }
        catch (Exception e) {


            try
            {
                // Hata mesajı
                GameUtils.logError(e.getMessage());
            }
            catch (Exception ex)
            {
                // Hata mesajı
                GameUtils.logError(ex.getMessage());
            }

        }
    }

    //endregion

    //region Bankaya aktar

    private void transferFunds(String operationId, Dialog customFundDialog) {

        try
        {

            long newTotalFunds = 0;
            long totalFunds = 0;
            long skyTransferAmount = 0;

            // Oyuncu para miktarı
            SharedPreferences settings = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            totalFunds = Long.parseLong(settings.getString("oyuncu_toplam_para", "0"));

            // Aktarım yapılmak istenen para miktarı
            skyTransferAmount = Long.parseLong(operationId);

            // Oyuncu para miktarı güncelleniyor
            newTotalFunds = totalFunds - skyTransferAmount;

            // Aktarım yapılmak istenen para bankaya yatırılıyor
            if (newTotalFunds > 0)
            {

                // Bulundugumuz birligin key'i
                // 0. Key = kurulus_detay1 - NATO
                // 0. Key = kurulus_detay2 - SCO
                // 0. Key = kurulus_detay3 - OZEL

                String ozelkey = getOrgDetailKey(this, 0);
                String keyDegeri = getOrgDetailKey(this, 1); // Kuruluşun detay değeri

                // Bankaya aktarim yapiliyor. Yeni deger hesaplaniyor
                long orgdeger = Long.parseLong(GameUtils.getField(keyDegeri, 1)) + skyTransferAmount;

                // guncellenmis değer
                String bankaguncel = GameUtils.replaceField(keyDegeri, "#", 1, String.valueOf(orgdeger));

                // The bank is saved before the player's total. If a later step fails, the bank has
                // been credited while the total still shows the old amount.
                savePreference(ozelkey, bankaguncel);    // 0. Key guncelleniyor

                // Oyuncu para miktarı güncelleniyor
                savePreference("oyuncu_toplam_para", String.valueOf(newTotalFunds));

                // Ekran bilgilerini yenileyelim
                updateOrganizationView();

                // Custom fonds dialog ekranını kapat
                customFundDialog.dismiss();

                // Bilgi mesajı
                String borsaMaster5_sonuc = GameUtils.formatMoney(operationId) + " " + currencySymbol;
                // "11111" is the placeholder in the resource string, and the formatted amount
                // replaces it.
                GameUtils.showMessage(this, "#004d33", this.getResources().getString(R.string.kurulus2495725871_banka_aktar2).replace("11111", borsaMaster5_sonuc));

                // Dialog aç
                showBankDialog();

            }
            else
            {
                GameUtils.showMessage(this, "#a6001a", this.getResources().getString(R.string.yetersiz_bakiye));
            }

        }
        catch (Exception ex)
        {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    //endregion

    //region Birliğe Asker al

    private void purchaseUnit(int keyIndex, int valueIndex, String cost, Dialog dialog, int requestCode) {

        try
        {

            // Gerekli değişkenler
            String ozelkey = getOrgDetailKey(this, 0);
            String keyDegeri = getOrgDetailKey(this, 1);

            // Toplam paraların cikarilacagi
            long oyuncuparasi = Long.parseLong(GameUtils.getField(keyDegeri, 1));
            long sonpara = Long.parseLong(cost);

            // Para cikariliyor
            oyuncuparasi -= sonpara;

            // Yeterli bakiye var
            if (oyuncuparasi > 0)
            {

                // Bankalar guncelleniyor
                String bankaGuncel = GameUtils.replaceField(keyDegeri, "#", 1, String.valueOf(oyuncuparasi));

                // Hedef branş güncelle
                String orgDetay = GameUtils.getField(keyDegeri, keyIndex);

                // Example: field keyIndex "0-2-0" with valueIndex 1 becomes "0-3-0".
                int mevcutKalanSayi = Integer.parseInt(GameUtils.getDashField(orgDetay, valueIndex));
                mevcutKalanSayi = mevcutKalanSayi + 1;

                // guncellenmis değer
                String orgGuncel = GameUtils.replaceField(orgDetay, "-", valueIndex, String.valueOf(mevcutKalanSayi));
                // The unit change is applied on top of the string that already holds the new bank
                // value, so both changes are saved in one write. Applying it to keyDegeri instead
                // would drop the payment.
                orgGuncel = GameUtils.replaceField(bankaGuncel, "#", keyIndex, orgGuncel);

                // Güncellenmiş değer Keye atanıyor
                savePreference(ozelkey, orgGuncel);

                // Ekran bilgilerini yenileyelim
                updateOrganizationView();

                // Dialog ekranını kapat
                dialog.dismiss();

                // requestCode 1 reopens the investment dialog. Any other value opens the
                // production dialog.
                if (requestCode == 1)
                {
                    // Dialog aç
                    showInvestDialog();
                }
                else
                {
                    // Dialog aç
                    showProductionDialog();
                }

            }
            else
            {
                // Bilgi mesajı
                GameUtils.showMessage(this, "#a6001a", this.getResources().getString(R.string.yetersiz_bakiye));
            }

        }
        catch (Exception ex)
        {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    //endregion

    //region Diğer Metotlar

    private void setMainButtonsEnabled(boolean visible) {

        try
        {
            if (visible) {
                buildButton.setEnabled(false);
                buildButton.setVisibility(View.GONE);
                confirmButton.setEnabled(true);
                confirmButton.setVisibility(View.VISIBLE);
                cancelButton.setEnabled(true);
                cancelButton.setVisibility(View.VISIBLE);
                selectCountryButton.setEnabled(true);
                selectCountryButton.setVisibility(View.VISIBLE);
                extraButton.setEnabled(true);
                extraButton.setVisibility(View.VISIBLE);
                operationButton.setEnabled(true);
                operationButton.setVisibility(View.VISIBLE);
                finishButton.setEnabled(true);
                finishButton.setVisibility(View.VISIBLE);
                nextImageButton.setEnabled(true);
                nextImageButton.setVisibility(View.VISIBLE);
            } else {
                buildButton.setEnabled(true);
                buildButton.setVisibility(View.VISIBLE);
                confirmButton.setEnabled(false);
                confirmButton.setVisibility(View.GONE);
                cancelButton.setEnabled(false);
                cancelButton.setVisibility(View.GONE);
                selectCountryButton.setEnabled(false);
                selectCountryButton.setVisibility(View.GONE);
                extraButton.setEnabled(false);
                extraButton.setVisibility(View.GONE);
                operationButton.setEnabled(false);
                operationButton.setVisibility(View.GONE);
                finishButton.setEnabled(false);
                finishButton.setVisibility(View.GONE);
                nextImageButton.setEnabled(false);
                nextImageButton.setVisibility(View.GONE);
            }

        }
        catch (Exception ex)
        {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    /**
     * Each flag shows and enables one tab button, or hides and disables it.
     */
    private void setTabButtonsEnabled(boolean ownButtonVisible, boolean infoImageButtonVisible, boolean applyButtonVisible) {

        try
        {
            if (ownButtonVisible) {
                ownButton.setEnabled(true);
                ownButton.setVisibility(View.VISIBLE);
            } else {
                ownButton.setEnabled(false);
                ownButton.setVisibility(View.GONE);
            }

            if (infoImageButtonVisible) {
                infoImageButton.setEnabled(true);
                infoImageButton.setVisibility(View.VISIBLE);
            } else {
                infoImageButton.setEnabled(false);
                infoImageButton.setVisibility(View.GONE);
            }

            if (applyButtonVisible) {
                applyButton.setEnabled(true);
                applyButton.setVisibility(View.VISIBLE);
            } else {
                applyButton.setEnabled(false);
                applyButton.setVisibility(View.GONE);
            }

        }
        catch (Exception ex)
        {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    /**
     * deger 999 returns the organisation name, defaulting to "YOK". deger 0 returns the preference
     * key of its detail string. Any other value returns the detail string itself. "HATA" is
     * returned when the name is not NATO, SCO or OZEL, and when an exception is thrown.
     */
    public String getOrgDetailKey(Context baglam, int deger) {

        String lowerCaseText;
        String orgDetailText;
        String orgDetailText2;
        String orgDetailText3;

        try
        {

            // Mevcut kuruluş bilgileri alınıyor
            SharedPreferences ulkepreferences = baglam.getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            // The name is read before the 999 check because that check returns it.
            lowerCaseText = ulkepreferences.getString("oyuncu_kurulus", "YOK"); // Mevcut kuruluş adı

            // Kuruluş detayları
            orgDetailText = ulkepreferences.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");   // nato birlik key
            orgDetailText2 = ulkepreferences.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");  // sco birlik key
            orgDetailText3 = ulkepreferences.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");  // ozel birlik key

            // Eğer değer 999 ise lowerCaseText döndür
            if (deger == 999) return lowerCaseText;

            // Kuruluş tipine göre işlemler yapılıyor
            switch (lowerCaseText) {
                case "NATO": // NATO ise 1. detay
                    return deger == 0 ? "kurulus_detay1" : orgDetailText;

                case "SCO": // SCO ise 2. detay
                    return deger == 0 ? "kurulus_detay2" : orgDetailText2;

                case "OZEL": // OZEL ise 3. detay
                    return deger == 0 ? "kurulus_detay3" : orgDetailText3;

                default: // bilinmeyen durumda işlemler
                    return "HATA";
            }
        }
        catch (Exception ex)
        {
            // Hata durumunda işlemler
            return "HATA";
        }

    }

    /**
     * A previous player is released only while it is still playing. One that has already finished
     * is simply replaced.
     */
    public void playSound(int resId) {

        try
        {
            if (soundPlayer != null && soundPlayer.isPlaying()) {
                soundPlayer.stop();                 // Eğer mevcut bir ses çalıyorsa, durdur ve temizle
                soundPlayer.reset();                // Mevcut durumu sıfırlayın
                soundPlayer.release();              // Kaynakları serbest bırakın
                soundPlayer = null;                 // MediaPlayer'ı sıfırlayın
            }

            // Yeni bir MediaPlayer başlatın
            soundPlayer = MediaPlayer.create(this, resId);
            soundPlayer.start();
        }
        catch (Exception ex) {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    /**
     * Lists or counts the countries in organizationKey. The player's country comes first, then up
     * to 100 "oyunULKE" slots. spec 1 returns the numbered list, and any other value returns the
     * count.
     */
    public String getOrgMembers(Context context, String organizationKey, int spec) {

        try
        {

            // Gerekli Degisken
            String oyuncuulke = "";                           // oyuncu ülke
            String oyuncukurulus = "";                        // oyuncu kurulus
            String menzillist = "";                           // menzil liste
            String turulke = "";                              // göreceli ülke
            String tukurulus = "";                            // göreceli kurulus
            String orgolan = "";
            int sayac = 0;                                    // sayac var

            // Kayitli ülkeler alınıyor
            SharedPreferences preferences = context.getSharedPreferences("dat60175322", Context.MODE_PRIVATE);

            // List oluşturuluyoruz
            List<String> locations = new ArrayList<>();

            // Oyuncu ülke bilgileri alınıyor
            oyuncuulke = preferences.getString("oyuncu_ulke", "");            // Ulkenizin adı

            // Oyuncu Kuruluş bilgileri alınıyor
            oyuncukurulus = preferences.getString("oyuncu_kurulus", "");      // Muhtemel kurulus adı

            // Oyuncuyu listeye alalim
            if (oyuncukurulus.equals(organizationKey)) // Eğer oyuncu mevcut kuruluşa aitse, ekle
            {
                // Numbering runs across the player and the foreign countries, so the first foreign
                // match is 2 when the player is a member.
                sayac = sayac + 1;
                orgolan = sayac + ") " + oyuncuulke;
                locations.add(orgolan);
            }

            for (int i = 1; i <= 100; i++) { // Yabancı ülkeler için döngü başlatılıyor

                // Yabancı ülke bilgileri alınıyor
                String okey = "oyunULKE" + i;
                turulke = "";
                tukurulus = "";

                // Yabancı ülke okunuyor
                String veri = preferences.getString(okey, "HATA");
                turulke = GameUtils.getField(veri, 0);
                tukurulus = GameUtils.getField(veri, 1);

                // Kontrol türü
                menzillist = GameUtils.getField(veri, 10);

                // Only countries whose field 10 is "YAPAYZEKA" and whose field 1 names this
                // organisation are listed.
                if (menzillist.equals("YAPAYZEKA") && tukurulus.equals(organizationKey)) // Eğer ülke mevcut kuruluşa aitse, ekle
                {
                    sayac = sayac + 1;
                    orgolan = sayac + ") " + turulke;
                    locations.add(orgolan);
                }

            }

            if (spec == 1)
            {
                // listeyi göstereceğiz
                String ayirac = "\n";
                // List.toString joins entries with ", ". Those separators are turned into
                // newlines, and the brackets are removed. An empty list gives "".
                String sonuc = locations.toString().replace("[", "").replace("]", "").replace(", ", ayirac);
                return sonuc;
            }
            else
            {
                // sayisini verelim
                return String.valueOf(sayac);
            }

        }
        catch (Exception ex)
        {
            // Hata mesajı
            return "HATA";
        }

    }

    //endregion

    //region Ekstra Metotlar

    @Override
    public void onBackPressed() {

        try
        {

            // Ekran geçişi yapılıyor
            GameUtils.openActivity(this, this.getPackageName(),"Activity_oyun_ekran");

        }
        catch (Exception ex)
        {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    //endregion

}
