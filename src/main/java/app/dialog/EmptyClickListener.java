/*
 * Click listener whose onClick ignores every click.
 */
package app.dialog;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // 不做任何处理
    }

}
