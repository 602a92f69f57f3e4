package com.meltato;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.rewarded.RewardedAd;
import common.util.GameUtils;
import common.util.InfoDialog;
import java.util.List;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Hosts the in-game pop-up menus. Each menu button opens another screen, by class name, through
 * GameUtils.openScreen. Every click handler shares one static last-click time, so a tap in any of
 * these dialogs also blocks a tap in another dialog for the same interval.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements OnClickListener {

    private RewardedAd adInstance;

    private InterstitialAd imageLoader;

    public Button mainButton;

    public ImageButton enerji;

    public List<Integer> integerItems;

    public List<String> stringItems;

    public String paracins = "$";

    private int cankurtaranina = 1;

    /**
     * Builds the economy menu as a full-screen dialog with no title. The nine buttons bound first
     * always open their screen. The last four open their screen only when GameUtils.plans[0]
     * equals "PREMIUM", and show an InfoDialog otherwise. Any exception while building the dialog
     * is logged, and then no dialog is shown.
     */
    public void showEconomyDialog() {
        try {
            final Dialog f = new Dialog(this, R.style.Tema_Tam_Ekran);
            f.requestWindowFeature(Window.FEATURE_NO_TITLE);
            f.setContentView(R.layout.yenisayfa_ekonomi);
            f.setCancelable(true);
            // A transparent window background lets the layout's own shape and margins show through
            // in place of the default dialog frame.
            f.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Each findViewById must find its id in yenisayfa_ekonomi. A missing id yields null,
            // so the setOnClickListener call below throws. The outer catch then logs it and the
            // dialog never appears.
            final Button button1 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi1);
            final Button button3 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi2);
            final Button button4 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi3);
            final Button button5 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi4);
            final Button button6 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi5);
            final Button button7 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi6);
            final Button button8 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi7);
            final Button button9 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi8);
            final Button button10 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi9);
            final Button button11 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi_p422);
            final Button button12 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi_s713);
            final Button button13 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi_ortak);
            final Button button14 = (Button) f.findViewById(R.id.xml_yenisayfa_ekonomi_kara);

            button1.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        // ignore taps that come too quickly after the previous one
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        // The time is stamped before the screen opens. If openScreen throws, the
                        // next tap is still held back for 640 ms.
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        // The dialog is dismissed before the next screen starts, so it is not left
                        // showing behind that screen.
                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_vergiler");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button3.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_yerli");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button4.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {

                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_krediler");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button5.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_fabrika");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button6.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_ticaret");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button7.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_madenler");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button8.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_adamlar");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button9.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_turizm");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button10.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_kamu_kurumlar");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button11.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        // premium-only screen; other users get the info dialog instead
                        if (GameUtils.plans[0].equals("PREMIUM")) {
                            // The dialog is dismissed only on the premium path. On the other path
                            // the economy menu stays open under the InfoDialog.
                            try {
                                f.dismiss();
                                GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_sanayi_uygula1");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                // The InfoDialog has its own try, so a failure to show it is
                                // logged without touching the outer handler.
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button12.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.plans[0].equals("PREMIUM")) {
                            try {
                                f.dismiss();
                                GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_piyasa");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button13.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.plans[0].equals("PREMIUM")) {
                            try {
                                f.dismiss();
                                GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_ortak1");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button14.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {

                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.plans[0].equals("PREMIUM")) {
                            try {
                                f.dismiss();
                                GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_borsa");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            f.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the security menu the same way as the economy menu. The first four buttons always
     * open their screen. The two buttons with the ub11 and ub22 ids are gated on the "PREMIUM"
     * plan.
     */
    public void showSecurityDialog() {
        try {
            final Dialog f = new Dialog(this, R.style.Tema_Tam_Ekran);
            f.requestWindowFeature(Window.FEATURE_NO_TITLE);
            f.setContentView(R.layout.yenisayfa_guvenlik);
            f.setCancelable(true);
            f.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final Button button11 = (Button) f.findViewById(R.id.xml_yenisayfa_guvenlik1);
            final Button button2 = (Button) f.findViewById(R.id.xml_yenisayfa_guvenlik2);
            final Button button3 = (Button) f.findViewById(R.id.xml_yenisayfa_guvenlik3);
            final Button button9 = (Button) f.findViewById(R.id.xml_yenisayfa_guvenlik4);

            final Button button4 = (Button) f.findViewById(R.id.xml_yenisayfa_guvenlik_ub11);
            final Button button5 = (Button) f.findViewById(R.id.xml_yenisayfa_guvenlik_ub22);

            button11.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 640)
                        {
                            return;
                        }
                        // This button waits 640 ms between taps, while every other button in this
                        // dialog waits 540 ms. Because the stamp is shared, the interval applied
                        // is the one set by the button being tapped now, whatever button was
                        // tapped before.
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_ulkeguvenlik");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button2.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        // A tap is ignored when it comes less than 540 ms after the last tap
                        // recorded in any dialog. For example, a stamp at 10000 ms blocks taps
                        // until 10540 ms.
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 540)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_savunma");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button3.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 540)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_korumalar");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button9.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 540)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        f.dismiss();
                        GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_gizli");
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button4.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 540)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        // Same plan check as the economy menu. The dialog stays open when the
                        // InfoDialog is shown instead.
                        if (GameUtils.plans[0].equals("PREMIUM")) {
                            try {
                                f.dismiss();
                                GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_polis");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            button5.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 540)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());

                        if (GameUtils.plans[0].equals("PREMIUM")) {
                            try {
                                f.dismiss();
                                GameUtils.openScreen(Activity_oyun_ekran.this, getPackageName(), "Activity_hapis");
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        } else {
                            try {
                                new InfoDialog(Activity_oyun_ekran.this, getResources()).show();
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            f.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows a dialog that the user must close with its own button. setCancelable(false) means the
     * back key does not close it. info is a drawable resource id for the result image. The content
     * parts are joined in order into the detail text, and an empty array leaves that text empty.
     */
    public void showAttackPopup(int info, SpannableString... content) {
        try {
            final Dialog f = new Dialog(this, R.style.Tema_Tam_Ekran);
            f.requestWindowFeature(Window.FEATURE_NO_TITLE);
            f.setContentView(R.layout.popup_atk);
            f.setCancelable(false);
            final LinearLayout i = f.findViewById(R.id.yapayzeka_layout_rt);
            final ImageView img = f.findViewById(R.id.yapayzeka_layout_res);
            final TextView detay = f.findViewById(R.id.yapayzeka_layout_detay);
            final ImageButton buton = f.findViewById(R.id.yapayzeka_layout_kapat);

            // TextUtils.concat keeps the spans of each SpannableString, so styling in the parts
            // survives the join.
            detay.setText(TextUtils.concat(content));

            // The background and the image each load inside their own try. If either fails, the
            // dialog still shows the text and the close button.
            try {
                // pick one of the popup backgrounds savas_pop_z1..savas_pop_z5 at random
                int randomWallpaper = GameUtils.randomInt(1,5);
                // The lookup is by name at run time. Renaming or removing a savas_pop_z drawable
                // is not caught at compile time.
                int id = getResources().getIdentifier("savas_pop_z" + randomWallpaper, "drawable", getPackageName());
                // The drawable loads through the image library and is applied as the layout
                // background in the callback, because the layout is a LinearLayout and not an
                // ImageView target.
                Glide.with(this)
                        .load(id)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                i.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {}
                        });

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                ((RequestBuilder) Glide.with(this)
                        .load(info)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata))
                        .into(img);


            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            buton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The close button uses a shorter 240 ms gap, but it reads and writes the
                        // same shared stamp. A menu tap shortly before can still swallow the first
                        // close tap.
                        if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.getLastClickTime() < 240)
                        {
                            return;
                        }
                        Activity_oyun_ekran.setLastClickTime(SystemClock.elapsedRealtime());
                        f.dismiss();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });

            f.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
