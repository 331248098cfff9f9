/*
 * Restyles a text view from a popup menu. The bold, italic and normal items recreate its current
 * typeface with that style, and any other item leaves the text unchanged.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import maa.girlscam_girls_camera_photo_editor.Activities.createFrame;
import maa.girlscam_girls_camera_photo_editor.R;

public final class TextStyleMenuListener implements PopupMenu.OnMenuItemClickListener
{
    public final TextView textView;

    public TextStyleMenuListener(TextView textView)
    {
        this.textView = textView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem)
    {
        TextView textView = this.textView;
        boolean assertionsOff = createFrame.assertionsOff;

        int itemId = menuItem.getItemId();
        if (itemId != R.id.boldText)
        {
            if (itemId != R.id.italicText)
            {
                // Typeface.create sets the style rather than adding to it. Picking bold and then
                // italic ends as italic, not bold-italic.
                if (itemId == R.id.normalText)
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
            } else
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.ITALIC));
        } else
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));

        // This returns true for every item, including unknown ones, so each click is reported as
        // handled.
        return true;
    }
}
