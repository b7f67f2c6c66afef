package belvalio;

import jclient.AppContext;

import trader.tab.MultiTabFrame;
import trader.tab.Table;
import trader.tab.TemplateCache;
import trader.tab.Tabbed;

import veldaren.SettingsSplitPane;

public class DefaultContent extends AbstractContent
{
    /** The version of the stored content; 0 for content stored before versions were kept. */
    private int m_version;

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

    public int getVersion()
    {
        return m_version;
    }

    /** The application that shows the content. */
    protected AppContext getApp()
    {
        return getAppContext();
    }

    /** An event of the content's template window; contents that open a window on it override this. */
    public void handleEvent(int event, TemplateCache invoker)
    {
    }

    /** Fills in what the stored content lacks; contents that changed their format override this. */
    public void applyDefaults()
    {
    }

    /** Loading is over: the listeners hear of the loaded content. */
    protected void finishLoading()
    {
        fireContentChanged();
    }

    /** Puts the divider of the pane where its settings keep it. */
    public void restoreSplitPane(SettingsSplitPane pane)
    {
        pane.applySettings();
    }

    /** Keeps where the divider of the pane is in its settings. */
    public void storeSplitPane(SettingsSplitPane pane)
    {
        pane.scrapeSettings();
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
     * Opens the content in the frame that holds it: the frame shows in front. Contents that open
     * elsewhere, such as in a dock, override this.
     */
    public void openInFrame(int mode, MultiTabFrame frame)
    {
        frame.bringToFront();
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
