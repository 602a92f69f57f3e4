package common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meltato.R;

/**
 * The helper of the bank, construction and management screens: their prefs file, their messages,
 * their option names and their sounds. Built as new GameHelper(activity, 4), the second value
 * being the mode the prefs file is opened with (4 is Context.MODE_MULTI_PROCESS).
 */
public class GameHelper {

    /** The prefs file of these three screens. */
    private static final String PREFS = "dat3518210722";

    private final Context context;
    private final int mode;

    public GameHelper(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void saveString(String key, String value) {
        // Each call reopens the prefs file with the mode given to the constructor; apply() writes
        // in the background.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, mode).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /** The sectors the bank can invest in: the game's fifteen investment sectors, in their order. */
    public String[] getItems() {
        String[] items = new String[15];
        for (int i = 0; i < items.length; i++) {
            // Reads strings yatirim1..yatirim15. A missing name gives id 0, and getString then
            // throws.
            items[i] = context.getString(context.getResources().getIdentifier("yatirim" + (i + 1), "string", context.getPackageName()));
        }
        return items;
    }

    /** Name of management option 0..7, given as the number stored in "yonetim_durum". */
    public String getSelectionText(String option) {
        // Option "0" reads yonetim371642_ken1. Text that is not a number throws
        // NumberFormatException.
        return context.getString(context.getResources().getIdentifier("yonetim371642_ken" + (Integer.parseInt(option) + 1), "string", context.getPackageName()));
    }

    /**
     * Rating of management option 1..8 in the info dialog: its level in '#'-field option-1 of
     * "yonetim_bonus" as stars out of the cap of 5. The screen only asks for kind 2, the ratings.
     */
    public String getInfoText(int kind, int option) {
        // The default has eight zero fields, one per option, for when nothing has been saved yet.
        String bonus = context.getSharedPreferences(PREFS, mode).getString("yonetim_bonus", "0#0#0#0#0#0#0#0");
        // An option past the last field reads "" and throws. A level above 5 shows as 5.
        int level = Math.min(5, Integer.parseInt(GameUtils.getHashField(bonus, option - 1)));
        // Level 3 gives "★★★☆☆". A negative level throws.
        return "★★★★★".substring(0, level) + "☆☆☆☆☆".substring(level);
    }

    /** A text message; longDuration keeps it on screen longer. */
    public void showToast(String text, boolean longDuration) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void showTextMessage(String text, boolean longDuration) { showToast(text, longDuration); }

    /** A message with a picture, in the game's toast_solo view. */
    public void showImageMessage(int image, String text, boolean longDuration) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_solo, null);
        ((ImageView) view.findViewById(R.id.toast4321solo1)).setImageResource(image);
        ((TextView) view.findViewById(R.id.toast4321solo2)).setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    /** Plays message sound 1 or 2 (raw ses_mesaj1, ses_mesaj2) once. */
    public void playSound(int sound) {
        // Only 1 and 2 have a sound. Any other number finds no resource, and create returns null.
        MediaPlayer player = MediaPlayer.create(context, context.getResources().getIdentifier("ses_mesaj" + sound, "raw", context.getPackageName()));
        // Each player releases itself when it finishes, so repeated calls don't pile up players.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
