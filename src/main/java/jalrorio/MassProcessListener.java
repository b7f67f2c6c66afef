package jalrorio;

import java.util.List;

import elrelin.SecDefList;

/**
 * Told when a mass processor has gone through its queue: the sec defs whose combos were built,
 * and the combos, in the same order.
 */
public interface MassProcessListener {
   void onComplete(SecDefList done, List<ComboLegsDefinition> results);
}
