/*
 * Builds and shows a font picker on click: a title-less, cancelable dialog whose RecyclerView
 * shows FontAdapter's items in a single column. The dialog is kept in the activity's fontDialog
 * field. A FontApplyListener holding the activity and the text view given here becomes the
 * adapter's selection listener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.adapter.FontAdapter;
import common.util.shared.helper.WindowUtils;
import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.R;

public final class FontChooserListener implements View.OnClickListener{
    public final BaseActivity activity;
    public final TextView textView;

    @Override
    public final void onClick(View v) {
        BaseActivity fontoverlay = this.activity;
        TextView textView = this.textView;
        fontoverlay.fontDialog = new Dialog(fontoverlay);
        // The title feature has to be requested before setContentView, or Android throws.
        fontoverlay.fontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowUtils.setBackgroundColor(0, fontoverlay.fontDialog.getWindow());
        fontoverlay.fontDialog.setCancelable(true);
        fontoverlay.fontDialog.setContentView(R.layout.font_chooser_dialog);
        RecyclerView listview = fontoverlay.fontDialog.findViewById(R.id.listview);
        listview.setLayoutManager(new GridLayoutManager(fontoverlay.getApplicationContext(), 1));
        FontAdapter adapter = new FontAdapter(fontoverlay.getApplicationContext());
        listview.setAdapter(adapter);
        // Assigned before the dialog is shown, so no item can be picked while the listener is
        // unset.
        adapter.selectedListener = new FontApplyListener(fontoverlay, textView);
        fontoverlay.fontDialog.show();
    }

    public FontChooserListener(BaseActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }
}
