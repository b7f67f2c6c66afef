package portfolio;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A named group of values that a portfolio view filters its rows by.
 */
public final class FilterGroup {
    private final String name;
    private final Set<String> values;

    public FilterGroup(String name, Set<String> values) {
        this.name = name;
        this.values = Collections.unmodifiableSet(new LinkedHashSet<String>(values));
    }

    public String getName() {
        return name;
    }

    public Set<String> getValues() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilterGroup && ((FilterGroup) o).name.equals(name) && ((FilterGroup) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return name + values;
    }
}
