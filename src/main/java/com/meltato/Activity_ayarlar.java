/*
 * Runs the settings screen, where the player picks one of twelve interface languages and one of
 * four background sound options, or wipes all saved settings. Both choices live in one
 * SharedPreferences file under the keys "oyun_ayar_dil" and "oyun_arkaplan_ses". onCreate applies
 * the stored language to the resources before inflating the layout. ayarla then binds the views
 * and routes every tap to onClick, and dilleriYansit paints the current state. Sound taps save the
 * choice and restart the ArkaplanSesler service with it. Language taps save the code and open this
 * screen again, and reset clears the file after a confirmation dialog. One static timestamp
 * throttles every button, including the dialog's.
 */
package com.meltato;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import common.util.GameUtils;

import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the single click listener for all of its own buttons, so onClick tells them apart by
 * view id instead of using one listener per button.
 */
public class Activity_ayarlar extends AppCompatActivity implements View.OnClickListener {
	// Time of the last accepted click; taps closer than 500 ms to it are ignored
	private static long lastClickTime = 0;

	/**
	 * Repaints the sound buttons and the language label from what is saved. All four sound buttons
	 * are first reset to the unselected background, so at most one is green afterwards.
	 */
	private void dilleriYansit() {
		try {
			mSES1.setBackgroundResource(R.drawable.casusluk_selector);
			mSES2.setBackgroundResource(R.drawable.casusluk_selector);
			mSES3.setBackgroundResource(R.drawable.casusluk_selector);
			mSES4.setBackgroundResource(R.drawable.casusluk_selector);

			String kaydedilmisDil = null;
			String kaydedilmisSES = null;
			// Mode 0 is Context.MODE_PRIVATE. The same file name appears in every read and write
			// in this class, so they all share one store.
			SharedPreferences settings = getSharedPreferences("dat60175322", 0);
			// Both defaults matter after a reset clears the file: the label then shows "en" and
			// the first sound button is marked.
			kaydedilmisDil = settings.getString("oyun_ayar_dil", "en");
			kaydedilmisSES = settings.getString("oyun_arkaplan_ses", "111");
			// Appends the upper-cased stored code in parentheses to the localized label; a stored
			// "tr" yields the label followed by " (TR)".
			mUlkeMevcut.setText(TextUtils.concat(getResources().getString(R.string.dil_secimi_yap), " (" + kaydedilmisDil.toUpperCase() + ")"));

			// Maps the four stored sound codes to button positions 0 to 3. Any other string gives
			// -1, which matches no case, so every button keeps the unselected background set
			// above. For example, "333" gives 2, so mSES3 turns green.
			int sesIndex = kaydedilmisSES.equals("111") ? 0 : kaydedilmisSES.equals("222") ? 1 : kaydedilmisSES.equals("333") ? 2 : kaydedilmisSES
						.equals("444") ? 3 : -1;

				switch (sesIndex) {
					case 0:
						mSES1.setBackgroundResource(R.drawable.item_green_selector);
						break;
					case 1:
						mSES2.setBackgroundResource(R.drawable.item_green_selector);
						break;
					case 2:
						mSES3.setBackgroundResource(R.drawable.item_green_selector);
						break;
					case 3:
						mSES4.setBackgroundResource(R.drawable.item_green_selector);
						break;
					default:
						break;
				}
		} catch (Exception ee) {
			GameUtils.logMessage(ee.getMessage());
		}
	}

	/**
	 * These view references are filled only by ayarla. They are null until onCreate has inflated
	 * the layout and called it.
	 */
	public ImageButton mGERI;
	public Button mRESET;
	public TextView mUlkeMevcut;

	/**
	 * The four sound buttons correspond, in order, to the stored codes "111", "222", "333" and
	 * "444".
	 */
	public ImageButton mSES1;
	public ImageButton mSES2;
	public ImageButton mSES3;
	public ImageButton mSES4;

	/**
	 * The twelve language buttons each save one fixed two-letter code in onClick, in the order
	 * "en", "tr", "es", "de", "it", "fr", "ru", "pt", "in", "hi", "az", "ar".
	 */
	public Button mDIL1;
	public Button mDIL2;
	public Button mDIL3;
	public Button mDIL4;
	public Button mDIL5;
	public Button mDIL6;
	public Button mDIL7;
	public Button mDIL8;
	public Button mDIL9;
	public Button mDIL10;
	public Button mDIL11;
	public Button mDIL12;

