/*
 * Reacts to model events from a tab by saving the matching part of the tab's state in the
 * controller's store, keyed by the tab model's key. View creation saves view settings, a content
 * change saves content settings, and the exchange, option and rate selection events save those
 * selections, rates going through saveRates. A fit change instead passes the whole state to the
 * store's fit handler. Any other event does nothing.
 */
package ia.altatec.view;

import feature.volatilitylab.base.ExchangeSelectionSetting;

import ia.altatec.model.AltaTecModel;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

class ModelEventListener
  implements WintabCallback
{
  final ClassicTab owner;

  private ModelEventListener(ClassicTab owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onEvent(ModelEvent event)
  {
    // With this flag false, the chain below tests the event against each known event once and
    // returns after the first match; expectedEvent is reassigned between the tests.
    boolean disabled = ClassicTab.disabled;
    ModelEvent expectedEvent = AltaTecModel.ON_VIEW_CREATED;
    if (!disabled)
    {
      if (event == expectedEvent)
      {
        this.owner.getController().getStore().save(ClassicTab.getModelOf(this.owner).getKey(), this.owner.getState().getViewSettings());
        return;
      }
      expectedEvent = AltaTecModel.ON_CONTENT_CHANGED;
    }
    if (event == expectedEvent)
    {
      this.owner.getController().getStore().save(ClassicTab.getModelOf(this.owner).getKey(), this.owner.getState().getContentSettings());
      if (!disabled) {
        return;
      }
    }
    if (!disabled)
    {
      if (event == ExchangeSelectionSetting.Events.SELECTION_CHANGED)
      {
        this.owner.getController().getStore().save(ClassicTab.getModelOf(this.owner).getKey(), this.owner.getState().getExchangeSelection());
        return;
      }
      if (event == AltaTecModel.ON_OPTION_SELECTION_DONE)
      {
        this.owner.getController().getStore().save(ClassicTab.getModelOf(this.owner).getKey(), this.owner.getState().getOptionSelection());
        return;
      }
      if (event == AltaTecModel.ON_RATE_SELECTION_DONE)
      {
        this.owner.getController().getStore().saveRates(ClassicTab.getModelOf(this.owner).getKey(), this.owner.getState().getRateSelection());
        return;
      }
      expectedEvent = AltaTecModel.ON_FIT_CHANGED;
    }
    else
    {
      expectedEvent = ExchangeSelectionSetting.Events.SELECTION_CHANGED;
    }
    if (event == expectedEvent) {
      this.owner.getController().getStore().getFitHandler().update(this.owner.getState());
    }
  }
  
  /**
   * The font listener argument is not kept; only the owner is stored.
   */
  ModelEventListener(ClassicTab owner, FontChangeListener fontListener)
  {
    this(owner);
  }
}
