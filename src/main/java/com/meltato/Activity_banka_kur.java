/*
 * Runs a screen that manages four deposit slots, each kept as a '#'-separated string under the
 * keys "banka_u1" to "banka_u4" in one private SharedPreferences file. The player's money is kept
 * in the same file under "oyuncu_toplam_para". onCreate binds the views, loads the currency symbol
 * and draws all slots with refreshSlots. Button clicks go through onClick, which opens dialogs
 * whose buttons are handed to listener objects that receive this activity. The balance-changing
 * methods read both records, write them back through saveString, redraw with refreshSlots and
 * report the outcome with snackbarAc. Most steps sit in try blocks that log through
 * GameUtils.logError instead of rethrowing.
 */
package com.meltato;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.Snackbar.SnackbarLayout;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import common.util.GameUtils;
import com.google.android.material.snackbar.SnackbarContentLayout;

import locale.LocaleHelper;
import androidx.appcompat.app.AppCompatActivity;
import common.util.GameHelper;

import java.util.Locale;

import listeners.InvestClickListener;
import listeners.DialogCloseListener;
import listeners.SlotConfirmListener;
import listeners.SlotDialogListener;
import listeners.TermSelectListener;

/**
 * One onClick implementation serves all fourteen clickable views wired in onCreate: the back
 * button, the list button and the open, send and extra buttons of each of the four slots.
 */
