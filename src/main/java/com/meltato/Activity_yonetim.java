/*
 * Shows and drives the management screen, where the player picks one of eight options, starts an
 * update for it, and buys management levels with in-game money. Every state is read from one
 * SharedPreferences file: a level string, a '#'-joined status string, a '#'-joined per-option
 * level string, the balance and the currency symbol. refreshStatus reads that state and picks one
 * of four layouts, and olusumTur applies each layout to the views. The confirm button writes a new
 * status string and the bank dialog's buttons lead to level purchases, and both then call
 * refreshStatus so the screen matches what was saved.
 */
package com.meltato;

import android.app.Dialog;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import ui.OptionSelectListener;

import common.util.GameUtils;

import locale.LocaleHelper;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameHelper;

import java.util.Locale;
import java.util.Objects;

import ui.BankOptionClickListener;
import common.util.InfoDialog;

/**
 * Handles clicks for all four of its own buttons in onClick, so each button registered in onCreate
 * must have a branch there.
 */
public class Activity_yonetim extends AppCompatActivity implements View.OnClickListener{ // Yönetim ekranı
	
	// normal değişkenler
	public static long sonTiklamaZamani = 0;
	public static final int SEVIYELER_idle = 0;
	
	// bileşenleri tanımla
	public LinearLayout lin_canvas;
	public TextView img_text_info, text_detay;
	public Spinner spin;
	public ProgressBar pg_cubuk;
	public ImageButton btn_geri, btn_un1, btn_un2, btn_onay;
	/**
	 * Currency symbol shown in the bank dialog's prices; refreshStatus overwrites the "$" default
	 * from storage, and onCreate calls refreshStatus before any dialog can open.
	 */
	public String oyuncuSembol = "$";
	
	
	/**
	 * Builds the screen in three separate try blocks, so a failure while binding views, filling
	 * the spinner or refreshing is logged and the later steps still run; if binding fails, the
	 * spinner step then fails on the null spinner and is logged too.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.
				FLAG_FULLSCREEN);
		
		// The stored language code, "en" when none is saved, is applied to the base resources
		// before setContentView so the inflated layout and every getString call below use that
		// language.
		Locale uygulamaDil = LocaleHelper.getLocale(getSharedPreferences("dat3518210722",
				MODE_PRIVATE).getString("oyun_ayar_dil", "en"));
		Configuration config = new Configuration();
		config.locale = uygulamaDil;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
		setContentView(R.layout.activity_yonetim);
		
		try { // bileşenleri eşleştir
			// tanımları eşleştir
			lin_canvas = findViewById(R.id.yone47351864_canvas);
			img_text_info = findViewById(R.id.yone47351864_text_info);
			text_detay = findViewById(R.id.yone47351864_text_detay);
			spin = findViewById(R.id.yone47351864_spin);
			pg_cubuk = findViewById(R.id.yone47351864_cubuk);
			btn_geri = findViewById(R.id.yone47351864_btn_geri);
			btn_un1 = findViewById(R.id.yone47351864_btn_un1);
			btn_un2 = findViewById(R.id.yone47351864_btn_un2);
			btn_onay = findViewById(R.id.yone47351864_btn_onay);
			
			// clicklistener ekle
			btn_geri.setOnClickListener(this);
			btn_un1.setOnClickListener(this);
			btn_un2.setOnClickListener(this);
			btn_onay.setOnClickListener(this);
			
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
		
		try { // spinner adaptör için seçenekleri ayarla
			
			// diziyi tanımla
			String[] seviyelerTurkce = new String[]{getResources().getString(R.string.yonetim371642_ken1),
					getResources().getString(R.string.yonetim371642_ken2),
					getResources().getString(R.string.yonetim371642_ken3),
					getResources().getString(R.string.yonetim371642_ken4),
					getResources().getString(R.string.yonetim371642_ken5),
					getResources().getString(R.string.yonetim371642_ken6),
					getResources().getString(R.string.yonetim371642_ken7),
					getResources().getString(R.string.yonetim371642_ken8)};
			
			// The eight strings fill the spinner in the same order used by the cost and duration
			// tables in onClick and by the per-option level string, so position n means the same
			// option everywhere.
			ArrayAdapter<String> spinTurkce = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, seviyelerTurkce);
			spinTurkce.setDropDownViewResource(R.layout.aps_spinner_gri);
			
			spin.setAdapter(spinTurkce);
			
			// Selection changes go to OptionSelectListener, which gets this activity and the value
			// 5.
			spin.setOnItemSelectedListener(new OptionSelectListener(5, this));
			
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
		
		// şimdi bilgileri güncelle
		try {
			// Called last so that every view is bound and the spinner already has an adapter when
			// the layout is chosen.
			refreshStatus();
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
		
	}
	
	/**
	 * Reads the stored state and chooses one of four layouts: level of 50 or less shows an error
	 * text, rest days above zero show the remaining days, an update flag of "1" shows the progress
	 * bar, and anything else shows the option picker. The confirm handler and buyLevel call it
	 * again after saving, so it must only read the stored values and never change them.
	 */
	public final void refreshStatus() {
		
		try { // yönetim seviyesini ve güncelleme durumunu getir
			SharedPreferences veri = getSharedPreferences("dat3518210722", MODE_PRIVATE);
			// oyuncu sembol bilgisini al
			oyuncuSembol = veri.getString("oyuncu_sembol", "$");
			// When nothing is stored the level counts as "100", the status as ten zero fields and
			// the option levels as eight zero fields, so a fresh save goes to the option picker.
			String seviye = veri.getString("yonetim_seviye", "100");
			String idle_hizlandir = veri.getString("yonetim_durum", "0#0#0#0#0#0#0#0#0#0");
			String idle_bonus = veri.getString("yonetim_bonus", "0#0#0#0#0#0#0#0");
			
			try { // yönetim bilgilerini gür
				SpannableString s_a = GameUtils.styledText("• " + getResources().getString(R.string.yonetim371642_infa2) + "\n",
						"#000000", 0.90f);
				SpannableString s_b = GameUtils.styledText("• " + getResources().getString(R.string.yonetim371642_infa3) + "\n",
						"#000000", 0.90f);
				SpannableString s_c = GameUtils.styledText("• " + getResources().getString(R.string.yonetim371642_infa4) + "\n",
						"#000000", 0.90f);
				SpannableString s_d = GameUtils.styledText("• " + getResources().getString(R.string.yonetim371642_infa5),
						"#000000", 0.90f);
				// The level is appended after the four bullet lines with a "%" sign, for example
				// "%75".
				SpannableString i_e = GameUtils.styledText("%" + seviye, "#633517", 0.90f);
				img_text_info.setText(TextUtils.concat(s_a, s_b, s_c, s_d, i_e));
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}
			
			try { // sayı tipine çevir
				// A level that is not a number throws here, and the inner catch logs it, leaving
				// the detail views as they were before the call.
				int yonetim_seviyesi = Integer.parseInt(seviye);
				// Only levels strictly above 50 unlock the screen; 50 itself takes the error
				// branch.
				if(yonetim_seviyesi > 50) { // yönetim seviyesi yeterli
					
					// değişkenleri ayarla
					String yonetim_rahat = GameUtils.getHashField(idle_hizlandir, 0);
					// Fields 0, 1, 2, 5 and 6 are read here; fields 3 and 4 are written by the
					// confirm handler but never read on this screen.
					String yonetim_guncelleme = GameUtils.getHashField(idle_hizlandir, 1);
					String yonetim_secim = GameUtils.getHashField(idle_hizlandir, 2);
					
					String yonetim_cubuk = GameUtils.getHashField(idle_hizlandir, 5);
					String yonetim_cubuk_yuzde = GameUtils.getHashField(idle_hizlandir, 6);
					// Field 2 holds the chosen spinner position, so it must parse to an index into
					// the eight-field option string; this value is passed to olusumTur but only
					// affects the picker layout.
					String yonetim_verim = GameUtils.getHashField(idle_bonus, Integer.parseInt(yonetim_secim));
					
					// Rest days take priority over a running update: with "3#1#..." the screen
					// shows 3 days of rest and the bar stays hidden.
					if (Integer.parseInt(yonetim_rahat) > 0) { // işçileri için dinlenme vakti
						
						// bar paneli kapa
						olusumTur(lin_canvas, spin, btn_onay, pg_cubuk,"55",true, false, "10");
						
						// üzeri güncellenir
						SpannableString s_a = GameUtils.styledText(getResources().getString(R.string.yonetim371642_kalan1) + "\n",
								"#000000", 1.10f);
						
						SpannableString s_b = GameUtils.styledText(getResources().getString(R.string.yonetim371642_kalan2),
								"#000000", 1.10f);
						
						SpannableString s_c = GameUtils.styledText(yonetim_rahat + " " + getResources().getString(R.string.sadece_gun),
								"#a02128", 1.10f);
						
						text_detay.setText(TextUtils.concat(s_a, s_b, s_c));
						
					} else { // güncelleme başlat veya seçenek yükleme işlemleri olmalı
						// An update flag of "1" shows the bar at field 5's progress; any other
						// value falls through to the picker, where the confirm button depends on
						// the level of the option currently selected in the spinner.
						if (yonetim_guncelleme.equals("1")) { // güncelleme başlatılmış, çubuk sunulacak
							
							// panel kapalı, çubuk açık
							olusumTur(lin_canvas, spin, btn_onay, pg_cubuk, yonetim_cubuk, true, true, yonetim_verim);
							
							// GameHelper sınıfını tanımla
							GameHelper cls = new GameHelper(this, 4);
							
							// üzeri güncellenir
							SpannableString s_a = GameUtils.styledText(getResources().getString(R.string.yonetim371642_fan1),
									"#000000", 1.10f);
							SpannableString s_c = GameUtils.styledText(getResources().getString(R.string.turist72751_a2),
									"#000000", 1.10f);
							
							SpannableString s_d = GameUtils.styledText(getResources().getString(R.string.yonetim371642_fan2),
									"#000000", 1.10f);
							
							// The text for the running option comes from GameHelper, based on the
							// stored position string.
							String seciMetin = cls.getSelectionText(yonetim_secim);
							SpannableString s_b = GameUtils.styledText(seciMetin + "\n",
									"#154889", 1.10f);
							
							SpannableString s_e = GameUtils.styledText("%" + yonetim_cubuk_yuzde + "\n",
									"#a02128", 1.10f);
							
							SpannableString s_f = GameUtils.styledText("%" + yonetim_cubuk,
									"#317f43", 1.10f);
							
							SpannableString s_g = GameUtils.styledText(getResources().getString(R.string.yonetim371642_bekle),
									"#a02128", 1.10f);
							
							// Below 100 the text shows both fields, for example "%60" from field 6
							// then "%2" from field 5; at 100 or more it shows only the waiting
							// message.
							if (Integer.parseInt(yonetim_cubuk) < 100) { // güncelleme işlemde
								text_detay.setText(TextUtils.concat(s_a, s_b, s_c, s_e, s_d, s_f));
							} else {
								text_detay.setText(TextUtils.concat(s_a, s_b, s_c, s_g));
							}
							
						} else { // güncelleme beklemede, seçim lazım
							// seçeneğin seviyesini al
							String secenek_seviye = GameUtils.getHashField(idle_bonus, spin.getSelectedItemPosition());
							
							// panel açık, çubuk kapalı
							olusumTur(lin_canvas, spin, btn_onay, pg_cubuk, yonetim_cubuk, false, false, secenek_seviye);
							
							// üzeri güncellenir
							SpannableString s_a = GameUtils.styledText(getResources().getString(R.string.yonetim371642_za1),
									"#000000", 1.10f);
							
							// Only the prompt text is shown here; whether confirm is enabled was
							// already set by olusumTur from the selected option's level.
							text_detay.setText(TextUtils.concat(s_a));
							
						}
					}
				} else { // yönetim seviyesi yetersiz
					
					// bar paneli kapa,
					olusumTur(lin_canvas, spin, btn_onay, pg_cubuk, "55", true, false, "10");
					
					
					// üzeri güncellenir
					SpannableString s_a = GameUtils.styledText(getResources().getString(R.string.yonetim371642_hata1) + "\n",
							"#a02128", 1.10f);
					
					// Both error lines are red, and the bar and picker stay hidden through the
					// same olusumTur call used for rest days.
					SpannableString s_b = GameUtils.styledText(getResources().getString(R.string.yonetim371642_hata2),
							"#a02128", 1.10f);
					
					text_detay.setText(TextUtils.concat(s_a, s_b));
				}
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}
			
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}
	
	/**
	 * Switches the screen between two layouts. With bar_goster true it hides the picker panel,
	 * spinner and confirm row, sets the bar to yuzde, and shows the bar only if panel_acik is
	 * true; yonetim_seviye is not used there. With bar_goster false it shows the picker, enables
	 * confirm only when yonetim_seviye is below 5, and hides the bar.
	 */
	public static void olusumTur(LinearLayout sayfa, Spinner spin, ImageButton btn_onay, ProgressBar cubuk,
			String yuzde, boolean bar_goster, boolean panel_acik, String yonetim_seviye){
		try { // görünüm ayarla
			if (bar_goster) {
				sayfa.setVisibility(View.GONE);
				spin.setVisibility(View.GONE);
				spin.setEnabled(false);
				btn_onay.setEnabled(false);
				btn_onay.setAlpha(0.40f);
				((View) btn_onay.getParent()).setVisibility(View.GONE);
				// yuzde is parsed after the panel is already hidden, so a non-number leaves the
				// bar's visibility unchanged and is only logged.
				cubuk.setProgress(Integer.parseInt(yuzde));
				if (panel_acik) {
					cubuk.setVisibility(View.VISIBLE);
				} else {
					cubuk.setVisibility(View.GONE);
				}
			} else {
				sayfa.setVisibility(View.VISIBLE);
				spin.setVisibility(View.VISIBLE);
				spin.setEnabled(true);
				// An option level of 5 or more locks confirm: "4" enables it at full opacity, "5"
				// disables it at 0.40 alpha.
				if (Integer.parseInt(yonetim_seviye) >= 5) {
					btn_onay.setEnabled(false);
					btn_onay.setAlpha(0.40f);
				} else {
					btn_onay.setEnabled(true);
					btn_onay.setAlpha(1.00f);
				}
				((View) btn_onay.getParent()).setVisibility(View.VISIBLE);
				cubuk.setVisibility(View.GONE);
				// The hidden bar is reset to 100 so it never keeps an old value from an earlier
				// bar layout.
				cubuk.setProgress(100);
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}
	
	/**
	 * super is not called, so the default back handling does not run; the only action is opening
	 * the game screen by its class name.
	 */
	@Override
	public final void onBackPressed() {
		try { // oyun ekranına geri dön
			GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}
	
	/**
	 * Every click first passes a 500 ms debounce on the static last-click time, shared by all
	 * instances; the time is only updated for clicks that pass. Clicks at 1000 and 1300 ms: the
	 * second one is dropped. Clicks at 1000 and 1600 ms: both are handled.
	 */
	@Override
	public void onClick(View v) {
		// tüm tıklama işlemlerinde bekleme süresi
		if(SystemClock.elapsedRealtime() - sonTiklamaZamani < 500){
			return;
		} else {
			sonTiklamaZamani = SystemClock.elapsedRealtime();
		}
		
		if (v.getId() == R.id.yone47351864_btn_geri) { // geri butonuna tıklanmış
			onBackPressed();
			
		} else if (v.getId() == R.id.yone47351864_btn_un1) { // güncelleme butonuna tıklanmış
			// Builds a read-only help dialog from the stored option levels; it does not save
			// anything.
			try {
				SharedPreferences oyun_veri = getSharedPreferences("dat3518210722", MODE_PRIVATE);
				String idle_bonus = oyun_veri.getString("yonetim_bonus", "0#0#0#0#0#0#0#0");
				
				// dialog a gerekli bilgileri yaz
				SpannableString infa1 = GameUtils.styledText("• " + getResources().getString(R.string.yonetim371642_za3) + "\n",
						"#000000", 0.80f);
				
				SpannableString infa2 = GameUtils.styledText("• " + getResources().getString(R.string.yonetim371642_za4) + "\n\n",
						"#000000", 0.80f);
				
				// Seçenekler açıklandı
				SpannableString ken1 = GameUtils.styledText(getResources().getString(R.string.yonetim371642_ken1), "#154889", 0.90f);
				SpannableString ken2 = GameUtils.styledText(getResources().getString(R.string.yonetim371642_ken2), "#154889", 0.90f);
				SpannableString ken3 = GameUtils.styledText(getResources().getString(R.string.yonetim371642_ken3), "#154889", 0.90f);
				SpannableString ken4 = GameUtils.styledText(getResources().getString(R.string.yonetim371642_ken4), "#154889", 0.90f);
				SpannableString ken5 = GameUtils.styledText(getResources().getString(R.string.yonetim371642_ken5), "#154889", 0.90f);
				SpannableString ken6 = GameUtils.styledText(getResources().getString(R.string.yonetim371642_ken6), "#154889", 0.90f);
				SpannableString ken7 = GameUtils.styledText(getResources().getString(R.string.yonetim371642_ken7), "#154889", 0.90f);
				SpannableString ken8 = GameUtils.styledText(getResources().getString(R.string.yonetim371642_ken8), "#154889", 0.90f);
				
				// seçeneklerin seviyeleri
				String seciMetin0 = " ( " + getResources().getString(R.string.invest_seviye) + GameUtils.getHashField(idle_bonus, 0) + " )";
				SpannableString maliyet0 = GameUtils.styledText(seciMetin0, "#004d33", 0.70f);
				String seciMetin1 = " ( " + getResources().getString(R.string.invest_seviye) + GameUtils.getHashField(idle_bonus, 1) + " )";
				SpannableString maliyet1 = GameUtils.styledText(seciMetin1, "#004d33", 0.70f);
				String seciMetin2 = " ( " + getResources().getString(R.string.invest_seviye) + GameUtils.getHashField(idle_bonus, 2) + " )";
				SpannableString maliyet2 = GameUtils.styledText(seciMetin2, "#004d33", 0.70f);
				String seciMetin3 = " ( " + getResources().getString(R.string.invest_seviye) + GameUtils.getHashField(idle_bonus, 3) + " )";
				SpannableString maliyet3 = GameUtils.styledText(seciMetin3, "#004d33", 0.70f);
				String seciMetin4 = " ( " + getResources().getString(R.string.invest_seviye) + GameUtils.getHashField(idle_bonus, 4) + " )";
				SpannableString maliyet4 = GameUtils.styledText(seciMetin4, "#004d33", 0.70f);
				String seciMetin5 = " ( " + getResources().getString(R.string.invest_seviye) + GameUtils.getHashField(idle_bonus, 5) + " )";
				SpannableString maliyet5 = GameUtils.styledText(seciMetin5, "#004d33", 0.70f);
				String seciMetin6 = " ( " + getResources().getString(R.string.invest_seviye) + GameUtils.getHashField(idle_bonus, 6) + " )";
				SpannableString maliyet6 = GameUtils.styledText(seciMetin6, "#004d33", 0.70f);
				String seciMetin7 = " ( " + getResources().getString(R.string.invest_seviye) + GameUtils.getHashField(idle_bonus, 7) + " )";
				SpannableString maliyet7 = GameUtils.styledText(seciMetin7, "#004d33", 0.70f);
				
				SpannableString ca1_1 = GameUtils.styledText("\n" + getResources().getString(R.string.yonetim371642_de1) + "\n", "#000000", 0.90f);
				SpannableString ca1_2 = GameUtils.styledText("\n" + getResources().getString(R.string.yonetim371642_de2) + "\n", "#000000", 0.90f);
				SpannableString ca1_3 = GameUtils.styledText("\n" + getResources().getString(R.string.yonetim371642_de3) + "\n", "#000000", 0.90f);
				SpannableString ca1_4 = GameUtils.styledText("\n" + getResources().getString(R.string.yonetim371642_de4) + "\n", "#000000", 0.90f);
				SpannableString ca1_5 = GameUtils.styledText("\n" + getResources().getString(R.string.yonetim371642_de5) + "\n", "#000000", 0.90f);
				SpannableString ca1_6 = GameUtils.styledText("\n" + getResources().getString(R.string.yonetim371642_de6) + "\n", "#000000", 0.90f);
				SpannableString ca1_7 = GameUtils.styledText("\n" + getResources().getString(R.string.yonetim371642_de7) + "\n", "#000000", 0.90f);
				SpannableString ca1_8 = GameUtils.styledText("\n" + getResources().getString(R.string.yonetim371642_de8) + "\n", "#000000", 0.90f);
				
				// GameHelper sınıfını tanımla
				GameHelper cls = new GameHelper(this, 4);
				
				// derecelendirmeleri güncelle
				int sayac_m1 = 1;
				// Each option's rating text comes from getInfoText(2, n) for n from 1 to 8, one
				// call for each spinner option in order.
				String derece2 = cls.getInfoText(2, sayac_m1);
				SpannableString ca2_1 = GameUtils.styledText(derece2 + "\n\n", "#000000", 0.90f);
				
				sayac_m1 = 2;
				String derece3 = cls.getInfoText(2, sayac_m1);
				SpannableString ca2_2 = GameUtils.styledText(derece3 + "\n\n", "#000000", 0.90f);
				
				sayac_m1 = 3;
				String derece4 = cls.getInfoText(2, sayac_m1);
				SpannableString ca2_3 = GameUtils.styledText(derece4 + "\n\n", "#000000", 0.90f);
				
				sayac_m1 = 4;
				String derece5 = cls.getInfoText(2, sayac_m1);
				SpannableString ca2_4 = GameUtils.styledText(derece5 + "\n\n", "#000000", 0.90f);
				
				sayac_m1 = 5;
				String derece6 = cls.getInfoText(2, sayac_m1);
				SpannableString ca2_5 = GameUtils.styledText(derece6 + "\n\n", "#000000", 0.90f);
				
				sayac_m1 = 6;
				String derece7 = cls.getInfoText(2, sayac_m1);
				SpannableString ca2_6 = GameUtils.styledText(derece7 + "\n\n", "#000000", 0.90f);
				
				sayac_m1 = 7;
				String derece8 = cls.getInfoText(2, sayac_m1);
				SpannableString ca2_7 = GameUtils.styledText(derece8 + "\n\n", "#000000", 0.90f);
				
				sayac_m1 = 8;
				String derece9 = cls.getInfoText(2, sayac_m1);
				SpannableString ca2_8 = GameUtils.styledText(derece9, "#000000", 0.90f);
				
				// Two intro bullets, then four spans per option: name, stored level, description
				// and rating. The entries go into the dialog in this order, 34 in all.
				SpannableString[] bilgi_mesaj = new SpannableString[]{infa1, infa2,
						ken1, maliyet0, ca1_1, ca2_1,
						ken2, maliyet1, ca1_2, ca2_2,
						ken3, maliyet2, ca1_3, ca2_3,
						ken4, maliyet3, ca1_4, ca2_4,
						ken5, maliyet4, ca1_5, ca2_5,
						ken6, maliyet5, ca1_6, ca2_6,
						ken7, maliyet6, ca1_7, ca2_7,
						ken8, maliyet7, ca1_8, ca2_8};
				String baslik = getResources().getString(R.string.yonetim371642_za2);
				InfoDialog bilgiDialog = new InfoDialog(this, 0, getResources());
				// Each entry in the array is shown as it is.
				bilgiDialog.showInfo(true, baslik, bilgi_mesaj, R.drawable.vektor_guncelleme);
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}
			
		}  else if (v.getId() == R.id.yone47351864_btn_un2) { // seviye artırma butonuna tıklanmış
			// seviye satın alma dialogunu aç
			showBankDialog();
		} else if (v.getId() == R.id.yone47351864_btn_onay) { // onay butonuna tıklanmış
			// Starts an update for the selected spinner option: it writes fields 0 to 6 of the
			// status string, saves it and refreshes the screen, which then shows the bar layout
			// because field 1 is "1".
			try {
				// Spinner maliyeti ayarla
				int[] spinMaliyet = new int[]{37, 17, 30, 47, 20, 35, 50, 35};
				
				// Both tables have eight entries matching the spinner; position 2, for example,
				// stores 30 in field 3 and 47 in field 4. With no selection the position is -1,
				// which throws, and the catch logs it and nothing is saved.
				int[] spinSure = new int[]{60, 33, 47, 64, 51, 60, 75, 63};
				
				int gecici_maliyet = spinMaliyet[spin.getSelectedItemPosition()];
				int gecici_eklenecek = spinSure[spin.getSelectedItemPosition()];
				
				// spinner veri dizesi güncelleyecek
				SharedPreferences veri = getSharedPreferences("dat3518210722", MODE_PRIVATE);
				// Fields 7 to 9 of the status string are kept as read; only fields 0 to 6 are
				// rewritten below.
				String idle_hizlandir = veri.getString("yonetim_durum", "0#0#0#0#0#0#0#0#0#0");
				
				// dize sıralaması: #0 kalan dinlenme (gün), #1 güncelleme durumu (1:açık),
				// #2 seçilen hızlandırma, #5 çubuk ilerlemesi, #6 gösterilen yüzde
				
				// dinlenme sıfırlanır
				idle_hizlandir = GameUtils.replaceField(idle_hizlandir, "#", 0, "0");
				// güncelleme durumu açık
				idle_hizlandir = GameUtils.replaceField(idle_hizlandir, "#", 1, "1");
				// seçilen hızlandırma ekle
				idle_hizlandir = GameUtils.replaceField(idle_hizlandir, "#", 2, String.valueOf(spin.getSelectedItemPosition()));
				// seçeneğin değerleri
				idle_hizlandir = GameUtils.replaceField(idle_hizlandir, "#", 3, String.valueOf(gecici_maliyet));
				// Each replaceField call builds on the previous result, so the order of calls does
				// not matter, but all of them must run before the save.
				idle_hizlandir = GameUtils.replaceField(idle_hizlandir, "#", 4, String.valueOf(gecici_eklenecek));
				
				// çubuk ilerlemesi ve yüzde rastgele başlar
				idle_hizlandir = GameUtils.replaceField(idle_hizlandir, "#", 5, String.valueOf(GameUtils.randomInt(1,2)));
				// The bar progress starts from randomInt(1, 2) and the shown percentage from
				// randomInt(45, 75), so a new update starts near the start of the bar while
				// showing a larger percentage.
				idle_hizlandir = GameUtils.replaceField(idle_hizlandir, "#", 6, String.valueOf(GameUtils.randomInt(45, 75)));
				
				// GameHelper sınıfını başlat
				GameHelper cls = new GameHelper(this, 4);
				// Saving must happen before refreshStatus runs, because refreshStatus reads the
				// status again from storage and not from this local string.
				cls.saveString("yonetim_durum", idle_hizlandir);
				
				// Toast gönder
				String text2 = getResources().getString(R.string.yonetim371642_fan3);
				
				// The success toast and sound come after the save, and a failure in the sound is
				// caught on its own so the refresh below still runs.
				cls.showToast(text2, true);
				try { // başarılı işlem sesi
					int sesMesajSecimi = GameUtils.randomInt(1, 2);
					cls.playSound(sesMesajSecimi);
				} catch (Exception e) {
					GameUtils.logError(e.getMessage());
				}
				
				// bilgileri yenile
				refreshStatus();
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}
		}
	}
	
	/**
	 * Charges odenecekPara and then, with a 1 to 100 roll, raises the management level by
	 * yonetimSeviyesi if the roll is at most sansSeviyesi. The money is taken before the roll, so
	 * a failed roll still costs the price. The bank dialog is closed after a paid attempt and
	 * stays open when funds are short.
	 */
	public final void buyLevel(final Dialog dia_banka, final String odenecekPara, final int yonetimSeviyesi, final int sansSeviyesi){
		try {
			
			// GameHelper sınıfını tanımla
			GameHelper cls = new GameHelper(this, 4);
			
			// yönetim seviyesi ve toplam para al
			SharedPreferences oyun_veri = getSharedPreferences("dat3518210722", MODE_PRIVATE);
			String yonetim_seviye = oyun_veri.getString("yonetim_seviye", "100");
			// The balance is stored as text and parsed as a long, so the costs of tens of millions
			// fit, and a value that is not a number throws into the outer catch with nothing
			// charged.
			String toplamPara = oyun_veri.getString("oyuncu_toplam_para", "0");
			
			long mevcut_para = Long.parseLong(toplamPara);
			long fiyat = Long.parseLong(odenecekPara);
			// The remaining balance must be strictly positive: 60,000,000 against a 60,000,000
			// cost is refused, while 50,000,000 against 20,000,000 saves 30,000,000.
			long kalan_para = mevcut_para - fiyat;
			
			// önce eksiye düşmemek için bakiye kontrol
			if (kalan_para > 0) {
				
				// yeni toplam parayı hafızaya yaz
				cls.saveString("oyuncu_toplam_para", String.valueOf(kalan_para));
				
				// şimdi seviye artıp artmadığını kontrol et
				int sans_degeri = GameUtils.randomInt(1, 100);
				// With sansSeviyesi 70, rolls 1 to 70 succeed and 71 to 100 fail, so the chance is
				// sansSeviyesi percent when it lies between 0 and 100.
				if (sans_degeri <= sansSeviyesi) { // seviye artacak
					int seviye = Integer.parseInt(yonetim_seviye);
					// The new level is capped at 100: 98 plus 4 becomes 100, not 102.
					int yeni_seviye = Math.min(100, (seviye+yonetimSeviyesi));
					cls.saveString("yonetim_seviye", String.valueOf(yeni_seviye));
					
					// Bilgi toast ve başarılı işlem sesi
					String text1 = getResources().getString(R.string.yonetim371642_pen_h1) + "\n" + "( +" + yonetimSeviyesi + " )";
					// The toast shows the amount that was requested, for example "( +4 )", even
					// when the cap cut the real gain.
					cls.showToast(text1, true);
					try {
						int sesMesajSecimi = GameUtils.randomInt(1, 2);
						cls.playSound(sesMesajSecimi);
					} catch (Exception e) {
						GameUtils.logError(e.getMessage());
					}
					
					// bilgileri yenile
					refreshStatus();
				} else { // seviye artmamış
					// A failed roll leaves the level unchanged and does not refresh, since only
					// the balance changed.
					String text1 = getResources().getString(R.string.yonetim371642_pen_h2);
					cls.showToast(text1, false);
				}
				// dialog kapat
				dia_banka.dismiss();
			} else { // para yetersiz
				// Toast gönder
				String text1 = getResources().getString(R.string.yetersiz_bakiye);
				// Nothing is saved on this path, and the dialog stays open so the player can pick
				// a cheaper option.
				cls.showToast(text1, false);
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}
	
	/**
	 * Opens the level purchase dialog with three priced options. The same cost array and an index
	 * are given to each button's BankOptionClickListener, so button n always matches
	 * maliyetler[n].
	 */
	public final void showBankDialog(){
		try {
			// Costs are kept as strings because they are both formatted for display and passed on,
			// where buyLevel parses them with Long.parseLong.
			String[] maliyetler = {"20000000", "40000000", "60000000"};
			
			// dialog tanımla
			final Dialog dia_banka = new Dialog(this, R.style.Tema_Tam_Ekran);
			dia_banka.requestWindowFeature(1);
			dia_banka.setContentView(R.layout.custom_kurulus_banka);
			dia_banka.setCancelable(true);
			Window window = dia_banka.getWindow();
			// A dialog without a window throws here; the outer catch logs it and the dialog is
			// never shown.
			Objects.requireNonNull(window);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
			TextView txt_info = dia_banka.findViewById(R.id.custom_kuru_banka45189_ust);
			Button btn1 = dia_banka.findViewById(R.id.custom_kuru_banka45189_btn1);
			Button btn2 = dia_banka.findViewById(R.id.custom_kuru_banka45189_btn2);
			Button btn3 = dia_banka.findViewById(R.id.custom_kuru_banka45189_btn3);
			Button btn4 = dia_banka.findViewById(R.id.custom_kuru_banka45189_btn4);
			Button btn5 = dia_banka.findViewById(R.id.custom_kuru_banka45189_btn5);
			// The shared layout has five buttons, and this screen uses only the first three.
			btn4.setEnabled(false);
			btn4.setVisibility(View.GONE);
			btn5.setEnabled(false);
			btn5.setVisibility(View.GONE);
			
			try { // dialog içeriği açıklaması
				SpannableString a0 = GameUtils.styledText(getResources().getString(R.string.yonetim371642_pen_info),
						"#000000", Float.valueOf(0.90f));
				txt_info.setText(TextUtils.concat(a0));
				String oyunAnaVeri = "dat3518210722";
				SharedPreferences oyun_veri = getSharedPreferences(oyunAnaVeri, MODE_PRIVATE);
				String seviye = oyun_veri.getString("yonetim_seviye", "100");
				SpannableString a1 = GameUtils.styledText(getResources().getString(R.string.yonetim371642_pen_a1),
						"#000000", 0.90f);
				SpannableString a2 = GameUtils.styledText(getResources().getString(R.string.yonetim371642_pen_a2),
						"#000000", 0.90f);
				SpannableString a3 = GameUtils.styledText(getResources().getString(R.string.yonetim371642_pen_a3),
						"#000000", 0.90f);
				
				// At level 100 or more the three buttons show plain labels and are disabled, so
				// their listeners never fire; since the default level is "100", a save with no
				// stored level cannot buy.
				if (Integer.parseInt(seviye) >= 100) { // seviye yeterli, satın alınamaz
					
					btn1.setText(TextUtils.concat(a1));
					btn2.setText(TextUtils.concat(a2));
					btn3.setText(TextUtils.concat(a3));
					
					btn1.setEnabled(false);
					btn1.setAlpha(0.40f);
					btn2.setEnabled(false);
					btn2.setAlpha(0.40f);
					btn3.setEnabled(false);
					btn3.setAlpha(0.40f);
					
				} else { // satın alınabilir
					// The gains +4, +8 and +12 shown here are only labels on the buttons.
					SpannableString e1 = GameUtils.styledText(" ( +4 )" + "\n", "#000000", 0.90f);
					SpannableString e2 = GameUtils.styledText(" ( +8 )" + "\n", "#000000", 0.90f);
					SpannableString e3 = GameUtils.styledText(" ( +12 )" + "\n", "#000000", 0.90f);
					
					SpannableString sg1 = GameUtils.styledText("-" +
							GameUtils.formatNumber(maliyetler[0]) + " " + oyuncuSembol,
							"#a6001a", 0.90f);
					SpannableString sg2 = GameUtils.styledText("-" +
							GameUtils.formatNumber(maliyetler[1]) + " " + oyuncuSembol,
							"#a6001a", 0.90f);
					SpannableString sg3 = GameUtils.styledText("-" +
							GameUtils.formatNumber(maliyetler[2]) + " " + oyuncuSembol,
							"#a6001a", 0.90f);
					
					// maliyetleri ekle
					btn1.setText(TextUtils.concat(a1, e1, sg1));
					btn2.setText(TextUtils.concat(a2, e2, sg2));
					btn3.setText(TextUtils.concat(a3, e3, sg3));
				}
				
				
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}
			
			// tıklama işlemleri gir 1
			btn1.setOnClickListener(new BankOptionClickListener(this, dia_banka, maliyetler, 0));
			
			// tıklama işlemleri gir 2
			btn2.setOnClickListener(new BankOptionClickListener(this, dia_banka, maliyetler, 1));
			
			// tıklama işlemleri gir 3
			btn3.setOnClickListener(new BankOptionClickListener(this, dia_banka, maliyetler, 2));
			
			
			// The listeners are attached even when the buttons are disabled, and the dialog is
			// shown only after every button is set up.
			dia_banka.show();
			
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}
}
