/*
 * Runs the organisation screen. A player without an organisation can found a private one or apply
 * to NATO or SCO. A member can move money into the organisation bank, buy investment and
 * production levels, invite or expel AI countries, claim mission rewards, run exercises and
 * operations, or leave. All state is kept as strings in one SharedPreferences file: the player's
 * organisation key and money, one '#'-separated record per organisation (some fields split again
 * by '-'), and one record per AI country in slots oyunULKE1 to oyunULKE100. onClick opens one
 * full-screen Dialog per action; its buttons check balances and day counters that block the action
 * while above zero, write through savePreference, and call updateOrganizationView so the screen
 * follows the stored key, while getOrgDetailKey is how every action finds the current record.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import common.util.InfoDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The activity is its own click listener for the twelve main-screen buttons wired in onCreate;
 * dialog buttons use anonymous listeners instead. Many widgets are held in two public fields at
 * once, for example infoText and text_info, assigned in one chained statement in onCreate, so
 * either name reaches the same view. Handlers mostly read preferences at the moment they run
 * instead of keeping copies in fields, so a change saved by one dialog is seen by the next one
 * opened.
 */
public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {

	/**
	 * infoText holds the bullet list built by showInfoText, and detailText the organisation name
	 * and description set by updateOrganizationView. onCreate also stores them as text_info and
	 * text_detay and starts the fade animation on them.
	 */
	public TextView infoText, detailText;
	public ImageButton backButton;
	/**
	 * nextImageButton opens the bank transfer dialog. setMainButtonsEnabled shows or hides its
	 * parent view rather than the button alone, so whatever layout wraps it disappears with it.
	 */
	public ImageButton nextImageButton;
	/**
	 * These three tab buttons open the current organisation's member list, the invitation dialog
	 * and the application dialog. setTabButtonsEnabled shows the first two only inside an
	 * organisation and the third only without one.
	 */
	public ImageButton ownButton, infoImageButton, applyButton;
	/**
	 * The field names do not match what the buttons open: onCreate binds selectCountryButton to
	 * the table dialog, cancelButton to the production dialog and confirmButton to the investment
	 * dialog.
	 */
	public Button selectCountryButton, cancelButton, confirmButton;
	/**
	 * Likewise extraButton opens the exercise dialog, buildButton the founding form, finishButton
	 * the leave confirmation and operationButton the operation dialog. Only buildButton is visible
	 * when the player has no organisation.
	 */
	public Button extraButton, buildButton, finishButton, operationButton;
	/**
	 * currencySymbol starts as "$" and is only reassigned in updateOrganizationView, in one chain
	 * with para_birimi, SYM and DepoCurrensySymbol, from the stored oyuncu_sembol value, so all
	 * four hold the same text.
	 */
	public String currencySymbol = "$";
	/**
	 * lastClickTime is static and shared by onClick, by every dialog button and by the getX/setX
	 * and getLastClickTime/setLastClickTime pairs. A tap is ignored when it comes within its
	 * handler's window of 400, 500 or 700 ms after the last accepted tap on any of them, not only
	 * the same button.
	 */
	private static long lastClickTime;
	/**
	 * soundPlayer keeps the MediaPlayer last created by playSound, so a new sound can stop one
	 * that is still playing.
	 */
	public MediaPlayer soundPlayer;
	/**
	 * countryImage shows either the default atlas picture or the organisation's emblem, as chosen
	 * in updateOrganizationView.
	 */
	public ImageView countryImage;
	public int selectedIndex = 1;

	/**
	 * Loads a drawable resource id through Glide with a cross-fade and shows resim_hata when
	 * loading fails. Callers pass fixed emblem ids or an id from getResources().getIdentifier,
	 * which returns 0 when no drawable has the built name.
	 */
	private void loadCountryImage(int countryIndex) {
		try {
			Glide.with(this)
					.load(countryIndex)
					.transition(DrawableTransitionOptions.withCrossFade())
					.error(R.drawable.resim_hata)
					.into(countryImage);
		} catch (Exception error) {
			GameUtils.logError(error.getMessage());
		}
	}

	/**
	 * Fills infoText with three black bullet lines from resources at 0.9 scale. When hasCountry is
	 * true, a fourth bullet follows with field 1 of countryData, the organisation bank balance,
	 * formatted and coloured green with the currency symbol. When false, countryData is not read,
	 * which lets the no-organisation case pass the "HATA" string that getOrgDetailKey returns
	 * there.
	 */
	private void showInfoText(boolean hasCountry, String countryData) {
		try {
			if (hasCountry) {
				SpannableString text1 = GameUtils.styledText(
						"• " + getResources().getString(R.string.kurulus2495725871_info1) + "\n",
						"#000000", 0.9f);
				SpannableString text2 = GameUtils.styledText(
						"• " + getResources().getString(R.string.kurulus2495725871_info2) + "\n",
						"#000000", 0.9f);
				// In this branch the third line keeps its trailing newline because the balance
				// bullet follows it.
				SpannableString text3 = GameUtils.styledText(
						"• " + getResources().getString(R.string.kurulus2495725871_info3) + "\n",
						"#000000", 0.9f);
				SpannableString text4 = GameUtils.styledText(
						"• " + getResources().getString(R.string.kurulus2495725871_poz_para),
						"#000000", 0.9f);
				// Field 1 of the organisation record is the bank balance: transferFunds adds to
				// it, purchaseUnit and the operation subtract from it, and table option 0 adds its
				// payout to it. The fourth bullet and this amount have no newline between them, so
				// they share one line.
				SpannableString text5 = GameUtils.styledText(
						GameUtils.formatValue(GameUtils.substring(countryData, 1)) + " " + currencySymbol,
						"#004d33", 0.9f);
				infoText.setText(TextUtils.concat(text1, text2, text3, text4, text5));
			} else {
				SpannableString text1 = GameUtils.styledText(
						"• " + getResources().getString(R.string.kurulus2495725871_info1) + "\n",
						"#000000", 0.9f);
				SpannableString text2 = GameUtils.styledText(
						"• " + getResources().getString(R.string.kurulus2495725871_info2) + "\n",
						"#000000", 0.9f);
				// Without a balance bullet the third line is the last one, so it ends without a
				// newline.
				SpannableString text3 = GameUtils.styledText(
						"• " + getResources().getString(R.string.kurulus2495725871_info3),
						"#000000", 0.9f);
				infoText.setText(TextUtils.concat(text1, text2, text3));
			}
		} catch (Exception error) {
			GameUtils.logError(error.getMessage());
		}
	}

	/**
	 * Fills the target spinner of the table dialog. spinnerMode 999 disables the start button and
	 * the spinner behind a single "none" entry. Mode 0 enables them with one "all" entry. Any
	 * other value lists the AI countries in the player's organisation: the visible spinner gets
	 * the names and countrySpinner gets the matching slot numbers in the same order, so
	 * showTableDialog can turn a selected position into an oyunULKE key. In modes 999 and 0,
	 * countrySpinner keeps whatever adapter it had.
	 */
	private void configureSpinners(Button button, Spinner spinner, int spinnerMode, Spinner countrySpinner) {
		try {
			// showTableDialog passes 999 while its day counter is running, or when the
			// organisation has no member besides the player.
			if (spinnerMode == 999) {
				// Both the alpha and the enabled state change, so the greyed look always matches a
				// button that ignores taps.
				button.setEnabled(false);
				button.setAlpha((float)0.4);
				List<String> items = new ArrayList<>();
				// The single yok_metin entry keeps the spinner from showing an empty list while it
				// is disabled.
				items.add(getResources().getString(R.string.yok_metin));
				ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
				adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
				spinner.setAdapter(adapter);
				spinner.setEnabled(false);
			} else {
				button.setEnabled(true);
				button.setAlpha(1);
				// Mode 0 belongs to the first table option, which pays out for all members
				// together and needs no single target.
				if (spinnerMode == 0) {
					List<String> items = new ArrayList<>();
					items.add(getResources().getString(R.string.kurulus2495725871_masa_tum));
					ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
					adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
					spinner.setAdapter(adapter);
					spinner.setEnabled(true);
				} else {
					List<String> items = new ArrayList<>();
					List<String> countryIds = new ArrayList<>();
					// playerName is the player's organisation key, the same value getOrgDetailKey
					// returns for 999, not a person's name.
					SharedPreferences prefs = Activity_kurulus_ekran.this.getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
					String playerName = prefs.getString("oyuncu_kurulus", "YOK");

					// Collect the AI-controlled, active countries that belong to the player's organisation
					for (int i = 1; i <= 100; i++) {
						// Each country record is '#'-separated: field 0 is the name, field 1 the
						// organisation key it belongs to, field 10 who controls it and field 17
						// its status.
						String rawData = prefs.getString("oyunULKE" + i, "");
						String countryName = GameUtils.substring(rawData, 0);
						String ownerName = GameUtils.substring(rawData, 1);
						String controlType = GameUtils.substring(rawData, 10);
						String status = GameUtils.substring(rawData, 17);

						if (controlType.equals("YAPAYZEKA") && status.equals("DURUM1") && ownerName.equals(playerName)) {
							items.add(countryName);
							// countryIds receives the slot number at the same index where items
							// receives the name, so position n in both spinners refers to the same
							// country.
							countryIds.add(String.valueOf(i));
						}
					}
					// The two adapters are set in separate try blocks, so a failure with one
					// spinner does not stop the other from being filled.
					try {
						ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
						adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
						spinner.setAdapter(adapter);
						spinner.setEnabled(true);
					} catch (Exception error) {
						GameUtils.logError(error.getMessage());
					}
					try {
						// countrySpinner serves as a lookup list: table option 1 reads it with
						// getItemAtPosition at the position selected in the visible spinner.
						ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, countryIds);
						adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
						countrySpinner.setAdapter(adapter);
					} catch (Exception error) {
						GameUtils.logError(error.getMessage());
					}
				}
			}
		} catch (Exception error) {
			GameUtils.logError(error.getMessage());
		}
	}

	public TextView xml_kurulus_yeni123_1;
	public TextView xml_kurulus_yeni123_5;
	public Button xml_kurulus_yeni123_3;
	// currency symbol shown after amounts
	public String para_birimi = "$";
	// emblem (1-8) picked in the union dialog
	public int secilen_resim = 1;

	/**
	 * Shows the form for founding the player's own organisation: a name, a description, one of
	 * eight emblems and a save button priced at 100,000,000. Saving sets oyuncu_kurulus to "OZEL",
	 * writes a fresh record to kurulus_detay3, takes the fee from the player's money and redraws
	 * the main screen. Closing the dialog without saving writes nothing.
	 */
	private void ittifak_birlik_form_aktif() {
        try {
			// The dialog is rebuilt on every call, but secilen_resim is an activity field. It is
			// reset to emblem 1 below, together with the starting highlight, so a reopened
			// dialog saves the emblem shown as selected.
			final Dialog ittbirlik = new Dialog(Activity_kurulus_ekran.this,R.style.Tema_Tam_Ekran);		
            ittbirlik.requestWindowFeature(Window.FEATURE_NO_TITLE);				
			ittbirlik.setContentView(R.layout.custom_birlik_kur);
	        ittbirlik.setCancelable(true);
			Window window = ittbirlik.getWindow();
			// requireNonNull throws when the dialog has no window. The outer catch then logs the
			// error and the form is never shown.
			Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// The first field is the organisation name and the second its description; the save
			// handler requires both to be non-empty.
			final EditText ittbirlikedt1 = (EditText)ittbirlik.findViewById(R.id.xml_birlik_kur_edit1);
			final EditText ittbirlikedt2 = (EditText)ittbirlik.findViewById(R.id.xml_birlik_kur_edit2);
			final Button ittbirlikbtn = (Button)ittbirlik.findViewById(R.id.xml_ppparti_btnkaydet);
			final ImageButton ittbirlikells1 = (ImageButton)ittbirlik.findViewById(R.id.xml_birlik_kur_resim1);
			final ImageButton ittbirlikells2 = (ImageButton)ittbirlik.findViewById(R.id.xml_birlik_kur_resim2);
			final ImageButton ittbirlikells3 = (ImageButton)ittbirlik.findViewById(R.id.xml_birlik_kur_resim3);
			final ImageButton ittbirlikells4 = (ImageButton)ittbirlik.findViewById(R.id.xml_birlik_kur_resim4);
			final ImageButton ittbirlikells5 = (ImageButton)ittbirlik.findViewById(R.id.xml_birlik_kur_resim5);
			final ImageButton ittbirlikells6 = (ImageButton)ittbirlik.findViewById(R.id.xml_birlik_kur_resim6);
			final ImageButton ittbirlikells7 = (ImageButton)ittbirlik.findViewById(R.id.xml_birlik_kur_resim7);
			final ImageButton ittbirlikells8 = (ImageButton)ittbirlik.findViewById(R.id.xml_birlik_kur_resim8);
			try {
				// The price shown here comes from the same 100000000 value that the save handler
				// subtracts as 100000000L, so the two must change together.
				ittbirlikbtn.setText(TextUtils.concat(
				GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_cez_kur)+"\n","#000000", 0.9f),
				GameUtils.styledText(GameUtils.formatAmount(String.valueOf(100000000))+" "+para_birimi, "#a6001a", 0.9f)));
            } catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
            }
			try {
			// The eight emblems are the drawables rees_birlik_edit1 to rees_birlik_edit8.
			// updateOrganizationView and the member info in onClick rebuild these names from the
			// number stored in field 10 of the record, so the emblem count and these drawable
			// names must stay in step.
			Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(ittbirlikells1);
            Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(ittbirlikells2);
			Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(ittbirlikells3);
			Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(ittbirlikells4);
			Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit5).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(ittbirlikells5);
			Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit6).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(ittbirlikells6);
			Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit7).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(ittbirlikells7);
			Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit8).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(ittbirlikells8);
			} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
            }
		// This resets the pick to emblem 1 and sets the starting highlight on it.
		try {
		secilen_resim = 1;
		ittbirlikells1.setBackgroundResource(R.drawable.casusluk_selector_secili);
		ittbirlikells2.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells3.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells4.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells5.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells6.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells7.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells8.setBackgroundResource(R.drawable.casusluk_selector);		
		} catch (Exception ex) {
		GameUtils.logError(ex.getMessage());
		}
		// Each of the eight listeners stores its own number, 1 to 8, in secilen_resim and repaints
		// all eight backgrounds so that exactly one carries casusluk_selector_secili. The save
		// handler reads secilen_resim when tapped, so the last emblem picked is the one saved.
		ittbirlikells1.setOnClickListener(new android.view.View.OnClickListener() {
		public void onClick(View v) {
        try {
		secilen_resim = 1;
		ittbirlikells1.setBackgroundResource(R.drawable.casusluk_selector_secili);
		ittbirlikells2.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells3.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells4.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells5.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells6.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells7.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells8.setBackgroundResource(R.drawable.casusluk_selector);
		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
			}
		}});
		ittbirlikells2.setOnClickListener(new android.view.View.OnClickListener() {
		public void onClick(View v) {
        try {
		secilen_resim = 2;
		ittbirlikells1.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells2.setBackgroundResource(R.drawable.casusluk_selector_secili);
        ittbirlikells3.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells4.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells5.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells6.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells7.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells8.setBackgroundResource(R.drawable.casusluk_selector);
		} catch (Exception ex) {
		GameUtils.logError(ex.getMessage());
        }
		}});
		ittbirlikells3.setOnClickListener(new android.view.View.OnClickListener() {
		public void onClick(View v) {
        try {
		secilen_resim = 3;
		ittbirlikells1.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells2.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells3.setBackgroundResource(R.drawable.casusluk_selector_secili);
		ittbirlikells4.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells5.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells6.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells7.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells8.setBackgroundResource(R.drawable.casusluk_selector);
		} catch (Exception ex) {
        GameUtils.logError(ex.getMessage());
		}
		}});
		ittbirlikells4.setOnClickListener(new android.view.View.OnClickListener() {
		public void onClick(View v) {
        try {
		secilen_resim = 4;
		ittbirlikells1.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells2.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells3.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells4.setBackgroundResource(R.drawable.casusluk_selector_secili);
		ittbirlikells5.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells6.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells7.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells8.setBackgroundResource(R.drawable.casusluk_selector);
		} catch (Exception ex) {
		GameUtils.logError(ex.getMessage());
        }
		}});
		ittbirlikells5.setOnClickListener(new android.view.View.OnClickListener() {
		public void onClick(View v) {
        try {
		secilen_resim = 5;
		ittbirlikells1.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells2.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells3.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells4.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells5.setBackgroundResource(R.drawable.casusluk_selector_secili);
		ittbirlikells6.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells7.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells8.setBackgroundResource(R.drawable.casusluk_selector);
		} catch (Exception ex) {
		GameUtils.logError(ex.getMessage());
        }
		}});
		ittbirlikells6.setOnClickListener(new android.view.View.OnClickListener() {
		public void onClick(View v) {
        try {
		secilen_resim = 6;
		ittbirlikells1.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells2.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells3.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells4.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells5.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells6.setBackgroundResource(R.drawable.casusluk_selector_secili);
        ittbirlikells7.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells8.setBackgroundResource(R.drawable.casusluk_selector);
		} catch (Exception ex) {
		GameUtils.logError(ex.getMessage());
        }
		}});
		ittbirlikells7.setOnClickListener(new android.view.View.OnClickListener() {
		public void onClick(View v) {
        try {
		secilen_resim = 7;
		ittbirlikells1.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells2.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells3.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells4.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells5.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells6.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells7.setBackgroundResource(R.drawable.casusluk_selector_secili);
		ittbirlikells8.setBackgroundResource(R.drawable.casusluk_selector);
		} catch (Exception ex) {
		GameUtils.logError(ex.getMessage());
        }
		}});
		ittbirlikells8.setOnClickListener(new android.view.View.OnClickListener() {
		public void onClick(View v) {
        try {
		secilen_resim = 8;
		ittbirlikells1.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells2.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells3.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells4.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells5.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells6.setBackgroundResource(R.drawable.casusluk_selector);
        ittbirlikells7.setBackgroundResource(R.drawable.casusluk_selector);
		ittbirlikells8.setBackgroundResource(R.drawable.casusluk_selector_secili);
		} catch (Exception ex) {
        GameUtils.logError(ex.getMessage());
        }
		}});
		// The save handler checks in order: a non-empty name, then a non-empty description, then
		// that the player's money stays above zero after the fee. Each failure shows a red message
		// and leaves the form open with its input.
		ittbirlikbtn.setOnClickListener(new android.view.View.OnClickListener() {
		public void onClick(View v) {
        try {
		// The name is upper-cased with the default locale, which onCreate set to the saved
		// language. It becomes field 8 of the record, shown as the first line of detailText.
		String birlik_adi=ittbirlikedt1.getText().toString().toUpperCase();
        String birlik_aciklama=ittbirlikedt2.getText().toString();
		// The outer else reports a missing name with birlik_ad_yok1, and the inner else a missing
		// description with birlik_ad_yok2.
		if(birlik_adi.length()>0){
		if(birlik_aciklama.length()>0){
		try {
		// balance left after paying the founding cost
		long kalan_para=Long.parseLong(getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("oyuncu_toplam_para", "0"))-100000000L;
		// The test is strictly greater than zero. With exactly 100,000,000 the player is refused;
		// with 150,000,000 the player keeps 50,000,000 and the organisation is founded.
		if (kalan_para > 0L){
        try {
		// The new record has 12 '#' fields. Field 0 is "1", field 1 the bank balance starting at
		// 0, field 3 seven investment levels, field 4 four production levels, field 5 fifteen zero
		// parts, fields 6 and 7 the exercise flag and days, field 8 the name, field 9 the
		// description, field 10 the emblem number and field 11 "0".
		String birlik_detay="1#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#"+birlik_adi+"#"+birlik_aciklama+"#"+secilen_resim+"#0";
		// The key is written before the record and the money, and refreshOrganizationView runs
		// after all three. savePreference uses apply, which updates the in-memory preferences at
		// once, so the refresh already sees "OZEL" and the new record.
		savePreferenceFor(Activity_kurulus_ekran.this,"oyuncu_kurulus","OZEL");
		savePreferenceFor(Activity_kurulus_ekran.this,"kurulus_detay3",birlik_detay);
		savePreferenceFor(Activity_kurulus_ekran.this,"oyuncu_toplam_para", String.valueOf(kalan_para));
		refreshOrganizationView(Activity_kurulus_ekran.this);
		ittbirlik.dismiss();
		// showMessageDialog shows a short custom toast through showToast, not a dialog, so the
		// success text appears over the refreshed screen.
		showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_kuruldu), R.drawable.resim_uygun);
		} catch (Exception ex) {
		GameUtils.logError(ex.getMessage());
        }	
		} else {
			// Both a shortfall and the failed parse of a stored balance end the same way: the form
			// stays open and nothing is saved.
			GameUtils.showColoredMessage(Activity_kurulus_ekran.this, "#a6001a",getResources().getString(R.string.yetersiz_bakiye));
        }
		} catch (Exception ex) {
		GameUtils.logError(ex.getMessage());
        }
		} else {
		GameUtils.showColoredMessage(Activity_kurulus_ekran.this, "#a6001a",getResources().getString(R.string.birlik_ad_yok2));
		}
		} else {
			GameUtils.showColoredMessage(Activity_kurulus_ekran.this, "#a6001a",getResources().getString(R.string.birlik_ad_yok1));
		}
		} catch (Exception ex) {
		GameUtils.logError(ex.getMessage());
        }
		}});
		ittbirlik.show();			
		} catch (Exception ex) {
		GameUtils.logError(ex.getMessage());
        }}

	/**
	 * Shows a short toast built from the toast_solo layout, with the icon loaded through Glide and
	 * the message centred beneath it. Every showMessageDialog call in this activity ends here, so
	 * those notices disappear on their own and do not wait for a tap.
	 */
	private void showToast(String message, int icon) {
		try {
        View layout=getLayoutInflater().inflate(R.layout.toast_solo,(ViewGroup)findViewById(R.id.toast4321solo0));
        ImageView image = (ImageView) layout.findViewById(R.id.toast4321solo1);
        TextView toast_text = (TextView) layout.findViewById(R.id.toast4321solo2);
        Glide.with(this).load(icon).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image);
		toast_text.setGravity(Gravity.CENTER_HORIZONTAL);;
        toast_text.setText(message);
        Toast toast1 = new Toast(this);
        toast1.setView(layout);
		// The toast sits at the bottom centre with a vertical offset of 20, above the edge of the
		// screen.
		toast1.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
        toast1.setDuration(Toast.LENGTH_SHORT);
        toast1.show();
		} catch (Exception ex) 
		{GameUtils.logError(ex.getMessage());
        }
	}


    public TextView titleView;
    public TextView messageView;
    public Button actionButton;
    public String SYM = "$";

    private static final String MESSAGE_COLOR_ACCENT = "#a6001a";

    /**
     * Offers five fixed transfers from the player's money into the organisation bank. Every button
     * shows the same first line followed by its own amount. A tap passes the amount string to
     * transferFunds, which, on success, closes this dialog and opens a new one.
     */
    private void showBankDialog() {
        try {
            // These strings are displayed through formatNumber and also parsed with Long.parseLong
            // in transferFunds, so each must stay a plain digit string.
            final String[] tutarlar = {"10000000", "30000000", "50000000", "70000000", "100000000"};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_banka);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            TextView banka_info = dialog.findViewById(R.id.custom_kuru_banka45189_ust);
            Button b1 = dialog.findViewById(R.id.custom_kuru_banka45189_btn1);
            Button b2 = dialog.findViewById(R.id.custom_kuru_banka45189_btn2);
            Button b3 = dialog.findViewById(R.id.custom_kuru_banka45189_btn3);
            Button b4 = dialog.findViewById(R.id.custom_kuru_banka45189_btn4);
            Button b5 = dialog.findViewById(R.id.custom_kuru_banka45189_btn5);
            try {
                banka_info.setText(TextUtils.concat(
                        GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_banka_u1) + "\n", "#000000", 0.9f),
                        GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_banka_u2) + "\n", "#000000", 0.9f),
                        GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_banka_u3), "#000000", 0.9f)));

                SpannableString s1 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_banka_aktar1) + "\n", "#000000", 0.9f);
                SpannableString s2 = GameUtils.coloredText(GameUtils.formatNumber(tutarlar[0]) + " " + SYM + "", "#a6001a", 0.9f);
                SpannableString s3 = GameUtils.coloredText(GameUtils.formatNumber(tutarlar[1]) + " " + SYM + "", "#a6001a", 0.9f);
                SpannableString s4 = GameUtils.coloredText(GameUtils.formatNumber(tutarlar[2]) + " " + SYM + "", "#a6001a", 0.9f);
                SpannableString s5 = GameUtils.coloredText(GameUtils.formatNumber(tutarlar[3]) + " " + SYM + "", "#a6001a", 0.9f);
                SpannableString s6 = GameUtils.coloredText(GameUtils.formatNumber(tutarlar[4]) + " " + SYM + "", "#a6001a", 0.9f);

                // TextUtils.concat builds new text on each call, so the shared first line s1 can
                // be reused in all five buttons.
                b1.setText(TextUtils.concat(s1, s2));
                b2.setText(TextUtils.concat(s1, s3));
                b3.setText(TextUtils.concat(s1, s4));
                b4.setText(TextUtils.concat(s1, s5));
                b5.setText(TextUtils.concat(s1, s6));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Each button ignores taps that come within 500 ms of the previous one
            b1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // getX returns the shared static lastClickTime, so the 500 ms window
                        // counts from the last accepted tap anywhere on the screen, including the
                        // tap that opened this dialog.
                        if (SystemClock.elapsedRealtime() - getX() < 500) return;
                        else setX(SystemClock.elapsedRealtime());
                        // The dialog itself is passed along so transferFunds can close it after a
                        // successful transfer; after a refused one it stays open.
                        runBankTransfer(Activity_kurulus_ekran.this, tutarlar[0], dialog);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            b2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 500) return;
                        else setX(SystemClock.elapsedRealtime());
                        runBankTransfer(Activity_kurulus_ekran.this, tutarlar[1], dialog);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            b3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 500) return;
                        else setX(SystemClock.elapsedRealtime());
                        runBankTransfer(Activity_kurulus_ekran.this, tutarlar[2], dialog);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            b4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 500) return;
                        else setX(SystemClock.elapsedRealtime());
                        runBankTransfer(Activity_kurulus_ekran.this, tutarlar[3], dialog);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            b5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 500) return;
                        else setX(SystemClock.elapsedRealtime());
                        runBankTransfer(Activity_kurulus_ekran.this, tutarlar[4], dialog);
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

    /**
     * Offers applications to NATO and SCO. Each button shows the organisation name, the acceptance
     * chance in percent and a fee that grows with that chance, all read when the dialog is built.
     * A tap charges the fee whatever the outcome, starts a wait of 7 to 15 days, and then rolls
     * against the chance; on success the organisation becomes the player's.
     */
    private void showApplicationDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_basvuru);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            TextView baslik = dialog.findViewById(R.id.custom_basvuru64956257_text);
            ImageButton orgFoto1 = dialog.findViewById(R.id.custom_basvuru64956257_btn_foto1);
            ImageButton orgFoto2 = dialog.findViewById(R.id.custom_basvuru64956257_btn_foto2);
            Button btn1 = dialog.findViewById(R.id.custom_basvuru64956257_btn_uygula1);
            Button btn2 = dialog.findViewById(R.id.custom_basvuru64956257_btn_uygula2);
            try {
                baslik.setText(TextUtils.concat(
                        GameUtils.coloredText("\u2022 " + getResources().getString(R.string.kurulus2495725871_basvuru51_info1) + "\n", "#000000", 0.9f),
                        GameUtils.coloredText("\u2022 " + getResources().getString(R.string.kurulus2495725871_basvuru51_info2), "#000000", 0.9f)));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // kurulus_detay1 and kurulus_detay2 hold the NATO and SCO records. Their defaults here
            // are the same zero record that getOrgDetailKey falls back to.
            SharedPreferences belirtec = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String kurulus_egilim1 = belirtec.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String kurulus_egilim2 = belirtec.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");

            // The first field of each detail record is the acceptance chance in percent
            String basvur1 = String.valueOf(GameUtils.splitField(kurulus_egilim1, 0)), basvur2 = String.valueOf(GameUtils.splitField(kurulus_egilim2, 0));
            // The fee is the chance times a fixed multiplier: a 40 percent chance costs 40 ×
            // 2,276,894 = 91,075,760. With the zero default record both the fee and the chance are
            // 0.
            long ucretCarpan1 = 2276894L;
            long basvuruUcret1 = Long.parseLong(basvur1) * ucretCarpan1;

            // For SCO the same 40 percent chance costs 40 × 3,846,421 = 153,856,840.
            long ucretCarpan2 = 3846421L;
            long basvuruUcret2 = Long.parseLong(basvur2) * ucretCarpan2;

            try {
                Glide.with(this).load(R.drawable.rees_birlik_nato).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(orgFoto1);
                Glide.with(this).load(R.drawable.rees_birlik_sangay).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(orgFoto2);

                SpannableString orgResList1 = GameUtils.coloredText(getResources().getString(R.string.birlik_uzun1) + "\n", "#00477e", 0.9f);
                SpannableString orgResList2 = GameUtils.coloredText(getResources().getString(R.string.birlik_uzun2) + "\n", "#00477e", 0.9f);

                // The chance appears with the percent sign before it, for example "(%40)", centred
                // under the organisation name.
                SpannableString basvurum1 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_basvuru51_uygula) + " (%" + basvur1 + ")\n", "#000000", 0.9f);
                SpannableString basvurum2 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_basvuru51_uygula) + " (%" + basvur2 + ")\n", "#000000", 0.9f);

                SpannableString ucret1 = GameUtils.coloredText(GameUtils.formatNumber(String.valueOf(basvuruUcret1)) + " " + SYM, "#a6001a", 0.9f);
                SpannableString ucret2 = GameUtils.coloredText(GameUtils.formatNumber(String.valueOf(basvuruUcret2)) + " " + SYM, "#a6001a", 0.9f);

                // With SPAN_EXCLUSIVE_EXCLUSIVE, each alignment span covers its whole
                // string and does not grow if text is inserted at either end.
                orgResList1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, orgResList1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                orgResList2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, orgResList2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                basvurum1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, basvurum1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                basvurum2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, basvurum2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // ALIGN_OPPOSITE puts the fee at the far edge, while the name and chance lines
                // above it are centred.
                ucret1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, ucret1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ucret2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, ucret2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Each button carries three lines in order: the organisation name, the apply text
                // with the chance, and the fee.
                btn1.setText(TextUtils.concat(orgResList1, basvurum1, ucret1));
                btn2.setText(TextUtils.concat(orgResList2, basvurum2, ucret2));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // sys_kalan_basvur counts the days left before another application is allowed.
                // While it is above zero, both buttons are greyed and their text is replaced by
                // the remaining days, which also hides the fee and chance.
                String kalan_basvuru_toplamgun = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("sys_kalan_basvur", "0");
                if (Integer.parseInt(kalan_basvuru_toplamgun) <= 0) {
                    btn1.setEnabled(true);
                    btn1.setAlpha(1.0f);
                    btn2.setEnabled(true);
                    btn2.setAlpha(1.0f);
                } else {
                    btn1.setEnabled(false);
                    btn1.setAlpha(0.4f);
                    // The waiting text replaces the whole button text built above, so it must come
                    // after that text is set.
                    btn1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), kalan_basvuru_toplamgun + " " + getResources().getString(R.string.sadece_gun)));
                    btn2.setEnabled(false);
                    btn2.setAlpha(0.4f);
                    btn2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), kalan_basvuru_toplamgun + " " + getResources().getString(R.string.sadece_gun)));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Tapping an emblem opens an InfoDialog of the organisation's members. getOrgMembers
            // with spec 2 gives the count shown in red, and with spec 1 the numbered list shown in
            // green.
            orgFoto1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // These handlers use a 400 ms window against the same shared timestamp as
                        // the 500 ms handlers elsewhere.
                        if (SystemClock.elapsedRealtime() - getX() < 400) return;
                        else setX(SystemClock.elapsedRealtime());
                        try {
                            SpannableString org_mevki = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", 0.9f);
                            SpannableString org_liderler = GameUtils.coloredText(getOrgMembers(Activity_kurulus_ekran.this, "NATO", 2) + "\n", "#a6001a", 0.9f);
                            SpannableString org_uyeler = GameUtils.coloredText(getOrgMembers(Activity_kurulus_ekran.this, "NATO", 1) , "#004d33", 0.9f);

                            org_mevki.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, org_mevki.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            org_liderler.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, org_liderler.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            org_uyeler.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, org_uyeler.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // The organisation's long name is the dialog title and its emblem the
                            // icon, with the three spans shown in order.
                            new InfoDialog(Activity_kurulus_ekran.this, getResources()).show(true, getResources().getString(R.string.birlik_uzun1), new SpannableString[]{org_mevki,org_liderler,org_uyeler}, R.drawable.rees_birlik_nato);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            orgFoto2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 400) return;
                        else setX(SystemClock.elapsedRealtime());
                        try {
                            SpannableString org_mevki = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", 0.9f);
                            SpannableString org_liderler = GameUtils.coloredText(getOrgMembers(Activity_kurulus_ekran.this, "SCO", 2) + "\n", "#a6001a", 0.9f);
                            SpannableString org_uyeler = GameUtils.coloredText(getOrgMembers(Activity_kurulus_ekran.this, "SCO", 1) , "#004d33", 0.9f);

                            org_mevki.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, org_mevki.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            org_liderler.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, org_liderler.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            org_uyeler.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, org_uyeler.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            new InfoDialog(Activity_kurulus_ekran.this, getResources()).show(true, getResources().getString(R.string.birlik_uzun2), new SpannableString[]{org_mevki,org_liderler,org_uyeler}, R.drawable.rees_birlik_sangay);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // The balance is read again at tap time, but the fee is the one computed when the
            // dialog opened.
            btn1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 400) return;
                        else setX(SystemClock.elapsedRealtime());
                        try {
                            SharedPreferences belirteclerim = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            String oyuncuparam = belirteclerim.getString("oyuncu_toplam_para", "0");
                            long paraisleme = Long.parseLong(oyuncuparam);
                            // basvuruUcret1 was fixed when the dialog was built. A later change to the
                            // detail record does not alter the fee until the dialog is opened
                            // again.
                            paraisleme = paraisleme - basvuruUcret1;

                            // The balance must stay above zero after the fee.
                            if (paraisleme > 0) {
                                // The wait and the new balance are saved before the roll, so the
                                // fee is paid and the wait starts even when the application is
                                // refused.
                                savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_basvur", String.valueOf(GameUtils.randomInt(7, 15)));
                                savePreferenceFor(Activity_kurulus_ekran.this, "oyuncu_toplam_para", String.valueOf(paraisleme));

                                // With a chance of 40, a roll of 40 is accepted and a roll of 41
                                // refused.
                                int random1 = GameUtils.randomInt(1, 100);
                                if (random1 <= Integer.parseInt(basvur1)) {
                                    // Acceptance only changes oyuncu_kurulus. The NATO record in
                                    // kurulus_detay1 is used as stored, so whatever balance and
                                    // levels it holds become the player's organisation data.
                                    savePreferenceFor(Activity_kurulus_ekran.this, "oyuncu_kurulus", "NATO");
                                    showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_basvuru51_e1), R.drawable.resim_uygun);
                                } else {
                                    showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_basvuru51_e2), R.drawable.resim_hata);
                                }

                                // The refresh runs on both outcomes; only acceptance changes what
                                // it draws, switching the screen to the member layout.
                                refreshOrganizationView(Activity_kurulus_ekran.this);
                                dialog.dismiss();
                            } else
                                GameUtils.showColoredMessage(Activity_kurulus_ekran.this, MESSAGE_COLOR_ACCENT, getResources().getString(R.string.yetersiz_bakiye));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            // Same flow as the NATO button, with the SCO fee, chance and key.
            btn2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getX() < 400) return;
                        else setX(SystemClock.elapsedRealtime());
                        try {
                            SharedPreferences belirteclerim = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            String oyuncuparam = belirteclerim.getString("oyuncu_toplam_para", "0");
                            long paraisleme = Long.parseLong(oyuncuparam);
                            paraisleme = paraisleme - basvuruUcret2;
                            if (paraisleme > 0) {
                                savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_basvur", String.valueOf(GameUtils.randomInt(7, 15)));
                                savePreferenceFor(Activity_kurulus_ekran.this, "oyuncu_toplam_para", String.valueOf(paraisleme));

                                int random1 = GameUtils.randomInt(1, 100);
                                if (random1 <= Integer.parseInt(basvur2)) {
                                    savePreferenceFor(Activity_kurulus_ekran.this, "oyuncu_kurulus", "SCO");
                                    showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_basvuru51_e1), R.drawable.resim_uygun);
                                } else {
                                    showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_basvuru51_e2), R.drawable.resim_hata);
                                }

                                refreshOrganizationView(Activity_kurulus_ekran.this);
                                dialog.dismiss();
                            } else
                                GameUtils.showColoredMessage(Activity_kurulus_ekran.this, MESSAGE_COLOR_ACCENT, getResources().getString(R.string.yetersiz_bakiye));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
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




    /**
     * Lets an organisation member invite one AI country. The candidates are AI countries in status
     * DURUM1 whose option field allows an invitation and which are not already in the player's
     * organisation. Paid options raise the success chance. Setup runs in four guarded stages: find
     * the views; write the texts; fill the spinner and set the control states; wire the send
     * button.
     */
    private void showInvitationDialog() {
        TextView  mesaj;
        CheckBox  secim1,secim2;
        Spinner   ulkeSpinner;
        Button    tamam;
        List<Integer> list_oyunULKE_SIRA = null;
        // Option fees: the first goes with checkbox 1 and the second with checkbox 2. They are
        // shown on the checkboxes and added up when the invitation is sent.
        long[] ucret = {33581668,46128544};
        Dialog DL;
        try {
            DL = new Dialog(Activity_kurulus_ekran.this, R.style.Tema_Tam_Ekran);
            DL.requestWindowFeature(Window.FEATURE_NO_TITLE);
            DL.setContentView(R.layout.custom_kurulus_davet);
            DL.setCancelable(true);
            Objects.requireNonNull(DL.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mesaj           = DL.findViewById(R.id.custom_davet71475184_text);
            secim1          = DL.findViewById(R.id.custom_davet71475184_ch1);
            secim2          = DL.findViewById(R.id.custom_davet71475184_ch2);
            ulkeSpinner     = DL.findViewById(R.id.custom_davet71475184_spin);
            tamam         = DL.findViewById(R.id.custom_davet71475184_gonder);
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
            // Returning here matters because every later stage dereferences these views.
            return;
        }

        try {
            mesaj.setText(  TextUtils.concat( GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_davet_info1) + "\n",  "#000000",0.9f),
                    GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_davet_info2) + "\n",  "#000000",0.9f),
                    GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_davet_info3)  ,  "#000000",0.9f)
            ));
            // Each checkbox shows its label in brown and its fee in red at a smaller size, in
            // brackets after it.
            secim1.setText(TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_davet_ch1)  ,  "#633517",0.9f) , GameUtils.styledText(  " ( " + GameUtils.formatNumber(String.valueOf(ucret[0]) ) + " " + currencySymbol + " )", "#a6001a" ,0.7f) ));
            secim2.setText(TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_davet_ch2)  ,  "#633517",0.9f) , GameUtils.styledText(  " ( " + GameUtils.formatNumber(String.valueOf(ucret[1]) ) + " " + currencySymbol + " )", "#a6001a" ,0.7f) ));
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

        try {
            // firmaID is the player's organisation key, for example "OZEL". davet_gun is the
            // number of days before the next invitation is allowed.
            SharedPreferences sp          = getSharedPreferences("dat60175322" , Context.MODE_PRIVATE);
            String firmaID                = sp.getString("oyuncu_kurulus", "YOK");
            List<String>  spinner_oyunULKE = new ArrayList<String>();
            list_oyunULKE_SIRA            = new ArrayList<Integer>();
            String davet_gun              = sp.getString("sys_kalan_davet", "0");

            int c=1;
            while (c <= 100) {
                String oyunULKE = sp.getString("oyunULKE"+c, "");
                String ulkekodu = GameUtils.getHashField(oyunULKE, 0);
                String kuruluskodu = GameUtils.getHashField(oyunULKE, 1);
                String siyasi_yapi = GameUtils.getHashField(oyunULKE, 10);
                String uye_iliski_durum1 = GameUtils.getHashField(oyunULKE, 17);
                // Field 30 of a country record is a '-'-separated option list. Parts 1 and 2 must
                // both be "1" for the country to be invitable, and part 0 is read in the send
                // handler as the country's base chance.
                String secenekler = GameUtils.getHashField(oyunULKE, 30);
                String locked = GameUtils.getDashField( secenekler ,1);
                String invite = GameUtils.getDashField( secenekler ,2);

                if (   siyasi_yapi.equals("YAPAYZEKA")
                        && uye_iliski_durum1.equals("DURUM1")
                        && locked.equals("1")
                        && invite.equals("1") ) {
                    // The empty branch skips countries already in the player's organisation.
                    if (kuruluskodu.equals(firmaID)) {
                    } else {
                        spinner_oyunULKE.add(ulkekodu);
                        // list_oyunULKE_SIRA stores slot numbers at the same index as the names in
                        // the spinner, so the send handler can map the selected position back to
                        // the oyunULKE key.
                        list_oyunULKE_SIRA.add(c);
                    }
                }
                c++;
            }

            if ( spinner_oyunULKE.size() > 0 ) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, spinner_oyunULKE);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                ulkeSpinner.setAdapter(adapter);
                ulkeSpinner.setEnabled(true);
                // Checks run in order. A running wait disables the options and the send button and
                // shows the days left. Otherwise, a membership of 25 or more, counting the player,
                // disables everything including the spinner. Otherwise all controls are enabled.
                if(  Integer.parseInt( davet_gun ) > 0 ){
                    secim1.setEnabled(false);
                    secim1.setAlpha(0.4f);
                    secim2.setEnabled(false);
                    secim2.setAlpha(0.4f);
                    tamam.setEnabled(false);
                    tamam.setAlpha(0.4f);
                    // The spinner stays enabled during the wait, so the candidates can still be
                    // browsed but not invited.
                    tamam.setText( TextUtils.concat (  getResources().getString(R.string.adamlar_sure)  , davet_gun ," ", getResources().getString(R.string.sadece_gun) ));
                }
                else if(  Integer.parseInt( getOrgMembers(Activity_kurulus_ekran.this,  firmaID,2) ) >= Integer.parseInt( "25" )){
                    ulkeSpinner.setEnabled(false);
                    secim1.setEnabled(false);
                    secim1.setAlpha(0.4f);
                    secim2.setEnabled(false);
                    secim2.setAlpha(0.4f);
                    tamam.setEnabled(false);
                    tamam.setAlpha(0.4f);
                    // The cap text shows 25 / 25 whatever the count, since this branch is reached
                    // only at 25 or more.
                    String maks = "Max : " + "25" + " / " + "25" ;
                    tamam.setText( TextUtils.concat( maks));
                }
                else {
                    secim1.setEnabled(true);
                    secim1.setAlpha(1f);
                    secim2.setEnabled(true);
                    secim2.setAlpha(1f);
                    tamam.setEnabled(true);
                    tamam.setAlpha(1f);
                }
            }
            else {
                // With no candidate, the spinner shows the "none" text and every control is
                // greyed, so the send handler cannot be reached.
                spinner_oyunULKE.add(getResources().getString(R.string.yok_metin));
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, spinner_oyunULKE);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                ulkeSpinner.setAdapter(adapter);
                ulkeSpinner.setEnabled(false);
                secim1.setEnabled(false);
                secim1.setAlpha(0.4f);
                secim2.setEnabled(false);
                secim2.setAlpha(0.4f);
                tamam.setEnabled(false);
                tamam.setAlpha(0.4f);
            }
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

        try {
            // Final copies let the anonymous listener use these locals.
            final Spinner spin1 = ulkeSpinner;
            final long[] ucret_son = ucret;
            final CheckBox chs2  = secim2;
            final Dialog   DLC   = DL;
            final List<Integer> list_oyunULKE_SIRA_SON = list_oyunULKE_SIRA;
            tamam.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // ignore taps that come within 500 ms of the previous one
                    if (SystemClock.elapsedRealtime() - getX() < 500){return;} setX(SystemClock.elapsedRealtime());
                    try {
                        // The selected position indexes the slot list. Position 0 is the first
                        // candidate found, scanning from slot 1 upward.
                        int   ulke_sira = list_oyunULKE_SIRA_SON.get(  spin1.getSelectedItemPosition()    );
                        SharedPreferences sp              = getSharedPreferences("dat60175322" , Context.MODE_PRIVATE);
                        // The record is read again at send time, so the base chance and the flag
                        // come from the country's current state.
                        String            bu_toplamPara   = sp.getString("oyuncu_toplam_para", "0");
                        String            ulke_kaydi      = sp.getString("oyunULKE"+ulke_sira, "");

                        String            ulkekodu        = GameUtils.getHashField(ulke_kaydi, 0);
                        String            ulkegorunum     = GameUtils.getHashField(ulke_kaydi, 6);
                        String            secenekler      = GameUtils.getHashField(ulke_kaydi, 30);
                        String            sira_res        = GameUtils.getDashField( secenekler ,0);
                        // The base chance is part 0 of field 30, capped at 13: a part of 20 gives
                        // 13, and a part of 5 gives 5.
                        int               zorlukkatsayisi = Math.min(13, Integer.parseInt( sira_res )  );
                        long gerekli_toplam;
                        // Checking option 1 adds 4 to 11 to the chance and its fee to the cost;
                        // option 2 adds 6 to 16 and its fee. With both checked and a base of 13,
                        // the chance ends between 23 and 40 and the cost is 33,581,668 +
                        // 46,128,544 = 79,710,212.
                        if (   secim1.isChecked() ) {
                            zorlukkatsayisi += GameUtils.randomInt(4,11);
                            gerekli_toplam = ucret_son[0];
                        }
                        else {
                            gerekli_toplam = 0;
                        }
                        if (   chs2.isChecked() ) {
                            zorlukkatsayisi += GameUtils.randomInt(6,16);
                            gerekli_toplam += ucret_son[1];
                        }
                        // With no option checked the cost is 0, but the balance must still be
                        // above zero.
                        long kalan_toplamPara =   Long.parseLong( bu_toplamPara ) - gerekli_toplam;
                        if ( kalan_toplamPara > 0   ) {
                            // these countries always turn the invitation down
                            if (GameUtils.arrayContains(new String[]{"USA","RUSSIA","CHINA","ENGLAND","NORTH KOREA","TURKEY","INDIA","FRANCE","GERMANY","ITALY","SPAIN","PORTUGAL","KAZAKHSTAN","KYRGYZSTAN","PAKISTAN"},ulkekodu)) {
                                String durumH;
                                // A country in the fixed list of fifteen names refuses with one of
                                // two texts, picked by a roll above or below 50. No fee is taken
                                // and no wait is written in this branch.
                                if (GameUtils.randomInt(1,100)  > 50) {
                                    durumH = getResources().getString(R.string.kurulus2495725871_davet_h3).replace("11111", ulkekodu);
                                    durumH += "\n" + getResources().getString(R.string.kurulus2495725871_davet_h5);
                                    DLC.dismiss();
                                    showMessageDialog(Activity_kurulus_ekran.this, durumH, R.drawable.resim_hata);
                                }
                                else {
                                    durumH = getResources().getString(R.string.kurulus2495725871_davet_h4).replace("11111", ulkekodu);
                                    durumH += "\n" + getResources().getString(R.string.kurulus2495725871_davet_h5);
                                    DLC.dismiss();
                                    showMessageDialog(Activity_kurulus_ekran.this, durumH, R.drawable.resim_hata);
                                }
                            }
                            else {
                                // For other countries, the 8 to 14 day wait and the reduced
                                // balance are saved before the roll, so both apply whether the
                                // country accepts or not.
                                savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_davet", String.valueOf(GameUtils.randomInt(8,14)));
                                savePreferenceFor(Activity_kurulus_ekran.this, "oyuncu_toplam_para", String.valueOf(kalan_toplamPara));
                                // The flag icon is border_hd_ followed by field 6 of the country
                                // record. getIdentifier returns 0 when no drawable has that name.
                                int int_bayrak   = getResources().getIdentifier("border_hd_" + ulkegorunum, "drawable", getPackageName());
                                // The invitation succeeds when the roll does not exceed the
                                // chance: a chance of 23 accepts rolls up to 23.
                                if (GameUtils.randomInt(1,100)  <= zorlukkatsayisi) {
                                    // On success, the country's stored record is rewritten.
                                    // GameUtils.replaceField is called with the separator "#", index 1 and
                                    // the organisation key, so field 1, the organisation code read
                                    // in the scan, is the one the call targets.
                                    String kurkod = getOrgDetailKey(Activity_kurulus_ekran.this,999);
                                    String tam_rapor = GameUtils.replaceField(ulke_kaydi, "#",1,kurkod);
                                    savePreferenceFor(Activity_kurulus_ekran.this, "oyunULKE"+ulke_sira, tam_rapor);
                                    String durumH = getResources().getString(R.string.kurulus2495725871_davet_h1).replace("11111", ulkekodu);
                                    DLC.dismiss();
                                    showMessageDialog(Activity_kurulus_ekran.this, durumH, int_bayrak);
                                }
                                else {
                                    String durumH = getResources().getString(R.string.kurulus2495725871_davet_h2).replace("11111", ulkekodu);
                                    DLC.dismiss();
                                    showMessageDialog(Activity_kurulus_ekran.this, durumH, int_bayrak);
                                }
                            }
                        }
                        else {
                            // A shortfall leaves the dialog open with the options still checked,
                            // so the player can uncheck a paid option and try again.
                            GameUtils.showMessage(Activity_kurulus_ekran.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                        }
                    }
                    catch (Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            DL.show();
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }



    //Yatırım diyaloğunu göster
    private void showInvestDialog() {

        // Shows the seven investment branches of the current organisation, stored as seven
        // '-'-separated levels in field 3 of its record. Each branch shows its level out of 10, a
        // price and a progress bar. A buy button adds one level through purchaseUnit, which closes
        // this dialog and opens a new one so the new level shows.
        try {

            //Tanımlamalar
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_invest);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton btn_kapat = dialog.findViewById(R.id.spor_destek7126586_btn_kapat);

            ImageButton btn_onay1 = dialog.findViewById(R.id.spor_destek7126586_btn_onay1);
            ImageButton btn_onay2 = dialog.findViewById(R.id.spor_destek7126586_btn_onay2);
            ImageButton btn_onay3 = dialog.findViewById(R.id.spor_destek7126586_btn_onay3);
            ImageButton btn_onay4 = dialog.findViewById(R.id.spor_destek7126586_btn_onay4);
            ImageButton btn_onay5 = dialog.findViewById(R.id.spor_destek7126586_btn_onay5);
            ImageButton btn_onay6 = dialog.findViewById(R.id.spor_destek7126586_btn_onay6);
            ImageButton btn_onay7 = dialog.findViewById(R.id.spor_destek7126586_btn_onay7);

            TextView text_info_baslik = dialog.findViewById(R.id.spor_destek7126586_text_ust);
            TextView text_info = dialog.findViewById(R.id.spor_destek7126586_text_info);

            TextView text_baslik1 = dialog.findViewById(R.id.spor_destek7126586_text_ad1);
            TextView text_baslik2 = dialog.findViewById(R.id.spor_destek7126586_text_ad2);
            TextView text_baslik3 = dialog.findViewById(R.id.spor_destek7126586_text_ad3);
            TextView text_baslik4 = dialog.findViewById(R.id.spor_destek7126586_text_ad4);
            TextView text_baslik5 = dialog.findViewById(R.id.spor_destek7126586_text_ad5);
            TextView text_baslik6 = dialog.findViewById(R.id.spor_destek7126586_text_ad6);
            TextView text_baslik7 = dialog.findViewById(R.id.spor_destek7126586_text_ad7);

            TextView text_maliyet1 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
            TextView text_maliyet2 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
            TextView text_maliyet3 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
            TextView text_maliyet4 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat4);
            TextView text_maliyet5 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat5);
            TextView text_maliyet6 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat6);
            TextView text_maliyet7 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat7);

            ProgressBar pb1 = dialog.findViewById(R.id.spor_destek7126586_progress1);
            ProgressBar pb2 = dialog.findViewById(R.id.spor_destek7126586_progress2);
            ProgressBar pb3 = dialog.findViewById(R.id.spor_destek7126586_progress3);
            ProgressBar pb4 = dialog.findViewById(R.id.spor_destek7126586_progress4);
            ProgressBar pb5 = dialog.findViewById(R.id.spor_destek7126586_progress5);
            ProgressBar pb6 = dialog.findViewById(R.id.spor_destek7126586_progress6);
            ProgressBar pb7 = dialog.findViewById(R.id.spor_destek7126586_progress7);

            //Gereken değişkenleri tanımla
            String levels, level1, level2, level3, level4, level5, level6, level7;
            // Each key string does two jobs: it is passed to GameUtils.getCost for the price text,
            // and purchaseUnit parses the same string with Long.parseLong as the amount taken from
            // the bank. Changing a key therefore changes both the display and the charge.
            String key1, key2, key3, key4, key5, key6, key7;

            //Maliyet keyleri
            key1 = "11235626";
            key2 = "21777536";
            key3 = "39386443";
            key4 = "41439346";
            key5 = "58848253";
            key6 = "68581162";
            key7 = "82573817";

            //Levelleri getir
            levels = GameUtils.getData(getOrgDetailKey(this, 1), 3);

            //Levelleri split et ve değerleri değişkenlere gir
            level1 = GameUtils.splitPart(levels, 0);
            // level1 to level7 are parts 0 to 6 of field 3. For example "2-0-5-0-0-0-10" gives
            // level3 = "5" and level7 = "10", which greys out the seventh button.
            level2 = GameUtils.splitPart(levels, 1);
            level3 = GameUtils.splitPart(levels, 2);
            level4 = GameUtils.splitPart(levels, 3);
            level5 = GameUtils.splitPart(levels, 4);
            level6 = GameUtils.splitPart(levels, 5);
            level7 = GameUtils.splitPart(levels, 6);

            //Maksimum level kontrolü
            try {

                //1.seviye
                if (Integer.parseInt(level1) >= 10) {
                    // A level of 10 or more greys out its buy button. purchaseUnit does not check
                    // the level itself, so within this dialog this is what keeps a branch at 10.
                    btn_onay1.setEnabled(false);
                    btn_onay1.setAlpha(0.4f);
                } else {
                    btn_onay1.setEnabled(true);
                    btn_onay1.setAlpha(1.0f);
                }

                //2.seviye
                if (Integer.parseInt(level2) >= 10) {
                    btn_onay2.setEnabled(false);
                    btn_onay2.setAlpha(0.4f);
                } else {
                    btn_onay2.setEnabled(true);
                    btn_onay2.setAlpha(1.0f);
                }

                //3.seviye
                if (Integer.parseInt(level3) >= 10) {
                    btn_onay3.setEnabled(false);
                    btn_onay3.setAlpha(0.4f);
                } else {
                    btn_onay3.setEnabled(true);
                    btn_onay3.setAlpha(1.0f);
                }

                //4.seviye
                if (Integer.parseInt(level4) >= 10) {
                    btn_onay4.setEnabled(false);
                    btn_onay4.setAlpha(0.4f);
                } else {
                    btn_onay4.setEnabled(true);
                    btn_onay4.setAlpha(1.0f);
                }

                //5.seviye
                if (Integer.parseInt(level5) >= 10) {
                    btn_onay5.setEnabled(false);
                    btn_onay5.setAlpha(0.4f);
                } else {
                    btn_onay5.setEnabled(true);
                    btn_onay5.setAlpha(1.0f);
                }

                //6.seviye
                if (Integer.parseInt(level6) >= 10) {
                    btn_onay6.setEnabled(false);
                    btn_onay6.setAlpha(0.4f);
                } else {
                    btn_onay6.setEnabled(true);
                    btn_onay6.setAlpha(1.0f);
                }

                //7.seviye
                if (Integer.parseInt(level7) >= 10) {
                    btn_onay7.setEnabled(false);
                    btn_onay7.setAlpha(0.4f);
                } else {
                    btn_onay7.setEnabled(true);
                    btn_onay7.setAlpha(1.0f);
                }


            } catch (Exception ex) {
                GameUtils.logMessage(ex.getMessage());
            }

            //Başlık ve info metinleri
            try {

                //Başlık yazısını getir değişkene kaydet. Yaziya balik boyutu ver
                SpannableString baslik_s = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_invest_sec), "#00477e", 1.0f);

                StringBuilder info_s_baslik = new StringBuilder();
                info_s_baslik.append("• ").append(getResources().getString(R.string.kurulus2495725871_invest_info1)).append("\n");
                // The two info bullets are styled separately so each can get its own
                // normal-alignment span below, while the heading is centred.
                SpannableString info_s = GameUtils.styledText(info_s_baslik.toString(), "#000000", 0.8f);

                StringBuilder goals_s_baslik = new StringBuilder();
                goals_s_baslik.append("• ").append(getResources().getString(R.string.kurulus2495725871_invest_info2));
                SpannableString goals_s = GameUtils.styledText(goals_s_baslik.toString(), "#000000", 0.8f);

                //Başlığı ortaya, bilgileri normal hizala
                AlignmentSpan.Standard start_baslik = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
                baslik_s.setSpan(start_baslik, 0, baslik_s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                AlignmentSpan.Standard start_info = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);
                info_s.setSpan(start_info, 0, info_s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                AlignmentSpan.Standard start_goals = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);
                goals_s.setSpan(start_goals, 0, goals_s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //Text ayarla
                text_info_baslik.setText(TextUtils.concat(baslik_s));
                text_info.setText(TextUtils.concat(info_s, goals_s));

            } catch (Exception ex) {
                GameUtils.logMessage(ex.getMessage());
            }

            //Yazı ve butonları doldur
            try {

                //Yazıları ayarla (levellere göre)
                text_baslik1.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b1), " (" + "10 / " + level1 + ")"));
                // Each title ends with the maximum first and the current level second, for example
                // " (10 / 3)".
                text_baslik2.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b2), " (" + "10 / " + level2 + ")"));
                text_baslik3.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b3), " (" + "10 / " + level3 + ")"));
                text_baslik4.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b4), " (" + "10 / " + level4 + ")"));
                text_baslik5.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b5), " (" + "10 / " + level5 + ")"));
                text_baslik6.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b6), " (" + "10 / " + level6 + ")"));
                text_baslik7.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b7), " (" + "10 / " + level7 + ")"));

                //Birimlerin maliyetlerini ayarla
                String maliyet;

                //Maliyet getir
                maliyet = GameUtils.getCost(key1);

                //Text1
                text_maliyet1.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Maliyet getir
                maliyet = GameUtils.getCost(key2);

                //Text2
                text_maliyet2.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Maliyet getir
                maliyet = GameUtils.getCost(key3);

                //Text3
                text_maliyet3.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Maliyet getir
                maliyet = GameUtils.getCost(key4);

                //Text4
                text_maliyet4.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Maliyet getir
                maliyet = GameUtils.getCost(key5);

                //Text5
                text_maliyet5.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Maliyet getir
                maliyet = GameUtils.getCost(key6);

                //Text6
                text_maliyet6.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Maliyet getir
                maliyet = GameUtils.getCost(key7);

                //Text7
                text_maliyet7.setText(TextUtils.concat(maliyet, " ", currencySymbol));

                //Gerekli değişkenleri tanımla
                int max_level = 10;

                //Progress seviyelerini ayarla
                pb1.setProgress(Integer.parseInt(level1) * max_level);
                // max_level multiplies each level by 10, so level 10 fills a bar with the default
                // maximum of 100 and level 3 shows 30.
                pb2.setProgress(Integer.parseInt(level2) * max_level);
                pb3.setProgress(Integer.parseInt(level3) * max_level);
                pb4.setProgress(Integer.parseInt(level4) * max_level);
                pb5.setProgress(Integer.parseInt(level5) * max_level);
                pb6.setProgress(Integer.parseInt(level6) * max_level);
                pb7.setProgress(Integer.parseInt(level7) * max_level);

            } catch (Exception ex) {
                //Mesajı çıktı
                GameUtils.logMessage(ex.getMessage());
            }

            //Diyalog aktivitelerini ayarla
            try {

                //Kapat butonu
                btn_kapat.setOnClickListener(new View.OnClickListener() {
                    // Closing writes nothing; levels change only through the buy buttons.
                    @Override
                    public void onClick(View v) {
                        //İptal
                        dialog.dismiss();
                    }
                });

                /*Satın alım diyalogları-------------------------------------------------------------*/

                //Satın Alım Onayı 1
                btn_onay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }

                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());
                            // The arguments are record field 3, level part 0, the price key1, this
                            // dialog to close, and 1 so purchaseUnit reopens the investment
                            // dialog. Buttons 2 to 7 pass parts 1 to 6 with key2 to key7.
                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 0, key1, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }
                    }
                });

                //Satın Alım Onayı 2
                btn_onay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }

                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());
                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 1, key2, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }

                    }
                });

                //Satın Alım Onayı 3
                btn_onay3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }
                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());

                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 2, key3, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }
                    }
                });

                //Satın Alım Onayı 4
                btn_onay4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }
                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());

                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 3, key4, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }
                    }
                });

                //Satın Alım Onayı 5
                btn_onay5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }
                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());

                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 4, key5, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }
                    }
                });

                //Satın Alım Onayı 6
                btn_onay6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }
                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());

                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 5, key6, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }
                    }
                });

                //Satın Alım Onayı 7
                btn_onay7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            //İç anti clicker kontrolü
                            if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getX() < 500) {
                                return;
                            }
                            Activity_kurulus_ekran.setX(SystemClock.elapsedRealtime());

                            Activity_kurulus_ekran.runPurchaseUnit(Activity_kurulus_ekran.this, 3, 6, key7, dialog, 1);

                        } catch (Exception ex) {
                            GameUtils.logMessage(ex.getMessage());
                        }
                    }
                });
                //-----------------------------------------------------------------------------------

                //Dialogu goster
                dialog.show();

            } catch (Exception ex) {
                //Mesajı çıktı
                GameUtils.logMessage(ex.getMessage());
            }

        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }



    /**
     * Shows the four production lines of the current organisation, stored as four levels in field
     * 4 of its record. It works like showInvestDialog: each line shows its level out of 10, a
     * price and a bar, and a buy button calls purchaseUnit, which reopens this dialog after a
     * successful purchase.
     */
    private void showProductionDialog() {
        try {
            // As with the investment keys, each code is shown through GameUtils.getDisplayName and
            // also parsed by purchaseUnit as the amount taken from the bank.
            final String productCodes[] = new String[]{"42252944", "58374717", "89741439", "91884332"};

            final Dialog Info_Dialog = new Dialog(Activity_kurulus_ekran.this, R.style.Tema_Tam_Ekran);
            Info_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Info_Dialog.setContentView(R.layout.custom_kurulus_uret);
            Info_Dialog.setCancelable(true);
            Objects.requireNonNull(Info_Dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            ImageButton btn_kapat = (ImageButton) Info_Dialog.findViewById(R.id.spor_destek7126586_btn_kapat);
            final ImageButton btn_onay1 = (ImageButton) Info_Dialog.findViewById(R.id.spor_destek7126586_btn_onay1);
            final ImageButton btn_onay2 = (ImageButton) Info_Dialog.findViewById(R.id.spor_destek7126586_btn_onay2);
            final ImageButton btn_onay3 = (ImageButton) Info_Dialog.findViewById(R.id.spor_destek7126586_btn_onay3);
            final ImageButton btn_onay4 = (ImageButton) Info_Dialog.findViewById(R.id.spor_destek7126586_btn_onay4);


            TextView text_deger_ust = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_ust);
            TextView text_deger_info = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_info);

            TextView text_deger_ad1 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_ad1);
            TextView text_deger_ad2 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_ad2);
            TextView text_deger_ad3 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_ad3);
            TextView text_deger_ad4 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_ad4);

            final TextView text_deger_fiyat1 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
            final TextView text_deger_fiyat2 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
            final TextView text_deger_fiyat3 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
            final TextView text_deger_fiyat4 = (TextView) Info_Dialog.findViewById(R.id.spor_destek7126586_text_fiyat4);

            final ProgressBar progress1 = (ProgressBar) Info_Dialog.findViewById(R.id.spor_destek7126586_progress1);
            final ProgressBar progress2 = (ProgressBar) Info_Dialog.findViewById(R.id.spor_destek7126586_progress2);
            final ProgressBar progress3 = (ProgressBar) Info_Dialog.findViewById(R.id.spor_destek7126586_progress3);
            final ProgressBar progress4 = (ProgressBar) Info_Dialog.findViewById(R.id.spor_destek7126586_progress4);


            // sonuc1 is field 4 of the record, for example "3-0-10-1"; ccc1 to ccc4 are its four
            // parts.
            final String sonuc1 = GameUtils.splitData(getOrgDetailKey(Activity_kurulus_ekran.this, 1), 4);
            final String ccc1 = GameUtils.getSegment(sonuc1, 0);
            final String ccc2 = GameUtils.getSegment(sonuc1, 1);
            final String ccc3 = GameUtils.getSegment(sonuc1, 2);
            final String ccc4 = GameUtils.getSegment(sonuc1, 3);

            try {
                // Any level of 10 or more greys out its buy button, since purchaseUnit does not
                // check the level itself.
                if (Integer.parseInt(ccc1) >= 10) {
                    btn_onay1.setEnabled(false);
                    btn_onay1.setAlpha(0.4f);
                } else {
                    btn_onay1.setEnabled(true);
                    btn_onay1.setAlpha(1.0f);
                }
                if (Integer.parseInt(ccc2) >= 10) {
                    btn_onay2.setEnabled(false);
                    btn_onay2.setAlpha(0.4f);
                } else {
                    btn_onay2.setEnabled(true);
                    btn_onay2.setAlpha(1.0f);
                }
                if (Integer.parseInt(ccc3) >= 10) {
                    btn_onay3.setEnabled(false);
                    btn_onay3.setAlpha(0.4f);
                } else {
                    btn_onay3.setEnabled(true);
                    btn_onay3.setAlpha(1.0f);
                }
                if (Integer.parseInt(ccc4) >= 10) {
                    btn_onay4.setEnabled(false);
                    btn_onay4.setAlpha(0.4f);
                } else {
                    btn_onay4.setEnabled(true);
                    btn_onay4.setAlpha(1.0f);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                SpannableString tex00 = GameUtils.createStyledText(getResources().getString(R.string.kurulus2495725871_uret_sec), "#00477e", 1f);
                // The heading is centred and the three info bullets use normal alignment, each on
                // its own span.
                SpannableString tex31 = GameUtils.createStyledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_uret_info1) + "\n", "#000000", 0.80f);
                SpannableString tex32 = GameUtils.createStyledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_uret_info2) + "\n", "#000000", 0.80f);
                SpannableString tex33 = GameUtils.createStyledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_uret_info3), "#000000", 0.80f);

                tex00.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, tex00.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tex31.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, tex31.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tex32.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, tex32.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tex33.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, tex33.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text_deger_ust.setText(TextUtils.concat(tex00));
                text_deger_info.setText(TextUtils.concat(tex31, tex32, tex33));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            
            try {
                text_deger_ad1.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n1), " (10 / " + ccc1 + ")"));
                text_deger_ad2.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n2), " (10 / " + ccc2 + ")"));
                text_deger_ad3.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n3), " (10 / " + ccc3 + ")"));
                text_deger_ad4.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n4), " (10 / " + ccc4 + ")"));


                // Each price line joins the product code's display text, a space and the currency
                // symbol.
                text_deger_fiyat1.setText(TextUtils.concat(GameUtils.getDisplayName(productCodes[0])," ", currencySymbol));
                text_deger_fiyat2.setText(TextUtils.concat(GameUtils.getDisplayName(productCodes[1])," ", currencySymbol));
                text_deger_fiyat3.setText(TextUtils.concat(GameUtils.getDisplayName(productCodes[2])," ", currencySymbol));
                text_deger_fiyat4.setText(TextUtils.concat(GameUtils.getDisplayName(productCodes[3])," ", currencySymbol));

                // The level times 10 gives the bar's progress, so level 10 fills a bar with the
                // default maximum of 100.
                progress1.setProgress(Integer.parseInt(ccc1) * 10);
                progress2.setProgress(Integer.parseInt(ccc2) * 10);
                progress3.setProgress(Integer.parseInt(ccc3) * 10);
                progress4.setProgress(Integer.parseInt(ccc4) * 10);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            btn_kapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Info_Dialog.dismiss();
                }
            });


            btn_onay1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        // ignore repeated taps within 500 ms
                        if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getLastClickTime() < 500) return;
                        Activity_kurulus_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        // The arguments are record field 4, level part 0, the first product code
                        // as the price, this dialog, and 2 so purchaseUnit reopens the production
                        // dialog instead of the investment one.
                        runPurchaseUnit(Activity_kurulus_ekran.this, 4, 0, productCodes[0], Info_Dialog, 2);
                    } catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            btn_onay2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getLastClickTime() < 500) return;
                        Activity_kurulus_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        runPurchaseUnit(Activity_kurulus_ekran.this, 4, 1, productCodes[1], Info_Dialog, 2);
                    } catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });


            btn_onay3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getLastClickTime() < 500) return;
                        Activity_kurulus_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        runPurchaseUnit(Activity_kurulus_ekran.this, 4, 2, productCodes[2], Info_Dialog, 2);
                    } catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });


            btn_onay4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.getLastClickTime() < 500) return;
                        Activity_kurulus_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        runPurchaseUnit(Activity_kurulus_ekran.this, 4, 3, productCodes[3], Info_Dialog, 2);
                    } catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            Info_Dialog.show();

        } catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }




    /**
     * Shows the table dialog with six actions chosen in masa1: pay out for members, expel a
     * member, or close one of four mission types for a chosen member country. The masa1 listener
     * refills the target spinner and decides whether the start button works. masa_list shows the
     * open missions, and masa_baslat runs the chosen action.
     */
    private void showTableDialog() {
        try {
            Dialog dv = new Dialog(this,R.style.Tema_Tam_Ekran);
            dv.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dv.setContentView(R.layout.custom_kurulus_masa);
            dv.setCancelable(true);
            Objects.requireNonNull(dv.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView mas_info = dv.findViewById(R.id.custom_kuru_masa5299614_text_info);
            Spinner masa1 = dv.findViewById(R.id.custom_kuru_masa5299614_spin1);
            Spinner masa2 = dv.findViewById(R.id.custom_kuru_masa5299614_spin2);
            // masa2_arka is filled by configureSpinners with slot numbers in the same order as the
            // names in masa2.
            Spinner masa2_arka = dv.findViewById(R.id.custom_kuru_masa5299614_spin_arka);
            ImageButton masa_list = dv.findViewById(R.id.custom_kuru_masa5299614_btn_liste);
            Button masa_baslat = dv.findViewById(R.id.custom_kuru_masa5299614_btn_baslat);

            try {
                mas_info.setText(android.text.TextUtils.concat(
                        GameUtils.styledText("• "+getResources().getString(R.string.kurulus2495725871_masa_info1)+"\n", "#000000", (float)0.90),
                        GameUtils.styledText("• "+getResources().getString(R.string.kurulus2495725871_masa_info2)+"\n", "#000000", (float)0.90),
                        GameUtils.styledText("• "+getResources().getString(R.string.kurulus2495725871_masa_info3), "#000000", (float)0.90)));
            }
            catch(Exception e){
                GameUtils.log(e.getMessage());
            }

            // Spinner ilk değerleri hazırlamak
            try {
                // The order of these six names is the index the start handler switches on: 0 pays
                // out, 1 expels, and 2 to 5 close missions of types "0" to "3".
                List<String> sp = new ArrayList<String>();
                sp.add(getResources().getString(R.string.kurulus2495725871_masa_n1));
                sp.add(getResources().getString(R.string.kurulus2495725871_masa_n2));
                sp.add(getResources().getString(R.string.kurulus2495725871_masa_n3));
                sp.add(getResources().getString(R.string.kurulus2495725871_masa_n4));
                sp.add(getResources().getString(R.string.kurulus2495725871_masa_n5));
                sp.add(getResources().getString(R.string.kurulus2495725871_masa_n6));

                ArrayAdapter<String> dataSp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, sp);
                dataSp.setDropDownViewResource(R.layout.aps_spinner_gri);
                masa1.setAdapter(dataSp);

                // The listener runs each time the action changes. A Spinner also reports its first
                // selection, so the target spinner is set up when the dialog appears.
                masa1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            SharedPreferences preferenceDataValue = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            String vSys = preferenceDataValue.getString("sys_kalan_masa","0");

                            // sys_kalan_masa counts the days left before another table action.
                            // While it is above zero, the target spinner is disabled and the start
                            // button shows the days.
                            if(Integer.parseInt(vSys)<=0) {
                                // The member count includes the player, so subtracting 1 leaves
                                // the other members. With only the player in the organisation,
                                // every action is blocked.
                                if((Integer.parseInt(Activity_kurulus_ekran.this.getOrgMembers(Activity_kurulus_ekran.this,Activity_kurulus_ekran.this.getOrgDetailKey(Activity_kurulus_ekran.this,999),2)) - 1)>0) {
                                    // The selected position becomes the spinner mode: 0 gives the
                                    // single "all" entry, and 1 to 5 list the member countries.
                                    Activity_kurulus_ekran.configureSpinners(Activity_kurulus_ekran.this,masa_baslat,masa2,masa1.getSelectedItemPosition(), masa2_arka);
                                }
                                else {
                                    // Yardım edilen ulus yoksa hiçbir savaşa katılamaz
                                    Activity_kurulus_ekran.configureSpinners(Activity_kurulus_ekran.this,masa_baslat,masa2,999, masa2_arka);
                                }
                            }
                            else {
                                Activity_kurulus_ekran.configureSpinners(Activity_kurulus_ekran.this,masa_baslat,masa2,999, masa2_arka);
                                masa_baslat.setEnabled(false);
                                masa_baslat.setAlpha((float)0.40);
                                // The text is set after configureSpinners because mode 999 only
                                // disables the button and leaves its text unchanged.
                                masa_baslat.setText(android.text.TextUtils.concat(getResources().getString(R.string.adamlar_sure),vSys," ",getResources().getString(R.string.sadece_gun)));
                            }
                        }
                        catch(Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
            catch(Exception e) {
                GameUtils.log(e.getMessage());
            }

            // Lists the open missions. The five slots kurulus_sorun1 to kurulus_sorun5 each hold
            // "active#type#country". Each active slot becomes one "- " line from getMissionText;
            // with none active, a plain message is shown instead.
            masa_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        long t = SystemClock.elapsedRealtime();
                        if (t - Activity_kurulus_ekran.getLastClickTime() < 500) {
                            return;
                        }
                        Activity_kurulus_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        try {
                            SharedPreferences preferenceData = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                            // A missing slot reads as "0#0#0", which counts as inactive.
                            String item1 = preferenceData.getString("kurulus_sorun1", "0#0#0");
                            String item2 = preferenceData.getString("kurulus_sorun2", "0#0#0");
                            String item3 = preferenceData.getString("kurulus_sorun3", "0#0#0");
                            String item4 = preferenceData.getString("kurulus_sorun4", "0#0#0");
                            String item5 = preferenceData.getString("kurulus_sorun5", "0#0#0");

                            String valt1,valt2;
                            String arama;
                            String durLine1 = "";
                            int durx = 0;

                            if(GameUtils.getField(item1,0).equals("1")) {
                                valt1 = GameUtils.getField(item1,1);
                                valt2 = GameUtils.getField(item1,2);
                                // For example, a slot "1#2#X" has type "2", so its line is the
                                // third mission text with 11111 replaced by X.
                                arama = Activity_kurulus_ekran.computeValue(Activity_kurulus_ekran.this, valt1, valt2);
                                durLine1 += "- "+arama+"\n";
                                durx++;
                            }

                            if(GameUtils.getField(item2,0).equals("1")) {
                                valt1 = GameUtils.getField(item2,1);
                                valt2 = GameUtils.getField(item2,2);
                                arama = Activity_kurulus_ekran.computeValue(Activity_kurulus_ekran.this, valt1, valt2);
                                durLine1 += "- "+arama+"\n";
                                durx++;
                            }

                            if(GameUtils.getField(item3,0).equals("1")) {
                                valt1 = GameUtils.getField(item3,1);
                                valt2 = GameUtils.getField(item3,2);
                                arama = Activity_kurulus_ekran.computeValue(Activity_kurulus_ekran.this, valt1, valt2);
                                durLine1 += "- "+arama+"\n";
                                durx++;
                            }

                            if(GameUtils.getField(item4,0).equals("1")) {
                                valt1 = GameUtils.getField(item4,1);
                                valt2 = GameUtils.getField(item4,2);
                                arama = Activity_kurulus_ekran.computeValue(Activity_kurulus_ekran.this, valt1, valt2);
                                durLine1 += "- "+arama+"\n";
                                durx++;
                            }

                            if(GameUtils.getField(item5,0).equals("1")) {
                                valt1 = GameUtils.getField(item5,1);
                                valt2 = GameUtils.getField(item5,2);
                                arama = Activity_kurulus_ekran.computeValue(Activity_kurulus_ekran.this, valt1, valt2);
                                durLine1 += "- "+arama+"\n";
                                durx++;
                            }

                            SpannableString line_info1;

                            // durx only counts active slots, choosing between the red list and the
                            // black message.
                            if(durx>0) {
                                line_info1 = GameUtils.styledText(durLine1,"#a02128",(float)0.70);
                            }
                            else {
                                line_info1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_masa_gorev_temiz),"#000000",(float)0.70);
                            }
                            // The whole text is set to normal alignment, covering the list built above.
                            line_info1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, line_info1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The list opens in an InfoDialog with the info icon; the table dialog
                            // stays open underneath.
                            new InfoDialog(Activity_kurulus_ekran.this,getResources()).show(true,getResources().getString(R.string.kurulus2495725871_masa_gorev_ust),new SpannableString[]{line_info1},R.drawable.vektor_info);
                        }
                        catch(Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }
                    catch(Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            masa_baslat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        long t = SystemClock.elapsedRealtime();
                        if (t - Activity_kurulus_ekran.getLastClickTime() < 500) {
                            return;
                        }
                        Activity_kurulus_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        try {
                            int sel = masa1.getSelectedItemPosition();
                            String value1;
                            String value2;
                            String value3;

                            switch(sel) {
                                // Option 0 pays the organisation, not the player: the payout goes
                                // into field 1 of the organisation record.
                                case 0:
                                    try {
                                        // digerUyeSayisi is the member count minus one, the same figure the
                                        // spinner listener checks. It multiplies the reward.
                                        int digerUyeSayisi = (Integer.parseInt(Activity_kurulus_ekran.this.getOrgMembers(Activity_kurulus_ekran.this, Activity_kurulus_ekran.this.getOrgDetailKey(Activity_kurulus_ekran.this, 999), 2)) - 1);
                                        long paraver = 0;

                                        // A roll above 65 on 1 to 100 gives the high range about
                                        // 35% of the time. For example, with digerUyeSayisi = 2 the reward
                                        // falls between 2,345,396 and 4,303,950. In the low range
                                        // the same digerUyeSayisi gives 432,864 to 1,090,436.
                                        if (GameUtils.randomInt(1, 100) > 65) {
                                            paraver = GameUtils.randomInt(1172698, 2151975) * digerUyeSayisi;
                                        }
                                        else {
                                            paraver = GameUtils.randomInt(216432, 545218) * digerUyeSayisi;
                                        }

                                        // value1 is the preference key of the record and value3
                                        // the record itself, whose field 1 is replaced by the old
                                        // balance plus the payout.
                                        value1 = Activity_kurulus_ekran.this.getOrgDetailKey(Activity_kurulus_ekran.this, 0);
                                        value3 = Activity_kurulus_ekran.this.getOrgDetailKey(Activity_kurulus_ekran.this, 1);
                                        value3 = GameUtils.setField(value3, "#", 1, String.valueOf(Long.parseLong(GameUtils.getField(value3, 1)) + paraver));

                                        Activity_kurulus_ekran.savePreferenceFor(Activity_kurulus_ekran.this, value1, value3);
                                        value2 = String.valueOf(GameUtils.randomInt(10, 17));
                                        // The next table action waits 10 to 17 days after a
                                        // payout.
                                        Activity_kurulus_ekran.savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_masa", value2);

                                        Activity_kurulus_ekran.refreshOrganizationView(Activity_kurulus_ekran.this);
                                        Activity_kurulus_ekran.showMessageDialog(Activity_kurulus_ekran.this,
                                                getResources().getString(R.string.kurulus2495725871_masa_yardim)+"\n"+"+"+GameUtils.formatNumber(String.valueOf(paraver))+" "+currencySymbol,
                                                R.drawable.resim_uygun);
                                        // The refresh and the toast come before the dialog closes;
                                        // every option here ends with the dialog closed.
                                        dv.dismiss();
                                    } catch (Exception e) {
                                        GameUtils.log(e.getMessage());
                                    }
                                    break;

                                // Option 1 tries to expel the chosen member.
                                case 1:
                                    try {
                                        // The slot number is read from masa2_arka at the position
                                        // selected in masa2, because masa2 holds only names.
                                        String item2uso = masa2_arka.getItemAtPosition(masa2.getSelectedItemPosition()).toString();
                                        String sv_sysOyunULKEO = Activity_kurulus_ekran.this.getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("oyunULKE" + item2uso, "");

                                        String ana_g_aktifulke = GameUtils.getField(sv_sysOyunULKEO, 0);

                                        String[] reddedenUlkeler = {
                                                "USA","RUSSIA","CHINA","ENGLAND","NORTH KOREA","TURKEY","INDIA","FRANCE","GERMANY","ITALY","SPAIN","PORTUGAL","KAZAKHSTAN","KYRGYZSTAN","PAKISTAN"
                                        };

                                        // Countries in the fixed list of fifteen names are never
                                        // expelled; the attempt still starts a wait of 3 to 8
                                        // days.
                                        if (GameUtils.contains(reddedenUlkeler, ana_g_aktifulke)) {
                                            value2 = String.valueOf(GameUtils.randomInt(3, 8));
                                            Activity_kurulus_ekran.savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_masa", value2);

                                            Activity_kurulus_ekran.showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_masa_kov2)+"\n"+getResources().getString(R.string.kurulus2495725871_masa_kov3).replace("11111",ana_g_aktifulke),R.drawable.resim_hata);
                                        }
                                        else {
                                            // A roll above 87 expels the country. Any other roll
                                            // fails and sets a wait of 10 to 20 days.
                                            if(GameUtils.randomInt(1,100)>87) {
                                                // The expelled country gets field 1 set to "YOK" and
                                                // field 26 set to "0". Field 17 becomes DURUM1 when
                                                // a second roll is above 30, and DURUM2 otherwise.
                                                sv_sysOyunULKEO = GameUtils.setField(sv_sysOyunULKEO, "#", 1, "YOK");
                                                sv_sysOyunULKEO = GameUtils.setField(sv_sysOyunULKEO, "#", 26, "0");
                                                sv_sysOyunULKEO = GameUtils.setField(sv_sysOyunULKEO, "#", 17, (GameUtils.randomInt(1,100)>30?"DURUM1":"DURUM2"));

                                                // The rewritten record replaces the country's slot,
                                                // and a successful expulsion then waits 13 to 20
                                                // days.
                                                Activity_kurulus_ekran.savePreferenceFor(Activity_kurulus_ekran.this, "oyunULKE" + item2uso, sv_sysOyunULKEO);
                                                value2 = String.valueOf(GameUtils.randomInt(13, 20));
                                                Activity_kurulus_ekran.savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_masa", value2);

                                                Activity_kurulus_ekran.showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_masa_kov1).replace("11111",ana_g_aktifulke),R.drawable.resim_uygun);
                                            }
                                            else {
                                                value2 = String.valueOf(GameUtils.randomInt(10, 20));
                                                Activity_kurulus_ekran.savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_masa", value2);

                                                Activity_kurulus_ekran.showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_masa_kov2)+"\n"+getResources().getString(R.string.kurulus2495725871_masa_kov3).replace("11111",ana_g_aktifulke),R.drawable.resim_hata);
                                            }
                                        }

                                        // The dialog closes on every expel outcome, so a new
                                        // attempt needs the dialog reopened after the wait.
                                        dv.dismiss();
                                    } catch (Exception e) {
                                        GameUtils.log(e.getMessage());
                                    }
                                    break;

                                // Options 2 to 5 claim a mission. The type "0" to "3" and the
                                // chosen country name go to processMissionReward, which clears
                                // every open slot with that exact pair. The name comes from masa2
                                // itself and must match field 2 of a slot.
                                case 2:
                                    try {
                                        value1="0";
                                        value2 = masa2.getSelectedItem().toString();
                                        Activity_kurulus_ekran.runMissionReward(Activity_kurulus_ekran.this,value1,value2,dv);
                                    }
                                    catch(Exception e){
                                        GameUtils.log(e.getMessage());
                                    }

                                    break;

                                case 3:
                                    try {
                                        value1="1";
                                        value2 = masa2.getSelectedItem().toString();
                                        Activity_kurulus_ekran.runMissionReward(Activity_kurulus_ekran.this,value1,value2,dv);
                                    }
                                    catch(Exception e){
                                        GameUtils.log(e.getMessage());
                                    }

                                    break;

                                case 4:
                                    try {
                                        value1="2";
                                        value2 = masa2.getSelectedItem().toString();
                                        Activity_kurulus_ekran.runMissionReward(Activity_kurulus_ekran.this,value1,value2,dv);
                                    }
                                    catch(Exception e){
                                        GameUtils.log(e.getMessage());
                                    }

                                    break;

                                case 5:
                                    try {
                                        value1="3";
                                        value2 = masa2.getSelectedItem().toString();
                                        Activity_kurulus_ekran.runMissionReward(Activity_kurulus_ekran.this,value1,value2,dv);
                                    }
                                    catch(Exception e){
                                        GameUtils.log(e.getMessage());
                                    }

                                    break;

                                default:
                                    break;
                            }
                        }
                        catch(Exception e){
                            GameUtils.log(e.getMessage());
                        }
                    }
                    catch(Exception e){
                        GameUtils.log(e.getMessage());
                    }
                }
            });

            dv.show();
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }


    /**
     * These constants name the same preference file and keys that the other methods write out as
     * literals. Changing a constant here does not change those literals.
     */
    public static final String PREFS_ULKELER = "dat60175322";
    public static final String PREF_OYUNCU_KURULUS = "oyuncu_kurulus";
    public static final String PREF_OYUNCU_ULKE = "oyuncu_ulke";
    public static final String PREF_OYUNCU_TUMBIRIMLER = "oyuncu_tum_birimler";
    public static final String PREF_KALAN_SURE_OPERA1 = "sys_kalan_opera1";
    public static final String PREF_OYUN_ULKE_ = "oyunULKE";
    /**
     * MALIYET_OPERASYON is taken from the organisation bank, not from the player's money, when an
     * operation starts.
     */
    private static final long MALIYET_OPERASYON = 50000000;
    /**
     * TOPLAM_ULKE matches the 100 country slots, oyunULKE1 to oyunULKE100, that the other scans
     * loop over.
     */
    private static final int TOPLAM_ULKE = 100;
    public Button mainButton;

    /**
     * Shows the operation dialog. The spinner lists AI countries in status DURUM2 or DURUM3 that
     * are not in the player's organisation; the allies are the AI members in DURUM1 whose field 26
     * is "1". Starting costs MALIYET_OPERASYON from the organisation bank and a wait of 24 to 30
     * days. Then the player's units, and each ally's in turn, fight the target, and a report lists
     * every side's losses.
     */
    private void showOperationDialog() {
        try {

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_operasyon);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /*
         * Özelleştirilebilir alanlar...
         */
            final TextView t = dialog.findViewById(R.id.custom_operasyon4365961244_text_info);
            final Spinner s = dialog.findViewById(R.id.custom_operasyon4365961244_spin);
            final RadioButton radio1 = dialog.findViewById(R.id.custom_operasyon4365961244_radio1);
            final RadioButton radio2 = dialog.findViewById(R.id.custom_operasyon4365961244_radio2);
            final ImageButton imgBtn = dialog.findViewById(R.id.custom_operasyon4365961244_btn_ulkeler);
            final Button btnBtn = dialog.findViewById(R.id.custom_operasyon4365961244_btn_baslat);

        /*
         *Bilgi metnini özelleştiriyoruz...
         */
            try {
                t.setText(
                        TextUtils.concat(
                                GameUtils.colorText("• " + getResources().getString(R.string.kurulus2495725871_opera_info1) +
                                        "\n", "#000000", 0.90f),
                                GameUtils.colorText("• " + getResources().getString(R.string.kurulus2495725871_opera_info2), "#000000", 0.90f)
                        )
                );
                // The start button's second line shows MALIYET_OPERASYON with a minus sign in red,
                // so the cost is visible before the tap.
                btnBtn.setText(
                        TextUtils.concat(
                                GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_opera_baslat) +
                                        "\n", "#000000", 0.90f),
                                GameUtils.colorText("-" + GameUtils.formatNumber(String.valueOf(MALIYET_OPERASYON)) + " " + currencySymbol, "#a6001a", 0.90f)
                        )
                );
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

        /*
         *
         * DURUM2 veya DURUM3 durumundaki yapay zeka ülkelerinin listesini öğrenerek, liste verisini spinnera ekliyoruz.
         *
         */
            final List<String> oyuncuListe = new ArrayList<>();
            // oyuncuIdListe holds the slot number at the same index as the name in oyuncuListe, so
            // the start handler can turn the spinner position into an oyunULKE key.
            final List<Integer> oyuncuIdListe = new ArrayList<>();
            try {
                SharedPreferences okunanDeger = getSharedPreferences(PREFS_ULKELER, Context.MODE_PRIVATE);
                String tm = okunanDeger.getString(PREF_OYUNCU_KURULUS, "YOK");
                // ulke_id is field 1, the organisation key of the country, and is compared against
                // the player's key; it does not hold a slot number.
                for (int i = 1; i <= TOPLAM_ULKE; i++) {
                    String k = okunanDeger.getString(PREF_OYUN_ULKE_ + i, "");
                    String ulke_adi = GameUtils.getField(k, 0);
                    String ulke_id = GameUtils.getField(k, 1);
                    String ulke_aktif = GameUtils.getField(k, 10);
                    String ulke_durum = GameUtils.getField(k, 17);
                    //Sadece Yapay Zekayı göster...
                    if (ulke_aktif.equals("YAPAYZEKA")) {
                        //DURUM2 veya DURUM3 olanları göster...
                        if (ulke_durum.equals("DURUM2") || ulke_durum.equals("DURUM3")) {
                                //Oyuncunun kendi kuruluşuna ait olanları gösterme...
                                if(!ulke_id.equals(tm)){
                                    oyuncuListe.add(ulke_adi);
                                    oyuncuIdListe.add(i);
                                }
                        }
                    }
                }
                //Uygun ülke varsa...
                if (oyuncuListe.size() > 0) {
                    ArrayAdapter<String> spinAdapter;
                    spinAdapter = new ArrayAdapter<>(this,
                            android.R.layout.simple_spinner_dropdown_item, oyuncuListe);
                    spinAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                    //Oluşturulan dataAdapter 'ı spinnera aktarıyorum...
                    s.setAdapter(spinAdapter);
                    //İşlemi onayla
                    s.setEnabled(true);
                    btnBtn.setEnabled(true);
                    btnBtn.setAlpha(1.00f);
                    //Hiçbir ülke yoksa...
                } else {
                    //Hiçbir tane yok uyarısı verip işlemi engelle.
                    List<String> ls = new ArrayList<>();
                    ls.add(getResources().getString(R.string.yok_metin));
                    ArrayAdapter<String> spinAdapter;
                    spinAdapter = new ArrayAdapter<>(this,
                            android.R.layout.simple_spinner_dropdown_item, ls);
                    spinAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                    //Oluşturulan dataAdapteri spinnere aktarıyorum...
                    s.setAdapter(spinAdapter);

                    //İşlemi engelle
                    s.setEnabled(false);

                    // With no target, the radio buttons are also unchecked and greyed, so no
                    // attack type can be chosen.
                    radio1.setEnabled(false);
                    radio1.setAlpha(0.4f);
                    radio1.setChecked(false);
                    radio2.setEnabled(false);
                    radio2.setAlpha(0.4f);
                    radio2.setChecked(false);
                    btnBtn.setEnabled(false);
                    btnBtn.setAlpha(0.4f);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            /*
             *
             *  Oyuncunun kalan süresini ve uygun ülkeleri kontrol edip, şartlar sağlanmıyorsa düğmeyi devre dışı bırakıyoruz...
             *
             */
            try {
                // The second stage only decides whether the start button stays enabled. tr
                // collects ally slots just to count them, and the start handler counts them again
                // when tapped.
                List<Integer> tr = new ArrayList<>();
                SharedPreferences okunanDeger = getSharedPreferences(PREFS_ULKELER, Context.MODE_PRIVATE);
                String tmm = okunanDeger.getString(PREF_OYUNCU_KURULUS, "YOK");
                // m is the wait in days from sys_kalan_opera1; allies are only checked once it has
                // reached zero.
                String m = okunanDeger.getString(PREF_KALAN_SURE_OPERA1, "0");
                //Süre bittiyse... (opera1)
                if (Integer.parseInt(m) <= 0) {
                /*
                 *
                 * Oyuncunun kuruluşuna bağlı, DURUM1 ve gönderi değeri 1 olan yapay zeka ülkelerini arıyoruz..
                 *
                 */
                    for (int i = 1; i <= TOPLAM_ULKE; i++) {
                        String tehdit_ulke = okunanDeger.getString(PREF_OYUN_ULKE_ + i, "");
                        String ulke_kurulus = GameUtils.getField(tehdit_ulke, 1);
                        String ulke_aktif = GameUtils.getField(tehdit_ulke, 10);
                        String ulke_durum = GameUtils.getField(tehdit_ulke, 17);
                        String ulke_gonderi = GameUtils.getField(tehdit_ulke, 26);
                        if (ulke_aktif.equals("YAPAYZEKA")) {
                            //Durumu DURUM1 olanların id'sini listeye ekliyoruz...
                            if (ulke_durum.equals("DURUM1") && ulke_gonderi.equals("1") && ulke_kurulus.equals(tmm)) {
                                tr.add(i);
                            }
                        }
                    }
                    // Without at least one available ally, the operation cannot start, and the
                    // button text says why.
                    if (tr.size() <= 0) {
                        //hiçbir tane yoksa, işlemi engelliyoruz..
                        s.setEnabled(false);
                        btnBtn.setEnabled(false);
                        btnBtn.setAlpha(0.4f);
                        radio1.setEnabled(false);
                        radio1.setAlpha(0.4f);
                        radio1.setChecked(false);
                        radio2.setEnabled(false);
                        radio2.setAlpha(0.4f);
                        radio2.setChecked(false);
                        btnBtn.setText(
                                TextUtils.concat(
                                        getResources().getString(R.string.kurulus2495725871_opera_az3)
                                )
                        );
                    }
                } else {
                    //Eğer süre geçmediyse işlemi engelle...
                    s.setEnabled(false);
                    btnBtn.setEnabled(false);
                    btnBtn.setAlpha(0.4f);
                    radio1.setEnabled(false);
                    radio1.setAlpha(0.4f);
                    radio1.setChecked(false);
                    radio2.setEnabled(false);
                    radio2.setAlpha(0.4f);
                    radio2.setChecked(false);
                    btnBtn.setText(
                            TextUtils.concat(
                                    getResources().getString(R.string.adamlar_sure),
                                    m,
                                    " ",
                                    getResources().getString(R.string.sadece_gun)
                            )
                    );
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

        /*
         *
         * Operasyona katılabilecek ülkeleri gösteren düğme
         *
         */
            imgBtn.setOnClickListener(new OnClickListener() {
                // Lists the available allies in an InfoDialog: a count line with 11111 replaced by
                // the number found, then one "- name" line each. When there are none, only the red
                // message is shown.
                @Override
                public void onClick(View p1) {
                    try {

                        //Çift tıklamayı engelliyoruz..
                        long mevcutsure = SystemClock.elapsedRealtime();
                        long okunansure = getLastClickTime();

                        if ((mevcutsure - okunansure) < 500) {
                            //Eğer süre geçmediyse hiçbirşey yapmıyoruz...
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                    /*
                     * Oyuncunun kuruluşuna bağlı, DURUM1 ve gönderi değeri 1 olan yapay zeka ülkelerini listeliyoruz..
                     *
                     */
                        try {
                            List<String> tr = new ArrayList<>();
                            SharedPreferences okunanDeger = getSharedPreferences(PREFS_ULKELER, Context.MODE_PRIVATE);
                            String tmm = okunanDeger.getString(PREF_OYUNCU_KURULUS, "YOK");
                            for (int i = 1; i <= TOPLAM_ULKE; i++) {
                                String tehdit_ulke = okunanDeger.getString(PREF_OYUN_ULKE_ + i, "");
                                String ulke_ad = GameUtils.getField(tehdit_ulke, 0);
                                String ulke_kurulus = GameUtils.getField(tehdit_ulke, 1);
                                String ulke_aktif = GameUtils.getField(tehdit_ulke, 10);
                                String ulke_durum = GameUtils.getField(tehdit_ulke, 17);
                                String ulke_gonderi = GameUtils.getField(tehdit_ulke, 26);
                                if (ulke_aktif.equals("YAPAYZEKA")) {
                                    //Durumu DURUM1 olanların adını listeye ekliyoruz...
                                    if (ulke_durum.equals("DURUM1") && ulke_gonderi.equals("1") && ulke_kurulus.equals(tmm)) {
                                        String u = "- " + ulke_ad;
                                        tr.add(u);
                                    }
                                }
                            }
                            // List.toString gives "[- A, - B]"; removing the brackets and turning
                            // ", " into line breaks leaves one ally per line.
                            String sablon = tr.toString();
                            sablon = sablon.replace("[", "")
                                    .replace("]", "")
                                    .replace(", ", "\n");

                            final SpannableString infotxt1 = GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_opera_az2)
                                    .replace("11111", String.valueOf(tr.size())) +
                                    "\n", "#004d33", 0.70f);
                            final SpannableString infotxt2 = GameUtils.colorText(sablon,
                                    "#000000", 0.70f);
                            final SpannableString infotxt3 = GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_opera_az3),
                                    "#a6001a", 0.70f);

                            infotxt1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                                    0, infotxt1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            infotxt2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                                    0, infotxt2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            infotxt3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                                    0, infotxt3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            InfoDialog cd = new InfoDialog(Activity_kurulus_ekran.this, getResources());
                            // The two branches differ only in the spans passed; the title and tank
                            // icon are the same.
                            if (tr.size() > 0) {
                                cd.show(true,
                                    getResources().getString(R.string.kurulus2495725871_opera_az1),
                                    new SpannableString[]{
                                            infotxt1,
                                            infotxt2
                                    },
                                    com.meltato.R.drawable.savas_tank);
                            } else {
                                cd.show(true,
                                    getResources().getString(R.string.kurulus2495725871_opera_az1),
                                    new SpannableString[]{
                                            infotxt3
                                    },
                                    com.meltato.R.drawable.savas_tank);
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

        /*
         * Operasyon başlatma işlemi...
         */
            btnBtn.setOnClickListener(new OnClickListener() {
                // Starts the operation. Its window is 700 ms, longer than in the other handlers,
                // and it uses the same shared timestamp.
                @Override
                public void onClick(View p1) {
                    try {

                        //Çift tıklamayı engelliyoruz..
                        long mevcutsure = SystemClock.elapsedRealtime();
                        long okunansure = getLastClickTime();

                        if ((mevcutsure - okunansure) < 700) {
                            //Eğer süre geçmediyse hiçbirşey yapmıyoruz...
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        /*
                         * Öncelikle bakiyemizi kontrol ediyoruz...
                         *
                         */
                        String pref_ulkem_ = getOrgDetailKey(Activity_kurulus_ekran.this, 0);
                        String pref_ulkem_detay_ = getOrgDetailKey(Activity_kurulus_ekran.this, 1);
                        // The cost check uses the organisation bank in field 1. Unlike most checks
                        // on this screen, a balance exactly equal to the cost is enough here.
                        long para = Long.parseLong(GameUtils.getField(pref_ulkem_detay_, 1));

                        long maliyet = Long.parseLong(String.valueOf(MALIYET_OPERASYON));
                        long result = para - maliyet;
                        if (result >= 0) {
                            // rapor collects one line per attacker and, after the last ally, the
                            // target's total loss.
                            List<String> rapor = new ArrayList<>();
                            List<Integer> y = new ArrayList<>();
                            SharedPreferences okunanDeger = getSharedPreferences(PREFS_ULKELER, Context.MODE_PRIVATE);
                            String tm = okunanDeger.getString(PREF_OYUNCU_KURULUS, "YOK");
                            // Allies are counted again at tap time, so a change made elsewhere
                            // since the dialog opened is taken into account.
                            for (int i = 1; i <= TOPLAM_ULKE; i++) {
                                String tehdit_ulke = okunanDeger.getString(PREF_OYUN_ULKE_ + i, "");
                                String ulke_kurulus = GameUtils.getField(tehdit_ulke, 1);
                                String ulke_aktif = GameUtils.getField(tehdit_ulke, 10);
                                String ulke_durum = GameUtils.getField(tehdit_ulke, 17);
                                String ulke_gonderi = GameUtils.getField(tehdit_ulke, 26);
                                if (ulke_aktif.equals("YAPAYZEKA")) {
                                    //Durumu DURUM1 olanların id'sini listeye ekliyoruz...
                                    if (ulke_durum.equals("DURUM1") && ulke_gonderi.equals("1") && ulke_kurulus.equals(tm)) {
                                        y.add(i);
                                    }
                                }
                            }
                            if (y.size() <= 0) {
                                GameUtils.showMessage(Activity_kurulus_ekran.this, "#a6001a",
                                        getResources().getString(R.string.kurulus2495725871_opera_az3));
                                return;
                            }
                            // This relies on oyuncuIdListe having been filled in the same order as
                            // the spinner's names.
                            int d1 = oyuncuIdListe.get(s.getSelectedItemPosition());
                            // The fee and the 24 to 30 day wait are saved before any fighting, so
                            // they stay in place even if the battle code below fails.
                            try {
                                //Satın alma işlemi...
                                String p4 = GameUtils.replaceField(pref_ulkem_detay_, "#", 1, String.valueOf(result));
                                //Para düşürüldükten sonra kuruluş bilgisini kaydediyoruz...
                                savePreferenceFor(Activity_kurulus_ekran.this, pref_ulkem_, p4);
                                //Kalan süreyi belli gün kadar kısıtlıyoruz...
                                savePreferenceFor(Activity_kurulus_ekran.this, PREF_KALAN_SURE_OPERA1,
                                        String.valueOf(GameUtils.randomInt(24, 30)));
                                refreshOrganizationView(Activity_kurulus_ekran.this);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }

                            try {
                                // With radio1 checked, one of ses_kara1 to ses_kara3 plays;
                                // otherwise one of ses_ucak1 to ses_ucak3. The number is a roll of
                                // 1 to 3.
                                int ses = 0;
                                if (radio1.isChecked()) {
                                    ses = getResources().getIdentifier("ses_kara" +
                                            GameUtils.randomInt(1, 3), "raw", getPackageName());
                                    playSound(ses);
                                } else {
                                    ses = getResources().getIdentifier("ses_ucak" +
                                            GameUtils.randomInt(1, 3), "raw", getPackageName());
                                    playSound(ses);
                                }
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }

                            /*
                             * Önce oyuncunun, sonra müttefik ülkelerin birimleriyle hedef ülkeye saldırıyoruz...
                             */
                            long toplam_kayip = 0;
                            // The player's units come from oyuncu_tum_birimler and the target's
                            // from field 8 of its record. calculateLosses returns the attacker's
                            // remaining units first and the defender's second. Both are written
                            // back before the allies attack.
                            try {
                                try {
                                    String oyuncu_ulke = okunanDeger.getString(PREF_OYUNCU_ULKE, "");
                                    // The default unit string has fifteen '-'-separated zero
                                    // parts, for a player with no saved units.
                                    String birimler = okunanDeger.getString(PREF_OYUNCU_TUMBIRIMLER, "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                                    String hedef = okunanDeger.getString(PREF_OYUN_ULKE_ + d1, "");
                                    String hedef_birimler = GameUtils.getField(hedef, 8);
                                    String[] sonuc = GameUtils.calculateLosses(birimler, hedef_birimler,
                                            GameUtils.randomInt(7, 9), GameUtils.randomInt(10, 11));
                                    String yeni_birimler = sonuc[0];
                                    String yeni_hedef_birimler = sonuc[1];
                                    String yeni_hedef = GameUtils.replaceField(hedef, "#", 8, yeni_hedef_birimler);
                                    savePreferenceFor(Activity_kurulus_ekran.this, PREF_OYUNCU_TUMBIRIMLER,
                                            yeni_birimler);
                                    savePreferenceFor(Activity_kurulus_ekran.this, PREF_OYUN_ULKE_ + d1,
                                            yeni_hedef);
                                    // Losses are unit totals before minus after: if the player had
                                    // 500 units and keeps 420, the report shows -80. The target's
                                    // first loss also starts toplam_kayip.
                                    long kayip = GameUtils.totalUnits(birimler) - GameUtils.totalUnits(yeni_birimler);
                                    toplam_kayip = GameUtils.totalUnits(hedef_birimler) - GameUtils.totalUnits(yeni_hedef_birimler);
                                    rapor.add(oyuncu_ulke + " (-" + GameUtils.formatNumber(String.valueOf(kayip)) + ")");
                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                }
                                // The target record is read again from preferences on each pass.
                                // apply has already updated the in-memory copy, so each ally
                                // fights what the previous attacker left.
                                for (int my = 0; my < y.size(); my++) {
                                    String bilgi = okunanDeger.getString(PREF_OYUN_ULKE_ + y.get(my), "");
                                    String hedef = okunanDeger.getString(PREF_OYUN_ULKE_ + d1, "");
                                    String ulke_ad = GameUtils.getField(bilgi, 0);
                                    // The target name is taken from the re-read record and used
                                    // only for the final report line.
                                    String hedef_ad = GameUtils.getField(hedef, 0);
                                    String birimler = GameUtils.getField(bilgi, 8);
                                    String hedef_birimler = GameUtils.getField(hedef, 8);
                                    String[] sonuc = GameUtils.calculateLosses(birimler, hedef_birimler,
                                            GameUtils.randomInt(7, 9), GameUtils.randomInt(10, 11));
                                    String yeni_birimler = sonuc[0];
                                    String yeni_hedef_birimler = sonuc[1];
                                    // Field 26 decides whether the ally can join the next
                                    // operation: a roll above 67 keeps it at "1", otherwise it
                                    // becomes "0".
                                    String str1 = GameUtils.replaceField(bilgi, "#", 8, yeni_birimler);
                                    //Müttefik ülkenin gönderi değerini rastgele güncelliyoruz...
                                    String str2 = GameUtils.randomInt(1, 100) > 67 ? GameUtils.replaceField(str1, "#", 26, "1")
                                            : GameUtils.replaceField(str1, "#", 26, "0");
                                    savePreferenceFor(Activity_kurulus_ekran.this,
                                            PREF_OYUN_ULKE_ + y.get(my), str2);
                                    // The target record written after each ally comes from
                                    // GameUtils.updateCountryUnits with the "NATO" argument, not
                                    // from replaceField as in the player's attack.
                                    String str3 = GameUtils.updateCountryUnits(hedef, yeni_hedef_birimler, "NATO");
                                    savePreferenceFor(Activity_kurulus_ekran.this, PREF_OYUN_ULKE_ + d1,
                                            str3);
                                    long kayip = GameUtils.totalUnits(birimler) - GameUtils.totalUnits(yeni_birimler);
                                    toplam_kayip += GameUtils.totalUnits(hedef_birimler) - GameUtils.totalUnits(yeni_hedef_birimler);
                                    rapor.add(ulke_ad + " (-" + GameUtils.formatNumber(String.valueOf(kayip)) + ")");
                                    // After the last ally, a blank line and the target's total
                                    // loss, summed over all attackers, end the report.
                                    if (my == y.size() - 1) {
                                        rapor.add("\n" + hedef_ad + " (-" + GameUtils.formatNumber(String.valueOf(toplam_kayip)) + ")");
                                    }
                                }
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                                // Returning here skips the report, but the fee, the wait and any
                                // attacks already written stay saved.
                                return;
                            }

                            /*
                             * Popup ekranı kapatıp operasyon raporunu gösteriyoruz...
                             */
                            try {
                                // The operation dialog closes before the report opens. The report
                                // is shown with false as the first InfoDialog argument, unlike the
                                // other InfoDialogs on this screen.
                                dialog.dismiss();
                                String sablon = rapor.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                                final SpannableString infotxt1 = GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_ortak736_msg4)
                                        + "\n\n", "#004d33", 0.90f);
                                final SpannableString infotxt2 = GameUtils.colorText(getResources().getString(R.string.savas_msg3) + "\n",
                                        "#a6001a", 0.90f);
                                final SpannableString infotxt3 = GameUtils.colorText(sablon, "#000000", 0.90f);
                                infotxt1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                                        0, infotxt1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                infotxt2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                                        0, infotxt2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                infotxt3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                                        0, infotxt3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                new InfoDialog(Activity_kurulus_ekran.this, getResources())
                                        .show(false,
                                        getResources().getString(R.string.siber64118_rapor).toUpperCase(),
                                        new SpannableString[]{
                                                infotxt1,
                                                infotxt2,
                                                infotxt3
                                        },
                                        com.meltato.R.drawable.savas_tank);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            GameUtils.showMessage(Activity_kurulus_ekran.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
        /*
         *
         * Son olarak ekranı açıyoruz...
         *
         */
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }



    public Button button_islem;
    public String DepoCurrensySymbol = "$";

    /**
     * Asks the player to confirm leaving the organisation. Leaving NATO or SCO is free and leaves
     * the countries as they are. Leaving the player's own organisation costs 50,000,000 of the
     * player's money and releases its countries. With no organisation, the confirm button is
     * greyed.
     */
    private void showCloseConfirmDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Removing the title bar must be requested before setContentView, or
            // the dialog throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_oyun_kapat_onay);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView textView_info = (TextView) dialog.findViewById(R.id.xml_ccxccBILGI);
            final Button button_yesEnd = (Button) dialog.findViewById(R.id.xml_ccxccKAPAT1);
            final Button button_noEnd = (Button) dialog.findViewById(R.id.xml_ccxccKAPAT2);
            // The organisation key is read once when the dialog is built, and the confirm handler
            // acts on that value.
            final String organizationKey = getOrgDetailKey(this, 999);
            try {
                SpannableString BILGI_ORG = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_yeniden_a1), "#a6001a", 0.9f);
                SpannableString BILGI_TR = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_yeniden_a2) + "\n", "#a6001a", 0.9f);
                SpannableString BILGI1_TR = GameUtils.coloredText("- " + getResources().getString(R.string.kurulus2495725871_yeniden_a3) + "\n", "#000000", 0.7f);
                SpannableString BILGI2_TR = GameUtils.coloredText("- " + getResources().getString(R.string.kurulus2495725871_yeniden_a4), "#000000", 0.7f);

                // Left alignment here keeps the bullet lines apart from the surrounding text's alignment.
                BILGI1_TR.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, BILGI1_TR.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                BILGI2_TR.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, BILGI2_TR.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableString BUTON1_TR = GameUtils.coloredText(getResources().getString(R.string.birlik_delete_onay2), "#000000", 0.9f);
                SpannableString BUTON2_TR = GameUtils.coloredText(getResources().getString(R.string.birlik_delete_onay3), "#000000", 0.9f);

                // The fee shown here and the 50000000L subtracted in the handler are separate
                // literals that must agree.
                SpannableString DepoCurrensyTR = GameUtils.coloredText("\n-" + GameUtils.formatNumber("50000000") + " " + DepoCurrensySymbol, "#a6001a", 0.7f);

                button_yesEnd.setText(TextUtils.concat(new CharSequence[]{BUTON1_TR}));
                button_noEnd.setText(TextUtils.concat(new CharSequence[]{BUTON2_TR}));

                // NATO and SCO get a single red line. "OZEL" gets the warning with two bullet
                // lines, and the fee is added to the confirm button.
                if (organizationKey.equals("NATO") || organizationKey.equals("SCO")) {

                    textView_info.setText(TextUtils.concat(new CharSequence[]{BILGI_ORG}));
                    button_yesEnd.setText(TextUtils.concat(new CharSequence[]{BUTON1_TR}));

                } else if (organizationKey.equals("OZEL")) {

                    textView_info.setText(TextUtils.concat(new CharSequence[]{BILGI_TR, BILGI1_TR, BILGI2_TR}));
                    button_yesEnd.setText(TextUtils.concat(new CharSequence[]{BUTON1_TR, DepoCurrensyTR}));

                } else {

                    // Any other key, in practice "YOK", gets only a dash and a greyed confirm
                    // button.
                    textView_info.setText(TextUtils.concat(new CharSequence[]{"-"}));

                    button_yesEnd.setEnabled(false);
                    button_yesEnd.setAlpha(0.4f);

                }

            } catch (Exception e3) {
                GameUtils.logError(e3.getMessage());
            }


            button_yesEnd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Ignore clicks within 500 ms of the previous one
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());


                        // setControlsEnabled with false calls resetOrganizationData without
                        // releasing countries. The key becomes "YOK", and kurulus_detay3 and the
                        // five mission slots are reset; the NATO or SCO record itself is kept.
                        if (organizationKey.equals("NATO") || organizationKey.equals("SCO")) {

                            setControlsEnabled(Activity_kurulus_ekran.this, false);
                            refreshOrganizationView(Activity_kurulus_ekran.this);

                            dialog.dismiss();


                        } else {

                            // Leaving the own organisation requires the player's money to stay
                            // above zero after the 50,000,000 fee.
                            long DepoMoney = Long.parseLong(getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("oyuncu_toplam_para", "0")) - 50000000L;


                            if (DepoMoney <= 0) {
                                GameUtils.showColoredMessage(Activity_kurulus_ekran.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                                return;
                            }

                            // The fee is saved first. With true, resetOrganizationData then also
                            // releases every country whose field 1 is "OZEL".
                            savePreference("oyuncu_toplam_para", String.valueOf(DepoMoney));
                            setControlsEnabled(Activity_kurulus_ekran.this, true);
                            refreshOrganizationView(Activity_kurulus_ekran.this);

                            dialog.dismiss();

                        }


                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button_noEnd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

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

    /**
     * Shows the exercise dialog. If field 6 of the organisation record is "1", an exercise is
     * running and only the days left from field 7 are shown. Otherwise three checkboxes, one per
     * department level, raise the success chance. The start button is blocked while
     * sys_kalan_tatbikat is above zero and, with at least three members, rolls for success.
     */
    private void showTrainingDialog() {
        try {


            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_tatbikat);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            TextView textView_INFO = (TextView) dialog.findViewById(R.id.custom_tatbikat7912461_text_info);
            TextView textView_ORTA = (TextView) dialog.findViewById(R.id.custom_tatbikat7912461_text_orta);

            final CheckBox checkBox_1 = (CheckBox) dialog.findViewById(R.id.custom_tatbikat7912461_check1);
            final CheckBox checkBox_2 = (CheckBox) dialog.findViewById(R.id.custom_tatbikat7912461_check2);
            final CheckBox checkBox_3 = (CheckBox) dialog.findViewById(R.id.custom_tatbikat7912461_check3);
            final Button button_Play = (Button) dialog.findViewById(R.id.custom_tatbikat7912461_btn_baslat);


            try {

                SpannableString str1 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.kurulus2495725871_tatbikat_info1) + "\n", "#000000", 0.9f);
                SpannableString str2 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.kurulus2495725871_tatbikat_info2) + "\n", "#000000", 0.9f);
                SpannableString str3 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.kurulus2495725871_tatbikat_info3), "#000000", 0.9f);


                textView_INFO.setText(TextUtils.concat(new CharSequence[]{str1, str2, str3}));


            } catch (Exception e3) {
                GameUtils.logError(e3.getMessage());
            }


            try {

                // Field 3 of the record holds the seven investment levels; parts 1, 2 and 3 are
                // the levels these three checkboxes depend on.
                String str_ORGDETAY = getOrgDetailKey(this, 1);
                String str_ORG1 = GameUtils.getField(str_ORGDETAY, 3);

                String str_daire_seviyeOGR = GameUtils.getSubField(str_ORG1, 1);
                String str_daire_seviyeSAV = GameUtils.getSubField(str_ORG1, 2);
                String str_daire_seviyeSTR = GameUtils.getSubField(str_ORG1, 3);

                String str_daire_tamamlanmasi = GameUtils.getField(str_ORGDETAY, 6);
                String str_daire_kalangunsayisi = GameUtils.getField(str_ORGDETAY, 7);


                // setCheckBoxesVisible(false) sets the options and the start button to GONE, so
                // only the running exercise's text remains.
                if (str_daire_tamamlanmasi.equals("1")) {

                    // An exercise is already running: only its remaining days are shown
                    setCheckBoxesVisible(false, checkBox_1, checkBox_2, checkBox_3, button_Play);

                    // The running state shows three centred lines: the in-progress text, the
                    // remaining-time label and the days in red.
                    SpannableString str1 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_tatbikat_onay2) + "...\n", "#00477e", 0.9f);
                    SpannableString str2 = GameUtils.coloredText(getResources().getString(R.string.adamlar_sure), "#000000", 0.9f);
                    SpannableString str3 = GameUtils.coloredText(str_daire_kalangunsayisi + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);


                    str1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, str3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    textView_ORTA.setText(TextUtils.concat(new CharSequence[]{str1, str2, str3}));

                } else {

                    try {

                        String str_kurulus_tatbikat = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("sys_kalan_tatbikat", "0");

                        // Once the wait has ended, all four controls are re-enabled here; the
                        // level checks below may grey out single checkboxes again.
                        if (Integer.parseInt(str_kurulus_tatbikat) <= 0) {

                            setCheckBoxesVisible(true, checkBox_1, checkBox_2, checkBox_3, button_Play);


                        } else {

                            checkBox_1.setEnabled(false);
                            checkBox_1.setAlpha(0.4f);

                            checkBox_2.setEnabled(false);
                            checkBox_2.setAlpha(0.4f);

                            checkBox_3.setEnabled(false);
                            checkBox_3.setAlpha(0.4f);

                            button_Play.setEnabled(false);
                            button_Play.setAlpha(0.4f);


                            // During the wait, the start button text shows the days left instead
                            // of its label.
                            button_Play.setText(TextUtils.concat(new CharSequence[]{getResources().getString(R.string.adamlar_sure), str_kurulus_tatbikat, " ", getResources().getString(R.string.sadece_gun)}));


                        }

                    } catch (Exception e3) {
                        GameUtils.logError(e3.getMessage());
                    }


                    SpannableString str_level = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_tatbikat_h1), "#000000", 0.9f);
                    SpannableString str_level2 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_tatbikat_h2), "#000000", 0.9f);
                    SpannableString str_level3 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_tatbikat_h3), "#000000", 0.9f);

                    SpannableString str1 = GameUtils.coloredText(" ( " + getResources().getString(R.string.sadece_seviye) + " " + str_daire_seviyeOGR + " )", "#004d33", 0.9f);
                    SpannableString str2 = GameUtils.coloredText(" ( " + getResources().getString(R.string.sadece_seviye) + " " + str_daire_seviyeSAV + " )", "#004d33", 0.9f);
                    SpannableString str3 = GameUtils.coloredText(" ( " + getResources().getString(R.string.sadece_seviye) + " " + str_daire_seviyeSTR + " )", "#004d33", 0.9f);


                    SpannableString str_level_NO1 = GameUtils.coloredText(" (" + getResources().getString(R.string.kurulus2495725871_tatbikat_yok) + " )", "#a6001a", 0.9f);


                    // A level of 0 greys out its checkbox and shows the "none" text, even when the
                    // wait has ended.
                    if (Integer.parseInt(str_daire_seviyeOGR) > 0) {
                        checkBox_1.setText(TextUtils.concat(new CharSequence[]{str_level, str1}));
                    } else {

                        checkBox_1.setText(TextUtils.concat(new CharSequence[]{str_level, str_level_NO1}));

                        checkBox_1.setEnabled(false);
                        checkBox_1.setAlpha(0.4f);

                    }


                    if (Integer.parseInt(str_daire_seviyeSAV) > 0) {
                        checkBox_2.setText(TextUtils.concat(new CharSequence[]{str_level2, str2}));
                    } else {

                        checkBox_2.setText(TextUtils.concat(new CharSequence[]{str_level2, str_level_NO1}));

                        checkBox_2.setEnabled(false);
                        checkBox_2.setAlpha(0.4f);

                    }


                    if (Integer.parseInt(str_daire_seviyeSTR) > 0) {
                        checkBox_3.setText(TextUtils.concat(new CharSequence[]{str_level3, str3}));
                    } else {

                        checkBox_3.setText(TextUtils.concat(new CharSequence[]{str_level3, str_level_NO1}));
                        checkBox_3.setEnabled(false);
                        checkBox_3.setAlpha(0.4f);

                    }

                }


            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }



            button_Play.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - getLastClickTime() < 500) {
                            return;
                        }
                        setLastClickTime(SystemClock.elapsedRealtime());

                        try {

                            // The exercise succeeds when the roll exceeds 75 minus the bonus. With
                            // no box checked the bonus is 3, so the roll must be above 72. With
                            // all three boxes at their highest the bonus is 3 + 7 + 6 + 8 = 24,
                            // and a roll above 51 succeeds.
                            int str_kurulus_tatbikat_SayiBaz = 75;

                            String str_kurulus_ULKE = getOrgDetailKey(Activity_kurulus_ekran.this, 999);
                            int str_kurulus_gucCheck = Integer.parseInt(getOrgMembers(Activity_kurulus_ekran.this, str_kurulus_ULKE, 2));

                            // The count from getOrgMembers includes the player, so three members
                            // means the player and two countries.
                            if (str_kurulus_gucCheck >= 3) {

                                int str_kurulus_gucBonus = 3;

                                if (checkBox_1.isChecked()) {
                                    str_kurulus_gucBonus = str_kurulus_gucBonus + GameUtils.randomBetween(2, 7);
                                }

                                if (checkBox_2.isChecked()) {
                                    str_kurulus_gucBonus = str_kurulus_gucBonus + GameUtils.randomBetween(2, 6);
                                }

                                if (checkBox_3.isChecked()) {
                                    str_kurulus_gucBonus = str_kurulus_gucBonus + GameUtils.randomBetween(2, 8);
                                }


                                // A greyed checkbox cannot be checked, so it adds nothing to the
                                // bonus.
                                int t1sayi = GameUtils.randomBetween(1, 100);

                                // Each checked option raises the chance of success
                                if (t1sayi > (str_kurulus_tatbikat_SayiBaz - str_kurulus_gucBonus)) {

                                    String str_ORGNAME = getOrgDetailKey(Activity_kurulus_ekran.this, 0);
                                    String str_kurulus_detay1 = getOrgDetailKey(Activity_kurulus_ekran.this, 1);
                                    // Success sets field 6 to "1" and field 7 to 5 to 12 days,
                                    // which makes the dialog show the running state next time.
                                    str_kurulus_detay1 = GameUtils.setField(str_kurulus_detay1, "#", 6, "1");
                                    str_kurulus_detay1 = GameUtils.setField(str_kurulus_detay1, "#", 7, String.valueOf(GameUtils.randomBetween(5, 12)));
                                    // str_ORGNAME is the preference key of the record from
                                    // getOrgDetailKey with 0, not the organisation's display name.
                                    savePreferenceFor(Activity_kurulus_ekran.this, str_ORGNAME, str_kurulus_detay1);


                                    // A success blocks the next exercise for 20 to 26 days, a
                                    // failure for 8 to 14.
                                    int str_kurulus_kalantatbikatKarar = GameUtils.randomBetween(20, 26);


                                    savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_tatbikat", String.valueOf(str_kurulus_kalantatbikatKarar));
                                    dialog.dismiss();

                                    // 11111 in the success text is replaced by the member count.
                                    showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_tatbikat_onay1).replace("11111", String.valueOf(str_kurulus_gucCheck)), R.drawable.resim_uygun);


                                } else {

                                    int str_kurulus_kalantatbikatRed = GameUtils.randomBetween(8, 14);


                                    savePreferenceFor(Activity_kurulus_ekran.this, "sys_kalan_tatbikat", String.valueOf(str_kurulus_kalantatbikatRed));

                                    dialog.dismiss();


                                    showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_tatbikat_red), R.drawable.resim_hata);


                                }


                            } else {

                                // Too few members writes no wait and leaves the dialog open.
                                showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_tatbikat_yetersiz), R.drawable.resim_hata);

                            }



                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }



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

    /**
     * Clears the player's organisation: the key becomes "YOK", kurulus_detay3 goes back to the
     * zero record and the five mission slots to "0#0#0". kurulus_detay1 and kurulus_detay2 are not
     * touched, so a later NATO or SCO membership finds its old record.
     */
    private void resetOrganizationData(boolean resetCountries) {
        try {
            savePreference("oyuncu_kurulus", "YOK");

            // The zero record has the same 12 fields and part counts as the record the founding
            // form builds, all set to 0.
            String str_ORG3 = "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0";
            savePreference("kurulus_detay3", str_ORG3);


            String str_Sorun = "0#0#0";
            // Clearing the slots stops earlier missions from being claimed or listed under a later
            // organisation.
            savePreference("kurulus_sorun1", str_Sorun);
            savePreference("kurulus_sorun2", str_Sorun);
            savePreference("kurulus_sorun3", str_Sorun);
            savePreference("kurulus_sorun4", str_Sorun);
            savePreference("kurulus_sorun5", str_Sorun);

            // resetCountries is true only when leaving the player's own organisation.
            if (resetCountries) {
                SharedPreferences prefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                for (int n = 1; n <= 100; n++) {
                    String keyPrefix = "oyunULKE" + n;
                    String str_ulke_all = prefs.getString(keyPrefix, "");
                    String str_ulke_kurulusKey = GameUtils.getField(str_ulke_all, 1);

                    // Countries of the own organisation are released: field 1 becomes "YOK" and
                    // field 26 "0-0-0".
                    if (str_ulke_kurulusKey.equals("OZEL")) {
                        String str_ulke_Data = GameUtils.setField(str_ulke_all, "#", 1, "YOK");
                        str_ulke_Data = GameUtils.setField(str_ulke_Data, "#", 26, "0-0-0");
                        savePreference(keyPrefix, str_ulke_Data);
                    }
                }
            }


        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Turns a mission type "0" to "3" into its text, with 11111 replaced by the country name. Any
     * other type, or an exception, gives "-".
     */
    private String getMissionText(String missionType, String replacement) {
        int missionIndex = -1;
        try {

            switch (missionType) {
                case "0":
                    missionIndex = 0;
                    break;
                case "1":
                    missionIndex = 1;
                    break;
                case "2":
                    missionIndex = 2;
                    break;
                case "3":
                    missionIndex = 3;
                    break;
            }


            if (missionIndex == 0) {

                return getResources().getString(R.string.kurulus2495725871_masa_gorev_k1).replace("11111", replacement);

            } else if (missionIndex == 1) {

                return getResources().getString(R.string.kurulus2495725871_masa_gorev_k2).replace("11111", replacement);

            } else if (missionIndex == 2) {

                return getResources().getString(R.string.kurulus2495725871_masa_gorev_k3).replace("11111", replacement);

            } else if (missionIndex == 3) {

                return getResources().getString(R.string.kurulus2495725871_masa_gorev_k4).replace("11111", replacement);

            } else {

                return "-";

            }

        } catch (Exception e) {
            return "-";
        }
    }


    //region Görev ve Kayıt

    private void processMissionReward(String sourceA, String sourceB, Dialog dialog) {

        // Claims a mission for a type and a country. The 4 to 9 day wait is written first, so it
        // applies even when nothing matches. Every active slot with the same type and country is
        // cleared and counted; with at least one match the player may also get money. The dialog
        // closes in either case.
        try
        {

            savePreference("sys_kalan_masa", String.valueOf(GameUtils.randomBetween(4, 9)));

            SharedPreferences preferences = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            int solvedCount = 0;

            // Eşleşen aktif sorunlar temizleniyor
            for (int i = 1; i <= 5; i++) {
                String issue = preferences.getString("kurulus_sorun" + i, "0#0#0");
                String issueActive = GameUtils.getField(issue, 0);
                String issueFirst = GameUtils.getField(issue, 1);
                String issueSecond = GameUtils.getField(issue, 2);

                if (issueActive.equals("1") && issueFirst.equals(sourceA) && issueSecond.equals(sourceB)) {
                    solvedCount++;
                    // A cleared slot is reset to the inactive "0#0#0", so the same mission cannot
                    // be claimed twice.
                    savePreference("kurulus_sorun" + i, "0#0#0");
                }
            }

            if (solvedCount > 0) {
                String message;

                // A roll above 33 gives only the success text. Otherwise each cleared slot pays
                // 2,827,518 to 6,455,378, so two slots pay between 5,655,036 and 12,910,756.
                if (GameUtils.randomBetween(1, 100) > 33) {
                    message = getResources().getString(R.string.kurulus2495725871_masa_gorev_pa1);
                } else {
                    // Para ödülü veriliyor
                    int reward = GameUtils.randomBetween(2827518, 6455378) * solvedCount;
                    // This reward goes to oyuncu_toplam_para, the player's own money, unlike table
                    // option 0, which pays into the organisation bank.
                    savePreference("oyuncu_toplam_para",
                            String.valueOf(Long.parseLong(getSharedPreferences("dat60175322", Context.MODE_PRIVATE)
                                    .getString("oyuncu_toplam_para", "0")) + reward));
                    String rewardText = "+" + GameUtils.formatMoney(String.valueOf(reward)) + " " + currencySymbol;
                    message = getResources().getString(R.string.kurulus2495725871_masa_gorev_pa1) + "\n" + rewardText;
                }

                showToast(message, R.drawable.resim_uygun);
            } else {
                // With no match the failure toast appears, but the wait written above stays.
                showToast(getResources().getString(R.string.kurulus2495725871_masa_gorev_pa2), R.drawable.resim_hata);
            }

            // The dialog closes after either toast, so a new claim needs the table dialog
            // reopened.
            dialog.dismiss();

        }
        catch (Exception ex)
        {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    /**
     * Writes one string into the preference file used by every method here.
     */
    private void savePreference(String key, String value) {

        try
        {
            // apply updates the in-memory preferences at once and writes to disk later, so a read
            // right after sees the new value.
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
        // The static helpers below forward to instance methods, and callers pass the activity
        // itself.
        activity.savePreference(key, value);
    }

    public static void refreshOrganizationView(Activity_kurulus_ekran activity) {
        // refreshOrganizationView redraws the main screen through updateOrganizationView.
        activity.updateOrganizationView();
    }

    public static void showMessageDialog(Activity_kurulus_ekran activity, String message, int resourceId) {
        // showMessageDialog ignores nothing: both the text and the icon id go to showToast.
        activity.showToast(message, resourceId);
    }

    public static long getLastClickTime() {
        return lastClickTime;
    }

    public static long setLastClickTime(long newValue) {
        lastClickTime = newValue;
        return newValue;
    }

    /**
     * getX and setX are plain aliases of getLastClickTime and setLastClickTime, so all four read
     * or write the same timestamp.
     */
    public static long getX() { return getLastClickTime(); }

    public static long setX(long newValue) { return setLastClickTime(newValue); }

    public static void runPurchaseUnit(Activity_kurulus_ekran activity, int branchIndex, int unitIndex, String price, Dialog dialog, int listingType) {
        // runPurchaseUnit forwards all five arguments unchanged to purchaseUnit.
        activity.purchaseUnit(branchIndex, unitIndex, price, dialog, listingType);
    }

    public static void setControlsEnabled(Activity_kurulus_ekran activity, boolean enabled) {
        // Despite its name, setControlsEnabled resets the organisation data; the flag decides
        // whether the own organisation's countries are released.
        activity.resetOrganizationData(enabled);
    }

    public static void configureSpinners(Activity_kurulus_ekran activity, Button countryButton, Spinner countrySpinner, int selectedIndex, Spinner organizationSpinner) {
        // The selected index here is the spinner mode that configureSpinners switches on,
        // including 999.
        activity.configureSpinners(countryButton, countrySpinner, selectedIndex, organizationSpinner);
    }

    public static String computeValue(Activity_kurulus_ekran activity, String source, String id) {
        // computeValue returns the mission text from getMissionText.
        return activity.getMissionText(source, id);
    }

    public static void runMissionReward(Activity_kurulus_ekran activity, String sourceA, String sourceB, Dialog dialog) {
        // runMissionReward forwards the type, the country name and the dialog to
        // processMissionReward.
        activity.processMissionReward(sourceA, sourceB, dialog);
    }

    public static void runBankTransfer(Activity_kurulus_ekran activity, String amountText, Dialog dialog) {
        // runBankTransfer passes the amount text unchanged to transferFunds.
        activity.transferFunds(amountText, dialog);
    }

    //endregion

    //region Butonlar Kontrol

    private void setCheckBoxesVisible(boolean visible, CheckBox checkBoxOne, CheckBox checkBoxTwo, CheckBox checkBoxThree, Button selectButton) {

        // GONE rather than INVISIBLE also frees the space these controls take in the layout.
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
        // Redraws the main screen from the stored organisation key: button sets, tab buttons,
        // bullet info, detail text and emblem. A key other than YOK, NATO, SCO and OZEL matches no
        // case, and those widgets keep their previous state.
        try

        {

            // The four currency fields are set in one chain, so every dialog shows the same stored
            // symbol.
            currencySymbol = para_birimi = SYM = DepoCurrensySymbol = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).getString("oyuncu_sembol", "$");
            // Mevcut kuruluş bilgileri alınıyor
            String orgKey = getOrgDetailKey(this, 999); // Mevcut kuruluş adı
            String orgDetailText = getOrgDetailKey(this, 1); // Mevcut kuruluşun detayları

            // NATO ve SCO için metinler ayarlanıyor
            SpannableString aciklamaTextNato1 = GameUtils.colorText(this.getResources().getString(R.string.birlik_isim1) + "\n", "#a6001a", 0.9f);
            SpannableString aciklamaTextSco1 = GameUtils.colorText(this.getResources().getString(R.string.birlik_isim2) + "\n", "#a6001a", 0.9f);
            SpannableString aciklamaTextOzel2 = GameUtils.colorText(GameUtils.getField(orgDetailText, 8) + "\n", "#a6001a", 0.9f);
            SpannableString aciklamaTextNato3 = GameUtils.colorText(this.getResources().getString(R.string.birlik_uzun1), "#00477e", 0.9f);
            SpannableString aciklamaTextSco4 = GameUtils.colorText(this.getResources().getString(R.string.birlik_uzun2), "#00477e", 0.9f);
            SpannableString aciklamaTextOzel5 = GameUtils.colorText(GameUtils.getField(orgDetailText, 9), "#00477e", 0.9f);
            SpannableString aciklamaTextYok6 = GameUtils.colorText(this.getResources().getString(R.string.kurulus2495725871_yok), "#a6001a", 0.9f);

            // Kuruluş tipine göre işlemler yapılıyor
            switch (orgKey) {
                // Without an organisation only the founding button and the apply tab remain, and
                // the info text has no balance line.
                case "YOK": // Kurulus yok
                    setMainButtonsEnabled(false); // Ekran- Buton görünürlükleri
                    setTabButtonsEnabled(false,false,true); // 3 sekmeli ekran1-2-3 görünürlükleri
                    showInfoText(false, orgDetailText); // Kurulus bilgisi
                    detailText.setText(TextUtils.concat(aciklamaTextYok6));
                    loadCountryImage(R.drawable.atlas_alt);
                    break;

                // NATO and SCO get the same layout; only the texts, the emblem and the
                // finish-button text differ from the own organisation's.
                case "NATO":  // Nato ülkelerinde

                    // Ekran sadece 2 sekmelidir.

                    setMainButtonsEnabled(true); // Ekran- Buton görünürlükleri
                    setTabButtonsEnabled(true,true,false); // 3 sekmeli ekran1-2-3 görünürlükleri
                    showInfoText(true, orgDetailText); // Kurulus bilgisi

                    detailText.setText(TextUtils.concat(aciklamaTextNato1, aciklamaTextNato3));
                    // NATO and SCO use the cez_kapat1 finish text, while the own organisation uses
                    // cez_kapat2.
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
                    detailText.setText(TextUtils.concat(aciklamaTextOzel2, aciklamaTextOzel5));

                    // The own organisation's name and description come from fields 8 and 9 of its
                    // record, not from resources.
                    finishButton.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat2)));

                    // The emblem number from field 10 rebuilds the drawable name chosen in the
                    // founding form; for example "3" gives rees_birlik_edit3.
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

    private void transferFunds(String amountText, Dialog customFundDialog) {

        // Moves money from the player to the organisation bank. The player's balance must stay
        // above zero after the transfer. On success the bank field is raised, the player's money
        // lowered, the screen redrawn, this dialog closed and a new bank dialog opened.
        try
        {

            // For example, with 40,000,000 and a transfer of 30,000,000, the player keeps
            // 10,000,000 and the bank gains 30,000,000; a transfer of 50,000,000 is refused.
            long newTotalFunds = 0;
            long totalFunds = 0;
            long transferAmount = 0;

            // Oyuncu para miktarı
            SharedPreferences settings = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            totalFunds = Long.parseLong(settings.getString("oyuncu_toplam_para", "0"));

            // Aktarım yapılmak istenen para miktarı
            transferAmount = Long.parseLong(amountText);

            // Oyuncu para miktarı güncelleniyor
            newTotalFunds = totalFunds - transferAmount;

            // Aktarım yapılmak istenen para bankaya yatırılıyor
            if (newTotalFunds > 0)
            {

                // Bulundugumuz birligin key'i
                // 0. Key = kurulus_detay1 - NATO
                // 0. Key = kurulus_detay2 - SCO
                // 0. Key = kurulus_detay3 - OZEL

                String ozelkey = getOrgDetailKey(this, 0);
                // ozelkey is the preference key of the record and keyDegeri its content, both from
                // getOrgDetailKey.
                String keyDegeri = getOrgDetailKey(this, 1); // Kuruluşun detay değeri

                // Bankaya aktarim yapiliyor. Yeni deger hesaplaniyor
                long orgdeger = Long.parseLong(GameUtils.getField(keyDegeri, 1)) + transferAmount;

                // guncellenmis değer
                String bankaguncel = GameUtils.replaceField(keyDegeri, "#", 1, String.valueOf(orgdeger));

                // The record is written before the player's money, and both before
                // updateOrganizationView reads them.
                savePreference(ozelkey, bankaguncel);    // 0. Key guncelleniyor

                // Oyuncu para miktarı güncelleniyor
                savePreference("oyuncu_toplam_para", String.valueOf(newTotalFunds));

                // Ekran bilgilerini yenileyelim
                updateOrganizationView();

                // Custom fonds dialog ekranını kapat
                customFundDialog.dismiss();

                // Bilgi mesajı
                String formattedAmount = GameUtils.formatMoney(amountText) + " " + currencySymbol;
                // 11111 in the message is replaced by the formatted amount and the currency
                // symbol.
                GameUtils.showMessage(this, "#004d33", this.getResources().getString(R.string.kurulus2495725871_banka_aktar2).replace("11111", formattedAmount));

                // Dialog aç
                showBankDialog();

            }
            else
            {
                // On a refusal the bank dialog stays open, so another, smaller amount can be
                // chosen.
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

        // Buys one level. The cost is taken from field 1 of the organisation record and must leave
        // it above zero; then part valueIndex of field keyIndex is raised by one. Both changes are
        // saved in one write, the screen is redrawn and the calling dialog is reopened according
        // to requestCode.
        try
        {

            // Gerekli değişkenler
            String ozelkey = getOrgDetailKey(this, 0);
            String keyDegeri = getOrgDetailKey(this, 1);

            // Toplam paraların cikarilacagi
            long bankaParasi = Long.parseLong(GameUtils.getField(keyDegeri, 1));
            // cost is the key or product code string the dialog passed, parsed here as the amount
            // charged.
            long maliyet = Long.parseLong(cost);

            // Para cikariliyor
            bankaParasi -= maliyet;

            // Yeterli bakiye var
            if (bankaParasi > 0)
            {

                // Bankalar guncelleniyor
                String bankaGuncel = GameUtils.replaceField(keyDegeri, "#", 1, String.valueOf(bankaParasi));

                // Hedef branş güncelle
                String orgDetay = GameUtils.getField(keyDegeri, keyIndex);

                // For example, keyIndex 3, valueIndex 2 and field 3 "2-0-5-0-0-0-0" give
                // "2-0-6-0-0-0-0".
                int mevcutKalanSayi = Integer.parseInt(GameUtils.getDashField(orgDetay, valueIndex));
                mevcutKalanSayi = mevcutKalanSayi + 1;

                // guncellenmis değer
                String orgGuncel = GameUtils.replaceField(orgDetay, "-", valueIndex, String.valueOf(mevcutKalanSayi));
                // The branch field is replaced inside bankaGuncel, the string that already has the
                // lower balance, so one savePreference stores both changes.
                orgGuncel = GameUtils.replaceField(bankaGuncel, "#", keyIndex, orgGuncel);

                // Güncellenmiş değer Keye atanıyor
                savePreference(ozelkey, orgGuncel);

                // Ekran bilgilerini yenileyelim
                updateOrganizationView();

                // Dialog ekranını kapat
                dialog.dismiss();

                // requestCode 1 reopens the investment dialog, and any other value the production
                // dialog.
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

        // visible true shows the organisation actions and hides the founding button; false does
        // the opposite, so only one of the two sets is on screen.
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
                ((View) nextImageButton.getParent()).setVisibility(View.VISIBLE);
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
                ((View) nextImageButton.getParent()).setVisibility(View.GONE);
            }

        }
        catch (Exception ex)
        {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    /**
     * Each flag shows or hides the button's parent view, so the whole tab container goes with the
     * button.
     */
    private void setTabButtonsEnabled(boolean ownButtonVisible, boolean infoImageButtonVisible, boolean applyButtonVisible) {

        try
        {
            if (ownButtonVisible) {
                ownButton.setEnabled(true);
                ((View) ownButton.getParent()).setVisibility(View.VISIBLE);
            } else {
                ownButton.setEnabled(false);
                ((View) ownButton.getParent()).setVisibility(View.GONE);
            }

            if (infoImageButtonVisible) {
                infoImageButton.setEnabled(true);
                ((View) infoImageButton.getParent()).setVisibility(View.VISIBLE);
            } else {
                infoImageButton.setEnabled(false);
                ((View) infoImageButton.getParent()).setVisibility(View.GONE);
            }

            if (applyButtonVisible) {
                applyButton.setEnabled(true);
                ((View) applyButton.getParent()).setVisibility(View.VISIBLE);
            } else {
                applyButton.setEnabled(false);
                ((View) applyButton.getParent()).setVisibility(View.GONE);
            }

        }
        catch (Exception ex)
        {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    /**
     * Returns data about the player's organisation. For deger 999 it returns the key itself, such
     * as YOK, NATO, SCO or OZEL; for 0, the preference key of its record; for any other value, the
     * record. Without a known organisation, or on an exception, it returns "HATA".
     */
    public String getOrgDetailKey(Context baglam, int deger) {

        String orgKey;
        String orgDetailText;
        String orgDetailText2;
        String orgDetailText3;

        try
        {

            // Mevcut kuruluş bilgileri alınıyor
            SharedPreferences ulkepreferences = baglam.getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            // All three records are read before the switch, even though only one is returned.
            orgKey = ulkepreferences.getString("oyuncu_kurulus", "YOK"); // Mevcut kuruluş adı

            // Kuruluş detayları
            orgDetailText = ulkepreferences.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");   // nato birlik key
            orgDetailText2 = ulkepreferences.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");  // sco birlik key
            orgDetailText3 = ulkepreferences.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");  // ozel birlik key

            // Eğer değer 999 ise orgKey döndür
            if (deger == 999) return orgKey;

            // Kuruluş tipine göre işlemler yapılıyor
            switch (orgKey) {
                // NATO maps to kurulus_detay1, SCO to kurulus_detay2 and OZEL to kurulus_detay3.
                case "NATO": // NATO ise 1. detay
                    return deger == 0 ? "kurulus_detay1" : orgDetailText;

                case "SCO": // SCO ise 2. detay
                    return deger == 0 ? "kurulus_detay2" : orgDetailText2;

                case "OZEL": // OZEL ise 3. detay
                    return deger == 0 ? "kurulus_detay3" : orgDetailText3;

                // "YOK" also ends here, so a player without an organisation gets "HATA" for both 0
                // and 1.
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
     * getEstablishmentData is another name for getOrgDetailKey.
     */
    public String getEstablishmentData(Context baglam, int deger) { return getOrgDetailKey(baglam, deger); }

    /**
     * Plays a raw sound resource. A player that is still playing is stopped and released first, so
     * two sounds started back to back do not overlap.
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
            // MediaPlayer.create returns null when the resource cannot be opened; start then
            // throws, and the catch logs the error.
            soundPlayer.start();
        }
        catch (Exception ex) {
            // Hata mesajı
            GameUtils.logError(ex.getMessage());
        }

    }

    /**
     * Lists the members of an organisation: the player first when the stored key matches, then
     * every AI country whose field 1 matches, numbered in that order. spec 1 returns the numbered
     * names one per line; any other spec returns the count as text. An exception gives "HATA".
     */
    public String getOrgMembers(Context context, String organizationKey, int spec) {

        try
        {

            // Gerekli Degisken
            String oyuncuulke = "";                           // oyuncu ülke
            String oyuncukurulus = "";                        // oyuncu kurulus
            String kontrolturu = "";                          // kontrol türü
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
                // For example, with the player in NATO and two AI members, spec 1 gives "1) P\n2)
                // A\n3) B", where P is the player's country, and spec 2 gives "3".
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
                kontrolturu = GameUtils.getField(veri, 10);

                // Only AI-controlled countries count; a missing slot reads as "HATA" before its
                // fields are taken.
                if (kontrolturu.equals("YAPAYZEKA") && tukurulus.equals(organizationKey)) // Eğer ülke mevcut kuruluşa aitse, ekle
                {
                    sayac = sayac + 1;
                    orgolan = sayac + ") " + turulke;
                    locations.add(orgolan);
                }

            }

            // Callers parse the spec 2 result with Integer.parseInt, so an error result lands in
            // their catch blocks.
            if (spec == 1)
            {
                // listeyi göstereceğiz
                String ayirac = "\n";
                // Same list formatting as elsewhere: the brackets are removed and ", " becomes a
                // line break.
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

        // The back key opens Activity_oyun_ekran by name through GameUtils.openActivity.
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


	/** Ekrandaki görsel bileşenler */
	public ImageView        image_foto;

	/** Metin görünümleri */
	public TextView         text_info, text_detay;

	/** Butonlar */
	public ImageButton      btn_back, btn_next, btn_own, btn_davet, btn_basvur;
	/**
	 * These fields are the same widgets as the English-named fields above; onCreate assigns both
	 * names in one statement.
	 */
	public Button           btn_kur, btn_invest, btn_uret, btn_zirve, btn_tatbikat, btn_operasyon, btn_bitir;
    


	/**
	 * Sets full screen, applies the saved language, inflates the layout, binds every main button
	 * to onClick, draws the screen from preferences and fades in the main views.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must run before setContentView, which is why the window setup comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Dil ayarı
		SharedPreferences sharedPrefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
		// The saved language code, "en" by default, becomes the default locale and the resources'
		// locale before setContentView, so the layout and all later getString calls use it.
		String lang = sharedPrefs.getString("oyun_ayar_dil", "en");
		Locale newLocale = new Locale(lang);
		Locale.setDefault(newLocale);
		Configuration config = new Configuration();
		config.locale = newLocale;
		// The configuration is applied to the base context's resources, which getResources in this
		// activity reads from.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
		setContentView(R.layout.activity_kurulus_ekran);
 
		try
		{
			// Each chained assignment stores the view in both the local-language field and the
			// English-named field.
			text_info = infoText =(TextView) findViewById(R.id.kurulus5862458735_text_info);
			text_detay = detailText =(TextView) findViewById(R.id.kurulus5862458735_text_detay);	
			
			image_foto = countryImage =(ImageView) findViewById(R.id.kurulus5862458735_foto);
			
			btn_back  = backButton =(ImageButton) findViewById(R.id.kurulus5862458735_btn_geri);
	        btn_next  = nextImageButton =(ImageButton) findViewById(R.id.kurulus5862458735_btn_aktar);
	        btn_own   = ownButton =(ImageButton) findViewById(R.id.kurulus5862458735_btn_kendi); 
	        btn_davet = infoImageButton =(ImageButton) findViewById(R.id.kurulus5862458735_btn_davet);
	        btn_basvur = applyButton =(ImageButton) findViewById(R.id.kurulus5862458735_btn_basvur);
	        btn_kur   = buildButton =(Button) findViewById(R.id.kurulus5862458735_btn_kur);
	        btn_invest = confirmButton =(Button) findViewById(R.id.kurulus5862458735_btn_invest); 
	        btn_uret  = cancelButton =(Button) findViewById(R.id.kurulus5862458735_btn_uret);
	        btn_zirve = selectCountryButton =(Button) findViewById(R.id.kurulus5862458735_btn_zirve);
	        btn_tatbikat = extraButton =(Button) findViewById(R.id.kurulus5862458735_btn_tatbikat);
	        btn_operasyon = operationButton =(Button) findViewById(R.id.kurulus5862458735_btn_operasyon);
			btn_bitir = finishButton =(Button) findViewById(R.id.kurulus5862458735_btn_bitir);

			// Bileşenlere gore click listener tanımlama
			btn_back.setOnClickListener(this);
	        btn_next.setOnClickListener(this);
	        btn_own.setOnClickListener(this);
	        btn_davet.setOnClickListener(this);
	        btn_basvur.setOnClickListener(this);
	        btn_kur.setOnClickListener(this);
	        btn_invest.setOnClickListener(this);
	        btn_uret.setOnClickListener(this);
	        btn_zirve.setOnClickListener(this);
	        btn_tatbikat.setOnClickListener(this);
	        btn_operasyon.setOnClickListener(this);
			btn_bitir.setOnClickListener(this);
		}
		catch(Exception e)
		{
			GameUtils.log(e.getMessage());
		}

		// Birlik görünümünü güncelle
		updateOrganizationView();
		
		// Animasyon
		try 
		{
		  // The same fade animation is started on the image and on both texts.
		  Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);	
	      image_foto.startAnimation(animation);
	      text_info.startAnimation(animation);
	      text_detay.startAnimation(animation);
		}
		catch(Exception e)
		{
			GameUtils.log(e.getMessage());
		}
	}
	
	
	/**
	 * Dispatches the twelve main-screen buttons by id. Each branch ignores a tap within 500 ms of
	 * the last accepted one, then opens its dialog or acts.
	 */
	@Override
	public void onClick(View v) 
	{
		// Geri dön
		if(v.getId() == R.id.kurulus5862458735_btn_geri)
		{
			try
			{
				// The field is used directly here; the getters and setters elsewhere read and
				// write the same static value.
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				onBackPressed();
				
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Devletten aktar
		else if(v.getId() == R.id.kurulus5862458735_btn_aktar)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				showBankDialog();
				  
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			} 
		}
		
		// Mevcut birliğin bilgisi
		else if(v.getId() == R.id.kurulus5862458735_btn_kendi)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				
				try
				{
				    // Shows the current organisation's members. The title and the emblem depend on
				    // the key; without a known key, the title stays "-" and the icon is
				    // resim_hata.
				    String orgKey = getOrgDetailKey(this, 999);
					String orgCode = getOrgDetailKey(this, 1);
					int flagResId = R.drawable.resim_hata;
					String title = "-";
					
					switch(orgKey)
					{
					   case "NATO":
						   flagResId = R.drawable.rees_birlik_nato;
						   title = getResources().getString(R.string.birlik_uzun1);
						   break;
						   
					   case "SCO":
						   flagResId = R.drawable.rees_birlik_sangay;
						   title = getResources().getString(R.string.birlik_uzun2);
						   break;
						   
					   case "OZEL":
						   // For the own organisation, the emblem number comes from field 10 and
						   // the title from field 9 of the record.
						   flagResId = getResources().getIdentifier("rees_birlik_edit"+GameUtils.getPart(orgCode,10),"drawable",getPackageName());
						   title = GameUtils.getPart(orgCode,9);
						   break;
					}
					
					SpannableString ittifakAdi = GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", 0.9f);
					// The count is shown centred in red and the numbered list left-aligned in
					// green below it.
					SpannableString ittifakUye = GameUtils.colorText(getOrgMembers(this,orgKey,2)+"\n", "#a6001a", 0.9f);
					SpannableString detay = GameUtils.colorText(getOrgMembers(this,orgKey,1) , "#004d33", 0.9f);

					ittifakAdi.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ittifakAdi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ittifakUye.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ittifakUye.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					detay.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, detay.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					InfoDialog inf=new InfoDialog(this, getResources());
					inf.show(true,title,new SpannableString[]{ittifakAdi,ittifakUye,detay},flagResId);
				} 
			    catch (Exception e)
			    {
				   GameUtils.log(e.getMessage());
			    }
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Davet et
		else if(v.getId() == R.id.kurulus5862458735_btn_davet)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				// The invitation tab is only visible inside an organisation, as set by
				// setTabButtonsEnabled.
				showInvitationDialog();
				 
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Birliğe başvur
		else if(v.getId() == R.id.kurulus5862458735_btn_basvur)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				// The application tab is only visible without an organisation, so this dialog
				// opens only for a player who has none.
				showApplicationDialog();
				
				 
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Birlik kur
		else if(v.getId() == R.id.kurulus5862458735_btn_kur)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				// The founding button is only visible without an organisation.
				ittifak_birlik_form_aktif();
					
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Yatırım yap
		else if(v.getId() == R.id.kurulus5862458735_btn_invest)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();	
				showInvestDialog();
				
					
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Üretim yap
		else if(v.getId() == R.id.kurulus5862458735_btn_uret)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				showProductionDialog();
				
					
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
	
		// Zirve
		else if(v.getId() == R.id.kurulus5862458735_btn_zirve)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();	
				showTableDialog();
				
			}	
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Tatbikat
		else if(v.getId() == R.id.kurulus5862458735_btn_tatbikat)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				showTrainingDialog();
			
			}	
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Operasyon
		else if(v.getId() == R.id.kurulus5862458735_btn_operasyon)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				showOperationDialog();
				
			}	
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		

		// Bitir
		else if(v.getId() == R.id.kurulus5862458735_btn_bitir)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				// The finish button opens the leave confirmation, whose confirm action depends on
				// the organisation key read when it opens.
				showCloseConfirmDialog();
			
			}	
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
	}
	 
	
}
