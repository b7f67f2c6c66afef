/*
 * Swing panel for the volatility lab: a black header from the subclass sits above a body whose
 * single child is swapped to match a view state. The constructor builds the layout at once and
 * then hands a PanelInitializer to ErrorLog.runLater. The refresher and the content come from the
 * model's session. Subclasses supply the header, the placeholder shown while computing, and the
 * binding of content.
 */
package feature.volatilitylab.base;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import jclient.ColorUtil;

import ji18n.Language;

import veldaren.MessagePanel;

import jutils.ErrorLog;

import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

import obtator.trader.common.DerivativeManagerHolder;

public abstract class VolatilityLabPanel<Model extends VolatilityLabModel, Content extends VolatilityLabContent> extends JPanel implements DerivativeManagerHolder {
    private static final Border PANEL_BORDER = BorderFactory.createEmptyBorder(5,5,5,5);

    private final Model model;
    
    private JComponent header;
    private JPanel body;
    
    /**
     * Created the first time the Ready state is shown and reused by later Ready states, so its
     * contents last across state changes.
     */
    private MessagePanel contentView;

    public Model getModel() {
        return model;
    }

    public JComponent getHeader() {
        return header;
    }
    
    public Runnable getRefresher() {
        return model.getSession().getRefresher();
    }

    public Content getContent() {
        return model.getSession().getOrMakeContent();
    }
    
    public abstract void bindContent(Content content);
    
    protected abstract JComponent createHeader();
    
    protected abstract JComponent createPlaceholder();
    
    public VolatilityLabPanel(Model model) {
        this.model = model;
        // Calls the abstract createHeader from this constructor, before subclass fields are set,
        // so createHeader must not rely on them.
        buildLayout();
        ErrorLog.runLater(new PanelInitializer(this));
    }
    
    protected void buildLayout() {
        this.header = createHeader();
        this.body = new JPanel(new BorderLayout());
        
        getHeader().setBackground(Color.BLACK);
        setLayout(new BorderLayout());
        add(getHeader(), BorderLayout.NORTH);
        add(body, BorderLayout.CENTER);
        
        ColorUtil.applyColors(this, Color.BLACK);
        setBorder(PANEL_BORDER);
        
    }

    public void showState(MarketDataCounter.ViewState state) {
        // A null state is treated as NeedMoreParams, which shows an empty label.
        if (state == null) {
            state = MarketDataCounter.ViewState.NeedMoreParams;
        }
        
        // Each named state then adds exactly one child; the default case leaves the body empty.
        body.removeAll();
        
        switch (state) {
            case NeedMoreParams:
                body.add(new JLabel());
                break;
                
            case MissingOptions:
                body.add(FontUtil.createMessageLabel(Language.getText("Missing_Options")));
                break;
                
            case MissingMarketData:
                body.add(FontUtil.createMessageLabel(Language.getText("Market_data_not_available")));
                break;
    
            case MissingSecurityPermissions:
                body.add(FontUtil.createMessageLabel(Language.getText("No_market_data_permissions")));
                break;
                
            case Ready:
                if (contentView == null) {
                    contentView = new MessagePanel(TimeTagLabels.STATUS_MESSAGE.getText());
                }
                body.add(contentView);
                break;
                
            case Computing:
                body.add(createPlaceholder());
                break;
                
            default:
                break;
                
        
        }
        
        // A visible container needs revalidate and repaint after its children change, or the old
        // view can stay on screen.
        body.revalidate();
        body.repaint();
        
        // New children get white text, then black colours are applied again over the whole panel,
        // as in buildLayout.
        for (java.awt.Component child : body.getComponents()) {
            child.setForeground(Color.WHITE);
        }
        
        ColorUtil.applyColors(this, Color.BLACK);
    }

    public void setActive(boolean active) {
        // Default no action.
    }
    
    @Override
    public void destroy() {
        // Default no action.
    }
    
    
    public void applyFont(Font font) {
        FontUtil.applyFont(font, this);
    }
}
