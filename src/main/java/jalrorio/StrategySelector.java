/*
 * Contract for a strategy selector that also listens to list selections. It exposes the instrument
 * type, symbol, exchange, current selection and whether the selection is complete. It also builds
 * strategy legs for a combo definition dialog.
 */
package jalrorio;

import java.util.List;

import javax.swing.event.ListSelectionListener;

import jalrorio.strategy.StrategyLeg;
import jfix.InstrumentDetails;
import elrelin.SecDefSelection;

public interface StrategySelector extends ListSelectionListener {

   InstrumentDetails getInstrumentType();

   String getSymbol();

   String getExchange();

   SecDefSelection getSelection();

   boolean isComplete();

   List<StrategyLeg> buildLegs(ComboDefinition dialog);

   String getDescription();
}
