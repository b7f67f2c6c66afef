package feature.configure.data_holders.layout;

import java.util.List;

/**
 * Adds the selected items of a {@link GroupedList}; a check that must first ask the user keeps the
 * task and runs it again once answered.
 */
class AddTask implements Runnable {

    final GroupedList owner;
    final List items;

    AddTask(GroupedList owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        owner.applyToItems(items, this);
    }
}
