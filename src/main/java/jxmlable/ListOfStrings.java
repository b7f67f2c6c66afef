package jxmlable;

import java.util.ArrayList;

/**
 * A list of strings stored in XML.
 */
public class ListOfStrings extends ArrayList<String> implements ListOfXmlables<String> {
    private static final long serialVersionUID = 1L;

    @Override
    public Class<String> getElementClass() {
        return String.class;
    }
}
