package ia.altatec.view;

import ia.altatec.model.AltaTecModel;

/**
 * Fires ON_VIEW_CREATED on the helper's event target each time it runs.
 */
class RefreshTask
  implements Runnable
{
  final MarkerRenderHelper owner;

  RefreshTask(MarkerRenderHelper paramMarkerRenderHelper)
  {
    this.owner = paramMarkerRenderHelper;
  }
  
  @Override
  public void run()
  {
    MarkerRenderHelper.getEventTarget(this.owner).fireEvent(AltaTecModel.ON_VIEW_CREATED);
  }
}
