package androidx.databinding;

/**
 * Written by the data-binding compiler in a build that has binding adapters; the app has none, so
 * it is empty.
 */
public interface DataBindingComponent {
}
