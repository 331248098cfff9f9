/*
 * Confirms a border colour chosen in the activity's colour dialog. It fills a swatch with
 * borderColor, asks the activity's addBorder to draw a border of the stored width around the
 * stored bitmap, and shows the result in the preview. It then gives a circular image a border of
 * the same width and colour. The width is fixed when this listener is built, so later slider moves
 * do not affect this dialog. A borderColor of zero counts as no choice and only shows a toast.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.mikhaellopez.circularimageview.CircularImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class ColorConfirmListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final CircleImageView imageView;
    public final Bitmap bitmap;
    public final int borderWidth;
    public final ImageView preview;
    public final CircularImageView borderView;

    public ColorConfirmListener(BaseActivity activity, CircleImageView imageView, Bitmap bitmap, int borderWidth, ImageView preview, CircularImageView borderView) {
        this.activity = activity;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.borderWidth = borderWidth;
        this.preview = preview;
        this.borderView = borderView;
    }

    @Override
    public final void onClick(View view) {
        // While the activity is finishing, nothing runs and the dialog stays as it is.
        if (!this.activity.isFinishing()) {
            if (this.activity.borderColor != 0) {
                this.activity.colorPickerDialog.dismiss();
                this.imageView.setImageDrawable(new ColorDrawable(this.activity.borderColor));
                // The bordered bitmap is stored on the activity and replaces any earlier one. It
                // is then read back from the field for display.
                this.activity.borderBitmap = this.activity.addBorder(this.bitmap, this.borderWidth, this.activity.borderColor);
                Bitmap borderBitmap = this.activity.borderBitmap;
                this.preview.setImageBitmap(borderBitmap);
                this.borderView.setBorderWidth(this.borderWidth);
                this.borderView.setBorderColor(this.activity.borderColor);
            } else {
                this.activity.colorPickerDialog.dismiss();
                BaseActivity context = this.activity;
                Toast.makeText(context, "Please Select color", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
