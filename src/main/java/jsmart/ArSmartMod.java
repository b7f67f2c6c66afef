package jsmart;

import java.util.ArrayList;

import jxmlable.ListOfXmlables;

/**
 * The user's changes to SMART routing, each stored as its text, in settings XML.
 */
public class ArSmartMod extends ArrayList<String> implements ListOfXmlables<String> {
    private static final long serialVersionUID = 1L;

    @Override
    public Class<String> getElementClass() {
        return String.class;
    }
}
