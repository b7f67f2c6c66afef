package scanner.sidecar.vehicle;

import feature.font.FontType;

import javax.swing.BoxLayout;

import jclient.MarketDataContract;

import veldaren.switchcomponent.ProductSwitchModel;
import veldaren.switchcomponent.SwitchComponent;
import veldaren.switchcomponent.SwitchModel;
import veldaren.switchcomponent.SwitchOption;
import veldaren.switchcomponent.SwitchPanel;
import veldaren.switchcomponent.SwitchStyle;

import scanner.Instrument;
import scanner.ScanParameterResponse;
import scanner.ScannerListItem;
import scanner.ScannerProductType;

import trader.common.tag.TimeTagLabels;

/**
 * Chooses what a scan of an underlying's combinations looks for: a product type in the switch of
 * the types that the scanner parameters offer, shown with the instrument of that type that the
 * scan runs in. The leg model holds both codes and the underlying's contract id; the listeners of
 * the property LEG_MODEL hear of each change.
 */
class CombinationPanel extends FilterFieldsPanel {
    static final String LEG_MODEL = "legModel";

    private final ScanParameterResponse m_parameters;

    private final MarketDataContract m_underlying;

    private final LegModel m_legModel = new LegModel();

    private final SwitchModel m_types = new ProductSwitchModel();

    private final LabeledComponent<SwitchComponent> m_firstSwitch;

    private final LabeledComponent<SwitchComponent> m_secondSwitch;

    CombinationPanel(FontType fontType, ScanParameterResponse parameters, MarketDataContract underlying) {
        super(fontType);
        m_parameters = parameters;
        m_underlying = underlying;
        if (underlying != null) {
            m_legModel.getAttributes().put("underConID", String.valueOf(underlying.getConid()));
        }
        for (ScannerListItem item : parameters.getProductTypes()) {
            ScannerProductType type = (ScannerProductType) item;
            m_types.addOption(new SwitchOption(type.getCode(), type.getName(), type.getDescription(), false));
        }
        m_types.addSwitchListener(new CombinationSelectionListener(this));
        m_firstSwitch = new LabeledComponent<SwitchComponent>(this, TimeTagLabels.SEC_TYPE, new SwitchComponent());
        m_secondSwitch = new LabeledComponent<SwitchComponent>(this, TimeTagLabels.INSTRUMENT, new SwitchComponent());
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(new SwitchPanel(m_types, new SwitchStyle().setHorizontalGap(4).setVerticalGap(4).setBordered(false)
                .setFilled(false).setFontType(fontType)));
        add(m_firstSwitch.getLabel());
        add(m_firstSwitch.getComponent());
        add(m_secondSwitch.getLabel());
        add(m_secondSwitch.getComponent());
    }

    public LegModel getLegModel() {
        return m_legModel;
    }

    static LabeledComponent<SwitchComponent> getFirstSwitch(CombinationPanel panel) {
        return panel.m_firstSwitch;
    }

    static LabeledComponent<SwitchComponent> getSecondSwitch(CombinationPanel panel) {
        return panel.m_secondSwitch;
    }

    static MarketDataContract getUnderlying(CombinationPanel panel) {
        return panel.m_underlying;
    }

    /** The option of the product type's code, or null when the switch has none. */
    static SwitchOption toFirstValue(CombinationPanel panel, String code) {
        for (int i = 0; i < panel.m_types.size(); i++) {
            if (panel.m_types.get(i).getCode().equals(code)) {
                return panel.m_types.get(i);
            }
        }
        return null;
    }

    /**
     * The instrument of the product type with the code, or its first instrument when the code is
     * null or names none of them; null when the type has no instruments.
     */
    static SwitchOption toSecondValue(CombinationPanel panel, SwitchOption type, String code) {
        SwitchOption first = null;
        for (Instrument instrument : panel.m_parameters.getInstruments(type.getCode())) {
            SwitchOption option = new SwitchOption(instrument.getCode(), instrument.getName(), instrument.getName(), true);
            if (instrument.getCode().equals(code)) {
                return option;
            }
            if (first == null) {
                first = option;
            }
        }
        return first;
    }

    /** Tells the panel's listeners of the property LEG_MODEL that the leg model changed. */
    static void fireChanged(CombinationPanel panel) {
        panel.firePropertyChange(LEG_MODEL, null, panel.m_legModel);
    }
}
