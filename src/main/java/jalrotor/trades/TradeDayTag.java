/*
 * A day-of-week check box that carries its tag key, the date it stands for and whether that date
 * is today. Its tooltip shows either the today label or the date.
 */
package jalrotor.trades;

import java.text.SimpleDateFormat;
import java.util.Date;

import jutils.PatternDateFormat;
import jutils.TextUtil;

import trader.common.tag.ActionTag;
import trader.common.tag.TaggedCheckBox;
import trader.common.tag.TimeTagLabels;

public class TradeDayTag extends TaggedCheckBox {

	private final static SimpleDateFormat dateFormat = new PatternDateFormat("yyyyMMdd");
	
	private final String tagKey;
	
    private Date date;
    private boolean today;

    public String getTagKey() {
		return tagKey;
	}

	public Date getDate() {
		return date;
	}
    
    public boolean isToday() {
		return today;
	}

    public TradeDayTag(ActionTag calendar) {
        super(calendar);
        tagKey = calendar.getKey();
    }

    public void setToday(boolean today) {
        this.today = today;
        if (today) {
            setToolTipText(TimeTagLabels.TODAY.getTooltip());
        }
    }
    
    public void setDate(Date date) {
        this.date = date;
        // A today tooltip set by setToday stays in place. Other tags show the date as eight
        // digits, year then month then day, so setToday must be called first.
        if (today) return;
        setToolTipText(TextUtil.toTooltip(dateFormat.format(date)));
    }
}
