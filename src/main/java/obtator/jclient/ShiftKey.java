package obtator.jclient;

/**
 * The shift key of the on-screen keyboard.
 */
class ShiftKey extends KeyIconProvider {
    ShiftKey(KeyboardPanel panel, String iconKey) {
        super(panel, iconKey);
    }

    @Override
    protected void onPressed() {
        KeyboardPanel.pressShift(getPanel());
    }
}
