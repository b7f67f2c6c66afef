package scanner.sidecar.vehicle;

/**
 * Hears about the changes of the filter of a template that is being edited.
 */
public interface FilterListener extends TemplateChangeObserver {
}
