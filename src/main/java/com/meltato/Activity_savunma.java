/*
 * Runs a cyber-defence screen of the game: it shows up to three incoming events, the player's
 * corporation level and a computed power score, and lets the player analyse events and buy levels,
 * staff, devices and technology. All state is kept as '#'-separated strings in one private
 * SharedPreferences file: the player record under siber_oyuncu, the event rows under siber_gelen1
 * to siber_gelen3, money under oyuncu_toplam_para and found documents under devlet_belgeler.
 * onClick debounces taps and routes them to a level purchase, an analysis step or a purchase
 * dialog. These handlers read the stored strings, rewrite fields, save them through putPreference
 * and then redraw, either through reloadCtrls or by reopening their dialog.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import common.util.GameUtils;

import java.util.Locale;

/**
 * Screen controller and its own click listener: the main-screen buttons all share the single
 * onClick below, while dialog buttons get their own anonymous listeners.
 */
public class Activity_savunma extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Static, so the 500 ms tap guard is shared by every instance of this screen; it holds the
	 * SystemClock.elapsedRealtime() value of the last accepted click, and 0 lets the first click
	 * through.
	 */
	private static long activitesonclik = 0; //data used for OnClick buttons	
		
	/**
	 * texttus1 shows the two info lines, texttus2 the power score, and texttus3 to texttus5 the
	 * detail text of event rows 1 to 3.
	 */
	public TextView texttus1,texttus2,texttus3,texttus4,texttus5;
	public ImageButton imagebuttonbtn_geri,imagebuttonbtn_eleman,imagebuttonbtn_cihaz,imagebuttonbtn_tekno;
	public Button buttonkur;
	/**
	 * The analiz buttons start the analysis of event rows 1 to 3, and the son buttons finish an
	 * analysed row; setIncomingRow shows only one of each pair per row.
	 */
	public ImageButton imagebuttonbtn_analiz1,imagebuttonbtn_analiz2,imagebuttonbtn_analiz3,imagebuttonbtn_son1,imagebuttonbtn_son2,imagebuttonbtn_son3;
	/**
	 * One container per event row, shown or hidden by field 0 of that row's stored string.
	 */
	public LinearLayout layoutout1,layoutout2,layoutout3;

  @Override
  public void onCreate(Bundle savedInstanceState) {

	  super.onCreate(savedInstanceState);
		// requestFeature must be called before setContentView, otherwise Android throws, so the
		// window setup comes first.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //hide status bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//acquire internal assets
		SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);	
	     //set application language
	     String languagetoload  = preferences.getString("oyun_ayar_dil", "en");
	     // The locale from oyun_ayar_dil (default "en") is applied before setContentView, so the
	     // inflated layout and every later getString call use the chosen language.
	     Locale locale = new Locale(languagetoload);Locale.setDefault(locale);Configuration config = new Configuration();config.locale = locale;getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
	     //set screen
		setContentView(R.layout.activity_savunma);
		 
	    // bindCtrls must run before reloadCtrls, because reloadCtrls writes into the view fields
	    // that bindCtrls assigns; if a lookup fails, the outer catch logs it and the later fields
	    // stay null.
	    bindCtrls();
	    reloadCtrls();
	    
  }//end method onCreate

	//bind xml controls <->
	private void bindCtrls()  {  
	    // One outer try covers all lookups, so a failed cast or missing id stops binding at that
	    // point and later listeners are never set.
	    try 
	    { 
	    	 //--------------------------------------------------
	    	 //link textviews	 	    	    	    	   	    	    
	    	 texttus1 = (TextView)findViewById(R.id.xml_siber6355_text_aa1);	    	     	    	    	    	    	    
	    	 
	    	 // Event detail views follow below; rows 1 to 3 map to texttus3, texttus4 and texttus5
	    	 // in reloadCtrls.
	    	 texttus2 = (TextView)findViewById(R.id.xml_siber6355_text_aa2);
	    	 
	    	 texttus3 = (TextView)findViewById(R.id.xml_siber6355_text_detay1);
	    	 texttus4 = (TextView)findViewById(R.id.xml_siber6355_text_detay2);
	    	 texttus5 = (TextView)findViewById(R.id.xml_siber6355_text_detay3);
	    	 //--------------------------------------------------
	    	 //link layouts
	    	 layoutout1 = (LinearLayout)findViewById(R.id.xml_siber6355_out1);
	    	 // Row containers 2 and 3; setIncomingRow toggles them with the analiz and son buttons
	    	 // of the same row.
	    	 layoutout2 = (LinearLayout)findViewById(R.id.xml_siber6355_out2);
	    	 layoutout3 = (LinearLayout)findViewById(R.id.xml_siber6355_out3);
	    	 //--------------------------------------------------
	    	 //link imagebuttons
	    	 imagebuttonbtn_geri = (ImageButton)findViewById(R.id.xml_siber6355_btn_geri);
	    	 // Purchase buttons: eleman opens the staff dialog, cihaz the device dialog and tekno
	    	 // the technology dialog.
	    	 imagebuttonbtn_eleman = (ImageButton)findViewById(R.id.xml_siber6355_btn_eleman);
	    	 imagebuttonbtn_cihaz = (ImageButton)findViewById(R.id.xml_siber6355_btn_cihaz);
	    	 imagebuttonbtn_tekno = (ImageButton)findViewById(R.id.xml_siber6355_btn_tekno);
	    	 
	    	 //--------------------------------------------------
	    	 //link buttons
	    	 buttonkur = (Button)findViewById(R.id.xml_siber6355_btn_kur);
	    	 
	    	 
	    	 //--------------------------------------------------
	    	 //link imagebuttons
	    	 imagebuttonbtn_analiz1 = (ImageButton)findViewById(R.id.xml_siber6355_btn_analiz1);
	    	 // The analiz and son buttons are paired by number with the event rows; button 2 acts
	    	 // on siber_gelen2, and so on.
	    	 imagebuttonbtn_analiz2 = (ImageButton)findViewById(R.id.xml_siber6355_btn_analiz2);
	    	 imagebuttonbtn_analiz3 = (ImageButton)findViewById(R.id.xml_siber6355_btn_analiz3);
	    	 imagebuttonbtn_son1 = (ImageButton)findViewById(R.id.xml_siber6355_btn_son1);
	    	 imagebuttonbtn_son2 = (ImageButton)findViewById(R.id.xml_siber6355_btn_son2);
	    	 imagebuttonbtn_son3 = (ImageButton)findViewById(R.id.xml_siber6355_btn_son3);
	    	 
	    	 //--------------------------------------------------
	    	 //set onclick listners
	    	 imagebuttonbtn_geri.setOnClickListener(this);
	    	 // Every main-screen button uses this activity as listener, which is why onClick first
	    	 // filters by view id.
	    	 imagebuttonbtn_eleman.setOnClickListener(this);
	    	 imagebuttonbtn_cihaz.setOnClickListener(this);
	    	 imagebuttonbtn_tekno.setOnClickListener(this);
	    	 buttonkur.setOnClickListener(this);
	    	 
	    	 // Per-row buttons; onClick passes their row number as the string "1", "2" or "3",
	    	 // which becomes the suffix of the siber_gelen key.
	    	 imagebuttonbtn_analiz1.setOnClickListener(this);
	    	 imagebuttonbtn_analiz2.setOnClickListener(this);
	    	 imagebuttonbtn_analiz3.setOnClickListener(this);
	    	 imagebuttonbtn_son1.setOnClickListener(this);
	    	 imagebuttonbtn_son2.setOnClickListener(this);
	    	 imagebuttonbtn_son3.setOnClickListener(this);
	    	 //--------------------------------------------------
	    	 try { 
	    	 //set txt1
	    	 String str1 = getResources().getString(R.string.siber_zep_info1);
	    	 // A bullet character is put before each info line; an inner try keeps a missing
	    	 // string from undoing the listener setup above.
	    	 String metin = "\u2022 "+str1;
	    	 
	    	 //set txt2
	    	 String str2 = getResources().getString(R.string.siber_zep_info2);
	    	 // Second info line, formatted the same way as the first.
	    	 String metin2 = "\u2022 "+str2;
	    
	    	 // The two bulleted lines are joined with a newline into the single info text view.
	    	 texttus1.setText(TextUtils.concat(metin,"\n",metin2));
	    	 
	    	 }catch (Exception e) {GameUtils.logError(e.getMessage());}
	    	    		 
	    }catch (Exception ex) {GameUtils.logError(ex.getMessage());}  
	}//end method bindCtrls
	
	//on click events of controls
	@Override
	public void onClick(View ourctrl) {						
        
		// Any exception from a handler is logged and swallowed, so a bad stored value never
		// crashes the screen.
		try
		{ 
		
			// Views other than the eleven known buttons leave at once, before the debounce below,
			// so such taps do not reset the shared click time.
			if ((ourctrl.getId() != R.id.xml_siber6355_btn_geri) && (ourctrl.getId() != R.id.xml_siber6355_btn_eleman) 
				&& (ourctrl.getId() != R.id.xml_siber6355_btn_cihaz) && (ourctrl.getId() != R.id.xml_siber6355_btn_tekno)
				&& (ourctrl.getId() != R.id.xml_siber6355_btn_kur)
				&& (ourctrl.getId() != R.id.xml_siber6355_btn_analiz1) && (ourctrl.getId() != R.id.xml_siber6355_btn_analiz2) && (ourctrl.getId() != R.id.xml_siber6355_btn_analiz3)
				&& (ourctrl.getId() != R.id.xml_siber6355_btn_son1) && (ourctrl.getId() != R.id.xml_siber6355_btn_son2) && (ourctrl.getId() != R.id.xml_siber6355_btn_son3)) {
				// Early exit for unknown views.
				return;
			} 
			
			//prevent double click events
			if ((SystemClock.elapsedRealtime() - activitesonclik) < 500){return;}
				else {activitesonclik = SystemClock.elapsedRealtime();}			
			  			
			// Back button: same path as the system back key.
			if (ourctrl.getId() == R.id.xml_siber6355_btn_geri)
			{						    
				// Goes through the overridden onBackPressed, which opens the main game screen.
				onBackPressed();														
				// Each branch returns right away so only one action runs per tap.
				return; 
			}			
			// Opens the staff dialog, which edits player fields 1 and 2.
			if (ourctrl.getId() == R.id.xml_siber6355_btn_eleman)
			{						    
				// showStaffDialog first redraws the screen and then shows the dialog.
				showStaffDialog();														
				// Return after the staff branch.
				return; 
			}
			// Opens the device dialog, which edits player fields 3 to 5.
			if (ourctrl.getId() == R.id.xml_siber6355_btn_cihaz)
			{						    
				// showDeviceDialog rebuilds itself after each purchase.
				showDeviceDialog();														
				// Return after the device branch.
				return; 
			}
			// Opens the technology dialog, which edits player fields 6 to 9.
			if (ourctrl.getId() == R.id.xml_siber6355_btn_tekno)
			{						    
				// showTechnoDialog follows the same dismiss-and-reopen pattern.
				showTechnoDialog();														
				// Return after the technology branch.
				return; 
			}
			// Level purchase: raises field 0 of the player record by one for a fixed price of
			// 50,000,000.
			if (ourctrl.getId() == R.id.xml_siber6355_btn_kur)
			{						    
				// An inner try, so a parse failure here is logged with its own message.
				try { 
				//acquire internal assets
				SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
				
				//player's total money
				String str_oyuncutoplampara = prefs.getString("oyuncu_toplam_para", "0");	
				//load player state
				String str_r_oyuncu = prefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0"); 
				// newLevel starts at 0 and gets the stored level plus one; a stored level of 1
				// gives 2.
				int newLevel = 0;
				
				//corporation level - cost for unlocking 50.000.000
				newLevel += Integer.parseInt(GameUtils.getField(str_r_oyuncu, 0)) + 1;
				
				//check global money
				if ((Long.parseLong(str_oyuncutoplampara) - 50000000L) > 0L)
				{										
					//replace the string		
					String ns = GameUtils.replaceField(str_r_oyuncu, "#", 0, String.valueOf(newLevel));
					
					//pay the cost of the new level
					putPreference("oyuncu_toplam_para", String.valueOf(Long.parseLong(str_oyuncutoplampara) - 50000000L));
					
					//save state of player	
					putPreference("siber_oyuncu", ns); 	
					
					//load controls	
					reloadCtrls();
					
					//display!!!
					GameUtils.showToast(this,"#004d33",getResources().getString(R.string.siber_zep_analiz_h7));
					
				}else{GameUtils.showToast(this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));}															
													
				} catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}
				
										
				// Return after the level purchase, whether or not it succeeded.
				return; 
			}
			// Analysis of row 1: tries to mark that event as analysed.
			if (ourctrl.getId() == R.id.xml_siber6355_btn_analiz1)
			{						    
				//analyze incoming event
				performAnalysis("1");														
				// Return after analysing row 1.
				return; 
			}
			// Analysis of row 2.
			if (ourctrl.getId() == R.id.xml_siber6355_btn_analiz2)
			{						    
				//analyze incoming event
				performAnalysis("2");														
				// Return after analysing row 2.
				return; 
			}
			// Analysis of row 3.
			if (ourctrl.getId() == R.id.xml_siber6355_btn_analiz3)
			{						    
				//analyze incoming event
				performAnalysis("3");														
				// Return after analysing row 3.
				return; 
			}
			// Finishing row 1: reduces the event's amount or clears the row.
			if (ourctrl.getId() == R.id.xml_siber6355_btn_son1)
			{						    
				//finish an analyzed incoming event
				analyzeResult("1");														
				// Return after finishing row 1.
				return; 
			}
			// Finishing row 2.
			if (ourctrl.getId() == R.id.xml_siber6355_btn_son2)
			{						    
				//finish an analyzed incoming event
				analyzeResult("2");														
				// Return after finishing row 2.
				return; 
			}
			// Finishing row 3.
			if (ourctrl.getId() == R.id.xml_siber6355_btn_son3)
			{						    
				//finish an analyzed incoming event
				analyzeResult("3");														
				// Return after finishing row 3.
				return; 
			}
		
		} catch (Exception e) {GameUtils.logError(e.getMessage());}
		
		
	}//end method onClick	
	
	//BACK
	@Override
	public void onBackPressed() 
	{
	
		// super.onBackPressed is not called, so back always goes to the main game screen through
		// GameUtils.openActivity and does not fall back to the default handling.
		try
		{					
			//move back to main game page
			GameUtils.openActivity(this,getPackageName(), "Activity_oyun_ekran");
									
		} catch (Exception e) {GameUtils.logError(e.getMessage());}
	
	}//end method onBackPressed
	
	/**
	 * Redraws everything that depends on stored state: the three event rows, the level button and
	 * the power score. Callers run it after each save so the screen matches the preferences.
	 */
	private void reloadCtrls()
	{
		// Reads everything fresh from preferences on each call; no stored values are kept in
		// fields between calls.
		try 
	    { 
			//set the control accordingly the entites in the list
			//acquire internal assets
			SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
			
			// Currency symbol shown after every amount, "TL" if none is stored.
			String str_oyuncuSembol = prefs.getString("oyuncu_sembol", "TL");
			//set player state
			String str_siberImparatorluk = prefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
			//incoming events of the three rows
			String str_siberOlaylar1 = prefs.getString("siber_gelen1", "0#0#0#0#0#0#0");
			// Each row string has seven '#'-separated fields; the all-zero default means the row
			// is hidden and not analysed.
			String str_siberOlaylar2 = prefs.getString("siber_gelen2", "0#0#0#0#0#0#0");
			// Row 3 uses the same default as the other rows.
			String str_siberOlaylar3 = prefs.getString("siber_gelen3", "0#0#0#0#0#0#0");
			
			// Rows are filled one at a time, each with its own try, so one bad row string does not
			// stop the others.
			setIncomingRow(layoutout1, imagebuttonbtn_analiz1, imagebuttonbtn_son1, texttus3, str_siberOlaylar1, str_oyuncuSembol);
			// Row 2 gets its own container, buttons and detail view.
			setIncomingRow(layoutout2, imagebuttonbtn_analiz2, imagebuttonbtn_son2, texttus4, str_siberOlaylar2, str_oyuncuSembol);
			// Row 3 likewise.
			setIncomingRow(layoutout3, imagebuttonbtn_analiz3, imagebuttonbtn_son3, texttus5, str_siberOlaylar3, str_oyuncuSembol);
			//<---------------------------------------------------------------
			//---SETTINGS CORPORATION
			try { 
			//corporation level - cost for unlocking	
			//set <> 50.000.000			
			int kurumseviye = Integer.parseInt(GameUtils.getField(str_siberImparatorluk, 0));
			
				// The label text is the building caption with the level number appended, e.g.
				// caption + "3".
				String str1 = getResources().getString(R.string.siber_zep_bina);
				// TextUtils.concat turns the styled span into a CharSequence so the cost line can
				// be added below it.
				CharSequence combo = TextUtils.concat(GameUtils.styledText(str1+kurumseviye,"#172035",0.9f));
								 
				
				String str2 = getResources().getString(R.string.maliyet);
				// The price shown is the same fixed 50,000,000 that the level purchase charges,
				// formatted by GameUtils.formatMoney.
				SpannableString cm = GameUtils.styledText(str2+GameUtils.formatMoney("50000000")+" "+str_oyuncuSembol,"#a6001a",0.9f);   				                  			    			 
				
				// Above level 9 the button is greyed out to 40% opacity and disabled, and the cost
				// line is left off.
				if (kurumseviye > 9) 
				{
					// Disabled and faded when the level cap is passed.
					buttonkur.setEnabled(false);buttonkur.setAlpha(0.4f);
				}
				else 
				{
					// Full opacity and enabled while the level is 9 or below.
					buttonkur.setEnabled(true);buttonkur.setAlpha(1);
					// The cost is shown only when buying is possible.
					combo = TextUtils.concat(combo,"\n",cm);								
				}
				
								 
				// The button label holds both the level and, if shown, the cost.
				buttonkur.setText(combo);
				
				//cyber power -  update as well
				SpannableString str3 = GameUtils.styledText(getResources().getString(R.string.siber_zep_power),"#633517",1.0f);
				
				// computePower reads the player record again itself and returns 0 if it cannot be
				// parsed.
				long power = computePower();
				
				// The power number is styled on its own and put after its caption.
				SpannableString str4 = GameUtils.styledText(String.valueOf(power),"#a6001a",1.0f);   				    	 
				// Caption and value go into the power text view as one string.
				texttus2.setText(TextUtils.concat(str3,str4));
				
				
			} catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}	
			//-------------------------------------------------------------------
						
	    } catch (Exception ex) {GameUtils.logError(ex.getMessage());}
	}//end method reloadCtrls - load controls with proper data
	
	//fill one row of incoming events
	private void setIncomingRow(LinearLayout layoutout, ImageButton btn_analiz, ImageButton btn_son, TextView texttus, String str_siberOlaylar, String str_oyuncuSembol)
	{
		// Row fields by index: 0 visible flag, 1 analysed flag, 2 country index, 3 attack-type
		// index, 4 speed, 5 amount.
		try
		{
			//cargo value	    	
			String str_row = GameUtils.getField(str_siberOlaylar,0);
						
			// Only the exact string "1" counts as analysed; any other value shows the row in its
			// unanalysed state.
			String analizEdildi = GameUtils.getField(str_siberOlaylar,1);
			// Resolved through getLabel against the oyunULKE entries.
			String bulunanUlke = GameUtils.getField(str_siberOlaylar,2);
			// Resolved through getLabel against the six siber_h strings.
			String bulunanTip = GameUtils.getField(str_siberOlaylar,3);
			// Speed is shown as-is with " Gbps" appended.
			String bulunanHiz = GameUtils.getField(str_siberOlaylar,4);
			// Amount is passed through GameUtils.formatMoney and followed by the currency symbol.
			String bulunanBedel = GameUtils.getField(str_siberOlaylar,5);
			
			// Set in both branches below before it is shown.
			CharSequence combo;
			// Analysed rows show the finish button and the full event details; other rows show
			// only the analyse button and a waiting message.
			if (analizEdildi.equals("1"))
			{
				// The button's parent view is hidden, not the button itself, so whatever that
				// container holds disappears with it.
				btn_analiz.setEnabled(false); ((View) btn_analiz.getParent()).setVisibility(View.GONE);
				// The finish button's container is shown for analysed rows.
				btn_son.setEnabled(true); ((View) btn_son.getParent()).setVisibility(View.VISIBLE);
				
				//set spans for texts
				String str1a = getResources().getString(R.string.siber_zep_aa1);SpannableString sstr1a = GameUtils.styledText(str1a,"#7b5141",0.9f);   				                				                  				                 
				// Caption for the speed line.
				String str1b = getResources().getString(R.string.siber_zep_aa3); SpannableString sstr1b = GameUtils.styledText(str1b,"#7b5141",0.9f);   				                				                  				                 
				// Caption for the amount line.
				String str1c = getResources().getString(R.string.siber_zep_aa4); SpannableString sstr1c = GameUtils.styledText(str1c,"#7b5141",0.9f);
				
				// An unknown country index yields an empty label, since getLabel returns "" on
				// failure.
				String str1d = getLabel("ulke",bulunanUlke); SpannableString sstr1d = GameUtils.styledText(str1d,"#282828",0.9f);				
				// Caption for the attack-type line.
				String str1e = getResources().getString(R.string.siber_zep_aa2); SpannableString sstr1e = GameUtils.styledText(str1e,"#7b5141",0.9f);				
				// The type index must be 0 to 5; otherwise the label is empty.
				String str1f = getLabel("tip",bulunanTip); SpannableString sstr1f = GameUtils.styledText(str1f,"#154889",0.9f);
														
				// Four lines result: country, type, speed in Gbps and amount with currency.
				combo = TextUtils.concat(sstr1a,sstr1d,"\n",sstr1e,sstr1f,"\n",sstr1b,
	                      		   GameUtils.styledText(bulunanHiz+" Gbps", "#a6001a",0.9f),"\n",
	                      		   sstr1c,
	                      		   GameUtils.styledText(GameUtils.formatMoney(bulunanBedel)+" "+str_oyuncuSembol, "#a6001a",0.9f)
	                                    );   				                  
				
			} else {
				// Unanalysed state: analyse container shown, finish container gone.
				btn_analiz.setEnabled(true); ((View) btn_analiz.getParent()).setVisibility(View.VISIBLE);
				// The finish button is also disabled, so it cannot fire while hidden.
				btn_son.setEnabled(false); ((View) btn_son.getParent()).setVisibility(View.GONE);
				//set with default value
				combo = TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.siber_zep_analiz_h4) + "...","#a6001a",0.9f));   				                  
			}//end if-else
			// Detail text is set before the visibility check, so a hidden row still holds current
			// text.
			texttus.setText(combo);
				 	 		   								    	       				    				
			// Only the exact value "1" in field 0 shows the row; the all-zero reset string hides
			// it.
			if (str_row.equals("1")) {layoutout.setEnabled(true);layoutout.setVisibility(View.VISIBLE);}
				else {layoutout.setEnabled(false);layoutout.setVisibility(View.GONE);}
			
		} catch (Exception ex) {GameUtils.logError(ex.getMessage());}
	}//end method setIncomingRow
	
	//get the label
	private String getLabel(String tabl, String indx)
	{
		// Empty is the fallback result for any lookup failure.
		String retval = "";
		
		// Any failure, such as a bad index or a missing stored entry, is caught below and returns
		// "".
		try { 
		
			// Country names come from stored data; every other table name uses the built-in
			// attack-type list.
			if (tabl.equals("ulke"))
			{
				//acquire internal assets
				SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
				// The key is oyunULKE followed by the index, e.g. oyunULKE4; field 0 of that
				// stored string is the name shown.
				String str_R = prefs.getString("oyunULKE"+indx, "0");
				// A missing entry gives the default "0", whose field 0 is returned.
				retval = GameUtils.getField(str_R, 0);
				
			} else {								
					// Six attack-type names, so a valid index is 0 to 5.
					String[] tablo = { 
							getResources().getString(R.string.siber_h1),
							getResources().getString(R.string.siber_h2),
							getResources().getString(R.string.siber_h3),
							getResources().getString(R.string.siber_h4),						
							getResources().getString(R.string.siber_h5),												
							getResources().getString(R.string.siber_h6)
							};
					// An index such as "6" or "x" throws and is turned into "" by the catch.
					retval = tablo[Integer.parseInt(indx)];	
			}//end of if ... else 
			
			
		} catch (Exception ex2) {retval = "";}
				
		// Never null: either a looked-up label or "".
		return retval;
	}//end method getLabel
	//MISC - COMPUTE BALANCE
	private long computeBalance(String xmlvalue)
			{
				// Zero stands for both "cannot afford" and "parse failure", and callers treat both
				// the same.
				long retval = 0L;
				
				// Parse errors in either the balance or the price return 0.
				try{ 
						
					//acquire internal assets
					SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
					
					//amount available for the player
					String str_oyuncutoplampara = prefs.getString("oyuncu_toplam_para", "0");
									
					// Stored balance, "0" if absent.
					long oyuncutoplam = Long.parseLong(str_oyuncutoplampara);
					// Price string from the dialog cost arrays.
					long tutar = Long.parseLong(xmlvalue);
					
					//check global money
					long rem = oyuncutoplam - tutar;										
											
					// Returns money minus price only when positive: 1,000,000 minus 546,412 gives
					// 453,588, while an exact match gives 0 and is refused.
					if (rem > 0L) {retval = rem;} else {retval = 0L;}
	
											
				} catch (Exception ex2) {retval = 0L;}//end try ... catch
					
				// Callers write this value back as the new balance when it is above 0.
				return retval;
	}//end method computeBalance
									
					
	/**
	 * Sums a weighted score from the ten player fields: level x18, each staff x3, devices 1 and 2
	 * x4, device 3 x1, technologies 1 to 3 x7, technology 4 x1.
	 */
	private long computePower()
	{
		// Zero is returned if the record cannot be parsed.
		long retval = 0L;
		
		// A missing or non-numeric field makes the whole result 0, not a partial sum.
		try{ 
				
			//acquire internal assets
			SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
			//set player state
			String str_siberImparatorluk = prefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
								
					//extract parameters of player
					int levelcorp = Integer.parseInt(GameUtils.getField(str_siberImparatorluk, 0));
					// Staff counts, fields 1 and 2.
					int numemployee1 = Integer.parseInt(GameUtils.getField(str_siberImparatorluk, 1));
					// Second staff count, field 2.
					int numemployee2 = Integer.parseInt(GameUtils.getField(str_siberImparatorluk, 2));
					// Device counts, fields 3 to 5.
					int numdevice1 = Integer.parseInt(GameUtils.getField(str_siberImparatorluk, 3));
					// Second device count, field 4.
					int numdevice2 = Integer.parseInt(GameUtils.getField(str_siberImparatorluk, 4));
					// Third device count, field 5.
					int numdevice3 = Integer.parseInt(GameUtils.getField(str_siberImparatorluk, 5));
					// Technology counts, fields 6 to 9.
					int numtekno1 = Integer.parseInt(GameUtils.getField(str_siberImparatorluk, 6));
					// Second technology count, field 7.
					int numtekno2 = Integer.parseInt(GameUtils.getField(str_siberImparatorluk, 7));
					// Third technology count, field 8.
					int numtekno3 = Integer.parseInt(GameUtils.getField(str_siberImparatorluk, 8));
					// Fourth technology count, field 9.
					int numtekno4 = Integer.parseInt(GameUtils.getField(str_siberImparatorluk, 9));
					
					// The default record "1#0#..." gives 18; level 2, staff 1 and 2, devices 1,0,3
					// and technologies 1,0,0,2 give 36+9+4+3+7+2 = 61.
					retval = (levelcorp*18)+((numemployee1+numemployee2)*3)+
							((numdevice1+numdevice2)*4)+numdevice3+
							((numtekno1+numtekno2+numtekno3)*7)+numtekno4;
											
		} catch (Exception ex2) {retval = 0L;}//end try ... catch
				
		// Stored nowhere; recomputed on every redraw.
		return retval;
	
	}//end method computePower		
	//analyzing for incoming events
	private void performAnalysis(String secim)
	{
		// A parse error in the stored strings is logged and nothing is saved.
		try { 

				
			//acquire internal assets
			SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
			
			//player cyber state
			String str_siberOyuncu = prefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
			//incoming event
			String str_r_olaylar = prefs.getString("siber_gelen"+secim, "0#0#0#0#0#0#0");
		
				
				
				//check resource
				int toplamCihaz = 0;
				// Only devices count toward analysis: fields 3, 4 and 5 of the player record, e.g.
				// 2+1+3 = 6.
				toplamCihaz += Integer.parseInt(GameUtils.getField(str_siberOyuncu, 3)) +
						   Integer.parseInt(GameUtils.getField(str_siberOyuncu, 4)) +
						   Integer.parseInt(GameUtils.getField(str_siberOyuncu, 5));
				
				// Succeeds when the device total beats a fresh random draw from
				// GameUtils.randomInt(3,8), so more devices make success more likely.
				if (toplamCihaz > GameUtils.randomInt(3,8)) //perform
				{
					                                       				    
					// Sets field 1, the analysed flag, to "1" and leaves the other event fields as
					// they were.
					String ns = GameUtils.replaceField(str_r_olaylar, "#", 1, "1");
							    
					//save state of player	
					putPreference("siber_gelen"+secim, ns);
					
					// Redraw so the row switches to showing its details and finish button.
					reloadCtrls();
					
					//show toast
					GameUtils.showToast(this,"#004d33",getResources().getString(R.string.siber_zep_analiz_h3).toUpperCase());

				}else{
					// Failure only shows a message; the event string is not changed, so the player
					// can try again.
					String combo = getResources().getString(R.string.siber_zep_analiz_h1).toUpperCase() + "\n" +
								   getResources().getString(R.string.siber_zep_analiz_h2) + "!!!";
					//show toast
					GameUtils.showToast(this,"#a6001a",combo);
					
				}
	
		} catch (Exception ex) {GameUtils.logError(ex.getMessage());}
				
	}//end of method performAnalysis
				
	//ANALYZE RESULT
	private void analyzeResult(String index)	
	{
		
				// Errors, such as a non-numeric amount, are logged and leave the stored event
				// untouched.
				try 
				{ 

				//acquire internal assets
				SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
				
				//player cyber state
				String str_r_oyuncu = prefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
				//incoming event
				String str_r_olaylar = prefs.getString("siber_gelen"+index, "0#0#0#0#0#0#0");			
				
				// Reads field 5 of the event as the amount to reduce.
				String bedel = GameUtils.getField(str_r_olaylar, 5);
				
				//number of agents
				int totalAgents = 0;
				// Only staff count toward finishing: fields 1 and 2 of the player record.
				totalAgents += Integer.parseInt(GameUtils.getField(str_r_oyuncu, 1)) +
						       Integer.parseInt(GameUtils.getField(str_r_oyuncu, 2));
																	
					// Needs a staff total greater than a random draw from
					// GameUtils.randomInt(4,10); otherwise nothing changes.
					if (totalAgents > GameUtils.randomInt(4,10)) //enough agents to finish the analysis
					{
						//reduce the amount: above 80 keep a smaller percentage, else a larger one
						long newAmount = 0L;
						
						// A roll above 80 picks the 10–40% range; other rolls pick 60–80%.
						int roll = GameUtils.randomInt(1,100);
						
						// Assigned in both branches below.
						String ns = "";
						
						// Both branches write the reduced amount into field 5 of a copy of the
						// event string.
						if (roll > 80) //calculate the new amount
						{
							// Example: 40% of 1,000 leaves 400, which is written back into field
							// 5.
							newAmount = GameUtils.percentOf(GameUtils.randomInt(10,40),Long.parseLong(bedel));
							// The amount becomes a share of itself as returned by
							// GameUtils.percentOf.
							ns = GameUtils.replaceField(str_r_olaylar, "#", 5, String.valueOf(newAmount));
						
						}else{
							// The usual case keeps 60 to 80 percent; e.g. 70% of 1,000 leaves 700.
							newAmount = GameUtils.percentOf(GameUtils.randomInt(60,80),Long.parseLong(bedel));
							// The same field-5 replacement as the other branch.
							ns = GameUtils.replaceField(str_r_olaylar, "#", 5, String.valueOf(newAmount));
						}							
						
						//check whether the amount is 0
						if (newAmount == 0L)
						{
							//replace with initial all values again
							putPreference("siber_gelen"+index, "0#0#0#0#0#0#0");
							
							//display!!!
							GameUtils.showToast(this,"#633517",getResources().getString(R.string.siber_zep_analiz_h5).toUpperCase());
																																								
						} else {

							// A non-zero remainder keeps the row analysed and visible, with the
							// smaller amount.
							putPreference("siber_gelen"+index, ns); 

							// A second, separate roll: above 82 the document report is shown
							// instead of the plain success toast.
							if (GameUtils.randomInt(1,100) > 82) //sometimes documents are found
							{
																																			
								// showReportToast also adds the found documents to
								// devlet_belgeler.
								showReportToast();								
							
							} else {
								//display!!!
								GameUtils.showToast(this,"#004d33",getResources().getString(R.string.siber_zep_analiz_h6).toUpperCase());
							}
							
						}//end control
						
						// Redraw in both cases, so a cleared row disappears and a reduced one
						// shows its new amount.
						reloadCtrls();												
	
					}else{
												
						// Shown when staff are too few; no state changes.
						String combo = getResources().getString(R.string.siber_zep_insan_yok) + "!!!";					
						//show toast
						GameUtils.showToast(this,"#a6001a",combo);							
						
					}															
					
				} catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}	
				
				
	}//end method analyzeResult
							    	
	//show a toast with the documents found and store them
	private void showReportToast()
	{
				// A failure is logged, and documents may be saved even if the toast that follows
				// fails.
				try {
					
						
						//prepare docs and records
						int resval = 0; int num = 0;
						// Document names indexed 0 to 2, matching the fields of devlet_belgeler
						// and the images array.
						String[] selstrs = {getResources().getString(R.string.siber_zep_belge_ee1),
											getResources().getString(R.string.siber_zep_belge_ee2),
											getResources().getString(R.string.siber_zep_belge_ee3)};
						// Images at the same indexes as the names.
						int[] images = {R.drawable.belgeler_p1,R.drawable.belgeler_p2,R.drawable.belgeler_p3};
						
						//message
						String str1 = getResources().getString(R.string.siber_zep_belge_a1);
						// Headline at 1.1 size.
						SpannableString sstr1 = GameUtils.styledText(str1, "#633517", 1.1f);
						
						String str1b = getResources().getString(R.string.siber_zep_belge_a2);
						// Sub-line in black, followed by the document line.
						SpannableString sstr1b = GameUtils.styledText(str1b, "#000000", 0.9f);
						
						// Set in every switch branch.
						SpannableString sstr2;
										
						//select some records randomly																		
						resval = GameUtils.randomInt(0,2);
						
						// Each document kind has its own count range and colour: kind 0 gets 3–7
						// in green, kind 1 gets 2–4 in blue, kind 2 gets 1–3 in red.
						switch (resval) {
				        // Kind 0 count.
				        case 0: num = GameUtils.randomInt(3,7);
				        		// Text reads as the name followed by the count, e.g. "name (4x)".
				        		sstr2 = GameUtils.styledText(
						    	    	 	selstrs[resval]+" ("+num+"x)","#317f43",0.9f
						    	    	 );
			    	            // End of kind 0.
			    	            break;
				        // Kind 1 count.
				        case 1: num = GameUtils.randomInt(2,4);
				        		// Same format, in blue.
				        		sstr2 = GameUtils.styledText(
						    	    	 	selstrs[resval]+" ("+num+"x)","#154889",0.9f
						    	    	 );	
			    	            // End of kind 1.
			    	            break;
				        // Kind 2 count.
				        case 2: num = GameUtils.randomInt(1,3);
				        		// Same format, in red.
				        		sstr2 = GameUtils.styledText(
						    	    	 	selstrs[resval]+" ("+num+"x)","#a6001a",0.9f
						    	    	 );	
			    	            // End of kind 2.
			    	            break;
				        // Default branch with a count of 0.
				        default: num = 0;
				        		// Formatted like kind 0.
				        		sstr2 = GameUtils.styledText(
						    	    	 	selstrs[resval]+" ("+num+"x)","#317f43",0.9f
						    	    	 );		    	        		
				        	     // End of the switch.
				        	     break;
	    	        	}    																																																																			    
						
						//add the found documents to the stored ones
						String str_belgeler = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("devlet_belgeler", "0#0#0");
						// Adds the found count to the stored one for that kind: stored "2#0#5"
						// with kind 2 and count 3 becomes "2#0#8".
						String ns = GameUtils.replaceField(str_belgeler, "#", resval, String.valueOf(Integer.parseInt(GameUtils.getField(str_belgeler, resval))+num));
					    
						//save state of player	
						putPreference("devlet_belgeler", ns);
													
						//prepare display
						LayoutInflater inflater = getLayoutInflater();
						// The custom toast layout is inflated with the result of findViewById for
						// its root id as parent.
						View layout = inflater.inflate(R.layout.toast_siber,
																(ViewGroup) findViewById(R.id.atx_siber5532_out)
								);
							
							// Image slot in the toast layout.
							ImageView image = (ImageView) layout.findViewById(R.id.atx_siber5532_logo);
							// Text slot in the toast layout.
							TextView text = (TextView) layout.findViewById(R.id.atx_siber5532_text);

							
							// Glide loads the chosen image with a cross-fade and shows resim_hata
							// if loading fails.
							Glide.with(this).load(images[resval])
		 					.transition(DrawableTransitionOptions.withCrossFade())
		 					.error(R.drawable.resim_hata)
		 					.into(image);
							
							// Headline, newline, sub-line, then the document line.
							text.setText(TextUtils.concat(sstr1,"\n",sstr1b,sstr2));
							
							// A Toast built with setView instead of makeText, so the custom layout
							// is used.
							Toast toast = new Toast(this);
							
							
							// The inflated layout becomes the toast body.
							toast.setView(layout);							
							// Centred horizontally at the bottom, 20 pixels up.
							toast.setGravity(android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.BOTTOM, 0, 20);							
							// Short display time.
							toast.setDuration(Toast.LENGTH_SHORT);
							// Shown last, after the documents have been saved.
							toast.show();    
							
				} catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}
	}//end method showReportToast						    	
	//DEVICE CHANGES
	private void showDeviceDialog()
	{
						
				// Any failure while building the dialog is logged and no dialog appears.
				try 
				{ 
					
					//prepare display
					reloadCtrls();
					
					//variables
					String[] costelements = {"546412","768472","981196"};
					
					// Device buttons 1 to 3 map to player fields 3, 4 and 5.
					Button btncihaz1, btncihaz2, btncihaz3; 
										
					// Full-screen themed dialog; a new one is built each time the method runs.
					final Dialog dialog = new Dialog(this , R.style.Tema_Tam_Ekran);
					
				    // The title feature is removed before setContentView, as Android requires.
				    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// Device dialog layout.
					dialog.setContentView(R.layout.custom_siber45_cihaz);				
					// Cancelable, so back or an outside tap closes it without saving.
					dialog.setCancelable(true);
										
				    //link ctrls
				    btncihaz1 = (Button)dialog.findViewById(R.id.xml_cuz951_cihaz1);
				    // Second device button.
				    btncihaz2 = (Button)dialog.findViewById(R.id.xml_cuz951_cihaz2);
				    // Third device button.
				    btncihaz3 = (Button)dialog.findViewById(R.id.xml_cuz951_cihaz3);																				    																						    																														    
													
					//acquire internal assets
					SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);					
					
					// Currency symbol for the price lines.
					String str_r_oyuncusembol = prefs.getString("oyuncu_sembol", "TL");
					// The record is read once here; the handlers below work on this copy.
					String str_oyun_oyuncu = prefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
					
					// Fixed prices per device, captured as finals for the listeners.
					final String amount1 = costelements[0]; final String amount2 = costelements[1]; final String amount3 = costelements[2];
					// Current counts, captured at dialog creation.
					final String element1 = GameUtils.getField(str_oyun_oyuncu, 3); final String element2 = GameUtils.getField(str_oyun_oyuncu, 4);
					// Third device count, field 5.
					final String element3 = GameUtils.getField(str_oyun_oyuncu, 5); 					
					// oyuncu_imp is the record as it was when the dialog opened, so each purchase
					// edits that snapshot; the reopen below rebuilds it after every purchase.
					final String curs = str_r_oyuncusembol; final String oyuncu_imp = str_oyun_oyuncu;
					//----------------------------------------------------------------------------------					   					    
									    					    
					//updatebutton inner text		    	        
					setUpgradeButtonText(btncihaz1,"adet",element1,amount1,curs,getResources().getString(R.string.siber_zep_cihaz2));
					// Second device label.
					setUpgradeButtonText(btncihaz2,"adet",element2,amount2,curs,getResources().getString(R.string.siber_zep_cihaz3));
					// Third device label.
					setUpgradeButtonText(btncihaz3,"adet",element3,amount3,curs,getResources().getString(R.string.siber_zep_cihaz4));				
					
					// Buys one of device 1: if the balance check passes, field 3 goes up by one
					// and the new money and record are saved.
					btncihaz1.setOnClickListener(new View.OnClickListener() 
						{ 
						   // Listener for device 1.
						   @Override 
						   public void onClick(View v)
						   {
							   // A non-numeric count or price is caught and logged with nothing
							   // saved.
							   try{ 
									   						   							
								 //compute remaining balance
								 long newrem = computeBalance(amount1);								 
																
								 // A 0 from computeBalance means either too little money or a
								 // parse error, and both show the insufficient-balance toast.
								 if (newrem > 0L) //check balance
								 {											
									
										//perform increments
										int ecount1 = Integer.parseInt(element1);
										// e.g. a count of 2 becomes 3.
										ecount1 += 1;
									
										//replace the string		
										String ns = oyuncu_imp;
										// Only field 3 changes; the other nine fields come from
										// the snapshot.
										ns = GameUtils.replaceField(ns, "#", 3, String.valueOf(ecount1));
									
										//save state of player	
										putPreference("oyuncu_toplam_para", String.valueOf(newrem));																			
										// Money is saved first, then the record.
										putPreference("siber_oyuncu", ns);										
										
										//close current dialog
										dialog.dismiss();
										
										//reopen with updated values
										showDeviceDialog();
										
								 }else {GameUtils.showToast(Activity_savunma.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));}
								 
							   } catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}
						   }
					   });	
					
					// Device 2 purchase, field 4, same steps as device 1.
					btncihaz2.setOnClickListener(new View.OnClickListener() 
					{ 
					   // Listener for device 2.
					   @Override 
					   public void onClick(View v)
					   {
						   // Errors are logged and nothing is saved.
						   try{ 
								   						   							
							 //compute remaining balance
							 long newrem = computeBalance(amount2);								 
									
							 // Same balance rule as device 1.
							 if (newrem > 0L) //check balance
							 {																					
																							
									//perform increments
									int ecount2 = Integer.parseInt(element2);
									// Increment of the captured count.
									ecount2 += 1;
								
									//replace the string		
									String ns = oyuncu_imp;
									// Only field 4 is replaced.
									ns = GameUtils.replaceField(ns, "#", 4, String.valueOf(ecount2));
								
									//save state of player	
									putPreference("oyuncu_toplam_para", String.valueOf(newrem));																			
									// Record saved after the money.
									putPreference("siber_oyuncu", ns);										
									
									//close current dialog
									dialog.dismiss();
									
									//reopen with updated values
									showDeviceDialog();
									
							 }else {GameUtils.showToast(Activity_savunma.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));}
							 
						   } catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}
					   }
					});
					
					// Device 3 purchase, field 5, same steps.
					btncihaz3.setOnClickListener(new View.OnClickListener() 
					{ 
					   // Listener for device 3.
					   @Override 
					   public void onClick(View v)
					   {
						   // Errors are logged and nothing is saved.
						   try{ 
								   						   							
							 //compute remaining balance
							 long newrem = computeBalance(amount3);								 
									
							 // Same balance rule.
							 if (newrem > 0L) //check balance
							 {																					
																							
									//perform increments
									int ecount3 = Integer.parseInt(element3);
									// Increment of the captured count.
									ecount3 += 1;
								
									//replace the string		
									String ns = oyuncu_imp;
									// Only field 5 is replaced.
									ns = GameUtils.replaceField(ns, "#", 5, String.valueOf(ecount3));
								
									//save state of player	
									putPreference("oyuncu_toplam_para", String.valueOf(newrem));																			
									// Record saved after the money.
									putPreference("siber_oyuncu", ns);										
									
									//close current dialog
									dialog.dismiss();
									
									//reopen with updated values
									showDeviceDialog();
									
							 }else {GameUtils.showToast(Activity_savunma.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));}
							 
						   } catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}
					   }
					});
										
					// Shown only after all labels and listeners are set.
					dialog.show();
											
				} catch (Exception ex) {GameUtils.logError(ex.getMessage());}
						
		 }//end method showDeviceDialog
					
	//EMPLOYEE CHANGES
	private void showStaffDialog()
	{
						
				// Builds the staff dialog; on failure it is logged and not shown.
				try 
				{ 
					
					//prepare display
					reloadCtrls();
					
					//variables
					String[] costelements = {"128547","298154"};
					
					// Staff buttons 1 and 2 map to player fields 1 and 2.
					Button btnemployee1, btnemployee2; 
										
					// A new full-screen dialog per call.
					final Dialog dialog = new Dialog(this , R.style.Tema_Tam_Ekran);
					
				    // The title feature is removed before the content is set.
				    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// Staff dialog layout.
					dialog.setContentView(R.layout.custom_siber45_eleman);				
					// Closing without a purchase saves nothing.
					dialog.setCancelable(true);
										
				    //link ctrls
				    btnemployee1 = (Button)dialog.findViewById(R.id.xml_cuz64_per1);
				    // Second staff button.
				    btnemployee2 = (Button)dialog.findViewById(R.id.xml_cuz64_per2);
				    																							    																														    
													
					//acquire internal assets
					SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);					
					
					// Currency symbol for the price lines.
					String str_r_oyuncusembol = prefs.getString("oyuncu_sembol", "TL");
					// Snapshot of the player record for the listeners below.
					String str_oyun_oyuncu = prefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
					
					// Fixed staff prices.
					final String amount1 = costelements[0]; final String amount2 = costelements[1];					
					// Current staff counts from fields 1 and 2.
					final String element1 = GameUtils.getField(str_oyun_oyuncu, 1); final String element2 = GameUtils.getField(str_oyun_oyuncu, 2);
									
					// Snapshot and currency captured for the anonymous listeners.
					final String curs = str_r_oyuncusembol; final String oyuncu_imp = str_oyun_oyuncu;
					//----------------------------------------------------------------------------------					   					    
									    					    
					//updatebutton inner text		    	        
					setUpgradeButtonText(btnemployee1,"insan",element1,amount1,curs,getResources().getString(R.string.siber_zep_eleman2));
					// The "insan" unit makes the label use the people-count string.
					setUpgradeButtonText(btnemployee2,"insan",element2,amount2,curs,getResources().getString(R.string.siber_zep_eleman3));					
										
					// Hires one of staff type 1 into field 1 if the balance stays above 0, then
					// reopens the dialog with fresh values.
					btnemployee1.setOnClickListener(new View.OnClickListener() 
						{ 
						   // Listener for staff type 1.
						   @Override 
						   public void onClick(View v)
						   {
							   // Errors are logged and nothing is saved.
							   try{ 
									   						   							
								 //compute remaining balance
								 long newrem = computeBalance(amount1);								 
																
								 // Same strictly-positive remainder rule as computeBalance.
								 if (newrem > 0L) //check balance
								 {											
									
										//perform increments
										int ecount1 = Integer.parseInt(element1);
										// Increment of the captured count.
										ecount1 += 1;
									
										//replace the string		
										String ns = oyuncu_imp;
										// Only field 1 is replaced.
										ns = GameUtils.replaceField(ns, "#", 1, String.valueOf(ecount1));
									
										//save state of player	
										putPreference("oyuncu_toplam_para", String.valueOf(newrem));																			
										// Record saved after the money.
										putPreference("siber_oyuncu", ns);										
										
										//close current dialog
										dialog.dismiss();
										
										//reopen with updated values
										showStaffDialog();
										
								 }else {GameUtils.showToast(Activity_savunma.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));}
								 
							   } catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}
						   }
					   });	
					
					// Staff type 2, field 2, same steps.
					btnemployee2.setOnClickListener(new View.OnClickListener() 
					{ 
					   // Listener for staff type 2.
					   @Override 
					   public void onClick(View v)
					   {
						   // Errors are logged and nothing is saved.
						   try{ 
								   						   							
							 //compute remaining balance
							 long newrem = computeBalance(amount2);								 
									
							 // Same balance rule.
							 if (newrem > 0L) //check balance
							 {																					
																							
									//perform increments
									int ecount2 = Integer.parseInt(element2);
									// Increment of the captured count.
									ecount2 += 1;
								
									//replace the string		
									String ns = oyuncu_imp;
									// Only field 2 is replaced.
									ns = GameUtils.replaceField(ns, "#", 2, String.valueOf(ecount2));
								
									//save state of player	
									putPreference("oyuncu_toplam_para", String.valueOf(newrem));																			
									// Record saved after the money.
									putPreference("siber_oyuncu", ns);										
									
									//close current dialog
									dialog.dismiss();
									
									//reopen with updated values
									showStaffDialog();
									
							 }else {GameUtils.showToast(Activity_savunma.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));}
							 
						   } catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}
					   }
					});
					
															
					// Shown once fully wired.
					dialog.show();
											
				} catch (Exception ex) {GameUtils.logError(ex.getMessage());}
						
		}//end method showStaffDialog
					
	//TECHNOLOGY CHANGES
	private void showTechnoDialog()
    {
						
				// Builds the technology dialog; on failure it is logged and not shown.
				try 
				{ 
					
					//prepare display
					reloadCtrls();
					
					//variables
					String[] costelements = {"826439","2498640","3239745","5182731"};
					
					// Technology buttons 1 to 4 map to player fields 6 to 9.
					Button btntekno1, btntekno2, btntekno3, btntekno4; 
										
					// A new full-screen dialog per call.
					final Dialog dialog = new Dialog(this , R.style.Tema_Tam_Ekran);
					
				    // The title feature is removed before the content is set.
				    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// Technology dialog layout.
					dialog.setContentView(R.layout.custom_siber45_tekno);				
					// Cancelable without saving.
					dialog.setCancelable(true);
										
				    //link ctrls
				    btntekno1 = (Button)dialog.findViewById(R.id.xml_cez584_tekno1);
				    // Second technology button.
				    btntekno2 = (Button)dialog.findViewById(R.id.xml_cez584_tekno2);
				    // Third technology button.
				    btntekno3 = (Button)dialog.findViewById(R.id.xml_cez584_tekno3);
				    // Fourth technology button.
				    btntekno4 = (Button)dialog.findViewById(R.id.xml_cez584_tekno4);
				    																							    																														    
													
					//acquire internal assets
					SharedPreferences prefs = getSharedPreferences("dat60175322", MODE_PRIVATE);					
					
					// Currency symbol for the price lines.
					String str_r_oyuncusembol = prefs.getString("oyuncu_sembol", "TL");
					// Snapshot of the player record for the four listeners.
					String str_oyun_oyuncu = prefs.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
					
					// Prices for technologies 1 and 2.
					final String amount1 = costelements[0]; final String amount2 = costelements[1];
					// Prices for technologies 3 and 4.
					final String amount3 = costelements[2]; final String amount4 = costelements[3];
					// Current counts from fields 6 and 7.
					final String element1 = GameUtils.getField(str_oyun_oyuncu, 6); final String element2 = GameUtils.getField(str_oyun_oyuncu, 7);
					// Current counts from fields 8 and 9.
					final String element3 = GameUtils.getField(str_oyun_oyuncu, 8); final String element4 = GameUtils.getField(str_oyun_oyuncu, 9);					
									
					// Snapshot and currency captured for the anonymous listeners.
					final String curs = str_r_oyuncusembol; final String oyuncu_imp = str_oyun_oyuncu;
					//----------------------------------------------------------------------------------					   					    
									    					    
					//updatebutton inner text		    	        
					setUpgradeButtonText(btntekno1,"YOK",element1,amount1,curs,getResources().getString(R.string.siber_zep_tekno2));
					// "YOK" is neither "insan" nor "adet", so these labels fall to the level
					// string.
					setUpgradeButtonText(btntekno2,"YOK",element2,amount2,curs,getResources().getString(R.string.siber_zep_tekno3));					
					// Technology 3 label.
					setUpgradeButtonText(btntekno3,"YOK",element3,amount3,curs,getResources().getString(R.string.siber_zep_tekno4));
					// Technology 4 label.
					setUpgradeButtonText(btntekno4,"YOK",element4,amount4,curs,getResources().getString(R.string.siber_zep_tekno5));
					
					// Raises technology 1, field 6, if affordable, then saves and reopens the
					// dialog.
					btntekno1.setOnClickListener(new View.OnClickListener() 
						{ 
						   // Listener for technology 1.
						   @Override 
						   public void onClick(View v)
						   {
							   // Errors are logged and nothing is saved.
							   try{ 
									   						   							
								 //compute remaining balance
								 long newrem = computeBalance(amount1);								 
																
								 // Same balance rule as the other dialogs.
								 if (newrem > 0L) //check balance
								 {											
									
										//perform increments
										int ecount1 = Integer.parseInt(element1);
										// Increment of the captured count.
										ecount1 += 1;
									
										//replace the string		
										String ns = oyuncu_imp;
										// Only field 6 is replaced.
										ns = GameUtils.replaceField(ns, "#", 6, String.valueOf(ecount1));
									
										//save state of player	
										putPreference("oyuncu_toplam_para", String.valueOf(newrem));																			
										// Record saved after the money.
										putPreference("siber_oyuncu", ns);										
										
										//close current dialog
										dialog.dismiss();
										
										//reopen with updated values
										showTechnoDialog();
										
								 }else {GameUtils.showToast(Activity_savunma.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));}
								 
							   } catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}
						   }
					   });
					
					// Technology 2, field 7, same steps.
					btntekno2.setOnClickListener(new View.OnClickListener() 
					{ 
					   // Listener for technology 2.
					   @Override 
					   public void onClick(View v)
					   {
						   // Errors are logged and nothing is saved.
						   try{ 
								   						   							
							 //compute remaining balance
							 long newrem = computeBalance(amount2);								 
									
							 // Same balance rule.
							 if (newrem > 0L) //check balance
							 {																					
																							
									//perform increments
									int ecount2 = Integer.parseInt(element2);
									// Increment of the captured count.
									ecount2 += 1;
								
									//replace the string		
									String ns = oyuncu_imp;
									// Only field 7 is replaced.
									ns = GameUtils.replaceField(ns, "#", 7, String.valueOf(ecount2));
								
									//save state of player	
									putPreference("oyuncu_toplam_para", String.valueOf(newrem));																			
									// Record saved after the money.
									putPreference("siber_oyuncu", ns);										
									
									//close current dialog
									dialog.dismiss();
									
									//reopen with updated values
									showTechnoDialog();
									
							 }else {GameUtils.showToast(Activity_savunma.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));}
							 
						   } catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}
					   }
					});
					
					// Technology 3, field 8, same steps.
					btntekno3.setOnClickListener(new View.OnClickListener() 
					{ 
					   // Listener for technology 3.
					   @Override 
					   public void onClick(View v)
					   {
						   // Errors are logged and nothing is saved.
						   try{ 
								   						   							
							 //compute remaining balance
							 long newrem = computeBalance(amount3);								 
									
							 // Same balance rule.
							 if (newrem > 0L) //check balance
							 {																					
																							
									//perform increments
									int ecount3 = Integer.parseInt(element3);
									// Increment of the captured count.
									ecount3 += 1;
								
									//replace the string		
									String ns = oyuncu_imp;
									// Only field 8 is replaced.
									ns = GameUtils.replaceField(ns, "#", 8, String.valueOf(ecount3));
								
									//save state of player	
									putPreference("oyuncu_toplam_para", String.valueOf(newrem));																			
									// Record saved after the money.
									putPreference("siber_oyuncu", ns);										
									
									//close current dialog
									dialog.dismiss();
									
									//reopen with updated values
									showTechnoDialog();
									
							 }else {GameUtils.showToast(Activity_savunma.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));}
							 
						   } catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}
					   }
					});
					
					// Technology 4, field 9, same steps.
					btntekno4.setOnClickListener(new View.OnClickListener() 
					{ 
					   // Listener for technology 4.
					   @Override 
					   public void onClick(View v)
					   {
						   // Errors are logged and nothing is saved.
						   try{ 
								   																			 
							 //compute remaining balance
							 long newrem = computeBalance(amount4);								 
									
							 // Same balance rule.
							 if (newrem > 0L) //check balance
							 {																					
																							
									//perform increments
									int ecount4 = Integer.parseInt(element4);
									// Increment of the captured count.
									ecount4 += 1;
								
									//replace the string		
									String ns = oyuncu_imp;
									// Only field 9 is replaced.
									ns = GameUtils.replaceField(ns, "#", 9, String.valueOf(ecount4));
								
									//save state of player	
									putPreference("oyuncu_toplam_para", String.valueOf(newrem));																			
									// Record saved after the money.
									putPreference("siber_oyuncu", ns);										
									
									//close current dialog
									dialog.dismiss();
									
									//reopen with updated values
									showTechnoDialog();
									
							 }else {GameUtils.showToast(Activity_savunma.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));}
							 
						   } catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}
					   }
					});
																			
					// Shown once fully wired.
					dialog.show();
											
				} catch (Exception ex) {GameUtils.logError(ex.getMessage());}
						
		}//end method showTechnoDialog 
		
	//button text: caption with count and unit, then the cost
	private void setUpgradeButtonText(Button btn, String unit, String count, String amount, String currency, String caption)
	{
		// A resource or format failure leaves the button's previous text in place.
		try{ 
		// Only the "insan" branch uses this variable.
		String full;
		// The styled first line, set by one of the three branches.
		SpannableString sstr1;


				//load resources
			    String r1 = getResources().getString(R.string.sadece_insan);	
			    // Unit string for "adet".
			    String r2 = getResources().getString(R.string.sadece_adet);
			    // Unit string for any other unit value.
			    String r3 = getResources().getString(R.string.sadece_seviye);
			    
			    //score
			    if (unit.equals("insan")) {  full = caption + " (" + count + " "+r1+")"; 
						 // "insan" gives e.g. "caption (3 people-unit)"; "adet" uses the count
						 // unit, and any other value falls through to the level unit.
						 sstr1 = GameUtils.styledText(full, "#282828",0.9f);}
			else    {   if (unit.equals("adet")) { sstr1 = GameUtils.styledText(caption +" ("+count+" "+r2+")",  "#282828",0.9f); }   
					   else {sstr1 = GameUtils.styledText(caption +" ("+count+" "+r3+")",  "#282828",0.9f); }
			     }

			    		CharSequence finalstr = TextUtils.concat(sstr1,"\n", 
		                   GameUtils.styledText(GameUtils.formatMoney(amount)+" "+currency, 
		                   "#a6001a",0.9f));


				// Replaces the whole button label.
				btn.setText(finalstr);

	     } catch (Exception ex2) {GameUtils.logError(ex2.getMessage());}

	}//end method setUpgradeButtonText
	
	//save a string to the shared preferences
	private void putPreference(String key, String value)
	{
		// Every save in this screen goes through here, into the same private file that every read
		// uses.
		try {
			 	// Same file name as all the reads.
			 	SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);

			 	//save the values
			 	SharedPreferences.Editor editor = preferences.edit();			 	
			 	// Only string values are stored; numbers are saved as text and parsed back by
			 	// readers.
			 	editor.putString(key,value);
			 	// apply() updates the in-memory preferences at once and writes to disk in the
			 	// background, so a reloadCtrls right after sees the new value.
			 	editor.apply();			 		    	
			}catch(Exception e)
		{
				// A failed save is only logged; the caller goes on and redraws from whatever is
				// stored.
				GameUtils.logError(e.getMessage());
		}
				
	}//end method putPreference
  
} //end ACTIVITY
