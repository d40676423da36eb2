/*
 * Robolectric tests that start the Configure and Info activities with the intents a launcher would
 * send, then check what they save, show and return. Each test instance creates its own fake widget
 * in the fields. The start helper opens Configure for a widget id, and configure also clicks a
 * style and then OK. The tests then read the saved preference, the layout the widget now shows,
 * the latest toast and the activity's result.
 */
package com.obmetro.minimalclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.AlarmClock;
import android.widget.RelativeLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/** The configure and info screens, started as the launcher starts them. */
@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {
	/**
	 * JUnit makes a new instance for each test, so these fields give each test a fresh widget id.
	 */
	Application app = RuntimeEnvironment.getApplication();
	ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
	int widgetId = widgets.createWidget(AppWidgetProvider.class, R.layout.main);

	/**
	 * setup() runs the activity through create, start and resume, so its views can be found and
	 * clicked right away.
	 */
	Configure start(int id) {
		return Robolectric.buildActivity(Configure.class, new Intent()
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
	}

	Configure configure(int id, int radioButton) {
		Configure configure = start(id);
		// Passing 0 clicks no style, so OK is pressed with nothing chosen.
		if (radioButton != 0) configure.findViewById(radioButton).performClick();
		configure.findViewById(R.id.okbutton).performClick();
		return configure;
	}

	@Test
	public void configureShowsTheStylesAndStaysCancelled() {
		Configure configure = start(widgetId);
		assertTrue(configure.findViewById(R.id.bgset) instanceof RelativeLayout);
		assertTrue(configure.findViewById(R.id.minimalrb).isShown());
		assertFalse(configure.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(configure).getResultCode());
	}

	@Test
	public void okSavesAndAppliesEachStyle() {
		// Each pair holds a radio button and the layout it should apply.
		int[][] styles = { { R.id.blackrb, R.layout.main }, { R.id.whiterb, R.layout.main2 },
				{ R.id.bluerb, R.layout.mainblue }, { R.id.bcirclerb, R.layout.main_bcircle },
				{ R.id.wcirclerb, R.layout.main_wcircle }, { R.id.minimalrb, R.layout.mainfree } };
		for (int[] style : styles) {
			// Each style gets its own widget, which starts on main2, so the black style shows a
			// change of layout.
			int id = widgets.createWidget(AppWidgetProvider.class, R.layout.main2);
			Configure configure = configure(id, style[0]);
			// Both the preference file and the key are built from the widget id; for id 5 they are
			// "Layout5" and "ID25".
			assertEquals(style[1], app.getSharedPreferences("Layout" + id, 0).getInt("ID2" + id, 0));
			assertEquals(style[1], widgets.getViewFor(id).getSourceLayoutResId());
			assertEquals("Minimal Clock by Clockwork Studio", ShadowToast.getTextOfLatestToast());
			assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
			assertEquals(id, shadowOf(configure).getResultIntent()
					.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
			assertTrue(configure.isFinishing());
		}
	}

	@Test
	public void okWithoutAStyleAsksForOne() {
		// Another widget is given the blue style first, to check that a choice made there does not
		// carry over to this one.
		configure(widgets.createWidget(AppWidgetProvider.class, R.layout.main), R.id.bluerb);
		// the style picked for the other widget does not count for this one
		Configure configure = configure(widgetId, 0);
		assertEquals("Choose a style.", ShadowToast.getTextOfLatestToast());
		assertFalse(app.getSharedPreferences("Layout" + widgetId, 0).contains("ID2" + widgetId));
		assertFalse(configure.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(configure).getResultCode());
	}

	@Test
	public void configureWithoutAWidgetIdFinishesCancelled() {
		// No widget id extra is passed here.
		Configure configure = Robolectric.buildActivity(Configure.class).setup().get();
		assertTrue(configure.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(configure).getResultCode());
	}

	void assertShareChooser(Activity activity, int shareButton) {
		activity.findViewById(shareButton).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent inside its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("I like this Clock Widget!", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareFromConfigureOpensTheChooser() {
		assertShareChooser(start(widgetId), R.id.share_button);
	}

	@Test
	public void shareFromInfoOpensTheChooser() {
		assertShareChooser(Robolectric.buildActivity(Info.class).setup().get(), R.id.share_info);
	}

	@Test
	public void tapOnTheWidgetsClockOpensTheClockApp() {
		ResolveInfo clockApp = new ResolveInfo();
		clockApp.activityInfo = new ActivityInfo();
		clockApp.activityInfo.packageName = "com.example.clock";
		// Registers a fake clock app, so resolveActivity in createClockIntent finds an app and
		// does not return null.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(AlarmClock.ACTION_SHOW_ALARMS), clockApp);
		configure(widgetId, R.id.blackrb);
		// The click goes to the view the widget manager inflated from the widget's remote views.
		widgets.getViewFor(widgetId).findViewById(R.id.analogClock1).performClick();
		// The clock app is started through the application, so the application's shadow records
		// it.
		assertEquals(AlarmClock.ACTION_SHOW_ALARMS,
				shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void withoutAClockAppOkStillUpdatesTheWidget() {
		// No app is registered for the alarms intent here, so there is no clock intent; OK must
		// still apply the chosen layout.
		assertNull(Clock_Actions.createClockIntent(app));
		configure(widgetId, R.id.minimalrb);
		assertEquals(R.layout.mainfree, widgets.getViewFor(widgetId).getSourceLayoutResId());
	}
}
