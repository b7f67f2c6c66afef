package feature.volatilitylab.ui;

import feature.volatilitylab.base.AbstractExpiriesSetting;

import java.util.Collections;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The expiries that a model currently shows, kept in step with its expiries setting.
 */
public class ShownExpiries
{
	private final AbstractExpiriesSetting m_setting;
	private volatile List<String> m_selectedExpiries;

	public ShownExpiries(AbstractExpiriesSetting setting)
	{
		m_setting = setting;
		update();
		setting.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent e)
			{
				update();
			}
		});
	}

	public List<String> getSelectedExpiries()
	{
		return m_selectedExpiries;
	}

	private void update()
	{
		m_selectedExpiries = Collections.unmodifiableList(m_setting.getSelectedExpiries());
	}
}
