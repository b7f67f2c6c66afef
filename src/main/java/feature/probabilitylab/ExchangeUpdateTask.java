package feature.probabilitylab;

/**
 * Applies the exchange that the user chose, on the event thread: its expiries are offered and it
 * is saved. Nothing happens while the controls are being filled.
 */
class ExchangeUpdateTask implements Runnable
{
   final ExchangeChangeListener listener;
   final String selected;
   final String current;

   ExchangeUpdateTask(ExchangeChangeListener listener, String selected, String current)
   {
      this.listener = listener;
      this.selected = selected;
      this.current = current;
   }

   @Override
   public void run()
   {
      if (ProbLabController.isUpdating(listener.controller) || selected.equals(current))
      {
         return;
      }
      listener.controller.onExchangeChanged(selected);
   }
}
