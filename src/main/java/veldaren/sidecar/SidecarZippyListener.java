package veldaren.sidecar;

class SidecarZippyListener implements veldaren.zippy.ToggleStrategy {
    
    final ZippySidecarContent owner;
    
    SidecarZippyListener(ZippySidecarContent content) {
        this.owner = content;
    }

    /**
     * Takes no action for any zippy panel.
     */
    @Override
    public void apply(veldaren.zippy.ZippyPanel<?> zippy) {

    }
    
}
