package jfa.groups;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The account codes of an account group.
 */
public class ListOfAccts extends ArrayList<String> {
    private static final long serialVersionUID = 1L;

    public ListOfAccts(Collection<String> accounts) {
        super(accounts);
    }
}
