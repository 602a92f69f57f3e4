/*
 * Runs a game screen that reads and rewrites one '#'-separated record under the po_merkez key, the
 * balance in oyuncu_toplam_para and field 0 of hapis_durum, all in one private SharedPreferences
 * file. onCreate binds the views and calls updateButtonStates. updateButtonStates turns that
 * record into the info text and into the enabled state, visibility and label of the query, address
 * and operation buttons. Clicks open dialogs (query, car and building purchases, staff info) or
 * run the address and operation actions. Each of these actions writes the record first and then
 * calls updateButtonStates again, so the main screen matches the stored values. All click handlers
 * share one static timestamp, which drops a tap that comes too soon after the previous accepted
 * one.
 */
package com.meltato;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import common.util.InfoDialog;

import java.util.Locale;
import java.util.Objects;
import com.bumptech.glide.Glide;

public class Activity_polis extends AppCompatActivity implements View.OnClickListener {

    /**
     * infoText always shows three bullet lines plus field 9 as a percentage. analysisText is
     * visible only while field 6 is "DEVAM" and field 7 is above zero.
     */
    public TextView infoText, analysisText;
    /**
     * Bound in onCreate. The three section buttons get their images from Glide, while backButton
     * and topRightButton lead to other activities.
     */
    public ImageButton backButton, topRightButton, peopleButton, buildingButton, carButton;
    /**
     * updateButtonStates recomputes their enabled state, alpha and label from po_merkez. Code that
     * changes the record should call it afterwards rather than set these directly.
     */
    public Button queryButton, addressButton, operationButton;

    /**
     * Static, so one value is shared by every listener in this class and by every instance of the
     * activity. A tap that comes within the handler's window (300, 400, 450 or 500 ms) of the last
     * accepted tap on any of them is ignored. Only accepted taps update the value.
     */
    private static long lastClickTime = 0;

    /*  Buton aktif/pasif + analiz metni güncelle               */
    private void updateButtonStates() {
        /* 1) veri çek */
        String peopleText="", arabaText="", durum="", operasyonKalan="", sorguYuzde="", adresKalan="";
        // The whole read is wrapped once, and each UI section below has its own try. A non-numeric
        // field therefore skips only its own section. For example, a bad field 9 still leaves the
        // info text set, but the query button keeps its previous state.
        try {
            SharedPreferences s = getSharedPreferences("dat60175322", MODE_PRIVATE);
            // The default has 17 fields with field 6 set to "YOK", so a missing record gives
            // all-zero counters and the branch with no running status. This method reads fields 5,
            // 6, 7, 8, 9 and 16.
            String merkez = s.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            peopleText       = GameUtils.getPart(merkez, 5);
            durum            = GameUtils.getPart(merkez, 6);
            operasyonKalan   = GameUtils.getPart(merkez, 7);
            arabaText        = GameUtils.getPart(merkez, 8);
            sorguYuzde       = GameUtils.getPart(merkez, 9);
            adresKalan       = GameUtils.getPart(merkez,16);
            GameUtils.log(">> "+merkez);
            /* ANALIZ GENEL TEXT */
            try {
                String s1 = "• "+getResources().getString(R.string.po81944_info1) + "\n";
                SpannableString ss1 = GameUtils.styledText(s1, "#000000", 0.9f);
                String s2 = "• "+getResources().getString(R.string.po81944_info2) + "\n";
                SpannableString ss2 = GameUtils.styledText(s2, "#000000", 0.9f);
                String s3 = "• "+getResources().getString(R.string.po81944_oran);
                SpannableString ss3 = GameUtils.styledText(s3, "#000000", 0.9f);
                // Field 9 is shown as stored, after a percent sign, in a different colour and at
                // full size after the third bullet.
                SpannableString ss4 = GameUtils.styledText("%"+sorguYuzde, "#a6001a", 1.0f);
                infoText.setText(TextUtils.concat(ss1,ss2,ss3,ss4));

                // A query is allowed only while field 9 is above zero. A query rewrites this
                // value, see showQueryDialog, and then calls this method again.
                if (Integer.parseInt(sorguYuzde)>0){queryButton.setEnabled(true); queryButton.setAlpha(1.0f); }else {queryButton.setEnabled(false); queryButton.setAlpha(0.4f); }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

            /* ANALIZ TEXT */
            try {
                // Only the exact string "DEVAM" in field 6, together with field 7 above zero,
                // hides both action buttons and shows the remaining days. Any other combination
                // shows both buttons and empties and hides the analysis text.
                if (durum.equals("DEVAM")) {
                    if (Integer.parseInt(operasyonKalan)>0) {
                        // Visibility is decided here, before the address and operation blocks
                        // below. Those blocks only overwrite enabled state, alpha and text, so
                        // while hidden here the buttons stay gone whatever those blocks decide.
                        addressButton.setEnabled(false); addressButton.setVisibility(View.GONE);
                        operationButton.setEnabled(false); operationButton.setVisibility(View.GONE);

                        String s1 = getResources().getString(R.string.po81944_fep) + "...\n";
                        SpannableString ss1 = GameUtils.styledText(s1, "#000000", 0.9f);
                        // Example: field 7 = 5 gives the adamlar_sure text, then "5", a space and
                        // the sadece_gun text, all in red.
                        String s2 = getResources().getString(R.string.adamlar_sure) + operasyonKalan + " " + getResources().getString(R.string.sadece_gun);
                        SpannableString ss2 = GameUtils.styledText(s2, "#a02128", 0.9f);
                        analysisText.setText(TextUtils.concat(ss1, ss2));
                        analysisText.setVisibility(View.VISIBLE);
                    }else {addressButton.setEnabled(true); addressButton.setVisibility(View.VISIBLE); operationButton.setEnabled(true); operationButton.setVisibility(View.VISIBLE); analysisText.setText(""); analysisText.setVisibility(View.GONE);}
                }else {addressButton.setEnabled(true); addressButton.setVisibility(View.VISIBLE); operationButton.setEnabled(true); operationButton.setVisibility(View.VISIBLE); analysisText.setText(""); analysisText.setVisibility(View.GONE);}
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }


            try {
                // Runs after the status block, so its enabled value wins. Field 16 at zero or
                // below enables the address button with the po81944_u2 label. A positive value
                // such as 17 disables and dims it, and labels it with the adamlar_sure text, 17
                // and the sadece_gun text.
                if (Integer.parseInt(adresKalan)<=0) {addressButton.setEnabled(true);  addressButton.setAlpha(1.0f);  addressButton.setText(TextUtils.concat(getResources().getString(R.string.po81944_u2)));}else {addressButton.setEnabled(false); addressButton.setAlpha(0.4f);  addressButton.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure),adresKalan," ",getResources().getString(R.string.sadece_gun)));}
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

            try {
                // Operation needs field 8 above zero and field 5 above 3. With field 8 = 4 and
                // field 5 = 4, the label is the po81944_u3 text plus " (4x)". With field 5 = 3 the
                // button is disabled with the po81944_vez5 text. With field 8 = 0 it is disabled
                // with the plain po81944_u3 label.
                if (Integer.parseInt(arabaText)>0) {if (Integer.parseInt(peopleText)>3){operationButton.setEnabled(true); operationButton.setAlpha(1.0f); operationButton.setText(TextUtils.concat(getResources().getString(R.string.po81944_u3)," (",arabaText,"x)"));}else {operationButton.setEnabled(false); operationButton.setAlpha(0.4f); operationButton.setText(TextUtils.concat(getResources().getString(R.string.po81944_vez5)));} }else {operationButton.setEnabled(false); operationButton.setAlpha(0.4f); operationButton.setText(TextUtils.concat(getResources().getString(R.string.po81944_u3))); }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }




    }

