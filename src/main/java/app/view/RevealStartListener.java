package app.view;

/**
 * Callback handed to {@link RevealAnimator#show} for a {@link RevealView}.
 */
public final class RevealStartListener implements RevealAnimator.StartCallback {
	/**
	 * StartCallback declares no methods, so this class only carries the view.
	 */
	public final RevealView view;
	
	public RevealStartListener(final RevealView view) {
		this.view = view;
	}
}
