/*
 * Handles the configuration screen's share button by sending the same plain-text recommendation as
 * the info screen, starting the chooser through the held Configure activity, which supplies the
 * context.
 */
package com.obmetro.minimalclock;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final Configure configure;

	ShareClickListener(Configure configure) {
		this.configure = configure;
	}

	public void onClick(View view) {
		
		Intent intent = new Intent(android.content.Intent.ACTION_SEND)
		.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT,
		"I like this Clock Widget!").putExtra(
		Intent.EXTRA_TEXT,
		"I like this nice Minimal Clock. Please try out: http://share.example/minimalclock Thank you ;)");
		configure.startActivity(Intent.createChooser(intent, "Thanks for sharing!"));
	}
}
