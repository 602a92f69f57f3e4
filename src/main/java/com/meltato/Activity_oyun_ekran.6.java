package com.meltato;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import java.util.List;
import java.util.Objects;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener{
	
	private void menu_duraklat_goster(){
		try {
			final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.oyun_menu_duraklat);
			dialog.setCancelable(true);
			// A transparent window background lets the layout's own shape show instead of the
			// default dialog frame.
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
			Button btnDevam = (Button) dialog.findViewById(R.id.xml_menuduraklat_btn1);
			Button btnAyarlar = (Button) dialog.findViewById(R.id.xml_menuduraklat_btn2);
			Button btnGenelMenu = (Button) dialog.findViewById(R.id.xml_menuduraklat_btn3);
			Button btnYenile = (Button) dialog.findViewById(R.id.xml_menuduraklat_btn4);
			Button btnTamSurum = (Button) dialog.findViewById(R.id.xml_menuduraklat_btn5);
			Button btnMarket = (Button) dialog.findViewById(R.id.xml_menuduraklat_btn6);
			
			//premium sürümde mağaza bağlantısı gizlenir
			try{
				// In the premium edition the full-version store button is hidden and disabled.
				if(GameUtils.editionState[0].equals("PREMIUM")){
					btnTamSurum.setEnabled(false);
					btnTamSurum.setVisibility(View.GONE);
				}
			}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			
			btnDevam.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					try{
						// All pause-menu buttons share one last-click time, so a tap within 640 ms
						// of any earlier tap is ignored.
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 640){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
						dialog.dismiss();
					}catch(Exception ex){GameUtils.logError(ex.getMessage());}
				}
			});
			btnAyarlar.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					try{
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 640){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
						// Each button closes the pause dialog before acting, so the dialog is not
						// left open behind the new screen.
						dialog.dismiss();
						Activity activity = Activity_oyun_ekran.this;
						GameUtils.startActivityByName(activity, activity.getPackageName(), "Activity_ayarlar");
					}catch(Exception ex){GameUtils.logError(ex.getMessage());}
				}
			});
			btnGenelMenu.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					try{
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 640){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
						dialog.dismiss();
						Activity activity = Activity_oyun_ekran.this;
						GameUtils.startActivityByName(activity, activity.getPackageName(), "Activity_genel_menu");
					}catch(Exception ex){GameUtils.logError(ex.getMessage());}
				}
			});
			btnYenile.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					try{
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 640){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
						dialog.dismiss();
						refreshGameScreen(Activity_oyun_ekran.this);
					}catch(Exception ex){GameUtils.logError(ex.getMessage());}
				}
			});
			btnTamSurum.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					try{
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 640){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
						try{
							dialog.dismiss();
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// This opens the store page for the full edition's package id. If no
							// store app can handle it, the exception is caught and logged.
							intent.setData(Uri.parse("market://details?id=com.globalwarsimulation"));
							startActivity(intent);
						}catch(Exception ex){GameUtils.logError(ex.getMessage());}
					}catch(Exception ex){GameUtils.logError(ex.getMessage());}
				}
			});
			btnMarket.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					try{
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 640){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
						dialog.dismiss();
						Activity activity = Activity_oyun_ekran.this;
						GameUtils.startActivityByName(activity, activity.getPackageName(), "Activity_market");
					}catch(Exception ex){GameUtils.logError(ex.getMessage());}
				}
			});
			dialog.show();
		} catch (Exception ex) {
				GameUtils.logError(ex.getMessage());
		}
	}
	
	private void devriye_odullendir(){
		try {
			SharedPreferences prf = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
			String oyuncu_sembol = prf.getString("oyuncu_sembol","@");
			String sys_izin_devriye = prf.getString("sys_izin_devriye","0");
			String asker_devriye = prf.getString("asker_devriye","0#0#0#0");
			String oyuncu_tum_birimler = prf.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
			
			String asker_devriye_a1 = GameUtils.splitField(asker_devriye,0); 
			String asker_devriye_a2 = GameUtils.splitField(asker_devriye,1);
			String asker_devriye_a3 = GameUtils.splitField(asker_devriye,2);
			String asker_devriye_a4 = GameUtils.splitField(asker_devriye,3);
			 
			String orj_asker_a1 = GameUtils.splitUnit(oyuncu_tum_birimler,0);
			// Patrol soldiers go back into unit slots 0, 5 and 8, matching patrol fields 0, 1 and
			// 2 in that order.
			String orj_asker_a2 = GameUtils.splitUnit(oyuncu_tum_birimler,5);
			String orj_asker_a3 = GameUtils.splitUnit(oyuncu_tum_birimler,8);
			
			int nuk_durum = Integer.parseInt(sys_izin_devriye);
			// The patrol pays out only when the permission value is zero or less and the fourth
			// patrol field is "1". The reward is not granted in any other case.
			if((nuk_durum <= 0)&&(asker_devriye_a4.equals("1"))){
				long eskeri_1 = Long.parseLong(orj_asker_a1) + Long.parseLong(asker_devriye_a1);
				long eskeri_2 = Long.parseLong(orj_asker_a2) + Long.parseLong(asker_devriye_a2);
				long eskeri_3 = Long.parseLong(orj_asker_a3) + Long.parseLong(asker_devriye_a3);
				
				String son_oyun_asker = GameUtils.replaceField(oyuncu_tum_birimler,"-",0,String.valueOf(eskeri_1));
				son_oyun_asker = GameUtils.replaceField(son_oyun_asker,"-",5,String.valueOf(eskeri_2));
				son_oyun_asker = GameUtils.replaceField(son_oyun_asker,"-",8,String.valueOf(eskeri_3));
				
				int asal_yiginagore = populationTier(
					Long.parseLong(asker_devriye_a1)+Long.parseLong(asker_devriye_a2)+Long.parseLong(asker_devriye_a3)
				);
				String son_oyun_asker_asd = String.valueOf(GameUtils.randomInt(15,65));
				
				// The prestige reward is a random 15..65 times the tier taken from the total
				// patrol size. For example, a draw of 40 at tier 3 gives 120.
				long son_oyun_asker_adsa = Integer.parseInt(son_oyun_asker_asd)*asal_yiginagore;
				long prk_odul = son_oyun_asker_adsa;
				
				int son_oyun_asker_asd_ii = GameUtils.randomInt(1,5);
				String son_oyun_asker_asd_i = String.valueOf(GameUtils.randomInt(231817,268432));  //para odulu 
				// The money reward is a random base times the tier times a random 1..5 multiplier.
				long son_oyun_asker_adsaI = Integer.parseInt(son_oyun_asker_asd_i)*asal_yiginagore*son_oyun_asker_asd_ii;
				
				String mesaj_son = "★ " + getResources().getString(R.string.devriye_haz_msg1) + " ★";
				String mesaj_son_s1 = mesaj_son + "\n" + getResources().getString(R.string.devriye_haz_msg2) + prk_odul;
				String mesaj_son_s2 = mesaj_son_s1 + "\n" + getResources().getString(R.string.devriye_haz_msg3) + GameUtils.formatMoney(String.valueOf(son_oyun_asker_adsaI))+" "+oyuncu_sembol;				
				
				// The patrol string is reset to all zeros in the same commit that returns the
				// soldiers, so the same patrol cannot pay out twice.
				SharedPreferences.Editor editor1 = getSharedPreferences("dat60175322",Context.MODE_PRIVATE).edit();
				editor1.putString("asker_devriye","0#0#0#0");
				editor1.putString("oyuncu_tum_birimler",son_oyun_asker);
				editor1.apply();
				// Money is added through a separate store call after the unit commit. It is not
				// part of that editor transaction.
				adjustStoredValue("EKLE","oyuncu_toplam_para",String.valueOf(son_oyun_asker_adsaI));
				ek_sistem_yeni_haber(R.drawable.devriye_resim,mesaj_son_s2);
			}
		} catch (Exception ex) {
				GameUtils.logError(ex.getMessage());
		}
	}

	private void gelen_esini_ver(){
		try {
			int nuk_durum = GameUtils.randomInt(1,100);
			// There is an 83 in 100 chance per call that research progress is checked.
			if(nuk_durum <= 83){
				SharedPreferences prf = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
				String patent_durum = prf.getString("patent_durum","0#0#0#0");
				String patent_adet = prf.getString("patent_adet","0#0#0#0#0#0#0#0#0#0");						
				String patent_durum_p1 = GameUtils.splitField(patent_durum,1);
				String patent_durum_p2 = GameUtils.splitField(patent_durum,2);

				// Field 1 holds progress and field 2 holds the patent id. When progress is zero,
				// nothing is under research and nothing happens.
				if(Integer.parseInt(patent_durum_p1) > 0){
					// Once progress reaches 100, the research completes. It grants 1..4 units of
					// the patent in field 2 and clears both the progress and id fields.
					if(Integer.parseInt(patent_durum_p1) >= 100){
						try{
							int uretilen_esya_i = GameUtils.randomInt(1,4);
							// The id must be 0..9, because it indexes both the patent_adet fields
							// and the name array.
							int uretilen_esya_p2 = Integer.parseInt(patent_durum_p2);         //patent id
							long patent_adet_p1 = Long.parseLong(GameUtils.splitField(patent_adet,uretilen_esya_p2));
							String son_oyuncu_patent_durum = GameUtils.replaceField(patent_durum,"#",1,"0");
							son_oyuncu_patent_durum = GameUtils.replaceField(son_oyuncu_patent_durum,"#",2,"0");						
							String son_oyuncu_patent_adet = GameUtils.replaceField(patent_adet,"#",uretilen_esya_p2,String.valueOf(patent_adet_p1+uretilen_esya_i));		
							
							SharedPreferences.Editor editor1 = getSharedPreferences("dat60175322",Context.MODE_PRIVATE).edit();
							editor1.putString("patent_durum",son_oyuncu_patent_durum);
							editor1.putString("patent_adet",son_oyuncu_patent_adet);
							editor1.apply();
							String[] patent_liste_isim = {
								getResources().getString(R.string.bilim_e1),getResources().getString(R.string.bilim_e2),
								getResources().getString(R.string.bilim_e3),getResources().getString(R.string.bilim_e4),
								getResources().getString(R.string.bilim_e5),getResources().getString(R.string.bilim_e6),
								getResources().getString(R.string.bilim_e7),getResources().getString(R.string.bilim_e8),
								getResources().getString(R.string.bilim_e9),getResources().getString(R.string.bilim_e10)
							};
                
							String bilganin_mesaj = getResources().getString(R.string.bilim_dd_p6) + patent_liste_isim[uretilen_esya_p2] + " (" + uretilen_esya_i + "x)";
							ek_sistem_yeni_haber(R.drawable.science_banner,bilganin_mesaj);
						}catch(Exception ex){GameUtils.logError(ex.getMessage());}
					}else{
						try{
							// Below 100, progress advances by a random 1..5 per call. It can
							// therefore pass 100 before it is checked again.
							int uretilen_esya_i = GameUtils.randomInt(1,5);
							String son_oyun_zaman_s = String.valueOf(Long.parseLong(patent_durum_p1)+uretilen_esya_i);
							String son_oyun_verisi = GameUtils.replaceField(patent_durum,"#",1,son_oyun_zaman_s);
							SharedPreferences.Editor editor1 = getSharedPreferences("dat60175322",Context.MODE_PRIVATE).edit();
							editor1.putString("patent_durum",son_oyun_verisi);
							editor1.apply();
						}catch(Exception ex){GameUtils.logError(ex.getMessage());}
					}
				}
			}
			int nuk_durumII = GameUtils.randomInt(1,200);
			// A draw above 180 out of 200 gives a 10% chance per call of adding 1 to field 0.
			if(nuk_durumII > 180){
				try{
					SharedPreferences prf = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
					String patent_durum = prf.getString("patent_durum","0#0#0#0");
					String patent_durum_p0 = GameUtils.splitField(patent_durum,0);
				
					String son_oyuncu_patent_p1 = String.valueOf(Long.parseLong(patent_durum_p0)+1);
					String son_oyuncu_patent_durum = GameUtils.replaceField(patent_durum,"#",0,son_oyuncu_patent_p1);
					SharedPreferences.Editor editor1 = getSharedPreferences("dat60175322",Context.MODE_PRIVATE).edit();
					editor1.putString("patent_durum",son_oyuncu_patent_durum);
					editor1.apply();
				}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}

	private String ek_sistem_dil(String ids){
		try{
			// getIdentifier returns 0 for an unknown name. getString then throws, and the catch
			// returns "-".
			int kID = getResources().getIdentifier(ids,"string",getPackageName());
			return this.getResources().getString(kID).toUpperCase();
		}catch(Exception ex){
			GameUtils.logError(ex.getMessage());
			return "-";
		}
	}
	
	//YAPAY ZEKA ÜLKESİNİN PATENT ALIM TEKLİFİ
	private void arkaplan_ebs_sorgu(){
		try{
			int secilen_ulke_c = GameUtils.randomInt(1,100);

			SharedPreferences prf = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
			String oyuncu_sembol = prf.getString("oyuncu_sembol","TL");
			String patent_adet = prf.getString("patent_adet","0#0#0#0#0#0#0#0#0#0");
			String ulke_first_data = prf.getString("oyunULKE"+secilen_ulke_c,"");
				
			String ulke_isim_p0 = GameUtils.splitField(ulke_first_data,0); //ulke adı
			String ulke_id_p0 = GameUtils.splitField(ulke_first_data,6);    //ulke id'si
			String ulke_durum_p0 = GameUtils.splitField(ulke_first_data,10);
			String ulke_patent_p0 = GameUtils.splitField(ulke_first_data,17);
			
			// The index runs 0..9. It picks the same position in the ten patent_adet fields, the
			// ten name strings and the ten price entries, so all three must stay the same length
			// and order.
			int uretilebilir_esya_i2 = GameUtils.randomInt(1,10)-1;
			// The amount offered is drawn between 1 and the player's current count for that
			// patent.
			int uretilebilir_esya_i = GameUtils.randomInt(1,Integer.parseInt(GameUtils.splitField(patent_adet,uretilebilir_esya_i2)));
			String[] patent_liste_isim = {
				getResources().getString(R.string.bilim_e1),getResources().getString(R.string.bilim_e2),
				getResources().getString(R.string.bilim_e3),getResources().getString(R.string.bilim_e4),
				getResources().getString(R.string.bilim_e5),getResources().getString(R.string.bilim_e6),	 	
				getResources().getString(R.string.bilim_e7),getResources().getString(R.string.bilim_e8),
				getResources().getString(R.string.bilim_e9),getResources().getString(R.string.bilim_e10),
			};

			String[] patent_liste_dolar_int = {"8432597","11443816","4514571","9269166","6328688","5288574","9368721","13972597","8945334","9555168"};
			long patent_ses_dolar_int = Long.parseLong(patent_liste_dolar_int[uretilebilir_esya_i2]);
			// The offer appears only for an AI-controlled country in state DURUM1, and only when
			// the drawn amount is above zero, so a patent the player holds none of never produces
			// a zero-value offer.
			if((ulke_durum_p0.equals("YAPAYZEKA"))&&(ulke_patent_p0.equals("DURUM1"))&&(uretilebilir_esya_i > 0)){				
				try{
					
					// Payment equals the drawn amount times the unit price at that index. For
					// example, 3 units at 5000000 gives 15000000.
					long alacak_pls = uretilebilir_esya_i*patent_ses_dolar_int;
					Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.custom_gelen_patent);
					// The dialog cannot be dismissed by the back key, so the player must accept or
					// decline.
					dialog.setCancelable(false);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
								
					ImageView img = (ImageView) dialog.findViewById(R.id.xml_bilim_patent_res);
					TextView txtad = (TextView) dialog.findViewById(R.id.xml_bilim_patent_ulke);
					TextView txtdp = (TextView) dialog.findViewById(R.id.xml_bilim_patent_orta);
										
					final ImageButton btnokey = (ImageButton) dialog.findViewById(R.id.xml_bilim_patent_btn1);
					ImageButton btniptal = (ImageButton) dialog.findViewById(R.id.xml_bilim_patent_btn2);
					try{
						// The flag drawable is looked up by country id. If no image loads, the
						// error image is shown instead.
						int resId = getResources().getIdentifier("border_hd_"+ulke_id_p0,"drawable",this.getPackageName()); 
						((RequestBuilder) Glide.with(this).load(resId)
						.transition(DrawableTransitionOptions.withCrossFade())
						.error(R.drawable.resim_hata)).into(img); 										
						}catch(Exception ex){GameUtils.logError(ex.getMessage());}
					
					String bayrak = "("+ulke_isim_p0+")";
					txtad.setText(TextUtils.concat(getResources().getString(R.string.bilim_tek5),"\n",bayrak));
					// The placeholder "11111" in the string resource is replaced with the country
					// name.
					String mesaj2 = getResources().getString(R.string.bilim_tek1).replace("11111",ulke_isim_p0);
					String mesaj3 = getResources().getString(R.string.bilim_tek2) + patent_liste_isim[uretilebilir_esya_i2] + " (" + uretilebilir_esya_i +"x)";
					// A final copy of the index is needed because the click listener captures it.
					final int acilan_i = uretilebilir_esya_i2;
					String mesaj4 = getResources().getString(R.string.bilim_tek3) + GameUtils.formatMoney(String.valueOf(alacak_pls));
					txtdp.setText(TextUtils.concat(GameUtils.colorSpan(mesaj2,"#09568d",1.1f)
						,"\n",GameUtils.colorSpan(mesaj3,"#ce3500",0.9f)
						,"\n",GameUtils.colorSpan(mesaj4+" "+oyuncu_sembol,"#004d33",1.0f)));
					btnokey.setOnClickListener(new View.OnClickListener(){
						public void onClick(View view){
							try{
								// This handler waits 840 ms, unlike the 640 ms used in the pause
								// menu, but uses the same shared last-click time.
								if (SystemClock.elapsedRealtime() - getLastClickTime() < 840){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
                    
								SharedPreferences prf = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
								String oyuncu_parasi_p = prf.getString("oyuncu_toplam_para","0");
								String patent_adet = prf.getString("patent_adet","0#0#0#0#0#0#0#0#0#0");
							
								// Money and counts are read again from storage at click time, so
								// changes made while the dialog was open are kept rather than
								// overwritten by the values shown.
								long oyuncu_parasi_i = Long.parseLong(oyuncu_parasi_p) + alacak_pls;
							
								long patent_adet_alot = Long.parseLong(GameUtils.splitField(patent_adet,acilan_i));
								long patent_adet_alot_son = patent_adet_alot - uretilebilir_esya_i;
							
								// The stored count is clamped at zero and never goes negative. The
								// full payment is still added even if the player now holds fewer
								// units than were offered.
								if(patent_adet_alot_son < 0){patent_adet_alot_son = 0;}
								if(patent_adet_alot_son >= 0){
									String patent_adet_mix = GameUtils.replaceField(patent_adet,"#",acilan_i,String.valueOf(patent_adet_alot_son));
								
									SharedPreferences.Editor editor1 = getSharedPreferences("dat60175322",Context.MODE_PRIVATE).edit();
									editor1.putString("oyuncu_toplam_para",String.valueOf(oyuncu_parasi_i));
									editor1.putString("patent_adet",patent_adet_mix);
									editor1.apply();
									updateScreen();
								}
                    
								dialog.dismiss();
							}catch(Exception ex){GameUtils.logError(ex.getMessage());}
						}
					});
					btniptal.setOnClickListener(new View.OnClickListener(){
						public void onClick(View view){
							try{
								if (SystemClock.elapsedRealtime() - getLastClickTime() < 840){return;}else{setLastClickTime(SystemClock.elapsedRealtime());};
								dialog.dismiss();
							}catch(Exception ex){GameUtils.logError(ex.getMessage());}
						}
					});
					dialog.show();
				}catch(Exception ex){GameUtils.logError(ex.getMessage());}
			}
		}catch(Exception ex){GameUtils.logError(ex.getMessage());}
	}


	private RewardedAd mBannerAd;
	private InterstitialAd mInterstitialAd;
	public Button iptal_butonu;
	public List<Integer> numberList;
	public List<String> textList;
}
