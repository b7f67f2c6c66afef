package feature.configure.panels.generic;

import feature.configure.ConfigException;
import feature.configure.ConfigItem;
import feature.configure.data_holders.layout.ColorSwatch;
import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import jclient.AppContext;

import jcolumn.ClickableSelectionList;

import ji18n.Language;

import jtable.basic.ChooserItem;

import trader.common.ComponentUtil;

import obtator.trader.common.DerivativeManagerHolder;

/**
 *  base configuration panel that tracks its child items and, optionally, changes to its widgets
 */
public class ConfigPanel extends FontFlags implements DerivativeManagerHolder {

    /** layout the component with no border */
    public static final int BORDER_NONE = 0;

    /** layout the component with just a left border */
    public static final int BORDER_LEFT = 1;

    /** layout the component with just a titled border */
    public static final int BORDER_TITLED = 2;

    /** no encapsulating layout, only set the component border */
    public static final int BORDER_SELF = 3;

    /** stretch the component's width to the container */
    public static final int SIZE_STRETCH_WIDTH = 100;

    /** stretch the component's width and height to the container */
    public static final int SIZE_STRETCH_HEIGHT = 101;

    /** pad the component's width, stretch its height to the container */
    public static final int SIZE_PAD_WIDTH = 102;

    /** default sizing - preferred size */
    public static final int SIZE_PREFERRED = 103;

    /** size is fixed */
    public static final int SIZE_CURRENT = 104;

    /** the gap size */
    private static final int GAP = 30;

    /** the children */
    private final Collection<ConfigItem>   children  = new ArrayList<ConfigItem>();

    /** validate the panel based on changes to the panel? */
    private boolean                    validating = false;

    /** stored values */
    private final HashMap<Component, Object> savedValues = new HashMap<Component, Object>();

    /** 0x0 size */
    private static Dimension           ZERO_SIZE  = new Dimension( 0, 0 );

    /**
     *  get the panel children
     */
    public Collection<ConfigItem>   getChildren() {
        // This is the live collection, not a copy.
        return children;
     }

    /**
     *  get the settings container
     */
    protected static AppContext getSettings() {
        return AppContext.getInstance();
    }

    /**
     *  get the component's container as a JComponent
     */
    public static JComponent asJComponent( Container c ) {
        // A JComponent is returned as is. Any other container is wrapped in a BorderLayout JPanel,
        // so the result is always a JComponent.
        if ( c instanceof JComponent ) return( (JComponent)c );

        // must encapsulate
        JPanel                   capsule = new JPanel();
        capsule.setLayout( new BorderLayout() );
        capsule.add( c, BorderLayout.CENTER );
        return( capsule );
    }

    /**
     *  did the components on on the panel have their values changed?
     */
    private static boolean hasChangedValues( Container container, HashMap<Component, Object> values ) {

        // process the components
        for ( int ii = 0; ii < container.getComponentCount(); ii++ ) {
            Component                component = container.getComponent( ii );

            // color swatch
            if ( component instanceof ColorSwatch ) {
                if ( ! matchesSnapshot( values, describeColor( (ColorSwatch)component ), component )) return( true );
            }
            else if ( component instanceof JComboBox ) {

                // get the widget and process
                JComboBox            widget = (JComboBox) component;
                if ( ! matchesSnapshot( values, widget.getSelectedItem(), component )) return( true );
            }
            else if ( component instanceof JTextField    ) {

                // get the widget and process
                JTextField            widget = (JTextField) component;
                if ( ! matchesSnapshot( values, widget.getText(), component )) return( true );
            }
            else if ( component instanceof JList         ) {

                // get the widget and process
                JList                widget = (JList)component;
                if ( ! matchesSnapshot( values, listValues( widget ), component )) return( true );
            }
            else if ( component instanceof JCheckBox     ) {

                // get the widget and process
                JCheckBox            widget = (JCheckBox)component;
                if ( ! matchesSnapshot( values, new Boolean( widget.isSelected()), component )) return( true );
            }
            else if ( component instanceof JRadioButton  ) {

                // get the widget and process
                JRadioButton         widget = (JRadioButton)component;
                if ( ! matchesSnapshot( values, new Boolean( widget.isSelected()), component )) return( true );
            }
            else if ( component instanceof Container &&
                      ! ( component instanceof JLabel )   ) {

                // walk the container
                if ( hasChangedValues( (Container)component, values )) return( true );
            }
        }

        // walked the container
        return( false );
    }

