package app.view;

/**
 * Callback handed to {@link RevealAnimator#hide} for a {@link RevealView}.
 */
public final class RevealEndListener implements RevealAnimator.EndCallback {
	/**
	 * EndCallback declares no methods, so this class only carries the view.
	 */
	public final RevealView view;
	
	public RevealEndListener(final RevealView view) {
		this.view = view;
	}
}
