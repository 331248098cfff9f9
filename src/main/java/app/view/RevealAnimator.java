/*
 * Defines showing and hiding a view from a point over a duration, with callback types that declare
 * no methods.
 */
package app.view;

import android.graphics.Point;
import android.view.View;

public interface RevealAnimator {
	
	void show(View view, Point point, long duration, StartCallback callback);

	void hide(View view, Point point, long duration, EndCallback callback);
	
	interface StartCallback {
	}
	
	interface EndCallback {
	}
}
