package scanner.sidecar.vehicle;

import java.awt.Component;

import javax.swing.JComponent;

import jclient.AppContext;

import scanner.filter.AbstractField;
import scanner.filter.RangeFilter;

/**
 * Helpers of the range filter panels.
 */
final class FilterUiSupport {
    private FilterUiSupport() {
    }

    static AppContext getApp() {
        return AppContext.getInstance();
    }

    /**
     * Makes the field's editor, so that it can be set up before it is shown.
     */
    static void prepare(AbstractField field) {
        field.getEditor();
    }

    static String getTooltip(RangeFilter filter) {
        return filter.getDescription();
    }

    static String getFieldDescription(RangeFilter filter) {
        return filter.getMinField() == null ? null : filter.getMinField().getDescription();
    }

    /**
     * Gives an editor of a sidecar line the line's transparent look.
     */
    static void styleField(Component editor) {
        if (editor instanceof JComponent) {
            ((JComponent) editor).setOpaque(false);
        }
    }
}
