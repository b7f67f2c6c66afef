/*
 * Items that report whether they are active, expose a name and can be reset.
 */
package feature.selector;

public interface Selectable {

    boolean isActive();

    String getName();

    void reset();
}
