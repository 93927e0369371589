package androidx.databinding;

/**
 * What the data-binding compiler makes for an app: the app declares no binding adapters, so the
 * component has no members.
 */
public interface DataBindingComponent {
}
