package veldaren.sidecar;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class ColoredLabelPanel extends JPanel {

    // One label per word of the text
    public ColoredLabelPanel(String text, Color color, int width, double ratio) {
        // The layout arranges the word labels using ratio and width. The panel is transparent and
        // aligned top-left.
        super(new ColoredLabelLayout(ratio, width));
        
        setAlignmentX(Component.LEFT_ALIGNMENT);
        setAlignmentY(Component.TOP_ALIGNMENT);
        setOpaque(false);

        // Splits on single spaces, so a double space yields an empty label.
        for (String word: text.split(" ")) {
            final JLabel label = new JLabel(word);
            label.setForeground(color);
            add(label);
        }
    }

    /**
     * Replaces only the first label whose text matches exactly, at the same position. Non-label
     * children are skipped.
     */
    public void replaceLabel(String labelText, JComponent newComponentForLabel) {
        Component[] componentArray = getComponents();

        // Iterate through components
        for (int i = 0; i < componentArray.length; i++) {
            Component lbl = getComponent(i);

            // If component is JLabel
            if (lbl instanceof JLabel) {
                // If the text of that label equals the specified label text
                if (labelText.equals(((JLabel) lbl).getText())) {
                    // Add the new component at the position where the label would normally be
                    add(newComponentForLabel, i);

                    // Remove old label
                    remove(i + 1);
                    // Stops after the first match, because the insert shifted the later indices.
                    break;
                }
            }
        }
    }
}
