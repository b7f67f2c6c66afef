package feature.activitymonitor.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JTable;

import portfolio.DisplayMode;

/**
 * A panel that shows activity monitor tables for a portfolio window. Its rows are looked up in the
 * portfolio that it shows.
 */
public abstract class ActivityMonitorPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    protected ActivityMonitorPanel() {
        super(new BorderLayout());
    }

    /** How the panel shows its rows. */
    public abstract DisplayMode mode();

    /** The portfolio whose rows the panel's rows stand for. */
    public abstract PortfolioSource portfolioSource();

    /** Sets the font of every table in the panel. */
    public void setTableFont(Font font) {
        applyTableFont(this, font);
    }

    private static void applyTableFont(Container container, Font font) {
        for (Component child : container.getComponents()) {
            if (child instanceof JTable) {
                child.setFont(font);
            } else if (child instanceof Container) {
                applyTableFont((Container) child, font);
            }
        }
    }

    /** Takes the panel's tables out. */
    public void destroy() {
        removeAll();
    }
}
