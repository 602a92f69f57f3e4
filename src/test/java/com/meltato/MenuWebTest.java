package com.meltato;

import static com.meltato.GameStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import webserver.WebServer;

/**
 * The main menu's update check and server message, answered by the stand-in of studio.example
 * (stubs/webserver). Needs pom.xml's webArgs in the JVM (its own surefire execution, or -Dtest).
 */
@RunWith(RobolectricTestRunner.class)
public class MenuWebTest {

    /**
     * Each test serves files from its own fresh folder.
     */
    @Rule public TemporaryFolder site = new TemporaryFolder();
    private HttpsServer server;

    @After
    public void stopServer() {
        // Null when a test served nothing and so started no server. 0 means no wait for running
        // exchanges.
        if (server != null) server.stop(0);
    }

    private void serve(String file, String text) throws Exception {
        Files.write(new File(site.getRoot(), file).toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Only the first file starts the server; later files are written into the same folder it
        // serves.
        if (server == null) server = WebServer.start(site.getRoot());
        // Volley gives the menu's request 2.5 s; the JVM's first TLS handshake can take longer on a busy machine.
        new URL("https://studio.example/" + file).openStream().close();
    }

    /** The launcher's menu over a save holding the last seen server version and the language. */
    private Activity_genel_menu menu(String seenVersion, String language, String tsBildirim) {
        Application app = RuntimeEnvironment.getApplication();
        // The menu marks the update only when the server's number is higher than this one.
        put("oyun_web_update", seenVersion);
        put("oyun_ayar_dil", language);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With this extra the menu also asks for the server message, not only the update.
        if (tsBildirim != null) launch.putExtra("ts_bildirim", tsBildirim);
        return Robolectric.buildActivity(Activity_genel_menu.class, launch).setup().get();
    }

    /** Volley answers on the main thread from its own threads: runs what they post until done (10 s at most). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // 200 rounds of 50 ms is the 10 s limit. Unlike GameStart.until, this does not assert,
            // so each caller checks afterwards.
            Thread.sleep(50);
            main.idle();
        }
    }

    @Test
    public void higherServerVersionMarksTheUpdateButton() throws Exception {
        serve("web_update.txt", "8");
        Activity_genel_menu menu = menu("7", "en", null);
        until(() -> menu.updateButton.getText().toString().startsWith("!!! "));
        assertEquals("!!! " + menu.getString(R.string.menu_web_mesaj), menu.updateButton.getText().toString());
        assertFalse(shadowOf(menu.updateButton).getAnimations().isEmpty());
    }

    @Test
    public void equalServerVersionLeavesTheUpdateButton() throws Exception {
        serve("web_update.txt", "7");
        Activity_genel_menu menu = menu("7", "en", null);
        // Nothing shows that the answer came: give Volley 3 s to post it (if it has not during setup), then run it.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // 60 × 50 ms = 3 s. The loop ends as soon as the main looper has something queued.
        for (int i = 0; i < 60 && main.isIdle(); i++) Thread.sleep(50);
        main.idle();
        assertEquals(menu.getString(R.string.gelecek_guncel), menu.updateButton.getText().toString());
        assertTrue(shadowOf(menu.updateButton).getAnimations().isEmpty());
    }

    @Test
    public void serverMessageShowsInTheSavesLanguage() throws Exception {
        // The fields pair up as Turkish then English for title, text and button, then a link.
        serve("web_msg.txt", "1#1#Duyuru#News#<b>Yeni</b> harita#<b>New</b> map#Git#Go#https://studio.example");
        menu("7", "tr", "UYGULA");
        until(() -> dialog() != null);
        assertEquals("Duyuru", dialogText(R.id.cus_web590_text1));
        // The bold tags are rendered, not shown, so only "Yeni harita" is read.
        assertEquals("Yeni harita", dialogText(R.id.cus_web590_text2));
        assertEquals("Git", dialogText(R.id.cus_web590_btn2));
    }

    @Test
    public void unreachableServerLeavesTheMenuAsUsual() throws Exception {
        // No file was served and no server started, so both requests fail.
        Activity_genel_menu menu = menu("0", "en", "UYGULA");
        // Both requests (message and update) end in the menu's error listener.
        BooleanSupplier bothFailed = () -> ShadowLog.getLogsForTag("GameUtils").stream().filter(l -> l.msg.startsWith(">> ")).count() == 2;
        until(bothFailed);
        assertTrue(bothFailed.getAsBoolean());
        assertEquals(menu.getString(R.string.gelecek_guncel), menu.updateButton.getText().toString());
        // A failed message request opens no dialog.
        assertNull(dialog());
    }
}
