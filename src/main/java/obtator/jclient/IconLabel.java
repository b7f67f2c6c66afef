package obtator.jclient;

import javax.swing.JLabel;

/**
 * A label whose icon is taken from its provider whenever the UI is updated.
 */
class IconLabel extends JLabel {
    final KeyIconProvider iconSource;

    IconLabel(KeyIconProvider source) {
        super();
        iconSource = source;
        updateUI();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // The icon is fetched after super.updateUI, so it follows each look-and-feel change. While
        // JLabel's constructor runs, the provider is not set yet.
        if (iconSource != null) {
            setIcon(iconSource.getIcon());
        }
    }
}
