/*
 * Contract for a combo view that can be activated, deactivated, closed and hit-tested by point,
 * and that reports its title, state and table.
 */
package jalrorio;

import java.awt.Point;

public interface ComboView {

   void activate();

   void deactivate();

   void close();

   boolean containsPoint(Point point);

   String getTitle();

   boolean isActive();

   boolean isDirty();

   ComboTable getTable();

}
