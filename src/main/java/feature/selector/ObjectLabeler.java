/*
 * Strategy that turns any object into a display label.
 */
package feature.selector;

public interface ObjectLabeler {
    String toLabel(Object o);
}
