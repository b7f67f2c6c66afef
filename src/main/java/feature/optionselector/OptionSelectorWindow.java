package feature.optionselector;

import feature.font.FontType;

import java.awt.Window;

import javax.swing.JFrame;

import jclient.AppContext;
import jclient.FontListener;
import jclient.SessionState;

import veldaren.sidecar.SidecarAnchor;
import veldaren.sidecar.SidecarBase;
import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarHost;
import veldaren.sidecar.SidecarLayoutBase;
import veldaren.sidecar.SidecarOptions;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;

/**
 * The sidecar window of the option selector: it offers the options of an underlying by strike
 * and shows the chosen option's quote and model premium.
 */
public class OptionSelectorWindow extends SidecarWindow implements SidecarEntry {
    private static final FontType FONT_TYPE = FontType.OPTION_CHAIN;

    private final OptionSelectorController m_controller;
    private final FontListener m_fontListener = new FontChangeListener(this);

    /** A window placed by the sidecar layout. */
    OptionSelectorWindow(JFrame frame, OfferedOptions palette, SidecarBase sidecar, SessionState sessionState) {
        this(frame, palette, sidecar.createState(), sessionState);
    }

    /** A window beside its frame, on the first side where it fits; the anchor attaches it. */
    OptionSelectorWindow(JFrame frame, OfferedOptions palette, SidecarAnchor anchor, SessionState sessionState) {
        this(frame, palette, new SideLocationSidecar(frame, null, new SidecarOptions().setFontType(FONT_TYPE)).createState(), sessionState);
    }

    private OptionSelectorWindow(JFrame frame, OfferedOptions palette, SidecarLayoutBase layout, SessionState sessionState) {
        super(frame, layout, FONT_TYPE);
        m_controller = new OptionSelectorController(new OptionSelectorModel(palette, sessionState), FONT_TYPE);
        getContentArea().setDirectEmbed(true);
        getContentArea().setContent(OptionSelectorController.getPanel(m_controller));
        AppContext.getInstance().getFontManager().addListener(FONT_TYPE, m_fontListener);
    }

    /** The window of the sidecar entry is this window itself. */
    @Override
    public SidecarWindow getWindow() {
        return this;
    }

    @Override
    public void activate(boolean animated, boolean toFront) {
        display(true, animated);
        if (toFront) {
            toFront();
        }
    }

    /** Places the window beside the new owner, by its own layout. */
    @Override
    public void attach(SidecarType type, Window owner, SidecarHost host) {
        attach(owner, getLayoutPolicy());
    }

    @Override
    public void dispose() {
        AppContext.getInstance().getFontManager().removeListener(FONT_TYPE, m_fontListener);
        m_controller.destroy();
        super.dispose();
    }

    /** Gives the rows the font of the settings again and fits the window to them. */
    static void refreshFonts(OptionSelectorWindow window) {
        OptionSelectorController.getPanel(window.m_controller).updateFonts();
        window.pack();
    }
}
