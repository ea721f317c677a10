package adapter;

import android.view.View;

import app.chat.RoleSheet;

import com.miravia.aiasst.data.entity.ChatRole;

/**
 * Click listener of a row in the role popup. Code 2: the row's role is handed to the sheet's
 * selection callback and the popup closes.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final RoleSheet sheet;
    public final int code;
    public final Object value;

    public DispatchClickListener(RoleSheet sheet, int code, Object value) {
        this.sheet = sheet;
        this.code = code;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        // Every code, not only 2, takes this path, so value must be a ChatRole; the role is handed
        // over before the popup is dismissed.
        switch (this.code) {
            case 2:
            default:
                this.sheet.onRoleSelected.invoke((ChatRole) this.value);
                this.sheet.dismiss();
        }
    }
}
