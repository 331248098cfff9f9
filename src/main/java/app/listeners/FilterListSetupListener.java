/*
 * Opens the light-leak shader strip. The click builds a PreviewAdapter over the LightLeakUrls
 * items, rendered against the shared base bitmap, with a PendingAction for item clicks.
 * showShaderStrip installs that adapter in the activity's horizontal shader recycler and switches
 * the UI to shader mode. It hides the save button and main menus, shows the shader config panel,
 * and points a tutorial at the done button.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.adapter.PreviewAdapter;
import app.gallery.LightLeakUrls;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class FilterListSetupListener implements View.OnClickListener
{
    public final BaseActivity activity;

    public FilterListSetupListener(final BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        LightLeakUrls lightLeaks = new LightLeakUrls();
        BaseActivity activity = this.activity;
        activity.getClass();
        // A single LightLeakUrls instance supplies the adapter's items and is also handed to the
        // PendingAction.
        PreviewAdapter previewAdapter = new PreviewAdapter(activity.getApplicationContext(), lightLeaks.buildItems(), new PendingAction(activity, lightLeaks, true), BaseActivity.baseBitmap);
        showShaderStrip(activity, previewAdapter);
    }


    public void showShaderStrip(BaseActivity activity, PreviewAdapter previewAdapter)
    {


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), RecyclerView.HORIZONTAL, false);
        activity.shaderRecycler.setLayoutManager(mLayoutManager);
        // A fixed size tells RecyclerView that adapter changes do not resize the list itself, so
        // it can skip a full relayout.
        activity.shaderRecycler.setHasFixedSize(true);


        YoYo.with(Techniques.FadeIn).playOn(activity.shaderRecycler);


        activity.shaderRecycler.setAdapter(previewAdapter);
        // INVISIBLE keeps the save button's space in the layout, whereas the menu below uses GONE
        // and frees its space.
        activity.saveButton.setVisibility(View.INVISIBLE);
        activity.showTutorial(activity.shaderDone, "Click here [ ✓ ], if you want to confirm your edits (◕‿◕✿)", "IntroCheckMarkButton");
        activity.hideMenus();
        activity.shaderConfig.setVisibility(View.VISIBLE);
        activity.setMenuVisibility(View.GONE);


    }
}
