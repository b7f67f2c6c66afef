/*
 * When run, fires the view-created event on the event target obtained from the owning render
 * helper.
 */
package ia.altatec.view;

import ia.altatec.model.AltaTecModel;

class RefreshTask
  implements Runnable
{
  final ViewRenderHelper owner;

  RefreshTask(ViewRenderHelper owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void run()
  {
    ViewRenderHelper.getEventTarget(this.owner).fireEvent(AltaTecModel.ON_VIEW_CREATED);
  }
}
