/*
 * Copies each edit into the target text view as plain text and forces a redraw. The activity
 * passed to the constructor is not kept.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public class TextViewSyncWatcher implements TextWatcher
{
    public final TextView textView;

    public TextViewSyncWatcher(BaseActivity activity, TextView textView)
    {
        this.textView = textView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Converting to a String drops any spans from the source, so only the characters are
        // copied.
        this.textView.setText((new StringBuilder()).append(s).toString());
        this.textView.invalidate();
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
}
