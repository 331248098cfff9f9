/*
 * Shows a full-screen tip with a text and a button over the activity's decor view, and removes it
 * on the button or, when set, on a touch. Builder creates the view; singleUse ties it to a boolean
 * key in private SharedPreferences. show() does nothing if that key is set or the view is already
 * attached, else adds it and posts a SettleRunnable after the delay. The key is written only by
 * dispatchShown, so a tip counts as shown once that runs, not when show adds it.
 */
package app.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.editor.utils.tutorial.target.ViewTarget;

/**
 * One-time tutorial tip: a mask over the screen with a text and a dismiss button, shown once per id.
 */
public class RevealView extends FrameLayout {
	/**
	 * One preferences file for all tips; each singleUse id is its own key.
	 */
	private static final String PREFS = "reveal_view_prefs";

	public boolean animationEnabled;
	public RevealAnimator revealAnimator;
	public ViewTarget revealOrigin;
	public long revealDuration = 300;
	private final TextView contentText;
	private final Button dismissButton;
	private boolean dismissOnTouch;
	private String singleUseId;

	public RevealView(Context context) {
		super(context);
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER);
		contentText = new TextView(context);
		dismissButton = new Button(context);
		dismissButton.setOnClickListener(v -> hide());
		box.addView(contentText);
		box.addView(dismissButton);
		addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setVisibility(INVISIBLE);
	}

	public void setTarget(ViewTarget target) {
		revealOrigin = target;
	}

	public static void setDismissText(RevealView view, String text) {
		view.dismissButton.setText(text);
	}

	public static void setDismissOnTouch(RevealView view, boolean dismiss) {
		view.dismissOnTouch = dismiss;
	}

	public static void setContentTextColor(RevealView view, int color) {
		view.contentText.setTextColor(color);
	}

	public static void setMaskColor(RevealView view, int color) {
		view.setBackgroundColor(color);
	}

	public static void setContentText(RevealView view, String text) {
		view.contentText.setText(text);
	}

	private boolean hasFired() {
		// False with no id, so a tip without singleUse can show each time.
		return singleUseId != null && getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(singleUseId, false);
	}

	/** Called once the tip is visible; a single-use tip is remembered as shown. */
	public void dispatchShown() {
		if (singleUseId != null) {
			getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(singleUseId, true).apply();
		}
	}

	public void hide() {
		// No parent means already removed, so repeat hides do nothing.
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Removed on lift rather than press, so the whole gesture lands on the mask.
		if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
			hide();
		}
		// Returns true even when dismissOnTouch is off, so touches do not reach the views under
		// the mask.
		return true;
	}

	public static class Builder {
		public final RevealView revealView;
		private final Activity activity;
		private int delay;

		public Builder(Activity activity) {
			this.activity = activity;
			revealView = new RevealView(activity);
		}

		public Builder setDelay(int delay) {
			this.delay = delay;
			return this;
		}

		public Builder singleUse(String id) {
			revealView.singleUseId = id;
			return this;
		}

		public void show() {
			// Adding a view that already has a parent throws, so a second show while the tip is up
			// returns here.
			if (revealView.hasFired() || revealView.getParent() != null) {
				return;
			}
			((ViewGroup) activity.getWindow().getDecorView()).addView(revealView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			// The delay is in milliseconds; left at 0 it posts to the next pass of the message
			// loop.
			revealView.postDelayed(new SettleRunnable(revealView), delay);
		}
	}
}
