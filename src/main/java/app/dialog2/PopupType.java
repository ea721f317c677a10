package app.dialog2;

/**
 * The popups the analytics "type" field names. Callers hold the popup as an int, the enum's
 * ordinal + 1; codeOf turns that into the value reported.
 */
public enum PopupType {
    AppUpdate(1),
    BuyVip(2),
    ClearChat(3),
    SignOut(4),
    DeleteAccount(5);

    public final int value;

    PopupType(int value) {
        this.value = value;
    }

    /**
     * The reported value of the popup held as ordinal + 1 (AlertDialogFragment's reportType).
     */
    public static int codeOf(int type) {
        // Throws ArrayIndexOutOfBoundsException for 0 or anything above 5. Each value equals
        // ordinal + 1, so codeOf(3) gives ClearChat's 3.
        return values()[type - 1].value;
    }
}
