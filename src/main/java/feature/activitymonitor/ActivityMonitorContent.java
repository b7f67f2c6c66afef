/*
 * Holds one activity monitor tab's content: its type, an optional name and, for orders, a filter
 * and a dirty flag. Tab-frame updates pass an inactivity check and are then forwarded to the
 * context's default ActivityMonitorModel. The static ActivityMonitorContentType.altMode flag
 * changes both that check and the dirty marking. The factories build ORDERS content by default or
 * with a given filter. bind copies the type from a MonitorTabContent panel, and reset clears it.
 */
package feature.activitymonitor;

import feature.activitymonitor.ui.OrdersFilterType;

import belvalio.AbstractContent;
import belvalio.ContentCopySettings;

import jutils.ErrorLog;

import trader.tab.MultiTabFrame;
import trader.tab.TabContent;

public class ActivityMonitorContent extends AbstractContent {
    private ActivityMonitorContentType m_contentType;
    private String m_name;
    /**
     * Marked transient, so Java serialization leaves out the filter and the dirty flag. A restored
     * object starts with null and false.
     */
    private transient OrdersFilterType ordersFilter;
    private transient boolean dirty;

    public ActivityMonitorContent() {
    }

    public ActivityMonitorContentType getContentType() {
        return this.m_contentType;
    }

    public ActivityMonitorContentType getType() {
        return this.m_contentType;
    }

    public OrdersFilterType getOrdersFilter() {
        return this.ordersFilter;
    }

    public String getName() {
        return this.m_name;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setContentType( ActivityMonitorContentType contentType ) {
        this.m_contentType = contentType;
    }

    public void setOrdersFilter( OrdersFilterType ordersFilter ) {
        this.ordersFilter = ordersFilter;
    }

    public void setName( String name ) {
        this.m_name = name;
    }

    /**
     * Only the type is set; the name and the orders filter stay null.
     */
    public static ActivityMonitorContent createForType( ActivityMonitorContentType type ) {
        ActivityMonitorContent content = new ActivityMonitorContent();
        content.setContentType( type );
        return content;
    }

    public static ActivityMonitorContent createForFilter( OrdersFilterType type ) {
        ActivityMonitorContent content = createForType( ActivityMonitorContentType.ORDERS );
        content.setOrdersFilter( type );
        return content;
    }

    public static ActivityMonitorContent createDefault() {
        return createForType( ActivityMonitorContentType.ORDERS );
    }

    @Override
    public void handleUpdate( int index, MultiTabFrame tabFrame ) {
        // Outside altMode, inactive content drops the update, and active content is marked dirty
        // before the model sees it. In altMode the model is always updated and dirty is left
        // unchanged.
        if ( !ActivityMonitorContentType.altMode ) {
            if ( this.isInactive() ) {
                return;
            }

            this.dirty = true;
        }

        this.getModel().update( tabFrame, this );
    }

    private ActivityMonitorModel getModel() {
        return this.getContext().getMonitors().getDefaultModel();
    }

    @Override
    public ContentCopySettings getCopySettings() {
        return ContentCopySettings.ofFactoryRestorable( this.getModel(), this.isConnected() );
    }

    @Override
    public void bind( TabContent tabContent ) {
        // Requires a MonitorTabContent; the type is taken from its current content panel,
        // replacing any earlier type.
        this.m_contentType = ( ( MonitorTabContent ) tabContent ).getContentPanels().getPanel().getContentType();
    }

    @Override
    public void reset() {
        this.m_contentType = null;
    }

    @Override
    public boolean isInactive() {
        // Outside altMode, a null type means inactive; otherwise the content is inactive exactly
        // when disconnected. In altMode the result equals the connection state, so a connected tab
        // counts as inactive even with a null type.
        boolean altMode = ActivityMonitorContentType.altMode;
        if ( !altMode ) {
            if ( this.m_contentType == null ) {
                return true;
            }
        }

        boolean connected = this.isConnected();
        if ( altMode ) {
            return connected;
        }

        if ( connected ) {
            return false;
        }

        return true;
    }

    private boolean isConnected() {
        return this.getContext().getConnection().isConnected();
    }

    public boolean isPortfolio() {
        return this.m_contentType == ActivityMonitorContentType.PORTFOLIO;
    }

    public boolean hasName() {
        return ErrorLog.hasText( this.m_name );
    }
}
