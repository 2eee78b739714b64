/*
 * Takes an int in its sole constructor and discards it, keeping no state.
 */
package app.holder;

public final class IdHolder {

  public IdHolder(int ignored) {}
}
