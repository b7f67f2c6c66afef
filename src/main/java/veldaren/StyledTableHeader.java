package veldaren;

import javax.swing.table.TableColumnModel;

import feature.font.FontType;

import veldaren.wintab.WintabColorSchemaStyle;

/**
 * A groupable table header that takes its font type and its UI from its subclass, once it is
 * shown; the UI is made for the default color scheme of the window tabs.
 */
public abstract class StyledTableHeader extends GroupableTableHeader
{
    private boolean m_styled;

    public StyledTableHeader(TableColumnModel model)
    {
        super(model);
    }

    @Override
    public void addNotify()
    {
        if (!m_styled) {
            m_styled = true;
            setFont(getHeaderFontType().font());
            setUI(createHeaderUI(WintabColorSchemaStyle.DEFAULT));
        }
        super.addNotify();
    }

    protected abstract FontType getHeaderFontType();

    protected abstract GroupableTableHeaderUI createHeaderUI(WintabColorSchemaStyle colorStyle);
}
