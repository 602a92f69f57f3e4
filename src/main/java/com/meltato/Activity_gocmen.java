/*
 * Drives one game screen that reads and edits a five-field, "#"-separated record stored under key
 * "gocmen_durum" in the "dat60175322" preferences, alongside the player's money and currency
 * symbol. loadScreen renders the record into text, image and toggle states, then rebuilds one of
 * two lists of purchase buttons. Clicks update the record (set field 0, move field 2 into field 1,
 * or add to field 3 or 4 via buyUnits) and then call loadScreen again so the view matches the
 * stored state. Every handler catches its exceptions and logs them through GameUtils.logError
 * instead of letting them escape.
 */
package com.meltato;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import common.util.GameUtils;

import java.util.Locale;
import com.bumptech.glide.Glide;

/**
 * Registers itself as the click listener for the seven buttons looked up in onCreate; the
 * generated purchase buttons use their own anonymous listeners instead.
 */
public class Activity_gocmen extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Static, so one 500 ms debounce window is shared by every button and by every instance of
	 * this activity; a click on any guarded button blocks all of them for half a second.
	 */
	private static long lastClickTime = 0;
	public LinearLayout gocmenLayout;
	public Button acceptButton,choice1Button,choice2Button; public ImageButton backButton,manageButton,option1Button,option2Button;
	public TextView infoText,detailText;
	public ImageView resultImage;
	/**
	 * Static wrappers that forward to the private instance methods, used from the anonymous
	 * listener in addOptionButton.
	 */
	public static void buyUnitsProxy(Activity_gocmen instance,int type,String cost,String amount,String label) {
		instance.buyUnits(type,cost,amount,label);
	}
	public static void reloadScreen(Activity_gocmen instance,String mode) {
		instance.loadScreen(mode);
	}
	/**
	 * Builds one purchase button and appends it to the given layout; the click handler captures
	 * category, amount, cost and label. For amount "3" and cost "1549268" the text reads "(+3) " +
	 * label + " (" + formatMoney("1549268") + " " + currency + ")".
	 */
	private void addOptionButton(final String category,LinearLayout layout,final String amount,final String cost,String currency,String label,int drawableResId) {
		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(-1,-1);
		buttonLayoutParams.setMargins(10,0,10,10);
		// Converts 5 dp to pixels with the display density, so on a density-2.0 screen the padding
		// is 10 px.
		int paddingDp = 5; int paddingPx = (int) (paddingDp * this.getResources().getDisplayMetrics().density);
		Button optionButton = new Button(this);
		String text = "(+" + amount + ") " + label + " (" + GameUtils.formatMoney(cost) + " " + currency + ")";
		optionButton.setText(TextUtils.concat(text));
		optionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
		optionButton.setTypeface(optionButton.getTypeface(),Typeface.BOLD);
		optionButton.setGravity(Gravity.CENTER_VERTICAL);
		// The cast assumes the resource is a bitmap; a vector or other drawable type would throw
		// ClassCastException, which escapes to loadScreen's outer catch and stops the remaining
		// buttons from being added.
		BitmapDrawable drawable = (BitmapDrawable) ResourcesCompat.getDrawable(this.getResources(),drawableResId,null);
		// Every icon is forced to 64x64 pixels with filtering, whatever the source size, so the
		// buttons in a list line up.
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(drawable.getBitmap(),64,64,true);
		optionButton.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(this.getResources(),scaledBitmap),null,null,null);
		optionButton.setPadding(paddingPx,0,0,0);
		optionButton.setCompoundDrawablePadding(paddingPx);
		optionButton.setBackgroundResource(R.drawable.button_selector);
		// Removing the transformation method keeps the button text from being shown in upper case.
		optionButton.setTransformationMethod(null);
		layout.addView(optionButton,buttonLayoutParams);
		optionButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					// Category "bina" writes to record field 3 and redraws list "B"; any other
					// category writes to field 4 and redraws list "D", so the list the user
					// clicked in is the one rebuilt.
					if (category.equals("bina")) {
						int unitType = 3;
						buyUnitsProxy(Activity_gocmen.this,unitType,cost,amount,label);
						reloadScreen(Activity_gocmen.this,"B");
					} else {
						int unitType = 4;
						buyUnitsProxy(Activity_gocmen.this,unitType,cost,amount,label);
						reloadScreen(Activity_gocmen.this,"D");
					}
				}
				catch (Exception ex) {
					GameUtils.logError(ex.getMessage());
				}
			}
		});
	}
	/**
	 * Reads the record fields by index: 0 is the flag toggled by option1/option2, 1 and 2 are the
	 * counts the accept button merges, 3 is the value compared against them, and 4 feeds the
	 * percentage. Mode "B" selects the five "bina" buttons; any other string selects the four
	 * "destek" buttons.
	 */
	private void loadScreen(final String mode) {
		try {
			SharedPreferences prefs = getSharedPreferences("dat60175322",0);
			// Defaults keep a fresh install readable: turn "0", symbol "TL", and a record of five
			// zeros.
			String worldTurnStr = prefs.getString("dunya_tarih","0");
			String countryCode = prefs.getString("oyuncu_sembol","TL");
			String refugeeState = prefs.getString("gocmen_durum","0#0#0#0#0");
			String decisionStr = GameUtils.getField(refugeeState,0);
			String pendingStr = GameUtils.getField(refugeeState,2);
			String newStr = GameUtils.getField(refugeeState,1);
			String capacityStr = GameUtils.getField(refugeeState,3);
			String helperPercentStr = GameUtils.getField(refugeeState,4);
			try {
				// The header multiplies field 1 by 9332, for example 10 × 9332 = 93320, and is
				// wrapped in its own try so a bad field 1 only drops the header text while the
				// rest of the screen still renders.
				long newRefugees = Long.parseLong(newStr); long moneyPerRefugee = 9332L; long moneyGain = newRefugees * moneyPerRefugee;
				String headerText = this.getResources().getString(R.string.ay_gelir) + GameUtils.formatMoney(String.valueOf(moneyGain)) + " " + countryCode;
				SpannableString headerSpannable = GameUtils.styledText("\u27a1 " + headerText,"#004d33",1);
				// Placeholder "n3p" in the resource string is swapped for the formatted 9332 plus
				// the currency symbol before the header line is appended.
				infoText.setText(TextUtils.concat(this.getResources().getString(R.string.gocmen_bilgi).replace("n3p",GameUtils.formatMoney("9332") + " " + countryCode),"\n",headerSpannable));
			}
			catch (Exception ex) {
				GameUtils.logError(ex.getMessage());
			}
			// Computed in double arithmetic, so field 4 = 50 and turn = 10 give 50 × 0.4 / 10 =
			// 2.0, shown as "%2.00". A non-numeric field or turn throws here and skips everything
			// below, including the button list.
			double helperPercent = Long.parseLong(helperPercentStr) * 0.4 / Long.parseLong(worldTurnStr);
			// Flag "1" disables option1 and enables option2 and shows the detailed block; any
			// other value does the reverse and shows only a short line, so exactly one of the two
			// toggle buttons is enabled at a time.
			if (decisionStr.equals("1")) {
				option1Button.setAlpha(0.4F);
				option1Button.setEnabled(false);
				option2Button.setAlpha(1.0F);
				option2Button.setEnabled(true);
				SpannableString text1 = GameUtils.styledText(this.getResources().getString(R.string.gocmen_door2), "#004d33", 0.9f);
				SpannableString text2 = GameUtils.styledText(this.getResources().getString(R.string.gocmen_kapasite), "#633517", 0.9f);
				// Shows field 3 over field 1, the same two values the accept handler subtracts to
				// get free room.
				SpannableString allocSpan = GameUtils.styledText(GameUtils.formatMoney(capacityStr) + " / " + GameUtils.formatMoney(newStr), "#373538", 0.9f);
				SpannableString percentInfo = GameUtils.styledText(this.getResources().getString(R.string.gocmen_ekran_des), "#154889", 0.9f);
				SpannableString percentSpan = GameUtils.styledText("%" + String.format(Locale.US, "%.2f", helperPercent), "#373538", 0.9f);
				SpannableString waitText = GameUtils.styledText(this.getResources().getString(R.string.gocmen_bekle), "#e06000", 0.9f);
				SpannableString pendingSpan = GameUtils.styledText(GameUtils.formatMoney(pendingStr), "#373538", 0.9f);
				detailText.setText(TextUtils.concat(text1,"\n",text2,allocSpan,"\n",percentInfo,percentSpan,"\n",waitText,pendingSpan));
				try {
					Glide.with(this).load(R.drawable.vektor_insan2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(resultImage);
				} catch (Exception ex) {
					GameUtils.logError("GOCMEN_RES_2>" + ex.getMessage());
				}
			} else {
				option1Button.setAlpha(1.0F);
				option1Button.setEnabled(true);
				option2Button.setAlpha(0.4F);
				option2Button.setEnabled(false);
				SpannableString spannableText = GameUtils.styledText(this.getResources().getString(R.string.gocmen_door1), "#a6001a", 0.9f);
				detailText.setText(TextUtils.concat(spannableText));
				try {
					Glide.with(this).load(R.drawable.vektor_insan1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(resultImage);
				} catch (Exception ex) {
					GameUtils.logError("GOCMEN_RES_1>" + ex.getMessage());
				}
			}
			// Clearing first is what lets repeated loadScreen calls swap lists without stacking
			// duplicate buttons.
			gocmenLayout.removeAllViews(); gocmenLayout.invalidate();
			if (mode.equals("B")) {
				this.addOptionButton("bina",gocmenLayout,"3","1549268",countryCode,this.getResources().getString(R.string.gocmen_b1),R.drawable.gocmen_b1);
				this.addOptionButton("bina",gocmenLayout,"5","2327754",countryCode,this.getResources().getString(R.string.gocmen_b2),R.drawable.gocmen_b2);
				this.addOptionButton("bina",gocmenLayout,"6","3433154",countryCode,this.getResources().getString(R.string.gocmen_b3),R.drawable.gocmen_b3);
				this.addOptionButton("bina",gocmenLayout,"8","3948443",countryCode,this.getResources().getString(R.string.gocmen_b4),R.drawable.gocmen_b4);
				this.addOptionButton("bina",gocmenLayout,"9","4526138",countryCode,this.getResources().getString(R.string.gocmen_b5),R.drawable.gocmen_b5);
			} else {
				this.addOptionButton("destek",gocmenLayout,"1","172569",countryCode,this.getResources().getString(R.string.gocmen_e1),R.drawable.gocmen_p1);
				this.addOptionButton("destek",gocmenLayout,"3","534951",countryCode,this.getResources().getString(R.string.gocmen_e2),R.drawable.gocmen_p2);
				this.addOptionButton("destek",gocmenLayout,"5","848272",countryCode,this.getResources().getString(R.string.gocmen_e3),R.drawable.gocmen_p3);
				this.addOptionButton("destek",gocmenLayout,"8","1287215",countryCode,this.getResources().getString(R.string.gocmen_e4),R.drawable.gocmen_p4);
			}
		}
		catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}
	/**
	 * unitType is the record field index to increase (3 or 4 from addOptionButton). On success
	 * both the reduced money and the rewritten record go into one editor, so they are applied
	 * together.
	 */
	private void buyUnits(int unitType,String unitCost,String unitAmount,String label) {
		String newValueStr;
		String statusMessage;
		String messageColor;
		try {
			SharedPreferences sharedPrefs = this.getSharedPreferences("dat60175322",0);
			String currencyCode = sharedPrefs.getString("oyuncu_sembol","TL");
			long availableMoney = Long.parseLong(sharedPrefs.getString("oyuncu_toplam_para","0"));
			String state = sharedPrefs.getString("gocmen_durum","0#0#0#0#0");
			// The field index chosen by unitType is read from the current record, so a purchase
			// always builds on the stored value rather than on what the screen last showed.
			long cost = Long.parseLong(unitCost); String currentValueStr = GameUtils.getField(state,unitType);
			long remainingMoney = availableMoney - cost;
			// The new field value is computed before the affordability check, so a non-numeric
			// field or amount fails even when the player could not afford the purchase.
			newValueStr = String.valueOf(Long.parseLong(currentValueStr) + Long.parseLong(unitAmount));
			// Money must stay strictly above zero: with 2,000,000 available and cost 1,549,268 the
			// remainder 450,732 passes and field 3 goes from 20 to 23 for amount 3, while spending
			// to exactly zero is refused.
			if (remainingMoney > 0L) {
				String replacedState = GameUtils.replaceField(state,"#",unitType,newValueStr);
				SharedPreferences.Editor editor = this.getSharedPreferences("dat60175322",0).edit();
				editor.putString("oyuncu_toplam_para",String.valueOf(remainingMoney));
				editor.putString("gocmen_durum",replacedState);
				editor.apply();
				messageColor = "#004d33";
				statusMessage = this.getResources().getString(R.string.gocmen_yukselt);
			} else {
				messageColor = "#a6001a";
				statusMessage = this.getResources().getString(R.string.yetersiz_bakiye);
			}
			// The message is shown in both branches, green text on success and red on refusal.
			GameUtils.showMessage(this,messageColor,statusMessage);
		}
		catch (Exception ex) {
			// Any parse or storage failure logs a fixed tag and shows no message, leaving money
			// and record unchanged because nothing was applied.
			GameUtils.logError("pazHESAP_HATA");
		}
	}
	@Override
	public void onBackPressed() {
		try {
			GameUtils.openActivity(this,this.getPackageName(),"Activity_oyun_ekran");
		}
		 catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}
	/**
	 * Dispatches on view id; each branch first applies the shared 500 ms debounce, so a rapid
	 * second tap on any button returns without effect.
	 */
	public void onClick(final View view) {
		String msg;
		long elapsedRealtime;
		SharedPreferences sharedPrefs;
		String admittedStr;
		String pendingStr;
		long capacityValue;
		long admittedTotal;
		String updatedState;
		String capacityStr;
		String messageColor;
		if (view.getId() == R.id.xml_gocmenform_btngeri) {
			try {
				elapsedRealtime = SystemClock.elapsedRealtime();
				if (elapsedRealtime - lastClickTime < 500L) return;
				lastClickTime = SystemClock.elapsedRealtime();
				this.onBackPressed();
			}
			catch (Exception ex) {
				GameUtils.logError(ex.getMessage());
			}
		} else {
			if (view.getId() == R.id.xml_gocmenform_btnyonet) {
				try {
					elapsedRealtime = SystemClock.elapsedRealtime();
					if (elapsedRealtime - lastClickTime < 500L) return;
					lastClickTime = SystemClock.elapsedRealtime();
					messageColor = "#a6001a";
					this.showStatusDialog(true,this.getResources().getString(R.string.gocmen_guncelleme) + "...",messageColor);
				}
				catch (Exception ex) {
					GameUtils.logError(ex.getMessage());
				}
			} else {
				if (view.getId() == R.id.xml_gocmenform_btnc1) {
					try {
						elapsedRealtime = SystemClock.elapsedRealtime();
						if (elapsedRealtime - lastClickTime < 500L) return;
						lastClickTime = SystemClock.elapsedRealtime();
						try {
							SharedPreferences prefs = this.getSharedPreferences("dat60175322",0);
							String state = prefs.getString("gocmen_durum","0#0#0#0#0");
							// Option1 stores "1" in field 0 and option2 stores "0"; loadScreen
							// then flips which of the two is enabled, so each can only be pressed
							// while the other state is active.
							updatedState = GameUtils.replaceField(state,"#",0,"1");
							SharedPreferences.Editor editor = this.getSharedPreferences("dat60175322",0).edit();
							editor.putString("gocmen_durum",updatedState);
							editor.apply();
							this.loadScreen("B");
						}
						catch (Exception ex) {
							GameUtils.logError(ex.getMessage());
						}
					}
					catch (Exception ex) {
						GameUtils.logError(ex.getMessage());
					}
				} else {
					if (view.getId() == R.id.xml_gocmenform_btnc2) {
						try {
							elapsedRealtime = SystemClock.elapsedRealtime();
							if (elapsedRealtime - lastClickTime < 500L) return;
							lastClickTime = SystemClock.elapsedRealtime();
							try {
								SharedPreferences prefs = this.getSharedPreferences("dat60175322",0);
								String state = prefs.getString("gocmen_durum","0#0#0#0#0");
								updatedState = GameUtils.replaceField(state,"#",0,"0");
								SharedPreferences.Editor editor = this.getSharedPreferences("dat60175322",0).edit();
								editor.putString("gocmen_durum",updatedState);
								editor.apply();
								this.loadScreen("B");
							}
							catch (Exception ex) {
								GameUtils.logError(ex.getMessage());
							}
						}
						catch (Exception ex) {
							GameUtils.logError(ex.getMessage());
						}
					} else {
						if (view.getId() == R.id.xml_gocmenform_btnkabul) {
							try {
								elapsedRealtime = SystemClock.elapsedRealtime();
								if (elapsedRealtime - lastClickTime < 500L) return;
								lastClickTime = SystemClock.elapsedRealtime();
								try {
									sharedPrefs = this.getSharedPreferences("dat60175322",0);
									String state = sharedPrefs.getString("gocmen_durum","0#0#0#0#0");
									admittedStr = GameUtils.getField(state,1);
									pendingStr = GameUtils.getField(state,2);
									capacityStr = GameUtils.getField(state,3);
									// Accept merges field 2 into field 1 and clears field 2. With
									// record "1#10#4#20#0" the free room is 20 − 10 = 10, which
									// holds all 4, giving "1#14#0#20#0"; with 12 waiting, 10 < 12
									// and the capacity dialog appears instead.
									admittedTotal = Long.parseLong(admittedStr) + Long.parseLong(pendingStr);
									// Free room is field 3 minus field 1; it can be negative if
									// field 1 already exceeds field 3, in which case every accept
									// is refused.
									capacityValue = Long.parseLong(capacityStr) - Long.parseLong(admittedStr);
									long pendingCount = Long.parseLong(pendingStr);
									// waiting migrants are admitted only if the free capacity holds all of them
									if (pendingCount > 0L) {
										// There is no partial admission: either every waiting
										// entry moves or none does.
										if (capacityValue >= Long.parseLong(pendingStr)) {
											updatedState = GameUtils.replaceField(state,"#",1,String.valueOf(admittedTotal));
											updatedState = GameUtils.replaceField(updatedState,"#",2,"0");
											SharedPreferences.Editor editor = this.getSharedPreferences("dat60175322",0).edit();
											editor.putString("gocmen_durum",updatedState);
											editor.apply();
											this.loadScreen("B");
										} else {
											msg = this.getResources().getString(R.string.gocmen_kapasite_yok) + "!";
											messageColor = "#a6001a";
											this.showStatusDialog(true,msg,messageColor);
										}
									} else {
										// Reached when field 2 is zero or negative, so accept
										// never writes an unchanged record.
										msg = this.getResources().getString(R.string.gocmen_bekleyen_yok) + "!";
										messageColor = "#a6001a";
										this.showStatusDialog(true,msg,messageColor);
									}
								}
								 catch (Exception ex) {
									GameUtils.logError(ex.getMessage());
								}
							}
							catch (Exception ex) {
								GameUtils.logError(ex.getMessage());
							}
						} else {
							if (view.getId() == R.id.xml_gocmenform_btnk1) {
								try {
									elapsedRealtime = SystemClock.elapsedRealtime();
									if (elapsedRealtime - lastClickTime < 500L) return;
									lastClickTime = SystemClock.elapsedRealtime();
									// Btnk1 and btnk2 only switch which purchase list is shown;
									// they write nothing.
									this.loadScreen("B");
								}
								catch (Exception ex) {
									GameUtils.logError(ex.getMessage());
								}
							} else {
								if (view.getId() == R.id.xml_gocmenform_btnk2) {
									try {
										elapsedRealtime = SystemClock.elapsedRealtime();
										if (elapsedRealtime - lastClickTime < 500L) return;
										lastClickTime = SystemClock.elapsedRealtime();
										this.loadScreen("D");
									}
									 catch (Exception ex) {
										GameUtils.logError(ex.getMessage());
									}
								}
							}
						}
					}
				}
			}
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws, so
		// these calls come first.
		this.getWindow().requestFeature(1);
		this.getWindow().setFlags(1024, 1024);
		SharedPreferences preferences = this.getSharedPreferences("dat60175322",0);
		String languageCode = preferences.getString("oyun_ayar_dil","en");
		// The stored language code (default "en") becomes the default locale and is pushed into
		// the base resources before the layout is inflated, so the strings loaded from now on use
		// that language.
		Locale locale = new Locale(languageCode); Locale.setDefault(locale);
		Configuration configuration = new Configuration(); configuration.locale = locale;
		this.getBaseContext().getResources().updateConfiguration(configuration,this.getBaseContext().getResources().getDisplayMetrics());
		this.setContentView(R.layout.activity_gocmen);
		gocmenLayout = (LinearLayout) findViewById(R.id.xml_gocmenform_layout); infoText = (TextView) findViewById(R.id.xml_gocmenform_info1); detailText = (TextView) findViewById(R.id.xml_gocmenform_detay);
		resultImage = (ImageView) findViewById(R.id.xml_gocmenform_res);
		backButton = (ImageButton) findViewById(R.id.xml_gocmenform_btngeri); acceptButton = (Button) findViewById(R.id.xml_gocmenform_btnkabul); choice1Button = (Button) findViewById(R.id.xml_gocmenform_btnk1); choice2Button = (Button) findViewById(R.id.xml_gocmenform_btnk2); manageButton = (ImageButton) findViewById(R.id.xml_gocmenform_btnyonet);
		option1Button = (ImageButton) findViewById(R.id.xml_gocmenform_btnc1); option2Button = (ImageButton) findViewById(R.id.xml_gocmenform_btnc2);
		backButton.setOnClickListener(this); acceptButton.setOnClickListener(this); choice1Button.setOnClickListener(this); choice2Button.setOnClickListener(this); manageButton.setOnClickListener(this); option1Button.setOnClickListener(this); option2Button.setOnClickListener(this);
		// The manage button is disabled and its parent hidden, so its dialog branch in onClick
		// cannot be reached from this layout.
		manageButton.setEnabled(false); ((View) manageButton.getParent()).setVisibility(View.GONE);
		// Always opens on list "B", whatever list was shown when the activity was last left.
		loadScreen("B");
	}
	/**
	 * Shows a full-screen dialog whose back button dismisses it; cancelable also lets the system
	 * back key close it. The record and the screen are not touched.
	 */
	public void showStatusDialog(boolean cancelable,String message,String colorStr) {
		try {
			final Dialog statusDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
			statusDialog.requestWindowFeature(1); statusDialog.setContentView(R.layout.custom_savas_durum); statusDialog.setCancelable(cancelable);
			final Button statusBackButton = (Button) statusDialog.findViewById(R.id.xml_savas_durum_geri); TextView infoTextView = (TextView) statusDialog.findViewById(R.id.xml_savas_durum_bilgi);
			// An unparsable color string makes parseColor throw before show(), so the dialog is
			// never displayed and only a log entry remains.
			infoTextView.setText(message); infoTextView.setTextColor(Color.parseColor(colorStr));
			statusBackButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						statusDialog.dismiss();
					}
					 catch (Exception ex) {
						GameUtils.logError(ex.getMessage());
					}
				}
			});
			statusDialog.show();
		}
		catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	}
}
