/*
 * Scrolling sidecar container for the cheat sheet view. Its preferred size follows the navigator
 * view once that view's content is shown and is capped by the sidecar's default size. Each time a
 * panel is set or the component tree is validated, it asks the owning sidecar to update its size.
 */
package trader.common.cheatsheet;

import java.awt.Dimension;

import javax.swing.JScrollPane;

import jclient.ColorUtil;

import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TitledSidecarPanel;
import veldaren.sidecar.SidecarContainer;

import trader.common.FontUtil;

class CheatSheetScrollPane extends SidecarContainer {

  
  final CheatSheetSidecar owner;


  CheatSheetScrollPane(CheatSheetSidecar cheatSheetSidecar, SidecarWindow window) {
    super(window);
    
    this.owner = cheatSheetSidecar;
  }

  @Override
  public Dimension getPreferredSize() {
    
    Dimension dim = super.getPreferredSize();

    if (CheatSheetSidecar.getNavigator(owner) != null) {
      dim = CheatSheetSidecar.getNavigator(owner).isContentShown()
        ? CheatSheetSidecar.getNavigator(owner).getPreferredSize()
        : dim;
    }
    
    // Example: a 900x400 view with a 600x500 default size gives 600x400.
    dim.height = Math.min(dim.height,
      CheatSheetSidecar.getDefaultSize().height);
    
    dim.width = Math.min(dim.width,
      CheatSheetSidecar.getDefaultSize().width);
    
    return dim;
  }

  @Override
  public void setPanel(TitledSidecarPanel child) {
    super.setPanel(child);
    
    // Scroll bars appear only as needed, because the capped size can be smaller than the content.
    getScrollPane().setVerticalScrollBarPolicy(
      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    
    getScrollPane().setHorizontalScrollBarPolicy(
      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    
    getScrollPane().setBorder(FontUtil.createScrollPaneBorder());
    ColorUtil.applyTheme(this, owner.getTheme());
    
    owner.updateSize();
  }

  @Override
  protected void validateTree() {
    super.validateTree();
    owner.updateSize();
  }


}
