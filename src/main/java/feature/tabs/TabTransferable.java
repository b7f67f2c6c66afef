/*
 * Wraps a tab button for drag and drop under a single JVM-local object-reference flavor.
 * getTransferData returns the button whatever flavor is asked for.
 */
package feature.tabs;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public class TabTransferable implements Transferable {
   public static final String TAB_NAME = "DesktopTab";
   public static final DataFlavor[] FLAVORS = new DataFlavor[]{new DataFlavor("application/x-java-jvm-local-objectref", "DesktopTab")};
   private final TabButton tab;

   public TabButton getTab() {
      return this.tab;
   }

   public TabTransferable(TabButton tab) {
      this.tab = tab;
   }

   @Override
   public Object getTransferData(DataFlavor flavor) {
      return this.tab;
   }

   @Override
   public boolean isDataFlavorSupported(DataFlavor flavor) {
      // The match is by reference, so only the shared FLAVORS instance is accepted and an equal
      // flavor built elsewhere is refused.
      return flavor == FLAVORS[0];
   }

   @Override
   public DataFlavor[] getTransferDataFlavors() {
      return FLAVORS;
   }
}
