package scanner.sidecar.vehicle;

/**
 * Hears about the changes of a template that is being edited.
 */
public interface TemplateListener extends TemplateChangeObserver {
}
