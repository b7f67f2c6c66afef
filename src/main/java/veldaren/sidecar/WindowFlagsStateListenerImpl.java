package veldaren.sidecar;

import feature.desktop.FlagsStateListener;

/**
 * Moves the owner listeners of a sidecar controller between the owner window and its docking
 * components when the owner is docked or undocked.
 */
class WindowFlagsStateListenerImpl implements FlagsStateListener
{
    final WindowSidecarController owner;

    WindowFlagsStateListenerImpl(WindowSidecarController owner)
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
