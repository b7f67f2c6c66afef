package trader.common;

import java.awt.event.MouseEvent;

import javax.swing.Action;

import veldaren.ActionComponent;

/**
 * Component built from an Action that takes its tool tip text from a separate provider.
 */
class ToolTipActionComponent extends ActionComponent {
  /**
   * Tool tip text comes from this provider, not from the action.
   */
  final ToolTipProvider toolTipSource;
  final ComboRule owner;

  ToolTipActionComponent(ComboRule rule, Action action, ToolTipProvider provider) {
    super(action);
    owner = rule;
    toolTipSource = provider;
  }

  @Override
  public String getToolTipText(MouseEvent event) {
    // Asked again for each mouse event, so the text can differ by position.
    return toolTipSource.getToolTipText(event);
  }
}
