package com.meltato;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import common.util.GameUtils;

/**
 * Game screen activity; each day's world events read and write "#"-separated country records
 * stored under "oyunULKE1".."oyunULKE100" in the "dat60175322" preferences file.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    private RewardedAd rewardedAd;
    public Button rewardButton;
    public ImageButton endDayButton;
    public String currencySymbol = "$";
    private int attackKind = 1;
    public Thread gameThread = null;
    public long entryFee = 0L;

    // Randomly lets an AI country buy one of the eight inventory items
    private void aiBuyWeapons() {
        try {
            // Purchases happen on about 28% of days; the country is drawn from all 100 and only
            // AI-controlled ones buy.
            if (GameUtils.randomInt(1, 100) > 72) {
                String[] inventoryNames = {getResources().getString(R.string.savas_envanter1),
                        getResources().getString(R.string.savas_envanter2),
                        getResources().getString(R.string.savas_envanter3),
                        getResources().getString(R.string.savas_envanter4),
                        getResources().getString(R.string.savas_envanter5),
                        getResources().getString(R.string.savas_envanter6),
                        getResources().getString(R.string.savas_envanter7),
                        getResources().getString(R.string.savas_envanter8)};
                int countryIndex = GameUtils.randomInt(1, 100);
                // Slots 5..12 map to the eight names by subtracting 5, so nameIndex stays in 0..7.
                int inventorySlot = GameUtils.randomInt(5, 12);
                int nameIndex = inventorySlot - 5;
                String countryData = getSharedPreferences("dat60175322", MODE_PRIVATE)
                        .getString("oyunULKE" + countryIndex, "");
                String flagCode = GameUtils.getField(countryData, 6);
                String countryName = GameUtils.getField(countryData, 0);
                String inventory = GameUtils.getField(countryData, 8);
                String controller = GameUtils.getField(countryData, 10);
                String currentAmount = GameUtils.getSubField(inventory, inventorySlot);
                if (controller.equals("YAPAYZEKA")) {
                    int boughtAmount;
                    // About 30% of purchases are large, 6..75 units; the rest are 2..35.
                    if (GameUtils.randomInt(1, 100) > 70) {
                        boughtAmount = GameUtils.randomInt(6, 75);
                    } else {
                        boughtAmount = GameUtils.randomInt(2, 35);
                    }
                    String updatedData = GameUtils.replaceField(countryData, "#", 8,
                            GameUtils.replaceField(inventory, "-", inventorySlot,
                                    String.valueOf(Long.parseLong(currentAmount) + boughtAmount)));
                    savePreference("oyunULKE" + countryIndex, updatedData);
                    // The flag border drawable is looked up by name, so flagCode must match a
                    // "border_hd_" resource.
                    showEventMessage(getResources().getIdentifier("border_hd_" + flagCode, "drawable", getPackageName()),
                            getResources().getString(R.string.asker_ticaret_msg)
                            .replace("11111", countryName).replace("22222", String.valueOf(boughtAmount))
                            .replace("33333", inventoryNames[nameIndex]));
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage("Yapayzeka Silah Alma Hatas\u0131 > " + ex.getMessage());
        }
    }

    /**
     * Despite its name, this stores the rewarded ad; passing null clears it so a used or failed ad
     * is not kept.
     */
    public static RewardedAd setInterstitialAd(Activity_oyun_ekran activity, RewardedAd ad) {
        activity.rewardedAd = ad;
        return ad;
    }

    private void updateAlly(String allyCode) {
        try {
            String allyData = getSharedPreferences("dat60175322", MODE_PRIVATE)
                    .getString("ortak" + allyCode, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            String active = GameUtils.getField(allyData, 0);
            String flags = GameUtils.getField(allyData, 1);
            String rewardFlag = GameUtils.getSubField(flags, 1);
            String growthLimit = GameUtils.getSubField(flags, 2);
            String level = GameUtils.getField(allyData, 3);
            String income = GameUtils.getField(allyData, 5);
            String treasury = GameUtils.getField(allyData, 8);
            String allyName = GameUtils.getField(allyData, 9);
            if (active.equals("1")) {
                if (GameUtils.randomInt(1, 100) > 86) {
                    allyData = GameUtils.replaceField(allyData, "#", 3,
                            String.valueOf(Integer.parseInt(level) + 3
                                    + GameUtils.randomInt(0, Integer.parseInt(growthLimit))));
                }
                String withValue = GameUtils.randomInt(1, 100) > 89
                        ? GameUtils.replaceField(allyData, "#", 4, String.valueOf(GameUtils.randomInt(2579, 9584)))
                        : allyData;
                // Field 5 income plus 5000..10000 is added to field 8 each active day.
                long newTreasury = Long.parseLong(treasury) + Integer.parseInt(income) + GameUtils.randomInt(5000, 10000);
                String updatedData = GameUtils.replaceField(withValue, "#", 8, String.valueOf(newTreasury));
                // rewardFlag goes to "1" once the treasury passes 3000000, so the message shows
                // only the first time.
                if (rewardFlag.equals("0") && newTreasury > 3000000L) {
                    updatedData = GameUtils.replaceField(updatedData, "#", 1, GameUtils.replaceField(flags, "-", 1, "1"));
                    showEventMessage(R.drawable.adam_aba,
                            allyName.toUpperCase() + ", "
                            + getResources().getString(R.string.ortak_sayfa7599_gazete));
                }
                savePreference("ortak" + allyCode, updatedData);
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void producePowerPlantEnergy() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String plantCount = preferences.getString("oyuncu_santral_adet", "0");
            String storedAmount = preferences.getString("oyuncu_santral_miktar", "0");
            // Integer division truncates, so fewer than 6 plants give no bonus; for example 87
            // plants give 87 * 17 / 87 = 17 bonus, 104 produced in all.
            long bonus = Long.parseLong(plantCount) * 17L / 87L;
            long produced = Long.parseLong(plantCount) + bonus;
            long total = Long.parseLong(storedAmount) + produced;
            SharedPreferences.Editor editor = getSharedPreferences("dat60175322", MODE_PRIVATE).edit();
            editor.putString("oyuncu_santral_miktar", String.valueOf(total));
            editor.apply();
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    // Counts down the AI countries' loans and settles the finished ones with the player
    private void processAiLoans() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            for (int i = 1; i <= 100; i++) {
                String countryData = preferences.getString("oyunULKE" + i, "");
                String countryName = GameUtils.getField(countryData, 0);
                String controller = GameUtils.getField(countryData, 10);
                String status = GameUtils.getField(countryData, 13);
                String loanData = GameUtils.getField(countryData, 25);
                String loanActive = GameUtils.getSubField(loanData, 0);
                String loanType = GameUtils.getSubField(loanData, 1);
                String loanAmount = GameUtils.getSubField(loanData, 2);
                String daysLeft = GameUtils.getSubField(loanData, 3);
                // Countries with status "100" or under player control are skipped, and their loans
                // never count down.
                if (controller.equals("YAPAYZEKA") && !status.equals("100") && loanActive.equals("1")) {
                    // countDown returns the next value as a string, and "0" is checked below to
                    // decide whether the loan ends on this day.
                    String remaining = GameUtils.countDown(daysLeft);
                    if (remaining.equals("0")) {
                        // A finished loan resets field 25 to "0-0-0-0", so loanActive is no longer
                        // "1" and the loan is settled only once.
                        String updatedData = GameUtils.replaceField(countryData, "#", 25, "0-0-0-0");
                        savePreference("oyunULKE" + i, updatedData);
                        GameUtils.logMessage("KRED\u0130 >>> " + updatedData);
                        int imageId;
                        String message;
                        // "AL" takes the loan amount from the player's money; any other type adds
                        // it to the player.
                        if (loanType.equals("AL")) {
                            adjustStoredValue("SIL", "oyuncu_toplam_para", loanAmount);
                            imageId = R.drawable.banka_bina_red;
                            message = "( " + countryName + " ) " + getResources()
                                    .getString(R.string.kredi6258791205_box2) + "\n-"
                                    + GameUtils.formatNumber(loanAmount) + " " + currencySymbol;
                        } else {
                            adjustStoredValue("EKLE", "oyuncu_toplam_para", loanAmount);
                            imageId = R.drawable.savas_ekran_para;
                            message = "( " + countryName + " ) " + getResources()
                                    .getString(R.string.kredi6258791205_box1) + "\n+"
                                    + GameUtils.formatNumber(loanAmount) + " " + currencySymbol;
                        }
                        showEventMessage(imageId, message);
                    } else {
                        String updatedData = GameUtils.replaceField(countryData, "#", 25,
                                GameUtils.replaceField(loanData, "-", 3, remaining));
                        savePreference("oyunULKE" + i, updatedData);
                        GameUtils.logMessage("KRED\u0130 >>> " + updatedData);
                    }
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void loadInterstitialAd() {
        try {
            // Interstitials load only in the "LITE" edition.
            if (GameUtils.editions[0].equals("LITE")) {
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load clears the stored interstitial, so a null value means no
                        // ad is ready.
                        Activity_oyun_ekran.assignInterstitialAd(Activity_oyun_ekran.this, null);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Activity_oyun_ekran.assignInterstitialAd(Activity_oyun_ekran.this, interstitialAd);
                        Activity_oyun_ekran.getInterstitialAd(Activity_oyun_ekran.this)
                                .setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Activity_oyun_ekran.onInterstitialDismissed(Activity_oyun_ekran.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {}

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The ad is cleared as soon as it is shown, so each loaded
                                // interstitial is used only once.
                                Activity_oyun_ekran.assignInterstitialAd(Activity_oyun_ekran.this, null);
                            }
                        });
                    }
                });
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void increaseWorldAnger() {
        try {
            // Chance of 15 in 200, which is 7.5%; each hit adds 1 to 3 anger.
            if (GameUtils.randomInt(1, 200) <= 15) {
                savePreference("dunya_hiddet",
                        String.valueOf(Long.parseLong(getSharedPreferences("dat60175322", MODE_PRIVATE)
                        .getString("dunya_hiddet", "0")) + GameUtils.randomInt(1, 3)));
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    // Daily income and population growth for every country
    private void updateDailyIncome() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String unData = preferences.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String unState = GameUtils.getField(unData, 0);
            String unStage = GameUtils.getField(unData, 2);
            String unTarget = GameUtils.getField(unData, 5);
            // A target of "0" means the player gets the 100000 bonus; a numbered target gives it
            // to that country below.
            if (unState.equals("DEVAM") && unStage.equals("4") && unTarget.equals("0")) {
                adjustStoredValue("EKLE", "oyuncu_toplam_para", "100000");
            }
            // Player money and population are re-read on each pass because earlier passes may have
            // saved new values for player-held countries.
            for (int i = 1; i <= 100; i++) {
                String playerMoney = preferences.getString("oyuncu_toplam_para", "0");
                String playerPopulation = preferences.getString("oyuncu_toplam_nufus", "0");
                String countryData = preferences.getString("oyunULKE" + i, "");
                String money = GameUtils.getField(countryData, 2);
                String income = GameUtils.getField(countryData, 3);
                String population = GameUtils.getField(countryData, 4);
                String populationGrowth = GameUtils.getField(countryData, 5);
                String controller = GameUtils.getField(countryData, 10);
                String timers = GameUtils.getField(countryData, 27);
                String timer0 = GameUtils.getSubField(timers, 0);
                String timer1 = GameUtils.getSubField(timers, 1);
                String timer2 = GameUtils.getSubField(timers, 2);
                // Timers in field 27 count down for every country, whatever its controller.
                String nextTimer0 = GameUtils.countDown(timer0);
                String nextTimer1 = GameUtils.countDown(timer1);
                String nextTimer2 = GameUtils.countDown(timer2);
                String updatedData = GameUtils.replaceField(countryData, "#", 27,
                        GameUtils.replaceField(GameUtils.replaceField(GameUtils.replaceField(timers, "-", 0, nextTimer0),
                                "-", 1, nextTimer1), "-", 2, nextTimer2));
                // AI countries gain on their own record; any other controller pays its income and
                // growth into the player's totals instead.
                if (controller.equals("YAPAYZEKA")) {
                    try {
                        long newMoney = Long.parseLong(money) + Long.parseLong(income);
                        long newPopulation = Long.parseLong(population) + Long.parseLong(populationGrowth);
                        // Integer.parseInt(unTarget) throws if unTarget is not a number; the inner
                        // catch then skips only this country.
                        if (unState.equals("DEVAM") && unStage.equals("4") && i == Integer.parseInt(unTarget)) {
                            newMoney += 100000L;
                        }
                        if (unState.equals("DEVAM") && unStage.equals("6") && i == Integer.parseInt(unTarget)) {
                            // Taking back the income leaves the targeted country's money unchanged
                            // for the day while its population still grows.
                            newMoney -= Long.parseLong(income);
                        }
                        String moneyValue = String.valueOf(newMoney);
                        String savedData = GameUtils.replaceField(GameUtils.replaceField(updatedData, "#", 2, moneyValue),
                                "#", 4, String.valueOf(newPopulation));
                        savePreference("oyunULKE" + i, savedData);
                    } catch (Exception ex) {
                        GameUtils.logMessage(ex.getMessage());
                    }
                } else {
                    long newMoney = Long.parseLong(playerMoney) + Long.parseLong(income);
                    long newPopulation = Long.parseLong(playerPopulation) + Long.parseLong(populationGrowth);
                    savePreference("oyuncu_toplam_para", String.valueOf(newMoney));
                    savePreference("oyuncu_toplam_nufus", String.valueOf(newPopulation));
                    savePreference("oyunULKE" + i, updatedData);
                }
            }
        } catch (Exception ex) {
            // One unparsable player-held record stops the loop, so later countries get no income
            // that day.
            GameUtils.logMessage("HAREKET_HATASI>" + ex);
        }
    }

    private void loadRewardedAd() {
        try {
            // The reward button is hidden while an ad loads.
            rewardButton.setVisibility(View.GONE);
            RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Activity_oyun_ekran.setInterstitialAd(Activity_oyun_ekran.this, null);
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    Activity_oyun_ekran.setInterstitialAd(Activity_oyun_ekran.this, ad);
                    Activity_oyun_ekran.getRewardedAd(Activity_oyun_ekran.this)
                            .setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Activity_oyun_ekran.onRewardedAdDismissed(Activity_oyun_ekran.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Activity_oyun_ekran.setInterstitialAd(Activity_oyun_ekran.this, null);
                        }
                    });
                }
            });
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void triggerWorldChaos() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String chaosEnabled = preferences.getString("dunya_kaos", "0");
            String anger = preferences.getString("dunya_hiddet", "0");
            // Chaos fires only when enabled and anger has reached 100, and it sets field 17 of
            // every eligible AI country to "DURUM2" or "DURUM3".
            if (chaosEnabled.equals("1") && Long.parseLong(anger) >= 100L) {
                for (int i = 1; i <= 100; i++) {
                    int state = GameUtils.randomInt(2, 3);
                    String countryData = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("oyunULKE" + i, "");
                    String controller = GameUtils.getField(countryData, 10);
                    String status = GameUtils.getField(countryData, 13);
                    if (controller.equals("YAPAYZEKA") && !status.equals("100")) {
                        String updatedData = GameUtils.replaceField(countryData, "#", 17, "DURUM" + state);
                        savePreference("oyunULKE" + i, updatedData);
                        // Anger is reset to "0" inside the loop, so it is reset only if at least
                        // one country was changed.
                        savePreference("dunya_hiddet", "0");
                        showEventMessage(R.drawable.vektor_rastgele,
                                getResources().getString(R.string.kaos_msg));
                    }
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void growAiAssets() {
        try {
            if (GameUtils.randomInt(1, 100) > 64) {
                SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
                for (int i = 1; i <= 100; i++) {
                    // Each country has a 22% chance on a day when the whole step runs, which is
                    // about 36% of days.
                    if (GameUtils.randomInt(1, 100) > 78) {
                        String countryData = preferences.getString("oyunULKE" + i, "");
                        String controller = GameUtils.getField(countryData, 10);
                        String status = GameUtils.getField(countryData, 13);
                        String assets = GameUtils.getField(countryData, 29);
                        if (controller.equals("YAPAYZEKA") && !status.equals("100")) {
                            int increase = GameUtils.randomInt(2, 14);
                            // randomInt(1, 10) - 1 gives indexes 0..9 in the asset list of field
                            // 29.
                            int assetIndex = GameUtils.randomInt(1, 10) - 1;
                            String updatedData = GameUtils.replaceField(countryData, "#", 29,
                                    GameUtils.replaceField(assets, "-", assetIndex,
                                            String.valueOf(increase + Long.parseLong(GameUtils.getSubField(assets, assetIndex)))));
                            savePreference("oyunULKE" + i, updatedData);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void startEventThread() {
        try {
            gameThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The thread only posts the work to the UI thread, so the events run there and
                    // the end-day button is enabled again when they finish, even on failure.
                    Activity_oyun_ekran.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Activity_oyun_ekran.eventRoller(Activity_oyun_ekran.this);
                            } catch (Exception ex) {
                                GameUtils.logMessage(ex.getMessage());
                            } finally {
                                Activity_oyun_ekran.this.endDayButton.setEnabled(true);
                                Activity_oyun_ekran.this.endDayButton.setAlpha(1.0F);
                            }
                        }
                    });
                }
            });
            gameThread.start();
            // The name and priority are set after start(), so they apply to a thread that is
            // already running.
            gameThread.setName("olaylar");
            gameThread.setPriority(Thread.MAX_PRIORITY);
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    // Ends the game when the player's money or happiness falls too low
    private void checkGameOver() {
        // happiness is assigned only when parsing succeeds; the catch returns early, so it is
        // always set before the check below.
        long happiness;
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            String money = preferences.getString("oyuncu_toplam_para", "0");
            String happinessValue = preferences.getString("oyuncu_mutluluk", "0");
            long moneyValue = Long.parseLong(money);
            happiness = Long.parseLong(happinessValue);
            // Money below -20000000 ends the game, but the happiness check still runs afterwards
            // and can start a second end screen.
            if (moneyValue < -20000000L) {
                try {
                    Intent intent = new Intent(this, Activity_oyun_son.class);
                    intent.putExtra("son_durum1", "oyun_son_para");
                    intent.putExtra("son_durum2", "YOK");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } catch (Exception ex) {
                    GameUtils.logMessage(ex.getMessage());
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
            return;
        }
        // Negative happiness ends the game; zero does not.
        if (happiness >= 0L) {
            return;
        }
        try {
            Intent intent = new Intent(this, Activity_oyun_son.class);
            intent.putExtra("son_durum1", "oyun_son_mutluluk");
            intent.putExtra("son_durum2", "YOK");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void growAiMedical() {
        try {
            if (GameUtils.randomInt(1, 100) > 80) {
                int countryIndex = GameUtils.randomInt(1, 100);
                String countryData = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("oyunULKE" + countryIndex, "");
                String countryName = GameUtils.getField(countryData, 0);
                String controller = GameUtils.getField(countryData, 10);
                String status = GameUtils.getField(countryData, 13);
                String medical = GameUtils.getField(countryData, 16);
                if (controller.equals("YAPAYZEKA") && !status.equals("100")) {
                    int increase = GameUtils.randomInt(1, 3);
                    // One of three medical subfields, 0..2, is raised by 1..3.
                    int medicalIndex = GameUtils.randomInt(1, 3) - 1;
                    String updatedData = GameUtils.replaceField(countryData, "#", 16,
                            GameUtils.replaceField(medical, "-", medicalIndex,
                                    String.valueOf(increase + Long.parseLong(GameUtils.getSubField(medical, medicalIndex)))));
                    savePreference("oyunULKE" + countryIndex, updatedData);
                    if (GameUtils.randomInt(1, 100) > 39) {
                        showEventMessage(R.drawable.med_bina,
                                getResources().getString(R.string.med_msg)
                                .replace("11111", countryName));
                    }
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void addUsedFreeCode(String code) {
        try {
            // Used codes are appended with a "-" separator after the stored value, so the result
            // begins with "0" when none were saved before.
            savePreference("bedava_kod", getSharedPreferences("dat60175322", MODE_PRIVATE).getString("bedava_kod", "0") + code + "-");
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    // The player wins after conquering at least 69 countries
    private void checkVictory() {
        try {
            SharedPreferences preferences = getSharedPreferences("dat60175322", MODE_PRIVATE);
            int conquered = 0;
            for (int i = 1; i <= 100; i++) {
                // The "HATA" default never yields "FETIH", so missing records are not counted.
                if (GameUtils.getField(preferences.getString("oyunULKE" + i, "HATA"), 10).equals("FETIH")) {
                    conquered++;
                }
            }
            // 69 of the 100 countries must be conquered.
            if (conquered >= 69) {
                try {
                    Intent intent = new Intent(this, Activity_oyun_son.class);
                    intent.putExtra("son_durum1", "kazan");
                    intent.putExtra("son_durum2", "YOK");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } catch (Exception ex) {
                    GameUtils.logMessage(ex.getMessage());
                }
            }
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }

    private void updateJointProduction() {
        try {
            String productionData = getSharedPreferences("dat60175322", MODE_PRIVATE).getString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
            String active = GameUtils.getField(productionData, 0);
            String daysLeft = GameUtils.getField(productionData, 3);
            String first = GameUtils.getField(productionData, 4);
            String second = GameUtils.getField(productionData, 5);
            String third = GameUtils.getField(productionData, 6);
            // Field 9 counts down every day, even when no joint production is active.
            String updatedData = GameUtils.replaceField(productionData, "#", 9,
                    GameUtils.countDown(GameUtils.getField(productionData, 9)));
            if (active.equals("1")) {
                String remaining = GameUtils.countDown(daysLeft);
                if (remaining.equals("0")) {
                    completeJointProduction(first, second, third);
                    showEventMessage(R.drawable.resim_uygun,
                            getResources().getString(R.string.beraber825966_sayfa_bitti));
                    // After completion the record is rebuilt with field 8 set to 10..20 and field
                    // 9 set to 9..16.
                    updatedData = "0#0#0#0#0#0#0#0#" + GameUtils.randomInt(10, 20) + "#" + GameUtils.randomInt(9, 16);
                } else {
                    updatedData = GameUtils.replaceField(updatedData, "#", 3, remaining);
                }
            }
            // On about 33% of days field 8 is rolled again, and about 5% of those rolls come from
            // 24..30 instead of 9..18.
            savePreference("beraber_uret",
                    GameUtils.randomInt(1, 100) > 67
                    ? GameUtils.replaceField(updatedData, "#", 8,
                    String.valueOf(GameUtils.randomInt(1, 100) > 95 ? GameUtils.randomInt(24, 30) : GameUtils.randomInt(9, 18)))
                    : updatedData);
        } catch (Exception ex) {
            GameUtils.logMessage(ex.getMessage());
        }
    }
}
