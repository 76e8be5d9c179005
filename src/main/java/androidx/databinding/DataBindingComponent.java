package androidx.databinding;

/**
 * The binding component the bindings pass around; the app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
