package scanner.sidecar.vehicle;

import feature.common.db.AbstractTemplate;
import feature.font.FontType;
import feature.font.FontTypeProvider;

import javax.swing.JPanel;

/**
 * Base panel for scanner UI states that are associated with a template and font type.
 */
public abstract class AbstractTemplatePanel extends JPanel
{
    private final AbstractTemplate template;
    private final FontTypeProvider fontProvider;

    protected AbstractTemplate getTemplate()
    {
        return template;
    }

    /**
     * Subclasses redraw here from the current template and font type.
     */
    public abstract void refresh();

    /**
     * Asks the provider on every call, so a font change shows without rebuilding the panel.
     */
    protected FontType getFontType()
    {
        return fontProvider.getFontType();
    }

    protected AbstractTemplatePanel(FontTypeProvider fontProvider, AbstractTemplate template)
    {
        this.template = template;
        this.fontProvider = fontProvider;
    }
}
