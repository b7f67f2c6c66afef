package veldaren.sidecar;

import feature.desktop.ToolWindowStateListener;

/**
 * Moves the owner listeners of a sidecar controller between the owner window and its docking
 * components when the owner is docked or undocked.
 */
class OwnerStateListenerImpl implements ToolWindowStateListener
{
    final WindowSidecarController owner;

    OwnerStateListenerImpl(WindowSidecarController owner)
    {
        this.owner = owner;
    }

    @Override
    public void dockingChanged(boolean docked)
    {
        WindowSidecarController.applyOwnerListeners(owner, docked);
        owner.refresh();
    }
}
