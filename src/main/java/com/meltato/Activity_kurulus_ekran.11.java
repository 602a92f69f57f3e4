package com.meltato;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import common.util.GameUtils;
import common.util.InfoDialog;
import java.util.Locale;

/**
 * Birlik kuruluş ekranı — ittifak/birlik oluşturma, davet, bilgi ve operasyon yönetimi
 */
public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener
{	
	/** Ekrandaki görsel bileşenler */
	public ImageView        image_foto;

	/** Metin görünümleri */
	public TextView         text_info, text_detay;

	/** Butonlar */
	public ImageButton      btn_back, btn_next, btn_own, btn_davet, btn_basvur;
	public Button           btn_kur, btn_invest, btn_uret, btn_zirve, btn_tatbikat, btn_operasyon, btn_bitir;
    


	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// super.onCreate must run before the window feature request and before setContentView.
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature only works before setContentView. Calling it later throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Dil ayarı
		SharedPreferences sharedPrefs = getSharedPreferences("dat60175322", 0);
		// The language comes from the saved setting and defaults to "en". It is applied to the
		// base resources before the layout is inflated, so this screen's strings use that locale.
		String lang = sharedPrefs.getString("oyun_ayar_dil", "en");
		Locale newLocale = new Locale(lang);
		Locale.setDefault(newLocale);
		Configuration config = new Configuration();
		config.locale = newLocale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		
		// The views below exist only after this call, so every lookup has to come after it.
		setContentView(R.layout.activity_kurulus_ekran);
 
		try
		{
			text_info =(TextView) findViewById(R.id.kurulus5862458735_text_info);
			text_detay=(TextView) findViewById(R.id.kurulus5862458735_text_detay);	
			
			image_foto=(ImageView) findViewById(R.id.kurulus5862458735_foto);
			
			btn_back  =(ImageButton) findViewById(R.id.kurulus5862458735_btn_geri);
	        btn_next  =(ImageButton) findViewById(R.id.kurulus5862458735_btn_aktar);
	        btn_own   =(ImageButton) findViewById(R.id.kurulus5862458735_btn_kendi); 
	        btn_davet =(ImageButton) findViewById(R.id.kurulus5862458735_btn_davet);
	        btn_basvur=(ImageButton) findViewById(R.id.kurulus5862458735_btn_basvur);
	        btn_kur   =(Button) findViewById(R.id.kurulus5862458735_btn_kur);
	        btn_invest=(Button) findViewById(R.id.kurulus5862458735_btn_invest); 
	        btn_uret  =(Button) findViewById(R.id.kurulus5862458735_btn_uret);
	        btn_zirve =(Button) findViewById(R.id.kurulus5862458735_btn_zirve);
	        btn_tatbikat =(Button) findViewById(R.id.kurulus5862458735_btn_tatbikat);
	        btn_operasyon =(Button) findViewById(R.id.kurulus5862458735_btn_operasyon);
			btn_bitir =(Button) findViewById(R.id.kurulus5862458735_btn_bitir);

			// Bileşenlere gore click listener tanımlama
			btn_back.setOnClickListener(this);
	        btn_next.setOnClickListener(this);
	        btn_own.setOnClickListener(this);
	        btn_davet.setOnClickListener(this);
	        btn_basvur.setOnClickListener(this);
	        btn_kur.setOnClickListener(this);
	        btn_invest.setOnClickListener(this);
	        btn_uret.setOnClickListener(this);
	        btn_zirve.setOnClickListener(this);
	        btn_tatbikat.setOnClickListener(this);
	        btn_operasyon.setOnClickListener(this);
			btn_bitir.setOnClickListener(this);
		}
		catch(Exception e)
		{
			// If a lookup or cast fails, the fields assigned after that point stay null. Execution
			// still continues to updateOrganizationView and to the animation block.
			GameUtils.log(e.getMessage());
		}

		// Birlik görünümünü güncelle
		updateOrganizationView();
		
		// Animasyon
		try 
		{
		  // One Animation object is shared by all three views, so they fade in together.
		  Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);	
	      // If image_foto or a text field is null because of an earlier failure, this throws. The
	      // catch only logs it, and the screen stays up without the fade.
	      image_foto.startAnimation(animation);
	      text_info.startAnimation(animation);
	      text_detay.startAnimation(animation);
		}
		catch(Exception e)
		{
			GameUtils.log(e.getMessage());
		}
	}
	
	// Çift-tıklama koruması için son tıklama zamanı
	private static long lastClickTime;
	
	/**
	 * All buttons are sent through here by view id. Each action runs inside its own try, and any
	 * exception is only logged, so a failing dialog never closes the screen.
	 */
	@Override
	public void onClick(View v) 
	{
		// Geri dön
		if(v.getId() == R.id.kurulus5862458735_btn_geri)
		{
			try
			{
				// Shared 500 ms guard: lastClickTime is static, so a tap on any button, even in
				// another instance of this screen, blocks every button for the next half second.
				// The "kendi" branch also resets it, so it shares the same window.
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				onBackPressed();
				
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Devletten aktar
		else if(v.getId() == R.id.kurulus5862458735_btn_aktar)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				showBankDialog();
				  
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			} 
		}
		
		// Mevcut birliğin bilgisi
		else if(v.getId() == R.id.kurulus5862458735_btn_kendi)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				
				try
				{
				    // Selector 999 gives the organization key that picks the case below. Selector
				    // 1 gives the encoded record used only by the custom case, read through fields
				    // 9 and 10.
				    String orgKey = getOrgDetailKey(this, 999);
					String orgCode = getOrgDetailKey(this, 1);
					int flagResId = R.drawable.resim_hata;
					String title = "-";
					
					// An unknown key, including one that matches no case, leaves the placeholder
					// image and the "-" title, so the dialog still opens. A null key makes the
					// switch throw, which the inner catch logs, and no dialog appears.
					switch(orgKey)
					{
					   case "NATO":
						   flagResId = R.drawable.rees_birlik_nato;
						   title = getResources().getString(R.string.birlik_uzun1);
						   break;
						   
					   case "SCO":
						   flagResId = R.drawable.rees_birlik_sangay;
						   title = getResources().getString(R.string.birlik_uzun2);
						   break;
						   
					   case "OZEL":
						   // For a custom union the drawable is looked up by name, from field 10
						   // of orgCode. getIdentifier returns 0 when no such drawable exists, so
						   // that value reaches InfoDialog unchecked.
						   flagResId = getResources().getIdentifier("rees_birlik_edit"+GameUtils.getPart(orgCode,10),"drawable",getPackageName());
						   title = GameUtils.getPart(orgCode,9);
						   break;
					}
					
					SpannableString ittifakAdi = GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", 0.9f);
					// The trailing newline separates the member line from the detail text, because
					// the three spans are shown one after another.
					SpannableString ittifakUye = GameUtils.colorText(getOrgMembers(this,orgKey,2)+"\n", "#a6001a", 0.9f);
					SpannableString detay = GameUtils.colorText(getOrgMembers(this,orgKey,1) , "#004d33", 0.9f);

					// AlignmentSpan acts on whole paragraphs. The name and member lines are
					// centered, while the detail block keeps normal alignment.
					ittifakAdi.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ittifakAdi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ittifakUye.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ittifakUye.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					detay.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, detay.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					InfoDialog inf=new InfoDialog(this, getResources());
					inf.show(true,title,new SpannableString[]{ittifakAdi,ittifakUye,detay},flagResId);
				} 
			    catch (Exception e)
			    {
				   GameUtils.log(e.getMessage());
			    }
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Davet et
		else if(v.getId() == R.id.kurulus5862458735_btn_davet)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				showInvitationDialog();
				 
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Birliğe başvur
		else if(v.getId() == R.id.kurulus5862458735_btn_basvur)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				showApplicationDialog();
				
				 
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Birlik kur
		else if(v.getId() == R.id.kurulus5862458735_btn_kur)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				showCreateUnionDialog();
					
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Yatırım yap
		else if(v.getId() == R.id.kurulus5862458735_btn_invest)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();	
				showInvestDialog();
				
					
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Üretim yap
		else if(v.getId() == R.id.kurulus5862458735_btn_uret)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				showProductionDialog();
				
					
			}
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
	
		// Zirve
		else if(v.getId() == R.id.kurulus5862458735_btn_zirve)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();	
				showTableDialog();
				
			}	
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Tatbikat
		else if(v.getId() == R.id.kurulus5862458735_btn_tatbikat)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				showTrainingDialog();
			
			}	
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		
		// Operasyon
		else if(v.getId() == R.id.kurulus5862458735_btn_operasyon)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				showOperationDialog();
				
			}	
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
		

		// Bitir
		else if(v.getId() == R.id.kurulus5862458735_btn_bitir)
		{
			try
			{
				if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
				lastClickTime = SystemClock.elapsedRealtime();
				showCloseConfirmDialog();
			
			}	
			catch(Exception e)
			{
				GameUtils.log(e.getMessage());
			}
		}
	}
	 
	
}
