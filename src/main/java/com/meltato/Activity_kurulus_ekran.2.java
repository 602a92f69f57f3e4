package com.meltato;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import common.util.GameUtils;
import java.util.Objects;

public class Activity_kurulus_ekran extends AppCompatActivity implements android.view.View.OnClickListener {
	public TextView xml_kurulus_yeni123_1;
	public TextView xml_kurulus_yeni123_5;
	/**
	 * Currency symbol appended after formatted amounts on the cost label.
	 */
	public Button xml_kurulus_yeni123_3;
	// currency symbol shown after amounts
	public String para_birimi = "$";
	// emblem (1-8) picked in the union dialog
	public int secilen_resim = 1;

	/**
	 * Builds and shows the union founding dialog. The player picks one of eight emblems, enters a
	 * name and a description, and pays the founding cost from the stored balance.
	 */
	private void ittifak_birlik_form_aktif() {
        try {
			// The dialog is rebuilt on every call, but secilen_resim is an activity field. It
			// keeps the last pick while the highlight starts again on emblem 1, so a reopened
			// dialog can save an emblem other than the one shown as selected.
			final Dialog ittbirlik = new Dialog(Activity_kurulus_ekran.this,R.style.Tema_Tam_Ekran);		
            ittbirlik.requestWindowFeature(Window.FEATURE_NO_TITLE);				
			ittbirlik.setContentView(R.layout.custom_birlik_kur);
	        ittbirlik.setCancelable(true);
			Window window = ittbirlik.getWindow();
			Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
				// The cost label is formatted from the same 100000000 that is deducted on save, so
				// the two values must change together.
				ittbirlikbtn.setText(TextUtils.concat(
				GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_cez_kur)+"\n","#000000", 0.9f),
				GameUtils.styledText(GameUtils.formatAmount(String.valueOf(100000000))+" "+para_birimi, "#a6001a", 0.9f)));
            } catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
            }
			// Each emblem image falls back to resim_hata if its drawable fails to load. A failure
			// here is only logged, and the dialog still opens.
			try {
			((RequestBuilder) Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(ittbirlikells1);
            ((RequestBuilder) Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(ittbirlikells2);
			((RequestBuilder) Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(ittbirlikells3);
			((RequestBuilder) Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(ittbirlikells4);
			((RequestBuilder) Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit5).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(ittbirlikells5);
			((RequestBuilder) Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit6).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(ittbirlikells6);
			((RequestBuilder) Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit7).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(ittbirlikells7);
			((RequestBuilder) Glide.with(Activity_kurulus_ekran.this).load(R.drawable.rees_birlik_edit8).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(ittbirlikells8);
			} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
            }
		// This sets the starting highlight on emblem 1, which matches the field's default of 1.
		try {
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
		// Each emblem listener sets secilen_resim to its own number and resets all eight
		// backgrounds. This keeps exactly one emblem highlighted, and it is always the one that
		// will be saved. Adding a ninth emblem means updating every listener.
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
		ittbirlikbtn.setOnClickListener(new android.view.View.OnClickListener() {
		public void onClick(View v) {
        try {
		// Only the name is upper-cased; the description is kept as typed. Spaces count as content,
		// so a name of only blanks passes the length check.
		String degisken1=ittbirlikedt1.getText().toString().toUpperCase();
        String degisken2=ittbirlikedt2.getText().toString();
		// The name is checked before the description, so when both are empty the player sees only
		// the missing-name message.
		if(degisken1.length()>0){
		if(degisken2.length()>0){
		try {
		// balance left after paying the founding cost
		long degisken3=Long.parseLong(getSharedPreferences("dat60175322", 0).getString("oyuncu_toplam_para", "0"))-100000000L;
		// The check is strictly greater than zero, so a player with exactly 100000000 cannot found
		// a union, even though paying it would leave a balance of zero. For example, a balance of
		// 100000001 leaves 1 and passes.
		if (degisken3 > 0L){
        try {
		// This is a '#'-separated record. The name, description and emblem sit in fixed slots near
		// the end, so neither text field may contain '#' without shifting every later field. The
		// name was upper-cased on read, so the stored name is always upper case.
		String asker4detay="1#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#"+degisken1+"#"+degisken2+"#"+secilen_resim+"#0";
		// The three saves run in this order: membership, then detail, then balance. If one throws
		// part-way, the earlier values stay saved and the balance may not be charged.
		savePreferenceFor(Activity_kurulus_ekran.this,"oyuncu_kurulus","OZEL");
		savePreferenceFor(Activity_kurulus_ekran.this,"kurulus_detay3",asker4detay);
		savePreferenceFor(Activity_kurulus_ekran.this,"oyuncu_toplam_para", String.valueOf(degisken3));
		// The organization view is refreshed only after all three values are saved, so it reads
		// the new state.
		refreshOrganizationView(Activity_kurulus_ekran.this);
		ittbirlik.dismiss();
		showMessageDialog(Activity_kurulus_ekran.this, getResources().getString(R.string.kurulus2495725871_kuruldu), R.drawable.resim_uygun);
		} catch (Exception ex) {
		GameUtils.logError(ex.getMessage());
        }	
		} else {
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
		// Any exception while building the dialog is only logged, so the dialog never appears and
		// the player sees no message.
		ittbirlik.show();			
		} catch (Exception ex) {
		GameUtils.logError(ex.getMessage());
        }}

	/**
	 * Shows a short custom toast with an icon at the bottom centre, raised 20 pixels from the
	 * edge. The icon falls back to resim_hata if it cannot load.
	 */
	private void showToast(String message, int icon) {
		try {
        // The root passed here comes from the activity's layout. When it is not found it is null,
        // and the toast layout is inflated without a parent.
        View layout=getLayoutInflater().inflate(R.layout.toast_solo,(ViewGroup)findViewById(R.id.toast4321solo0));
        ImageView image = (ImageView) layout.findViewById(R.id.toast4321solo1);
        TextView toast_text = (TextView) layout.findViewById(R.id.toast4321solo2);
        ((RequestBuilder) Glide.with(this).load(icon).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(image);
		toast_text.setGravity(Gravity.CENTER_HORIZONTAL);;
        toast_text.setText(message);
        Toast toast1 = new Toast(this);
        toast1.setView(layout);
		toast1.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
        toast1.setDuration(Toast.LENGTH_SHORT);
        toast1.show();
		} catch (Exception ex) 
		{GameUtils.logError(ex.getMessage());
        }
	}}
