package trader.common.ui;

/**
 * Is told when something it shows has changed.
 */
public interface UpdateListener
{
    void update();
}
