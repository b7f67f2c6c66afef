/*
 * Named base for transponder filters. Subclasses decide which transponders are accepted, and a
 * shared helper rejects only transponder items whose key is blank. The name appears in the
 * filter's string form.
 */
package jcolumn;

import jclient.TransponderItem;

import jfix.FixItem;
import jfix.FixUtil;

abstract class TransponderFilter {

    private final String name;

    public TransponderFilter(String name) {
        this.name = name;
    }

    public abstract boolean acceptsTransponder(TransponderItem transponder);

    protected boolean accepts(FixItem item) {
        // Items that are not transponders always pass; a transponder passes only when FixUtil
        // finds its key non-blank.
        return !(item instanceof TransponderItem) || !FixUtil.isBlank(((TransponderItem) item).getKey());
    }

    @Override
    public String toString() {
        // For example, a filter named "Main" prints as "Transponder [Main]".
        return "Transponder [" + name + "]";
    }

}
