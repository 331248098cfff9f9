/*
 * Receives a RevealView with flags for whether it is attached and displayed.
 */
package app.view;

public interface VisibilityListener {
	void onVisibilityChanged(RevealView view, boolean attached, boolean displayed);
}
