package trader.common.factory;

/**
 * The hibernate adapter of a window panel.
 */
class LayoutRowSet implements HibernateAdapter
{
    final BaseWindowPanel panel;

    LayoutRowSet(BaseWindowPanel panel)
    {
        this.panel = panel;
    }
}
