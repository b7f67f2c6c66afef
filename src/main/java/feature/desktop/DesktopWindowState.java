package feature.desktop;

import java.awt.Rectangle;

import feature.tabs.OpenTabHandle;

import belvalio.InternalFrameConfiguration;

import obtator.desktop.SnapType;

/**
 * Container type used for desktop restore functionality.
 * Stores desktop state like bounds, owner, tab.
 */
public class DesktopWindowState {
    /**
     * Any field may stay null or false. The two-argument constructor fills most of them from a
     * desktop, and the setters fill them one at a time.
     */
    private Rectangle bounds;
    private DesktopHolder owner;
    private OpenTabHandle tab;
    private boolean pinned;
    private boolean hidden;
    private boolean snapped;
    private DesktopFrameLayout layout;
    /**
     * There is no setter for this field, so only the two-argument constructor ever assigns it.
     */
    private String configName;

    /**
     * Returns desktop bounds
     * @return desktop bounds
     */
    public Rectangle getBounds() {
        return bounds;
    }

    /**
     * Returns desktop owner
     * @return desktop owner
     */
    public DesktopHolder getOwner() {
        return owner;
    }

    /**
     * Returns tab which contains this desktop
     * @return tab
     */
    public OpenTabHandle getTab() {
        return tab;
    }

    /**
     * Returns true if desktop is pinned
     * @return true if desktop is pinned
     */
    public boolean isPinned() {
        return pinned;
    }

    /**
     * Returns true if desktop is hidden
     * @return true if desktop is hidden
     */
    public boolean isHidden() {
        return hidden;
    }

    /**
     * Returns true if desktop snapped
     * @return true if desktop snapped
     */
    public boolean isSnapped() {
        return snapped;
    }

    /**
     * Returns desktop layout
     * @return desktop layout
     */
    public DesktopFrameLayout getLayout() {
        return layout;
    }

    /**
     * Returns configuration name
     * @return configuration name
     */
    public String getConfigName() {
        return configName;
    }

    /**
     * Sets new bounds and returns this state
     * @param bounds new bounds
     * @return this state
     */
    public DesktopWindowState setBounds(final Rectangle bounds) {
        this.bounds = bounds;
        // Each setter returns this so that calls chain, e.g. new
        // DesktopWindowState().setBounds(r).setPinned(true).setHidden(false).
        return this;
    }

    /**
     * Sets new owner and returns this state
     * @param owner new owner
     * @return this state
     */
    public DesktopWindowState setOwner(final DesktopHolder owner) {
        this.owner = owner;
        return this;
    }

    /**
     * Sets new tab and returns this state
     * @param tab new tab
     * @return this state
     */
    public DesktopWindowState setTab(final OpenTabHandle tab) {
        this.tab = tab;
        return this;
    }

    /**
     * If {@code true} then desktop was pinned, setting defines
     * this property and returns this state
     * @param pinned pinned flag
     * @return this state
     */
    public DesktopWindowState setPinned(final boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    /**
     * If {@code true} then desktop was hidden, setting defines
     * this property and returns this state
     * @param hidden hidden flag
     * @return this state
     */
    public DesktopWindowState setHidden(final boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    /**
     * If {@code true} then desktop was snapped, setting defines
     * this property and returns this state
     * @param snapped snapped flag
     * @return this state
     */
    public DesktopWindowState setSnapped(final boolean snapped) {
        this.snapped = snapped;
        return this;
    }

    /**
     * Sets new layout and returns this state
     * @param layout new layout
     * @return this state
     */
    public DesktopWindowState setLayout(final DesktopFrameLayout layout) {
        this.layout = layout;
        return this;
    }

    /**
     * Default constructor
     */
    public DesktopWindowState() {
    }

    /**
     * Constructor which initializes DesktopWindowState based on desktop
     * and existing owner
     * @param desktop desktop with state
     * @param owner desktop window owner
     */
    public DesktopWindowState(RestorableDesktop desktop, DesktopHolder owner) {
        // The constructor leaves pinned at false and layout at null; the caller must set those
        // afterwards if needed.
        this.bounds = desktop.getBounds();
        this.owner = owner;
        this.hidden = desktop.isHidden();
        // Only SnapType.SNAP counts as snapped; any other snap type gives false.
        this.snapped = desktop.getSnapType() == SnapType.SNAP;
        this.tab = desktop.getTab();
        // A desktop without a configuration leaves configName null rather than failing.
        this.configName = desktop.getConfiguration() == null ? null : desktop.getConfiguration().getName();
    }

}
