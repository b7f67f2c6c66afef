/*
 * A deprecated contract for objects that expose a text label.
 */
package jutils;

@Deprecated
public interface Labeled {
    public String getLabel();
}
