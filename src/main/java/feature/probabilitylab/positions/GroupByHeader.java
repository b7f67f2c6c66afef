/*
 * Builds a horizontal strip with a label and a combo box for choosing how positions are grouped.
 * The constructor lays out the row and attaches an ApplyActionListener to the combo. If the
 * combo's value differs from the model's group-by setting, it queues an UpdateTask on the event
 * thread. applySelection writes the combo's choice into the model's group-by setting only when the
 * two differ, then asks the attached card panel to revalidate its sidecar. The static helpers give
 * other classes in the package access to the private combo and to applySelection.
 */
package feature.probabilitylab.positions;

import feature.font.FontType;
import feature.probabilitylab.ProbabilityLabChartTabable;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import veldaren.StyledComboBox;

import trader.common.FontUtil;
import trader.common.tag.TagLabel;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;

class GroupByHeader extends JPanel {
    final PositionsView view;

    private final StyledComboBox<GroupBy> combo = new GroupByCombo(this);

    /**
     * With guardState at 0, a hidden header reports Ungrouped whatever the combo shows, so a
     * grouping takes effect only while the strip is visible; a visible header returns the combo's
     * selected value.
     */
    public GroupBy getSelectedGroupBy() {
        Object comboValue = this;
        if (PositionsView.guardState == 0) {
            if (!((GroupByHeader) comboValue).isVisible()) return GroupBy.Ungrouped;
            comboValue = combo.getSelectedValue();
        }
        return (GroupBy) comboValue;
    }

    public GroupByHeader(PositionsView view) {
        super();
        // Snapshot of the shared guardState taken at the start; it drives the branches below and
        // may be written back, incremented, at the end.
        int state = PositionsView.guardState;
        this.view = view;
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBackground(Color.DARK_GRAY.darker());
        TagLabel headerLabel = TimeTagLabels.GROUP_BY_LABEL.createLabel();
        add(headerLabel);
        headerLabel.setForeground(Color.GRAY);
        headerLabel.setFont(FontType.PROBABILITY_LAB.smallerFont(2));
        add(FontUtil.createGap());
        add(combo);
        combo.setUI(new ProbabilityLabChartTabable.SmartBladeComboUI());
        combo.setBackground(Color.DARK_GRAY.darker());
        add(Box.createHorizontalGlue());
        setBorder(BorderFactory.createEmptyBorder(2, 8, 2, 2));
        combo.addActionListener(new ApplyActionListener(this, view));
        // With state 0, a view without a window tab model skips the sync. Otherwise the combo's
        // initial selection is compared with the model's setting, and on a mismatch an UpdateTask
        // is queued on the event thread instead of acting inside the constructor.
        Object current = PositionsView.accessModel(view);
        l1: {
            if (state == 0) {
                if (current == null) {
                    break l1;
                }
                current = combo.getSelectedValue();
            }
            if (current != PositionsView.accessModel(view).getGroupBySetting().getValue()) {
                SwingUtilities.invokeLater(new UpdateTask(this, view));
            }
        }
        if (ExceptionCauses.guardState != 0) {
            state++;
            PositionsView.guardState = state;
        }
    }

    private void applySelection() {
        // Skips the write when there is no model or when it already holds the chosen value;
        // because the choice comes from getSelectedGroupBy, a hidden header writes Ungrouped.
        if (PositionsView.accessModel(view) != null &&
            PositionsView.accessModel(view).getGroupBySetting().getValue() != getSelectedGroupBy()) {
            PositionsView.accessModel(view).getGroupBySetting().setValue(
                getSelectedGroupBy());
        }
        // The view's content link is set only while a PortfolioCardPanel is attached, so before
        // attach or after detach the sidecar refresh is skipped.
        if (PositionsView.accessContent(view) == null) return;
        PositionsView.accessContent(view).revalidateSidecar();
    }

    public void setGroupBys(GroupBy[] options) {
        combo.setValues(options);
    }

    /**
     * Relies on the combo still using the SmartBladeComboUI installed by the constructor, since
     * the UI is cast to that type.
     */
    public void refreshUI() {
        ((ProbabilityLabChartTabable.SmartBladeComboUI) combo.getUI()).refresh();
    }

    static void applySelection(GroupByHeader header) {
        header.applySelection();
    }

    static StyledComboBox<GroupBy> accessCombo(GroupByHeader header) {
        return header.combo;
    }
}
