/*
 * Shows a modal, untitled, non-cancelable dialog with a message from the loading_dialog layout on
 * a transparent background, and dismisses it on request. Each show builds a fresh Dialog and
 * replaces the stored reference, so hide and isShowing act only on the most recent one.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import maa.girlscam_girls_camera_photo_editor.R;

public class LoadingDialog {
	public Dialog dialog;
	public TextView messageView;
	public Activity activity;

	public LoadingDialog(Activity activity) {
		this.activity = activity;
	}

	public void hide() {
		if (dialog != null)
			dialog.dismiss();
	}

	public boolean isShowing() {
		if (dialog != null)
			return dialog.isShowing();
		return false;
	}

	public void show(String message) {
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.loading_dialog);
		messageView = dialog.findViewById(R.id.content);
		messageView.setText(message);

		// When the activity is finishing, the dialog is built but never shown, so isShowing then
		// returns false.
		if (!activity.isFinishing()) dialog.show();
	}

}
