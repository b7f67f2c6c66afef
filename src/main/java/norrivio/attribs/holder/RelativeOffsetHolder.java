package norrivio.attribs.holder;

import trader.common.tag.ActionTag;

/**
 * Holds the offset of a relative (pegged) order while it is edited.
 */
public class RelativeOffsetHolder extends HolderAttribute {

	private static final long serialVersionUID = 1L;

	public static final RelativeOffsetHolder INSTANCE = new RelativeOffsetHolder();

	public RelativeOffsetHolder()
	{
		super( Double.class, -1, new ActionTag( "RELATIVE_OFFSET"));
	}

}
