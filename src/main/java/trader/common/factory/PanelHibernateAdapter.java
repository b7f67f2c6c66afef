package trader.common.factory;

/**
 * The hibernate adapter of a window panel.
 */
class PanelHibernateAdapter implements HibernateAdapter
{
    final BaseWindowPanel panel;

    PanelHibernateAdapter(BaseWindowPanel panel)
    {
        this.panel = panel;
    }
}
