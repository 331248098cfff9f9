package app.view;

import android.graphics.Point;
import android.view.View;

public interface RevealAnimator {
	
	void show(View view, Point point, long l, StartCallback callback);

	/**
	 * SettleRunnable passes the view's reveal origin point and revealDuration here.
	 */
	void hide(View view, Point point, long l, EndCallback callback);
	
	interface StartCallback {
	}
	
	interface EndCallback {
	}
}
