package veldaren;

/**
 * Whether a collapsible panel is expanded. A new model is collapsed.
 */
public class ExpansionModel
{
    private boolean m_expanded;

    public boolean isExpanded()
    {
        return m_expanded;
    }

    public boolean isCollapsed()
    {
        return !isExpanded();
    }

    public void setExpanded(boolean expanded)
    {
        m_expanded = expanded;
    }
}