    /**
     *  snapshot the components on a panel
     */
    private static void snapshotValues( Container container, HashMap<Component, Object> values ) {

        // process the components
        for ( int ii = 0; ii < container.getComponentCount(); ii++ ) {
            Component                component = container.getComponent( ii );

            // color swatch
            if ( component instanceof ColorSwatch ) {
                ColorSwatch          widget = (ColorSwatch)component;
                values.put( widget, describeColor( widget ));
            }
            else if ( component instanceof JComboBox ) {

                // get the widget and process
                JComboBox            widget = (JComboBox) component;
                values.put( widget, widget.getSelectedItem());
            }
            else if ( component instanceof JTextField    ) {

                // get the widget and process
                JTextField            widget = (JTextField) component;
                values.put( widget, widget.getText());
            }
            else if ( component instanceof JList         ) {

                // get the widget and process
                JList                widget = (JList)component;
                values.put( widget, listValues( widget ));
            }
            else if ( component instanceof JCheckBox     ) {

                // get the widget and process
                JCheckBox            widget = (JCheckBox)component;
                values.put( widget, new Boolean( widget.isSelected()));
            }
            else if ( component instanceof JRadioButton  ) {

                // get the widget and process
                JRadioButton         widget = (JRadioButton)component;
                values.put( widget, new Boolean( widget.isSelected()));
            }
            else if ( component instanceof Container &&
                      ! ( component instanceof JLabel )   ) {

                // walk the container
                snapshotValues( (Container)component, values );
            }
        }
    }

    /**
     *  snapshot has an entry and does it match?
     */
    private static boolean matchesSnapshot( HashMap<Component, Object> values, Object newValue, Component component ) {

        // get the snapshot value
        Object                   snapShot = values.get( component );
        // With no snapshot entry, a null current value counts as unchanged, but any non-null value
        // counts as changed.
        if ( snapShot == null ) {
            if ( newValue == null ) return( true );

            // compare from the new value's side
            if ( newValue.getClass().isArray())
                 return( Arrays.equals((Object[])newValue,(Object[])snapShot));
            else return( newValue.equals( snapShot ));
        }

        // compare the values - account for arrays embedded in the object
        if ( snapShot.getClass().isArray())
             return( Arrays.equals((Object[])snapShot,(Object[])newValue));
        else return( snapShot.equals( newValue ));
    }

    /**
     *  describe a color swatch
     */
    private static String describeColor( ColorSwatch swatch ) {
        // Both colours go into one string, so a change to either colour shows up as a plain
        // equals() difference.
        return( "Color: [" + swatch.getForegroundColor() + ":" + swatch.getBackgroundColor() + "]" );
    }

    /**
     *  get the list's values as strings
     */
    private static Object[] listValues( JList widget ) {

        // build list of values
        String[]                 values = new String[ widget.getModel().getSize() ];
        for ( int ii = 0; ii < values.length; ii++ ) {
            values[ ii ] = widget.getModel().getElementAt( ii  ).toString();

            // add for a clickable selection list
            if ( widget instanceof ClickableSelectionList ) {
                ChooserItem item = (ChooserItem)widget.getModel().getElementAt( ii );
                values[ ii ] = values[ ii ] + ( item.shown() ? " true " : " false " );
            }
         }

        // finished
        return( values );
    }

    /**
     *  ctor - no parent, not validating
     */
    public ConfigPanel() {
        this( null );
        }

    /**
     *  ctor from parent
     */
    public ConfigPanel( Component parent ) {
        this( parent, false );
        }

    /**
     *  ctor - no parent
     */
    public ConfigPanel( boolean validating ) {
        this( null, validating );
        }

    /**
     *  ctor from parent
     */
    public ConfigPanel( Component parent, boolean validating ) {
        super( parent );

        // remember validation requirements
        this.validating = validating;

        // if parent is a panel...
        if ( parent instanceof ConfigPanel ) {
            // This panel is put into the children of a ConfigPanel passed as parent.
            ConfigPanel main = (ConfigPanel) parent;
            main.children.add( this );
        }
    }

    /**
     *  destroy the object
     */
    @Override
    public void destroy() {
    }

    /**
     *  does the panel have content to show?
     */
    @Override
    public boolean hasContent() {
        return( true );
    }

