/*
 * Row descriptor for spread templates. It produces cells for an optional multiplier, the
 * underlying, three strikes, the combo type and a highlighted expiry, all read from the legs
 * sorted into strike order.
 */
package jalrorio;

import java.util.ArrayList;
import java.util.List;

import jcolumn.style.StyledCell;

class SpreadRowBuilder implements RowDescriptor {
   private SpreadRowBuilder() {}

   @Override
   public boolean isApplicable(ComboLegsDefinition leg) {
      // Applies exactly when the combo's template reports a spread, and isEnabled uses the same
      // test.
      return leg.getTemplate().isSpread();
   }

   @Override
   public boolean isEnabled(ComboLegsDefinition leg) {
      return this.isApplicable(leg);
   }

   @Override
   public List<StyledCell> buildCells(ComboLegsDefinition comboDef) {
      List cells = new ArrayList();
      if ((int) comboDef.getMultiplier() != 1) {
         cells.add(ComboLookup.plainCell("" + (int) comboDef.getMultiplier() + "x"));
      }

      List sortedLegs = ComboLookup.sortedLegs(comboDef, ComboLookup.strikeOrder());
      cells.add(ComboLookup.plainCell(ComboLookup.underlyingAt(sortedLegs, 0)));
      // Strikes come from the first three sorted legs joined with slashes, such as 95/100/105; the
      // underlying and the expiry come from the first sorted leg.
      cells.add(ComboLookup.plainCell(ComboLookup.strikeAt(sortedLegs, 0) + "/" + ComboLookup.strikeAt(sortedLegs, 1) + "/" + ComboLookup.strikeAt(sortedLegs, 2)));
      cells.add(ComboLookup.typeCell(comboDef));
      cells.add(ComboLookup.highlightCell(ComboLookup.expiryAt(sortedLegs, 0)));
      return cells;
   }

   SpreadRowBuilder(ComboRows rows) {
      this();
   }
}
