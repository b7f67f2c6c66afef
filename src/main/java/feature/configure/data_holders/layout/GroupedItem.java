package feature.configure.data_holders.layout;

import java.util.Collection;

/**
 * An item of a {@link GroupedList}: it is listed under its groups, and under its main group in
 * the flat view.
 */
public interface GroupedItem<Group> {

    /** The main group of the item, null for none. */
    Group getGroup();

    /** All groups of the item; it is listed under each. */
    Collection<? extends Group> getGroups();

    boolean hasGroups();
}
