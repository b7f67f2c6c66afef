package feature.ui;

import javax.swing.JComponent;

/**
 * Gives the text of the tooltip of a cell.
 */
public interface TooltipProvider {

    String getTooltipText(JComponent cell);
}
