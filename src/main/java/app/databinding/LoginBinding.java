/*
 * Drives the login screen from a LoginViewModel through a single dirty-bit word. Each source of
 * change sets its own bit: the view model setter, the observed flows via onFieldChange, and
 * invalidateAll. executeBindings swaps the bits out under the lock, re-registers only the affected
 * flows in slots 0 to 3, reads their current values and writes only the views those bits gate. The
 * inverse listeners carry typed text back into the view model's flows. Every click goes through
 * _internalCallbackOnClick, keyed by the source id given to each OnClickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.miravia.aiasst.data.api.request.SendCodeRequest;
import com.miravia.aiasst.login.LoginViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di.AppViewModel;
import com.miravia.aiasst.generated.callback.OnClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.login.SendCodeAction;
import app.login.SendCodeState;
import util.ResourceTextHelper;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import app.ui.util.ViewAdapters;
import com.miravia.aiasst.BR;

/**
 * Binds the login layout to a LoginViewModel: four state flows drive the inputs, agreement icon
 * and send-code button, and four click callbacks route back into _internalCallbackOnClick.
 */
public final class LoginBinding extends LoginBaseBinding implements OnClickListener.Listener {
    /**
     * Maps ids of views that carry no binding expressions to slots 8 to 12 of the bindings array,
     * so mapBindings can find them by plain id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each inverse listener runs when the user edits its input and copies the full current text
     * into the matching view model flow. It does nothing if the view model or that flow is null.
     */
    public final InverseBindingListener codeInputTextChanged;
    public final InverseBindingListener phoneInputTextChanged;
    // 0x1 sendCodeState, 0x2 agreementFlow, 0x4 codeFlow, 0x8 phoneFlow, 0x10 viewModel, 0x20 全部重新綁定
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final OnClickListener agreeFlowClick;
    public final OnClickListener sendCodeClick;
    public final OnClickListener agreeTextClick;
    public final OnClickListener loginClick;

    static {
        sViewsWithIds.put(com.miravia.aiasst.R.id.tv_title, 8);
        sViewsWithIds.put(com.miravia.aiasst.R.id.iv_back, 9);
        sViewsWithIds.put(com.miravia.aiasst.R.id.nsv, 10);
        sViewsWithIds.put(com.miravia.aiasst.R.id.cl_content, 11);
        sViewsWithIds.put(com.miravia.aiasst.R.id.iv_logo, 12);
    }

