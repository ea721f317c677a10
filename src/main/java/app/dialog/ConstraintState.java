/*
 * Holds a mutable state value with fixed defaults: visible, enabled and attached are true, mode is
 * 0, both light-bar flags are null, and backgroundConstraint starts at 2.
 */
package app.dialog;

public final class ConstraintState {
    public int state;
    public final int mode;
    public final boolean visible;
    public final boolean enabled;
    public final Boolean lightStatusBar;
    public final Boolean lightNavigationBar;
    public int backgroundConstraint;
    public final boolean attached;

    public ConstraintState(int state) {
        this.state = state;
        this.mode = 0;
        this.visible = true;
        this.enabled = true;
        this.lightStatusBar = null;
        this.lightNavigationBar = null;
        this.backgroundConstraint = 2;
        this.attached = true;
    }

}
