package com.meltato;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;
import common.util.GameUtils;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.muddzdev.styleabletoast.StyleableToast;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

	public List<String> stringItems;
	public List<Integer> integerItems;
	public Button actionButton;
	private RewardedAd bannerAd;
	private InterstitialAd imageLoader;
	private int attackKind = 1;

	/**
	 * Advances the five industry slots by one tick. Each slot is a '#'-separated record in which
	 * field 0 is the state, field 1 the remaining ticks, 2 the unit price, 3 the product id, 4 the
	 * stock and 7 the product name.
	 */
	private void updateIndustryStock() {
		// Count down the running jobs of the five industry slots
		try {
			SharedPreferences b = getSharedPreferences("dat60175322", 0);
			String kt, kde, kdk;
			for (int i = 1; i <= 5; i++) {
				String bds = b.getString("sanayi_stok" + i, "0#0#0#0#0#0#0#0#0#0");
				kde = GameUtils.getHashField(bds, 0);
				kdk = GameUtils.getHashField(bds, 1);
				kt = GameUtils.getHashField(bds, 4);
				String urunAdi = GameUtils.getHashField(bds, 7);
				// Only slots in state DEVAM with a positive remaining count are advanced. Field 1
				// drops by one per call, and when it reaches zero the slot becomes TAMAM and a
				// news entry reports field 4 as the produced amount.
				if (kde.equals("DEVAM") && Long.parseLong(kdk) > 0) {
					long temp = Long.parseLong(kdk);
					temp = temp - 1;
					try {
						if (temp == 0) {
							bds = GameUtils.replaceField(bds, "#", 0, "TAMAM");
							bds = GameUtils.replaceField(bds, "#", 1, "0");
							savePreference("sanayi_stok" + i, bds);
							addNewsEntry(R.drawable.state_zap2,
									getResources().getString(R.string.san_msg_tm) + "\n" + urunAdi + " ➞ " + kt + " "
											+ getResources().getString(R.string.sadece_adet));
						} else {
							bds = GameUtils.replaceField(bds, "#", 1, String.valueOf(temp));
							savePreference("sanayi_stok" + i, bds);
						}
					} catch (Exception e) {
						GameUtils.logError(e.getMessage());
					}
				}
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
		// Occasionally an AI country offers to buy finished stock
		try {
			// Rolls above 86 on 1..100 trigger an offer, which is about a 14 percent chance per
			// call. The country index is drawn from 1..100 and the slot from 1..5.
			if (GameUtils.randomInt(1, 100) > 86) {
				int randomNumber1, randomNumber2;
				randomNumber1 = GameUtils.randomInt(1, 100);
				randomNumber2 = GameUtils.randomInt(1, 5);
				SharedPreferences x = getSharedPreferences("dat60175322", 0);
				String basePara = x.getString("oyuncu_sembol", "TL");
				String oymery = x.getString("oyunULKE" + randomNumber1, "");
				String isim = GameUtils.getHashField(oymery, 0);
				String bayrak = GameUtils.getHashField(oymery, 6);
				String ticeldurum = GameUtils.getHashField(oymery, 10);
				String invdurum = GameUtils.getHashField(oymery, 17);
				String bdss = x.getString("sanayi_stok" + randomNumber2, "0#0#0#0#0#0#0#0#0#0");
				String gdurum = GameUtils.getHashField(bdss, 0);
				String skstok = GameUtils.getHashField(bdss, 2);
				String skid = GameUtils.getHashField(bdss, 3);
				String sktpl = GameUtils.getHashField(bdss, 4);
				String skun = GameUtils.getHashField(bdss, 7);
				// Offers come only from countries whose field 10 is YAPAYZEKA and field 17 is
				// DURUM1. A missing country record reads as empty and never matches.
				if (ticeldurum.equals("YAPAYZEKA") && invdurum.equals("DURUM1")) {
					if (gdurum.equals("TAMAM") && Integer.parseInt(sktpl) > 0) {
						// The offered quantity lies between 1 and the whole stock in field 4, so a
						// single offer never asks for more than was in stock when it was made.
						int urnmik = GameUtils.randomInt(1, Integer.parseInt(sktpl));

						long stokkarlig;
						Dialog da = new Dialog(this, R.style.Tema_Tam_Ekran);
						da.requestWindowFeature(Window.FEATURE_NO_TITLE);
						da.setContentView(R.layout.custom_gelen_agir_sanayi);
						da.setCancelable(false);
						ImageView img1 = (ImageView) da.findViewById(R.id.xml_gelen_ep22_res1);
						ImageView img2 = (ImageView) da.findViewById(R.id.xml_gelen_ep22_res2);
						TextView mt1 = (TextView) da.findViewById(R.id.xml_gelen_ep22_text1);
						TextView mt2 = (TextView) da.findViewById(R.id.xml_gelen_ep22_text2);
						TextView mt3 = (TextView) da.findViewById(R.id.xml_gelen_ep22_text3);
						TextView mt4 = (TextView) da.findViewById(R.id.xml_gelen_ep22_text4);
						TextView mt5 = (TextView) da.findViewById(R.id.xml_gelen_ep22_text5);
						ImageButton btn1 = (ImageButton) da.findViewById(R.id.xml_gelen_ep22_buton1);
						ImageButton btn2 = (ImageButton) da.findViewById(R.id.xml_gelen_ep22_buton2);
						try {
							int resourceId22 = getResources().getIdentifier("border_hd_" + bayrak, "drawable",
									getPackageName());
							((RequestBuilder) Glide.with(this).load(resourceId22).transition(DrawableTransitionOptions.withCrossFade())
									.error(R.drawable.resim_hata)).into(img1);
							// Product images are numbered from 1 while field 3 starts at 0, hence
							// the +1.
							int resourceId44 = getResources().getIdentifier("sanayi_foto_ee" + (Integer.parseInt(skid) + 1), "drawable", getPackageName());
							((RequestBuilder) Glide.with(this).load(resourceId44).transition(DrawableTransitionOptions.withCrossFade())
									.error(R.drawable.resim_hata)).into(img2);
						} catch (Exception e) {
							GameUtils.logError(e.getMessage());
						}
						try {
							mt1.setText(TextUtils.concat(
									GameUtils.styledText(getResources().getString(R.string.san_sozles), "#a02128", 0.90f), "\n",
									GameUtils.styledText("( " + isim + " )", "#282828", 0.90f)));
						} catch (Exception e) {
							GameUtils.logError(e.getMessage());
						}
						try {
							mt2.setText(TextUtils.concat(GameUtils.styledText(isim + ", "
									+ getResources().getString(R.string.ticaret_gelen1), "#282828", 0.90f), "\n",
									GameUtils.styledText(skun + " (" + urnmik + "x)", "#154889", 0.90f)));
						} catch (Exception e) {
							GameUtils.logError(e.getMessage());
						}

						// Base price is the per-unit value in field 2 times the offered quantity.
						long al = Long.parseLong(skstok) * urnmik;
						// Profit is a random 1 to 7 percent of the base price, using integer
						// division. For example, a unit price of 250 and 12 units give al = 3000;
						// a roll of 4 gives 4 * 3000 / 100 = 120 profit, so toplam = 3120.
						stokkarlig = GameUtils.randomInt(1, 7) * al / 100;
						long toplam = al + stokkarlig;
						String met = sktpl + "/" + urnmik;
						mt3.setText(TextUtils.concat(
								getResources().getString(R.string.ticaret_gelen2), met,
								"\n", getResources().getString(R.string.para),
								GameUtils.formatNumber(String.valueOf(toplam)), " ",
								basePara));

						mt4.setText(TextUtils.concat(getResources().getString(R.string.top_kar),
								GameUtils.formatNumber(String.valueOf(stokkarlig)), " ", basePara));
						try {
							mt5.setText(TextUtils.concat(GameUtils.styledText(
									getResources().getString(R.string.ticaret_eklenme) + "\n", "#f0e9ee", 0.90f),
									GameUtils.styledText(
											getResources().getString(R.string.sana_fiyat_son)
													+ GameUtils.formatNumber(String.valueOf(al)) + " " + basePara,
											"#f7ba0b", 0.90f)));
						} catch (Exception e) {
							GameUtils.logError(e.getMessage());
						}
						btn1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								try {
									// Clicks within 1100 ms of the last recorded click are
									// ignored, so one accepted offer cannot pay out twice from a
									// double tap.
									if (SystemClock.elapsedRealtime() - getLastClickTime() < 1100) {
										return;
									}
									setLastClickTime(SystemClock.elapsedRealtime());
									SharedPreferences z = getSharedPreferences("dat60175322", 0);
									// The slot is re-read from preferences because the stock may
									// have changed while the dialog was open; the offer values
									// captured earlier are not re-checked.
									String bds = z.getString("sanayi_stok" + randomNumber2, "0#0#0#0#0#0#0#0#0#0");
									String kt = GameUtils.getHashField(bds, 4);
									// The sale is refused only when the stored stock is zero or
									// less; it does not check that the stock still covers urnmik,
									// so the stock can go negative if it shrank after the offer
									// was made.
									if (Integer.parseInt(kt) > 0) {
										bds = GameUtils.replaceField(bds, "#", 4, String.valueOf((long) (Integer.parseInt(kt) - urnmik)));
										relayStrings(Activity_oyun_ekran.this, "sanayi_stok" + randomNumber2, bds);
										adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(toplam));
									} else {
										StyleableToast.makeText(Activity_oyun_ekran.this,
												getResources().getString(R.string.hata_sanayi), 1,
												R.style.alertFONT_HATA).show();
									}
									da.dismiss();
								} catch (Exception e) {
									GameUtils.logError(e.getMessage());
								}
							}
						});
						btn2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								try {
									// The dismiss button uses a shorter 440 ms guard because a
									// repeat tap only closes the dialog.
									if (SystemClock.elapsedRealtime() - getLastClickTime() < 440) {
										return;
									}
									setLastClickTime(SystemClock.elapsedRealtime());
									da.dismiss();
								} catch (Exception e) {
									GameUtils.logError(e.getMessage());
								}
							}
						});
						da.show();
					}
				}
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Redraws the ten buy and ten sell market rates. Buy rates lie in 4584..7000; each sell rate
	 * has its own upper bound but shares the floor of 3584, so sell stays below buy only on
	 * average.
	 */
	private void resetMarketPrices() {
		try {
			List<String> buy = new ArrayList<String>();
			List<String> sell = new ArrayList<String>();
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
			buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));

			sell.add(String.valueOf(GameUtils.randomInt(3584, 5910)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5810)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5710)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 6110)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5210)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5810)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5910)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 6110)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5410)));
			sell.add(String.valueOf(GameUtils.randomInt(3584, 5510)));
			String al = GameUtils.listToData(buy.toString());
			String sat = GameUtils.listToData(sell.toString());
			SharedPreferences h = getSharedPreferences("dat60175322", 0);
			SharedPreferences.Editor sc = h.edit();
			sc.putString("piyasa_kur_al", al);
			sc.putString("piyasa_kur_sat", sat);
			sc.apply();
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	private void updateFactoryProduction() {
		try {
			SharedPreferences x = getSharedPreferences("dat60175322", 0);
			String data = x.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
			String et = x.getString("sys_day_envanter", "0#0#0");
			String kt = GameUtils.getHashField(et, 0);
			String ur = GameUtils.getHashField(et, 1);
			String mk = GameUtils.getHashField(et, 2);
			// Field 1 of sys_day_envanter picks which fabrika_detaylar field receives the finished
			// amount in field 2. Field 0 is the countdown, and a value of zero or less means no
			// job is running.
			String urunTotal = GameUtils.getHashField(data, (Integer.parseInt(ur)));
			long temp = Long.parseLong(kt);
			if (temp <= 0) {
				return;
			}
			temp = Long.parseLong(kt);
			temp = temp - 1;
			if (temp == 0) {
				addToStoredValue("gorev_zep_urun", Integer.parseInt(mk));
				long toplam = Long.parseLong(urunTotal) + Long.parseLong(mk);
				data = GameUtils.replaceField(data, "#", Integer.parseInt(ur), String.valueOf(toplam));

				SharedPreferences h = getSharedPreferences("dat60175322", 0);
				SharedPreferences.Editor sc = h.edit();
				sc.putString("fabrika_detaylar", data);
				// Clears the finished job so the next call returns early at the countdown check.
				sc.putString("sys_day_envanter", "0#0#0");
				sc.apply();
				addNewsEntry(R.drawable.state_zap4, getResources().getString(R.string.uret_msg));
			} else {
				String sd = GameUtils.replaceField(et, "#", 0, String.valueOf(temp));
				SharedPreferences h = getSharedPreferences("dat60175322", 0);
				SharedPreferences.Editor sc = h.edit();
				sc.putString("sys_day_envanter", sd);
				sc.apply();
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Sets the same rates as resetMarketPrices, but only on days where GameUtils.periodDay of the world
	 * date returns 0, and adds a news entry. The fourth sell bound here is 6210 instead of 6110.
	 */
	private void setInitialMarketPrices() {
		try {
			SharedPreferences x = getSharedPreferences("dat60175322", 0);
			String tarih = x.getString("dunya_tarih", "1");
			if (GameUtils.periodDay(tarih) == 0) {
				List<String> buy = new ArrayList<String>(),
						sell = new ArrayList<String>();
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
				buy.add(String.valueOf(GameUtils.randomInt(4584, 7000)));

				sell.add(String.valueOf(GameUtils.randomInt(3584, 5910)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5810)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5710)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 6210)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5210)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5810)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5910)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 6110)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5410)));
				sell.add(String.valueOf(GameUtils.randomInt(3584, 5510)));
				String al = GameUtils.listToData(buy.toString());
				String sat = GameUtils.listToData(sell.toString());
				SharedPreferences h = getSharedPreferences("dat60175322", 0);
				SharedPreferences.Editor sc = h.edit();
				sc.putString("piyasa_kur_al", al);
				sc.putString("piyasa_kur_sat", sat);
				sc.apply();
				addNewsEntry(R.drawable.resim_uygun, getResources().getString(R.string.pp_kur_bilgi));
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Runs one tick for the po_merkez record. Field 16 is passed through GameUtils.countDown on every
	 * call. Fields 6 to 8 hold a running job's state, remaining count and capacity, and field 9
	 * holds a score capped at 100.
	 */
	private void updateOfficeState() {
		try {
			SharedPreferences x = getSharedPreferences("dat60175322", 0);
			String tarih = x.getString("dunya_tarih", "1");
			String po = x.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
			String il = GameUtils.getHashField(po, 0);
			String sehir = GameUtils.getHashField(po, 1);
			String ilce = GameUtils.getHashField(po, 2);
			String ramerh = GameUtils.getHashField(po, 3);
			String ramerk = GameUtils.getHashField(po, 4);
			String ramerit = GameUtils.getHashField(po, 5);
			String savdurum = GameUtils.getHashField(po, 6);
			String savkalan = GameUtils.getHashField(po, 7);
			String savkapasite = GameUtils.getHashField(po, 8);
			String savisyan = GameUtils.getHashField(po, 9);

			po = GameUtils.replaceField(po, "#", 16, GameUtils.countDown(GameUtils.getHashField(po, 16)));

			if (savdurum.equals("DEVAM")) {
				savkalan = GameUtils.countDown(savkalan);
				po = GameUtils.replaceField(po, "#", 7, savkalan);
				if (savkalan.equals("0")) {
					// When the job ends, capacity grows by a random 20 to 50 and the state returns
					// to YOK.
					int hmk = Integer.parseInt(savkapasite) + GameUtils.randomInt(20, 50);
					po = GameUtils.replaceField(po, "#", 6, "YOK");
					po = GameUtils.replaceField(po, "#", 8, String.valueOf(hmk));
					addNewsEntry(R.drawable.po_res2, getResources().getString(R.string.po81944_vez6));
				}
			}

			if (GameUtils.randomInt(1, 100) > 84) {
				int strateji = GameUtils.randomInt(1, 3), skor = Math.min(100, Integer.parseInt(savisyan) + strateji);
				po = GameUtils.replaceField(po, "#", 9, String.valueOf(skor));
			}

			if (GameUtils.periodDay(tarih) == 0) {
				int birinci = 0, ikinci = 0, ucuncu = 0;
				// On periodDay-zero days, each of counts 0 to 2 adds a capped base plus a random bonus to
				// totals 3 to 5. Zero counts add nothing, so for example il = 25 adds 17 + 2..6.
				if (Integer.parseInt(il) > 0)
					birinci = Math.min(17, Integer.parseInt(il)) + GameUtils.randomInt(2, 6);
				if (Integer.parseInt(sehir) > 0)
					ikinci = Math.min(13, Integer.parseInt(sehir)) + GameUtils.randomInt(2, 5);
				if (Integer.parseInt(ilce) > 0)
					ucuncu = Math.min(10, Integer.parseInt(ilce)) + GameUtils.randomInt(1, 3);

				long fr = Long.parseLong(ramerh) + (birinci);
				long km = Long.parseLong(ramerk) + (ikinci);
				long it = Long.parseLong(ramerit) + (ucuncu);

				po = GameUtils.replaceField(po, "#", 3, String.valueOf(fr));
				po = GameUtils.replaceField(po, "#", 4, String.valueOf(km));
				po = GameUtils.replaceField(po, "#", 5, String.valueOf(it));

				if (birinci > 0 || ikinci > 0 || ucuncu > 0)
					addNewsEntry(R.drawable.po_insan, getResources().getString(R.string.po81944_vez3));

			}
			// Saved before the event below, which reads savisyan as it was at the start of the
			// call, so the score increase just written is not seen until the next call.
			savePreference("po_merkez", po);
			if (GameUtils.randomInt(1, 100) > 90) {
				if (Integer.parseInt(savisyan) > GameUtils.randomInt(45, 70)) {
					String mesaj = "";
					if (GameUtils.randomInt(1, 100) > 26) {
						int mutmik = GameUtils.randomInt(2, 5);
						adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(mutmik));
						mesaj = getResources().getString(R.string.po81944_vez2) + "(%" + savisyan + ")" + "\n"
								+ getResources().getString(R.string.mahkum_isyan_d3) + "-" + mutmik;
					} else {
						mesaj = getResources().getString(R.string.po81944_vez1) + "(%" + savisyan + ")" + "\n"
								+ getResources().getString(R.string.po81944_vez4);
					}
					addNewsEntry(R.drawable.po_kelepce, mesaj);

				}
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}


}
