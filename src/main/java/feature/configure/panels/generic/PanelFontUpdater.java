/*
 * Pushes one font through a Swing component tree: the container, every descendant, and the popup
 * menus of any JMenu found on the way. Along the way it swaps radio buttons and check boxes to UIs
 * that take their font by font type, refreshes combo boxes, and gives FontBorder borders on panels
 * and scroll panes a bold form of the font. Text fields have their maximum height capped from the
 * font size. Components that implement FontUpdatable are told after their whole subtree has been
 * updated.
 */
package feature.configure.panels.generic;

import feature.clearing.PrototypeComboBox;
import feature.font.FontType;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ButtonUI;

import veldaren.plaf.FontBorder;
import veldaren.plaf.FontTypeAwareCheckBoxUI;
import veldaren.plaf.FontTypeAwareComboBoxUI;
import veldaren.plaf.FontTypeAwareRadioButtonUI;

public class PanelFontUpdater {
    public static final FontType fontType = FontType.CONFIGURATION;
    /**
     * A single UI instance is shared by every radio button and, below, by every check box this
     * class updates.
     */
    private static final ButtonUI radioButtonUI = new FontTypeAwareRadioButtonUI(fontType);
    private static final ButtonUI checkBoxUI = new FontTypeAwareCheckBoxUI(fontType);

    public static void applyFont(Font font, Container container){
        container.setFont(font);
        for (Component component : container.getComponents()) {
            applyFontAwareUI(component);
            component.setFont(font);
            if (component instanceof Container) {
                // Recursion runs before onFontUpdate, so a FontUpdatable sees all its descendants
                // already restyled.
                applyFont(font,(Container)component);
                if (component instanceof JPanel){
                    applyBorderFonts((JComponent) component,font);
                } else if (component instanceof JScrollPane){
                    applyBorderFonts((JComponent) component,font);
                }}
            if(component instanceof FontUpdatable) {
                ((FontUpdatable)component).onFontUpdate();
            }
            if (component instanceof JMenu){
                // A JMenu's items live in its popup menu rather than among its own components, so
                // that tree is walked separately.
                applyFont(font,((JMenu) component).getPopupMenu());
            }
            if (component instanceof JTextField){
                ((JTextField) component).setMaximumSize(new Dimension(((JTextField)component).getMaximumSize().width, computeFieldHeight(font)));
            }
        }
    }

    private static void applyFontAwareUI(Component component){
        // Testing the current UI first avoids reinstalling the UI on every font change.
        if (component instanceof JRadioButton && !(((JRadioButton) component).getUI() instanceof FontTypeAwareRadioButtonUI)){
            ((JRadioButton)component).setUI(radioButtonUI);
        } else if (component instanceof JCheckBox && !(((JCheckBox) component).getUI() instanceof  FontTypeAwareCheckBoxUI)){
            ((JCheckBox)component).setUI(checkBoxUI);
        } else if (component instanceof JComboBox) {
            JComboBox comboBox = (JComboBox) component;
            if (comboBox.getUI() instanceof FontTypeAwareComboBoxUI){
                ((FontTypeAwareComboBoxUI)comboBox.getUI()).refreshFont();
            } else if (comboBox instanceof PrototypeComboBox) {
                // toggle the prototype value so the cached display size is recomputed
                Object displayPrototype = comboBox.getPrototypeDisplayValue();
                // With a null prototype this sets "" and then back to null; with a set prototype
                // it passes through null.
                comboBox.setPrototypeDisplayValue(displayPrototype==null? "":null);
                comboBox.setPrototypeDisplayValue(displayPrototype);
                // Clearing the preferred size lets it be computed again from the new font.
                comboBox.setPreferredSize(null);
            } else {
                // Each combo box gets its own UI instance, unlike the shared button UIs.
                comboBox.setUI(new FontTypeAwareComboBoxUI());

            }
        }
    }

    static void applyBorderFonts(JComponent panel, Font font) {
        Border border = panel.getBorder();
        applyBorderFont(border,font);
        // Only one level of a compound border is handled; nested compound borders inside it are
        // not visited.
        if(border instanceof CompoundBorder) {
            CompoundBorder borderC = (CompoundBorder) border;
            applyBorderFont(borderC.getInsideBorder(),font);
            applyBorderFont(borderC.getOutsideBorder(),font);
        }
    }

        private static void applyBorderFont(Border border, Font font) {
            if(border!=null && border instanceof FontBorder) {
                ((FontBorder)border).setBorderFont(font.deriveFont(Font.BOLD));
            }
        }

    private PanelFontUpdater() {
    }
    /**
     * The height is the point size plus two, so a 12-point font gives 14.
     */
    public static int computeFieldHeight(Font font) {
        return font.getSize()+2;
    }
}
