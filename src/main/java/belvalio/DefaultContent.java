package belvalio;

import trader.tab.Table;
import trader.tab.Tabbed;

public class DefaultContent extends AbstractContent
{
    public DefaultContent()
    {

    }

    public DefaultContent(DefaultContent content)
    {
        super(content);
    }

    @Override
    public void readFromTable(int row, Table table)
    {

    }

    @Override
    public void readFromTabbed(Tabbed tabbed)
    {

    }

    @Override
    public void clear()
    {

    }

    /**
     * Always complete, since it carries no data to fill in.
     */
    @Override
    public boolean isIncomplete()
    {
        return false;
    }

    /**
     * This content is never carried over when settings are copied.
     */
    @Override
    public ContentCopySettings getCopySettings()
    {
        return ContentCopySettings.DO_NOT_COPY;
    }
}
