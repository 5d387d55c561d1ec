/*
 * Draws a divider drawable under every visible RecyclerView row, spanning the width between the
 * left and right padding.
 */
package app.delivery.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DividerDecoration(Context context, int drawableId) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int paddingLeft = recyclerView.getPaddingLeft();
        int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            // The divider starts below the child's bottom margin. For example, a child bottom of
            // 200, a margin of 8 and a 2-pixel drawable give vertical bounds from 208 to 210.
            int bottom = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            this.divider.setBounds(paddingLeft, bottom, right, this.divider.getIntrinsicHeight() + bottom);
            this.divider.draw(canvas);
        }
    }
}
