package veldaren;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * A page menu that belongs to one mode of the application: it is shown only while the
 * application runs in that mode.
 */
public class ModeMenu extends PageMenu
{
    private final ApplicationMode m_mode;

    public ModeMenu(ActionTag tag, ApplicationMode mode)
    {
        super(tag);
        m_mode = mode;
    }

    @Override
    public void complete()
    {
        super.complete();
        setVisible(AppContext.getInstance().getMode() == m_mode);
    }
}