public class Activity_banka_kur
  extends AppCompatActivity
  implements View.OnClickListener
{
  /**
   * Each slot number from 1 to 4 has its own set of views, looked up in onCreate. refreshSlots
   * passes each set to updateSlot along with its slot number.
   */
  public LinearLayout rootLayout, slot1Layout, slot2Layout, slot3Layout, slot4Layout;
  public LinearLayout 
    slot1DetailLayout, slot2DetailLayout, slot3DetailLayout, slot4DetailLayout;
  public TextView infoText, slot1Text, slot2Text, slot3Text, slot4Text;
  public ProgressBar slot1Progress, slot2Progress, slot3Progress, slot4Progress;

  public ImageButton backButton, slot1SendButton, slot2SendButton, slot3SendButton, slot4SendButton;
  public ImageButton slot1ExtraButton, slot2ExtraButton, slot3ExtraButton, slot4ExtraButton;
  public Button listButton, slot1OpenButton, slot2OpenButton, slot3OpenButton, slot4OpenButton;
  
  /**
   * Defaults to "$" and is replaced in onCreate by the stored "oyuncu_sembol" value. It is
   * appended after every formatted amount on this screen.
   */
  public String curr = "$";
  /**
   * Indexed by the choice passed to setPriceButtonText, so valid choices are 0 to 2. Its three
   * entries line up with the three categories and the three KUR_SURE terms.
   */
  public final String[] KUR_FIYAT = {
    "300000000", "500000000", "800000000"
  };
  /**
   * Amounts offered by the three send-dialog buttons, in button order. showSendDialog also adds
   * each one to the slot balance to check the 1,000,000,000 limit.
   */
  public final String[] KUR_VERILEN = {
    "50000000", "100000000", "250000000"
  };
  /**
   * islem is re-rolled on every onCreate and shown as the cost on the invest dialog's button.
   * secim starts at 0 and changes only through setPriceButtonText.
   */
  public int islem = 1000000, secim = 0;
  /**
   * Static, so the 500 ms click debounce in onClick is shared by every instance of this activity
   * for as long as the process lives.
   */
  public static long sonTiklamaZamani = 0L;
  /**
   * Term length in days for each category, indexed by field 2 of a slot record. An active slot's
   * progress bar is measured against it, and the new-deposit radio labels show it.
   */
  public static final int[] KUR_SURE = {
    10, 20, 40
  };
  
  /**
   * Shows a long-lasting coloured bar at the bottom of rootLayout with a bold white message.
   * success picks green and failure picks red, and any failure is only logged.
   */
  public final void snackbarAc(String message, boolean success)
  {
    
    try
    {
      SpannableString styledMessage = GameUtils.styledText(message,
              "#FFFFFF", 1.1F);
      // StyleSpan(1) is Typeface.BOLD. Flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, and the span
      // covers the whole message.
      styledMessage.setSpan(new StyleSpan(1), 0, message.length(), 33);
      String color;
      if (success == true) {
        color = "#317f43";
      } else {
        color = "#a02128";
      }
      try
      {
        // The bar is made with empty text because the styled message is placed straight into the
        // message view below, after the colour and line limit are set.
        Snackbar messageBar = Snackbar.make(rootLayout, "", Snackbar.LENGTH_LONG);
        SnackbarLayout barLayout = (SnackbarLayout) messageBar.getView();
        // Replaces the LENGTH_LONG given to make() with a fixed 2300 ms.
        messageBar.setDuration(2300);
        barLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        int white = Color.parseColor("#FFFFFF");
        ((SnackbarContentLayout)barLayout.getChildAt(0)).getMessageView().setTextColor(white);
        ((SnackbarContentLayout)barLayout.getChildAt(0)).getMessageView().setMaxLines(20);
        ((SnackbarContentLayout)barLayout.getChildAt(0)).getMessageView().setText(styledMessage);
        messageBar.show();
      }
      catch (Exception ex)
      {
        GameUtils.logError(ex.getMessage());
      }
    }
    catch (Exception ex)
    {
      GameUtils.logError(ex.getMessage());
    }
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The no-title feature has to be requested before setContentView, or the window throws.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // The no-title request and fullscreen flags both run before setContentView, so the layout is
    // laid out edge to edge.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The stored language, defaulting to "en", is applied to the base resources before
    // setContentView. Because of this, strings inflated from the layout and read later through
    // getResources() come from that locale.
    SharedPreferences sharedPreferences = getSharedPreferences("dat3518210722", MODE_PRIVATE);
    String language = sharedPreferences.getString("oyun_ayar_dil", "en");
    Locale locale = LocaleHelper.getLocale(language);
    Configuration configuration = new Configuration();
    configuration.locale = locale;
    getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    setContentView(R.layout.activity_banka_kur);
    try
    {
      // Each lookup is cast to a concrete widget type. A missing id or a wrong type throws, which
      // skips the rest of this block and leaves the later fields null until the exception is
      // logged.
      rootLayout = ((LinearLayout)findViewById(R.id.xml_banka36135_genel_cerceve));
      
      slot1Layout = ((LinearLayout)findViewById(R.id.xml_banka36135_out_a1));
      slot2Layout = ((LinearLayout)findViewById(R.id.xml_banka36135_out_a2));
      slot3Layout = ((LinearLayout)findViewById(R.id.xml_banka36135_out_a3));
      slot4Layout = ((LinearLayout)findViewById(R.id.xml_banka36135_out_a4));
      
      slot1DetailLayout = ((LinearLayout)findViewById(R.id.xml_banka36135_out_b1));
      slot2DetailLayout = ((LinearLayout)findViewById(R.id.xml_banka36135_out_b2));
      slot3DetailLayout = ((LinearLayout)findViewById(R.id.xml_banka36135_out_b3));
      slot4DetailLayout = ((LinearLayout)findViewById(R.id.xml_banka36135_out_b4));

      infoText = (TextView)findViewById(R.id.xml_banka36135_text_info);
      slot1Text = (TextView)findViewById(R.id.xml_banka36135_text_orta1);
      slot2Text = (TextView)findViewById(R.id.xml_banka36135_text_orta2);
      slot3Text = (TextView)findViewById(R.id.xml_banka36135_text_orta3);
      slot4Text = (TextView)findViewById(R.id.xml_banka36135_text_orta4);
      
      slot1Progress = ((ProgressBar)findViewById(R.id.xml_banka36135_cubuk1));
      slot2Progress = ((ProgressBar)findViewById(R.id.xml_banka36135_cubuk2));
      slot3Progress = ((ProgressBar)findViewById(R.id.xml_banka36135_cubuk3));
      slot4Progress = ((ProgressBar)findViewById(R.id.xml_banka36135_cubuk4));

      backButton = (ImageButton)findViewById(R.id.xml_banka36135_btn_geri);
      
      listButton = (Button)findViewById(R.id.xml_banka36135_btn_liste);
      
      slot1OpenButton = (Button)findViewById(R.id.xml_banka36135_btn_kur1);
      slot2OpenButton = (Button)findViewById(R.id.xml_banka36135_btn_kur2);
      slot3OpenButton = (Button)findViewById(R.id.xml_banka36135_btn_kur3);
      slot4OpenButton = (Button)findViewById(R.id.xml_banka36135_btn_kur4);
      
      slot1SendButton = (ImageButton)findViewById(R.id.xml_banka36135_btn_gonder1);
      slot2SendButton = (ImageButton)findViewById(R.id.xml_banka36135_btn_gonder2);
      slot3SendButton = (ImageButton)findViewById(R.id.xml_banka36135_btn_gonder3);
      slot4SendButton = (ImageButton)findViewById(R.id.xml_banka36135_btn_gonder4);
      
      slot1ExtraButton = (ImageButton)findViewById(R.id.xml_banka36135_btn_ekstra1);
      slot2ExtraButton = (ImageButton)findViewById(R.id.xml_banka36135_btn_ekstra2);
      slot3ExtraButton = (ImageButton)findViewById(R.id.xml_banka36135_btn_ekstra3);
      slot4ExtraButton = (ImageButton)findViewById(R.id.xml_banka36135_btn_ekstra4);

      // The activity itself is the listener for every button, so all navigation goes through the
      // id checks in onClick.
      backButton.setOnClickListener(this);
      
      listButton.setOnClickListener(this);
      
      slot1OpenButton.setOnClickListener(this);
      slot2OpenButton.setOnClickListener(this);
      slot3OpenButton.setOnClickListener(this);
      slot4OpenButton.setOnClickListener(this);
      
      slot1SendButton.setOnClickListener(this);
      slot2SendButton.setOnClickListener(this);
      slot3SendButton.setOnClickListener(this);
      slot4SendButton.setOnClickListener(this);
      
      slot1ExtraButton.setOnClickListener(this);
      slot2ExtraButton.setOnClickListener(this);
      slot3ExtraButton.setOnClickListener(this);
      slot4ExtraButton.setOnClickListener(this);
    }
    catch (Exception ex)
    {
      GameUtils.logError(ex.getMessage());
    }
    try
    {
      // A fresh value on each creation means the invest cost shown by showInvestDialog changes
      // whenever the screen is recreated.
      islem = GameUtils.randomInt(1250000, 3500000);
      
      sharedPreferences = getSharedPreferences("dat3518210722", MODE_PRIVATE);
      
      // Must be loaded before refreshSlots runs below, because updateSlot formats every amount
      // with curr.
      curr = sharedPreferences.getString("oyuncu_sembol", "$");
      
      // The three info strings become one bulleted block, with a newline after each of the first
      // two.
      SpannableString text5 = GameUtils.styledText("• " + getResources().getString(R.string.banka781258_z2) + "\n", "#000000", 0.9F);
      SpannableString text6 = GameUtils.styledText("• " + getResources().getString(R.string.banka781258_z3) + "\n", "#000000", 0.9F);
      SpannableString text7 = GameUtils.styledText("• " + getResources().getString(R.string.banka781258_z4), "#000000", 0.9F);
      
      infoText.setText(TextUtils.concat(text5, text6, text7));
    }
    catch (Exception ex)
    {
      GameUtils.logError(ex.getMessage());
    }
    // Called outside both try blocks, so the slots are drawn even if view binding or text setup
    // failed. Any resulting null views then fail inside updateSlot's own catch.
    refreshSlots();
  }

  /**
   * Redraws slots 1 to 4 in order. Each updateSlot call catches its own exceptions, so a malformed
   * record in one slot does not stop the later slots from drawing.
   */
  public final void refreshSlots()
  {
    
    try
    {
      updateSlot(1, slot1Layout, slot1DetailLayout, slot1Progress, slot1Text, slot1OpenButton, slot1SendButton, slot1ExtraButton);
      
      updateSlot(2, slot2Layout, slot2DetailLayout, slot2Progress, slot2Text, slot2OpenButton, slot2SendButton, slot2ExtraButton);
      
      updateSlot(3, slot3Layout, slot3DetailLayout, slot3Progress, slot3Text, slot3OpenButton, slot3SendButton, slot3ExtraButton);
      
      updateSlot(4, slot4Layout, slot4DetailLayout, slot4Progress, slot4Text, slot4OpenButton, slot4SendButton, slot4ExtraButton);
    }
    catch (Exception ex)
    {
      GameUtils.logError(ex.getMessage());
    }
  }

  /**
   * Reads the slot's record from preferences and switches its views between two states: an empty
   * slot showing only the open button, or an active slot showing details, a progress bar and the
   * send and extra buttons. Only the string "0" in field 0 counts as empty, and any other value is
   * drawn as active.
   */
  public final void updateSlot(int slot, LinearLayout slotLayout, LinearLayout detailLayout, ProgressBar progressBar, TextView slotText, Button openButton, ImageButton sendButton, ImageButton extraButton)
  {
    
    try
    {
      // Built in the same order as KUR_SURE, so one value of field 2 selects both the category
      // name and the term length.
      String [] categories = new String[] { 
      getResources().getString(R.string.banka781258_kate1),
      getResources().getString(R.string.banka781258_kate2),
      getResources().getString(R.string.banka781258_kate3)
      };
      SharedPreferences sharedPreferences = getSharedPreferences("dat3518210722", MODE_PRIVATE);
      // Slot record: '#'-separated fields read by index
      String record = sharedPreferences.getString("banka_u" + slot , "0#0#0#0#0#0#0#0#0#0");
      
      String active = GameUtils.getHashField(record, 0);
      String waitDays = GameUtils.getHashField(record, 1);
      String category = GameUtils.getHashField(record, 2);
      String balance = GameUtils.getHashField(record, 3);
      String rate = GameUtils.getHashField(record, 4);
      String daysLeft = GameUtils.getHashField(record, 5);
      // Fields 6 and 7 of the record are not read on this screen.
      String earnings = GameUtils.getHashField(record, 8);
      String stars = GameUtils.getHashField(record, 9);
      if (active.equals("0"))
      {
        slotLayout.setVisibility(View.GONE);
        detailLayout.setVisibility(View.GONE);
        
        sendButton.setEnabled(false);
        ((View) sendButton.getParent()).setVisibility(View.GONE);
        extraButton.setEnabled(false);
        ((View) extraButton.getParent()).setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // The bar is reset to 0 out of 100 so no stale value remains if the slot becomes active
        // again.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        slotText.setVisibility(View.GONE);
        slotText.setText("");
        
        CharSequence buttonText;
        // Field 1 counts down the days before a new deposit is allowed. With "0" the button is
        // live; with a value such as "12" it is greyed to 0.4 alpha, disabled, and its text ends
        // with "12" and the day-unit string.
        if (waitDays.equals("0") == true)
        {
          openButton.setEnabled(true);
          openButton.setAlpha(1.0F);
          openButton.setVisibility(View.VISIBLE);
          buttonText = TextUtils.concat(getResources().getString(R.string.banka781258_kur));
        }
        else
        {
          openButton.setEnabled(false);
          openButton.setAlpha(0.4F);
          openButton.setVisibility(View.VISIBLE);
          buttonText = TextUtils.concat(getResources().getString(R.string.adamlar_sure) + waitDays + " " + getResources().getString(R.string.sadece_gun));
        }
        openButton.setText(buttonText);
      }
      else
      {
        slotLayout.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.VISIBLE);
        
        sendButton.setEnabled(true);
        ((View) sendButton.getParent()).setVisibility(View.VISIBLE);
        extraButton.setEnabled(true);
        ((View) extraButton.getParent()).setVisibility(View.VISIBLE);
        openButton.setEnabled(false);
        openButton.setVisibility(View.GONE);
        // The open button's label is reset even while it is hidden, so it reads correctly once the
        // slot is emptied.
        openButton.setText(TextUtils.concat(getResources().getString(R.string.banka781258_kur)));
        
        // For example, category "1" with daysLeft "15" gives a term of 20 and 20 - 15 = 5 elapsed
        // days, so the bar shows 5 of 20. A category outside 0 to 2 throws here, is logged, and
        // the rest of this slot's drawing is skipped.
        int termDays = KUR_SURE[Integer.parseInt(category)];
        int elapsedDays = termDays - Integer.parseInt(daysLeft);
        
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(termDays);
        progressBar.setProgress(elapsedDays);
        
        SpannableString label1 = GameUtils.styledText(getResources().getString(R.string.banka781258_ken1), 
        "#000000", 0.9F);
        SpannableString label2 = GameUtils.styledText("\n" + getResources().getString(R.string.banka781258_ken2), 
        "#000000",  0.9F);
        SpannableString label3 = GameUtils.styledText("\n" + getResources().getString(R.string.banka781258_ken3), 
        "#000000",  0.9F);
        SpannableString label4 = GameUtils.styledText("\n" + getResources().getString(R.string.banka781258_ken4), 
        "#000000",  0.9F);
        
        SpannableString earningsText = GameUtils.styledText(" (" + GameUtils.formatNumber(earnings) + " " + curr + ")",
        "#004d33", 0.9F);
        // Field 9 is stored from 0 and displayed one higher, so 0 shows ★1. upgradeStars caps the
        // field at 4, so the display tops out at ★5.
        SpannableString categoryText = GameUtils.styledText(categories[Integer.parseInt(category)] + " (★" + (Integer.parseInt(stars) + 1) + ")", 
        "#633517", 0.9F);

        SpannableString balanceText = GameUtils.styledText(GameUtils.formatNumber(balance) + " " + curr,
        "#a02128",  0.9F);
        SpannableString rateText = GameUtils.styledText(GameUtils.formatNumber(rate) + "x",
        "#154889",  0.9F);
        // Prints the full term first and the elapsed days second, for example "20 / 5".
        SpannableString daysText = GameUtils.styledText(termDays + " / " + elapsedDays + " " + getResources().getString(R.string.sadece_gun),
        "#154889",  0.9F);
        
        slotText.setVisibility(View.VISIBLE);
        // The labels and values alternate. The earnings part goes straight after the rate, so both
        // appear on the ken3 line.
        slotText.setText(TextUtils.concat(
          new SpannableString[] { label1, categoryText, label2, balanceText, label3, rateText, earningsText, label4, daysText }));
      }
    }
    catch (Exception ex)
    {
      GameUtils.logError(ex.getMessage());
    }
  }
  
  /**
   * Stores choice in secim and labels button with the open text plus the KUR_FIYAT price for that
   * choice. secim is assigned before the lookup, so it changes even when a choice outside 0 to 2
   * makes the lookup throw.
   */
  public final void setPriceButtonText(int choice, Button button)
  {
    
    try
    {
      secim = choice;
      
      CharSequence buttonText = TextUtils.concat(GameUtils.styledText(
      getResources().getString(R.string.banka781258_kur) + "\n",
      "#000000", 0.9F), GameUtils.styledText(
          GameUtils.formatNumber(KUR_FIYAT[choice]) + " " + curr,
          "#a02128", 0.9F));
      button.setText(buttonText);
    }
    catch (Exception ex)
    {

      GameUtils.logError(ex.getMessage());
    }
  }
  
  public final void saveString(String key, String value)
  {
    
    try
    {
      SharedPreferences sharedPreferences = getSharedPreferences("dat3518210722", MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString(key, value);
      // apply() updates the in-memory preferences at once and writes to disk in the background.
      // Because of this, a refreshSlots called right after a saveString already reads the new
      // values.
      editor.apply();
    }
    catch (Exception ex) {
      GameUtils.logError(ex.getMessage());
    }
  }
  
  /**
   * Opens a confirmation dialog on top of parentDialog. Confirming hands the slot and both dialogs
   * to a SlotConfirmListener, and the other button hands only this dialog to a
   * DialogCloseListener.
   */
  public final void showExitDialog(int slot, Dialog parentDialog)
  {

    try
    {
      Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
      // Feature 1 is Window.FEATURE_NO_TITLE. Like the activity's own request, it has to come
      // before setContentView.
      dialog.requestWindowFeature(1);
      dialog.setContentView(R.layout.custom_oyun_kapat_onay);
      dialog.setCancelable(true);
      // A transparent window background lets the custom layout's own shape and margins show
      // instead of the default dialog frame.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      
      TextView infoView = (TextView)dialog.findViewById(R.id.xml_ccxccBILGI);
      Button  confirmButton = (Button)dialog.findViewById(R.id.xml_ccxccKAPAT1);
      // The view is cast to Button but only used as a plain View for its click listener.
      View cancelView = (Button)dialog.findViewById(R.id.xml_ccxccKAPAT2);
      
      CharSequence infoText = TextUtils.concat(GameUtils.styledText(
        getResources().getString(R.string.banka781258_3624_kapat),
        "#000000", 0.9F));
      infoView.setText(infoText);
      
      confirmButton.setText(getResources().getString(R.string.banka781258_pop_b4));
      
      confirmButton.setOnClickListener(new SlotConfirmListener(this, slot,
              parentDialog, dialog));
      
      cancelView.setOnClickListener(new DialogCloseListener(2, dialog));
      
      dialog.show();
    }
    catch (Exception ex)
    {
      GameUtils.logError(ex.getMessage());
    }
  }
  
  /**
   * Moves amount from the player's total into field 3 of the slot record. The move happens only
   * when the player keeps a strictly positive total afterwards.
   */
  public final void sendMoney(int slot, String amount)
  {
    
    try
    {
      SharedPreferences sharedPreferences = getSharedPreferences("dat3518210722", MODE_PRIVATE);
      String totalMoney = sharedPreferences.getString("oyuncu_toplam_para", "0");
      // For example, a total of 60,000,000 and an amount of 50,000,000 leaves 10,000,000, which
      // passes. A total equal to the amount leaves 0 and is rejected with the insufficient-balance
      // message.
      long remaining = Long.parseLong(totalMoney) - Integer.parseInt(amount);
      if (remaining > 0L)
      {
        String record = sharedPreferences.getString("banka_u" + slot, "0#0#0#0#0#0#0#0#0#0");
 
        String balance = GameUtils.getHashField(record, 3);
        // The new balance is kept as a long, so balances larger than an int still add correctly.
        // The amount itself is parsed as an int, which the KUR_VERILEN values fit.
        long newBalance = Long.parseLong(balance) + Integer.parseInt(amount);
        String updated = GameUtils.replaceField(record, "#", 3, String.valueOf(newBalance));
        
        // The slot record is saved before the total, and both are saved before refreshSlots so the
        // redraw reads the updated balance.
        saveString("banka_u" + slot, updated);
        saveString("oyuncu_toplam_para", String.valueOf(remaining));

        refreshSlots();

        String message = getResources().getString(R.string.banka781258_gelir) + "\n" + GameUtils.formatNumber(amount) + " " + curr;
        snackbarAc(message, true);
      }
      else
      {
        snackbarAc(getResources().getString(R.string.yetersiz_bakiye), false);
      }
    }
    catch (Exception ex)
    {
      GameUtils.logError(ex.getMessage());
    }
  }
  
  /**
   * Pays field fieldIndex of the slot record into the player's total. With keepSlot set, only the
   * earnings in field 8 are cleared and the slot stays open. Otherwise the whole record is
   * replaced by an inactive one whose wait-days field comes from GameUtils.randomInt(27, 75), which blocks the
   * open button until it counts down to 0.
   */
  public final void collectReturn(int slot, int fieldIndex, boolean keepSlot)
  {
    
    try
    {
      SharedPreferences sharedPreferences = getSharedPreferences("dat3518210722", MODE_PRIVATE);
      String totalMoney = sharedPreferences.getString("oyuncu_toplam_para", "0");
      String record = sharedPreferences.getString("banka_u" + slot, "0#0#0#0#0#0#0#0#0#0");
      
      // fieldIndex chooses which record field is paid out. Any field must hold a plain whole
      // number here, otherwise the parse below throws and nothing is saved.
      String amount = GameUtils.getHashField(record, fieldIndex);
      
      // For example, a total of 10,000,000 and earnings of 3,000,000 in field 8 give 13,000,000.
      long newTotal = Long.parseLong(totalMoney) + Long.parseLong(amount);
      
      saveString("oyuncu_toplam_para", String.valueOf(newTotal));
      String message;
      if (keepSlot == true)
      {
        // Only field 8 is zeroed. Balance, category, stars and the remaining days are kept, so the
        // slot continues unchanged.
        String updated = GameUtils.replaceField(record, "#", 8, "0");
        
        saveString("banka_u" + slot, updated);
        message = getResources().getString(R.string.banka781258_msg3) + "\n+" + GameUtils.formatNumber(amount) + " " + curr;
      }
      else
      {
        int waitDays = GameUtils.randomInt(27, 75);
        
        // The new record is inactive in field 0 and holds the wait days in field 1. updateSlot
        // will show the open button disabled with this count until it reaches "0".
        saveString("banka_u" + slot, "0#" + waitDays + "#0#0#0#0#0#0#0#0");
        
        // When the paid-out amount was positive, a second line is added to the message.
        message = Long.parseLong(amount) > 0L ? 
          getResources().getString(R.string.banka781258_msg4) + "\n" + getResources().getString(R.string.banka781258_msg5) : 
          getResources().getString(R.string.banka781258_msg4);
      }
      // Here the message is shown before the redraw, while sendMoney and upgradeStars redraw
      // first. Both orders read the same saved values.
      snackbarAc(message, true);

      refreshSlots();
    }
    catch (Exception ex)
    {
      GameUtils.logError(ex.getMessage());
    }
  }
  
  /**
   * Charges price from the player's total and raises field 9 of the slot record by one. As in
   * sendMoney, the total has to stay strictly positive.
   */
  public final void upgradeStars(int slot, String price)
  {
    
    try
    {
      SharedPreferences sharedPreferences = getSharedPreferences("dat3518210722", MODE_PRIVATE);
      String totalMoney = sharedPreferences.getString("oyuncu_toplam_para", "0");
      long remaining = Long.parseLong(totalMoney) - Integer.parseInt(price);
      if (remaining > 0L)
      {
        String record = sharedPreferences.getString("banka_u" + slot, "0#0#0#0#0#0#0#0#0#0");
        String stars = GameUtils.getHashField(record, 9);
        
        // Caps the stored stars at 4. For example, a stored 4 stays 4 while the price is still
        // charged, which showExtraDialog prevents by disabling the upgrade button at that level.
        int newStars = Math.min(4, Integer.parseInt(stars) + 1);
        
        String updated = GameUtils.replaceField(record, "#", 9, String.valueOf(newStars));

        // Both values are saved before refreshSlots, so the ★ shown on the slot text updates in
        // the same call.
        saveString("banka_u" + slot, updated);
        saveString("oyuncu_toplam_para", String.valueOf(remaining));

        refreshSlots();
        
        String starChange = "★" + newStars + " > " + "★" + (newStars + 1);
        String message = getResources().getString(R.string.banka781258_msg2) + "\n" + starChange;
        
        snackbarAc(message, true);
      }
      else
      {
        snackbarAc(getResources().getString(R.string.yetersiz_bakiye), false);
      }
    }
    catch (Exception ex) {
      GameUtils.logError(ex.getMessage());
    }
  }
  
  /**
   * Shows the new-deposit dialog for slot, with one radio button per category labelled with its
   * KUR_SURE term. The radio group and the start button are handed to listener objects, and
   * nothing is written here.
   */
  public final void showNewDepositDialog(int slot)
  {
    
    try
    {
      Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
      dialog.requestWindowFeature(1);
      dialog.setContentView(R.layout.custom_banka_yeni);
      dialog.setCancelable(true);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      
      TextView headerView = (TextView)dialog.findViewById(R.id.cus_banka579351_text_ust);
      RadioGroup  radioGroup = (RadioGroup)dialog.findViewById(R.id.cus_banka579351_radio_hepsi);
      RadioButton radioButton1 = (RadioButton)dialog.findViewById(R.id.cus_banka579351_radio_a1);
      RadioButton radioButton2 = (RadioButton)dialog.findViewById(R.id.cus_banka579351_radio_a2);
      RadioButton radioButton3 = (RadioButton)dialog.findViewById(R.id.cus_banka579351_radio_a3);
      Button  startButton = (Button)dialog.findViewById(R.id.cus_banka579351_baslat);
      
      try
      {
        CharSequence headerText = TextUtils.concat(GameUtils.styledText(
        "• " + getResources().getString(R.string.banka781258_pan1) + "\n",
        "#000000", 0.9F), GameUtils.styledText(
                "• " + getResources().getString(R.string.banka781258_pan2),
            "#000000", 0.9F));
        
        headerView.setText(headerText);

        CharSequence category1 = GameUtils.styledText(getResources().getString(R.string.banka781258_kate1),
        "#000000", 0.9F);
        CharSequence category2 = GameUtils.styledText(getResources().getString(R.string.banka781258_kate2),
        "#000000", 0.9F);
        CharSequence category3 = GameUtils.styledText(getResources().getString(R.string.banka781258_kate3),
        "#000000", 0.9F);
 
        // Each term line is built from the same prefix string, the KUR_SURE value and the day-unit
        // string, for example prefix + "10" + " " + day unit.
        String s1 = getResources().getString(R.string.banka781258_tarih) + KUR_SURE[0] + " " + getResources().getString(R.string.sadece_gun);
        String s2 = getResources().getString(R.string.banka781258_tarih) + KUR_SURE[1] + " " + getResources().getString(R.string.sadece_gun);
        String s3 = getResources().getString(R.string.banka781258_tarih) + KUR_SURE[2] + " " + getResources().getString(R.string.sadece_gun);
        
        CharSequence term1 = GameUtils.styledText(" ( " + s1 + " )",
        "#004d33", 0.9F);
        CharSequence term2 = GameUtils.styledText(" ( " + s2 + " )",
        "#004d33", 0.9F);
        CharSequence term3 = GameUtils.styledText(" ( " + s3 + " )",
        "#004d33", 0.9F);
        
        radioButton1.setText(TextUtils.concat(new CharSequence[] { category1, term1 }));
        radioButton2.setText(TextUtils.concat(new CharSequence[] { category2, term2 }));
        radioButton3.setText(TextUtils.concat(new CharSequence[] { category3, term3 }));
      }
      catch (Exception ex)
      {
        GameUtils.logError(ex.getMessage());
      }
      // The listener is attached before check() so that the default pick, whenever it changes the
      // checked button, reaches the listener like any later change.
      radioGroup.setOnCheckedChangeListener(new TermSelectListener(this, startButton));
      radioGroup.check(R.id.cus_banka579351_radio_a1);
      // Code 5 tells this SlotDialogListener which action the start button stands for. The same
      // class serves the send and extra dialogs with codes 0 to 4.
      startButton.setOnClickListener(new SlotDialogListener(this, slot, dialog, 5));
      dialog.show();
    }
    catch (Exception ex)
    {
      GameUtils.logError(ex.getMessage());
    }
  }
  
  /**
   * Shows the invest dialog. Its spinner is filled from GameHelper items, and its button is
   * enabled only when the stored countdown in "banka_invest" field 0 is 0 or below.
   */
  public final void showInvestDialog()
  {
    
    try
    {
      GameHelper prefsEditor = new GameHelper(this, 4);
      String[] items = prefsEditor.getItems();
      
      final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
      dialog.requestWindowFeature(1);
      dialog.setContentView(R.layout.custom_banka_invest);
      dialog.setCancelable(true);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      
      TextView info = (TextView)dialog.findViewById(R.id.cus4712863_text_info);
      final TextView sec = (TextView)dialog.findViewById(R.id.cus4712863_text_sec);
      final Spinner spin = (Spinner)dialog.findViewById(R.id.cus4712863_spin);
      final Button button = (Button)dialog.findViewById(R.id.cus4712863_btn_baslat);
      
      SharedPreferences sharedPreferences = getSharedPreferences("dat3518210722", MODE_PRIVATE);
      // Falls back to "0#0#0", meaning no countdown and spinner position 0. Only fields 0 and 1
      // are read here.
      String data = sharedPreferences.getString("banka_invest", "0#0#0");
      
      String sureKacTab = GameUtils.getHashField(data, 0);
      
      // This local secim shadows the field of the same name. The spinner position it holds is
      // never written to the field.
      String secim = GameUtils.getHashField(data, 1); 
      try
      {
        CharSequence info1 = GameUtils.styledText("• " + getResources().getString(R.string.banka781258_invest_info1) + "\n",
        "#000000", 0.9F);
        CharSequence info2 = GameUtils.styledText("• " + getResources().getString(R.string.banka781258_invest_info2) + "\n",
        "#000000", 0.9F);
        CharSequence info3 = GameUtils.styledText("• " + getResources().getString(R.string.banka781258_invest_info3),
        "#000000", 0.9F);
        CharSequence selectText = GameUtils.styledText(getResources().getString(R.string.banka781258_invest_sec),
        "#000000", 0.9F);
        
        info.setText(TextUtils.concat(new CharSequence[] { info1, info2, info3 }));
        sec.setText(TextUtils.concat(selectText));
      }
      catch (Exception ex)
      {
        GameUtils.logError(ex.getMessage());
      }
      try
      {
        CharSequence titleText = GameUtils.styledText(getResources().getString(R.string.banka781258_invest_aaa),
        "#000000", 0.9F);
        CharSequence costText = GameUtils.styledText("\n" + GameUtils.formatNumber(String.valueOf(islem)) + " " + curr,
        "#a02128", 0.9F);
        CharSequence daysText = GameUtils.styledText("\n" + sureKacTab + " " + getResources().getString(R.string.sadece_gun),
        "#a02128", 0.9F);
        CharSequence  buttonText;
        // For example, "0" enables the spinner and the button, which then shows the islem cost.
        // "3" disables both at 0.4 alpha and shows "3" plus the day-unit string instead.
        if (Integer.parseInt(sureKacTab) <= 0)
        {
          spin.setEnabled(true);
          button.setEnabled(true);
          button.setAlpha(1.0F);
          buttonText = TextUtils.concat(new CharSequence[] { titleText, costText });
        }
        else
        {
          spin.setEnabled(false);
          button.setEnabled(false);
          button.setAlpha(0.4F);
          buttonText = TextUtils.concat(new CharSequence[] { titleText, daysText });
        }
        button.setText(buttonText);
      }
      catch (Exception ex)
      {
        GameUtils.logError(ex.getMessage());
      }
      try
      {
        // simple_spinner_dropdown_item styles the closed spinner, and the custom aps_spinner_gri
        // layout styles the open list.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items);
        adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
        spin.setAdapter(adapter);
        // A stored position past the end of items throws here. The error is logged and the dialog
        // still opens with the spinner at its default selection.
        spin.setSelection(Integer.parseInt(secim));
      }
      catch (Exception ex)
      {
        GameUtils.logError(ex.getMessage());
      }
      // The listener receives the record string as it was read when the dialog opened, not a live
      // view of preferences.
      button.setOnClickListener(new InvestClickListener(this, data, spin, dialog, 1));
      
      dialog.show();
    }
    catch (Exception ex)
    {
      GameUtils.logError(ex.getMessage());
    }
  }
  
  /**
   * Shows the three deposit buttons for slot. Each button is enabled only if adding its amount
   * keeps the slot balance at or below 1,000,000,000.
   */
  public final void showSendDialog(int slot)
  {
    // This is the same array as KUR_VERILEN, not a copy.
    String[] amounts = KUR_VERILEN;
    
    try
    {
      Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
      dialog.requestWindowFeature(1);
      dialog.setContentView(R.layout.custom_banka_gonder);
      dialog.setCancelable(true);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      
      TextView infoView = (TextView)dialog.findViewById(R.id.cus_banka_ya1638_text_info);
      Button amountButton1 = (Button)dialog.findViewById(R.id.cus_banka_ya1638_btn_b1);
      Button amountButton2 = (Button)dialog.findViewById(R.id.cus_banka_ya1638_btn_b2);
      Button amountButton3 = (Button)dialog.findViewById(R.id.cus_banka_ya1638_btn_b3);

      try
      {
        CharSequence infoText = TextUtils.concat(GameUtils.styledText(
                "• " + getResources().getString(R.string.banka781258_pop522_info1) + "\n",
            "#000000", 0.9F), GameUtils.styledText(
            "• " + getResources().getString(R.string.banka781258_pop522_info2),
            "#000000", 0.9F));
        
        infoView.setText(infoText);
      }
      catch (Exception ex)
      {
        GameUtils.logError(ex.getMessage());
      }
      CharSequence sendLabel = GameUtils.styledText(
              getResources().getString(R.string.banka781258_pop_b1) + "\n", "#000000", 0.9F);
      
      CharSequence amountText1 = GameUtils.styledText(GameUtils.formatNumber(amounts[0]) + " " + curr,
      "#a02128", 0.9F);
      CharSequence amountText2 = GameUtils.styledText(GameUtils.formatNumber(amounts[1]) + " " + curr,
      "#a02128", 0.9F);
      CharSequence amountText3 = GameUtils.styledText(GameUtils.formatNumber(amounts[2]) + " " + curr,
      "#a02128", 0.9F);
      
      amountButton1.setText(TextUtils.concat(new CharSequence[] { sendLabel, amountText1 }));
      amountButton2.setText(TextUtils.concat(new CharSequence[] { sendLabel, amountText2 }));
      amountButton3.setText(TextUtils.concat(new CharSequence[] { sendLabel, amountText3 }));
      
      SharedPreferences sharedPreferences = getSharedPreferences("dat3518210722", MODE_PRIVATE);
      String record = sharedPreferences.getString("banka_u" + slot, "0#0#0#0#0#0#0#0#0#0");
      
      // Reads the current balance from field 3 of the slot record, the same field sendMoney adds
      // to.
      String paraYatir_x = GameUtils.getHashField(record, 3);
      
      long l1 = Long.parseLong(paraYatir_x) + Long.parseLong(amounts[0]);
      long l2 = Long.parseLong(paraYatir_x) + Long.parseLong(amounts[1]);
      long l3 = Long.parseLong(paraYatir_x) + Long.parseLong(amounts[2]);
      
      // For example, a balance of 800,000,000 gives 850,000,000 and 900,000,000 for the first two
      // buttons, which stay enabled. The third gives 1,050,000,000 and is greyed out.
      if (l1 > 1000000000L)
      {
        amountButton1.setEnabled(false);
        amountButton1.setAlpha(0.4F);
      }
      else
      {
        amountButton1.setEnabled(true);
        amountButton1.setAlpha(1.0F);
      }
      if (l2 > 1000000000L)
      {
        amountButton2.setEnabled(false);
        amountButton2.setAlpha(0.4F);
      }
      else
      {
        amountButton2.setEnabled(true);
        amountButton2.setAlpha(1.0F);
      }
      if (l3 > 1000000000L)
      {
        amountButton3.setEnabled(false);
        amountButton3.setAlpha(0.4F);
      }
      else
      {
        amountButton3.setEnabled(true);
        amountButton3.setAlpha(1.0F);
      }
      // Codes 2, 3 and 4 follow the button order, so they pair with KUR_VERILEN indexes 0, 1 and
      // 2.
      amountButton1.setOnClickListener(new SlotDialogListener(this, slot, dialog, 2));
      
      amountButton2.setOnClickListener(new SlotDialogListener(this, slot, dialog, 3));
      
      amountButton3.setOnClickListener(new SlotDialogListener(this, slot, dialog, 4));
      
      dialog.show();
    }
    catch (Exception ex)
    {

      GameUtils.logError(ex.getMessage());
    }
  }
  
  /**
   * Shows the slot's action dialog with an upgrade button, a collect button and a closing button.
   * Each button's state comes from fields 3, 8 and 9 of the record read here.
   */
  public final void showExtraDialog(int slot)
  {
    
    try
    {
      Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
      dialog.requestWindowFeature(1);
      dialog.setContentView(R.layout.custom_banka_ekstra);
      dialog.setCancelable(true);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      
      TextView  infoView = (TextView)dialog.findViewById(R.id.cus_banka_fan6122_text_info);
      Button upgradeButton = (Button)dialog.findViewById(R.id.cus_banka_fan6122_btn_d1);
      Button  collectButton = (Button)dialog.findViewById(R.id.cus_banka_fan6122_btn_d2);
      Button closeButton = (Button)dialog.findViewById(R.id.cus_banka_fan6122_btn_d3);
      try
      {
        CharSequence info3 = GameUtils.styledText(
        "• " + getResources().getString(R.string.banka781258_pop522_info3),
        "#000000", 0.9F);
        CharSequence info4 = GameUtils.styledText(
        "\n" + "• " + getResources().getString(R.string.banka781258_pop522_info4),
        "#000000", 0.9F);
        CharSequence info5 = GameUtils.styledText(
        "\n" + "• " + getResources().getString(R.string.banka781258_pop522_info5),
        "#000000", 0.9F);
        
        infoView.setText(TextUtils.concat(new CharSequence[] { info3, info4, info5 }));
      }
      catch (Exception ex)
      {
        GameUtils.logError(ex.getMessage());
      }
      SharedPreferences sharedPreferences = getSharedPreferences("dat3518210722", MODE_PRIVATE);
      String record = sharedPreferences.getString("banka_u" + slot, "0#0#0#0#0#0#0#0#0#0");
      
      String balance = GameUtils.getHashField(record, 3);
      
      String earnings = GameUtils.getHashField(record, 8);
      
      // The next level is stored stars + 1. With the cap of 4 in upgradeStars, this is 5 at most.
      int nextStars = Integer.parseInt(GameUtils.getHashField(record, 9)) + 1;

      SpannableString upgradeLabel = GameUtils.styledText(
              getResources().getString(R.string.banka781258_pop_b2) + " (★" + nextStars + ")",
      "#000000", 0.9F);
      SpannableString collectLabel = GameUtils.styledText(
              getResources().getString(R.string.banka781258_pop_b3),
      "#000000", 0.9F);
      SpannableString closeLabel = GameUtils.styledText(
              getResources().getString(R.string.banka781258_pop_b4),
      "#000000", 0.9F);
      
      // The upgrade cost shown is a fixed 100,000,000, independent of the slot and its star level.
      SpannableString upgradeCost = GameUtils.styledText("\n" + GameUtils.formatNumber("100000000") + " " + curr,
      "#a02128", 0.9F);
      SpannableString earningsText = GameUtils.styledText("\n" + GameUtils.formatNumber(earnings) + " " + curr,
      "#004d33", 0.9F);
      
      // The closing button's label carries the slot balance from field 3 under its text.
      closeButton.setText(TextUtils.concat(new CharSequence[] { closeLabel, 
              GameUtils.styledText("\n" + GameUtils.formatNumber(balance) + " " + curr, 
              "#004d33", 0.9F) }));
      CharSequence upgradeText;
      // Stored stars of 4 give a next level of 5, which disables the button and drops the cost
      // line, matching the cap in upgradeStars.
      if (nextStars >= 5)
      {
        upgradeButton.setEnabled(false);
        upgradeButton.setAlpha(0.4F);
        upgradeText = TextUtils.concat(upgradeLabel);
      }
      else
      {
        upgradeButton.setEnabled(true);
        upgradeButton.setAlpha(1.0F);
        upgradeText = TextUtils.concat(new CharSequence[] { upgradeLabel, upgradeCost });
      }
      upgradeButton.setText(upgradeText);
      CharSequence collectText;
      // Collecting is offered only when field 8 holds a positive amount, so zero earnings leave
      // the button greyed with no amount shown.
      if (Long.parseLong(earnings) > 0L)
      {
        collectButton.setEnabled(true);
        collectButton.setAlpha(1.0F);
        collectText = TextUtils.concat(new CharSequence[] { collectLabel, earningsText });
        
      }
      else
      {
        collectButton.setEnabled(false);
        collectButton.setAlpha(0.4F);
        collectText = TextUtils.concat(new CharSequence[] { collectLabel });
      }
      collectButton.setText(collectText);
      // This SlotConfirmListener gets no parent dialog, unlike the one in showExitDialog.
      upgradeButton.setOnClickListener(new SlotConfirmListener(this, slot, dialog));
      
      // Codes 0 and 1 separate the collect and closing actions within SlotDialogListener.
      collectButton.setOnClickListener(new SlotDialogListener(this, slot, dialog, 0));
      
      closeButton.setOnClickListener(new SlotDialogListener(this, slot, dialog, 1));
      
      dialog.show();
    }
    catch (Exception ex)
    {
      GameUtils.logError(ex.getMessage());
    }
  }
  
  /**
   * Does not call super.onBackPressed(), so the activity's default finishing on back is skipped.
   * The GameUtils.openActivity call is the only back handling.
   */
  @Override
  public final void onBackPressed()
  {
    
    try
    {
      // The target activity is named by a plain string built with the package name, so renaming
      // that class needs this literal changed too.
      GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
    }
    catch (Exception ex) {
      GameUtils.logError(ex.getMessage());
    }
  }
  
  @Override
  public void onClick(View view)
  {
    
    try
    {
      // Ignore clicks that come within 500 ms of the previous one
      if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 500L) {
        return;
      }
      // The time is recorded only after the debounce check passes, so a burst of taps is measured
      // from the last accepted click.
      sonTiklamaZamani = SystemClock.elapsedRealtime();
      // Dispatches by view id to the matching dialog or action. The trailing digit of each slot
      // button's id becomes the slot number passed on, for example the second send button opens
      // showSendDialog(2).
      if (view.getId() == R.id.xml_banka36135_btn_geri)
      {
        onBackPressed();
      }
      else if (view.getId() == R.id.xml_banka36135_btn_liste)
      {
        showInvestDialog();
      }
      else if (view.getId() == R.id.xml_banka36135_btn_kur1)
      {
        showNewDepositDialog(1);
      }
      else if (view.getId() == R.id.xml_banka36135_btn_kur2)
      {
        showNewDepositDialog(2);
      }
      else if (view.getId() == R.id.xml_banka36135_btn_kur3)
      {
        showNewDepositDialog(3);
      }
      else if (view.getId() == R.id.xml_banka36135_btn_kur4)
      {
        showNewDepositDialog(4);
      }
      else if (view.getId() == R.id.xml_banka36135_btn_gonder1)
      {
        showSendDialog(1);
      }
      else if (view.getId() == R.id.xml_banka36135_btn_gonder2)
      {
        showSendDialog(2);
      }
      else if (view.getId() == R.id.xml_banka36135_btn_gonder3)
      {
        showSendDialog(3);
      }
      else if (view.getId() == R.id.xml_banka36135_btn_gonder4)
      {
        showSendDialog(4);
      }
      else if (view.getId() == R.id.xml_banka36135_btn_ekstra1)
      {
        showExtraDialog(1);
      }
      else if (view.getId() == R.id.xml_banka36135_btn_ekstra2)
      {
        showExtraDialog(2);
      }
      else if (view.getId() == R.id.xml_banka36135_btn_ekstra3)
      {
        showExtraDialog(3);
      }
      else if (view.getId() == R.id.xml_banka36135_btn_ekstra4)
      {
        showExtraDialog(4);
      }
    }
    catch (Exception ex)
    {
      GameUtils.logError(ex.getMessage());
    }
  }
}
