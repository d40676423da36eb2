/*
 * Shows the info screen and, when its share button is tapped, offers a plain-text recommendation
 * through the system share chooser, with the activity itself acting as the button's click
 * listener.
 */
package com.obmetro.minimalclock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Info extends Activity implements View.OnClickListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info2);
		shareButton=(Button) findViewById(R.id.share_info);
		shareButton.setOnClickListener(this);
	}

	Button shareButton;
	
	public void onClick(View view) {
	
	// A text/plain send intent lets any app that accepts shared text take the subject and body.
	Intent intent = new Intent(android.content.Intent.ACTION_SEND)
	.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT,
	"I like this Clock Widget!").putExtra(
	Intent.EXTRA_TEXT,
	"I like this nice Minimal Clock. Please try out: http://share.example/minimalclock Thank you ;)");
	startActivity(Intent.createChooser(intent, "Thanks for sharing!"));
}
	
}
