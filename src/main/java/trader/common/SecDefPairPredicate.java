package trader.common;

import elrelin.SecDef;

/**
 * Tests a security definition together with its partner.
 */
public interface SecDefPairPredicate {
	boolean accept(SecDef first, SecDef second);
}
