package feature.pb.ui.sidecar;

import javax.swing.Icon;
import javax.swing.JButton;

import trader.common.tag.TimeTagLabels;

/**
 * The button of the strategy rules toolbar that opens the selected strategy's rules for editing,
 * or starts a new strategy when none is selected.
 */
class EditRulesButton extends JButton {
   private static final long serialVersionUID = 1L;

   EditRulesButton(final StrategyRulesPanel panel, Icon icon) {
      super(TimeTagLabels.EDIT_RULES_BUTTON.text(), icon);
      setOpaque(false);
      addActionListener(e -> panel.onSwitchToEditRulesClick());
   }
}
