package jalrorio;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jcolumn.style.StyledCell;

/**
 * The cells of the rows of the combo lists: each combo is shown by the first descriptor that is
 * enabled for it.
 */
public class ComboRows {
   private final List<RowDescriptor> descriptors = Arrays.<RowDescriptor>asList(new SpreadRowBuilder(this), new ComboRowBuilder(this));

   /** The cells of the combo's row; none when no descriptor shows it. */
   public List<StyledCell> cellsFor(ComboLegsDefinition combo) {
      for (RowDescriptor descriptor : this.descriptors) {
         if (descriptor.isEnabled(combo)) {
            return descriptor.buildCells(combo);
         }
      }
      return Collections.emptyList();
   }
}
