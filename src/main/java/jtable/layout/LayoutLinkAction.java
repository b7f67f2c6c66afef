/*
 * A clickable link label that runs a given action when it is clicked.
 */
package jtable.layout;

import javax.swing.Action;

import obtator.jutils.LinkLabel;

class LayoutLinkAction extends LinkLabel {

    final ColumnLayoutDialog owner;

    final Action action;

    LayoutLinkAction(ColumnLayoutDialog owner, String text, Action action) {
        super(text);
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onLinkClicked() {
        // The action receives a null event, so it cannot rely on the event's source.
        action.actionPerformed(null);
    }

}
