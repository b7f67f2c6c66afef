/*
 * Routes tile events to per-type handlers: dispatch filters out other events, visitTileEvent calls
 * accept, and accept calls back the matching visit method. Every handler is empty, so a subclass
 * overrides only the kinds it needs.
 */
package feature.pb.ui.tile_events;

import feature.event.BaseEvent;

/**
 * Visitor to update UI when a {@link TileEvent} is received.
 */
public class TileEventVisitor {
  /**
   * This method is final, so no subclass can skip the type check; any other BaseEvent, and null,
   * is dropped without notice.
   */
  public final void dispatch(BaseEvent event) {
    if (event instanceof TileEvent) {
      visitTileEvent((TileEvent) event);
    }
  }

  /**
   * This is a package-private hook. A deferred runnable calls e.accept(this) directly, so it
   * reaches the handlers without passing through here again.
   */
  void visitTileEvent(TileEvent e) {
    e.accept(this);
  }

  public void visitFlag(FlagTileEvent flagEvent) {
  }

  public void visitRecord(RecordTileEvent recordEvent) {
  }

  public void visitData(DataTileEvent dataEvent) {
  }

  public void visitToggle(ToggleTileEvent toggleEvent) {
  }

  public void visitConfig(ConfigTileEvent configEvent) {
  }

  public void visitEmpty(EmptyTileEvent emptyEvent) {
  }

  public void visitSettings(SettingsTileEvent settingsEvent) {
  }

  public void visitSimple(SimpleTileEvent simpleEvent) {
  }

  public void visitBacktesting(BacktestingTileEvent backtestingEvent) {
  }

  public void visitUnitsDataLoad(UnitsDataLoadTileEvent unitsEvent) {
  }

  public void visitPerformance(PerformanceTileEvent performanceEvent) {
  }

  public void visitModel(ModelTileEvent modelEvent) {
  }

  public void visitNamedList(NamedListTileEvent namedListEvent) {
  }

  public void visitBasic(BasicTileEvent basicEvent) {
  }

  public void visitPlain(PlainTileEvent plainEvent) {
  }
}
