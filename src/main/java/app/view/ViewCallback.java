/*
 * Lets code be told, with the view passed back, when a RevealView is shown or hidden.
 */
package app.view;

public interface ViewCallback {
	void onShown(RevealView originalView);
	void onHidden(RevealView originalView);
}
