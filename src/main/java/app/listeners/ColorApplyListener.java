/*
 * Applies the colour in the activity's selectedColor to a text label when the colour dialog is
 * confirmed. Three activity flags pick the targets: primaryColorSelected recolours the text,
 * accentColorSelected the shadow and secondaryColorSelected the background. Each target also fills
 * its own round swatch. The flags are tested one after another with no else, so one click can
 * apply the colour to several targets. A selectedColor of zero counts as no choice: the dialog
 * closes and a toast asks for a colour.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import de.hdodenhof.circleimageview.CircleImageView;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class ColorApplyListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final CircleImageView fillView;
    public final TextView label;
    public final CircleImageView shadowView;
    public final CircleImageView backgroundView;

    public ColorApplyListener(BaseActivity activity, CircleImageView fillView, TextView label, CircleImageView shadowView, CircleImageView backgroundView) {
        this.activity = activity;
        this.fillView = fillView;
        this.label = label;
        this.shadowView = shadowView;
        this.backgroundView = backgroundView;
    }

    @Override
    public final void onClick(View view) {
        // While the activity is finishing, nothing happens and the dialog is left open, so no
        // views or toasts are touched on a closing screen.
        if (!this.activity.isFinishing()) {
            // Zero is the sentinel for no choice. Because of this, fully transparent black (ARGB
            // 0) can never be applied.
            if (this.activity.selectedColor != 0) {
                this.activity.colorPickerDialog.dismiss();
                if (this.activity.primaryColorSelected) {
                    this.fillView.setImageDrawable(new ColorDrawable(this.activity.selectedColor));
                    this.label.setTextColor(this.activity.selectedColor);
                    this.label.invalidate();
                }

                if (this.activity.accentColorSelected) {
                    this.shadowView.setImageDrawable(new ColorDrawable(this.activity.selectedColor));
                    // The radius and offsets are read back from the label, so only the shadow
                    // colour changes.
                    this.label.setShadowLayer(this.label.getShadowRadius(), this.label.getShadowDx(), this.label.getShadowDy(), this.activity.selectedColor);
                    this.label.invalidate();
                }

                if (this.activity.secondaryColorSelected) {
                    this.backgroundView.setImageDrawable(new ColorDrawable(this.activity.selectedColor));
                    this.label.setBackgroundColor(this.activity.selectedColor);
                    this.label.invalidate();
                }
            } else {
                this.activity.colorPickerDialog.dismiss();
                BaseActivity context = this.activity;
                String message = "Please select color";
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
