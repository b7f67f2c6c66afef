package veldaren;

import javax.swing.SwingConstants;

/**
 * A busy indicator centred in its room, shown while content loads.
 */
public class BusyLabel extends BusyIndicator
{
    public BusyLabel(String text)
    {
        super(text);
        setHorizontalAlignment(SwingConstants.CENTER);
    }
}
