package ia.pnlcurves;

import jclient.AppContext;
import jclient.ContractDirectory;

/**
 * What the PnL curves take from the application: where contracts are made from definitions.
 */
final class ColorPalette {
   private static final ColorPalette INSTANCE = new ColorPalette();

   private ColorPalette() {
   }

   static ColorPalette getInstance() {
      return INSTANCE;
   }

   ContractDirectory getContractFactory() {
      return AppContext.getInstance().getContractDirectory();
   }
}
