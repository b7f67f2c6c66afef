/*
 * Forwards mouse events on a JTable to components inside a cell's renderer, which the table alone
 * would only paint. getEventComponent finds the renderer for the cell under the mouse,
 * findComponentAt finds the visible JComponent at the cell-relative point, and dispatchMouseEvent
 * sends it a CellMouseEvent carrying the row's context. Pressed, released and clicked go straight
 * to that component. Moved, dragged and exited share the activeComponent field to send paired
 * enter and exit events and repaint the cell when hover changes. Components opt in through the
 * HANDLE_EVENT_KEY client property, which shouldIgnore checks so the table can leave those events
 * alone.
 */
package veldaren.table;

import feature.performance.portfolio.PerformanceContractRenderer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

import jclient.ClientContext;

import jcolumn.quotedetails.CellMouseEvent;

import jtable.basic.ClientTableModel;

import jutils.QuoteTable;

import trader.common.FontUtil;

public class MouseEventUtil {

  public static final String HANDLE_EVENT_KEY = "doHandleTableMouseEvent";
  /**
   * Component that last got MOUSE_ENTERED; set and cleared by the moved, dragged and exited
   * handlers so each enter is followed by one exit.
   */
  private JComponent activeComponent;

  /**
   * Converts table coordinates to cell coordinates; e.g. a point at (130, 45) in a cell whose
   * rectangle starts at (100, 32) gives (30, 13).
   */
  private static Point pointInCell(JTable table, MouseEvent me) {
    Point absPt = me.getPoint();
    int rowIx = table.rowAtPoint(absPt);
    int colIx = table.columnAtPoint(absPt);
    Rectangle cellRect = table.getCellRect(rowIx, colIx, false);
    return new Point(absPt.x - cellRect.x, absPt.y - cellRect.y);
  }

  private static JTable tableOf(MouseEvent me) {
    return (JTable) me.getSource();
  }

  private void dispatchMouseEvent(
      JComponent target,
      MouseEvent me,
      int actionType,
      Component eventComponent,
      ClientTableModel tm,
      Object element
  ) {
    // pt is relative to the cell, where the renderer component sits at the origin, so subtracting
    // the target's offsets inside eventComponent gives target-local coordinates.
    Point pt = pointInCell(tableOf(me), me);
    Point absPt = new Point(me.getXOnScreen(), me.getYOnScreen());
    Point relPt = translateToAncestor(pt, target, eventComponent);
    CellMouseEvent evt = new CellMouseEvent(
        target,
        actionType,
        me.getWhen(),
        me.getModifiers(),
        relPt.x,
        relPt.y,
        absPt.x,
        absPt.y,
        me.getClickCount(),
        me.isPopupTrigger(),
        me.getButton()
    );
    // element must be a ClientContext or null, otherwise this cast throws before anything is
    // dispatched.
    evt.setContext((ClientContext) element);
    // Targets outside eventComponent get nothing; isDescendingFrom also accepts the component
    // itself.
    if (!SwingUtilities.isDescendingFrom(target, eventComponent)) {
      return;
    }
    target.dispatchEvent(evt);
  }

  /**
   * Sums the x and y of comp and each parent up to, not including, ancestor; if ancestor is never
   * met the walk ends at the top. E.g. a target at (5, 4) in a panel at (20, 10) under ancestor
   * turns (30, 13) into (5, -1).
   */
  private Point translateToAncestor(Point pt, Component comp, Component ancestor) {
    int tx = 0, ty = 0;
    for (Component p = comp; p != ancestor; p = p.getParent()) {
      if (p == null) {
        break;
      }
      tx += p.getX();
      ty += p.getY();
    }
    return new Point(pt.x - tx, pt.y - ty);
  }

  public void handleMousePressed(MouseEvent me, ClientTableModel tm, Object element) {
    Component eventComponent = getEventComponent(me);
    dispatchToTarget(me, MouseEvent.MOUSE_PRESSED, eventComponent, tm, element);
  }

