/*
 * Handles a pick from the text style popup by setting a bold, italic or normal typeface derived
 * from the text view's current one. Any other item leaves the text unchanged, and every click is
 * reported as handled.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.R;

public final class FontStyleMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final TextView textView;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        TextView textView = this.textView;
        Bitmap baseBitmap = BaseActivity.baseBitmap;
        switch (item.getItemId()) {
            case R.id.boldText:
                // Typeface.create keeps the current family and changes only the style, so bold on
                // a custom font gives that same font in bold.
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
                break;
            case R.id.italicText:
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.ITALIC));
                break;
            case R.id.normalText:
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                break;
            default:
                break;
        }
        return true;
    }

    public FontStyleMenuListener(TextView textView) {
        this.textView = textView;
    }
}
