/*
 * A single-method contract that takes an AWT component and returns a component.
 */
package jcolumn;

import java.awt.Component;

public interface ComponentWrapper {
   public Component wrap(Component component);
}
