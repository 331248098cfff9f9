/*
 * Forwards a font row click to the adapter's selectedListener, passing the font at the holder's
 * current adapter position, and does nothing when no listener is set.
 */
package app.filter.adapter;

import android.view.View;

public final class ViewHolderClickListener implements View.OnClickListener {
	public final FontAdapter.FontViewHolder holder;

	@Override
	public final void onClick(View it) {
		FontAdapter.FontSelectListener adapter = this.holder.adapter.selectedListener;
		if (adapter != null) {
			adapter.onFontSelected(this.holder.adapter.fonts.get(this.holder.getAdapterPosition()));
		}
	}

	public ViewHolderClickListener(FontAdapter.FontViewHolder holder) {
		this.holder = holder;
	}
}
