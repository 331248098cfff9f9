/*
 * On click, opens a popup menu filled from the menutext menu resource. Its item clicks go to a
 * FontStyleMenuListener that restyles the text view given here.
 */
package app.listeners;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.R;

public final class FontMenuListener implements View.OnClickListener{
    public final BaseActivity activity;
    public final TextView textView;

    @Override
    public final void onClick(View v) {
        TextView textView = this.textView;
        // Anchored to v, the clicked view, so the popup appears next to it.
        PopupMenu popup = new PopupMenu(activity.getApplicationContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menutext, popup.getMenu());
        popup.setOnMenuItemClickListener(new FontStyleMenuListener(textView));
        popup.show();
    }

    public FontMenuListener(BaseActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }
}
