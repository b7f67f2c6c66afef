package veldaren;

import javax.swing.AbstractButton;

/**
 * Exposes a count of sub buttons and lets callers fetch each one by index.
 */
public interface ButtonProvider {
    /**
     * Returns number of sub buttons
     * @return number of sub buttons
     */
    public int getButtonCount();

    /**
     * @param idx index of sub button
     * @return sub button
     */
    public AbstractButton getButton(int idx);
}
