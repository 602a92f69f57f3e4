package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;
import common.util.GameUtils;
import java.util.Objects;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class Activity_ulkeler extends AppCompatActivity
        implements View.OnClickListener {


    public String gameMode = "ASKER";

    // --- UI Bileşenleri ---
    public ImageButton imageButton;
    public Button primaryButton, secondaryButton;
    private static long lastClickTime;

    // --- Durum Değişkenleri ---
    public int countryIndex = 0;

    /**
     * Suikast (Saldırı/Gizli Operasyon) Menüsü Mantığı
     */
    private void showAssassinationDialog() {
        try {
            Dialog dialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_operasyon_g2);
            dialog.setCancelable(true);
            // The transparent background lets the custom layout's own shape show instead of the
            // default dialog frame.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            final TextView txtInfo = (TextView) dialog.findViewById(R.id.xml_custom765suikast0);
            final ImageButton btnOk = (ImageButton) dialog.findViewById(R.id.xml_custom765suikast_onay);

            SharedPreferences pfs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // If the record for this countryIndex is missing, the fallback "HATA" is stored with
            // field 17 replaced on success.
            String pharmaRawData = pfs.getString("oyunULKE" + countryIndex, "HATA");
            final String playerCash = pfs.getString("oyuncu_toplam_para", "0");
            final String playerCurrency = pfs.getString("oyuncu_sembol", "0");

            // Gizli servis parametreleri
            String globalParams = pfs.getString("gizli_arg1", "0#0#0#0#0");
            String behaviorParams = pfs.getString("gizli_arg2", "0#0");

            String hasMissileFlag = GameUtils.getField(behaviorParams, 0);
            String targetCountryCode = GameUtils.getField(behaviorParams, 1);
            String countryStatusFlag = GameUtils.getField(globalParams, 0);
            String odds = GameUtils.getField(globalParams, 1);

            CharSequence sb;
            // With the status flag "0" the confirm button stays disabled whatever the count is,
            // and only the explanation text is shown.
            if (countryStatusFlag.equals("0")) {
                // Senaryo: Gizli servis yok
                btnOk.setEnabled(false);
                btnOk.setAlpha(0.3f);

                CharSequence s1 = GameUtils.colorText(getResources().getString(R.string.gizli_yok).toUpperCase() + "\n", "#a02128", 1.1f);
                CharSequence s2 = GameUtils.colorText(getResources().getString(R.string.operasyon_su_info), "#172035", 0.8f);
                sb = TextUtils.concat(s1, s2);

            } else {
                // Senaryo: Gizli servis var
                if (Integer.parseInt(targetCountryCode) > 0) {
                    btnOk.setEnabled(true);
                    btnOk.setAlpha(1f);
                } else {
                    btnOk.setEnabled(false);
                    btnOk.setAlpha(0.3f);
                }

                CharSequence s1 = GameUtils.colorText(getResources().getString(R.string.gizli_label1), "#000000", 1.1f);
                CharSequence s2 = GameUtils.colorText(odds + "\n", "#5E0202", 1.1f);
                CharSequence s3 = GameUtils.colorText(getResources().getString(R.string.operasyon_su3), "#7b5141", 0.8f);
                sb = TextUtils.concat(s1, s2, s3);
            }

            txtInfo.setText(sb);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Çift tıklama önleme
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 540) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        // The button is disabled before any work so that a second tap cannot run
                        // the operation again while the result is being saved.
                        btnOk.setAlpha(0.3f);
                        btnOk.setEnabled(false);

                        // Sonuç Hesapla
                        int missionResultBribe = GameUtils.randomBetween(3000000, 9000000); // Kazanılacak para
                        int hadTime = GameUtils.randomBetween(8, 17);

                        // The operation count is consumed before the roll, so a failed attempt
                        // spends it just as a success does; both branches write the same updated
                        // value back to gizli_arg2.
                        String updatedFlagStatus = GameUtils.consumeCount(targetCountryCode);
                        int randomChance = GameUtils.randomBetween(1, 100);

                        // randomBetween(1, 100) above 63 wins; assuming both bounds are inclusive,
                        // that is 37 of 100 outcomes, roughly a 37% success rate.
                        if (randomChance > 63) {
                            // Başarılı: Para kazan
                            long newCashTotal = Long.parseLong(playerCash) + missionResultBribe;
                            // Field 17 of the '#'-separated country record is overwritten with
                            // DURUM3 only on success; the rest of the record is kept as read when
                            // the dialog opened.
                            String newTr = GameUtils.replaceField(pharmaRawData, "#", 17, "DURUM3");

                            saveSetting(Activity_ulkeler.this, "oyunULKE" + countryIndex, newTr);
                            saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(newCashTotal));
                            // The cooldown of 8 to 17 is saved on both outcomes, so a failed
                            // operation still starts a wait.
                            saveSetting(Activity_ulkeler.this, "sys_izin_suikast", String.valueOf(hadTime));
                            // gizli_arg2 is rebuilt as "flag#count", the same two-field layout
                            // read by getField earlier, so field 0 must be kept unchanged here or
                            // the missile flag is lost.
                            saveSetting(Activity_ulkeler.this, "gizli_arg2", hasMissileFlag + "#" + updatedFlagStatus);

                            // Başarı Mesajı
                            String msg = getResources().getString(R.string.operasyon_su1);
                            String suRus = getResources().getString(R.string.guven_para);
                            suRus += GameUtils.formatMoney(String.valueOf(missionResultBribe)) + " " + playerCurrency;

                            showResultMessage(Activity_ulkeler.this, msg + "\n" + suRus, R.drawable.resim_uygun);
                        } else {
                            // Başarısız: Para kazanamadı
                            saveSetting(Activity_ulkeler.this, "sys_izin_suikast", String.valueOf(hadTime));
                            saveSetting(Activity_ulkeler.this, "gizli_arg2", hasMissileFlag + "#" + updatedFlagStatus);
                            showResultMessage(Activity_ulkeler.this, getResources().getString(R.string.operasyon_su0), R.drawable.gizli_logo);
                        }

                        // Arayüzü Tazele
                        refreshScreen(Activity_ulkeler.this);

                        dialog.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public static long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * Shows a custom toast with an icon for LENGTH_LONG; it is otherwise identical to
     * showErrorToastShort.
     */
    private void showErrorToastLong(String message, int icon) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));

            ImageView image = (ImageView) layout.findViewById(R.id.toast4321solo1);
            TextView txtMsg = (TextView) layout.findViewById(R.id.toast4321solo2);
            ((RequestBuilder) Glide.with(this).load(icon).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(image);

            txtMsg.setGravity(1);
            txtMsg.setText(message);

            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Returns the stored value so callers can record and use the time in one expression.
     */
    public static long setLastClickTime(long currentTimeMillis) {
        lastClickTime = currentTimeMillis;
        return currentTimeMillis;
    }

    /**
     * Shows the same custom toast as showErrorToastLong, but for LENGTH_SHORT.
     */
    private void showErrorToastShort(String message, int icon) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));

            ImageView image = (ImageView) layout.findViewById(R.id.toast4321solo1);
            TextView txtMsg = (TextView) layout.findViewById(R.id.toast4321solo2);
            ((RequestBuilder) Glide.with(this).load(icon).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(image);

            txtMsg.setGravity(1);
            txtMsg.setText(message);

            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Tercih/Preference Kaydetme Yardımcısı
     */
    public static void saveSetting(Activity_ulkeler instance, String key, String value) {
        instance.putPreference(key, value);
    }

    /**
     * Butonun görünürlüğünü ve etkinliğini ayarla
     */
    private void setButtonState(Button button, boolean enabled, int visibility) {
        try {
            button.setEnabled(enabled);
            button.setVisibility(visibility);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Delegates to the activity's updatePriceButton with the same arguments.
     */
    public static void applyPanelState(Activity_ulkeler activity, String targetPharmacode, Button button, Spinner countrySpinner, Spinner factionSpinner) {
        activity.updatePriceButton(targetPharmacode, button, countrySpinner, factionSpinner);
    }
}
