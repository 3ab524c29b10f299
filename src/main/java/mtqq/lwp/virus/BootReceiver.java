package mtqq.lwp.virus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.airpush.android.Airpush;

/**
 * Listener that detects when the system boots up and brings up the Airpush Sdk variant
 */
public class BootReceiver extends BroadcastReceiver {

	/**
	 * Runs for every broadcast delivered here without checking the intent action, and the Airpush
	 * instance is not kept.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		new Airpush(context, "YOUR_AIRPUSH_APP_ID", "airpush", false, true, true);
	}

}
