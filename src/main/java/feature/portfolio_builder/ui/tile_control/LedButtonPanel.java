/*
 * Wraps one LedButton in a transparent panel with a rounded outline border and keeps the button's
 * gradient and text colours in step with its enabled state. The constructor feeds the same top and
 * bottom rounding flags to button and border, then calls updateColors. The colour setters only
 * store values, which reach the button on the next updateColors, run from setEnabled. Reported
 * sizes shrink the layout height and widen the preferred width.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.font.FontType;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

import veldaren.plaf.BaseColumnStyle;
import veldaren.plaf.RoundedOutlineBorder;
import veldaren.plaf.buttons.RoundedButton;
import veldaren.wintab.WinTabLayout;

import trader.action.ActionHandler;

public class LedButtonPanel extends JPanel
{
    private final float scale = 0.8f;
    private int extraWidth = 40;
    private final RoundedButton button;
    private Color upColor = BaseColumnStyle.getColor( "MosaicUIColors.ledInactiveUp" );
    private Color bottomColor = BaseColumnStyle.getColor( "MosaicUIColors.ledInactiveBottom" );
    private final RoundedOutlineBorder border;

    public void setExtraWidth( int extraWidth )
    {
        this.extraWidth = extraWidth;
    }
    
    public void setUpColor( Color upColor )
    {
        this.upColor = upColor;
    }

    public void setBottomColor( Color bottomColor )
    {
        this.bottomColor = bottomColor;
    }
    
    public RoundedButton getButton()
    {
        return button;
    }
    
    public RoundedOutlineBorder getOutlineBorder()
    {
        return border;
    }
    
    /**
     * Construct a button panel with outline around button.
     * @param action Action the button will initiate
     */
    public LedButtonPanel( ActionHandler action, boolean topRounded, boolean bottomRounded, FontType fontType )
    {
        button = new LedButton( this, action, fontType );
        button.setRoundedCorners( topRounded, bottomRounded, topRounded, bottomRounded );

        button.setDecorated( false );
        updateColors();

        Color color = BaseColumnStyle.getColor( "MosaicUIColors.ledWithOutlineMouseOver" );
        button.setRolloverColors(color.brighter(), color);
        button.setPressedColor( BaseColumnStyle.getColor( "MosaicUIColors.ledWithOutlinePressed" ));

        border = new RoundedOutlineBorder(
                topRounded, 
                bottomRounded, 
                BaseColumnStyle.getColor( "MosaicUIColors.oeButtonBorder" ) );

        setBorder(border);
        setLayout(new WinTabLayout());
        add( button );
        // Not opaque, so the panel does not fill its background and the area outside the rounded
        // outline shows what lies behind it.
        setOpaque(false);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // Only the inner button is enabled or disabled; super.setEnabled is not called, so the
        // panel's own enabled state stays as it was.
        button.setEnabled(enabled);
        updateColors();
    }

    protected void updateColors()
    {
        if (button.isEnabled())
        {
            // A null stored through setUpColor or setBottomColor is replaced by the inactive
            // default here rather than passed to the button.
            if (upColor == null) upColor = BaseColumnStyle.getColor( "MosaicUIColors.ledInactiveUp" );
            if (bottomColor == null) bottomColor = BaseColumnStyle.getColor( "MosaicUIColors.ledInactiveBottom" );
            button.setGradientColors( upColor, bottomColor );
            button.setTextColor( BaseColumnStyle.getColor( "MosaicUIColors.ledTextColor" ));
        }
        else
        {
            // A disabled button gets a flat dark-grey fill with grey text; the configured colours
            // stay stored and return on re-enabling.
            button.setGradientColors( Color.DARK_GRAY, Color.DARK_GRAY );
            button.setTextColor( Color.GRAY );
        }
    }

    public static LedButtonPanel create(final ActionHandler action, boolean topRounded, boolean bottomRounded, FontType fontType)
    {
        return new LedButtonPanel(action, topRounded, bottomRounded, fontType );
    }

    @Override
    public Dimension getMinimumSize()
    {
        // Starts from the layout's preferred size, not its minimum, and scales only the height:
        // with a layout size of 100 by 30 and extraWidth 40 this returns 100 by 24, while
        // getPreferredSize returns 140 by 24.
        Dimension d = super.getPreferredSize();
        return new Dimension( d.width, (int)(d.height * scale));
    }

    @Override
    public Dimension getPreferredSize()
    {
        Dimension d = super.getPreferredSize();
        return new Dimension(d.width + extraWidth, (int)(d.height * scale));
    }

    /**
     * Apply specified font to button.
     * @param fontType The font to set
     */
    public void applyFont(FontType fontType)
    {
        button.setFontType(fontType);
    }

    /** Applies the font to the button, as {@link #applyFont}. */
    public void setFontType(FontType fontType)
    {
        applyFont(fontType);
    }

}
