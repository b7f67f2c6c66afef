/*
 * Interface for any object that can supply an AWT component.
 */
package pelbetec;

import java.awt.Component;

public interface ComponentSource {
	Component getComponent();
}
