package feature.probabilitylab.positions;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The line above a lab's positions table that tells how many positions can be taken in.
 */
class PositionFooter extends JPanel {
    final PositionsView view;

    PositionFooter(PositionsView view) {
        super(new BorderLayout());
        this.view = view;
        JLabel text = new JLabel("Select up to " + PositionsView.POSITION_LIMIT + " positions");
        text.setForeground(Color.GRAY);
        add(text, BorderLayout.WEST);
        setBackground(Color.DARK_GRAY.darker());
        setBorder(BorderFactory.createEmptyBorder(2, 8, 2, 2));
    }
}
