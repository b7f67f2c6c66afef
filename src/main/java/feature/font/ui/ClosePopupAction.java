package feature.font.ui;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;

class ClosePopupAction extends ActionHandler {

    final FontSizePopup popup;

    ClosePopupAction(final FontSizePopup popup, final String actionLabel) {
        super(actionLabel);
        this.popup = popup;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        popup.setVisible(false);
    }
}
