package androidx.databinding;

/**
 * The binding component that the data-binding compiler generates for the app. The app has no
 * instance binding adapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
