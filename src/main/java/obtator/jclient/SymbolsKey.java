package obtator.jclient;

/**
 * The key that switches the on-screen keyboard between letters and symbols.
 */
class SymbolsKey extends KeyIconProvider {
    SymbolsKey(KeyboardPanel panel, String iconKey) {
        super(panel, iconKey);
    }

    @Override
    protected void onPressed() {
        KeyboardPanel.getCardLayout(getPanel()).next(getPanel());
    }
}
