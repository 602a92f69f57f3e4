package com.meltato;

import android.app.Application;

import common.util.GameUtils;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.MobileAds;

public class BackNesne extends Application {



    @Override
    public void onCreate() {
        super.onCreate();

        // Initializes the MobileAds component once per process when the application starts; the callback
        // only logs completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                GameUtils.log("AD_PROFIL_TAMAM");
            }
        });



    }



}
