package com.meltato;

import static com.meltato.GameStart.*;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTest {
    static void shot(View root, String name) throws Exception {
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF808080);
        root.draw(new android.graphics.Canvas(b));
        try (FileOutputStream out = new FileOutputStream(new File("/tmp/scratch/" + name + ".png"))) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    @Test
    public void open() throws Exception {
        prefs().edit().putString("oyuncu_toplam_para", "194853940").putString("oyuncu_sembol", "$").putString("dunya_tarih", "1")
            .putString("siber_oyuncu","1#0#0#0#0#0#0#0#0#0").putString("siber_gelen1","1#1#3#2#40#1000#0")
            .putString("oyuncu_tum_birimler","206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0")
            .putString("ulke_dusman1","3").putString("ulke_dusman2","2").putString("ulke_dusman3","4").commit();
        Class<?>[] cs = {Activity_ulkeguvenlik.class, Activity_savunma.class, Activity_korumalar.class, Activity_gizli.class, Activity_casus_ekle.class, Activity_polis.class, Activity_hapis.class};
        for (Class<?> c : cs) {
            ShadowLog.clear();
            Activity a = Robolectric.buildActivity((Class<Activity>) c).setup().get();
            shot(a.getWindow().getDecorView(), c.getSimpleName());
            System.out.println("== " + c.getSimpleName());
            for (ShadowLog.LogItem i : ShadowLog.getLogs()) if (i.tag.equals("GameUtils")) System.out.println("  " + i.msg);
        }
    }
}