    public LoginBinding(View root, DataBindingComponent bindingComponent) {
        // 13 is the total slot count: slots 0 to 7 are found by binding tags and slots 8 to 12
        // through sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LoginBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position. Reordering
        // these arguments would hand views to the wrong fields.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[11]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (Flow) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (NestedScrollView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.codeInputTextChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The EditText is read in full on every change, so the flow always holds the whole
                // current content.
                String codeInputText = codeInput.getText().toString();
                LoginViewModel viewModel = LoginBinding.this.viewModel;
                if (viewModel != null) {
                    MutableStateFlow viewModelCodeFlow = viewModel.codeFlow;
                    if (viewModelCodeFlow != null) {
                        viewModelCodeFlow.setValue(codeInputText);
                    }
                }
            }
        };
        this.phoneInputTextChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The phone listener follows the same null checks as the code listener, so edits
                // made before a view model is set are not stored anywhere.
                String phoneInputText = phoneInput.getText().toString();
                LoginViewModel viewModel = LoginBinding.this.viewModel;
                if (viewModel != null) {
                    MutableStateFlow viewModelPhoneFlow = viewModel.phoneFlow;
                    if (viewModelPhoneFlow != null) {
                        viewModelPhoneFlow.setValue(phoneInputText);
                    }
                }
            }
        };
        // The binding tags used to map these views are cleared once the views are held in fields.
        this.codeInput.setTag(null);
        this.phoneInput.setTag(null);
        this.agreeFlow.setTag(null);
        this.agreeIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loginButton.setTag(null);
        this.agreeText.setTag(null);
        this.sendCodeButton.setTag(null);
        // Storing this binding on the root lets later bind or getBinding calls on the view return
        // this instance.
        root.setTag(com.miravia.aiasst.R.id.dataBinding, this);
        // listeners
        agreeFlowClick = new OnClickListener(this, 3);
        // The second OnClickListener argument is the source id handed to _internalCallbackOnClick: 1 send code, 2
        // login, 3 agreement row, 4 agreement text.
        sendCodeClick = new OnClickListener(this, 1);
        agreeTextClick = new OnClickListener(this, 4);
        loginClick = new OnClickListener(this, 2);
        // invalidateAll sets only the full-rebind bit 0x20 and schedules the first pass. That pass
        // attaches the text watchers and click listeners created above.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only 0x20 is set, yet it falls inside every mask tested in executeBindings (0x31,
            // 0x32, 0x34, 0x38 and 0x20). A full rebind therefore re-registers all four flows,
            // rereads them and rewires every listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 lies in all four flow masks, so a new view model re-registers and rereads
            // every flow. Listeners are not reattached, because that needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.miravia.aiasst.BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 is the send-code state,
        // 1 the agreement, 2 the code and 3 the phone. fieldId 0 means the observed object as a
        // whole changed.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return markAgreementDirty(fieldId);
            }
            case 2: {
                return markCodeDirty(fieldId);
            }
            case 3: {
                return markPhoneDirty(fieldId);
            }
        }
        return false;
    }

    /**
     * Each of these helpers sets its flow's bit and returns true only for fieldId 0. Returning
     * true tells data binding to schedule a rebind; any other field id is ignored.
     */
    public final boolean markAgreementDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean markCodeDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean markPhoneDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String codeFlowGet = null;
        boolean agreementFlowGet = false;
        LoginViewModel viewModel = this.viewModel;
        String sendCodeText = null;
        String phoneFlowGet = null;
        boolean sendCodeEnabled = false;

        // 0x3f is the union of all six bits. Each inner block tests its own flow bit together with
        // 0x10 and 0x20; for example, 0x31 is 0x1 | 0x10 | 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                MutableStateFlow viewModelSendCodeState = viewModel != null ? viewModel.sendCodeState : null;
                // Re-registering slot 0 moves the observation to the current view model's flow.
                // With no view model the flow passed is null, and the slot is left unobserved.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSendCodeState);
                SendCodeState sendCodeState = viewModelSendCodeState != null ? (SendCodeState) viewModelSendCodeState.getValue() : null;
                if (sendCodeState != null) {
                    Integer countdown = sendCodeState.countdown;
                    // 倒數為空顯示「發送」，為 0 顯示「重新發送」
                    if (countdown == null) {
                        sendCodeText = ResourceTextHelper.getString(com.miravia.aiasst.R.string.login_send_code);
                    }
                    else if (countdown.intValue() != 0) {
                        // Example: a countdown of 42 formats the countdown string with 42 as its
                        // argument. If the state itself is null, sendCodeText stays null and the
                        // button text is set to null below.
                        sendCodeText = ResourceTextHelper.getFormattedString(com.miravia.aiasst.R.string.login_send_code_countdown, countdown);
                    }
                    else {
                        sendCodeText = ResourceTextHelper.getString(com.miravia.aiasst.R.string.login_resend_code);
                    }
                    // The enabled flag is taken only from a non-null state. Without one,
                    // sendCodeEnabled stays false and the button is disabled.
                    sendCodeEnabled = sendCodeState.enabled;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableStateFlow viewModelAgreementFlow = viewModel != null ? viewModel.agreementFlow : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelAgreementFlow);
                Boolean agreementValue = viewModelAgreementFlow != null ? (Boolean) viewModelAgreementFlow.getValue() : null;
                // A null flow or a null value leaves agreementFlowGet false, so the agreement icon
                // is shown unselected.
                if (agreementValue != null) {
                    agreementFlowGet = agreementValue;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableStateFlow viewModelCodeFlow = viewModel != null ? viewModel.codeFlow : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCodeFlow);
                // With no view model or flow, codeFlowGet stays null and the input text is set to
                // null below.
                codeFlowGet = viewModelCodeFlow != null ? (String) viewModelCodeFlow.getValue() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                MutableStateFlow viewModelPhoneFlow = viewModel != null ? viewModel.phoneFlow : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelPhoneFlow);
                phoneFlowGet = viewModelPhoneFlow != null ? (String) viewModelPhoneFlow.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches. Text
            // that the inverse listener has just pushed into the flow is therefore not written
            // back over the user's input.
            TextViewBindingAdapter.setText(this.codeInput, codeFlowGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Text watchers and click listeners depend on no flow value, so they are attached only
            // on a full rebind.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneInputTextChanged);
            this.agreeFlow.setOnClickListener(agreeFlowClick);
            // The two boolean arguments to configureRootView are passed as true and false.
            ViewAdapters.configureRootView(this.mboundView0, true, false);
            this.loginButton.setOnClickListener(loginClick);
            this.agreeText.setOnClickListener(agreeTextClick);
            this.sendCodeButton.setOnClickListener(sendCodeClick);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneFlowGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Selected state stands for the agreement on the icon. It is rewritten whenever the
            // agreement bit, the view model bit or the full-rebind bit is set.
            this.agreeIcon.setSelected(agreementFlowGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The enabled state and the label come from the same SendCodeState read, so they
            // always change together.
            this.sendCodeButton.setEnabled(sendCodeEnabled);
            TextViewBindingAdapter.setText(this.sendCodeButton, sendCodeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The agreement is read straight from the flow, not from the last bound value,
                    // so the check uses the latest state even while a rebind is still pending.
                    boolean agreed = (Boolean) viewModel.agreementFlow.getValue();
                    AppViewModel viewModelAppViewModel = viewModel.appViewModel;
                    int tipsRes;
                    // The checks run in order: agreement first, then an empty phone, then the
                    // phone length. The first one that fails picks the toast text, and each toast
                    // path returns quietly when appViewModel is null.
                    if (!agreed) {
                        if (viewModelAppViewModel == null) {
                            return;
                        }
                        tipsRes = com.miravia.aiasst.R.string.login_agree_terms_tips;
                    }
                    else {
                        String phone = (String) viewModel.phoneFlow.getValue();
                        if (TextUtils.isEmpty(phone)) {
                            if (viewModelAppViewModel == null) {
                                return;
                            }
                            tipsRes = com.miravia.aiasst.R.string.login_phone_hint;
                        }
                        else {
                            // 手機號碼須為 11 位才發送驗證碼
                            if (phone.length() == 11) {
                                // Example: an 11-character phone sends the request and returns
                                // with no toast. A 10- or 12-character phone falls through to the
                                // correct-number tip. The check counts characters, not digits.
                                SendCodeRequest request = new SendCodeRequest(phone);
                                viewModel.observeWithJob(viewModel.loginApi.sendCode(request), new SendCodeAction(viewModel, null));
                                return;
                            }
                            if (viewModelAppViewModel == null) {
                                return;
                            }
                            tipsRes = com.miravia.aiasst.R.string.login_phone_correct_tips;
                        }
                    }
                    // Reached only after one of the three checks failed while appViewModel was
                    // present.
                    viewModelAppViewModel.showToastResource(tipsRes);
                }
                break;
            }
            case 2: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Login needs only a non-null view model here; this binding runs no agreement
                    // or phone checks before calling it.
                    viewModel.login();
                }
                break;
            }
            case 3:
            // Both the agreement row and its text flip the agreement.
            case 4: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleAgreeTerms();
                }
                break;
            }
        }
    }
}
