package belvalio;

import jclient.Client;

import talrenex.TradesWindow;

final class ClosedBlinkType
    extends TradeBlinkType
{
  ClosedBlinkType()
  {
    super("Trade_Blink_On_Closed");
  }

  /**
   * Deserialization returns the shared ON_WINDOW_CLOSED instance, so identity comparisons still
   * match after loading.
   */
  Object readResolve()
  {
    return ON_WINDOW_CLOSED;
  }

  @Override
  public boolean shouldBlink()
  {
    TradesWindow tradesWindow = Client.getInstance().getTradesWindow();

    // blink unless the trades window is open and not minimized
    return !tradesWindow.isOpen()
           ||
           tradesWindow.isMinimized();
  }
}
