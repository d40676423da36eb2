package com.obmetro.minimalclock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

/** This class lets you change the id's and styles of layout */

public class Configure extends Activity {
	
	/* id of selected layout */
	public static int selectedLayout=0;
	
	int widgetId;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Until OK succeeds the result stays cancelled, so backing out tells the launcher not to
		// add the widget.
		setResult(RESULT_CANCELED);
		
		// The field is static, so it is cleared here; otherwise a style picked in an earlier
		// session would let OK pass without a new choice. A recreated screen keeps its pick.
		if (savedInstanceState == null) selectedLayout = 0;
		setContentView(R.layout.configbetter);
		
		 Drawable wpd = WallpaperManager.getInstance(this).getDrawable();
		 	//getting wallpaper as drawqble
		 RelativeLayout bgset = (RelativeLayout) this.findViewById(R.id.bgset);
		 	//set background to the main screen ot config layout 
		 bgset.setBackgroundDrawable(wpd); 
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		// Each widget gets its own preferences file, e.g. widget 42 uses "Layout42".
		prefs = getSharedPreferences("Layout" + String.valueOf(widgetId),
				Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// Nothing has been put yet, so this commit writes no values.
		prefsEditor.commit();
		
		okButton = (Button) findViewById(R.id.okbutton);
		okButton.setOnClickListener(okListener);
		
		/* share button  listner */
		shareButton=(Button) findViewById(R.id.share_button);
		shareButton.setOnClickListener(shareListener);

		// Without a widget id there is nothing to configure. finish() does not return from
		// onCreate, so the listeners above are still set first.
		if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			finish();
		}

	}

	/* Configure Activity button values and setters */
	Button okButton;
	/**
	 * Any unknown id leaves the previous choice in place; 0 means no style is chosen yet.
	 */
	public void onRadioButtonClicked(View view){
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();

		// Check which radio button was clicked
		switch(view.getId()) {
		case R.id.blackrb:
			if (checked)
				selectedLayout = R.layout.main;
			break;
		case R.id.whiterb:
			if (checked)
				selectedLayout = R.layout.main2;
			break;
		case R.id.bluerb:
			if (checked)
				selectedLayout = R.layout.mainblue;
			break;
		case R.id.bcirclerb:
			if (checked)
				selectedLayout = R.layout.main_bcircle;
			break;
		case R.id.wcirclerb:
			if (checked)
				selectedLayout = R.layout.main_wcircle;
			break;
		case R.id.minimalrb:
			if (checked)
				selectedLayout = R.layout.mainfree;
			break;
		}
		
	}

	/* Sharing the app */
	Button shareButton;
	View.OnClickListener shareListener = new ShareClickListener(this);
	private View.OnClickListener okListener = new OkClickListener(this);
		}
