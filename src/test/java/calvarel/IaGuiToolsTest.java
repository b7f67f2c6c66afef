package calvarel;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.junit.Test;

import com.ib.risknav.gui.VisibilityList;

import calvarel.ia.GuiToolsIf.RiskMeasureIf;

public class IaGuiToolsTest
{
	@Test
	public void reportLayoutPanelOffersHiddenMeasuresToShowAgain()
	{
		RiskMeasureIf delta = new RiskMeasureIf() { @Override public String toString() { return "Delta"; } };
		RiskMeasureIf gamma = new RiskMeasureIf() { @Override public String toString() { return "Gamma"; } };
		final List<RiskMeasureIf> shown = new ArrayList<RiskMeasureIf>();
		JPanel panel = (JPanel) new IaGuiTools().createReportLayoutConfigPanel(
				new VisibilityList<RiskMeasureIf>(Arrays.asList(delta, gamma), null), Collections.singleton(delta),
				new VisibilityList<RiskMeasureIf>(Collections.<RiskMeasureIf>emptyList(), null), null,
				list -> shown.addAll(list.getAll()));
		List<String> boxes = new ArrayList<String>();
		for (Component box : panel.getComponents())
		{
			boxes.add(((JCheckBox) box).getText() + "=" + ((JCheckBox) box).isSelected());
		}
		assertEquals(Arrays.asList("Delta=true", "Gamma=false"), boxes);
		((JCheckBox) panel.getComponent(1)).doClick();
		assertEquals(Arrays.asList(delta, gamma), shown);
	}
}
