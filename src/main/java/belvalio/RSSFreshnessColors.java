/*
 * Maps the age of a date to a color by blending linearly between four configured colors for
 * minutes, hours, days and weeks. The colors start null, so initDefaults, or all four setters,
 * must run before colorForDate reaches blend, which reads their channels.
 */
package belvalio;

import java.awt.Color;
import java.util.Date;

import jxmlable.DontObfuscate;

public class RSSFreshnessColors implements DontObfuscate {

	public static final Color OLDEST = new Color (0x00, 0x33, 0xcc);

	private Color m_minutes;
	private Color m_hours;
	private Color m_days;
	private Color m_weeks;
	
	public RSSFreshnessColors() {
	}

	public Color getMinutes() {
		return m_minutes;
	}

	public Color getHours() {
		return m_hours;
	}

	public Color getDays() {
		return m_days;
	}

	public Color getWeeks() {
		return m_weeks;
	}

	public void setMinutes(Color minutes) {
		m_minutes = minutes;
	}

	public void setHours(Color hours) {
		m_hours = hours;
	}

	public void setDays(Color days) {
		m_days = days;
	}

	public void setWeeks(Color weeks) {
		m_weeks = weeks;
	}
		
	public void initDefaults() {
		// Only m_minutes is tested, so if it is already set the other three colors are left as
		// they are, even when null.
		if (m_minutes==null) {
			m_minutes = new Color(0xff, 0xff, 0xff);
			m_hours = new Color(0xcc, 0xff, 0xff);
			m_days = new Color(0x33, 0xff, 0xff);
			m_weeks = OLDEST;
		}
	}
	
	public Color colorForDate(Date nearestDate) {
		if (nearestDate != null ) {
			// Age is measured against the current clock; a date in the future gives a negative
			// age, which lands in the first branch.
			long ageInSeconds = (System.currentTimeMillis() - nearestDate.getTime())/1000;
			if (ageInSeconds < 60) {
				return m_minutes;
			}
			long ageInMinutes = ageInSeconds/60;
			if (ageInMinutes < 60) {
				// Within each band the ratio is the fraction of the band elapsed; 30 minutes gives
				// 0.5, halfway from the minutes color to the hours color.
				return blend( m_minutes, m_hours, ((double)(ageInMinutes))/60);
			}
			long ageInHours = ageInMinutes/60;
			if (ageInHours < 24) {
				return blend( m_hours, m_days, ((double)(ageInHours))/24);
			}
			long ageInDays = ageInHours/24;
			if (ageInDays < 7) {
				return blend( m_days, m_weeks, ((double)(ageInDays))/7);				
			}
		}
		// A null date and any age of seven days or more both get the weeks color.
		return m_weeks;			
	}
	
	private static Color blend(Color a, Color b, double ratio) {
		// The result moves from a toward b by ratio. With a red of 255, b red of 204 and a ratio
		// of 0.5, dr is 51 and the new red is (int)229.5, which is 229.
		double dr = a.getRed()-b.getRed();
		double dg = a.getGreen()-b.getGreen();
		double db = a.getBlue()-b.getBlue();
		return new Color( 
				(int)(a.getRed()-dr*ratio),
				(int)(a.getGreen()-dg*ratio),
				(int)(a.getBlue()-db*ratio));
	}

}
