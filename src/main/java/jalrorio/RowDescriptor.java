package jalrorio;

import java.util.List;

import jcolumn.style.StyledCell;

/**
 * Describes one kind of combo in the combo lists: which combos it is for and the cells it shows
 * for them.
 */
public interface RowDescriptor {

   boolean isApplicable(SellAlternative leg);

   boolean isEnabled(SellAlternative leg);

   List<StyledCell> buildCells(SellAlternative comboDef);
}
