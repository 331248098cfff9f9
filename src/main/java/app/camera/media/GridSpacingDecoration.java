/*
 * RecyclerView decoration that spaces grid items evenly. Each item gets left and right offsets
 * from its column, and top and bottom gaps from its row.
 */
package app.camera.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        if (position >= 0) {
            // spanCount must be nonzero, because it is used here and in every offset division
            // below.
            int column = position % this.spanCount;
            // With edges included, the outer columns and the first row get a full gap too.
            if (this.includeEdge) {
                // Example with spacing 12 and spanCount 3: columns 0, 1 and 2 get left/right
                // offsets of 12/4, 8/8 and 4/12, so every gap adds up to 12.
                rect.left = this.spacing - ((this.spacing * column) / this.spanCount);
                rect.right = ((column + 1) * this.spacing) / this.spanCount;
                if (position < this.spanCount) {
                    rect.top = this.spacing;
                }
                rect.bottom = this.spacing;
                return;
            }
            // Example with spacing 12 and spanCount 3: columns get left/right offsets of 0/8, 4/4
            // and 8/0, so inner gaps are 12 and outer sides are 0.
            rect.left = (this.spacing * column) / this.spanCount;
            rect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
            if (position >= this.spanCount) {
                rect.top = this.spacing;
                return;
            }
            return;
        }
        // Views with no adapter position get all offsets cleared to zero.
        rect.left = 0;
        rect.right = 0;
        rect.top = 0;
        rect.bottom = 0;
    }
}