  /**
   * Shared path for pressed, released and clicked; when no JComponent lies under the point nothing
   * is sent and the cell is not repainted.
   */
  private void dispatchToTarget(MouseEvent me,
                                int eventId,
                                Component ec,
                                ClientTableModel tm,
                                Object element
  ) {
    Point pt = pointInCell(tableOf(me), me);
    JComponent target = findComponentAt(ec, pt.x, pt.y);
    if (target == null) {
      return;
    }
    dispatchMouseEvent(target, me, eventId, ec, tm, element);
    repaintCell(me);
  }

  /**
   * Unlike pressed and clicked, the event component comes from the caller instead of the renderer
   * under the current point.
   */
  public void handleMouseReleased(MouseEvent me, Component ec, ClientTableModel tm, Object element) {
    dispatchToTarget(me, MouseEvent.MOUSE_RELEASED, ec, tm, element);
  }

  public void handleMouseClicked(MouseEvent me, ClientTableModel tm, Object element) {
    Component ec = getEventComponent(me);
    dispatchToTarget(me, MouseEvent.MOUSE_CLICKED, ec, tm, element);
  }

  /**
   * Exited and entered are only sent when the hovered component changes, and the cell is repainted
   * only then.
   */
  public void handleMouseMoved(MouseEvent me, ClientTableModel tm, Object element) {
    Component ec = getEventComponent(me);
    Point pt = pointInCell(tableOf(me), me);
    JComponent target = findComponentAt(ec, pt.x, pt.y);
    boolean dirty = false;
    // A component that does not handle events itself keeps the active one if it lies inside it
    if (!handlesMouseEvents(target)) {
      if (target == null || activeComponent == null
          || !SwingUtilities.isDescendingFrom(target, activeComponent)) {
        target = null;
      } else {
        target = activeComponent;
      }
    }
    if (activeComponent != target) {
      if (activeComponent != null) {
        dispatchMouseEvent(
            activeComponent,
            me,
            MouseEvent.MOUSE_EXITED,
            ec,
            tm,
            element
        );
        QuoteTable.clearHover();
        activeComponent = null;
        dirty = true;
      }
      if (target != null) {
        dispatchMouseEvent(
            target,
            me,
            MouseEvent.MOUSE_ENTERED,
            ec,
            tm,
            element
        );
        activeComponent = target;
        dirty = true;
      }
    }
    if (dirty) {
      repaintCell(me);
    }
  }

  /**
   * With no active component nothing is dispatched or repainted.
   */
  public void handleMouseExited(MouseEvent me, Component ec, ClientTableModel tm, Object element) {
    boolean dirty = false;
    if (activeComponent != null) {
      dispatchMouseEvent(
          activeComponent,
          me,
          MouseEvent.MOUSE_EXITED,
          ec,
          tm,
          element
      );
      activeComponent = null;
      QuoteTable.clearHover();
      dirty = true;
    }
    if (dirty) {
      repaintCell(me);
    }
  }

  /**
   * Same enter and exit switching as handleMouseMoved, but MOUSE_MOVED also goes to the active
   * component after a switch and on every drag inside it, so each such drag repaints the cell.
   */
  public void handleMouseDragged(MouseEvent me, ClientTableModel tm, Object element) {
    Component ec = getEventComponent(me);
    Point pt = pointInCell(tableOf(me), me);
    JComponent target = findComponentAt(ec, pt.x, pt.y);
    boolean dirty = false;
    // A component that does not handle events itself keeps the active one if it lies inside it
    if (!handlesMouseEvents(target)) {
      if (target == null || activeComponent == null
          || !SwingUtilities.isDescendingFrom(target, activeComponent)) {
        target = null;
      } else {
        target = activeComponent;
      }
    }
    if (activeComponent != target) {
      if (activeComponent != null) {
        dispatchMouseEvent(
            activeComponent,
            me,
            MouseEvent.MOUSE_EXITED,
            ec,
            tm,
            element
        );
        QuoteTable.clearHover();
        activeComponent = null;
        dirty = true;
      }
      if (target != null) {
        dispatchMouseEvent(
            target,
            me,
            MouseEvent.MOUSE_ENTERED,
            ec,
            tm,
            element
        );
        activeComponent = target;
        dirty = true;
      }
      if (activeComponent != null) {
        dispatchMouseEvent(
            activeComponent,
            me,
            MouseEvent.MOUSE_MOVED,
            ec,
            tm,
            element
        );
        dirty = true;
      }
    } else {
      if (activeComponent != null) {
        dispatchMouseEvent(
            activeComponent,
            me,
            MouseEvent.MOUSE_MOVED,
            ec,
            tm,
            element
        );
        dirty = true;
      }
    }
    if (dirty) {
      repaintCell(me);
    }
  }

