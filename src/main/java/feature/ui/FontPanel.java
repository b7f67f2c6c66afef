package feature.ui;

import java.awt.Component;

import ji18n.Language;

import trader.common.tag.ActionTag;

/**
 * A titled section that shows its content in the font of its font type; its tooltip comes from
 * a language key.
 */
public class FontPanel extends CollapsiblePanel {
    private static final long serialVersionUID = 1L;

    /**
     * @param tooltipKey the language key of the tooltip of the section
     */
    public FontPanel(ActionTag title, String tooltipKey, Component content) {
        super(title, true, content);
        getHeader().setToolTipText(Language.get(tooltipKey));
    }
}
