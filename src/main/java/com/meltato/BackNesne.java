package com.meltato;

import android.app.Application;

import common.util.GameUtils;
import c.d.b.a.b.j0.b_2;
import c.d.b.a.b.j0.c_2;
import c.d.b.a.b.s;

public class BackNesne extends Application {



    @Override
    public void onCreate() {
        super.onCreate();

        // Initializes the s component once per process when the application starts; the callback
        // only logs completion.
        s.g(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
                GameUtils.log("AD_PROFIL_TAMAM");
            }
        });



    }



}
