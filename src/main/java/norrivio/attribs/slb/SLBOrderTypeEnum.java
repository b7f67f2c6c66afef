package norrivio.attribs.slb;

import jfix.TwsEnum;

/**
 * The kind of a securities lending order: a new loan, or a new rate for a loan that exists.
 */
public class SLBOrderTypeEnum extends TwsEnum {

	public static final SLBOrderTypeEnum NEW = new SLBOrderTypeEnum( 0, "New");
	public static final SLBOrderTypeEnum REPRICE = new SLBOrderTypeEnum( 1, "Reprice");

	private SLBOrderTypeEnum( int id, String name)
	{
		super( id, name);
	}

}