    /*  Özel toast                                              */
    private void showToast(String message, int imageId) {
        try {
            // Builds the toast body from the toast_solo layout.
            View customView = getLayoutInflater().inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView imageView = customView.findViewById(R.id.toast4321solo1);
            TextView  textView  = customView.findViewById(R.id.toast4321solo2);

            // Glide fills the image asynchronously, so the picture may appear after the toast is
            // already on screen. resim_hata is shown if imageId fails to load.
            Glide.with(this).load(imageId)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(imageView);

            textView.setText(message);

            Toast toast = new Toast(this);
            toast.setView(customView);
            // Placed at bottom centre, 20 pixels up from the bottom edge, for the short duration.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /*  SharedPreferences yardımcı                              */
    private void savePreference(String k, String deger){
        // Each call runs its own apply, so a caller that writes several keys makes several
        // separate asynchronous commits. Reads through getSharedPreferences after apply already
        // see the new value in memory.
        try{ SharedPreferences s=getSharedPreferences("dat60175322",MODE_PRIVATE); SharedPreferences.Editor e=s.edit(); e.putString(k,deger); e.apply(); } catch (Exception e){ GameUtils.log(e.getMessage()); }
    }

    /*  Ortak satın alma metodu                                  */
    private void purchaseUpgrade(Dialog dialog,String fiyat,int pos,String tip){
        // Buys one unit. pos selects the po_merkez field that grows by one, and tip picks the
        // message and the dialog to reopen: "ARABA" reopens the car dialog, and any other value
        // reopens the building dialog.
        try{
            SharedPreferences s = getSharedPreferences("dat60175322",MODE_PRIVATE);
            String bakiye       = s.getString("oyuncu_toplam_para","0");
            String merkez       = s.getString("po_merkez","0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            String mevcutDeger  = GameUtils.getPart(merkez,pos);
            // All parsing (balance, price, current field) happens before the first write, so any
            // unparsable value aborts with nothing saved.
            long kalan          = Long.parseLong(bakiye)-Long.parseLong(fiyat);
            // The purchase goes through only when the remaining balance is strictly positive. With
            // a balance of 3,000,000 and a price of 3,000,000 the result is 0, so the
            // insufficient-balance message appears and nothing changes.
            if(kalan>0){
                // Example: field 12 holding 2 becomes 3, and the message ends with "2 > 3".
                int yeniDeger   = Integer.parseInt(mevcutDeger)+1;
                String yeniYazi = GameUtils.replacePart(merkez,"#",pos,String.valueOf(yeniDeger));
                savePreference("oyuncu_toplam_para",String.valueOf(kalan));
                savePreference("po_merkez",yeniYazi);
                // The current dialog is dismissed before the matching dialog is built again. The
                // reopened dialog reads the updated record, so its counts and its building caps
                // reflect the purchase.
                dialog.dismiss();
                if(tip.equals("ARABA")){ GameUtils.showMessage(this, "#004d33", getResources().getString(R.string.po81944_car_message)+"\n"+mevcutDeger+" > "+yeniDeger); showCarDialog(); }
                else { GameUtils.showMessage(this, "#004d33", getResources().getString(R.string.po81944_bina_msg)+"\n"+mevcutDeger+" > "+yeniDeger); showBuildingDialog();}
            }else{ GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye)); }
        }catch(Exception e){ GameUtils.log(e.getMessage()); }
    }

    /*  İkon ayarı                                              */
    private void setButtonIcon(int drawable,Button b){
        try{
            // The icon is scaled to a fixed 50 by 50 pixels whatever the screen density. The 7 dp
            // gap is converted with the display density, so at density 2.0 the gap is 14 px.
            int paddingDp = 7;
            Drawable d=ResourcesCompat.getDrawable(getResources(),drawable,null);
            // Needs a bitmap-backed drawable. Any other drawable type makes this cast throw; the
            // catch logs it and the button gets no icon.
            Bitmap bmp=((BitmapDrawable) d).getBitmap();
            int w=50,h=50;
            Bitmap sizedIcon=Bitmap.createScaledBitmap(bmp,w,h,true);
            Drawable sizedDrawable=new BitmapDrawable(getResources(),sizedIcon);
            b.setCompoundDrawablesWithIntrinsicBounds(sizedDrawable,null,null,null);
            b.setCompoundDrawablePadding((int)(paddingDp*getResources().getDisplayMetrics().density*1));
        }catch(Exception e){ GameUtils.log(e.getMessage()); }
    }

    /*  Sorgu diyaloğu                                          */
    private void showQueryDialog(){
        try{
            // Uses custom_po_sorgu, the same layout startOperation reuses with most controls
            // hidden.
            final Dialog dialog=new Dialog(this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_po_sorgu);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            RadioGroup genel = dialog.findViewById(R.id.xml_po124_sec_genel);
            RadioButton aa1  = dialog.findViewById(R.id.xml_po124_sec_aa1);
            RadioButton aa2  = dialog.findViewById(R.id.xml_po124_sec_aa2);
            ImageButton iptal= dialog.findViewById(R.id.xml_po124_btn_kapat);
            Button uygula    = dialog.findViewById(R.id.xml_po124_btn_uygula);
            ProgressBar bar  = dialog.findViewById(R.id.xml_po124_cubuk);

            /* koşul 20 */
            try{
                SharedPreferences s=getSharedPreferences("dat60175322",MODE_PRIVATE);
                String merkez=s.getString("po_merkez","0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
                String a=GameUtils.getPart(merkez,3);
                String b=GameUtils.getPart(merkez,4);
                // The query is gated on fields 3 and 4 together reaching 20. For example, 12 and 5
                // give 17: the apply button is disabled and dimmed, the po81944_vez5 text is
                // followed by "[ 20 / 17 ]", and both choices are unchecked and disabled.
                int toplam=Integer.parseInt(a)+Integer.parseInt(b);
                if(toplam>=20){ uygula.setEnabled(true); uygula.setAlpha(1.0f); uygula.setText(TextUtils.concat(getResources().getString(R.string.sadece_baslat)));}
                else{
                    uygula.setEnabled(false); uygula.setAlpha(0.4f); uygula.setText(TextUtils.concat(getResources().getString(R.string.po81944_vez5), "\n", "[ 20 / ", String.valueOf(toplam), " ]")); aa1.setChecked(false); aa2.setChecked(false); aa1.setEnabled(false); aa2.setEnabled(false);}
            }catch(Exception e){ GameUtils.log(e.getMessage()); }

            /* dinleyiciler */
            iptal.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
                // The close button checks the shared timestamp with a 400 ms window before
                // dismissing.
                try{if (SystemClock.elapsedRealtime()-lastClickTime<400) return;lastClickTime=SystemClock.elapsedRealtime();dialog.dismiss(); }catch(Exception e){ GameUtils.log(e.getMessage()); }
            }});

            uygula.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {

                try{
                    if (SystemClock.elapsedRealtime()-lastClickTime<400) return;lastClickTime=SystemClock.elapsedRealtime();

                    // The checked choice sets three random values: the rate passed with field 9 to
                    // GameUtils.percentOf, the progress duration in ms, and kacirma. If neither
                    // choice is checked, the rate is 100, the duration is 3000 ms and kacirma
                    // stays at 3.
                    int gelirOrani;
                    int sureMs;
                    int kacirma=3;
                    if(aa1.isChecked()){gelirOrani=GameUtils.randomInt(55,77);sureMs=GameUtils.randomInt(5500,7000);kacirma=GameUtils.randomInt(3,9);}
                    else if(aa2.isChecked()){gelirOrani=GameUtils.randomInt(20,40);sureMs=GameUtils.randomInt(2000,4000);kacirma=GameUtils.randomInt(1,4);}
                    else {gelirOrani=100;sureMs=3000;}
                    try{
                        SharedPreferences s=getSharedPreferences("dat60175322",MODE_PRIVATE);
                        String hapisText=s.getString("hapis_durum","0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
                        String merkez=s.getString("po_merkez","0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
                        // Field 9 is replaced by GameUtils.percentOf(rate, field 9) and saved
                        // before the animation starts. The change therefore stands even though the
                        // dialog only closes when the bar finishes.
                        String gelirText=GameUtils.getPart(merkez,9);
                        long gelir=Long.parseLong(gelirText);
                        gelir=GameUtils.percentOf(gelirOrani,gelir);
                        String yeniMerkez=GameUtils.replacePart(merkez,"#",9,String.valueOf(gelir));
                        savePreference("po_merkez",yeniMerkez);
                        // When a draw from GameUtils.randomInt(1,100) is above 80, field 0 of
                        // hapis_durum grows by kacirma, for example 10 + 2 = 12. A toast then
                        // reports kacirma with the po_insan image.
                        if (GameUtils.randomInt(1,100)>80){
                            String eskiText=GameUtils.getPart(hapisText,0);
                            long eskiHapis=Long.parseLong(eskiText);
                            eskiHapis=eskiHapis+kacirma;
                            String yeniMetin=GameUtils.replacePart(hapisText,"#",0,String.valueOf(eskiHapis));
                            savePreference("hapis_durum",yeniMetin);
                            showToast(getResources().getString(R.string.po81944_yakala)+kacirma+"x",R.drawable.po_insan);
                        }
                    }catch (Exception e) {GameUtils.log(e.getMessage());}

                    try{
                        // Locks the close button, apply button, choices and back-key cancel, so
                        // the dialog cannot be left while the bar runs.
                        dialog.setCancelable(false); iptal.setEnabled(false); iptal.setAlpha(0.4f); uygula.setEnabled(false); uygula.setAlpha(0.4f); bar.setVisibility(View.VISIBLE); genel.setEnabled(false); aa1.setEnabled(false); aa2.setEnabled(false);
                        // Animates the bar's progress from its current value to 100 over sureMs,
                        // with a decelerating curve.
                        ObjectAnimator oa=ObjectAnimator.ofInt(bar,"progress",100);
                        oa.setDuration(sureMs);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.start();

                        oa.addListener(new Animator.AnimatorListener() {@Override public void onAnimationStart (Animator a){ iptal.setEnabled(false); iptal.setAlpha(0.4f); dialog.setCancelable(false); }
                            // When the bar finishes, the close button and cancel are restored and
                            // the dialog is closed. updateButtonStates then shows the new field 9
                            // on the main screen and disables the query button if field 9 is no
                            // longer above zero.
                            @Override public void onAnimationEnd   (Animator a){ iptal.setEnabled(true); iptal.setAlpha(1.0f); bar.setVisibility(View.GONE); dialog.setCancelable(true); dialog.dismiss(); updateButtonStates();}
                            @Override public void onAnimationRepeat(Animator a){} @Override public void onAnimationCancel(Animator a){} });

                    }catch (Exception e) {GameUtils.log(e.getMessage());}

                }catch(Exception e){
                    GameUtils.log(e.getMessage());
                }

            }});

            dialog.show();
        }catch(Exception e){ GameUtils.log(e.getMessage()); }
    }

    /*  Operasyon animasyonu                                     */
    private void startOperation(){
        try{
            // A progress-only dialog built from the query layout. It cannot be cancelled, and the
            // close button's parent, the apply button and the choices are hidden, so only the
            // title text and the bar remain.
            final Dialog d=new Dialog(this,R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_po_sorgu);
            d.setCancelable(false);
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView ust=d.findViewById(R.id.xml_po124_text_ust);
            ImageButton kap=d.findViewById(R.id.xml_po124_btn_kapat);
            Button ug=d.findViewById(R.id.xml_po124_btn_uygula);
            RadioGroup rg=d.findViewById(R.id.xml_po124_sec_genel);
            ProgressBar pb=d.findViewById(R.id.xml_po124_cubuk);
            kap.setEnabled(false); ug.setEnabled(false); ((View) kap.getParent()).setVisibility(View.GONE); ug.setVisibility(View.GONE); rg.setVisibility(View.GONE); pb.setVisibility(View.VISIBLE);

            try{
                ust.setText(TextUtils.concat("..."));
                // The bar is tinted black and runs for a duration from
                // GameUtils.randomInt(2000,5000). All results are computed and saved only when it
                // ends.
                pb.setProgressTintList(ColorStateList.valueOf(Color.BLACK));
                ObjectAnimator oa=ObjectAnimator.ofInt(pb,"progress",100);
                oa.setDuration(GameUtils.randomInt(2000,5000));
                oa.setInterpolator(new DecelerateInterpolator());
                oa.start();

                oa.addListener(new Animator.AnimatorListener() {@Override public void onAnimationStart(Animator a){ operationButton.setEnabled(false); operationButton.setAlpha(0.4f); }

                    @Override
                    public void onAnimationEnd(Animator a){
                        try {
                            /* oyuncu verileri */
                            SharedPreferences s=getSharedPreferences("dat60175322",MODE_PRIVATE);
                            // The currency symbol defaults to "TL" and is used only in the report
                            // text.
                            String sembol=s.getString("oyuncu_sembol","TL");
                            String eskiPara=s.getString("oyuncu_toplam_para","0");
                            String hapisText=s.getString("hapis_durum","0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
                            String merkez=s.getString("po_merkez","0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
                            String arabaText=GameUtils.getPart(merkez,8);
                            long yakalanan;
                            // Works out the part of field 8 that counts. If a first draw is above
                            // 65, the whole value counts. Otherwise a second draw above 30 applies
                            // GameUtils.percentOf with a rate from randomInt(75,91), and any lower
                            // draw uses randomInt(53,71). Example: field 8 = 4 and a first draw of
                            // 70 give 4.
                            if(GameUtils.randomInt(1,100)>65){ yakalanan=Long.parseLong(arabaText); }else{ if(GameUtils.randomInt(1,100)>30){ yakalanan=GameUtils.percentOf(GameUtils.randomInt(75,91),Long.parseLong(arabaText)); }else{ yakalanan=GameUtils.percentOf(GameUtils.randomInt(53,71),Long.parseLong(arabaText)); } }
                            // yakalanan is a long, so the product is computed in long arithmetic.
                            // A draw of 200000 with yakalanan 4 gives a gain of 800000.
                            long kazanc=GameUtils.randomInt(100000,340000)*yakalanan;
                            long yeniPara=Long.parseLong(eskiPara)+kazanc;
                            // Field 8 is reset to 0 however much of it counted, and that leaves
                            // the operation button disabled after the refresh below.
                            String yeniMerkez=GameUtils.replacePart(merkez,"#",8,"0");
                            savePreference("po_merkez",yeniMerkez);
                            savePreference("oyuncu_toplam_para",String.valueOf(yeniPara));
                            String eskiHapisText=GameUtils.getPart(hapisText,0);
                            long eskiHapis=Long.parseLong(eskiHapisText);
                            // Field 0 of hapis_durum grows by the same counted part, for example
                            // 10 + 4 = 14.
                            eskiHapis=eskiHapis+yakalanan;
                            String yeniHapisText=GameUtils.replacePart(hapisText,"#",0,String.valueOf(eskiHapis));
                            savePreference("hapis_durum",yeniHapisText);
                            // Everything is saved and the main screen refreshed before the report
                            // is built, so a failure while showing the report loses no result.
                            updateButtonStates();
                            d.dismiss();


                            try {
                                SpannableString ss1 = GameUtils.styledText( getResources().getString(R.string.po81944_kazan) + "\n\n", "#317f43", 1.0f);
                                SpannableString ss2 = GameUtils.styledText( getResources().getString(R.string.po81944_yakala), "#000000", 0.8f);
                                SpannableString ss3 = GameUtils.styledText( getResources().getString(R.string.guven_para), "#000000", 0.8f);
                                // Shows the original field 8 value next to the counted part, for
                                // example "[ 4 / 3 ]".
                                SpannableString ss4 = GameUtils.styledText("[ "+ arabaText +" / "+ yakalanan+" ]"+ "\n", "#317f43", 0.8f);
                                SpannableString ss5 = GameUtils.styledText( "+" + GameUtils.formatNumber(String.valueOf(kazanc))+" "+sembol, "#317f43", 0.8f);
                                // Only ss2 and ss3 get a normal-alignment span.
                                ss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ss3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The array order is ss1, ss2, ss4, ss3, ss5, so the ratio line
                                // follows ss2 and the formatted gain follows ss3, under the
                                // siber64118_rapor title.
                                new InfoDialog(Activity_polis.this,getResources())
                                        .showInfo(false, getResources().getString(R.string.siber64118_rapor),new SpannableString[]{ ss1, ss2, ss4,ss3,ss5 },R.drawable.po_pers3);
                             }catch (Exception e){GameUtils.log(e.getMessage());}


                        } catch (Exception e) {
                            GameUtils.log(e.getMessage());
                        }
                    }

                    @Override public void onAnimationRepeat(Animator a){} @Override public void onAnimationCancel(Animator a){} });
            }catch(Exception e){ GameUtils.log(e.getMessage()); }

            d.show();
        }catch(Exception e){ GameUtils.log(e.getMessage()); }
    }

    /*  Araç yükseltme diyaloğu                                  */
    private void showCarDialog(){
        try{
            // Prices follow the order of the six rows. Row i costs fiyat[i] and raises po_merkez
            // field 10 + i, so the third row costs 5,000,000 and raises field 12.
            final String[] fiyat={"1000000","3000000","5000000","8000000","10000000","20000000"};
            final Dialog dialog=new Dialog(this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_po_araba);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView g1=dialog.findViewById(R.id.cus_araba52776_foto1);
            ImageView g2=dialog.findViewById(R.id.cus_araba52776_foto2);
            ImageView g3=dialog.findViewById(R.id.cus_araba52776_foto3);
            ImageView g4=dialog.findViewById(R.id.cus_araba52776_foto4);
            ImageView g5=dialog.findViewById(R.id.cus_araba52776_foto5);
            ImageView g6=dialog.findViewById(R.id.cus_araba52776_foto6);

            TextView t1=dialog.findViewById(R.id.cus_araba52776_orta1);
            TextView t2=dialog.findViewById(R.id.cus_araba52776_orta2);
            TextView t3=dialog.findViewById(R.id.cus_araba52776_orta3);
            TextView t4=dialog.findViewById(R.id.cus_araba52776_orta4);
            TextView t5=dialog.findViewById(R.id.cus_araba52776_orta5);
            TextView t6=dialog.findViewById(R.id.cus_araba52776_orta6);

            ImageButton kap=dialog.findViewById(R.id.cus_araba52776_btn_kapat);
            ImageButton b1=dialog.findViewById(R.id.cus_araba52776_btn_ekle1);
            ImageButton b2=dialog.findViewById(R.id.cus_araba52776_btn_ekle2);
            ImageButton b3=dialog.findViewById(R.id.cus_araba52776_btn_ekle3);
            ImageButton b4=dialog.findViewById(R.id.cus_araba52776_btn_ekle4);
            ImageButton b5=dialog.findViewById(R.id.cus_araba52776_btn_ekle5);
            ImageButton b6=dialog.findViewById(R.id.cus_araba52776_btn_ekle6);

            SharedPreferences s=getSharedPreferences("dat60175322",MODE_PRIVATE);
            // The currency symbol falls back to "TL" when no value is stored.
            String sembol=s.getString("oyuncu_sembol","TL");
            String merkez=s.getString("po_merkez","0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            // Fields 10 to 15 hold the counts shown next to each row as "(xN)".
            String a1=GameUtils.getPart(merkez,10);
            String a2=GameUtils.getPart(merkez,11);
            String a3=GameUtils.getPart(merkez,12);
            String a4=GameUtils.getPart(merkez,13);
            String a5=GameUtils.getPart(merkez,14);
            String a6=GameUtils.getPart(merkez,15);

            try{
                Glide.with(this).load(R.drawable.po_araba1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(g1);
                Glide.with(this).load(R.drawable.po_araba2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(g2);
                Glide.with(this).load(R.drawable.po_araba3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(g3);
                Glide.with(this).load(R.drawable.po_araba4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(g4);
                Glide.with(this).load(R.drawable.po_araba5).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(g5);
                Glide.with(this).load(R.drawable.po_araba6).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(g6);
            }catch(Exception e){ GameUtils.log(e.getMessage()); }

            try{
                SpannableString f1=GameUtils.styledText(GameUtils.formatNumber(fiyat[0])+" "+sembol,"#a02128",0.9f);
                SpannableString f2=GameUtils.styledText(GameUtils.formatNumber(fiyat[1])+" "+sembol,"#a02128",0.9f);
                SpannableString f3=GameUtils.styledText(GameUtils.formatNumber(fiyat[2])+" "+sembol,"#a02128",0.9f);
                SpannableString f4=GameUtils.styledText(GameUtils.formatNumber(fiyat[3])+" "+sembol,"#a02128",0.9f);
                SpannableString f5=GameUtils.styledText(GameUtils.formatNumber(fiyat[4])+" "+sembol,"#a02128",0.9f);
                SpannableString f6=GameUtils.styledText(GameUtils.formatNumber(fiyat[5])+" "+sembol,"#a02128",0.9f);
                // Each row shows its label and formatted count, then the red price with the symbol
                // on the next line.
                t1.setText(TextUtils.concat(getResources().getString(R.string.po81944_car_a1)," (x",GameUtils.formatNumber(a1),")","\n",f1));
                t2.setText(TextUtils.concat(getResources().getString(R.string.po81944_car_a2)," (x",GameUtils.formatNumber(a2),")","\n",f2));
                t3.setText(TextUtils.concat(getResources().getString(R.string.po81944_car_a3)," (x",GameUtils.formatNumber(a3),")","\n",f3));
                t4.setText(TextUtils.concat(getResources().getString(R.string.po81944_car_a4)," (x",GameUtils.formatNumber(a4),")","\n",f4));
                t5.setText(TextUtils.concat(getResources().getString(R.string.po81944_car_a5)," (x",GameUtils.formatNumber(a5),")","\n",f5));
                t6.setText(TextUtils.concat(getResources().getString(R.string.po81944_car_a6)," (x",GameUtils.formatNumber(a6),")","\n",f6));
            }catch(Exception e){ GameUtils.log(e.getMessage()); }

            // Car dialog handlers use a 300 ms window on the shared timestamp.
            kap.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){ try{if (SystemClock.elapsedRealtime()-lastClickTime<300) return;lastClickTime=SystemClock.elapsedRealtime();dialog.dismiss(); }catch(Exception e){ GameUtils.log(e.getMessage()); }}});

            // Each add button passes its price, field index and "ARABA" to purchaseUpgrade. Unlike
            // the building dialog, this dialog has no upper limit on these counts.
            b1.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){ try{if (SystemClock.elapsedRealtime()-lastClickTime<300) return;lastClickTime=SystemClock.elapsedRealtime();purchaseUpgrade(dialog,fiyat[0],10,"ARABA"); }catch(Exception e){ GameUtils.log(e.getMessage()); }}});
            b2.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){ try{if (SystemClock.elapsedRealtime()-lastClickTime<300) return;lastClickTime=SystemClock.elapsedRealtime();purchaseUpgrade(dialog,fiyat[1],11,"ARABA"); }catch(Exception e){ GameUtils.log(e.getMessage()); }}});
            b3.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){ try{if (SystemClock.elapsedRealtime()-lastClickTime<300) return;lastClickTime=SystemClock.elapsedRealtime();purchaseUpgrade(dialog,fiyat[2],12,"ARABA"); }catch(Exception e){ GameUtils.log(e.getMessage()); }}});
            b4.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){ try{if (SystemClock.elapsedRealtime()-lastClickTime<300) return;lastClickTime=SystemClock.elapsedRealtime();purchaseUpgrade(dialog,fiyat[3],13,"ARABA"); }catch(Exception e){ GameUtils.log(e.getMessage()); }}});
            b5.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){ try{if (SystemClock.elapsedRealtime()-lastClickTime<300) return;lastClickTime=SystemClock.elapsedRealtime();purchaseUpgrade(dialog,fiyat[4],14,"ARABA"); }catch(Exception e){ GameUtils.log(e.getMessage()); }}});
            b6.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){ try{if (SystemClock.elapsedRealtime()-lastClickTime<300) return;lastClickTime=SystemClock.elapsedRealtime();purchaseUpgrade(dialog,fiyat[5],15,"ARABA"); }catch(Exception e){ GameUtils.log(e.getMessage()); }}});
            dialog.show();
        }catch(Exception e){ GameUtils.log(e.getMessage()); }
    }

    /*  Bina yükseltme diyaloğu                                  */
    private void showBuildingDialog(){
        try{
            // Row i costs fiyat[i] and raises po_merkez field i, for i from 0 to 2.
            final String[] fiyat={"10000000","25000000","40000000"};
            final Dialog dialog=new Dialog(this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_po_bina);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView l1=dialog.findViewById(R.id.xml_po5732_bina_logo1);
            ImageView l2=dialog.findViewById(R.id.xml_po5732_bina_logo2);
            ImageView l3=dialog.findViewById(R.id.xml_po5732_bina_logo3);
            TextView t1=dialog.findViewById(R.id.xml_po5732_bina_orta1);
            TextView t2=dialog.findViewById(R.id.xml_po5732_bina_orta2);
            TextView t3=dialog.findViewById(R.id.xml_po5732_bina_orta3);
            ImageButton b1=dialog.findViewById(R.id.xml_po5732_bina_ekle1);
            ImageButton b2=dialog.findViewById(R.id.xml_po5732_bina_ekle2);
            ImageButton b3=dialog.findViewById(R.id.xml_po5732_bina_ekle3);

            try{
                Glide.with(this).load(R.drawable.po_bina1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(l1);
                Glide.with(this).load(R.drawable.po_bina2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(l2);
                Glide.with(this).load(R.drawable.po_bina3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(l3);
            }catch(Exception e){ GameUtils.log(e.getMessage()); }

            SharedPreferences s=getSharedPreferences("dat60175322",MODE_PRIVATE);
            String sembol=s.getString("oyuncu_sembol","TL");
            String merkez=s.getString("po_merkez","0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            String s1=GameUtils.getPart(merkez,0);
            String s2=GameUtils.getPart(merkez,1);
            String s3=GameUtils.getPart(merkez,2);

            try{
                // Each building has a cap: field 0 stops at 100, field 1 at 70 and field 2 at 50.
                // A button at or above its cap is disabled and dimmed. purchaseUpgrade reopens
                // this dialog after each purchase, so the cap is checked again after every
                // increment.
                if(Integer.parseInt(s1)>=100){ b1.setEnabled(false); b1.setAlpha(0.4f); }else{ b1.setEnabled(true); b1.setAlpha(1.0f); }
                if(Integer.parseInt(s2)>=70 ){ b2.setEnabled(false); b2.setAlpha(0.4f); }else{ b2.setEnabled(true); b2.setAlpha(1.0f); }
                if(Integer.parseInt(s3)>=50 ){ b3.setEnabled(false);  b3.setAlpha(0.4f); }else {b3.setEnabled(true); b3.setAlpha(1.0f); }
            }catch(Exception e){ GameUtils.log(e.getMessage()); }

            try{
                SpannableString a1=GameUtils.styledText(getResources().getString(R.string.po81944_bina1),"#154889",1.0f);
                SpannableString a2=GameUtils.styledText(getResources().getString(R.string.po81944_bina2),"#154889",1.0f);
                SpannableString a3=GameUtils.styledText(getResources().getString(R.string.po81944_bina3),"#154889",1.0f);
                SpannableString b1Text=GameUtils.styledText(GameUtils.formatNumber(fiyat[0])+" "+sembol,"#a02128",0.9f);
                SpannableString b2Text=GameUtils.styledText(GameUtils.formatNumber(fiyat[1])+" "+sembol,"#a02128",0.9f);
                SpannableString b3Text=GameUtils.styledText(GameUtils.formatNumber(fiyat[2])+" "+sembol,"#a02128",0.9f);
                // The label shows the cap before the current value, for example "100/42", then the
                // red price.
                t1.setText(TextUtils.concat(a1,"\n",getResources().getString(R.string.sadece_seviye)," : ","100/",GameUtils.formatNumber(s1),"\n",b1Text));
                t2.setText(TextUtils.concat(a2,"\n",getResources().getString(R.string.sadece_seviye)," : ","70/",GameUtils.formatNumber(s2),"\n",b2Text));
                t3.setText(TextUtils.concat(a3,"\n",getResources().getString(R.string.sadece_seviye)," : ","50/",GameUtils.formatNumber(s3),"\n",b3Text));
            }catch(Exception e){ GameUtils.log(e.getMessage()); }

            // Building handlers use a 450 ms window on the shared timestamp.
            b1.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){ try{if (SystemClock.elapsedRealtime()-lastClickTime<450) return;lastClickTime=SystemClock.elapsedRealtime();purchaseUpgrade(dialog,fiyat[0],0,"BINA"); }catch(Exception e){ GameUtils.log(e.getMessage()); }}});
            b2.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){ try{if (SystemClock.elapsedRealtime()-lastClickTime<450) return;lastClickTime=SystemClock.elapsedRealtime();purchaseUpgrade(dialog,fiyat[1],1,"BINA"); }catch(Exception e){ GameUtils.log(e.getMessage()); }}});
            b3.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){ try{if (SystemClock.elapsedRealtime()-lastClickTime<450) return;lastClickTime=SystemClock.elapsedRealtime();purchaseUpgrade(dialog,fiyat[2],2,"BINA"); }catch(Exception e){ GameUtils.log(e.getMessage()); }}});
            dialog.show();
        }catch(Exception e){ GameUtils.log(e.getMessage()); }
    }

    /*  Eleman bilgi diyaloğu                                    */
    private void showPeopleDialog(){
        try{
            Dialog dialog=new Dialog(this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_po_eleman);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView l1=dialog.findViewById(R.id.xml_po28924_logo1);
            ImageView l2=dialog.findViewById(R.id.xml_po28924_logo2);
            ImageView l3=dialog.findViewById(R.id.xml_po28924_logo3);
            TextView k=dialog.findViewById(R.id.xml_po28924_kalan);
            TextView t1=dialog.findViewById(R.id.xml_po28924_orta1);
            TextView t2=dialog.findViewById(R.id.xml_po28924_orta2);
            TextView t3=dialog.findViewById(R.id.xml_po28924_orta3);

            try{
                Glide.with(this).load(R.drawable.po_pers1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(l1);
                Glide.with(this).load(R.drawable.po_pers2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(l2);
                Glide.with(this).load(R.drawable.po_pers3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(l3);
            }catch(Exception e){ GameUtils.log(e.getMessage()); }

            SharedPreferences s=getSharedPreferences("dat60175322",MODE_PRIVATE);
            // Days left until the day's office update brings staff (GameUtils.periodDay returns 0 then).
            String tarih=s.getString("dunya_tarih","1");
            String merkez=s.getString("po_merkez","0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            // Fields 3, 4 and 5 are the three counts shown here. Fields 3 and 4 together gate the
            // query dialog, and field 5 must be above 3 for the operation button.
            String p1=GameUtils.getPart(merkez,3);
            String p2=GameUtils.getPart(merkez,4);
            String p3=GameUtils.getPart(merkez,5);

            SpannableString ss1=GameUtils.styledText(getResources().getString(R.string.po81944_insan_p1),"#633517",1.0f);
            SpannableString ss2=GameUtils.styledText(getResources().getString(R.string.po81944_insan_p2),"#633517",1.0f);
            SpannableString ss3=GameUtils.styledText(getResources().getString(R.string.po81944_insan_p3),"#633517",1.0f);
            SpannableString u1=GameUtils.styledText(" ( "+GameUtils.formatNumber(p1)+"x )","#000000",1.0f);
            SpannableString u2=GameUtils.styledText(" ( "+GameUtils.formatNumber(p2)+"x )","#000000",1.0f);
            SpannableString u3=GameUtils.styledText(" ( "+GameUtils.formatNumber(p3)+"x )","#000000",1.0f);

            int tarihi=GameUtils.toInt(tarih);
            // The days shown are 15 minus GameUtils.dayInCycle of the stored date, so a
            // day-in-cycle of 4 shows 11.
            int kalan=15-GameUtils.dayInCycle(tarih);

            // Builds three bullet lines with the day count in red and fills the three count rows.
            // The dialog is shown last.
            k.setText(TextUtils.concat(GameUtils.styledText("• "+getResources().getString(R.string.po81944_insan_p4)+"\n","#000000",1.0f),GameUtils.styledText("• "+getResources().getString(R.string.po81944_insan_p5)+"\n","#000000",1.0f),GameUtils.styledText("• "+getResources().getString(R.string.adamlar_sure),"#000000",1.0f),GameUtils.styledText(kalan+" "+getResources().getString(R.string.sadece_gun),"#a02128",1.0f)));t1.setText(TextUtils.concat(ss1,u1));t2.setText(TextUtils.concat(ss2,u2));t3.setText(TextUtils.concat(ss3,u3));dialog.show();
        }catch(Exception e){ GameUtils.log(e.getMessage()); }
    }



    @Override
    public void onBackPressed() {
        // Back goes to Activity_oyun_ekran through GameUtils.openActivity. super is not called, so
        // the default back behaviour does not run here.
        try {
            GameUtils.openActivity(this,getPackageName(),"Activity_oyun_ekran");
        } catch (Exception e) {  GameUtils.log(e.getMessage());}
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, and every branch first applies a 500 ms window on the shared
        // timestamp. The address branch draws kalan from randomInt(3,7) and sonraki from
        // randomInt(10,15), then sets field 6 to "DEVAM", field 7 to kalan and field 16 to their
        // sum. For example, 5 and 12 store 5 and 17. It then saves and refreshes, which hides both
        // action buttons while field 7 stays above zero.
        if (v.getId() == R.id.xml_po68251_btn_geri) {try {if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();onBackPressed();} catch (Exception e) {GameUtils.log(e.getMessage());}}
        else if (v.getId() == R.id.xml_po68251_btn_sag_ust) {try {if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();GameUtils.openActivity(this,getPackageName(),"Activity_hapis");} catch (Exception e) {GameUtils.log(e.getMessage());}}

        else if (v.getId() == R.id.xml_po68251_btn_insan) {try {if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();showPeopleDialog();} catch (Exception e) {GameUtils.log(e.getMessage());}}
        else if (v.getId() == R.id.xml_po68251_btn_bina) {try {if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();showBuildingDialog();} catch (Exception e) {GameUtils.log(e.getMessage());}}
        else if (v.getId() == R.id.xml_po68251_btn_araba) {try {if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();showCarDialog();} catch (Exception e) {GameUtils.log(e.getMessage());}}

        else if (v.getId() == R.id.xml_po68251_btn_sorgu) {try {if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();showQueryDialog();}catch (Exception e) {GameUtils.log(e.getMessage());}}
        else if (v.getId() == R.id.xml_po68251_btn_adres) {try {if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();try{int kalan=GameUtils.randomInt(3,7);int sonraki=GameUtils.randomInt(10,15);int yeniSure=kalan+sonraki;SharedPreferences s=getSharedPreferences("dat60175322",MODE_PRIVATE);String merkez=s.getString("po_merkez","0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");merkez=GameUtils.replacePart(merkez,"#",6,"DEVAM");merkez=GameUtils.replacePart(merkez,"#",7,String.valueOf(kalan));merkez=GameUtils.replacePart(merkez,"#",16,String.valueOf(yeniSure));savePreference("po_merkez",merkez);updateButtonStates();}catch(Exception e){GameUtils.log(e.getMessage()); }} catch (Exception e) {GameUtils.log(e.getMessage());}
        }
        else if (v.getId() == R.id.xml_po68251_btn_operasyon) {try {if (SystemClock.elapsedRealtime() - lastClickTime < 500) return; lastClickTime = SystemClock.elapsedRealtime();startOperation();}catch (Exception e) {GameUtils.log(e.getMessage());}}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so both calls come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences s=getSharedPreferences("dat60175322",MODE_PRIVATE);
        // The language code defaults to "en". It becomes the default Locale and is written into
        // the base context's resources before the layout is inflated, so the layout and every
        // getString call in this class use it.
        String dil=s.getString("oyun_ayar_dil","en");

        Locale locale=new Locale(dil);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale=locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());


        setContentView(R.layout.activity_polis);

        try {
            // All eight buttons route their clicks through onClick in this activity.
            infoText = findViewById(R.id.xml_po68251_text_info);
            analysisText = findViewById(R.id.xml_po68251_text_analiz);
            backButton = findViewById(R.id.xml_po68251_btn_geri);
            topRightButton = findViewById(R.id.xml_po68251_btn_sag_ust);
            peopleButton = findViewById(R.id.xml_po68251_btn_insan);
            buildingButton = findViewById(R.id.xml_po68251_btn_bina);
            carButton = findViewById(R.id.xml_po68251_btn_araba);
            queryButton = findViewById(R.id.xml_po68251_btn_sorgu);
            addressButton = findViewById(R.id.xml_po68251_btn_adres);
            operationButton = findViewById(R.id.xml_po68251_btn_operasyon);

            backButton.setOnClickListener(this);
            topRightButton.setOnClickListener(this);
            peopleButton.setOnClickListener(this);
            buildingButton.setOnClickListener(this);
            carButton.setOnClickListener(this);
            queryButton.setOnClickListener(this);
            addressButton.setOnClickListener(this);
            operationButton.setOnClickListener(this);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }

        try {
            // Glide loads the three section images into the ImageButtons asynchronously and shows
            // resim_hata on failure.
            Glide.with(this).load(R.drawable.po_ust_bolum1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(peopleButton);
            Glide.with(this).load(R.drawable.po_ust_bolum2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(buildingButton);
            Glide.with(this).load(R.drawable.po_ust_bolum3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(carButton);

            setButtonIcon(R.drawable.po_hedef, addressButton);
            setButtonIcon(R.drawable.po_res3, operationButton);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }

        // Called last because it reads every bound view and would fail into its catches if they
        // were not set yet.
        updateButtonStates();

    }


}
