package h9;

/**
 * `Unit` 是一个具备无意义值的类型。这是一个拥有一个实例（即 [INSTANCE] 实例）的特殊类型。
 *
 */
public final class Unit {
    /**
     * Created once when the class loads.
     */
    public static final Unit INSTANCE = new Unit();

    /**
     * The printed form is the fixed name kotlin.Unit, whatever the instance.
     */
    public String toString() {
        return "kotlin.Unit";
    }
}
