package scanner.sidecar.vehicle;

import java.awt.Component;

import javax.swing.JComponent;

import feature.font.FontType;

import scanner.filter.AbstractField;
import scanner.filter.SimpleFilter;

/**
 * Helpers of the simple filter lines.
 */
final class FilterPanelSupport {
    private FilterPanelSupport() {
    }

    /** The help icon of a field, in the font of the line. */
    static Component createHelpButton(String help, FontType fontType) {
        return HelpIcons.create(help, fontType);
    }

    /** Makes the field's editor, so that it can be set up before it is shown. */
    static void configureField(AbstractField field) {
        field.getEditor();
    }

    /** Gives an editor of a sidecar line the line's transparent look. */
    static void configureEditor(Component editor) {
        if (editor instanceof JComponent) {
            ((JComponent) editor).setOpaque(false);
        }
    }

    /** The label of the filter's field, or null. */
    static String getLabel(SimpleFilter filter) {
        return filter.getField().getLabel();
    }

    /** The field's default value, shown as the hint of an empty editor. */
    static String getDefaultText(SimpleFilter filter) {
        return filter.getField().getDefaultValue();
    }
}
