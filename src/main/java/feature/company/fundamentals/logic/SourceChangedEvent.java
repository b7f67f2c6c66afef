package feature.company.fundamentals.logic;

import veldaren.wintab.ModelEvent;

/**
 * Event of a fundamentals window telling its charts that the shown source changed. It is no EC,
 * permissions or observing status event.
 */
public class SourceChangedEvent implements ModelEvent {
  @Override
  public boolean isECChangeEvent() { return false; }

  @Override
  public boolean isPermissionsEvent() { return false; }

  @Override
  public boolean isObservingStatusEvent() { return false; }
}
