/*
 * Lets a screen host show one loading dialog tied to a coroutine job. The interface exposes the
 * current dialog and job as mutable state, and the static helper reads and writes that state.
 * handleShowEvent closes any earlier dialog, records the event's job and shows a new dialog. That
 * dialog's cancel callback stops the job, and its dismiss callback clears both fields.
 * dismissLoading tears the dialog down from outside, and collectIn runs a flow in the host's
 * lifecycle scope.
 */
package com.miravia.aiasst;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.dialog2.LoadingDialog;
import app.media.LoadingDialogHandler;

import com.miravia.aiasst.data.entity.LoadingDialogEvent;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public interface CoreContainer extends LoadingDialogHandler {
    LoadingDialog getLoadingDialog();

    void setLoadingDialog(LoadingDialog loadingDialog);

    Job getJob();

    void setJob(Job coroutineJob);

    FragmentManager getHostFragmentManager();

    LifecycleOwner getLifecycleOwner();

    void showLoadingDialog(LoadingDialog loadingDialog);

    @Override
    void dismiss();

    /**
     * Shows the dialog in the container's fragment manager.
     */
    static void showDialogFragment(CoreContainer coreContainer, DialogFragment dialogFragment) {
        CoreContainerHelper.showDialogFragment(coreContainer, dialogFragment);
    }

    static final class CoreContainerHelper {
        public static void dismissLoading(CoreContainer container) {
            Fragment loadingDialog = container.getLoadingDialog();
            // Only a dialog that is still added gets dismissed. The state-loss variant lets this
            // run after the host has saved its state instead of throwing.
            if (loadingDialog != null && loadingDialog.isAdded()) {
                DialogFragment dialog = container.getLoadingDialog();
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
            // Both fields are cleared even when no dialog was showing, so the next show starts
            // from empty state.
            container.setLoadingDialog(null);
            container.setJob(null);
        }

        public static Job collectIn(CoreContainer coreContainer, Flow flow, Function2 action) {
            // The returned Job lets the caller stop collection early; otherwise the lifecycle
            // scope cancels it when the lifecycle is destroyed.
            return FlowKt.launchIn(FlowKt.onEach(flow, action), LifecycleKt.getCoroutineScope(coreContainer.getLifecycleOwner().getLifecycle()));
        }

        public static void showDialogFragment(CoreContainer coreContainer, DialogFragment dialogFragment) {
            dialogFragment.show(coreContainer.getHostFragmentManager(), null);
        }

        public static void handleShowEvent(CoreContainer container, LoadingDialogEvent.Show show) {
            container.dismiss();
            // The job is recorded after dismiss(), so a dismiss that clears the job, as
            // dismissLoading does, cannot drop the new one.
            container.setJob(show.getJob());
            // Launches a coroutine that cancels the running job
            final class CancelAction extends Lambda<Unit> implements Function0<Unit> {
                CancelAction() {
                    super(0);
                }

                @Override
                public final Unit invoke() {
                    // If the job was already cleared, for example by the dismiss callback,
                    // pressing cancel launches nothing.
                    if (container.getJob() != null) {
                        BuildersKt.launch(LifecycleKt.getCoroutineScope(container.getLifecycleOwner().getLifecycle()), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, new CancelLoadingJobLambda(container, null));
                    }
                    return Unit.INSTANCE;
                }
            }
            final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
                DismissAction() {
                    super(0);
                }

                @Override
                public final Unit invoke() {
                    // Clears the references without cancelling the job, so the work keeps running
                    // after a plain dismiss.
                    container.setLoadingDialog(null);
                    container.setJob(null);
                    return Unit.INSTANCE;
                }
            }
            final Function0<Unit> cancelAction = new CancelAction();
            final Function0<Unit> dismissAction = new DismissAction();
            container.setLoadingDialog(new LoadingDialog(show.getMessage(), show.getEnableCancelable(), cancelAction, dismissAction));
            LoadingDialog loadingDialog = container.getLoadingDialog();
            if (loadingDialog != null) {
                container.showLoadingDialog(loadingDialog);
            }
        }
    }
}
