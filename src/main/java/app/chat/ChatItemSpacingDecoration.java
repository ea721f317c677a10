package app.chat;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatItemSpacingDecoration extends RecyclerView.ItemDecoration {

    // Every item below the first row of three gets a 30dp top gap
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // With three items per row, positions 0 to 2 form row 0; position 3 is the first to get
        // the gap.
        boolean isFirst = itemPosition / 3 == 0;
        if (!isFirst) {
            // The dp value is scaled by the system display metrics, not the activity's.
            outRect.top = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, Resources.getSystem().getDisplayMetrics());
        }

    }
}
