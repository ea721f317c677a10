package ha;

import okhttp3.Response;
import okhttp3.Request;

/**
 * Holds the two values exactly as given, with no null checks.
 */
public final class b_2 {
    public final Request a;
    public final Response b;

    public b_2(Request a, Response b) {
        this.a = a;
        this.b = b;
    }
}
