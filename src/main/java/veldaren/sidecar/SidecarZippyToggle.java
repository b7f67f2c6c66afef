/*
 * Toggle strategy that holds a ZippySidecarContent. Its apply leaves the zippy panel unchanged.
 */
package veldaren.sidecar;

class SidecarZippyToggle implements veldaren.zippy.ToggleStrategy {
    
    final ZippySidecarContent owner;
    
    SidecarZippyToggle(ZippySidecarContent content) {
        this.owner = content;
    }

    @Override
    public void apply(veldaren.zippy.ZippyPanel<?> zippy) {

    }
    
}
