package androidx.databinding;

/**
 * Binding component of the app. Every binding adapter the layouts use is static, so it has no
 * getters.
 */
public interface DataBindingComponent {
}
