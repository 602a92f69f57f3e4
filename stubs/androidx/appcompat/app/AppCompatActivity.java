// Stand-in for AndroidX AppCompat's AppCompatActivity (an AAR, not served): the screens call
// nothing beyond android.app.Activity, so it adds no members.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike the library, this stub needs no Theme.AppCompat and adds no support action bar.
 */
public class AppCompatActivity extends Activity {
}
