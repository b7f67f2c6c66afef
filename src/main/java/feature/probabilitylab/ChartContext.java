package feature.probabilitylab;

/**
 * A picture of the lab being made: the controls that asked for it and what it shows.
 */
class ChartContext
{
   final ProbLabController controller;
   final ColumnSpecBuilder exporter;

   ChartContext(ProbLabController controller, ColumnSpecBuilder exporter)
   {
      this.controller = controller;
      this.exporter = exporter;
   }
}
