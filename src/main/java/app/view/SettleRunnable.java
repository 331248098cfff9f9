/*
 * When run, shows a RevealView either through its reveal animator or at once, then in the second
 * case dispatches the shown event. It reads the view's public fields, so revealAnimator,
 * revealOrigin and revealDuration must be set first.
 */
package app.view;

import android.os.Build;
import android.view.View;

public final class SettleRunnable implements Runnable {
	public final RevealView view;
	
	public SettleRunnable(final RevealView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// Attachment is tested with isAttachedToWindow on KitKat and later, and by a non-null
		// window token before.
		final boolean shouldAnimate = view.animationEnabled
									  && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? view.isAttachedToWindow() : view.getWindowToken() != null);
		if (shouldAnimate) {
			view.setVisibility(View.INVISIBLE);
			view.revealAnimator.show(view, 
				   			view.revealOrigin.getPoint(), 
				   			view.revealDuration, 
				   			new RevealStartListener(view));
		} else {
			view.setVisibility(View.VISIBLE);
			view.dispatchShown();
		}
	}
}
