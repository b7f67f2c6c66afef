package norrivio.attribs;

import jibtypes.AttributeCategory;

import norrivio.StringAttribute;

import trader.common.tag.TimeTagLabels;

/**
 * The commission policy that the order is charged by.
 */
public class CommissionPolicy extends StringAttribute {

	private static final long serialVersionUID = 1L;

	public static final CommissionPolicy INSTANCE = new CommissionPolicy();

	public CommissionPolicy()
	{
		super( -1, AttributeCategory.GENERAL, null, -1, "", TimeTagLabels.COMMISSION_POLICY);
	}

}
