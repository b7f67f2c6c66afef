/*
 * Row descriptor that turns a combo definition into display cells: an optional multiplier, the
 * option leg's symbol, its expiry and strike, and a highlighted combo label.
 */
package jalrorio;

import java.util.ArrayList;
import java.util.List;

import jcolumn.style.StyledCell;
import jfix.InstrumentDetails;
import elrelin.SecDef;
import trader.common.Formats;

class ComboRowBuilder implements RowDescriptor {
   private ComboRowBuilder() {}

   /**
    * Returns false for every leg, so isEnabled does too.
    */
   @Override
   public boolean isApplicable(ComboLegsDefinition leg) {
      return false;
   }

   @Override
   public boolean isEnabled(ComboLegsDefinition leg) {
      return this.isApplicable(leg);
   }

   @Override
   public List<StyledCell> buildCells(ComboLegsDefinition comboDef) {
      List cells = new ArrayList<>();
      // The multiplier is truncated to an int, so only values whose integer part differs from 1
      // add a prefix; for example, 2.0 gives 2x and 1.5 gives none.
      if ((int) comboDef.getMultiplier() != 1) {
         cells.add(ComboLookup.plainCell("" + (int) comboDef.getMultiplier() + "x"));
      }

      // Takes the first leg when it is an option and otherwise the second leg, whatever its type.
      SecDef optionDef = comboDef.getLeg(0).getInstrumentType() == InstrumentDetails.OPTION ? comboDef.getLeg(0).getSecDef() : comboDef.getLeg(1).getSecDef();
      cells.add(ComboLookup.plainCell(ComboLookup.symbolOf(optionDef)));
      cells.add(ComboLookup.plainCell(Formats.formatExpiryStrike(optionDef.getExpiry(), optionDef.getStrike())));
      cells.add(ComboLookup.highlightCell(ComboRowType.COMBO.getLabel()));
      return cells;
   }

   /**
    * The rows argument is not kept.
    */
   ComboRowBuilder(ComboRows rows) {
      this();
   }
}
