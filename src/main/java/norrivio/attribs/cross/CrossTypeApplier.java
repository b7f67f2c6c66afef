package norrivio.attribs.cross;

import jclient.OrderCreator;

import jfix.FixCrossType;

/**
 * Makes the orders that a creator creates crosses of the given type.
 */
public final class CrossTypeApplier {

	private CrossTypeApplier()
	{
	}

	public static void apply( OrderCreator order, FixCrossType type)
	{
		order.setCrossType( type);
	}

}
