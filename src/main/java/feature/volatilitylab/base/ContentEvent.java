/*
 * Event raised by a Swing component that also carries the Volatility Lab content it concerns.
 */
package feature.volatilitylab.base;

import java.awt.Component;

import feature.event.SourcedEvent;

/**
 * Event carrying the Volatility Lab content it concerns.
 */
class ContentEvent extends SourcedEvent {
  private final VolatilityLabContent content;

  public ContentEvent(Component source, VolatilityLabContent content) {
    super(source);
    this.content = content;
  }

  public VolatilityLabContent getContent() {
    return content;
  }

  @Override public String toString() {
    // Only the content's simple class name is shown, and a null content throws here.
    return "Content:"+content.getClass().getSimpleName();
  }
}