    /**
     *  save the panel
     *
     *  @param full do a full save
     */
    @Override
    final public void onSave( boolean full ) throws ConfigException {

        // if dirty...
        if ( validating ) {
            // A validating panel calls doSave only when its widgets differ from the last snapshot.
            // Non-validating panels always save.
            if ( hasChangedValues( this, savedValues )) doSave( full );
        }
        else doSave( full );

        // save the children
        for ( ConfigItem child : children )
              child.onSave( full );
    }

    /**
     *  save the panel
     *
     *  @param full do a full save
     */
    @Override
    protected void doSave( boolean full ) throws ConfigException {
    }

    /**
     *  set a default set of values (snapshot)
     *
     *  @param defaults use default values
     */
    @Override
    final public void onSaveSnapshot( boolean defaults ) {

        // snapshot the defaults
        takeSnapshot();

        // for validating panels
        if ( validating ) {
            // Clearing first leaves only entries for widgets present now.
            savedValues.clear();
            snapshotValues( this, savedValues );
        }

        // get children to make a snapshot
        for ( ConfigItem child : children )
              child.onSaveSnapshot( defaults );
    }

    /**
     *  snapshot the default values
     */
    @Override
    protected void takeSnapshot() {
    }

    /**
     *  configuration has been loaded - fixup any panels
     */
    @Override
    final public void onAfterLoad() {

        // load the children
        afterLoad();

        // process the children
        for ( ConfigItem child : children )
              child.onAfterLoad();
    }

    /**
     *  configuration has been loaded
     */
    @Override
    protected void afterLoad() {
    }

    /**
     *  apply the font to the contents of the panel
     */
    @Override
    public void applyFont() {

        // process the children
        for ( ConfigItem child : children ) {
            if ( child instanceof FontFlags ) {
                FontFlags            fontPanel = (FontFlags)child;
                // Each FontFlags child gets the global font and then applies it. This panel's own
                // stored font is not touched here.
                fontPanel.setPanelFont( FontType.GLOBAL.font());
                fontPanel.applyFont();
            }
        }
    }

    /**
     *  set the font
     */
    @Override
    public void setPanelFont( Font font ) {

        // process the children
        for ( ConfigItem child : children ) {
            // The font is pushed down to the children before it is stored on this panel.
            if ( child instanceof FontFlags ) {
                FontFlags            fontPanel = (FontFlags)child;
                fontPanel.setPanelFont( font );
            }
        }

        // store it
        super.setPanelFont( font );
    }

    /**
     *  add a component with the default gap and size
     *
     *  @param component the component to add
     */
    public void addComponent( JComponent component ) {
        addComponentWithLayout( component, BORDER_NONE, SIZE_PREFERRED, null );
    }

    /**
     *  add a component with no border
     *
     *  @param component the component to add
     *  @param size      the size style - see SIZE_foo
     */
    public void addComponent( JComponent component, int size ) {
        addComponentWithLayout( component, BORDER_NONE, size, "" );
    }

    /**
     *  add a component
     *
     *  @param component the component to add
     *  @param border    the border style - see BORDER_foo
     *  @param size      the size style - see SIZE_foo
     */
    public void addComponent( JComponent component, int border, int size ) {
        addComponentWithLayout( component, border, size, "" );
    }

