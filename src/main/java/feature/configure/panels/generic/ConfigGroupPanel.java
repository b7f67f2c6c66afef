package feature.configure.panels.generic;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import trader.common.ComponentUtil;

/**
 *  configuration panel that groups its items in a nested container
 */
public class ConfigGroupPanel extends ConfigPanel {

    /** container */
    private final JPanel         container;

    /** expanded glue */
    private final Component      glue;

    /**
     *  ctor - anchored and not validating
     */
    public ConfigGroupPanel() {
        this( true, false );
    }

    /**
     *  ctor
     */
    public ConfigGroupPanel( boolean anchored, boolean validating ) {

        // make it a real panel
        container = new ConfigContainer( validating );

        // build wide container
        JPanel                   panel = new JPanel();
        panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ));
        panel.add( container );
        // The glue keeps the container at its preferred width on the left. When it is hidden,
        // BoxLayout ignores it.
        panel.add( glue = Box.createHorizontalGlue());

        // set size
        setGlueVisible( anchored );

        // install it
        setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ));
        // super.add is needed because add() is overridden to forward into the inner container,
        // which would nest the row inside itself.
        super.add( panel );
    }

    /**
     *  define the glue visibility
     */
    public void setGlueVisible( boolean state ) {
        glue.setVisible( state );
    }

    /**
     *  add a child panel
     */
    @Override
    public void addChildPanel( ConfigPanel panel ) {
        container.add( panel );
    }

    /**
     *  add an item
     *
     *  @param item the item to use
     */
    public void addItem( ConfigSettingPanel item ) {

        // ignore items without content
        if ( ! item.hasContent()) return;

        // tell the parent to track it
        super.trackItem( item );

        // add it
        add( item );
    }

    /**
     *  add a pair of items, the second one indented below the first
     *
     *  @param item1 the upper item
     *  @param item2 the indented item
     */
    public void addItemPair( ConfigSettingPanel item1, ConfigSettingPanel item2 ) {

        // got both?
        if ( ! item1.hasContent()) return;
        // Both items need content, or neither is tracked or added.
        if ( ! item2.hasContent()) return;

        // tell the parent to track it
        super.trackItem( item1 );
        super.trackItem( item2 );

        // build the second line
        JPanel                   pad = new JPanel();
        pad.setLayout( new BoxLayout( pad, BoxLayout.X_AXIS ));
        // The pad and wrapper are non-opaque, so the group background shows through.
        pad.setOpaque( false );
        pad.add( ComponentUtil.createIndent());
        pad.add( item2 );

        // add the item1 stacked over the padded item2
        JPanel                   panel = new JPanel( new BorderLayout());
        panel.setOpaque( false );
        panel.add( item1, BorderLayout.NORTH );
        panel.add( pad  , BorderLayout.SOUTH );

        // add the panel
        add( panel );
    }

    /**
     *  add an item with a tool tip
     *
     *  @param item the item to use
     *  @param tip  the tool tip
     */
    public void addItemWithTip( ConfigSettingPanel item, String tip ) {

        // got it?
        if ( ! item.hasContent()) return;

        // add it
        addItem( item );

        // set the tip
        JComponent               component = item.getMainComponent();
        component.setToolTipText( tip );
    }

    /**
     *  add a component
     */
    @Override
    public Component add( Component c ) {
        // All components, including items, go into the inner container.
        return( container.add( c ));
    }

    /**
     *  do we have any children?
     */
    @Override
    public boolean hasContent() {
        // Only items tracked as children count. Components added only through add do not.
        return( ! getChildren().isEmpty());
    }
}
