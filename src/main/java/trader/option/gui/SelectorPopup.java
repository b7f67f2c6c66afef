/*
 * A popup window that edits a ChainFilterButton's selection. It opens under the button, moves left
 * or above when the screen would cut it off, and listens to mouse events across the whole
 * application. onClose marks the popup hidden, reports the list's selection to the button's
 * listener only if it differs from the stored one, and disposes the window. dispose clears the
 * button's popup reference and removes the global listener.
 */
package trader.option.gui;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import trader.common.ComponentUtil;
import trader.common.tag.TimeTagLabels;
import trader.workspace.predefined.ScreenLocator;

/**
 * Borderless popup under a ChainFilterButton, showing the button's list and an Apply button. It
 * closes on Apply, Escape, window close, or a mouse press outside it.
 */
public class SelectorPopup extends JWindow implements AWTEventListener
{
    final ChainFilterButton anchor;

    public SelectorPopup(ChainFilterButton anchor) {
        // The popup window is owned by the anchor's window.
        super(SwingUtilities.windowForComponent(anchor));
        this.anchor = anchor;

        // Create the popup UI elements.
        JButton button = new JButton(TimeTagLabels.APPLY.getText());

        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.setBorder(LineBorder.createBlackLineBorder());
        // The scroll pane wraps the button's own list, so choices made here live in that list
        // until onClose reads them.
        panel.add(ChainFilterButton.accessList(anchor).createScrollPane(true), "Center");
        panel.add(button, "South");

        setLayout(new BorderLayout());
        add(panel);
        // Packed before positioning; keepOnScreen works from the preferred size.
        pack();

        // Enter presses Apply.
        getRootPane().setDefaultButton(button);
        // Open below the anchor and make sure we're on screen, else move the popup.
        Point location = anchor.getLocation();
        // getLocation is relative to the parent, hence the conversion from the parent's
        // coordinates to the screen.
        SwingUtilities.convertPointToScreen(location, anchor.getParent());
        int height = anchor.getSize().height;
        // The popup's top edge sits at the anchor's bottom edge.
        location.y += height;
        keepOnScreen(location, height);
        setLocation(location);

        button.addActionListener(new ConfirmAction(this, anchor));
        addWindowListener(new WindowCloseHandler(this, anchor));
        ComponentUtil.registerEscapeAction(this, new EscapeAction(this, anchor));

        // Watch mouse events to close the popup on clicks outside of it.
        Toolkit.getDefaultToolkit().addAWTEventListener(this, 16L);
    }

    private void keepOnScreen(Point point, int anchorHeight) {
        Rectangle popupBounds = new Rectangle(point, getPreferredSize());
        // The screen is looked up for the bounds the popup would have, not for the anchor.
        Rectangle screenBounds = ScreenLocator.getInstance().screenFor(popupBounds).getConfiguration().getBounds();

        Dimension size = getPreferredSize();
        int extent = point.x + size.width;
        int limit = screenBounds.x + screenBounds.width;
        if (!OptionChainTable.flowFlag) {
            // Past the right edge the popup moves left until its right edges meet: on a screen at
            // x 0 and 1920 wide, a 300-wide popup at x 1800 moves to x 1620.
            if (extent > limit)
                point.x = (screenBounds.x + screenBounds.width - size.width);
            // Vertical check, for example: an anchor at y 900 with height 20 puts the popup at
            // 920; a height of 200 on a 1080-high screen ends at 1120, so y becomes 920 - 20 - 200
            // = 700, just above the anchor.
            extent = point.y + size.height;
            limit = screenBounds.y + screenBounds.height;
        }
        // Too low: open above the anchor instead.
        if (extent > limit)
            point.y = (point.y - anchorHeight - size.height);
    }

    private void onClose() {
        // Marked hidden before the listener runs.
        this.anchor.setPopupShown(false);
        Object[] selectedValues = ChainFilterButton.accessList(this.anchor).getSelectedValues();
        if (!OptionChainTable.flowFlag) {
            // The listener only hears about real changes, as judged by
            // ChainFilterButton.sameSelection against the stored selection.
            if (!ChainFilterButton.sameSelection(selectedValues, ChainFilterButton.accessSelection(this.anchor)))
                ChainFilterButton.accessListener(this.anchor).selectionChanged(selectedValues);

            dispose();
        }
    }

    @Override
    public void dispose() {
        // Also reached from onClose. Removing the listener here keeps the toolkit from calling
        // this closed popup on later mouse events.
        super.dispose();
        ChainFilterButton.accessSetPopup(this.anchor, null);
        Toolkit.getDefaultToolkit().removeAWTEventListener(this);
    }

    @Override
    public void eventDispatched(AWTEvent event) {
        // With flowFlag clear, events that are not mouse events, mouse events other than presses,
        // and presses on the anchor are all ignored.
        if ((!OptionChainTable.flowFlag) && (!(event instanceof MouseEvent))) {
            return;
        }
        MouseEvent mouseEvent = (MouseEvent) event;
        if ((!OptionChainTable.flowFlag) && (mouseEvent.getID() != MouseEvent.MOUSE_PRESSED)) {
            return;
        }
        Component component = mouseEvent.getComponent();
        // Presses on the anchor are left to the anchor's own handling.
        if ((!OptionChainTable.flowFlag) && (component == this.anchor)) {
            return;
        }
        // A press inside the popup's own window keeps it open; a press in any other component
        // closes it.
        if (SwingUtilities.getWindowAncestor(component) != this)
            onClose();
    }

    static void closePopup(SelectorPopup popup) {
        popup.onClose();
    }

    /**
     * The popup's Apply button: closes the popup, which hands the chosen values to the filter.
     */
    static class ConfirmAction implements ActionListener {
        final SelectorPopup popup;
        final ChainFilterButton anchor;

        ConfirmAction(SelectorPopup popup, ChainFilterButton anchor) {
            this.popup = popup;
            this.anchor = anchor;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            SelectorPopup.closePopup(popup);
        }
    }

    /**
     * Escape in the popup closes it, as Apply does.
     */
    static class EscapeAction extends AbstractAction {
        private static final long serialVersionUID = 1L;

        final SelectorPopup popup;
        final ChainFilterButton anchor;

        EscapeAction(SelectorPopup popup, ChainFilterButton anchor) {
            this.popup = popup;
            this.anchor = anchor;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            SelectorPopup.closePopup(popup);
        }
    }
}
