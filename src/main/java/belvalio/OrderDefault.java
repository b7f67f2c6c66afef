package belvalio;

import java.io.Serializable;

import jfix.InstrumentDetails;
import jfix.OCAType;

import norrivio.Attributes;
import norrivio.attribs.Clearing;

/**
 * The preset values that new orders of one security type start with: the order's attributes
 * and the settings of the order defaults page.
 */
public class OrderDefault implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String m_secType;
	private final Attributes m_attributes = new Attributes();
	private final OdVisibility m_visibility = new OdVisibility();
	private int m_origin;
	private boolean m_commission;
	private boolean m_stopFlag;
	private OCAType m_ocaType = OCAType.NONE;
	private String m_clearingAccount;
	private Clearing m_clearing;

	public OrderDefault(String secType)
	{
		m_secType = secType;
	}

	public String getSecType()
	{
		return m_secType;
	}

	public InstrumentDetails getInstrumentDetails()
	{
		return InstrumentDetails.fromSecType(m_secType);
	}

	public boolean isCombo()
	{
		return getInstrumentDetails() == InstrumentDetails.COMBO;
	}

	public Attributes getAttributes()
	{
		return m_attributes;
	}

	public OdVisibility getVisibility()
	{
		return m_visibility;
	}

	/** The index of the origin in the known origin codes. */
	public int getOrigin()
	{
		return m_origin;
	}

	public void setOrigin(int origin)
	{
		m_origin = origin;
	}

	public boolean isCommission()
	{
		return m_commission;
	}

	public void setCommission(boolean commission)
	{
		m_commission = commission;
	}

	public boolean getStopFlag()
	{
		return m_stopFlag;
	}

	public void setStopFlag(boolean stopFlag)
	{
		m_stopFlag = stopFlag;
	}

	public OCAType getOcaType()
	{
		return m_ocaType;
	}

	public void setOcaType(OCAType ocaType)
	{
		m_ocaType = ocaType;
	}

	public String getClearingAccount()
	{
		return m_clearingAccount;
	}

	public void setClearingAccount(String clearingAccount)
	{
		m_clearingAccount = clearingAccount;
	}

	public Clearing getClearing()
	{
		return m_clearing;
	}

	public void setClearing(Clearing clearing)
	{
		m_clearing = clearing;
	}
}
