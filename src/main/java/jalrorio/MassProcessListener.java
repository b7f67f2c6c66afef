package jalrorio;

import java.util.List;

import elrelin.OrderSettings2;

/**
 * Told when a mass processor has gone through its queue: the sec defs whose combos were built,
 * and the combos, in the same order.
 */
public interface MassProcessListener {
   void onComplete(OrderSettings2 done, List<ComboLegsDefinition> results);
}
