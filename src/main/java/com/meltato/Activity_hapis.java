/*
 * Runs the prison screen of the game. Its state lives in one hash-separated string under
 * hapis_durum in the dat60175322 preferences, next to the money string oyuncu_toplam_para.
 * onCreate applies the saved language, binds the views and calls refreshUi, which either shows the
 * prisoner figures or, when field 12 is not "0", hides the actions. onClick releases prisoners for
 * money, shows an income preview, or opens the staff and policy dialogs, whose buttons buy through
 * purchaseItem and reopen the dialog. Every click listener checks one static lastClickTime for
 * debouncing.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;

import common.util.InfoDialog;

import java.util.Locale;
import java.util.Objects;

/**
 * Implements View.OnClickListener so that onCreate can register this activity as the single
 * listener for all eight screen buttons; onClick then tells them apart by view id.
 */
public class Activity_hapis extends AppCompatActivity implements View.OnClickListener  {

    /**
     * Returns the shared debounce timestamp: the SystemClock.elapsedRealtime value, in
     * milliseconds since boot, of the last click that any handler accepted.
     */
    public static long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * Overwrites the shared debounce timestamp and returns the stored value, which moves the
     * window that every click listener in this class checks against.
     */
    public static long setLastClickTime(long lastClickTime) {
        return Activity_hapis.lastClickTime = lastClickTime;
    }

    /**
     * Static, so a single timestamp is shared by all instances and by every listener here, dialog
     * lambdas included. A click accepted on one button blocks clicks on every other button for the
     * next 300 to 500 ms, depending on the threshold that handler uses.
     */
    private static long lastClickTime;

    /**
     * Static entry point that forwards to the private purchaseItem of the given activity. The
     * index argument selects the hapis_durum field to increment; mode "ADAM" reopens the staff
     * dialog on success, and any other value reopens the policy dialog.
     */
    public static void purchaseFromDialog(Activity_hapis activity_hapis, Dialog dialog, String cost, int index, String mode) {
        activity_hapis.purchaseItem(dialog, cost, index, mode);
    }
    /**
     * ekran_baslik receives the four bullet info lines once in onCreate. ekran_orta is rewritten
     * by refreshUi with either the count and satisfaction summary or the blocked-state notice.
     */
    public TextView ekran_baslik, ekran_orta;
    /**
     * buton_ucret and buton_terraza are shown and hidden by refreshUi through their parent views,
     * so each must keep a View as its direct parent for that cast to work.
     */
    public ImageButton buton_geri, buton_sag_ust, buton_terraza, buton_ucret;
    /**
     * buton_a1 and buton_a2 open the staff and policy dialogs. buton_a3 and buton_a4 are disabled
     * in onCreate and nothing in this class enables them again.
     */
    public Button buton_a1, buton_a2, buton_a3, buton_a4;

    /**
     * Opens Activity_oyun_ekran by class name through GameUtils.openActivity rather than calling
     * the default back behaviour. The on-screen back button also ends up here, through onClick.
     */
    @Override
    public void onBackPressed(){
        try{
            // If the screen cannot be opened, the failure is only logged and the back press does
            // nothing visible.
            GameUtils.openActivity(Activity_hapis.this, this.getPackageName(), "Activity_oyun_ekran");


        }catch (Exception e){
            GameUtils.log(e.getMessage());

        }
    }

