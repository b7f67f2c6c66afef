package veldaren.plaf;

/**
 * A border that takes the look and feel's settings again when the look and feel changes.
 */
public interface UpdatableBorder
{
    void updateUI();
}
