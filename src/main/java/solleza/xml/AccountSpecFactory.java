package solleza.xml;

/**
 * The XML specification that a price source adds to a chart request.
 */
public class AccountSpecFactory
{
	private final XmlElement root;

	public AccountSpecFactory(XmlElement root)
	{
		this.root = root;
	}

	public XmlElement getRoot()
	{
		return root;
	}
}
