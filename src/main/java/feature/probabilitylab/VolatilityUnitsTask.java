package feature.probabilitylab;

/**
 * Shows the lab's parameters again after the volatility units changed.
 */
class VolatilityUnitsTask implements Runnable
{
   final VolatilityUnitsListener listener;

   VolatilityUnitsTask(VolatilityUnitsListener listener)
   {
      this.listener = listener;
   }

   @Override
   public void run()
   {
      listener.owner.refresh();
   }
}
