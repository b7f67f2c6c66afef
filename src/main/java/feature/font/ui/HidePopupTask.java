/*
 * Runnable that hides the button's popup if it is visible, reaching it through the focus
 * listener's button; the popup must already exist when this runs.
 */
package feature.font.ui;

class HidePopupTask implements Runnable {

    final PopupFocusListener focusListener;

    HidePopupTask(final PopupFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        final FontSizePopup popup = FontSizeAdjustmentButton.getPopup(focusListener.button);
        if (FontSizeAdjustmentButton.flipped || popup.isVisible()) {
            FontSizeAdjustmentButton.getPopup(focusListener.button).setVisible(false);
        }
    }
}
