/*
 * Stepper that moves the chart's price marker. Each up or down step copies the current marker, or
 * the current position when there is no marker. It shifts the copy by step size times clicks and
 * sets it back on the session state. When the chart has no parameters, a step does nothing.
 */
package feature.probabilitylab;

import feature.probabilitylab.calc.PriceMarker;
import feature.probabilitylab.calc.PricePoint;
import feature.probabilitylab.model.ChartParams;

class StepperPanelImpl extends StepperPanel
{
   final ProbLabController owner;
   
   StepperPanelImpl(ProbLabController owner)
   {
      this.owner = owner;
   }
    
   @Override
   protected void onIncrement(int numberOfIncrements)
   {
      adjustValue(1, numberOfIncrements);
   }

   private void adjustValue(int newChartDirection, int numberOfClicks)
   {
      ChartParams chartParams = 
         ProbLabController.getChart(owner).getEventSource().getChartParams();
      
      if (chartParams != null)
      {
         // Only a single click restarts the controller's refresh timer, and only when a timer
         // exists; steps counted together as several clicks do not restart it.
         if (ProbLabController.getRefreshTimer(owner) != null && numberOfClicks == 1)
            ProbLabController.getRefreshTimer(owner).restart();
         
         double steppingValue = chartParams.getStepSize();
         
         PriceMarker firstMarker = chartParams.getMarker();

         PricePoint pos = chartParams.getPosition();
         
         // without a marker the step starts from the current position
         PricePoint base = firstMarker;
         if (!ProbLabController.flag)
            base = base == null ? pos : firstMarker;
         PriceMarker newMarker = PriceMarker.copyOf(base);
         
         // For example, a step size of 0.5 with three decrement clicks gives -1 * 0.5 * 3 = -1.5,
         // which is passed to shift together with the position.
         double percent = newChartDirection * steppingValue * numberOfClicks;
         newMarker.shift(percent, false, pos);
         
         ProbLabController.getChart(owner).getEventSource().setMarker(newMarker);
      }
   }

   @Override
   protected void onDecrement(int numberOfDecrements)
   {
      adjustValue(-1, numberOfDecrements);
   }

}
