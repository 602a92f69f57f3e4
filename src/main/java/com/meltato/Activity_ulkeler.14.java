package com.meltato;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;
import java.util.Objects;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
	public String sinif = "ASKER";
	public int ulkeindex;
	public String ulke = "AL";
	public ImageButton kapat;
	public Button faaliyet,tamamla;
	@SuppressLint("SetTextI18n")
	public void ulketiklama()
	{
		try {
			String[] yazim11 = {
					getResources().getString(R.string.savas_envanter1) ,
					getResources().getString(R.string.savas_envanter2) ,
					getResources().getString(R.string.savas_envanter3) ,
					getResources().getString(R.string.savas_envanter4) ,
					getResources().getString(R.string.savas_envanter5) ,
					getResources().getString(R.string.savas_envanter6)
					, getResources().getString(R.string.savas_envanter7),
					getResources().getString(R.string.savas_envanter8),
					getResources().getString(R.string.savas_envanter9)
					,getResources().getString(R.string.savas_envanter10)
			};
			String[] yazlar = {
					getResources().getString(R.string.fabrika_detay1),
					getResources().getString(R.string.fabrika_detay2),
					getResources().getString(R.string.fabrika_detay3),
					getResources().getString(R.string.fabrika_detay4),
					getResources().getString(R.string.fabrika_detay5),
					getResources().getString(R.string.fabrika_detay6),
					getResources().getString(R.string.fabrika_detay7),
					getResources().getString(R.string.fabrika_detay8),
					getResources().getString(R.string.fabrika_detay9),
					getResources().getString(R.string.fabrika_detay10)
					,getResources().getString(R.string.fabrika_detay11),
					getResources().getString(R.string.fabrika_detay12),
					getResources().getString(R.string.fabrika_detay13),
					getResources().getString(R.string.fabrika_detay14),
					getResources().getString(R.string.fabrika_detay15),
					getResources().getString(R.string.fabrika_detay16),
					getResources().getString(R.string.fabrika_detay17)
					,getResources().getString(R.string.fabrika_detay18),
					getResources().getString(R.string.fabrika_detay19),
					getResources().getString(R.string.fabrika_detay20)
			};
			final Dialog ekle = new Dialog(this, R.style.Tema_Tam_Ekran);
			ekle.requestWindowFeature(Window.FEATURE_NO_TITLE);
			ekle.setContentView(R.layout.custom_beraber_uret1);
			ekle.setCancelable(true);
			// The dialog window background is made transparent; requireNonNull fails fast if the
			// dialog has no window.
			Objects.requireNonNull(ekle.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final TextView tanitim1 = ekle.findViewById(R.id.cus_beraber6155_text_ust);
			final TextView tanitim2 = ekle.findViewById(R.id.cus_beraber6155_text_orta1);
			final TextView tanitim3 = ekle.findViewById(R.id.cus_beraber6155_text_orta2);
			final RadioGroup grup = ekle.findViewById(R.id.cus_beraber6155_radio_grup);
			final Spinner spinn1 = ekle.findViewById(R.id.cus_beraber6155_spin1);
			final Spinner spinn2 = ekle.findViewById(R.id.cus_beraber6155_spin2);
			final Button ekle6 = ekle.findViewById(R.id.cus_beraber6155_baslat);
			SharedPreferences kullanici = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
////////////////burada hazırlıklar
			String ulkebilgisi = kullanici.getString("oyunULKE"+ulkeindex,"");
			String ulkeislemdurum = GameUtils.splitPart(ulkebilgisi,17);
			// '#'-separated record of the running joint production
			String veriler = kullanici.getString("beraber_uret","0#0#0#0#0#0#0#0#10#0");
			String islemdurum = GameUtils.splitPart(veriler,0);
			String ulke611 = GameUtils.splitPart(veriler,1);
			String gun611 = GameUtils.splitPart(veriler,3);
			String sinif611 = GameUtils.splitPart(veriler,4);
			String ACIKLAMA611 = GameUtils.splitPart(veriler,5);
			String TUTAR611 = GameUtils.splitPart(veriler,6);
			String tlbafsure11 = GameUtils.splitPart(veriler,8);
			String tlbafsure12 = GameUtils.splitPart(veriler,9);
			try {
				// Status "1" means a joint production is already running, so the form is hidden
				// and only its summary is shown.
				if (islemdurum.equals("1")) {
					tanitim1.setBackgroundResource(android.R.color.transparent);
					tanitim2.setVisibility(View.GONE);
					tanitim3.setVisibility(View.GONE);
					grup.setVisibility(View.GONE);
					spinn1.setVisibility(View.GONE);
					spinn2.setVisibility(View.GONE);
					ekle6.setVisibility(View.GONE);
					ekle6.setEnabled(false);
					// The partner index in field 1 replaces the "11111" placeholder; a non-numeric
					// field throws and is reported by the catch below.
					String kadlar1 = getResources().getString(R.string.beraber825966_sayfa_devam).replace("11111",getCountryState(Integer.parseInt(ulke611)));
					SpannableString spannable0 = GameUtils.styledText(kadlar1+"...\n","#154889",1.3f);
					SpannableString spannable1 = GameUtils.styledText(getResources().getString(R.string.adamlar_sure),"#000000",1.1f);
					SpannableString spannable2 = GameUtils.styledText(gun611+" "+getResources().getString(R.string.sadece_gun)+"\n\n","#7b5141",1.1f);
					SpannableString spannable3;
					// Field 5 is an index into yazim11 for soldiers or yazlar for factories; an
					// index outside the chosen array throws and lands in the catch below.
					if (sinif611.equals("ASKER"))
					{spannable3 = GameUtils.styledText(yazim11[Integer.parseInt(ACIKLAMA611)] + " (" + TUTAR611 + "x)","#004d33",1.3f);}
					else
					{spannable3 = GameUtils.styledText(yazlar[Integer.parseInt(ACIKLAMA611)] + " (" + TUTAR611 + "x)","#004d33",1.3f);}

					spannable0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,spannable0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannable1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,spannable1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannable2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,spannable2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannable3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,spannable3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					tanitim1.setText(TextUtils.concat(spannable0,spannable1,spannable2,spannable3));
				}
				else
					{
						// A new request is only offered when field 17 of this country's record is
						// "DURUM1"; any other state shows the restriction message instead.
						if (ulkeislemdurum.equals("DURUM1"))
						{
							// Field 9 is a remaining wait in days; while it is not "0" the form is
							// hidden and the wait is shown.
							if (tlbafsure12.equals("0"))
							{
							String bilgi1 = "\u2022 " + getResources().getString(R.string.beraber825966_info1) + "\n";
							String bilgi2 = "\u2022 " + getResources().getString(R.string.beraber825966_info2) + "\n";
							String bilgi3 = "\u2022 " + getResources().getString(R.string.beraber825966_info3) + "\n";
							SpannableString oran = GameUtils.styledText(getResources().getString(R.string.beraber825966_info4) + "%" + tlbafsure11,"#a02128",1.0f);
							tanitim1.setText(TextUtils.concat(bilgi1,bilgi2,bilgi3,oran));
							grup.setEnabled(true);
							spinn1.setEnabled(true);
							spinn2.setEnabled(true);
							ekle6.setEnabled(true);
							ekle6.setAlpha(1.0f);
							ekle6.setText(TextUtils.concat(getResources().getString(R.string.beraber825966_alan5)));
							} else {
								grup.setEnabled(false);
								spinn1.setEnabled(false);
								spinn2.setEnabled(false);
								SpannableString spannable = GameUtils.styledText(getResources().getString(R.string.beraber825966_sayfa_fabrika)+"\n","#154889",1.1f);
								SpannableString spannable2 = GameUtils.styledText(getResources().getString(R.string.adamlar_sure)+tlbafsure12+" "+getResources().getString(R.string.sadece_gun),"#000000",1.1f);
								tanitim1.setText(TextUtils.concat(spannable,spannable2));
								tanitim1.setGravity(Gravity.CENTER_HORIZONTAL);
								tanitim1.setBackgroundResource(android.R.color.transparent);
								tanitim2.setVisibility(View.GONE);tanitim3.setVisibility(View.GONE); grup.setVisibility(View.GONE);spinn1.setVisibility(View.GONE); spinn2.setVisibility(View.GONE);
								ekle6.setVisibility(View.GONE);	ekle6.setEnabled(false);
						}
					}else {
							grup.setEnabled(false);
							spinn1.setEnabled(false);
							spinn2.setEnabled(false);
							SpannableString spannable = GameUtils.styledText(getResources().getString(R.string.beraber825966_sayfa_sadece),"#a02128",1.1f);
							tanitim1.setText(TextUtils.concat(spannable));
							tanitim1.setGravity(Gravity.CENTER_HORIZONTAL);
							tanitim1.setBackgroundResource(android.R.color.transparent);
							tanitim2.setVisibility(View.GONE);tanitim3.setVisibility(View.GONE); grup.setVisibility(View.GONE);spinn1.setVisibility(View.GONE); spinn2.setVisibility(View.GONE);
							ekle6.setVisibility(View.GONE);	ekle6.setEnabled(false);
						}
					}
			} catch (Exception e) {
				// The nested catch shows a second error if reporting the first one fails itself.
				try {
					GameUtils.showError(e.getMessage());
				} catch (Exception ex) {
					GameUtils.showError(ex.getMessage());
				}
			}
			// Quantity labels for spinn2; their order must match the tutar array used when the
			// request is sent.
			String[] XPAR1 = {getResources().getString(R.string.beraber825966_miktar1),getResources().getString(R.string.beraber825966_miktar2),getResources().getString(R.string.beraber825966_miktar3),};
			try {
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, XPAR1);
				adapter.setDropDownViewResource(R.layout.aps_spinner_background);
				spinn2.setAdapter(adapter);}
			catch (Exception e){GameUtils.showError(e.getMessage());}
			// Switching the radio button swaps spinn1's list between soldier and factory items and
			// stores the chosen class in sinif, which decides the pricing path on submit.
			grup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					 if (checkedId == R.id.cus_beraber6155_radio_sec1) {
						try {
							sinif = "ASKER";
							ArrayAdapter<String> adapter = new ArrayAdapter<String>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, yazim11);
							adapter.setDropDownViewResource(R.layout.aps_spinner_background);
							spinn1.setAdapter(adapter);
							applyPanelState(Activity_ulkeler.this, tlbafsure11, ekle6, spinn1,spinn2);
						} catch (Exception e) {
							try {
								GameUtils.showError(e.getMessage());
							} catch (Exception ex) {
								GameUtils.showError(ex.getMessage());
							}
						}
					}
					else if (checkedId == R.id.cus_beraber6155_radio_sec2) {
						try {
							sinif = "FABRIKA";
							ArrayAdapter<String> adapter = new ArrayAdapter<String>(Activity_ulkeler.this, android.R.layout.simple_spinner_dropdown_item, yazlar);
							adapter.setDropDownViewResource(R.layout.aps_spinner_background);
							spinn1.setAdapter(adapter);
							applyPanelState(Activity_ulkeler.this, tlbafsure11, ekle6, spinn1,spinn2);
						} catch (Exception e) {
							try {
								GameUtils.showError(e.getMessage());
							} catch (Exception ex) {
								GameUtils.showError(ex.getMessage());
							}
						}
					}
				}
			});
			// Checking the first option right after attaching the listener fills spinn1 with the
			// soldier list before the dialog opens.
			grup.check(R.id.cus_beraber6155_radio_sec1);
			spinn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
					// Every spinner change re-evaluates the panel with the current selections and
					// rate.
					applyPanelState(Activity_ulkeler.this, tlbafsure11, ekle6, spinn1,spinn2);
				}
				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
			spinn2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
					applyPanelState(Activity_ulkeler.this, tlbafsure11, ekle6, spinn1,spinn2);
				}
				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
			ekle6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						// Debounce: a second tap within 750 ms of the last recorded click is
						// ignored, so one press cannot submit the request twice.
						if (SystemClock.elapsedRealtime() - getLastClickTime() < 750L) {
							return;
						}
						setLastClickTime(SystemClock.elapsedRealtime());

						try{
							String[] tutar = {"50", "100", "500"};
							String bilgi1, gun611, yenibilgiler;
							long TOPLAMPARA2;
							String bilgi3 = String.valueOf(spinn1.getSelectedItemPosition());
							// Spinner positions 0..2 map to quantities 50, 100 and 500; this array
							// must stay in step with the three labels in XPAR1.
							String bilgi4 = tutar[spinn2.getSelectedItemPosition()];
							if (sinif.equals("ASKER")) {
								// The soldier price table is read with an offset of 5, so spinner
								// position 0 maps to askerPrices[5]; the ten soldier labels need
								// at least fifteen entries there.
								bilgi1 = GameUtils.askerPrices[spinn1.getSelectedItemPosition() + 5];
								// Soldier duration is item position times 4 plus quantity divided
								// by 26 (integer division), e.g. position 2 with 500 units gives 8
								// + 19 = 27 days.
								gun611 = String.valueOf(Long.parseLong(bilgi3) * 4L + (Long.parseLong(bilgi4) / 26L));
							} else {
								bilgi1 = GameUtils.factoryPrices[spinn1.getSelectedItemPosition()];
								gun611 = String.valueOf(Activity_fabrika.calculateProductionDays(Long.parseLong(bilgi4), Long.parseLong(bilgi1)));
							}
							long bilgi2 = Long.parseLong(bilgi1) * Integer.parseInt(bilgi4);
							// The discount rate stored in field 8 is turned into a payable share:
							// with the default "10" the fee is computed on 90 against the base
							// cost bilgi2.
							long TOPLAM61 = GameUtils.calculateFee(100 - Integer.parseInt(tlbafsure11), bilgi2);
							// The new record follows the same ten-field '#' layout that is read
							// above: field 0 "1" marks a running job, field 1 the partner country
							// index, field 3 the days, field 4 the class, field 5 the item
							// position, field 6 the quantity, field 7 the fee, and fields 8 and 9
							// are reset to 10 and 15.
							yenibilgiler = "1#" + ulkeindex + "#9999#" + gun611 + "#" + sinif + "#" + bilgi3 + "#" + bilgi4 + "#" + TOPLAM61 + "#10#15";
							String PARA = kullanici.getString("oyuncu_toplam_para", "0");
							TOPLAMPARA2 = Long.parseLong(PARA) - TOPLAM61;
							// A purchase that would leave exactly zero money is refused; the
							// balance must stay strictly positive after paying.
							if (TOPLAMPARA2 > 0) {
								final String ulkebilgi1 = getCountryName(Activity_ulkeler.this, ulkeindex);
								String kadlar2 = getResources()
										.getString(R.string.beraber825966_sayfa_kabul)
										.replace("11111",ulkebilgi1);
								String kadlar3 = getResources()
										.getString(R.string.beraber825966_sayfa_red)
										.replace("11111",ulkebilgi1);
								String bassa = kadlar3;
								// With randomInt over 1..100, values above 20 accept the request
								// (about 80% if the bounds are inclusive); only on acceptance are
								// the job record and the reduced balance saved, so a refusal costs
								// nothing.
								int rast = GameUtils.randomInt(1,100);
								if (rast > 20) {
									bassa = kadlar2;
									saveSetting(Activity_ulkeler.this, "beraber_uret", yenibilgiler);
									saveSetting(Activity_ulkeler.this, "oyuncu_toplam_para", String.valueOf(TOPLAMPARA2));
									ekle.dismiss();
									showResultDialog(Activity_ulkeler.this, bassa, R.drawable.resim_uygun);
								} else {ekle.dismiss();
									showResultDialog(Activity_ulkeler.this, bassa, R.drawable.resim_hata);
								}

							} else {GameUtils.showMessage(Activity_ulkeler.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));}
						}catch (Exception e3){ GameUtils.showError(e3.getMessage());}

					} catch (Exception e3) {GameUtils.showError(e3.getMessage());}

				}
			});
			ekle.show();
		} catch (Exception e)
		{
			GameUtils.showError(e.getMessage());
		}
	}
	/**
	 * Shows a simple dialog with a title and a scrollable body; the close button uses a 630 ms
	 * debounce.
	 */
	public void ulkenormal(String BASLIK, String BILGI)
	{
		try {
			final Dialog ekle = new Dialog(this, R.style.Tema_Tam_Ekran);
			ekle.requestWindowFeature(Window.FEATURE_NO_TITLE);
			ekle.setContentView(R.layout.custom_casus_normal);
			ekle.setCancelable(true);
			final TextView oyuncuisim = ekle.findViewById(R.id.xml_casusnraporbilgi1);
			final TextView tanitim6065 = ekle.findViewById(R.id.xml_casusnraporbilgi2);
			final ImageButton kapat6006 = ekle.findViewById(R.id.xml_casusnraporkapat);
			// Lets long report text scroll inside the fixed-size TextView.
			tanitim6065.setMovementMethod(new ScrollingMovementMethod());
			oyuncuisim.setText(BASLIK);
			tanitim6065.setText(BILGI);
			kapat6006.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						if (SystemClock.elapsedRealtime() - getLastClickTime() < 630L) {
							return;
						}
						setLastClickTime(SystemClock.elapsedRealtime());

						ekle.dismiss();

					} catch (Exception e2) {
						GameUtils.showError(e2.getMessage());
					}
				}
			});
			ekle.show();
		}catch (Exception e){
			GameUtils.showError(e.getMessage());
		}
	}
	@Override
	public void onBackPressed() {GameUtils.openScreen(this, getPackageName(), "Activity_oyun_ekran");}
}
