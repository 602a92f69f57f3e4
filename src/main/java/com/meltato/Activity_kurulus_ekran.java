package com.meltato;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;

import java.util.ArrayList;
import java.util.List;

public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {

	public TextView infoText, detailText;
	public ImageButton backButton;
	public ImageButton nextImageButton;
	public ImageButton ownButton, infoImageButton, applyButton;
	public Button selectCountryButton, cancelButton, confirmButton;
	public Button extraButton, buildButton, finishButton, operationButton;
	public String currencySymbol = "$";
	private static long lastClickTime;
	public MediaPlayer soundPlayer;
	public ImageView countryImage;
	public int selectedIndex = 1;

	private void loadCountryImage(int countryIndex) {
		try {
			// An int passed to Glide is loaded as a drawable resource id. If loading fails,
			// resim_hata is shown instead.
			Glide.with(this)
					.load(countryIndex)
					.transition(DrawableTransitionOptions.withCrossFade())
					.error(R.drawable.resim_hata)
					.into(countryImage);
		} catch (Exception error) {
			GameUtils.logError(error.getMessage());
		}
	}

	private void showInfoText(boolean hasCountry, String countryData) {
		try {
			if (hasCountry) {
				SpannableString text1 = GameUtils.styledText(
						"• " + getResources().getString(R.string.kurulus2495725871_info1) + "\n",
						"#000000", 0.9f);
				SpannableString text2 = GameUtils.styledText(
						"• " + getResources().getString(R.string.kurulus2495725871_info2) + "\n",
						"#000000", 0.9f);
				SpannableString text3 = GameUtils.styledText(
						"• " + getResources().getString(R.string.kurulus2495725871_info3) + "\n",
						"#000000", 0.9f);
				// This line has no trailing newline because text5 continues it with the amount and
				// currency symbol.
				SpannableString text4 = GameUtils.styledText(
						"• " + getResources().getString(R.string.kurulus2495725871_poz_para),
						"#000000", 0.9f);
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
				// The last bullet has no trailing newline, which leaves no empty line under the
				// list.
				SpannableString text3 = GameUtils.styledText(
						"• " + getResources().getString(R.string.kurulus2495725871_info3),
						"#000000", 0.9f);
				infoText.setText(TextUtils.concat(text1, text2, text3));
			}
		} catch (Exception error) {
			GameUtils.logError(error.getMessage());
		}
	}

	private void configureSpinners(Button button, Spinner spinner, int spinnerMode, Spinner countrySpinner) {
		try {
			// Mode 999 locks both the button and the spinner and shows a single placeholder entry.
			// Mode 0 shows a single "all" entry. Any other value fills the list from the saved
			// countries.
			if (spinnerMode == 999) {
				button.setEnabled(false);
				button.setAlpha((float)0.4);
				List<String> items = new ArrayList<>();
				items.add(getResources().getString(R.string.yok_metin));
				ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
				adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
				spinner.setAdapter(adapter);
				spinner.setEnabled(false);
			} else {
				button.setEnabled(true);
				button.setAlpha(1);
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
					// The player's name is compared with field 1 of each country record, so a
					// country is listed only when its owner field equals this stored name.
					SharedPreferences prefs = Activity_kurulus_ekran.this.getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
					String playerName = prefs.getString("oyuncu_kurulus", "YOK");

					// Collect the AI-controlled, active countries that belong to the player's organisation
					for (int i = 1; i <= 100; i++) {
						String rawData = prefs.getString("oyunULKE" + i, "");
						String countryName = GameUtils.substring(rawData, 0);
						String ownerName = GameUtils.substring(rawData, 1);
						String controlType = GameUtils.substring(rawData, 10);
						String status = GameUtils.substring(rawData, 17);

						if (controlType.equals("YAPAYZEKA") && status.equals("DURUM1") && ownerName.equals(playerName)) {
							// Names and ids are added together, so position N in this spinner
							// matches position N in countrySpinner. Keep any filtering or sorting
							// the same for both lists.
							items.add(countryName);
							countryIds.add(String.valueOf(i));
						}
					}
					// Each adapter has its own try block, so a failure on the name list does not
					// stop the id list from being set.
					try {
						ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
						adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
						spinner.setAdapter(adapter);
						spinner.setEnabled(true);
					} catch (Exception error) {
						GameUtils.logError(error.getMessage());
					}
					try {
						ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, countryIds);
						adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
						// This spinner holds only the slot numbers, as strings, for the names
						// shown in the other spinner. Its selection has to follow the visible
						// spinner's position.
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
}
