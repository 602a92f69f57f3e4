/*
 * Plays a script against the app under Robolectric. It keeps its own stack of activity controllers
 * and map of service controllers, and moves them through the lifecycle the way the system would.
 * play opens the launcher activity, then for each script line advances the clock, runs the command
 * through run inside ExitTrap, lets settle carry out the activity and service requests the command
 * caused, and calls report. Commands find views by resource name or visible text in the front
 * window, which front takes from the latest showing dialog, or else from the top activity. report,
 * print and texts turn the front window and new toasts into text, and shot draws the window into a
 * PNG.
 */
package com.meltato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import webserver.WebServer;

/**
 * The start: runs the program under Robolectric the way the phone does (Application, then the
 * manifest's LAUNCHER activity) and plays the commands of the file named by -Dplay, one a line:
 * tap ID, press TEXT, item ID POSITION, type ID TEXT, pick ID POSITION, seek ID VALUE, check ID, back, wait,
 * shot FILE. After each command it prints the toasts shown since the last one and the front window, and writes
 * target/play-N.png.
 * With -Dweb=FOLDER the stand-in of studio.example (stubs/webserver) serves that folder's files.
 * Left out of the normal test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    /**
     * Activity controllers in launch order, with the top one last; open and settle push and pop
     * entries so lifecycle calls follow what the app asked for.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Service controllers keyed by class name, so a repeated start of a service reuses its
     * controller and only a stop removes it.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Application app;
    /**
     * Number for the next target/play-N.png; report increases it once per report, so the start
     * report writes play-0.png.
     */
    private int step;
    /**
     * Index in the shadow's list of shown toasts up to which report has already printed, so each
     * toast is printed once.
     */
    private int toasts;

    @Test
    public void play() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // An empty or absent web property skips the server.
        if (!System.getProperty("web", "").isEmpty()) WebServer.start(new File(System.getProperty("web")));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        // settle runs before the first report so activities that the launcher activity starts or
        // finishes at once are already on the stack.
        settle();
        report("start");
        String file = System.getProperty("play", "");
        // Without a script only the start is reported.
        if (file.isEmpty()) return;
        for (String line : Files.readAllLines(new File(file).toPath())) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // The clock moves one second per command, so code that compares times sees each
            // command happen later than the last.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            // A limit of 3 keeps the rest of the line whole, so type NAME some words keeps its
            // spaces; "press Save all now" splits into press, Save, "all now", and run joins the
            // last two again.
            String[] command = line.split(" ", 3);
            // A failing command is printed with !! and the script goes on; the ExitTrap.exited
            // flag is read afterwards to end the run.
            ExitTrap.run(() -> {
                try {
                    run(command);
                } catch (Exception e) {
                    System.out.println("!! " + String.join(" ", command) + ": " + e);
                }
            });
            if (ExitTrap.exited) {
                System.out.println("==== " + line + "\n-> the program exited");
                return;
            }
            settle();
            report(line);
            // Once settle has popped the last activity there is no window to drive, so the rest of
            // the script is skipped.
            if (stack.isEmpty()) return;
        }
    }

    private void run(String[] c) throws Exception {
        switch (c[0]) {
            case "tap": click(view(c[1]), c[1]); break;
            case "press": {
                // Rejoins the text that the split divided at its first space.
                String text = c.length > 2 ? c[1] + " " + c[2] : c[1];
                View v = pressable(front(), text);
                if (v == null) throw new IllegalArgumentException("no clickable view with the text " + text + " in the front window");
                click(v, text);
                break;
            }
            case "item": {
                AdapterView<?> list = (AdapterView<?>) view(c[1]);
                if (!list.isEnabled()) throw new IllegalStateException(c[1] + " is disabled");
                int p = Integer.parseInt(c[2]);
                // An AdapterView's children are only the rows on screen, so the position is made
                // relative to the first visible one: with rows from 3 shown, position 5 is child
                // 2.
                View row = list.getChildAt(p - list.getFirstVisiblePosition());
                // A row that is not on screen is built by the adapter, so the click still has a
                // view to pass.
                if (row == null) row = list.getAdapter().getView(p, null, list);
                list.performItemClick(row, p, list.getAdapter().getItemId(p));
                break;
            }
            // type with no text clears the field.
            case "type": ((EditText) view(c[1])).setText(c.length > 2 ? c[2] : ""); break;
            case "pick": ((Spinner) view(c[1])).setSelection(Integer.parseInt(c[2])); break;
            case "check": ((CompoundButton) view(c[1])).performClick(); break;
            case "seek": {
                ProgressBar bar = (ProgressBar) view(c[1]);
                // setProgress would report the change as not coming from the user; the non-public
                // setProgressInternal takes that flag, passed here as true, with no animation.
                Method m = ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
                m.setAccessible(true);
                m.invoke(bar, Integer.parseInt(c[2]), true, false);
                break;
            }
            case "back": {
                Dialog d = dialog();
                // A showing dialog gets the back press before the activity under it.
                if (d != null) d.onBackPressed(); else top().get().onBackPressed();
                break;
            }
            // Real sleeps let background threads finish, and each idle then runs what they posted
            // to the main looper: five rounds, about a second of real time.
            case "wait": for (int i = 0; i < 5; i++) { Thread.sleep(200); idle(); } break;
            case "shot": shot(new File(c[1])); break;
            default: System.out.println("?? unknown command " + c[0]);
        }
    }

    private View view(String name) {
        // getIdentifier yields 0 for a name the app does not define, which is reported the same
        // way as a view absent from the front window.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        View root = front();
        View v = id == 0 ? null : root.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + name + " in the front window");
        return v;
    }

    private void click(View v, String name) {
        if (!v.isEnabled()) throw new IllegalStateException(name + " is disabled");
        v.performClick();
    }

    /** The first shown, clickable view whose text starts with text, in drawing order. */
    private View pressable(View v, String text) {
        // Pre-order walk: a matching parent is returned before its children, and the prefix match
        // means press Save also hits a button reading Save all.
        if (v.isShown() && v.isClickable() && v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = pressable(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private ActivityController<? extends Activity> top() { return stack.get(stack.size() - 1); }

    private Dialog dialog() {
        // Only the latest dialog is looked at; once it is dismissed, the front falls back to the
        // top activity.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View front() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().get().getWindow().getDecorView();
    }

    private void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // With CLEAR_TOP, the nearest instance of the same class and everything above it are
        // destroyed before a new instance is pushed; for a stack A B C and an intent for A, all
        // three go and a fresh A is added.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == cls) {
                    while (stack.size() > i) stack.remove(stack.size() - 1).pause().stop().destroy();
                    break;
                }
            }
        }
        // The old top is paused before the new activity is set up and stopped after it, in the
        // order Android uses when one activity covers another.
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : top();
        if (previous != null) previous.pause();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (previous != null) previous.stop();
    }

    /** Follows what the program asked for: started activities, finished ones, services. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void settle() throws Exception {
        // A round may start or finish activities that start more, so rounds repeat until one
        // changes nothing, up to 20.
        for (int round = 0; round < 20; round++) {
            idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // An intent without a component, such as an implicit one, is only printed.
                if (next.getComponent() == null) {
                    System.out.println("-> outside: " + next);
                    continue;
                }
                open(next);
                changed = true;
            }
            // Stops are drained before starts, so a stop and a start queued in the same round end
            // with a fresh controller.
            while ((next = shadowOf(app).getNextStoppedService()) != null) {
                ServiceController sc = services.remove(next.getComponent().getClassName());
                if (sc != null) { sc.destroy(); System.out.println("-> service stopped: " + next.getComponent().getClassName()); }
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                String name = next.getComponent().getClassName();
                ServiceController sc = services.get(name);
                if (sc == null) {
                    sc = Robolectric.buildService((Class<? extends Service>) Class.forName(name), next).create();
                    services.put(name, sc);
                }
                // Every start delivers its intent again with flags 0 and start id 1, even to a
                // service already created.
                sc.withIntent(next).startCommand(0, 1);
                System.out.println("-> service started: " + name + " " + next.getExtras());
            }
            // Finishing activities are popped from the top; each one uncovered is restarted and
            // resumed, as when the activity above it finishes.
            while (!stack.isEmpty() && top().get().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) top().restart().resume();
                changed = true;
            }
            if (stack.isEmpty()) { System.out.println("-> the program finished"); return; }
            // Service work alone does not count as a change; only activity starts and finishes
            // cause another round.
            if (!changed) return;
        }
    }

    private void report(String command) throws Exception {
        System.out.println("==== " + command);
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast t = shown.get(toasts);
            // Toasts with a custom view are read from its text views; plain text toasts keep their
            // text only in the shadow's text field.
            String text = t.getView() == null ? ReflectionHelpers.getField(shadowOf(t), "text") : texts(t.getView());
            System.out.println("toast: " + text.replace("\n", " / "));
        }
        // With no activity left, only the toasts are printed.
        if (stack.isEmpty()) return;
        Dialog d = dialog();
        System.out.println("front: " + (d != null ? "dialog over " : "") + top().get().getClass().getSimpleName());
        print(front(), "  ");
        shot(new File("target/play-" + (step++) + ".png"));
    }

    private void print(View v, String indent) {
        // An invisible or gone view is skipped along with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only ids whose top byte is 0x7f, the app's own resource package, get a name; framework
        // ids and ids with another top byte print without one.
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(v.getId()) : "";
        String kind = v.getClass().getSimpleName();
        String text = null;
        if (v instanceof Spinner) text = String.valueOf(((Spinner) v).getSelectedItem());
        else if (v instanceof TextView) text = ((TextView) v).getText().toString().replace("\n", " / ");
        else if (v instanceof AbsSeekBar) text = "progress " + ((AbsSeekBar) v).getProgress() + "/" + ((AbsSeekBar) v).getMax();
        // CompoundButton is a TextView, so its label from the branch above gets the checked mark
        // appended.
        if (v instanceof CompoundButton) text += ((CompoundButton) v).isChecked() ? " [x]" : " [ ]";
        // A view is listed if it shows text, or if it has an app id and is clickable or an image;
        // other containers only pass on their children.
        if ((text != null && !text.isEmpty()) || (!id.isEmpty() && (v.isClickable() || v instanceof ImageView))) {
            System.out.println(indent + kind + (id.isEmpty() ? "" : " " + id) + (v.isEnabled() ? "" : " (disabled)")
                    + (text == null ? "" : ": " + text));
        }
        // A Spinner's own rows are not walked, since its selected item is already printed;
        // children keep the same indent, so the listing is flat.
        if (v instanceof ViewGroup && !(v instanceof Spinner)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent);
        }
    }

    private String texts(View v) {
        // Joins the texts of a view tree with " / " and skips empty ones; a view that is neither
        // TextView nor ViewGroup gives the empty string.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        List<String> all = new ArrayList<>();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            if (!t.isEmpty()) all.add(t);
        }
        return String.join(" / ", all);
    }

    private void shot(File file) throws Exception {
        View root = front().getRootView();
        // A fixed 1080 by 1920 frame is measured and laid out exactly before drawing, so every
        // picture has the same size.
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Grey shows wherever the window draws no background.
        bitmap.eraseColor(0xFF808080);
        root.draw(new android.graphics.Canvas(bitmap));
        // Creates the shot's folder, such as target, if it is absent.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
