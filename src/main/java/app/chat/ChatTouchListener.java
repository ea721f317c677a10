/*
 * Hides the soft keyboard for MainHomeFragment on every touch. Returning false leaves the event
 * unconsumed, so the touched view still handles its own scrolling and clicks.
 */
package app.chat;

import android.view.MotionEvent;
import android.view.View;

import app.ui.helper.KeyboardHelper;

public final class ChatTouchListener implements View.OnTouchListener {

    public final MainHomeFragment fragment;

    public ChatTouchListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MainHomeFragment fragment = this.fragment;
        KeyboardHelper.hideKeyboard(fragment);
        return false;
    }
}
