/*
 * Stand-in for the data-binding runtime (android.databinding, not served by any registry):
 * the component that generated bindings receive. No binding here calls a member of it.
 */
package android.databinding;

public interface DataBindingComponent {
}
