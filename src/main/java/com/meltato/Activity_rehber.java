/*
 * Shows an online guide page in a WebView, choosing the Turkish page when the saved language is
 * "tr" and the other page otherwise. Before loading, a network check decides between the WebView
 * and a non-cancelable dialog whose only button returns to the main menu. While the page loads, a
 * progress dialog is shown and hidden by a WebViewClient that reacts to page start and finish
 * events. The back key, the back button and the dialog's button all navigate to the same menu
 * screen.
 */
package com.meltato;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import common.util.GameUtils;
import common.util.NetworkChecker;

import java.util.Locale;

public class Activity_rehber extends AppCompatActivity
{
    public WebView webView;
    public ImageButton backButton;
    public ProgressDialog loadingDialog;
    public GuideWebViewClient webClient;

    // shared timestamp used to ignore repeated taps
    private static long lastClickTime = 0;

    /**
     * Back navigation opens the general menu screen rather than finishing this screen.
     */
    @Override
    public void onBackPressed()
    {
        GameUtils.openScreen(Activity_rehber.this, Activity_rehber.this.getPackageName(), "Activity_genel_menu");
    }

    /**
     * Lint is silenced because JavaScript is switched on for the guide page below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences appPrefs = getSharedPreferences("dat60175322", MODE_PRIVATE);
        String currentLang = appPrefs.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(currentLang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // The locale is set before setContentView so that layout strings, the progress text and
        // the retry message come out in the saved language.
        getBaseContext().getResources().updateConfiguration(configuration,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_rehber);

        backButton = (ImageButton) findViewById(R.id.xml_rehberr5hh53reh1);
        webView = (WebView) findViewById(R.id.xml_rehberr5hh53reh2);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A tap within 500 ms of the last recorded tap is ignored. The timestamp is
                    // static, so it belongs to this class, not to each instance.
                    if (SystemClock.elapsedRealtime() - getLastClickTime() < (500)) {
                        return;
                    }
                    setLastClickTime(SystemClock.elapsedRealtime());
                    onBackPressed();
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
            }
        });

        try
        {
            NetworkChecker netControl = new NetworkChecker(Activity_rehber.this);
            // When the check reports offline, nothing is loaded, and the retry dialog is shown
            // instead.
            if (netControl.isOnline())
            {
                try
                {
                    // The progress dialog must exist before the client is attached, because the
                    // client's page callbacks call isShowing on it.
                    loadingDialog = new ProgressDialog(Activity_rehber.this);
                    loadingDialog.setMessage(getResources().getString(R.string.rehber_bekle) + "...");

                    webClient = new GuideWebViewClient();
                    webView.getSettings().setSupportZoom(true);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView.getSettings().setAllowFileAccess(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebViewClient(webClient);
                    // Any language other than "tr", including the default "en", gets the second
                    // page.
                    if (currentLang.equals("tr")) { webView.loadUrl("https://guide-pages.example/rehber_online/tr.html"); }
                    else { webView.loadUrl("https://guide-pages.example/rehber_online/eng.html"); }
                }
                catch (Exception ex)
                {
                    // Only a fixed tag is logged here, not the exception message.
                    GameUtils.logError("REHBER_HATA");
                }
            }
            else
            {
                showRetryDialog();
            }
        }
        catch (Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Builds a full-screen dialog from an existing popup layout, fills its text and image, and
     * makes its button the only way out, since the dialog cannot be cancelled.
     */
    public void showRetryDialog()
    {
        try
        {
            final Dialog retryDialog = new Dialog(Activity_rehber.this, R.style.Tema_Tam_Ekran);
            retryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            retryDialog.setContentView(R.layout.popup_olay_isyan);
            retryDialog.setCancelable(false);
            final Button btnOK = (Button)retryDialog.findViewById(R.id.xml_popupSISTEMbtn);
            final ImageView imgAnim = (ImageView)retryDialog.findViewById(R.id.xml_popupSISTEMresim);
            final TextView txtContent = (TextView)retryDialog.findViewById(R.id.xml_popupSISTEMtext);

            try
            {
                SpannableString contentText = GameUtils.styledText(getResources().getString(R.string.yeniden_bas), "#a6001a", 1.0f);
                // The alignment span covers the whole text, from 0 to its length, so every line is
                // aligned to the normal side.
                contentText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtContent.setText(TextUtils.concat(contentText));

                // Glide loads the warning drawable with a cross-fade and shows the error drawable
                // if loading fails.
                Glide.with(Activity_rehber.this).load(R.drawable.vektor_dikkat).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(imgAnim);
            }
            catch (Exception ex)
            {
                GameUtils.logError(ex.getMessage());
            }

            btnOK.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // The dialog is dismissed before navigating, so it is not left attached to
                        // the screen being left.
                        retryDialog.dismiss();
                        GameUtils.openScreen(Activity_rehber.this, Activity_rehber.this.getPackageName(), "Activity_genel_menu");
                    }
                    catch (Exception ex)
                    {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            });
            retryDialog.show();
        }
        catch (Exception ex)
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Links the page's loading state to loadingDialog: the dialog is shown when a page starts
     * loading and dismissed when it finishes.
     */
    public class GuideWebViewClient extends WebViewClient
    {
        private GuideWebViewClient()
        {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            // Errors are passed to the base class only, so a failed load does not hide the dialog
            // here; only onPageFinished does that.
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            // Dismissing only when the dialog is showing keeps repeated finish events from acting
            // on a dialog that is already hidden.
            if (loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // onPageStarted can fire more than once for one load, and the check keeps show from
            // being called again on a dialog already on screen.
            if (!loadingDialog.isShowing())
            {
                loadingDialog.show();
            }
        }
    }

    public static long setLastClickTime(long aLastClickTime)
    {
        return lastClickTime = aLastClickTime;
    }

    public static long getLastClickTime()
    {
        return lastClickTime;
    }
}
