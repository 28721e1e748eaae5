// Stand-in for the maker's splash screen base (not served): goToMainActivity() opens the app's
// launcher screen and closes the splash.
package stark.common.core.splash;

import android.app.Activity;
import android.content.Intent;

public class ADBaseSplashActivity extends Activity {
    public void goToMainActivity() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }
}
