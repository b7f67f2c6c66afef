package feature.probabilitylab;

/**
 * A picture of the lab being made: the controls that asked for it and what it shows.
 */
class PictureRequest
{
   final ProbLabController controller;
   final LabPicture exporter;

   PictureRequest(ProbLabController controller, LabPicture exporter)
   {
      this.controller = controller;
      this.exporter = exporter;
   }
}
