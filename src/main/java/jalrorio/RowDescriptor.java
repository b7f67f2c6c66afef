package jalrorio;

import java.util.List;

import jcolumn.style.StyledCell;

/**
 * Describes one kind of combo in the combo lists: which combos it is for and the cells it shows
 * for them.
 */
public interface RowDescriptor {

   boolean isApplicable(ComboLegsDefinition leg);

   boolean isEnabled(ComboLegsDefinition leg);

   List<StyledCell> buildCells(ComboLegsDefinition comboDef);
}
