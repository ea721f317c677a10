/*
 * Turns a data result into loading-dialog actions. showResult hands the state to handleState,
 * which maps it to a Show or Dismiss event and passes that to dispatch. The default dispatch then
 * routes the event through handleEvent to showDialog or dismiss. An error state first calls
 * showError with the result's message and then dismisses. Implementers supply the three abstract
 * UI methods and may override either default method to intercept a step.
 */
package app.media;

import com.miravia.aiasst.data.DataResult;
import com.miravia.aiasst.data.entity.LoadingDialogEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public interface LoadingDialogHandler {
    void showDialog(LoadingDialogEvent.Show event);

    default void showResult(DataResult<?> state, String msg, boolean cancelable, Job job) {
        LoadingDialogs.handleState(this, state, msg, cancelable, job);
    }

    void showError(String msg);

    default void dispatch(LoadingDialogEvent event) {
        LoadingDialogs.handleEvent(this, event);
    }

    void dismiss();

    static final class LoadingDialogs {
        public static void handleEvent(LoadingDialogHandler handler, LoadingDialogEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // Event types other than Show and Dismiss are ignored.
            if (event instanceof LoadingDialogEvent.Show) {
                handler.showDialog((LoadingDialogEvent.Show) event);
            } else if (event instanceof LoadingDialogEvent.Dismiss) {
                handler.dismiss();
            }
        }

        /**
         * Bits 4 and 8 of the mask mean "use the default" for cancelable and job; the message is
         * always null.
         */
        public static void showResultWithDefaults(LoadingDialogHandler handler, DataResult<?> state, boolean cancelable, Job job, int defaultsMask) {
            // For example, a mask of 12 sets both bits, forcing cancelable to false and job to
            // null.
            if ((defaultsMask & 4) != 0) {
                cancelable = false;
            }
            if ((defaultsMask & 8) != 0) {
                job = null;
            }
            // When the cancelable bit is clear, the cancelable value passed in is used unchanged.
            handler.showResult(state, null, cancelable, job);
        }

        public static void handleState(
                LoadingDialogHandler handler,
                DataResult<?> state,
                String message,
                boolean cancelable,
                Job job
        ) {
            Intrinsics.checkNotNullParameter(state, "state");
            LoadingDialogEvent event;
            // Only a Loading state carries the message, cancelable flag and job into the dialog;
            // every other state ends in Dismiss.
            if (state instanceof DataResult.Loading) {
                event = new LoadingDialogEvent.Show(message, cancelable, job);
            } else if (state instanceof DataResult.Error) {
                handler.showError(state.getMessage());
                event = new LoadingDialogEvent.Dismiss();
            } else {
                event = new LoadingDialogEvent.Dismiss();
            }
            handler.dispatch(event);
        }
    }
}
