/*
 * A single-method callback that receives one value of type T.
 */
package jutils;

public interface ValueCallback<T> {

    public void accept(T value);
}
