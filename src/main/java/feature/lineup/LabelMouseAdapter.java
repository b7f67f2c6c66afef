package feature.lineup;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * Makes the description label of the lineup panel a link: a click toggles the saved expanded
 * state and its text, and the label lights up while the mouse is over it.
 */
class LabelMouseAdapter extends MouseAdapter {

    final LineupPanel panel;

    LabelMouseAdapter(LineupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        DailyLineupConfig config = LineupPanel.dailyLineupConfig();
        config.setExpanded(!config.isExpanded());
        LineupPanel.descriptionLabelOf(panel).setText(LineupPanel.underlinedLabel(config.isExpanded()));
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        LineupPanel.descriptionLabelOf(panel).setForeground(Color.white);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        JLabel label = LineupPanel.descriptionLabelOf(panel);
        label.setForeground(Color.gray);
    }
}
