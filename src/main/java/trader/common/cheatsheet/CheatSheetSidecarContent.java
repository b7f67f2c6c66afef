/*
 * Sidecar constraints for the cheat sheet: apply takes effect only while the owning sidecar is
 * closing, and the close button wraps these constraints in a shaded sidecar.
 */
package trader.common.cheatsheet;

import javax.swing.JComponent;

import veldaren.sidecar.SidecarCloseButton;
import veldaren.sidecar.SidecarConstraints;

class CheatSheetSidecarContent extends SidecarConstraints
{
  
  final CheatSheetSidecar owner;


  CheatSheetSidecarContent(CheatSheetSidecar sidecar) {
    
    this.owner = sidecar;
  }

  @Override
  protected void apply(JComponent comp) {
    
    if (!CheatSheetSidecar.isClosing(owner)) {
      return;
    }
    
    super.apply(comp);
  }
  
  @Override
  protected SidecarCloseButton createCloseButton() {
    return new SidecarCloseButton(new ShadedSidecar(this));
  }

  
}
