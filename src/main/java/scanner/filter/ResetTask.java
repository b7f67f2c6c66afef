/*
 * Wraps a call to the view's reset in a Runnable.
 */
package scanner.filter;

import scanner.filter.ui.FieldView;

class ResetTask implements Runnable {
    final AbstractField field;

    final FieldView view;

    ResetTask(AbstractField field, FieldView view) {
        this.field = field;
        this.view = view;
    }

    @Override
    public void run() {
        view.reset();
    }
}
