package app.main.tasks;

public enum MainTab {
    Home(0, 1),
    Creation(1, 2),
    My(2, 3);

    public final int code;
    public final int rank;

    /**
     * rank is taken as Object and cast, so a non-Integer argument throws ClassCastException.
     */
    MainTab(int code, Object rank) {
        this.code = code;
        this.rank = (int) rank;
    }
}
