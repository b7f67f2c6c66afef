package obtator.jclient;

import javax.swing.JLabel;

/**
 * A label whose icon is taken from its provider whenever the UI is updated.
 */
class IconLabel extends JLabel {
    final KeyIconProvider iconSource;

    IconLabel(KeyIconProvider source) {
        // assigned before super() because JLabel's constructor calls updateUI()
        iconSource = source;
        super();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // The icon is fetched after super.updateUI, so it follows each look-and-feel change.
        setIcon(iconSource.getIcon());
    }
}
