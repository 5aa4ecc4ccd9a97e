// Stand-in for the appcompat library, which no registry here serves: the app calls only what
// android.app.Activity has.
package android.support.v7.app;

import android.app.Activity;

/**
 * No support action bar, unlike the real AppCompatActivity.
 */
public class AppCompatActivity extends Activity {
}
