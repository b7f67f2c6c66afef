package pelbetec;

import javax.swing.JOptionPane;

import jclient.AppContext;
import jclient.ApplicationMode;

import jfix.MarginRequest;

import trader.common.tag.ActionTag;

/**
 * Shows the margin that an order would need.
 */
public class ShowMarginAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("SHOW_MARGIN");

    public ShowMarginAction() {
        super(TAG, ApplicationMode.TRADING);
    }

    /**
     * Shows the answer of the margin request over the parent window of the application.
     */
    public void showMargin(MarginRequest margin) {
        JOptionPane.showMessageDialog(AppContext.getParentWindow(), String.valueOf(margin), TAG.getText(),
            JOptionPane.INFORMATION_MESSAGE);
    }
}
