/*
 * Opens a font chooser dialog on click, stored in bubble.fontDialog, listing fonts from a
 * FontAdapter in a RecyclerView. The adapter's selectedListener is a FontSelectedListener bound to
 * this activity and its textInput, so a pick sets the typeface and then closes the dialog.
 */
package app.bubbletext;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.adapter.FontAdapter;

import common.util.shared.helper.WindowUtils;

import maa.girlscam_girls_camera_photo_editor.R;
import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;

/**
 * Font selection popup
 */
@SuppressWarnings({"ResultOfMethodCallIgnored"})
public final class FontDialogClickListener implements View.OnClickListener {

    public final BubbleControl bubble;

    public FontDialogClickListener(final BubbleControl bubble) {
        this.bubble = bubble;
    }

    @Override
    public final void onClick(final View v) {
        // Read once per click; the FontSelectedListener keeps this EditText instead of reading
        // bubble.textInput again later.
        final EditText textInput = bubble.textInput;
        // Each click creates a new dialog and replaces bubble.fontDialog, which
        // FontSelectedListener later dismisses.
        bubble.fontDialog = new Dialog(bubble);
        bubble.fontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowUtils.setBackgroundColor(Color.TRANSPARENT, bubble.fontDialog.getWindow());
        // Cancelable, so a back press or an outside tap closes it without changing the font.
        bubble.fontDialog.setCancelable(true);
        bubble.fontDialog.setContentView(R.layout.font_chooser_dialog);
        final RecyclerView listView = bubble.fontDialog.findViewById(R.id.listview);
        // A grid with a span count of 1 lays the fonts out as a single column.
        listView.setLayoutManager(new GridLayoutManager(bubble.getApplicationContext(), 1));
        final FontAdapter fontAdapter = new FontAdapter(bubble.getApplicationContext());
        listView.setAdapter(fontAdapter);
        // The chosen font is applied to textInput, and fontDialog closes after a pick.
        fontAdapter.selectedListener = new FontSelectedListener(bubble, textInput);
        bubble.fontDialog.show();
    }

}
