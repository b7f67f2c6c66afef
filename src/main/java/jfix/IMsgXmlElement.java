package jfix;

/**
 * Tags of the messages that carry an XML document.
 */
public interface IMsgXmlElement
{
	/** The tag whose value is the XML content. */
	int CONTENT = 96;
}
