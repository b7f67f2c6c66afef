/*
 * Component visitor that resets each HeaderLabel's text from its cell, formatted with the owning
 * KeyboardPanel's text context. While BaseFrame.phaseCounter is 0 it skips components that are not
 * HeaderLabels and labels whose cell is a StaticCell; leave does nothing.
 */
package obtator.jclient;

import java.awt.Component;

import obtator.trader.common.traverse.ComponentVisitor;

class TextUpdateVisitor implements ComponentVisitor {

    TextUpdateVisitor(final KeyboardPanel owner) {
        this.owner = owner;
    }

    @Override
    public void visit(Component component) {
        int ctr = BaseFrame.phaseCounter;
        if (ctr == 0 && !(component instanceof HeaderLabel)) {
            return;
        }
        HeaderLabel label = (HeaderLabel) component;
        if (ctr == 0 && label.getCell() instanceof StaticCell) {
            return;
        }
        label.setText(label.getCell().formatText(KeyboardPanel.getTextContext(owner)));
    }

    @Override
    public void leave(Component component) {
    }

    final KeyboardPanel owner;
}
