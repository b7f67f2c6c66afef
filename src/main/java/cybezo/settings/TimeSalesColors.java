package cybezo.settings;

import java.awt.Color;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The colors of the time and sales window: of trades on an up tick, a down tick and no change, of
 * the text and background, of sizes that are a multiple of the lot and of unreported trades.
 * Its listeners are told when the colors change.
 */
public class TimeSalesColors implements Cloneable {
    private static final Color UP_TICK = new Color(0, 153, 0);
    private static final Color DOWN_TICK = new Color(204, 0, 0);

    private Color m_upTick;
    private Color m_downTick;
    private Color m_noChange;
    private Color m_foreground;
    private Color m_background;
    private Color m_sizeMultiple;
    private Color m_unreported;
    private List<ChangeListener> m_listeners = new CopyOnWriteArrayList<ChangeListener>();

    public TimeSalesColors() {
        setDefaults();
    }

    private void setDefaults() {
        m_upTick = UP_TICK;
        m_downTick = DOWN_TICK;
        m_noChange = Color.BLACK;
        m_foreground = Color.BLACK;
        m_background = Color.WHITE;
        m_sizeMultiple = Color.BLUE;
        m_unreported = Color.GRAY;
    }

    /** Puts the default colors back and tells the listeners. */
    public void restoreDefaults() {
        setDefaults();
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : m_listeners) {
            listener.stateChanged(event);
        }
    }

    public void addListener(ChangeListener listener) {
        m_listeners.add(listener);
    }

    public Color getUpTickColor() {
        return m_upTick;
    }

    public Color getDownTickColor() {
        return m_downTick;
    }

    public Color getNoChangeColor() {
        return m_noChange;
    }

    public Color getForegroundColor() {
        return m_foreground;
    }

    public Color getBackgroundColor() {
        return m_background;
    }

    public Color getSizeMultipleColor() {
        return m_sizeMultiple;
    }

    public Color getUnreportedColor() {
        return m_unreported;
    }

    /** The color of the price label between the sizes: the text color. */
    public Color labelColor() {
        return m_foreground;
    }

    /** A copy with the same colors and no listeners. */
    @Override
    public TimeSalesColors clone() {
        try {
            TimeSalesColors copy = (TimeSalesColors) super.clone();
            copy.m_listeners = new CopyOnWriteArrayList<ChangeListener>();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
