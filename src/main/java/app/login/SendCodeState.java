package app.login;

import kotlin.jvm.internal.Intrinsics;

public final class SendCodeState {
    public final boolean enabled;
    public final Integer countdown;

    public SendCodeState() {
        this(null);
    }

    public SendCodeState(Integer countdown) {
        this.countdown = countdown;
        // Null counts as 0, so the default state is enabled; a running countdown disables it.
        this.enabled = (countdown != null ? countdown.intValue() : 0) == 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendCodeState)) {
            return false;
        }
        SendCodeState sendCodeState = (SendCodeState) other;
        // enabled is derived from countdown, so comparing countdown alone is enough.
        return Intrinsics.areEqual(this.countdown, sendCodeState.countdown);
    }

    @Override
    public final int hashCode() {
        Integer countdownTime = this.countdown;
        return countdownTime == null ? 0 : countdownTime.hashCode();
    }

    @Override
    public final String toString() {
        return "SendCodeText(countdown=" + this.countdown + ")";
    }
}
