package norrivio.attribs;

import norrivio.EnumAttribute;

import trader.common.tag.TimeTagLabels;

/**
 * Whether the broker's desk is asked to work the order.
 */
public class WorkThisOrder extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final WorkThisOrder INSTANCE = new WorkThisOrder();

	public WorkThisOrder()
	{
		super( -1, null, TimeTagLabels.WORK_THIS_ORDER);
	}

}
