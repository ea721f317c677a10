package com.miravia.aiasst;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.p_2;

import coroutines.CoroutineJob;
import coroutines.CollectJob;

import app.dialog2.LoadingDialog;
import fragment.LoadingFragment;
import app.media.LoadingDialogHandler;

import com.miravia.aiasst.data.entity.LoadingDialogEvent;

import core.Unit;

import kotlinx.coroutines.flow.b_2;
import kotlinx.coroutines.flow.j_2;

import functions.Function0;
import functions.Function2;

import internal.Lambda;

import extensions.CollectionUtilsKt;

/**
 * Host for a single loading dialog and the coroutine job it guards. At most one of each is held at
 * a time; dismissLoading clears both.
 */
public interface CoreContainer extends LoadingDialogHandler {
    LoadingDialog getLoadingDialog();

    void setLoadingDialog(LoadingDialog loadingDialog);

    CoroutineJob getJob();

    void setJob(CoroutineJob coroutineJob);

    FragmentManager getFragmentManager();

    p_2 getLifecycle();

    void showLoadingDialog(LoadingDialog loadingDialog);

    @Override
    void dismissLoading();

    /**
     * Default-method bodies for CoreContainer, each taking the container as an explicit receiver.
     */
    static final class CoreContainerHelper {
        public static void dismissLoading(CoreContainer $this) {
            Fragment loadingDialog = $this.getLoadingDialog();
            // The dialog is dismissed only if it is attached. dismissAllowingStateLoss avoids an
            // exception when the fragment state has already been saved.
            if (loadingDialog != null && loadingDialog.isAdded()) {
                DialogFragment loadingDialog2 = $this.getLoadingDialog();
                if (loadingDialog2 != null) {
                    loadingDialog2.dismissAllowingStateLoss();
                }
            }
            // Both fields are cleared even if the dialog was never added, so a stale dialog or job
            // is not reused.
            $this.setLoadingDialog(null);
            $this.setJob(null);
        }

        public static CollectJob collectIn(CoreContainer coreContainer, b_2 flow, Function2 action) {
            // Collection is bound to the container's lifecycle scope, so it stops when that
            // lifecycle ends.
            return CollectionUtilsKt.launchIn(new j_2(action, flow), CollectionUtilsKt.getLifecycleScope(coreContainer.getLifecycle()));
        }

        public static void showDialogFragment(CoreContainer coreContainer, LoadingFragment dialogFragment) {
            CoreContainer coreContainer2 = coreContainer;
            dialogFragment.show(coreContainer2.getFragmentManager(), null);
        }

        /**
         * Order matters here. The previous dialog and job are cleared first, then the new job is
         * stored, and only then is the new dialog built. A callback from the old dialog therefore
         * cannot cancel the new job.
         */
        public static void handleShowEvent(CoreContainer coreContainer, LoadingDialogEvent.Show show) {
            CoreContainer container = coreContainer;
            container.dismissLoading();
            container.setJob(show.getJob());
            // Launches a coroutine that cancels the running job
            final class CancelAction extends Lambda implements Function0 {
                CancelAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    // Nothing is launched if the job is already gone, for example after a dismiss
                    // has cleared it.
                    if (container.getJob() != null) {
                        CollectionUtilsKt.launch(CollectionUtilsKt.getLifecycleScope(container.getLifecycle()), null,
                                new ShowLoadingDialogSuspendLambda(container, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            }
            final class DismissAction extends Lambda implements Function0 {
                DismissAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    // Runs when the dialog closes normally. It drops the references without
                    // cancelling the job, which keeps running.
                    container.setLoadingDialog(null);
                    container.setJob(null);
                    return Unit.INSTANCE;
                }
            }
            final Function0 cancelAction = new CancelAction();
            final Function0 dismissAction = new DismissAction();
            container.setLoadingDialog(new LoadingDialog(show.getMessage(), show.getEnableCancelable(), cancelAction, dismissAction));
            // The getter is re-read rather than using the new instance directly, so a null value
            // skips showing.
            LoadingDialog loadingDialog = container.getLoadingDialog();
            if (loadingDialog != null) {
                container.showLoadingDialog(loadingDialog);
            }
        }
    }
}
