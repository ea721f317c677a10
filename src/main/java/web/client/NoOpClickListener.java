package web.client;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Consumes every click without effect.
     */
    @Override
    public final void onClick(View view) {
    }
}
