package com.meltato;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;
import common.util.GameUtils;
import java.util.List;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.muddzdev.styleabletoast.StyleableToast;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    private RewardedAd rewardedAd;

    private InterstitialAd interstitialAd;

    public Button button;

    public MediaPlayer _media_player;

    public List<Integer> _intList;
    public List<String> _stringList;

    public int _radioSelected = 0;

    // An AI-owned country offers to buy part of the player's stock of one factory product.
    public void _gelenTicaret() {
        try {

            int _sira = (int) GameUtils.randomInt(1, 100);

            SharedPreferences sht;
            sht = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
            String _semboll = sht.getString("oyuncu_sembol", "TL");

            String _fabrikaDetaylari = sht.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String _arananVeri = sht.getString("oyunULKE" + String.valueOf((long) (_sira)), "");

            String _celUlke = GameUtils.getField(_arananVeri, (0));
            String _celUlkeKod = GameUtils.getField(_arananVeri, (6));
            String _celSahibi = GameUtils.getField(_arananVeri, (10));
            String _celUlkeDurum = GameUtils.getField(_arananVeri, (17));
            String _celUlkeKar = GameUtils.getField(_arananVeri, (19));
            String _celUlkeDurum1 = GameUtils.getField(_arananVeri, (20));

            int _rankrasgele = (int) GameUtils.randomInt(1, 20);

            // _rankrasgele runs from 1 to 20 and names one of the twenty factory products. It is
            // 1-based for the "fabrika_kaynak" image name, while _rank, one less, indexes the
            // stock list and factoryPrices.
            String _rankfabrikadayapabil = GameUtils.getField(_fabrikaDetaylari, (_rankrasgele - 1));
            // The quantity offered is drawn from 1 up to the player's stock of this product. Since
            // the dialog needs a quantity above 1, a stock of 0 or 1 never produces an offer. A
            // non-numeric field throws and is caught by the outer handler.
            int _rankolusfabrikaadet = (int) GameUtils.randomInt(1, Integer.parseInt(_rankfabrikadayapabil));
            int _rank = _rankrasgele - 1;

            // An offer comes only from a country held by the AI, in state DURUM1, with flag index
            // 20 equal to "1". A missing country record reads as an empty string, fails these
            // checks, and shows nothing.
            if (_celSahibi.equals("YAPAYZEKA")) {
                if (_celUlkeDurum.equals("DURUM1")) {
                    if (_celUlkeDurum1.equals("1")) {
                        if (_rankolusfabrikaadet > 1) {
                            final Dialog _dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                            _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            _dialog.setContentView(R.layout.custom_gelen_ticaret);
                            // The dialog cannot be cancelled with back or an outside tap, so it
                            // closes only through the accept and reject buttons.
                            _dialog.setCancelable(false);

                            final ImageView _imslivper_evresim1 = (ImageView) _dialog.findViewById(R.id.xml_gelen_ticaret_res1);
                            final ImageView _imslivper_evresim2 = (ImageView) _dialog.findViewById(R.id.xml_gelen_ticaret_res2);
                            final TextView _text21 = (TextView) _dialog.findViewById(R.id.xml_gelen_ticaret_text1);
                            final TextView _text22 = (TextView) _dialog.findViewById(R.id.xml_gelen_ticaret_text2);
                            final TextView _text23 = (TextView) _dialog.findViewById(R.id.xml_gelen_ticaret_textpara);
                            final TextView _text24 = (TextView) _dialog.findViewById(R.id.xml_gelen_ticaret_text6);
                            final TextView _text25 = (TextView) _dialog.findViewById(R.id.xml_gelen_ticaret_text34);
                            final ImageButton _btnsatiskabul = (ImageButton) _dialog.findViewById(R.id.xml_gelen_ticaret_btn1);
                            final ImageButton _btnsilkabul = (ImageButton) _dialog.findViewById(R.id.xml_gelen_ticaret_btn2);
                            final ImageButton _btnsilred = (ImageButton) _dialog.findViewById(R.id.xml_gelen_ticaret_btn3);

                            try {
                                // Images are looked up by name at runtime. A missing drawable
                                // gives id 0, and the error image set through F() stands in for
                                // it; a failure here does not stop the dialog from opening.
                                int resID1 = getResources().getIdentifier("border_hd_" + _celUlkeKod, "drawable", getPackageName());
                                int resID2 = getResources().getIdentifier("fabrika_kaynak".concat(String.valueOf((long) (_rankrasgele))), "drawable", getPackageName());
                                Glide.with(Activity_oyun_ekran.this).load(resID1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(_imslivper_evresim1);
                                Glide.with(Activity_oyun_ekran.this).load(resID2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(_imslivper_evresim2);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                            _text21.setText(TextUtils.concat(_celUlke));

                            // Base value is unit price times quantity, for example 3 units at
                            // 1,500 give 4,500. The margin shown to the player is always measured
                            // against this figure.
                            long _eskifiyat = Long.parseLong(GameUtils.factoryPrices[_rank]) * _rankolusfabrikaadet;

                            // The opening offer is derived from the buyer's profit field (index
                            // 19) and the base value. If it exceeds the base value, the margin is
                            // shown in green with one label; otherwise it is shown in red with the
                            // other.
                            String alisFiyati = computeRandomizedAmount(_celUlkeKar, String.valueOf(_eskifiyat));
                            _text24.setText(alisFiyati);

                            String _tica1 = getResources().getString(R.string.ticaret_gelen1);
                            String _tica2 = getResources().getString(R.string.ticaret_gelen2);
                            String _tika1 = getResources().getString(R.string.para);
                            String _tika2 = getResources().getString(R.string.birim_maliyet);
                            String _tika3 = getResources().getString(R.string.tica1);
                            String _tika4 = getResources().getString(R.string.tica2);
                            String _mal = _rankfabrikadayapabil + "/" + _rankolusfabrikaadet + " " + getFactoryDetail(_rank);

                            _text22.setText(TextUtils.concat(_celUlke + ", " + _tica1));
                            _text23.setText(TextUtils.concat(_tica2 + _mal + "\n" + _tika1 + GameUtils.formatNumber(_text24.getText().toString()) + " " + _semboll));
                            // The margin can be negative when the offer is below the base value,
                            // and it is formatted with its sign.
                            String _kar = GameUtils.formatNumber(String.valueOf(Long.parseLong(alisFiyati) - _eskifiyat)) + " " + _semboll;
                            if (Long.parseLong(alisFiyati) > _eskifiyat) {
                                _text25.setTextColor(Color.parseColor("#457725"));
                                _text25.setText(TextUtils.concat(_tika2 + GameUtils.formatNumber(String.valueOf(_eskifiyat)) + " " + _semboll, "\n", _tika3, _kar));
                            } else {
                                _text25.setTextColor(Color.parseColor("#a6001a"));
                                _text25.setText(TextUtils.concat(_tika2 + GameUtils.formatNumber(String.valueOf(_eskifiyat)) + " " + _semboll, "\n", _tika4, _kar));
                            }

                            // Haggle: raise the offer, or the buyer may walk away.
                            _btnsatiskabul.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    try {
                                        // Clicks within 880 ms of the last recorded click are
                                        // ignored. The last-click time is shared by every handler,
                                        // so a tap on one button also briefly blocks the others.
                                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 880) {
                                            return;
                                        }
                                        setLastClickTime(SystemClock.elapsedRealtime());

                                        int _rankyuzde = (int) GameUtils.randomInt(1, 100);

                                        // A roll of 35 to 100 raises the offer. A roll of 1 to 34
                                        // ends haggling and disables both the haggle and accept
                                        // buttons, leaving only reject.
                                        if (_rankyuzde > 34) {
                                            // The offer is read back from _text24 as a plain
                                            // number. That field must therefore never hold
                                            // formatted text such as thousands separators; the
                                            // formatted figure goes to _text23 instead.
                                            long _mevcutfiyat = Long.parseLong(_text24.getText().toString());

                                            // Step size grows with the current offer, so each
                                            // accepted haggle adds a bounded random amount: above
                                            // 100,000,000 it adds 1,000,000 to 3,200,000, and at
                                            // or below 5,000,000 only 50,000 to 90,000. The new
                                            // value is written back to _text24, which is the only
                                            // place the running offer is kept.
                                            long _yenifiyat = _mevcutfiyat + (_mevcutfiyat > 100000000L ? GameUtils.randomInt(1000000, 3200000)
                                                    : _mevcutfiyat > 50000000L ? GameUtils.randomInt(700000, 1600000)
                                                    : _mevcutfiyat > 20000000L ? GameUtils.randomInt(300000, 900000)
                                                    : _mevcutfiyat > 10000000L ? GameUtils.randomInt(250000, 800000)
                                                    : _mevcutfiyat > 5000000L ? GameUtils.randomInt(200000, 700000)
                                                    : GameUtils.randomInt(50000, 90000));

                                            _text24.setText(String.valueOf(_yenifiyat));

                                            String _mal = _rankfabrikadayapabil + "/" + _rankolusfabrikaadet + " " + describeAt(Activity_oyun_ekran.this, _rank);
                                            _text23.setText(TextUtils.concat(_tica2 + _mal + "\n" + _tika1 + GameUtils.formatNumber(_text24.getText().toString()) + " " + _semboll));
                                            String _kar = GameUtils.formatNumber(String.valueOf(Long.parseLong(_text24.getText().toString()) - _eskifiyat)) + " " + _semboll;
                                            if (Long.parseLong(_text24.getText().toString()) > _eskifiyat) {
                                                _text25.setTextColor(Color.parseColor("#457725"));
                                                _text25.setText(TextUtils.concat(_tika2 + GameUtils.formatNumber(String.valueOf(_eskifiyat)) + " " + _semboll, "\n", _tika3, _kar));
                                            } else {
                                                _text25.setTextColor(Color.parseColor("#a6001a"));
                                                _text25.setText(TextUtils.concat(_tika2 + GameUtils.formatNumber(String.valueOf(_eskifiyat)) + " " + _semboll, "\n", _tika4, _kar));
                                            }

                                            _text22.setTextColor(Color.parseColor("#004d33"));
                                            _btnsatiskabul.setEnabled(true);
                                            _btnsatiskabul.setAlpha((float) (1));
                                        } else {
                                            String _gelen3 = getResources().getString(R.string.pazar_red);
                                            _text22.setText(_gelen3);
                                            _text22.setTextColor(Color.parseColor("#a6001a"));
                                            _btnsatiskabul.setEnabled(false);
                                            _btnsatiskabul.setAlpha((float) (0.3));
                                            _btnsilkabul.setEnabled(false);
                                            _btnsilkabul.setAlpha((float) (0.3));
                                        }
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }
                                }
                            });

                            // Accept: remove the sold goods from stock and add the price to the player's money.
                            _btnsilkabul.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    try {
                                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 880) {
                                            return;
                                        }
                                        setLastClickTime(SystemClock.elapsedRealtime());
                                        SharedPreferences shtf;
                                        shtf = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                                        String _para = shtf.getString("oyuncu_toplam_para", "0");
                                        String _faa = shtf.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

                                        String _forladi = GameUtils.getField(_faa, (_rank));
                                        // Stock is re-read at accept time because it may have
                                        // dropped since the dialog opened. If fewer than
                                        // _rankolusfabrikaadet units remain, nothing is sold and
                                        // only a message is shown.
                                        if (Long.parseLong(_forladi) - _rankolusfabrikaadet >= 0) {
                                            long _eksilt = Long.parseLong(_forladi) - _rankolusfabrikaadet;
                                            // Only the field at index _rank is replaced. The other
                                            // nineteen counts in the '#'-separated list keep their
                                            // values.
                                            String _yeniFaa = GameUtils.replaceField(_faa, "#", (_rank), String.valueOf(_eksilt));
                                            // The paid amount is the current haggled value in
                                            // _text24, not the first offer, so every raise made
                                            // before accepting is paid out.
                                            long _yenipara = Long.parseLong(_para) + Long.parseLong(_text24.getText().toString());
                                            // Money and stock are written in one editor and one
                                            // apply(), so they are stored together rather than one
                                            // without the other.
                                            SharedPreferences.Editor shtt = getSharedPreferences("dat60175322", Context.MODE_PRIVATE).edit();
                                            shtt.putString("oyuncu_toplam_para", String.valueOf(_yenipara));
                                            shtt.putString("fabrika_detaylar", _yeniFaa);
                                            shtt.apply();

                                            updateScreen();
                                            _dialog.dismiss();
                                        } else {
                                            _dialog.dismiss();
                                            StyleableToast.makeText(Activity_oyun_ekran.this, getResources().getString(R.string.tica_msg), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                                        }
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }
                                }
                            });

                            _btnsilred.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    try {
                                        // Reject uses a shorter 240 ms guard but updates the same
                                        // shared last-click time.
                                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 240) {
                                            return;
                                        }
                                        setLastClickTime(SystemClock.elapsedRealtime());
                                        _dialog.dismiss();
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }
                                }
                            });

                            _dialog.show();
                        }
                    }
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Now and then a random AI-owned country makes an offer; accepting adds its payment to the player's money.
    public void _adamlarSecildi() {
        try {

            // Only rolls of 125 to 160 go on, which is 36 out of 160, or 22.5% of calls.
            int _prasgele = (int) GameUtils.randomInt(1, 160);

            if (_prasgele > 124) {
                int _sira = (int) GameUtils.randomInt(1, 100);
                SharedPreferences sht;
                sht = getSharedPreferences("dat60175322", Context.MODE_PRIVATE);
                String _semboll = sht.getString("oyuncu_sembol", "TL");

                String _arananVeri = sht.getString("oyunULKE" + String.valueOf((long) (_sira)), "");

                String _celUlke = GameUtils.getField(_arananVeri, (0));
                String _celUlkeKod = GameUtils.getField(_arananVeri, (6));
                String _celSahibi = GameUtils.getField(_arananVeri, (10));
                String _celUlkeDurum = GameUtils.getField(_arananVeri, (17));
                String _celUlkeAdam = GameUtils.getField(_arananVeri, (22));

                if (_celSahibi.equals("YAPAYZEKA")) {
                    if (_celUlkeDurum.equals("DURUM1")) {
                        // Needs a positive count in field 22. A non-numeric value throws and is
                        // caught by the outer handler, so no dialog appears.
                        if (Long.parseLong(_celUlkeAdam) > 0) {
                            // The payout is a random base of 1,450,000 to 5,780,001 plus count
                            // times 1,071 to 1,453 per unit. For example, 100 units at 1,200 add
                            // 120,000. It is fixed when the dialog opens, so accepting pays
                            // exactly the figures shown.
                            int _sayi250 = (int) GameUtils.randomInt(1450000, 5780001);
                            int _rasgeleAdamUcret = (int) GameUtils.randomInt(1071, 1453);
                            long _toplamUcret = Long.parseLong(_celUlkeAdam) * _rasgeleAdamUcret;
                            long _guncelPara = _sayi250 + _toplamUcret;
                            final Dialog _dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                            _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            _dialog.setContentView(R.layout.custom_gelen_adamlar);
                            _dialog.setCancelable(false);

                            final ImageView _imgdevletislet_evresim1 = (ImageView) _dialog.findViewById(R.id.xml_cus2147666gelenadam1);
                            final TextView _text21 = (TextView) _dialog.findViewById(R.id.xml_cus2147666gelenadam2);
                            final TextView _text22 = (TextView) _dialog.findViewById(R.id.xml_cus2147666gelenadam3);
                            final TextView _text23 = (TextView) _dialog.findViewById(R.id.xml_cus2147666gelenadam4);
                            final ImageButton _btnkabul = (ImageButton) _dialog.findViewById(R.id.xml_cus2147666gelenadamb1);
                            final ImageButton _btnred = (ImageButton) _dialog.findViewById(R.id.xml_cus2147666gelenadamb2);

                            try {
                                int resID1 = getResources().getIdentifier("border_hd_" + _celUlkeKod, "drawable", getPackageName());

                                Glide.with(Activity_oyun_ekran.this).load(resID1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(_imgdevletislet_evresim1);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                            try {
                                SpannableString _spnkar = GameUtils.styledText(getResources().getString(R.string.adamlar_custom_secilen) + _celUlkeAdam, "#ffbb00", (float) (0.9));
                                // The displayed per-unit total leaves out the base amount, which
                                // is shown separately in _text23. Accepting pays both together.
                                SpannableString _spngelecek = GameUtils.styledText(getResources().getString(R.string.invest_eks) + "+" + GameUtils.formatNumber(String.valueOf(_toplamUcret)) + " " + _semboll, "#f1eaee", (float) (0.9));
                                // Picks one of 15 string resources named "yatirim1" to
                                // "yatirim15". A missing name gives id 0, getString throws, and
                                // this block's catch leaves the texts unset.
                                int _alansayi = (int) GameUtils.randomInt(1, 15);
                                int _ydev = getResources().getIdentifier("yatirim" + _alansayi, "string", getPackageName());
                                String _detaystring = getResources().getString(R.string.alan_bilgi) + getResources().getString(_ydev);
                                String _ilkistring = _celUlke + ", " + getResources().getString(R.string.adamlar_onay) + "\n\n" + _detaystring;
                                String _ucuncustring = getResources().getString(R.string.maden_para) + GameUtils.formatNumber(String.valueOf((long) (_sayi250))) + " " + _semboll;
                                _text21.setText(TextUtils.concat(_celUlke, "\n", _spnkar, "\n", _spngelecek));
                                _text22.setText(_ilkistring);
                                _text23.setText(_ucuncustring);
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                            _btnkabul.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    try {
                                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 940) {
                                            return;
                                        }
                                        setLastClickTime(SystemClock.elapsedRealtime());

                                        adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(_guncelPara));
                                        _dialog.dismiss();
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }
                                }
                            });

                            _btnred.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    try {
                                        if ((SystemClock.elapsedRealtime() - getLastClickTime()) < 940) {
                                            return;
                                        }
                                        setLastClickTime(SystemClock.elapsedRealtime());
                                        _dialog.dismiss();
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }
                                }
                            });

                            _dialog.show();
                        }
                    }
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public void playSound(int id) {
        try {
            // Only a player that is still playing is stopped and released. A finished player is
            // replaced without release() and left to garbage collection.
            if (_media_player != null && _media_player.isPlaying()) {
                _media_player.stop();
                _media_player.reset();
                _media_player.release();
                _media_player = null;
            }

            // create() returns null when the resource cannot be prepared. start() then throws, and
            // the catch below logs the error, so no sound plays.
            _media_player = MediaPlayer.create(Activity_oyun_ekran.this, id);
            _media_player.start();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
