/*
 * Handles the configuration screen's OK button. When a style was picked, it saves that layout for
 * the widget, builds it as remote views with a tap action on the clock, pushes it to the widget
 * and returns RESULT_OK with the widget id before closing. Otherwise it only asks for a style.
 */
package com.obmetro.minimalclock;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

class OkClickListener implements View.OnClickListener {
	final Configure configure;

	OkClickListener(Configure configure) {
		this.configure = configure;
	}

	public void onClick(View v) {
		if (Configure.selectedLayout != 0) {
			Bundle extras = configure.getIntent().getExtras();
			if (extras != null) {
				configure.widgetId = extras.getInt(
						AppWidgetManager.EXTRA_APPWIDGET_ID,
						AppWidgetManager.INVALID_APPWIDGET_ID);
				// Names the same file the editor from onCreate writes to, so widget 7 stores its
				// layout under key ID27 in file Layout7.
				configure.prefs = configure.getSharedPreferences("Layout"
						+ String.valueOf(configure.widgetId),
						Context.MODE_PRIVATE);
				configure.prefsEditor.putInt(
						"ID2" + String.valueOf(configure.widgetId),
						Configure.selectedLayout);
				configure.prefsEditor.commit();

			}
			if (configure.widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
				configure.finish();
			}

			final Context context = configure;
			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(context);

			int layoutId = configure.prefs.getInt(
					"ID2" + String.valueOf(configure.widgetId), 0);

			RemoteViews views = new RemoteViews(context.getPackageName(),
					layoutId);

			// A NullPointerException here is ignored, so the widget still gets its layout without
			// the tap action.
			try {
				views.setOnClickPendingIntent(
						R.id.analogClock1,
						PendingIntent.getActivity(context, 0,
								Clock_Actions.createClockIntent(context), 0));
			} catch (NullPointerException e) {
			}

			appWidgetManager.updateAppWidget(configure.widgetId, views);

			Toast toast = Toast.makeText(context, "Minimal Clock by Clockwork Studio",
					Toast.LENGTH_SHORT);
			toast.show();

			Intent resultValue = new Intent();
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
					configure.widgetId);
			configure.setResult(Activity.RESULT_OK, resultValue);

			configure.finish();

		}
		// Nothing above resets selectedLayout, so this shows only when no style was chosen.
		if (Configure.selectedLayout == 0) {
			Toast toast = Toast.makeText(configure.getApplicationContext(),
					"Choose a style.", Toast.LENGTH_SHORT);
			toast.show();
		}
	}
}
