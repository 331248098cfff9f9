/*
 * Opens a popup menu anchored to the tapped view and inflated from R.menu.menutext. Its item
 * clicks go to a TextStyleMenuListener bound to the given text view.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import maa.girlscam_girls_camera_photo_editor.Activities.createFrame;
import maa.girlscam_girls_camera_photo_editor.R;

public final class TextMenuClickListener implements View.OnClickListener {
    public final createFrame frame;
    public final TextView textView;

    public TextMenuClickListener(createFrame frame, TextView textView) {
        this.frame = frame;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        createFrame currentFrame = this.frame;
        TextView targetText = this.textView;
        // The popup uses the application context and takes the clicked view as its anchor, so it
        // opens next to the tapped control.
        PopupMenu menu = new PopupMenu(currentFrame.getApplicationContext(), view);

        menu.getMenuInflater().inflate(R.menu.menutext, menu.getMenu());
        // A new style listener is built per click, always bound to the text view this listener was
        // constructed with.
        menu.setOnMenuItemClickListener(new TextStyleMenuListener(targetText));
        menu.show();
    }
}
