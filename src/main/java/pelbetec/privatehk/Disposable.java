/*
 * Contract for objects that can be told to dispose through one no-argument method.
 */
package pelbetec.privatehk;

public interface Disposable {
    void dispose();
}
