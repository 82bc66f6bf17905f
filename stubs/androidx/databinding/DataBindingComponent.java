// Stand-in for the androidx databinding runtime (androidx.databinding), which the package registry here does not serve.
package androidx.databinding;

/**
 * The object a binding is created with and hands on to the bindings of its included layouts. The app's
 * build would give it getters for binding adapters; the project's bindings only pass it along.
 */
public interface DataBindingComponent {
}
