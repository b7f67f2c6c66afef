package feature.pb.ui.sidecar;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;

import veldaren.sidecar.SidecarLocator;
import veldaren.sidecar.SidecarSideLocation;
import veldaren.sidecar.SidecarWindow;

/**
 * Any mode other than TRANSMITTED may dock on all four sides.
 */
public class BacktestingOrdersSidecarAdapter extends SidecarLocator {
   /**
    * Two modes only; code that switches on them must cover both.
    */
   public enum Mode {
      PREVIEW,
      TRANSMITTED
   }

   private final Mode mode;

   @Override
   public SidecarSideLocation[] getAllowedLocations() {
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         if (this.mode != Mode.TRANSMITTED) {
            return new SidecarSideLocation[]{SidecarSideLocation.RIGHT, SidecarSideLocation.LEFT, SidecarSideLocation.TOP, SidecarSideLocation.BOTTOM};
         }
      }

      return super.getAllowedLocations();
   }

   BacktestingOrdersSidecarAdapter(Window owner, Component anchor, OrdersSnapshot entry) {
      super(owner, anchor);
      this.mode = entry.getMode();
   }

   @Override
   public Dimension computeSize(SidecarWindow window) {
      boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
      // Clearing the preferred size makes the content pane compute it again from its children
      // instead of returning a fixed value.
      window.getContentPane().setPreferredSize(null);
      Dimension size = window.getContentPane().getPreferredSize();
      // Adds the title height plus 16 px of height and 13 px of width; side docking adds 23 px of
      // width, top or bottom docking 46 px of height. For example, 200x100 content with a 20 px
      // title docked right gives 236x136.
      size.height += window.getTitleHeight() + 3 + 6 + 7;
      size.width += 13;
      SidecarSideLocation location = this.getSideLocation(window);
      if (!suppressed) {
         switch(location) {
         case RIGHT:
         case LEFT:
            size.width += 23;
            break;
         case TOP:
         case BOTTOM:
            size.height += 46;
            return size;
         default:
            return size;
         }
      }

      if (!suppressed) {
         return size;
      }

      size.height += 46;
      return size;
   }
}