    /**
     *  add a component
     *
     *  @param component the component to add
     *  @param border    the border style - see BORDER_foo
     *  @param size      the size style - see SIZE_foo
     *  @param title     the container title
     */
    public void addComponentWithLayout( JComponent component, int border, int sizeStyle, String title ) {

        // clear any previous content
        removeAll();

        // adjust the widget size
        Dimension                widgetSize = ( sizeStyle == SIZE_CURRENT ? component.getSize()
                                                                          : component.getPreferredSize());

        // horizontal padding?
        if ( sizeStyle == SIZE_STRETCH_WIDTH  ||
             sizeStyle == SIZE_STRETCH_HEIGHT    ) widgetSize.width = Integer.MAX_VALUE;
        // Worked example for a 200x40 preferred size: STRETCH_WIDTH gives a maximum of MAX_VALUE x
        // 70, STRETCH_HEIGHT gives MAX_VALUE x MAX_VALUE, PAD_WIDTH gives 230 x MAX_VALUE.
        if ( sizeStyle == SIZE_PAD_WIDTH      )    widgetSize.width += GAP;

        // vertical padding?
        if ( sizeStyle == SIZE_PAD_WIDTH      ||
             sizeStyle == SIZE_STRETCH_HEIGHT    ) widgetSize.height= Integer.MAX_VALUE;
        if ( sizeStyle == SIZE_STRETCH_WIDTH  )    widgetSize.height+= GAP;

        // set the new value - AND make sure that it doesn't evaporate when
        // smaller than the preferred size
        if ( sizeStyle != SIZE_PREFERRED &&
             sizeStyle != SIZE_CURRENT      )      component.setMaximumSize( widgetSize );

        // allow shrinking fully
        if ( sizeStyle == SIZE_STRETCH_HEIGHT )    component.setMinimumSize( ZERO_SIZE );

        // build a panel with the border syles
        JComponent               container  = component;

        // wrap the component when using the preferred size
        if ( sizeStyle == SIZE_PREFERRED    ){
            // The capsule takes the size cap, and a titled border goes on the capsule rather than
            // on the component.
            JPanel               capsule = new JPanel();
            capsule.setLayout( new BorderLayout());
            capsule.add( component, BorderLayout.CENTER );

            // limit the capsule to the computed size
            capsule.setMaximumSize( widgetSize );

            // move on
            container = capsule;

            // do titled border layouts
            if ( border == BORDER_TITLED ) capsule.setBorder(ComponentUtil.createTitledBorder( title ));
        }

        // do titled border layouts
        else if ( border == BORDER_TITLED ) component.setBorder( ComponentUtil.createTitledBorder( title ));

        // build the main container
        JPanel                   panel = new JPanel();
        panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ));

        // add the component
        panel.add( container );

        // isn't stretchable horizontally?
        if ( sizeStyle != SIZE_STRETCH_WIDTH  &&
             sizeStyle != SIZE_STRETCH_HEIGHT   )  panel.add( Box.createHorizontalGlue());

        // stack them
        setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ));
        add( panel );

        // finish the layout
        switch( border ) {
            // BORDER_LEFT puts a titled border on the row panel, and BORDER_SELF puts one on this
            // panel. BORDER_TITLED was already handled above.
            case BORDER_LEFT   : panel.setBorder(ComponentUtil.createTitledBorder( title ));
                                 break;
            case BORDER_SELF   : setBorder(ComponentUtil.createTitledBorder( title ));
                                 break;
            case BORDER_NONE   :
            case BORDER_TITLED :
            default            : break;
        }
    }

    /**
     *  track a child item
     */
    @Override
    public void trackItem( ConfigItem item ) {
        super.trackItem( item );

        // may be called from the super constructor before the children exist
        if ( children == null ) return;
        children.add( item );
    }

    /**
     *  add a panel
     *
     *  @param panel the panel to add
     */
    public void addChildPanel( ConfigPanel panel ) {
        add( panel );
    }

    /**
     *  add a child panel
     */
    @Override
    protected void addImpl( Component panel, Object constraints, int index ) {

        // track child panels
        if ( panel instanceof ConfigPanel && ! children.contains( panel )) {
            ConfigPanel          item = (ConfigPanel)panel;
            trackItem( item );
        }

        // finish
        super.addImpl( panel, constraints, index );
    }

    /**
     *  hide empty containers
     */
    @Override
    public void hideEmptyPanels() {

        // process the children
        int                      contentCount = 0;
        for ( Component component : getComponents()) {
            // Box fillers such as glue never count as content and are never hidden.
            boolean              filler = component instanceof Box.Filler;
            if   ( ! filler &&
                   ( component instanceof FontFlags )) {

                // get the panel
                FontFlags         box = (FontFlags)component;
                // A child with content is processed recursively, and a child without content is
                // hidden. The isVisible check below then sees the result.
                if ( box.hasContent() ) box.hideEmptyPanels();
                else                 box.setVisible( false );
            }

            // got anything?
            if ( ! filler && component.isVisible()) contentCount++;
        }

        // anything to show?
        if ( contentCount == 0 ) setVisible( false );
    }

    /**
     *  should the panel be saved?
     */
    @Override
    public boolean shouldSave() {

        // will update?
        if ( validating ) return( hasChangedValues( this, savedValues ));
        return( true );
    }

    /**
     *  destroy the resources associated with this manager
     */
    @Override
    public void releaseResources() {
    }

    /**
     *  create a marked label for the translated text
     */
    protected JLabel createMarkedLabel( String text ) {
        return createMarkedLabel( text, null );
    }

    /**
     *  create a marked label for the translated text, tied to a panel
     */
    protected JLabel createMarkedLabel( String text, JPanel panel ) {
        // The translated text is prefixed with "* ".
        return new MarkedLabel( this, "* " + Language.get( text ), panel );
    }
}
