package feature.volatilitylab.base;

/**
 * Passes a view state on to the owner's market data counter.
 */
class ViewStateUpdateTask
  implements Runnable {

  final MarketDataCounter.ViewState viewState;
  final ViewStateOwner owner;

  ViewStateUpdateTask(ViewStateOwner owner, MarketDataCounter.ViewState viewState) {
    this.owner = owner;
    this.viewState = viewState;
  }

  /**
   * The counter is looked up through the owner's view when the task runs, not when it is created.
   */
  @Override public void run() {
    owner.getView().getModel().getMarketDataCounter().setViewState(viewState);
  }
}
