package app.editor.utils.tutorial.target;

import android.graphics.Point;
import android.view.View;

/**
 * The view a tutorial tip points at.
 */
public class ViewTarget {
	public final View view;

	public ViewTarget(View view) {
		this.view = view;
	}

	/** Centre of the view on screen. */
	public Point getPoint() {
		int[] location = new int[2];
		view.getLocationInWindow(location);
		return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
	}
}
