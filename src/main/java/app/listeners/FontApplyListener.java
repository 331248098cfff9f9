/*
 * Applies a chosen font to a text view and closes the activity's font dialog.
 */
package app.listeners;

import android.graphics.Typeface;
import android.widget.TextView;

import app.filter.adapter.FontAdapter;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class FontApplyListener implements FontAdapter.FontSelectListener {
    public final BaseActivity activity;
    public final TextView fontView;

    public FontApplyListener(BaseActivity activity, TextView fontView) {
        this.activity = activity;
        this.fontView = fontView;
    }

    @Override
    public final void onFontSelected(String font) {
        // The font name is a file under the assets fonts folder: "a.ttf" loads "fonts/a.ttf". A
        // missing file makes createFromAsset throw, so the dialog is not dismissed.
        this.fontView.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/" + font));
        this.activity.fontDialog.dismiss();
    }
}
