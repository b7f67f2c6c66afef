package feature.configure.data_holders.layout;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps the items whose name contains the pattern, ignoring case.
 */
class ItemFilterImpl<Item> implements ItemFilter<Item, Collection<? extends Item>> {

    final GroupedList owner;
    private String pattern;

    ItemFilterImpl(GroupedList owner, String pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    @Override
    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public Collection<? extends Item> apply(Collection<? extends Item> items) {
        if (pattern == null || pattern.isEmpty()) {
            return items;
        }
        String lower = pattern.toLowerCase();
        Collection<Item> matching = new ArrayList<>();
        for (Item item : items) {
            if (String.valueOf(item).toLowerCase().contains(lower)) {
                matching.add(item);
            }
        }
        return matching;
    }
}
