package com.obmetro.minimalclock;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;

/** Finds the phone's clock app for a tap on the widget's clock. */
class Clock_Actions {

	/* null when no app on the phone can show the alarms */
	static Intent createClockIntent(Context context) {
		// Starting an intent no activity handles throws ActivityNotFoundException, so callers get
		// null instead.
		Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			return null;
		}
		return intent;
	}
}
