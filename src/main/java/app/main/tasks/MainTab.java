/*
 * Lists three main tabs; each tab's rank is its code plus one.
 */
package app.main.tasks;

public enum MainTab {
    Home(0, 1),
    Creation(1, 2),
    My(2, 3);

    public final int code;
    public final int rank;

    MainTab(int code, int rank) {
        this.code = code;
        this.rank = rank;
    }
}