	/**
	 * Each image view here only shows a picture, loaded by Glide in ayarla. None of them gets a
	 * click listener.
	 */
	public ImageView dil1img;
	public ImageView dil2img;
	public ImageView dil3img;
	public ImageView dil4img;
	public ImageView dil5img;
	public ImageView dil6img;
	public ImageView dil7img;
	public ImageView dil8img;
	public ImageView dil9img;
	public ImageView dil10img;
	public ImageView dil11img;
	public ImageView dil12img;

	/**
	 * Must run after setContentView, since findViewById searches the inflated layout. If an id is
	 * absent, the cast yields null and the later setOnClickListener throws; the outer catch logs
	 * that and skips all remaining wiring and image loading.
	 */
	private void ayarla() {
		try {
			mGERI = (ImageButton) findViewById(R.id.xml_ayarlar_btnGERI);
			mRESET = (Button) findViewById(R.id.xml_ayarlar_btnRESET);
			mUlkeMevcut = (TextView) findViewById(R.id.ayar_ulke_mevcut);

			dil1img = (ImageView) findViewById(R.id.kod_ayar642_res1);
			dil2img = (ImageView) findViewById(R.id.kod_ayar642_res2);
			dil3img = (ImageView) findViewById(R.id.kod_ayar642_res3);
			dil4img = (ImageView) findViewById(R.id.kod_ayar642_res4);
			dil5img = (ImageView) findViewById(R.id.kod_ayar642_res5);
			dil6img = (ImageView) findViewById(R.id.kod_ayar642_res6);
			dil7img = (ImageView) findViewById(R.id.kod_ayar642_res7);
			dil8img = (ImageView) findViewById(R.id.kod_ayar642_res8);
			dil9img = (ImageView) findViewById(R.id.kod_ayar642_res9);
			dil10img = (ImageView) findViewById(R.id.kod_ayar642_res10);
			dil11img = (ImageView) findViewById(R.id.kod_ayar642_res11);
			dil12img = (ImageView) findViewById(R.id.kod_ayar642_res12);

			mSES1 = (ImageButton) findViewById(R.id.xml_sound_ses_btn1);
			mSES2 = (ImageButton) findViewById(R.id.xml_sound_ses_btn2);
			mSES3 = (ImageButton) findViewById(R.id.xml_sound_ses_btn3);
			mSES4 = (ImageButton) findViewById(R.id.xml_sound_ses_btn4);

			mDIL1 = (Button) findViewById(R.id.kod_ayar642_btn1);
			mDIL2 = (Button) findViewById(R.id.kod_ayar642_btn2);
			mDIL3 = (Button) findViewById(R.id.kod_ayar642_btn3);
			mDIL4 = (Button) findViewById(R.id.kod_ayar642_btn4);
			mDIL5 = (Button) findViewById(R.id.kod_ayar642_btn5);
			mDIL6 = (Button) findViewById(R.id.kod_ayar642_btn6);
			mDIL7 = (Button) findViewById(R.id.kod_ayar642_btn7);
			mDIL8 = (Button) findViewById(R.id.kod_ayar642_btn8);
			mDIL9 = (Button) findViewById(R.id.kod_ayar642_btn9);
			mDIL10 = (Button) findViewById(R.id.kod_ayar642_btn10);
			mDIL11 = (Button) findViewById(R.id.kod_ayar642_btn11);
			mDIL12 = (Button) findViewById(R.id.kod_ayar642_btn12);

			// Every clickable view is given this activity as its listener, which sends all taps to
			// the one onClick below.
			mGERI.setOnClickListener(this);
			mRESET.setOnClickListener(this);

			mSES1.setOnClickListener(this);
			mSES2.setOnClickListener(this);
			mSES3.setOnClickListener(this);
			mSES4.setOnClickListener(this);

			mDIL1.setOnClickListener(this);
			mDIL2.setOnClickListener(this);
			mDIL3.setOnClickListener(this);
			mDIL4.setOnClickListener(this);
			mDIL5.setOnClickListener(this);
			mDIL6.setOnClickListener(this);
			mDIL7.setOnClickListener(this);
			mDIL8.setOnClickListener(this);
			mDIL9.setOnClickListener(this);
			mDIL10.setOnClickListener(this);
			mDIL11.setOnClickListener(this);
			mDIL12.setOnClickListener(this);

			// The image loads sit in their own try, so a Glide failure is logged with a prefix and
			// cannot undo the listeners already set. A resource that fails to decode shows the
			// resim_hata drawable in its place.
			try {
				Glide.with(this).load(R.drawable.ses_kap1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(mSES1);
				Glide.with(this).load(R.drawable.ses_kap2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(mSES2);
				Glide.with(this).load(R.drawable.ses_kap3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(mSES3);
				Glide.with(this).load(R.drawable.ses_kap4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(mSES4);

				Glide.with(this).load(R.drawable.bayrak_wave01).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dil1img);
				Glide.with(this).load(R.drawable.bayrak_wave02).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dil2img);
				Glide.with(this).load(R.drawable.bayrak_wave03).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dil3img);
				Glide.with(this).load(R.drawable.bayrak_wave04).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dil4img);
				Glide.with(this).load(R.drawable.bayrak_wave05).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dil5img);
				Glide.with(this).load(R.drawable.bayrak_wave06).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dil6img);
				Glide.with(this).load(R.drawable.bayrak_wave07).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dil7img);
				Glide.with(this).load(R.drawable.bayrak_wave08).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dil8img);
				Glide.with(this).load(R.drawable.bayrak_wave09).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dil9img);
				Glide.with(this).load(R.drawable.bayrak_wave10).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dil10img);
				Glide.with(this).load(R.drawable.bayrak_wave11).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dil11img);
				Glide.with(this).load(R.drawable.bayrak_wave12).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dil12img);

			} catch (Exception e) {
				GameUtils.logMessage("AYARLAR HATA>" + e.getMessage());
			}

		} catch (Exception e) {
			GameUtils.logMessage(e.getMessage());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must come before setContentView, or the framework throws. That call order
		// also places it before the content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
		// Reads the stored language code, or "en" if none is saved, and builds a Locale from it.
		String kaydedilmisDil = prefs.getString("oyun_ayar_dil", "en");
		Locale locale = new Locale(kaydedilmisDil);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// Updates the base context's resources so that strings inflated by setContentView and read
		// in dilleriYansit come from the chosen language. Doing it after setContentView would
		// leave this inflation in the previous language.
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		setContentView(R.layout.activity_ayarlar);
		// ayarla runs first because dilleriYansit uses the sound buttons and label it binds.
		ayarla();
		dilleriYansit();
	}

	@Override
	public void onBackPressed() {
		try {
			GameUtils.openActivity(this, getPackageName(), "Activity_genel_menu");
		} catch (Exception e) {
			GameUtils.logMessage(e.getMessage());
		}
	}

	@Override
	public void onClick(View v) {
		// Each branch below matches one view id. The back button is the only branch without the
		// 500 ms throttle.
		if (v.getId() == R.id.xml_ayarlar_btnGERI) {
			try {
				onBackPressed();
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.xml_ayarlar_btnRESET) {
			try {
				// Ignores a tap arriving less than 500 ms after the last accepted one. Otherwise
				// the tap is accepted and its time is recorded before acting, so a quick double
				// tap opens only one dialog.
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				oyunu_reset_onaydialogAc();
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.xml_sound_ses_btn1) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				// Stops the running service before saving and starting again. Its own try means a
				// failed stop is logged and the new choice is still saved and played.
				try {
					Intent serviceIntent = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
					stopService(serviceIntent);
				} catch (Exception e) {
					GameUtils.logMessage(e.getMessage());
				}
				// Saves before starting the service, so the stored value already matches the extra
				// passed to it.
				oyunSES_kaydet("111");
				mSES1.setBackgroundResource(R.drawable.item_green_selector);
				mSES2.setBackgroundResource(R.drawable.casusluk_selector);
				mSES3.setBackgroundResource(R.drawable.casusluk_selector);
				mSES4.setBackgroundResource(R.drawable.casusluk_selector);
				try {
					Intent serviceIntent = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
					// Passes the chosen code to the service as the "oynatSOUND" extra. The
					// backgrounds set just above mirror what dilleriYansit would paint for "111".
					serviceIntent.putExtra("oynatSOUND", "111");
					startService(serviceIntent);
				} catch (Exception e) {
					GameUtils.logMessage(e.getMessage());
				}
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.xml_sound_ses_btn2) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				try {
					Intent serviceIntent = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
					stopService(serviceIntent);
				} catch (Exception e) {
					GameUtils.logMessage(e.getMessage());
				}
				// Same sequence as the first sound button, with code "222": stop the service,
				// save, mark the second button and start the service again with the new extra.
				oyunSES_kaydet("222");
				mSES1.setBackgroundResource(R.drawable.casusluk_selector);
				mSES2.setBackgroundResource(R.drawable.item_green_selector);
				mSES3.setBackgroundResource(R.drawable.casusluk_selector);
				mSES4.setBackgroundResource(R.drawable.casusluk_selector);
				try {
					Intent serviceIntent = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
					serviceIntent.putExtra("oynatSOUND", "222");
					startService(serviceIntent);
				} catch (Exception e) {
					GameUtils.logMessage(e.getMessage());
				}
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.xml_sound_ses_btn3) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				try {
					Intent serviceIntent = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
					stopService(serviceIntent);
				} catch (Exception e) {
					GameUtils.logMessage(e.getMessage());
				}
				// Same sequence with code "333", marking the third button before the service is
				// started with that extra.
				oyunSES_kaydet("333");
				mSES1.setBackgroundResource(R.drawable.casusluk_selector);
				mSES2.setBackgroundResource(R.drawable.casusluk_selector);
				mSES3.setBackgroundResource(R.drawable.item_green_selector);
				mSES4.setBackgroundResource(R.drawable.casusluk_selector);
				try {
					Intent serviceIntent = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
					serviceIntent.putExtra("oynatSOUND", "333");
					startService(serviceIntent);
				} catch (Exception e) {
					GameUtils.logMessage(e.getMessage());
				}
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.xml_sound_ses_btn4) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				// Unlike the other three options, "444" is saved and marked, and the service is
				// then only stopped. No startService follows, so no background sound plays
				// afterwards.
				oyunSES_kaydet("444");
				mSES1.setBackgroundResource(R.drawable.casusluk_selector);
				mSES2.setBackgroundResource(R.drawable.casusluk_selector);
				mSES3.setBackgroundResource(R.drawable.casusluk_selector);
				mSES4.setBackgroundResource(R.drawable.item_green_selector);
				try {
					Intent serviceIntent = new Intent(Activity_ayarlar.this, ArkaplanSesler.class);
					stopService(serviceIntent);
				} catch (Exception e) {
					GameUtils.logMessage(e.getMessage());
				}
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.kod_ayar642_btn1) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				// Each language branch differs only in the code passed on; oyun_dil_kaydet saves
				// it and reopens the screen.
				oyun_dil_kaydet("en");
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.kod_ayar642_btn2) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				oyun_dil_kaydet("tr");
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.kod_ayar642_btn3) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				oyun_dil_kaydet("es");
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.kod_ayar642_btn4) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				oyun_dil_kaydet("de");
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.kod_ayar642_btn5) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				oyun_dil_kaydet("it");
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.kod_ayar642_btn6) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				oyun_dil_kaydet("fr");
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.kod_ayar642_btn7) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				oyun_dil_kaydet("ru");
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.kod_ayar642_btn8) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				oyun_dil_kaydet("pt");
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.kod_ayar642_btn9) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				oyun_dil_kaydet("in");
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.kod_ayar642_btn10) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				oyun_dil_kaydet("hi");
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.kod_ayar642_btn11) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				oyun_dil_kaydet("az");
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

		else if (v.getId() == R.id.kod_ayar642_btn12) {
			try {
				if (SystemClock.elapsedRealtime() - lastClickTime < 500)
					return;
				else
					lastClickTime = SystemClock.elapsedRealtime();
				oyun_dil_kaydet("ar");
			} catch (Exception e) {
				GameUtils.logMessage(e.getMessage());
			}
		}

	}

	/**
	 * Saves a language code with apply, which writes to the in-memory preferences right away and
	 * to disk in the background. The activity opened next therefore reads the new value in its
	 * onCreate and rebuilds its resources in that language.
	 */
	private void oyun_dil_kaydet(String d) {
		try {
			SharedPreferences settings = getSharedPreferences("dat60175322", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("oyun_ayar_dil", d);
			editor.apply();
			// Opens this same activity by name through GameUtils, so the locale set in onCreate is
			// applied again with the new code.
			GameUtils.openActivity(this, getPackageName(), "Activity_ayarlar");
		} catch (Exception e) {
			GameUtils.logMessage(e.getMessage());
		}
	}

	/**
	 * Builds and shows a full-screen confirmation dialog on the custom_oyun_kapat_onay layout.
	 * Nothing is cleared until the confirm button is pressed.
	 */
	private void oyunu_reset_onaydialogAc() {
		try {
			final Dialog simdikiDialog = new Dialog(Activity_ayarlar.this, R.style.Tema_Tam_Ekran);
			simdikiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			simdikiDialog.setContentView(R.layout.custom_oyun_kapat_onay);
			simdikiDialog.setCancelable(true);
			// requireNonNull throws NullPointerException if the dialog has no window. The outer
			// catch then logs it and the dialog is never shown.
			Objects.requireNonNull(simdikiDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final TextView bilgicik = (TextView) simdikiDialog.findViewById(R.id.xml_ccxccBILGI);
			final Button mYES = (Button) simdikiDialog.findViewById(R.id.xml_ccxccKAPAT1);
			final Button mNO = (Button) simdikiDialog.findViewById(R.id.xml_ccxccKAPAT2);
			// Colors the warning text with "#a6001a" and both button labels with "#000000", all
			// passing 0.9F to GameUtils.coloredText.
			final SpannableString s11 = GameUtils.coloredText(getResources().getString(R.string.oyun_reset_onay), "#a6001a", 0.9F);
			final SpannableString s12 = GameUtils.coloredText(getResources().getString(R.string.resetle), "#000000", 0.9F);
			final SpannableString s13 = GameUtils.coloredText(getResources().getString(R.string.iptal), "#000000", 0.9F);
			bilgicik.setText(TextUtils.concat(s11));
			mYES.setText(TextUtils.concat(s12));
			mNO.setText(TextUtils.concat(s13));

			mYES.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The dialog buttons share the activity's static timestamp, so a confirm
						// tapped within 500 ms of opening the dialog is ignored.
						if (SystemClock.elapsedRealtime() - lastClickTime < 500)
							return;
						else
							lastClickTime = SystemClock.elapsedRealtime();
						try {
							SharedPreferences s = getSharedPreferences("dat60175322", 0);
							// Removes every key in the settings file, language and sound alike.
							// Later reads fall back to their defaults, "en" and "111".
							s.edit().clear().apply();
						} catch (Exception e) {
							GameUtils.logMessage(e.getMessage());
						}
						try {
							simdikiDialog.dismiss();
							Intent ist = new Intent(Activity_ayarlar.this, Activity_genel_menu.class);
							// With FLAG_ACTIVITY_CLEAR_TOP, if the menu activity is already in the
							// task, the activities above it, including this one, are closed
							// instead of stacking a new copy on top.
							ist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(ist);
							// Passing 0 for both animations makes the switch to the menu happen
							// with no transition.
							overridePendingTransition(0, 0);
						} catch (Exception e) {
							GameUtils.logMessage(e.getMessage());
						}

					} catch (Exception e) {
						GameUtils.logMessage(e.getMessage());
					}
				}
			});

			mNO.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Cancel only closes the dialog and leaves the saved settings untouched.
						// setCancelable(true) also lets Back or an outside tap dismiss it the same
						// way.
						if (SystemClock.elapsedRealtime() - lastClickTime < 500)
							return;
						else
							lastClickTime = SystemClock.elapsedRealtime();
						simdikiDialog.dismiss();
					} catch (Exception e) {
						GameUtils.logMessage(e.getMessage());
					}
				}
			});
			simdikiDialog.show();

		} catch (Exception e) {
			GameUtils.logMessage(e.getMessage());
		}
	}

	/**
	 * Saves only the sound code. Repainting the buttons and controlling the service are left to
	 * the onClick branches that call it.
	 */
	private void oyunSES_kaydet(String ses) {
		try {
			SharedPreferences settings = getSharedPreferences("dat60175322", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("oyun_arkaplan_ses", ses);
			editor.apply();
		} catch (Exception e) {
			GameUtils.logMessage(e.getMessage());
		}
	}
}
