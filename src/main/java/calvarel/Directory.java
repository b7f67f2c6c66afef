package calvarel;

import com.ib.jolt.util.DontObfuscate;

/**
 * Where investment analytics and the risk navigator find each other: the application's adapter,
 * the risk navigator's adapter once it is found, and the id of this session.
 */
@DontObfuscate
public class Directory
{
	private static final Directory INSTANCE = new Directory();

	private final int sessionId = (int) (System.currentTimeMillis() & Integer.MAX_VALUE);
	private volatile IaAdapterIf iaAdapter = new IaAdapter();
	private volatile RiskNavAdapterIf riskNavAdapter;

	public static Directory getInstance()
	{
		return INSTANCE;
	}

	/** The investment analytics adapter: this application's own, unless another is set. */
	public IaAdapterIf getIaAdapter()
	{
		return iaAdapter;
	}

	public void setIaAdapter(IaAdapterIf adapter)
	{
		iaAdapter = adapter;
	}

	/** The risk navigator adapter, or null until it is found. */
	public RiskNavAdapterIf getRiskNavAdapter()
	{
		return riskNavAdapter;
	}

	public void setRiskNavAdapter(RiskNavAdapterIf adapter)
	{
		riskNavAdapter = adapter;
	}

	/** Identifies this session in requests to the risk services. */
	public int getSessionId()
	{
		return sessionId;
	}
}