  private void repaintCell(MouseEvent me) {
    JTable table = tableOf(me);
    if (table == null) {
      return;
    }
    // Repaints only the cell under the event point, not the whole table.
    table.repaint(
        table.getCellRect(
            table.rowAtPoint(me.getPoint()),
            table.columnAtPoint(me.getPoint()),
            false
        )
    );
  }

  /**
   * Looks only among the direct children of rootComponent, in getComponents order, shifting the
   * point into each child's coordinates and descending to the deepest component there. Returns the
   * first visible JComponent found, or null when the root is null, not a Container, or nothing
   * matches.
   */
  public static JComponent findComponentAt(Component rootComponent, int x, int y) {
    if (rootComponent == null) {
      return null;
    }
    if (!(rootComponent instanceof Container)) {
      return null;
    }
    Component[] components = ((Container) rootComponent).getComponents();
    for (Component comp : components) {
      if (comp != null && comp.isVisible()) {
        Point compLoc = comp.getLocation();
        Component subLevel;
        if (comp instanceof Container) {
          subLevel = SwingUtilities.getDeepestComponentAt(comp, x - compLoc.x, y - compLoc.y);
        } else {
          subLevel = comp.getComponentAt(x - compLoc.x, y - compLoc.y);
        }
        if (!(subLevel instanceof JComponent)) {
          continue;
        }
        final JComponent metric = (JComponent) subLevel;
        if (metric.isVisible()) {
          return metric;
        }
      }
    }
    return null;
  }

  /**
   * Prepares the renderer for cell (i, j) and sizes it to the cell at origin (0, 0); containers go
   * through FontUtil.applyFonts and other components get doLayout before the child under the mouse
   * is looked up in cell coordinates.
   */
  public static JComponent rendererComponentAt(JTable table, int i, int j, MouseEvent me) {
    TableCellRenderer r = table.getCellRenderer(i, j);
    Component comp = table.prepareRenderer(r, i, j);
    Point absPoint = pointInCell(table, me);
    Rectangle cellRect = table.getCellRect(i, j, true);
    cellRect.setLocation(0, 0);
    comp.setBounds(cellRect);
    if (comp instanceof Container) {
      FontUtil.applyFonts((Container) comp);
    } else {
      comp.doLayout();
    }
    return findComponentAt(
        comp,
        absPoint.x,
        absPoint.y
    );
  }

  /**
   * A PerformanceContractRenderer supplies its container() instead of itself, and a renderer that
   * is not a Component gives null, which callers treat as no target.
   */
  private static Component getEventComponent(MouseEvent me) {
    int ri = tableOf(me).rowAtPoint(me.getPoint());
    int ci = tableOf(me).columnAtPoint(me.getPoint());
    TableCellRenderer r = tableOf(me).getCellRenderer(ri, ci);
    if ((r instanceof PerformanceContractRenderer)) {
      return ((PerformanceContractRenderer) r).container();
    }
    if (!(r instanceof Component)) {
      return null;
    }
    return (Component) r;
  }

  /**
   * True when the table should leave the event alone, because a component inside the cell's
   * renderer handles it.
   */
  public static boolean shouldIgnore(MouseEvent me) {
    return me.getSource() instanceof JTable && isTableMouseHandled(me);
  }

  public static boolean isTableMouseHandled(MouseEvent me) {
    Component ec = getEventComponent(me);
    if (ec == null) {
      return false;
    }
    Point pt = pointInCell(tableOf(me), me);
    JComponent candidate = findComponentAt(ec, pt.x, pt.y);
    return handlesMouseEvents(candidate);
  }

  /**
   * Any property value other than Boolean.TRUE, or a null component, counts as not handled.
   */
  private static boolean handlesMouseEvents(JComponent c) {
    return c != null &&
           Boolean.TRUE.equals(c.getClientProperty(HANDLE_EVENT_KEY));
  }

}
