/*
 * Launcher activity that sizes the screen for its layouts and hosts MainFragment in the content
 * view.
 */
package night.eye.shift;

import android.app.Activity;
import android.os.Bundle;

import com.evvatra.MainFragment;
import com.evvatra.ScreenAdapter;

/**
 * The launcher screen: MainFragment fills it.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layouts are drawn for a 720x1280 design.
        ScreenAdapter.setupScreen(this, true, 720, 1280);
        // After recreation the fragment manager restores MainFragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
        }
    }
}
