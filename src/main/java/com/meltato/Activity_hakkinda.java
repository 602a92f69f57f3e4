/*
 * Shows the about screen. The screen drops its title bar and goes fullscreen, then applies the
 * saved game language before the layout is inflated, so the layout and its strings load in that
 * language. It then fills one text view with the app name, the version label and a fixed edition
 * string. The on-screen Back button and the system Back key both lead to the main menu.
 */
package com.meltato;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.GameUtils;

import java.util.Locale;

/**
 * About screen, opened by name from the main menu: the game's name, the version the menu shows,
 * and Back to the menu.
 */
public class Activity_hakkinda extends AppCompatActivity implements View.OnClickListener {

	public TextView infoText;
	public Button backButton;

	@Override
	public void onBackPressed() {
		try {
			// Starts the menu by class name rather than returning to the previous screen; a
			// failure to start is logged, not thrown.
			GameUtils.openActivity(this, getPackageName(), "Activity_genel_menu");
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	@Override
	public void onClick(View v) {
		// Only the Back button is registered with this listener.
		if (v.getId() == R.id.xml_hakkinda_btnGERI) {
			onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		SharedPreferences prefs = getSharedPreferences("dat60175322", 0);
		// The language code saved under "oyun_ayar_dil" is used, or "en" when none is saved.
		Locale locale = new Locale(prefs.getString("oyun_ayar_dil", "en"));
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		setContentView(R.layout.activity_hakkinda);
		infoText = findViewById(R.id.xml_hakkinda_bilgi);
		backButton = findViewById(R.id.xml_hakkinda_btnGERI);
		backButton.setOnClickListener(this);

		try {
			// The name is in red at full size on its own line, followed by the version label and
			// edition at 0.8; a styling failure is logged and leaves the layout's text.
			SpannableString a1_string = GameUtils.styledText(getResources().getString(R.string.app_name) + "\n", "#a6001a", 1.0f);
			SpannableString a2_string = GameUtils.styledText(getResources().getString(R.string.versiyon), "#000000", 0.8f);
			SpannableString a3_string = GameUtils.styledText("v24 LITE", "#00477e", 0.8f);
			infoText.setText(TextUtils.concat(a1_string, a2_string, a3_string));
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}
}
