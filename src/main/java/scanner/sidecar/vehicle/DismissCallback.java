package scanner.sidecar.vehicle;

import scanner.AdvancedFilter;

/**
 * Knows the selection of a filter as it stood when its selection dialog opened. The dialog runs it
 * when the selection was applied; a dialog closed without that puts the old selection back.
 */
class DismissCallback implements Runnable {
    final FilterSelectionPanel owner;

    final String selection;

    /** Run after a dismissal; may be null. */
    final Runnable onDismiss;

    private boolean m_applied;

    DismissCallback(FilterSelectionPanel owner, String selection, Runnable onDismiss) {
        this.owner = owner;
        this.selection = selection;
        this.onDismiss = onDismiss;
    }

    @Override
    public void run() {
        m_applied = true;
    }

    /** The dialog closed: without an applied selection the query gets the old one again. */
    void dismiss() {
        if (!m_applied) {
            AdvancedFilter filter = owner.getFilterContext().getAdvancedFilter();
            if (selection == null) {
                filter.removeValue(owner.getFilterKey());
            } else {
                filter.setValue(owner.getFilterKey(), selection);
            }
        }
        owner.updateButtonLabel();
        if (onDismiss != null) {
            onDismiss.run();
        }
    }
}
