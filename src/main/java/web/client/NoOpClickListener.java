package web.client;

import android.view.View;

import com.miravia.aiasst.view.LoadStateView;

public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Consumes every click without effect; the local flag is never read.
     */
    @Override
    public final void onClick(View view) {
        // No-op click listener.
        int flag = LoadStateView.FLAG_NONE;
    }
}
