package veldaren.sidecar;

/**
 * Marks the menu of a panel as hidden, once its popup has become invisible.
 */
class PopupHiddenTask implements Runnable
{
    final SidecarPopupMenuListener owner;

    PopupHiddenTask(SidecarPopupMenuListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        SidecarMenuPanel.setMenuActive(owner.owner, false);
        owner.owner.getHeaderMenu().refresh();
    }
}
