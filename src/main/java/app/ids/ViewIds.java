/*
 * Holds a single int view id constant, assigned in a static initializer.
 */
package app.ids;

public final class ViewIds {
    public static final int view_tree_saved_state_registry_owner;

    static {
        view_tree_saved_state_registry_owner = 2131297814;
    }
}
