package feature.volatilitylab.base;

import java.util.ArrayList;
import java.util.Collection;

import elrelin.SecDef;

/**
 * The options of one chain, in the order they came.
 */
class ChainData extends ArrayList<SecDef> {
	ChainData(Collection<SecDef> options) {
		super(options);
	}
}
