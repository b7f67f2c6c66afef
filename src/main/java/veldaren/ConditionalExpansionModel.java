package veldaren;

/**
 * An expansion model whose state follows a condition until it is set: the panel is expanded
 * while the condition holds.
 */
public class ConditionalExpansionModel extends ExpansionModel
{
    private final boolean m_initial;
    private boolean m_set;

    public ConditionalExpansionModel()
    {
        this(false);
    }

    public ConditionalExpansionModel(boolean initial)
    {
        m_initial = initial;
    }

    /**
     * The condition; the base one is the value given at construction.
     */
    public boolean evaluate()
    {
        return m_initial;
    }

    @Override
    public boolean isExpanded()
    {
        return m_set ? super.isExpanded() : evaluate();
    }

    @Override
    public void setExpanded(boolean expanded)
    {
        m_set = true;
        super.setExpanded(expanded);
    }
}
