package norrivio.attribs;

import norrivio.EnumAttribute;

import trader.common.tag.TimeTagLabels;

/**
 * Whether a ticket of the order management system is made for the order.
 */
public class CreateOmsTicket extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final CreateOmsTicket KEY = new CreateOmsTicket();

	public CreateOmsTicket()
	{
		super( -1, null, TimeTagLabels.CREATE_OMS_TICKET);
	}

}
