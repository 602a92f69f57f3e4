package com.meltato;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;
import common.util.GameUtils;
import java.util.List;
import java.util.Locale;
import androidx.core.os.ConfigurationCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Main game screen: reads the player's saved state from one preferences file and redraws the day,
 * stats, alliance, money and population views.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener
{
	public TextView dayView, statsView, moneyView, happinessView, allianceView, newsCountView;
	public ImageButton allianceImage;
	public ImageView borderImage;
	public List<String> stringItems;
	public List<Integer> integerItems;
	public String currencySymbol = "$";

	public void updateScreen()
	{
		// Each display block below has its own try/catch, so a bad value in one block leaves the
		// other views updated; the outer catch only covers reading the preferences.
		try
		{
			// Prefdan gerekli deðerleri çek
			SharedPreferences p_oyuncu = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
			// All values are stored as strings and parsed where needed; the defaults keep a fresh
			// or partial save from throwing at read time.
			String str_oyuncu_T = p_oyuncu.getString("dunya_tarih", "1");
			String str_oyuncu_Hd = p_oyuncu.getString("dunya_hiddet", "0");
			String str_oyuncu_Mt = p_oyuncu.getString("oyuncu_mutluluk", "0");
			String str_oyuncu_Lider = p_oyuncu.getString("oyuncu_lider", "HATA");
			String str_oyuncu_Ulke = p_oyuncu.getString("oyuncu_ulke", "HATA");
			String str_oyuncu_Sembol = p_oyuncu.getString("oyuncu_sembol", "@");
			String str_oyuncu_tPara = p_oyuncu.getString("oyuncu_toplam_para", "0");
			String str_oyuncu_tNufus = p_oyuncu.getString("oyuncu_toplam_nufus", "0");
			String str_oyuncu_Kod = p_oyuncu.getString("oyuncu_kod", "0");
			String str_oyuncu_Dunya_Kaos = p_oyuncu.getString("dunya_kaos", "0");
			String str_oyuncu_GZT = p_oyuncu.getString("haberler_gazete", "0");
			String str_oyuncu_Gunluk_Para = p_oyuncu.getString("oyuncu_gunluk_para", "0");
			String str_oyuncu_Yat_Sek_Para = p_oyuncu.getString("yat_sektor_para", "0");
			String str_oyuncu_Tekno_Para = p_oyuncu.getString("teknik_mevcut_para", "0");
			String str_oyuncu_Vergi = GameUtils.part(p_oyuncu.getString("oyuncu_vergi", "0"), 1); // Vergi gelir olarak eklenir
			// The default holds ten '#'-separated zeros, so summing its parts gives 0 income.
			String str_oyuncu_Kamu_Kurum_Durumlar = p_oyuncu.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0");
			String str_oyuncu_tGunlukNufus = p_oyuncu.getString("oyuncu_gunluk_nufus", "0");
			String str_oyuncu_Tekno_Nufus = p_oyuncu.getString("teknik_mevcut_nufus", "0");
			String str_oyuncu_tGizliArg4 = p_oyuncu.getString("gizli_arg4", "0#0#0");
			String str_oyuncu_Korumalar_ids = p_oyuncu.getString("korumalar_id", "0");
			// The symbol is kept in a field so the money line below and other code use the same
			// symbol.
			currencySymbol = str_oyuncu_Sembol;
			// Deðerleri Ekranda Göster
			try
			{
				Locale currentLocale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
				String str_tarih = GameUtils.formatDate(str_oyuncu_T, currentLocale,
						getResources().getString(R.string.sadece_gun), true);
				dayView.setText(str_tarih);
			}
			catch (Exception e)
			{
				GameUtils.logError(e.getMessage());
			}
			try
			{
				// Kaos Durumuna göre hiddet gözüksün
				CharSequence sonucMT;
				// Rage is shown only while chaos is exactly "1"; any other value shows happiness
				// alone.
				if (str_oyuncu_Dunya_Kaos.equals("1"))
				{
					sonucMT = TextUtils.concat(getResources().getString(R.string.hiddet),
							"%", str_oyuncu_Hd,
							"\n", getResources().getString(R.string.mutluluk),
							"%", str_oyuncu_Mt);
				}
				else
				{
					sonucMT = TextUtils.concat(getResources().getString(R.string.mutluluk),
							"%", str_oyuncu_Mt);
				}
				statsView.setText(sonucMT);
			}
			catch (Exception e)
			{
				GameUtils.logError(e.getMessage());
			}
			try
			{
				// The border drawable is looked up by the player's code; an unknown code gives id
				// 0, and the request then falls back to resim_hata.
				int resID = getResources().getIdentifier("border_hd_" + str_oyuncu_Kod, "drawable", this.getPackageName());
				RequestBuilder<Drawable> requestBuilder = Glide.with(Activity_oyun_ekran.this).load(resID).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
				requestBuilder.into(borderImage);
				// reis_birlik
				Activity_kurulus_ekran kuruluskirlari = new Activity_kurulus_ekran();
				// Key 999 gives the alliance name used by the switch, key 1 gives the custom
				// alliance record whose parts 9 and 10 hold its display text and icon suffix.
				String det_Key_org = kuruluskirlari.getOrgDetailKey(Activity_oyun_ekran.this, 999);
				String det_Key_SubType = kuruluskirlari.getOrgDetailKey(Activity_oyun_ekran.this, 1);
				SpannableString t_Ulke1 = GameUtils.styledText(str_oyuncu_Lider + "\n", "#633517", 0.9f);
				SpannableString t_Ulke2 = GameUtils.styledText(str_oyuncu_Ulke, "#a6001a", 1.1f);
				SpannableString t_Ulke2Alt = GameUtils.styledText("\n" + getResources().getString(R.string.birlik_uzun1), "#00477e", 0.9f);
				SpannableString t_Ulke3 = GameUtils.styledText("\n" + getResources().getString(R.string.birlik_uzun2), "#00477e", 0.9f);
				SpannableString t_Ulke4 = GameUtils.styledText("\n" + GameUtils.part(det_Key_SubType, 9), "#00477e", 0.9f);
				// A null alliance key makes this switch throw; the catch below then shows the
				// error message instead of the alliance text.
				switch (det_Key_org)
				{
					case "NATO":
						allianceView.setText(TextUtils.concat(t_Ulke1, t_Ulke2, t_Ulke2Alt));
						RequestBuilder<Drawable> requestBuilder1 = Glide.with(Activity_oyun_ekran.this).load(R.drawable.rees_birlik_nato).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
						requestBuilder1.into(allianceImage);
						break;
					case "SCO":
						allianceView.setText(TextUtils.concat(t_Ulke1, t_Ulke2, t_Ulke3));
						RequestBuilder<Drawable> requestBuilder2 = Glide.with(Activity_oyun_ekran.this).load(R.drawable.rees_birlik_sangay).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
						requestBuilder2.into(allianceImage);
						break;
					case "OZEL":
						allianceView.setText(TextUtils.concat(t_Ulke1, t_Ulke2, t_Ulke4));
						int id2;
						// Custom alliance icons are named rees_birlik_edit plus part 10 of the
						// record, for example rees_birlik_edit3.
						id2 = getResources().getIdentifier("rees_birlik_edit" + GameUtils.part(det_Key_SubType, 10), "drawable", this.getPackageName());
						RequestBuilder<Drawable> requestBuilder3 = Glide.with(Activity_oyun_ekran.this).load(id2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
						requestBuilder3.into(allianceImage);
						break;
					default:
						allianceView.setText(TextUtils.concat(t_Ulke1, t_Ulke2));
						RequestBuilder<Drawable> requestBuilder4 = Glide.with(Activity_oyun_ekran.this).load(R.drawable.atlas_alt).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
						requestBuilder4.into(allianceImage);
				}
			}
			catch (Exception e)
			{
				// Any failure in the border or alliance block replaces the whole alliance text
				// with the error message.
				allianceView.setText(TextUtils.concat(getResources().getString(R.string.hata_msg)));
			}
			try
			{
				// Income adds daily money, sector investment, technology money, tax, public
				// institution parts and conquered-country income. If any one value does not parse,
				// the whole money and population block is skipped.
				long totalGelir = Long.parseLong(str_oyuncu_Gunluk_Para) + Long.parseLong(str_oyuncu_Yat_Sek_Para) + Long.parseLong(str_oyuncu_Tekno_Para) +
						Long.parseLong(str_oyuncu_Vergi) + GameUtils.sumParts(str_oyuncu_Kamu_Kurum_Durumlar) + getConquestTotal(1);
				long totalGider = GameUtils.calcDeduction(GameUtils.part(str_oyuncu_tGizliArg4, 0), GameUtils.part(str_oyuncu_tGizliArg4, 1),
						GameUtils.part(str_oyuncu_tGizliArg4, 2)) + GameUtils.countGuards(str_oyuncu_Korumalar_ids);
				// Net income, for example 500 income and 120 costs shows " (+380)" in green. Zero
				// or a loss shows in red with no plus sign, such as " (0)" or " (-40)".
				totalGelir = totalGelir - totalGider;
				long totalGunlukNufus = Long.parseLong(str_oyuncu_tGunlukNufus) + Long.parseLong(str_oyuncu_Tekno_Nufus) + getConquestTotal(2);
				SpannableString styledText1 = GameUtils.styledText(
						getResources().getString(R.string.yan_menu_paz1), "#633517", 1.1f);
				SpannableString styledText2 = GameUtils.styledText(
						getResources().getString(R.string.yan_menu_paz2), "#633517", 1.1f);
				SpannableString styledText3 = GameUtils.styledText(GameUtils.formatNumber(str_oyuncu_tPara)
						+ " " + currencySymbol, "#000000", 1.1f);
				SpannableString styledText4;
				SpannableString styledText5;
				if (totalGelir > 0)
				{
					styledText4 = GameUtils.styledText(
							" (+" + GameUtils.formatNumber(String.valueOf(totalGelir)) + ")", "#317f43", 0.9f);
				}
				else
				{
					styledText4 = GameUtils.styledText(
							" (" + GameUtils.formatNumber(String.valueOf(totalGelir)) + ")", "#a02128", 0.9f);
				}
				SpannableString styledText6 = GameUtils.styledText(
						GameUtils.formatNumber(str_oyuncu_tNufus), "#000000", 1.1f);
				// Population change always gets a '+' and green, even if the total is negative.
				styledText5 = GameUtils.styledText(
						" (+" + GameUtils.formatNumber(String.valueOf(totalGunlukNufus)) + ")", "#317f43", 0.9f);
				moneyView.setText(TextUtils.concat(styledText1, styledText3, styledText4));
				happinessView.setText(TextUtils.concat(styledText2, styledText6, styledText5));
			}
			catch (Exception e)
			{
				GameUtils.logError(e.getMessage());
			}
			try
			{
				int count = stringItems.size();
				if (count > 0)
				{
					newsCountView.setText(TextUtils.concat(String.valueOf(stringItems.size())));
					newsCountView.setVisibility(View.VISIBLE);
					// The world news dialog opens when the newspaper flag is "0" and readDays
					// returns 0. When the flag is set, it opens instead when countPendingDays
					// returns 0.
					if ((str_oyuncu_GZT.equals("0") && GameUtils.readDays(str_oyuncu_T) == 0) ||
							(!str_oyuncu_GZT.equals("0") && GameUtils.countPendingDays(str_oyuncu_T) == 0))
					{
						showWorldNewsDialog();
					}
					// Once the date check passes, both news lists are emptied together and the
					// counter is hidden, after any dialog above has been shown.
					if (GameUtils.compareTo(str_oyuncu_T, 2) == 0)
					{
						integerItems.clear();
						stringItems.clear();
						newsCountView.setText("");
						newsCountView.setVisibility(View.GONE);
					}
				}
				else
				{
					newsCountView.setText("");
					newsCountView.setVisibility(View.GONE);
				}
			}
			catch (Exception e)
			{
				GameUtils.logError(e.getMessage());
			}
		}
		catch (Exception e)
		{
			GameUtils.logError("oyuncuEKRANGUNCELLE>" + e.getMessage());
		}
	}

	/**
	 * Adds ("EKLE") or subtracts ("SIL") a number from a long stored as a string under key. Any
	 * other op does nothing; a missing key counts as 0.
	 */
	public void adjustStoredValue(String op, String key, String value)
	{
		try
		{
			SharedPreferences prefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
			// A non-numeric stored value or argument throws here and is only logged, so nothing is
			// saved.
			long long_prefDeger = Long.parseLong(prefs.getString(key, "0"));
			String yeni_deger;
			switch (op)
			{
				case "EKLE":
				{
					yeni_deger = String.valueOf(long_prefDeger + Long.parseLong(value));
					savePreference(key, yeni_deger);
					break;
				}
				case "SIL":
				{
					yeni_deger = String.valueOf(long_prefDeger - Long.parseLong(value));
					savePreference(key, yeni_deger);
					break;
				}
			}
		}
		catch (Exception e)
		{
			GameUtils.logError(e.getMessage());
		}
	}

	// Fethedilen ülkelerin gelir (1) veya nüfus (2) toplamý
	public long getConquestTotal(int index)
	{
		try
		{
			long longGain = 0L;
			long longNufus = 0L;
			SharedPreferences prefs;
			prefs = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
			String strDurum;
			String str_durum_gain;
			String str_durum_nufus;
			for (int n_f = 1; n_f <= 100; n_f++)
			{
				String strUlke = prefs.getString("oyunULKE" + n_f, "HATA");
				strDurum = GameUtils.part(strUlke, 10);
				str_durum_gain = GameUtils.part(strUlke, 3);
				str_durum_nufus = GameUtils.part(strUlke, 5);

				switch (strDurum)
				{
					case "FETIH":
					{
						try
						{
							longGain += Long.parseLong(str_durum_gain);
							longNufus += Long.parseLong(str_durum_nufus);
						}
						catch (Exception e)
						{
							GameUtils.logError(e.getMessage());
							// A conquered country with a bad number adds nothing; if the gain
							// parses and the population does not, the gain is still counted.
							continue;
						}
						break;
					}
					default:
					{
						break;
					}
				}
			}
			// Index values other than 1 or 2, and any outer failure, return 0.
			if (index == 1)
				return longGain;
			else if (index == 2)
				return longNufus;
		}
		catch (Exception ignore)
		{
		}
		return 0L;
	}
}
