/*
 * Rebuilds the owner's icon on every font change, using the icon factory that IconHolder returns
 * for that owner.
 */
package feature.desktop;

import java.awt.Font;

import jclient.FontListener;

class FontIconUpdater implements FontListener {
    final IconHolder owner;

    FontIconUpdater(final IconHolder owner) {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
    public void fontChanged(final Font newFont) {
        owner.setIcon(IconHolder.getIconFactory(owner).createIcon(newFont));
    }
}
