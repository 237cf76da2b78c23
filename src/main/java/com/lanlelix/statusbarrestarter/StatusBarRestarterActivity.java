/*
 * One button on this activity restarts the status bar: its click runs a root shell command that
 * kills the SystemUI process, waits for it, then runs a second root command that starts the status
 * bar service again.
 */
package com.lanlelix.statusbarrestarter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

public class StatusBarRestarterActivity extends Activity {
	private View.OnClickListener restartBtnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			restartStatusBar();
		}
	};
	
	public void restartStatusBar() {
		// Kill the SystemUI process as root
		String[] killCmd = new String[3];
		killCmd[0] = "su";
		killCmd[1] = "-c";
		// The backticks take the second column (the PID) of each ps line naming
		// com.android.systemui, and kill receives that list.
		killCmd[2] = "test=`ps | grep com.android.systemui | awk '{print $2}'`; kill $test";
		
		// Start the status bar service again as root
		String[] r = new String[3];
		r[0] = "su";
		r[1] = "-c";
		r[2] = "am startservice -n com.android.systemui/.statusbar.StatusBarService";
		try {
			// waitFor blocks the UI thread until the kill command exits, so the restart runs only
			// after it ends.
			Runtime.getRuntime().exec(killCmd).waitFor();
			// The restart is not awaited, and its exit status is ignored.
			Runtime.getRuntime().exec(r);
 		} catch (IOException | InterruptedException e) {
			e.printStackTrace();
		}
	}
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        Button restartBtn = findViewById(R.id.restartBtn);
        // Clicks reach restartStatusBar through the listener field.
        restartBtn.setOnClickListener(restartBtnListener);
    }
}
