/*
 * Callback through which a selector change event reaches a listener.
 */
package scanner.sidecar.vehicle.fields.selector;

public interface SelectionListener {
  void onSelectionEvent(SelectorChangeEvent event);
}
