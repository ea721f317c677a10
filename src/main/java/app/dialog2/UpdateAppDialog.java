/*
 * Shows a full-width app update popup for a non-null AppUpdate, reports it to analytics as popup
 * type 1 when the view is created, and hands the update to the data-bound layout through
 * setUpdate. The close and update buttons get listeners built from this fragment, with codes 6 and
 * 9.
 */
package app.dialog2;

import util.ResourceTextHelper;

import app.config.ConfigStore;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.dialog.ClickListener;
import app.dialog.DialogConfig;

import com.cmcm.support.KSupportClientWrap;
import com.miravia.aiasst.data.entity.AppUpdate;

import app.databinding.AppUpdateBaseBinding;

import app.report.Analytics;

import listener.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

import base.BaseDialogFragment;

public final class UpdateAppDialog extends BaseDialogFragment {

    public UpdateAppDialog(AppUpdate appUpdate) {
        // Fails fast if the update is null, so setUpdate never receives null from this
        // constructor.
        Intrinsics.checkNotNullParameter(appUpdate, "data");
        this.appUpdate = appUpdate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Popup type 1, sent only when the labels are non-empty and Analytics.client is set.
        String labels = ConfigStore.buildParam("type", String.valueOf(1));
        if (!TextUtils.isEmpty("aiasstadr_popup") && !TextUtils.isEmpty(labels)) {
            KSupportClientWrap client = Analytics.client;
            if (client != null) {
                client.report(labels, "aiasstadr_popup");
            }
        }

        ((AppUpdateBaseBinding) getBinding()).setUpdate(appUpdate);
        ((AppUpdateBaseBinding) getBinding()).closeButton.setOnClickListener(new ViewClickListener(6, this));
        ((AppUpdateBaseBinding) getBinding()).updateView.setOnClickListener(new ClickListener(9, this));
    }

    @Override
    public final DialogConfig createDialogConfig() {
        // It spans the full width and wraps its height over a translucent backdrop, keeping the
        // other DialogConfig(0) defaults.
        DialogConfig dialogConfig = new DialogConfig(0);
        dialogConfig.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogConfig.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogConfig.backgroundColor = ResourceTextHelper.getColor(com.miravia.aiasst.R.color.black_transparent_80);
        return dialogConfig;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return AppUpdateBaseBinding.inflate(layoutInflater);
    }

    public final AppUpdate appUpdate;
}
