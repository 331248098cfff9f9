/*
 * Runs once, just before the photo view is first drawn. It unregisters itself, records the view's
 * measured height and width in the activity, reveals the menu, toolbar, image and compare views,
 * and plays a roll-in animation on the logo.
 */
package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public class PreDrawLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    public final ActivityHolder holder;

    public PreDrawLayoutListener(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // Removing the listener first makes it one-shot. Without this, every pre-draw pass would
        // remeasure, re-show the views and restart the animation.
        holder.activity.photoView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Sizes are read here because measurement has finished by pre-draw, while earlier reads
        // could return zero.
        holder.activity.imageHeight = holder.activity.photoView.getMeasuredHeight();
        holder.activity.imageWidth = holder.activity.photoView.getMeasuredWidth();
        holder.activity.Menu.setVisibility(View.VISIBLE);
        holder.activity.toolbarLayout.setVisibility(View.VISIBLE);
        holder.activity.viewImage.setVisibility(View.VISIBLE);
        holder.activity.compareView.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.RollIn).playOn(holder.activity.logoImage);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
