package norrivio.attribs.cross;

import jclient.Quote;

import jfix.FixCrossType;

import norrivio.attribs.blotter.OmsCrossType;

/**
 * Makes an order a cross of the given type.
 */
public final class CrossTypeApplier {

	private CrossTypeApplier()
	{
	}

	public static void apply( Quote order, FixCrossType type)
	{
		OmsCrossType.INSTANCE.set( order, type);
	}

}
