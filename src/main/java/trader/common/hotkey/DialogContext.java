package trader.common.hotkey;

import trader.order.OrderSource;

/**
 * The hotkey handler of a dialog or panel: hotkeys act on the selection shown in it.
 */
public abstract class DialogContext extends HotkeyHandler
{
    protected DialogContext(OrderSource orderSource)
    {
        super(orderSource);
    }
}