    /**
     * Dispatches by view id. Each branch first rejects a click that arrives within 400 ms of the
     * last accepted click, then stamps lastClickTime before acting, so a double tap runs its
     * action once. Example: a click accepted at 10000 ms followed by a tap at 10300 ms gives 300 <
     * 400, and the tap returns.
     */
    @Override
    public void onClick(View v) {

        try {

            if (v.getId() == R.id.xml_prison711375_btn_geri) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400){
                    return;}
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();

            } else if (v.getId() == R.id.xml_prison711375_btn_sag_ust) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400){
                    return;}
                lastClickTime = SystemClock.elapsedRealtime();
                // Opens Activity_polis by class name; no saved state changes on this path.
                GameUtils.openActivity(Activity_hapis.this, this.getPackageName(), "Activity_polis");

            }

            else if (v.getId() == R.id.xml_prison711375_btn_terazi) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400){
                    return;}
                lastClickTime = SystemClock.elapsedRealtime();

                // Every value below is parsed and computed before either savePref call. A
                // non-numeric stored string therefore lands in the catch and leaves both the money
                // and the record untouched.
                try{
                    // শেয়ারড প্রেফারেন্স থেকে প্রয়োজনীয় ডেটাগুলো সংগ্রহ করা হচ্ছে

                    String dunyaTarihi = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("dunya_tarih", "1");
                    // The defaults "1" for dunya_tarih and "0" for the money let Long.parseLong
                    // succeed on a first run, when the keys have never been written.
                    String cmmb_oyuncu_sembol = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("oyuncu_sembol", "TL");
                    String oyuncu_para_parabirimi = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("oyuncu_toplam_para", "0");

                    // The default record has fifteen fields, all "0" except field 2, which is 100.
                    // Every method in this class that reads hapis_durum uses this same default
                    // string, so they all agree on the initial state.
                    String prefHapisDurum = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");

                    // ইনডেক্স অনুযায়ী ডেটা বের করা
                    String string_hapis_adamSayisi = GameUtils.getPart(prefHapisDurum, 1); // বন্দি আছে এমন লোকের সংখ্যা
                    // Satisfaction rises by randomInt(2, 5) and is capped at 100, so a score of 99
                    // becomes 100 whatever the roll. The released count is percentOf of a 55 to 70
                    // share of the prisoners, raised to at least 1, so a percentage that comes out
                    // as 0 still releases one prisoner.
                    String string_hapis_memnunuyeti = GameUtils.getPart(prefHapisDurum, 2); // জনগণের / বন্দিদের আস্থা স্কোর (%)

                    // যদি হাজতে অন্তত ১ জন বন্দি থাকে তবেই চালানো হবে
                    if (Long.parseLong(string_hapis_adamSayisi) > 0) {

                        // ১. স্কোর ২ থেকে ৫ বাড়ানো, সর্বোচ্চ ১০০
                        int yeniMemnuniyetSkoru = Math.min(100, Integer.parseInt(string_hapis_memnunuyeti) + GameUtils.randomInt(2, 5));

                        // ২. ৫৫% থেকে ৭০% বন্দিকে জেল থেকে ছাড়ার জন্য নির্ধারণ
                        int cikanVeren_yu = GameUtils.randomInt(55, 70);
                        // ৩. ছাড়ার মোট সংখ্যা নির্ধারণ
                        long cikanVeren = Math.max(1, GameUtils.percentOf(cikanVeren_yu, Long.parseLong(string_hapis_adamSayisi)));
                        // ৪. ছাড়ার পর বন্দির সংখ্যা
                        long adamVeren = Long.parseLong(string_hapis_adamSayisi) - cikanVeren;

                        // ৫. জেল থেকে ছাড়ার বিনিময়ে আয়
                        long paraEklenecegi = ((Long.parseLong(string_hapis_memnunuyeti) * 124) + (((Long.parseLong(dunyaTarihi) * 62) / 100))) * cikanVeren;

                        // ৬. নতুন মোট অর্থ
                        long yeniToplamPara = Long.parseLong(oyuncu_para_parabirimi) + paraEklenecegi;

                        // ৭. নতুন ভারসাম্য সংরক্ষণ করা
                        prefHapisDurum = GameUtils.replacePart(prefHapisDurum, "#", 1, String.valueOf(adamVeren)); //yeni hapis adam sayısı
                        // Both field replacements act on the string held in memory; nothing
                        // reaches preferences until the savePref calls below.
                        prefHapisDurum = GameUtils.replacePart(prefHapisDurum, "#", 2, String.valueOf(yeniMemnuniyetSkoru)); //yeni hapis memnuniyeti

                        // ৮. অবস্থা সংরক্ষণ করা
                        savePref("hapis_durum", prefHapisDurum);
                        // The income uses the satisfaction read before the raise, multiplied by
                        // the number released, and the date term uses integer division. Example:
                        // satisfaction 100, dunya_tarih 10 and 6 released give (100*124 + 620/100)
                        // * 6 = (12400 + 6) * 6 = 74436, which is added to the old balance.
                        savePref("oyuncu_toplam_para", String.valueOf(yeniToplamPara));

                        // ৯. ইউআই আপডেট করা
                        refreshUi();

                        // ১০. বার্তা দেখানো
                        String ayniyetliYazi = getResources().getString(R.string.hapis613386_ada1).replace("11111", String.valueOf(cikanVeren));
                        // The first line is hapis613386_ada1 with its 11111 placeholder replaced
                        // by the released count. The second line is the formatted income with a
                        // leading plus sign and the player's currency symbol.
                        ayniyetliYazi = ayniyetliYazi + "\n" + "+" + GameUtils.formatNumber(String.valueOf(paraEklenecegi)) + " " + cmmb_oyuncu_sembol;
                        GameUtils.showMessage(this, "#004d33", ayniyetliYazi);

                    } else {
                        // যদি হাজতে কোনো বন্দি না থাকে
                        GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.hapis613386_ada2));
                    }

                }catch (Exception e){
                    // A failure here is only logged; the player sees no message and the saved
                    // state stays as it was.
                    GameUtils.log(e.getMessage());
                }
            }

            else if (v.getId() == R.id.xml_prison711375_btn_ucret) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400){
                    return;}
                lastClickTime = SystemClock.elapsedRealtime();
                 // Opens the per-prisoner income preview, which changes no saved state.
                 showIncomeDialog();
            }

            else if (v.getId() == R.id.xml_prison711375_btn_az1) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showAdamDialog();
            }

            else if (v.getId() == R.id.xml_prison711375_btn_az2) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showPolicyDialog();
            } else if (v.getId() == R.id.xml_prison711375_btn_az3) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                GameUtils.log("333");
            } else if (v.getId() == R.id.xml_prison711375_btn_az4) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                GameUtils.log("444");

            }

        }catch (Exception e) {
            GameUtils.log(e.getMessage());
        }

    }



    /**
     * The window features and the locale are applied before setContentView. requestFeature is only
     * allowed before content is set, and the layout's strings resolve against the configuration in
     * force when it inflates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //languages
        String dil = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("oyun_ayar_dil", "en");
        // The saved language code, "en" by default, becomes both the process default locale and
        // the base context's configuration. Every getResources().getString call in this activity
        // then returns that language.
        Locale locale = new Locale(dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_hapis);

        // The view lookups and listener registrations share one try block. A failed lookup or cast
        // skips every later registration, leaving those buttons without a listener, while onCreate
        // still runs on.
        try {
            //xml
            ekran_baslik = (TextView) findViewById(R.id.xml_prison711375_text_ust);
            ekran_orta = (TextView) findViewById(R.id.xml_prison711375_text_orta);
            buton_geri = (ImageButton) findViewById(R.id.xml_prison711375_btn_geri);
            buton_sag_ust = (ImageButton) findViewById(R.id.xml_prison711375_btn_sag_ust);
            buton_terraza = (ImageButton) findViewById(R.id.xml_prison711375_btn_terazi);
            buton_ucret = (ImageButton) findViewById(R.id.xml_prison711375_btn_ucret);
            buton_a1 = (Button) findViewById(R.id.xml_prison711375_btn_az1);
            buton_a2 = (Button) findViewById(R.id.xml_prison711375_btn_az2);
            buton_a3 = (Button) findViewById(R.id.xml_prison711375_btn_az3);
            buton_a4 = (Button) findViewById(R.id.xml_prison711375_btn_az4);


            //listener
            buton_geri.setOnClickListener(this);
            buton_sag_ust.setOnClickListener(this);
            buton_terraza.setOnClickListener(this);
            buton_ucret.setOnClickListener(this);
            buton_a1.setOnClickListener(this);
            buton_a2.setOnClickListener(this);
            buton_a3.setOnClickListener(this);
            buton_a4.setOnClickListener(this);
        }catch (Exception e) {
            GameUtils.log(e.getMessage());
        }

        // --- ১. ইউজার ইন্টারফেস সেটআপ ---
        try{
            // Each line is a bullet followed by a resource string. Only the first three end in a
            // newline, so the concatenation gives four lines with no trailing blank line.
            SpannableString birinciCime = GameUtils.styledText("\u2022 "+getResources().getString(R.string.hapis613386_info1)+"\n", "#000000", 0.9f);
            SpannableString ikinciCime = GameUtils.styledText("\u2022 "+getResources().getString(R.string.hapis613386_info2)+"\n", "#000000", 0.9f);
            SpannableString ucuncuCime = GameUtils.styledText("\u2022 "+getResources().getString(R.string.hapis613386_info3)+"\n", "#000000", 0.9f);
            SpannableString dorduncuCime = GameUtils.styledText("\u2022 "+getResources().getString(R.string.hapis613386_info4), "#000000", 0.9f);

            CharSequence[] spansCs = { birinciCime, ikinciCime, ucuncuCime, dorduncuCime };
            // TextUtils.concat keeps the styling of each SpannableString in the combined text.
            ekran_baslik.setText(TextUtils.concat(spansCs));

        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }

        // buton_a3 and buton_a4 are disabled and dimmed to 0.4 alpha here. Each label is a styled
        // title, a newline, then the gelecek_info text in #a02128 at 0.7 size.
        try {
            // --- কাজ করছে না বাটনগুলো পরে চালু হবে ---
            buton_a3.setEnabled(false);
            buton_a4.setEnabled(false);

            buton_a3.setAlpha(0.4f);
            buton_a4.setAlpha(0.4f);

            SpannableString s_3_1 = GameUtils.styledText(getResources().getString(R.string.hapis613386_pe3)+"\n", "#000000", 0.9f);
            SpannableString s_3_2 = GameUtils.styledText(getResources().getString(R.string.hapis613386_pe4)+"\n", "#000000", 0.9f);
            SpannableString s_gelecek = GameUtils.styledText(getResources().getString(R.string.gelecek_info), "#a02128", 0.7f);

            buton_a3.setText(TextUtils.concat(s_3_1, s_gelecek));
            buton_a4.setText(TextUtils.concat(s_3_2, s_gelecek));
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }

        // update ui
        refreshUi();

    }

    /**
     * Reads hapis_durum and branches on field 12. For "0" it enables, brightens and shows
     * buton_a1, buton_a2, buton_ucret and buton_terraza and prints fields 0, 1 and 2. For any
     * other value it disables, dims and hides them and shows the amount in field 13. It runs at
     * the end of onCreate and after each release, so the screen matches the saved record.
     */
    private void refreshUi() {
        try {
            // UI আপডেট করার তথ্যগুলো সংগ্রহ করা হচ্ছে
            String oyuncu_sembol = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("oyuncu_sembol", "TL");

            String durumHapis = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");

            // Fields 0 and 1 are shown as "[ field0 / field1 ]"; field 1 is the count that the
            // release action reduces.
            String seklsec4 = GameUtils.getPart(durumHapis, 0);
            String seklsec5 = GameUtils.getPart(durumHapis, 1);
            String seklsec6 = GameUtils.getPart(durumHapis, 2); // Toplam Sadakat (%)
            // Only the exact string "0" counts as the free state, because the test uses equals;
            // "00" or " 0" would take the blocked branch.
            String seklsec16 = GameUtils.getPart(durumHapis, 12); // "0" değilse hapiste
            String seklsec17 = GameUtils.getPart(durumHapis, 13);

            // --- যদি কেউ হাজতে না থাকে (Durum: 0) ---
            if (seklsec16.equals("0")) {
                // বাটনগুলো চালু করা
                buton_a1.setEnabled(true);
                buton_a2.setEnabled(true);
                buton_ucret.setEnabled(true);
                buton_terraza.setEnabled(true);

                buton_a1.setAlpha(1f);
                buton_a2.setAlpha(1f);
                buton_ucret.setAlpha(1f);
                buton_terraza.setAlpha(1f);

                // Visibility must be restored here because the other branch sets GONE. buton_ucret
                // and buton_terraza are toggled through their parents, so their whole containers
                // appear together with them.
                buton_a1.setVisibility(View.VISIBLE);
                buton_a2.setVisibility(View.VISIBLE);
                ((View) buton_ucret.getParent()).setVisibility(View.VISIBLE);
                ((View) buton_terraza.getParent()).setVisibility(View.VISIBLE);

                SpannableString s_ekran_orta_string1 = GameUtils.styledText(getResources().getString(R.string.hapis613386_ekran1), "#000000", 0.9f);
                SpannableString s_ekran_orta_string2 = GameUtils.styledText(getResources().getString(R.string.hapis613386_ekran2), "#000000", 0.9f);
                // Both numbers go through GameUtils.formatNumber in #154889. The satisfaction
                // value gets the percent sign as a prefix, as in "%80".
                SpannableString s_ekran_orta_string3 = GameUtils.styledText("[ "+GameUtils.formatNumber(seklsec4)+" / "+GameUtils.formatNumber(seklsec5)+" ]", "#154889", 0.9f);
                SpannableString s_ekran_orta_string5 = GameUtils.styledText("%"+seklsec6, "#7b5141", 0.9f);

                ekran_orta.setText(TextUtils.concat(s_ekran_orta_string1, s_ekran_orta_string3,"\n", s_ekran_orta_string2, s_ekran_orta_string5));

            } else {
                // --- যদি প্লেয়ার হাজতে থাকে ---
                // বাটনগুলো নিষ্ক্রিয় করা এবং লুকানো
                buton_a1.setEnabled(false);
                // The buttons are both disabled and hidden, so they stay unclickable even if
                // something makes them visible again.
                buton_a2.setEnabled(false);
                buton_ucret.setEnabled(false);
                buton_terraza.setEnabled(false);

                buton_a1.setAlpha(0.4f);
                buton_a2.setAlpha(0.4f);
                buton_ucret.setAlpha(0.4f);
                buton_terraza.setAlpha(0.4f);

                buton_a1.setVisibility(View.GONE);
                buton_a2.setVisibility(View.GONE);
                ((View) buton_ucret.getParent()).setVisibility(View.GONE);
                ((View) buton_terraza.getParent()).setVisibility(View.GONE);


                // বার্তাগুলো কনফিগার করা হচ্ছে
                SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.hapis613386_ekran3).toUpperCase() + "...", "#a6001a", 1f);
                // siber_zep_aa4 is followed directly by the field-13 amount and the currency
                // symbol with no separator, so any spacing has to come from the resource string.
                SpannableString s2 = GameUtils.styledText(getResources().getString(R.string.siber_zep_aa4), "#000000", 0.8f);
                SpannableString s3 = GameUtils.styledText(GameUtils.formatNumber(seklsec17) + " " + oyuncu_sembol, "#a6001a", 0.8f);

                // অ্যালাইনমেন্ট সেট করা
                s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Each part gets its own centre AlignmentSpan covering its whole length, so all
                // three parts render centred.
                s2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // একসাথে র্টেক্সট সেট করা হচ্ছে
                ekran_orta.setText(TextUtils.concat(s1, "\n\n", s2, s3));
                // Only this branch sets a background on ekran_orta, and the free branch never
                // resets it. Once set, the background stays until the activity is created again.
                ekran_orta.setBackgroundResource(R.drawable.arkaplan_renk_selector5);

            }

        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }

    }

    /**
     * Builds a new full-screen staff dialog from custom_hapis_adam on each call. Fields 3 to 6 of
     * hapis_durum hold four counts; each row lists one count with its fixed price, and each buy
     * button calls purchaseItem with the matching field index.
     */
    public void showAdamDialog(){
        try {

            // fiyat[i] is the price for field i + 3: the listeners pass fiyat[0] with index 3
            // through fiyat[3] with index 6. The array order and those indexes must change
            // together.
            final String[] fiyat = {"6422822", "5215124", "7261859", "2927399"};
            //dialog
            final Dialog adam_dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            adam_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adam_dialog.setContentView(R.layout.custom_hapis_adam);
            adam_dialog.setCancelable(true);
            Objects.requireNonNull(adam_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //ui
            TextView ca5725_text_orta1 = (TextView) adam_dialog.findViewById(R.id.cus_ha5725_text_orta1);
            TextView ca5725_text_orta2 = (TextView) adam_dialog.findViewById(R.id.cus_ha5725_text_orta2);
            TextView ca5725_text_orta3 = (TextView) adam_dialog.findViewById(R.id.cus_ha5725_text_orta3);
            TextView ca5725_text_orta4 = (TextView) adam_dialog.findViewById(R.id.cus_ha5725_text_orta4);
            TextView ca5725_text_toplam_guc = (TextView) adam_dialog.findViewById(R.id.cus_ha5725_text_guc);
            ImageButton ca5725_btn_ekle1 = (ImageButton) adam_dialog.findViewById(R.id.cus_ha5725_btn_ekle1);
            ImageButton ca5725_btn_ekle2 = (ImageButton) adam_dialog.findViewById(R.id.cus_ha5725_btn_ekle2);
            ImageButton ca5725_btn_ekle3 = (ImageButton) adam_dialog.findViewById(R.id.cus_ha5725_btn_ekle3);
            ImageButton ca5725_btn_ekle4 = (ImageButton) adam_dialog.findViewById(R.id.cus_ha5725_btn_ekle4);

            //ui list
            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String oyuncu_sembol = prefs.getString("oyuncu_sembol", "$");
            String durumKorumalar = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");

            String gardiyanAdet = GameUtils.getPart(durumKorumalar, 3);
            String korumaAdet = GameUtils.getPart(durumKorumalar, 4);
            String ozelKuvvetAdet = GameUtils.getPart(durumKorumalar, 5);
            String kopekAdet = GameUtils.getPart(durumKorumalar, 6);

            // The caps are 10 for field 3, 50 for field 4, 20 for field 5 and 15 for field 6; at
            // or above its cap a button is disabled and dimmed. purchaseItem checks no cap, so
            // these checks are the only limit. A non-numeric count throws and skips the later
            // checks, which leaves those buttons enabled.
            try {
                if (Integer.parseInt(gardiyanAdet) >= 10) {
                    ca5725_btn_ekle1.setEnabled(false);
                    ca5725_btn_ekle1.setAlpha(0.4f);
                }
                if (Integer.parseInt(korumaAdet) >= 50) {
                    ca5725_btn_ekle2.setEnabled(false);
                    ca5725_btn_ekle2.setAlpha(0.4f);
                }
                if (Integer.parseInt(ozelKuvvetAdet) >= 20) {
                    ca5725_btn_ekle3.setEnabled(false);
                    ca5725_btn_ekle3.setAlpha(0.4f);
                }
                if (Integer.parseInt(kopekAdet) >= 15) {
                    ca5725_btn_ekle4.setEnabled(false);
                    ca5725_btn_ekle4.setAlpha(0.4f);
                }
            }catch (Exception e){
                GameUtils.log(e.getMessage());
            }

            // show data
            SpannableString s_fiyat_1 = GameUtils.styledText(GameUtils.formatNumber(fiyat[0]) + " " + oyuncu_sembol + "", "#a02128", 0.9f);
            SpannableString s_fiyat_2 = GameUtils.styledText(GameUtils.formatNumber(fiyat[1]) + " " + oyuncu_sembol + "", "#a02128", 0.9f);
            SpannableString s_fiyat_3 = GameUtils.styledText(GameUtils.formatNumber(fiyat[2]) + " " + oyuncu_sembol + "", "#a02128", 0.9f);
            SpannableString s_fiyat_4 = GameUtils.styledText(GameUtils.formatNumber(fiyat[3]) + " " + oyuncu_sembol + "", "#a02128", 0.9f);
            // ALIGN_OPPOSITE puts each price at the trailing edge of its text view, which is the
            // right side in a left-to-right locale.
            s_fiyat_1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, s_fiyat_1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s_fiyat_2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, s_fiyat_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s_fiyat_3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, s_fiyat_3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s_fiyat_4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, s_fiyat_4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Each row is the uppercased title, the current count as "(xN)", a newline, then the
            // price span. Only the price carries styling.
            ca5725_text_orta1.setText(TextUtils.concat(getResources().getString(R.string.hapis613386_e1).toUpperCase(), " "+"(x"+GameUtils.formatNumber(gardiyanAdet)+")", "\n", s_fiyat_1));
            ca5725_text_orta2.setText(TextUtils.concat(getResources().getString(R.string.hapis613386_e2).toUpperCase(), " "+"(x"+GameUtils.formatNumber(korumaAdet)+")", "\n", s_fiyat_2));
            ca5725_text_orta3.setText(TextUtils.concat(getResources().getString(R.string.hapis613386_e3).toUpperCase(), " "+"(x"+GameUtils.formatNumber(ozelKuvvetAdet)+")", "\n", s_fiyat_3));
            ca5725_text_orta4.setText(TextUtils.concat(getResources().getString(R.string.hapis613386_e4).toUpperCase(), " "+"(x"+GameUtils.formatNumber(kopekAdet)+")", "\n", s_fiyat_4));

            try{
                // Total power weights the four counts by 13, 48, 67 and 35 per unit. Example: 2 in
                // field 3 and 1 in field 4 give 2*13 + 1*48 = 74, displayed after the fixed "4395
                // / " prefix. On a parse failure the text keeps its layout value.
                long toplam_guc_korumalar = (Long.parseLong(gardiyanAdet) * 13) +
                        (Long.parseLong(korumaAdet) * 48) +
                        (Long.parseLong(ozelKuvvetAdet) * 67) +
                        (Long.parseLong(kopekAdet) * 35);
                ca5725_text_toplam_guc.setText(TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.korumalar_guc), "#000000", 0.9f), GameUtils.styledText("4395 / " + toplam_guc_korumalar, "#a02128", 0.9f)));
            }catch (Exception e){GameUtils.log(e.getMessage());}

            // --- বাটন ক্লিক ব্যবস্থাপনা ---
            ca5725_btn_ekle1.setOnClickListener(v -> {
                try {
                    // The dialog buttons use a 500 ms window on the same shared timestamp, so a
                    // tap accepted on the main screen also blocks a tap here within that time.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    purchaseItem(adam_dialog, fiyat[0], 3, "ADAM");
                }catch (Exception e){GameUtils.log(e.getMessage());}
            });

            ca5725_btn_ekle2.setOnClickListener(v -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    purchaseItem(adam_dialog, fiyat[1], 4, "ADAM");
                }catch (Exception e){GameUtils.log(e.getMessage());}
            });

            ca5725_btn_ekle3.setOnClickListener(v -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    purchaseItem(adam_dialog, fiyat[2], 5, "ADAM");
                }catch (Exception e){GameUtils.log(e.getMessage());}
            });

            ca5725_btn_ekle4.setOnClickListener(v -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    purchaseItem(adam_dialog, fiyat[3], 6, "ADAM");
                }catch (Exception e){GameUtils.log(e.getMessage());}
            });

            // The dialog is shown only after every listener is attached. Each successful purchase
            // dismisses it and builds a new one, so the counts and disabled states are redrawn
            // from the saved record.
            adam_dialog.show();


        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Builds the policy dialog from custom_hapis_politika. Fields 7 to 11 hold five levels; each
     * level has a buy button routed to purchaseItem and an info button that opens an InfoDialog
     * showing the cap and the current level.
     */
    public void showPolicyDialog() {
        try {
            // fiyat[i] pairs with field i + 7 in the listeners below. The caps passed to
            // setupUpgradeButton are 20, 15, 10, 30 and 5 in the same order, and they are repeated
            // as literal text in the info dialogs, so changing a cap means editing both places.
            final String[] fiyat = {"23492410", "36633710", "49524260", "87437310", "97299610"};
            //dialog
            final Dialog policy_dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            policy_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            policy_dialog.setContentView(R.layout.custom_hapis_politika);
            policy_dialog.setCancelable(true);
            Objects.requireNonNull(policy_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //ui
            Button ceha61574_btn_tekno1 = (Button) policy_dialog.findViewById(R.id.cus_hef61574_btn_tekno1);
            Button ceha61574_btn_tekno2 = (Button) policy_dialog.findViewById(R.id.cus_hef61574_btn_tekno2);
            Button ceha61574_btn_tekno3 = (Button) policy_dialog.findViewById(R.id.cus_hef61574_btn_tekno3);
            Button ceha61574_btn_tekno4 = (Button) policy_dialog.findViewById(R.id.cus_hef61574_btn_tekno4);
            Button ceha61574_btn_tekno5 = (Button) policy_dialog.findViewById(R.id.cus_hef61574_btn_tekno5);
            ImageButton ceha61574_btn_info1 = (ImageButton) policy_dialog.findViewById(R.id.cus_hef61574_btn_info1);
            ImageButton ceha61574_btn_info2 = (ImageButton) policy_dialog.findViewById(R.id.cus_hef61574_btn_info2);
            ImageButton ceha61574_btn_info3 = (ImageButton) policy_dialog.findViewById(R.id.cus_hef61574_btn_info3);
            ImageButton ceha61574_btn_info4 = (ImageButton) policy_dialog.findViewById(R.id.cus_hef61574_btn_info4);
            ImageButton ceha61574_btn_info5 = (ImageButton) policy_dialog.findViewById(R.id.cus_hef61574_btn_info5);

            //ui list
            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String oyuncu_sembol = prefs.getString("oyuncu_sembol", "$");
            String durumKorumaa = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");

            String disiplinSeviye = GameUtils.getPart(durumKorumaa, 7);
            String calismaSeviye = GameUtils.getPart(durumKorumaa, 8);
            String egitimSeviye = GameUtils.getPart(durumKorumaa, 9);
            String yemekSeviye = GameUtils.getPart(durumKorumaa, 10);
            String ziyaretSeviye = GameUtils.getPart(durumKorumaa, 11);

            // setupUpgradeButton labels and enables each button, or disables it at its cap, before
            // the listeners are attached. A disabled button keeps its listener but receives no
            // clicks while disabled.
            setupUpgradeButton(20, disiplinSeviye, fiyat[0], oyuncu_sembol, ceha61574_btn_tekno1, getResources().getString(R.string.hapis613386_n1));
            setupUpgradeButton(15, calismaSeviye, fiyat[1], oyuncu_sembol, ceha61574_btn_tekno2, getResources().getString(R.string.hapis613386_n2));
            setupUpgradeButton(10, egitimSeviye, fiyat[2], oyuncu_sembol, ceha61574_btn_tekno3, getResources().getString(R.string.hapis613386_n3));
            setupUpgradeButton(30, yemekSeviye, fiyat[3], oyuncu_sembol, ceha61574_btn_tekno4, getResources().getString(R.string.hapis613386_n4));
            setupUpgradeButton(5, ziyaretSeviye, fiyat[4], oyuncu_sembol, ceha61574_btn_tekno5, getResources().getString(R.string.hapis613386_n5));

            // --- বাটন ক্লিক ব্যবস্থাপনা ---
            ceha61574_btn_tekno1.setOnClickListener(v -> {
                try {
                    // The purchase buttons here use the 400 ms window; the info buttons below use
                    // 300 ms on the same timestamp.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 400){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    purchaseItem(policy_dialog, fiyat[0], 7, "POLITIKA");
                }catch (Exception e){GameUtils.log(e.getMessage());}
            });

            ceha61574_btn_tekno2.setOnClickListener(v -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 400){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    purchaseItem(policy_dialog, fiyat[1], 8, "POLITIKA");
                }catch (Exception e){GameUtils.log(e.getMessage());}
            });

            ceha61574_btn_tekno3.setOnClickListener(v -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 400){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    purchaseItem(policy_dialog, fiyat[2], 9, "POLITIKA");
                }catch (Exception e){GameUtils.log(e.getMessage());}
            });

            ceha61574_btn_tekno4.setOnClickListener(v -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 400){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    purchaseItem(policy_dialog, fiyat[3], 10, "POLITIKA");
                }catch (Exception e){GameUtils.log(e.getMessage());}
            });

            ceha61574_btn_tekno5.setOnClickListener(v -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 400){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    purchaseItem(policy_dialog, fiyat[4], 11, "POLITIKA");
                }catch (Exception e){GameUtils.log(e.getMessage());}
            });

            ceha61574_btn_info1.setOnClickListener(v -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 300){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.hapis613386_bilgi_ze1), "#154889", 0.9f);
                    // The bracket shows the cap, then the current level, for example "[ 20 / 3 ]"
                    // at level 3. The level string is captured when the dialog is built and
                    // changes only when the dialog is rebuilt.
                    SpannableString s2 = GameUtils.styledText("\n[ "+"20"+" / "+disiplinSeviye+" ]", "#000000", 0.9f);
                    // Each info button creates a new InfoDialog with the shared uppercased title
                    // hapis613386_bilgi_ze0 and a two-part body.
                    new InfoDialog(Activity_hapis.this, Activity_hapis.this.getResources()).showInfo(true, getResources().getString(R.string.hapis613386_bilgi_ze0).toUpperCase(),
                            (new SpannableString[]{s1, s2}), R.drawable.vektor_bilgi);
                }catch (Exception e){
                    GameUtils.log(e.getMessage());
                }
            });

            ceha61574_btn_info2.setOnClickListener(v -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 300){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.hapis613386_bilgi_ze2), "#154889", 0.9f);
                    SpannableString s2 = GameUtils.styledText("\n[ "+"15"+" / "+calismaSeviye+" ]", "#000000", 0.9f);
                    new InfoDialog(Activity_hapis.this, getResources()).showInfo(true, getResources().getString(R.string.hapis613386_bilgi_ze0).toUpperCase(),
                            (new SpannableString[]{s1, s2}), R.drawable.vektor_bilgi);
                }catch (Exception e){
                    GameUtils.log(e.getMessage());
                }
            });

            ceha61574_btn_info3.setOnClickListener(v -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 300){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.hapis613386_bilgi_ze3), "#154889", 0.9f);
                    SpannableString s2 = GameUtils.styledText("\n[ "+"10"+" / "+egitimSeviye+" ]", "#000000", 0.9f);
                    new InfoDialog(Activity_hapis.this, getResources()).showInfo(true, getResources().getString(R.string.hapis613386_bilgi_ze0).toUpperCase(),
                            (new SpannableString[]{s1, s2}), R.drawable.vektor_bilgi);
                }catch (Exception e){
                    GameUtils.log(e.getMessage());
                }
            });

            ceha61574_btn_info4.setOnClickListener(v -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 300){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.hapis613386_bilgi_ze4), "#154889", 0.9f);
                    SpannableString s2 = GameUtils.styledText("\n[ "+"30"+" / "+yemekSeviye+" ]", "#000000", 0.9f);
                    new InfoDialog(Activity_hapis.this, getResources()).showInfo(true, getResources().getString(R.string.hapis613386_bilgi_ze0).toUpperCase(),
                            (new SpannableString[]{s1, s2}), R.drawable.vektor_bilgi);
                }catch (Exception e){
                    GameUtils.log(e.getMessage());
                }
            });

            ceha61574_btn_info5.setOnClickListener(v -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 300){
                        return;}
                    lastClickTime = SystemClock.elapsedRealtime();
                    SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.hapis613386_bilgi_ze5), "#154889", 0.9f);
                    SpannableString s2 = GameUtils.styledText("\n[ "+"5"+" / "+ziyaretSeviye+" ]", "#000000", 0.9f);
                    new InfoDialog(Activity_hapis.this, getResources()).showInfo(true, getResources().getString(R.string.hapis613386_bilgi_ze0).toUpperCase(),
                            (new SpannableString[]{s1, s2}), R.drawable.vektor_bilgi);
                }catch (Exception e){
                    GameUtils.log(e.getMessage());
                }
            });

            policy_dialog.show();


        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    // ইউনিভার্সাল ক্রয় মেথড
    private void purchaseItem(Dialog activeDialog, String priceStr, int index, String typeName) {
        // Purchase path shared by both dialogs. If the balance is strictly greater than priceStr,
        // it increments the field at index by one, saves the reduced balance and the new record,
        // dismisses activeDialog and reopens the dialog chosen by typeName. A balance equal to the
        // price is refused: 5215124 against a price of 5215124 leaves 0, which fails the
        // greater-than-zero test.
        try {
            SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String string_oyuncu_para = prefs.getString("oyuncu_toplam_para", "0");
            String prisonDetails = prefs.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");

            // The field is read as text and parsed only after the balance check passes. A
            // non-numeric value fails at that parse, before anything is saved.
            String currentLvlStr = GameUtils.getPart(prisonDetails, index);
            long currentPlayerMoney = Long.parseLong(string_oyuncu_para);
            long upgradePrice = Long.parseLong(priceStr);

            if ((currentPlayerMoney - upgradePrice) > 0) {
                // nextLevel is the stored value plus one, so "3" becomes 4; no cap is checked
                // here.
                int nextLevel = Integer.parseInt(currentLvlStr) + 1;
                String updatedPrisonDetails = GameUtils.replacePart(prisonDetails, "#", index, String.valueOf(nextLevel));

                long remainingMoney = currentPlayerMoney - upgradePrice;

                // The money is saved before the record. Both writes use apply, whose in-memory
                // update lets the reopened dialog read the new values immediately.
                savePref("oyuncu_toplam_para", String.valueOf(remainingMoney));
                savePref("hapis_durum", updatedPrisonDetails);

                // The old dialog is dismissed before the new one is built, so only one copy is
                // ever on screen.
                activeDialog.dismiss();

                // Success messages based on type
                if (typeName.equals("ADAM")) {
                    GameUtils.showMessage(this, "#004d33", getResources().getString(R.string.hapis613386_vep1));
                    showAdamDialog(); // Refresh dialog
                } else {
                    // The policy message shows the change as old > new, for example "3 > 4".
                    GameUtils.showMessage(this, "#004d33", getResources().getString(R.string.hapis613386_vep2) + "\n" + currentLvlStr + " > " + nextLevel);
                    showPolicyDialog(); // Refresh dialog
                }

            } else {
                // An insufficient balance changes nothing and leaves the dialog open.
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
            }

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    //showincomedialog
    public void showIncomeDialog() {
        // Shows, without changing any state, what one released prisoner would earn now: field 2
        // times 124, plus dunya_tarih times 62 divided by 100 in integer arithmetic. The release
        // action multiplies this same term by its count. Example: satisfaction 80 and dunya_tarih
        // 150 give 9920 + 9300/100 = 9920 + 93 = 10013.
        try {
            String dunyaTarihi = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("dunya_tarih", "1");
            String cmmb_oyuncu_sembol = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("oyuncu_sembol", "$");

            String durumHapis = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
            String string_hapis_memnunuyeti = GameUtils.getPart(durumHapis, 2); // "Toplam Sadakat (%)"

            // (string_hapis_memnunuyeti * 124) + ((dunyaTarihi * 62) / 100)
            long paraEklenecegi = (Long.parseLong(string_hapis_memnunuyeti) * 124) + (((Long.parseLong(dunyaTarihi) * 62) / 100));

            // The body is two smaller bullet lines, then a blank line from the second bullet's
            // double newline, then the label and the amount in #a02128. ALIGN_NORMAL on every part
            // keeps them all at the leading edge.
            SpannableString s1_1 = GameUtils.styledText("\u2022 "+getResources().getString(R.string.hapis613386_info3)+"\n", "#000000", 0.7f);
            SpannableString s1_2 = GameUtils.styledText("\u2022 "+getResources().getString(R.string.hapis613386_tah2)+"\n\n", "#000000", 0.7f);
            SpannableString s2 = GameUtils.styledText(getResources().getString(R.string.hapis613386_tah3), "#000000", 0.9f);
            SpannableString s3 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(paraEklenecegi))+ " " +cmmb_oyuncu_sembol, "#a02128", 0.9f);

            s1_1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s1_1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s1_2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s1_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            new InfoDialog(Activity_hapis.this, getResources()).showInfo(true, getResources().getString(R.string.hapis613386_tah1).toUpperCase(),
                    (new SpannableString[]{s1_1, s1_2, s2, s3}), R.drawable.vektor_bilgi);

        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Each call opens its own editor and commits with apply, so the in-memory value changes at
     * once and the disk write happens in the background. Two savePref calls are two separate
     * commits, not one combined update.
     */
    private void savePref(String key, String value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Parses the current level. At or above maxLevel the button shows only the title, disabled and
     * at 0.4 alpha; below it, it shows the title, "(xN)" and the styled price, enabled at full
     * alpha. Example: maxLevel 5 with level "5" disables the button, while "4" shows "(x4)" and
     * the price. A non-numeric level throws before any change.
     */
    private void setupUpgradeButton(int maxLevel, String currentDetailStr, String priceStr, String symbol, Button button, String title) {
        try {
            int currentLevel = Integer.parseInt(currentDetailStr);
            if (currentLevel >= maxLevel) {
                button.setText(TextUtils.concat(title));
                button.setEnabled(false);
                button.setAlpha(0.4f);
            } else {
                SpannableString s = GameUtils.styledText(GameUtils.formatNumber(priceStr) + " " + symbol, "#a02128", 0.9f);
                button.setText(TextUtils.concat(title, " " + "(x" + GameUtils.formatNumber(currentDetailStr) + ")", "\n", s));
                button.setEnabled(true);
                button.setAlpha(1.0f);
            }
        }catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

}
