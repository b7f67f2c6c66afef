package belvalio;

import java.util.ArrayList;

import jxmlable.ListOfXmlables;

/**
 * The contents of the tabs of a window, in tab order; each saved content carries its class.
 */
public class ListOfContents extends ArrayList<AbstractContent> implements ListOfXmlables<AbstractContent>
{
	private static final long serialVersionUID = 1L;
}
