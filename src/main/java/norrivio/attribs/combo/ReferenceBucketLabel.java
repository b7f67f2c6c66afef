package norrivio.attribs.combo;

import jibtypes.AttributeCategory;

import norrivio.StringAttribute;

import trader.common.tag.ActionTag;

/**
 * The label of the reference bucket that a spread order was built from.
 */
public class ReferenceBucketLabel extends StringAttribute {

	private static final long serialVersionUID = 1L;

	public static final ReferenceBucketLabel KEY = new ReferenceBucketLabel();

	public ReferenceBucketLabel()
	{
		super( -1, AttributeCategory.GENERAL, null, -1, "", new ActionTag( "REFERENCE_BUCKET_LABEL"));
	}

}
