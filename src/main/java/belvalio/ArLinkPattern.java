package belvalio;

import java.util.ArrayList;

import jxmlable.ListOfXmlables;

/**
 * The news link patterns that the server sent, in order.
 */
public class ArLinkPattern extends ArrayList<LinkPattern> implements ListOfXmlables<LinkPattern>
{
	private static final long serialVersionUID = 1L;

	@Override
	public Class<LinkPattern> getElementClass()
	{
		return LinkPattern.class;
	}
}
