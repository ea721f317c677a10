package ha;

import fa.b0_2;
import fa.x_2;

/**
 * Holds the two values exactly as given, with no null checks.
 */
public final class b_2 {
    public final x_2 a;
    public final b0_2 b;

    public b_2(x_2 a, b0_2 b) {
        this.a = a;
        this.b = b;
    }
}
