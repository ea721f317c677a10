package h9;

/**
 * `i_2` 是一个具备无意义值的类型。这是一个拥有一个实例（即 [a] 实例）的特殊类型。
 *
 */
public final class i_2 {
    public static final i_2 a = new i_2();

    /**
     * The printed form is the fixed name kotlin.Unit, whatever the instance.
     */
    public String toString() {
        return "kotlin.Unit";
    }
}
