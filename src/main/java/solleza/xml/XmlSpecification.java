package solleza.xml;

/**
 * The XML specification that a price source adds to a chart request.
 */
public class XmlSpecification
{
	private final XmlElement root;

	public XmlSpecification(XmlElement root)
	{
		this.root = root;
	}

	public XmlElement getRoot()
	{
		return root;
	}
}
