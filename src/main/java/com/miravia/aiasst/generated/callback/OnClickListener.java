package com.miravia.aiasst.generated.callback;

import android.view.View;

/**
 * Click listener of the bindings' click expressions: forwards the click with the expression's
 * source id to the binding, which runs the matching handler.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The source id tells the binding which click expression fired, so one binding method
        // serves them all.
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
