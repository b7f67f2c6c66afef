package veldaren.sidecar;

/**
 * Marks the menu of a panel as showing, once its popup has become visible.
 */
class MenuShownTask implements Runnable
{
    final SidecarPopupMenuListener owner;

    MenuShownTask(SidecarPopupMenuListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        SidecarMenuPanel.setMenuActive(owner.owner, true);
        new RefreshTask(owner).run();
    }
}
