/*
 * Runnable that, when run, tells the session's current row to update the value stored under the
 * held attribute's key.
 */
package jcolumn;

import norrivio.Attribute;

final class AttributeRefreshTask implements Runnable {
    final Attribute attribute;

    @Override
    public void run() {
        Column.session().getCurrentRow().update
            (attribute.key(), true);
    }

    AttributeRefreshTask(Attribute attribute) {
        this.attribute = attribute;
    }
}
