/*
 * Task for MainHomeFragment, picked by type. Type 0 records the coordinator layout's measured
 * height as the fragment's initial offset. Any other type reapplies the saved scroll offset to the
 * chat-head behavior, then opens the chat-type menu if a request was left pending.
 */
package app.chat;

import com.miravia.aiasst.view.ChatHeadBehavior;

import app.databinding.MainPageBinding;

public final class ChatHeadRunnable implements Runnable {

    public final int type;
    public final MainHomeFragment fragment;

    public ChatHeadRunnable(MainHomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int type = this.type;
        MainHomeFragment fragment = this.fragment;
        switch(type) {
            case 0: {
                // getMeasuredHeight is 0 until the layout has been measured, so this value depends
                // on the runnable running after measurement.
                fragment.initialOffset = ((MainPageBinding)fragment.getBinding()).coordinatorLayout.getMeasuredHeight();
                return;
            }
            default: {
                ChatHeadBehavior behavior = fragment.chatHeadBehavior;
                if (behavior != null) {
                    behavior.callSuperOffset(fragment.scrollOffset);
                }

                if (fragment.chatTypeMenuPending) {
                    // The flag is cleared before the menu opens so that each pending request opens
                    // it only once.
                    fragment.chatTypeMenuPending = false;
                    fragment.showChatTypeMenu(false);
                }
            }
        }
    }
}
