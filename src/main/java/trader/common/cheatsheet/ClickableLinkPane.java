/*
 * Non-editable, unfocusable HTML text pane that shows a label as a right-aligned link in the panel
 * font and passes mouse clicks to a click handler together with the owning view; subclasses decide
 * what onClick does.
 */
package trader.common.cheatsheet;

import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;

import jutils.IconKind;

abstract class ClickableLinkPane extends JTextPane
{

  abstract void onClick();
  
  final CheatSheetSidecarView owner;
  
  public ClickableLinkPane(CheatSheetSidecarView sidecarView,
    String label
  )
  {
    
    owner = sidecarView;
    
    StringBuilder value = new StringBuilder();
    
    value
      .append("<HTML><P style='text-align:right;'><A href='#' color='blue'>");
      
    value
      .append(label);
    value.append("</A></P></HTML>");

    HTMLEditorKit kit = new HTMLEditorKit();
    
    setEditorKit(kit);
    setEditable(false);
    setBackground(IconKind.LINK_BACKGROUND);
    setBorder(null);
    // Needs the owner assigned first, since the font comes from its panel font type.
    setFont(owner.getPanelFontType().font());
    
    setText(value.toString());
    setFocusable(false);

    addMouseListener(new ClickHandler(this, owner));
    
  }
}
