package feature.backtesting.data;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import jutils.ErrorLog;

/**
 * The parameters of a template, such as the test period or the sort weights: text values by name.
 */
public class TemplateParameters extends LinkedHashMap<String, String> {

    public String getString(String name) {
        return get(name);
    }

    public String getValue(String name) {
        return get(name);
    }

    public String lookup(String name) {
        return get(name);
    }

    /**
     * The names whose values differ between these parameters and the others.
     */
    public Set<String> differences(TemplateParameters other) {
        Set<String> names = new LinkedHashSet<String>(keySet());
        if (other != null) {
            names.addAll(other.keySet());
        }
        Set<String> changed = new LinkedHashSet<String>();
        for (String name : names) {
            if (!ErrorLog.areEqual(get(name), other == null ? null : other.get(name))) {
                changed.add(name);
            }
        }
        return changed;
    }

    public TemplateParameters copy() {
        TemplateParameters copy = new TemplateParameters();
        copy.putAll(this);
        return copy;
    }
}
