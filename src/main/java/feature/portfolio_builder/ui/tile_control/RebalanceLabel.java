/*
 * Shows a rounded badge with a tooltip for a WatchdogData position when its next rebalance date
 * lies in the past or its largest leverage offset exceeds the configured threshold, and hides
 * itself otherwise. setPosition works out this state, picks dark or light colours from the owner's
 * background, and tells the view through rebalanceStateChanged when the needed flag flips.
 * fontChanged shrinks the font and re-runs setPosition to redraw the badge.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.font.FontType;
import feature.backtesting.data.WatchdogData;
import feature.portfoliobuilder.ui.TooltipFormatter;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.UIManager;

import jclient.LayeredIcon;
import jclient.RoundRectIcon;
import jclient.TextIcon;

import jutils.CalendarDate;
import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

import obtator.jutils.ColorUtils;

/**
 * Badge shown when a position is due for rebalancing.
 */
class RebalanceLabel extends JLabel implements feature.font.FontListener
{
    private WatchdogData position;
    private boolean rebalanceNeeded;
    final PortfolioBuilderView owner;
    
    RebalanceLabel( final PortfolioBuilderView owner )
    {
        super();
        this.owner = owner;
    }
    
    public boolean isRebalanceNeeded()
    {
        return rebalanceNeeded;
    }
    
    public void setPosition( final WatchdogData pos )
    {
        boolean assertOn = PortfolioBuilderView.ASSERT_ON;
        
        // Kept so fontChanged can rebuild the badge later with the new font.
        this.position = pos;

        // A null position clears the flag and hides the badge without notifying the view, even if
        // a rebalance was needed before.
        if ( pos == null )
        {
            rebalanceNeeded = false;
            setVisible( false );
        }
        else
        {
            boolean darkTheme = ColorUtils.isDark( owner.getBackground() );
            
            Color fgColor = null;
            Color bgColor = null;
            boolean rebalance = false;
            
            fgColor = darkTheme ? UIManager.getColor( ".investment.rebalanceDarkFg" ) : UIManager.getColor( ".investment.rebalanceLightFg" );
            bgColor = darkTheme ? UIManager.getColor( ".investment.rebalanceDarkBg" ) : UIManager.getColor( ".investment.rebalanceLightBg" );
            
            // The date check comes first, so an overdue position shows the days badge even when
            // its offset is also above the threshold.
            if ( pos.getNextRebalanceDate() != null && new CalendarDate( pos.getNextRebalanceDate() ).before( new CalendarDate() ))
            {
                // the due date has already passed
                
                String accountCode = pos.getAccount().getCode();
                CalendarDate match = new CalendarDate( pos.getNextRebalanceDate() );
                
                // The same day count feeds both the tooltip's extra text and the badge.
                long days = CalendarDate.daysBetween( match, new CalendarDate() );
                String extra = TimeTagLabels.DAYS_COUNT.format(Long.toString( days ));
                String text = TimeTagLabels.OVERDUE_TOOLTIP.format( accountCode, accountCode, match.toDisplayString(), extra, TimeTagLabels.OVERDUE_TOOLTIP_NOTE.text() );
                
                setToolTipText( TooltipFormatter.toHtml( text ) );
                setIcon( createIcon( TimeTagLabels.OVERDUE_BADGE.format(Long.toString( days )), fgColor, bgColor ) );
                setVisible( true );
                
                rebalance = true;
            }
            else if ( ErrorLog.isValid( PortfolioBuilderView.getRebalanceSettings().getThreshold() ) && pos.getMaxLeverageOffset() > PortfolioBuilderView.getRebalanceSettings().getThreshold() )
            {
                // the deviation exceeds the configured threshold
                
                String accountCode = pos.getAccount().getCode();
                // Reached only when the threshold passes ErrorLog.isValid; both numbers are
                // divided by 100 before formatPercent, so an offset held as 12.5 is passed as
                // 0.125.
                String percentString = ErrorLog.formatPercent(pos.getMaxLeverageOffset() / 100);
                String threshString = ErrorLog.formatPercent( PortfolioBuilderView.getRebalanceSettings().getThreshold() / 100 );
                String text = TimeTagLabels.DEVIATION_TOOLTIP.format( accountCode, accountCode, threshString, percentString, TimeTagLabels.DEVIATION_TOOLTIP_NOTE.text() );
                
                setToolTipText( TooltipFormatter.toHtml( text ) );
                setIcon( createIcon( TimeTagLabels.DEVIATION_BADGE.format(percentString), fgColor, bgColor ) );
                setVisible( true );
                
                rebalance = true;
            }
            else
            {
                setVisible( false );
                rebalance = false;
            }
            
            boolean changed = rebalanceNeeded;
            if ( !assertOn )
            {
                changed = rebalanceNeeded != rebalance;
            }

            if ( !assertOn )
            {
                rebalanceNeeded = rebalance;
                
                // The view is notified only when the flag flips: a second overdue position after
                // an overdue one returns here without calling rebalanceStateChanged.
                if ( !changed )
                {
                    return;
                }
            }
            
            PortfolioBuilderView.rebalanceStateChanged(owner); 
        }
    }

    private Icon createIcon( String text, Color fgColor, Color bgColor )
    {
        Font font = getFont();
        Icon readoutText = new TextIcon( text, font, fgColor, true );
        // The rounded rectangle is the text width plus two font sizes wide and 1.6 font sizes
        // tall, with W at 1.5 font sizes; a 10-point font and 40-pixel text give 60 by 16 with W
        // 15.
        int W = ((int)(font.getSize() * 1.5));
        
        RoundRectIcon mosaicLabelIcon = new RoundRectIcon( 
                readoutText.getIconWidth() + font.getSize() * 2,
                (int)(font.getSize() * 1.6),
                bgColor, W, 1.f );
        
        return new LayeredIcon( mosaicLabelIcon, readoutText );
    }

    @Override
    public void fontChanged(FontType ft)
    {
        // The smaller font is set before setPosition so createIcon measures the badge with it.
        setFont( ft.smallerFont(3) );
        setPosition( position );
    }
}
