/*
 * An interface for a value that reports an int number through getNumber.
 */
package app.encoding;

public interface NumberHolder {
    int getNumber();
}
