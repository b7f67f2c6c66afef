package calvarel;

import com.ib.jolt.ref.contract.Contract.AssetType;
import com.ib.jolt.util.DontObfuscate;
import com.ib.risknav.beta.CalculationMethod;

import java.util.Map;

import jalvatra.api.AccountITF;

/**
 * Interface to access portfolio details information exposed by JConQueryTool
 */
@DontObfuscate
public interface JConQueryToolAdapterIf {
	
	AccountITF getCurrentAccount();
	String getLogonAccount();
	/**
	 * Each report setting has a getter and a setter of the same name, told apart only by the
	 * String argument.
	 */
	String analyticsSettingReport1();
	String analyticsSettingReport2();
	String analyticsSettingReport3();
	String analyticsSettingReport4();
	void analyticsSettingReport1(String value);
	void analyticsSettingReport2(String value);
	void analyticsSettingReport3(String value);
	void analyticsSettingReport4(String value);
	/**
	 * Overloaded the same way: no argument reads, an int argument writes.
	 */
	int analyticsSettingActualReport();
	void analyticsSettingActualReport(int value);
	void analyticsSettingHedgeColumn(boolean value);
	boolean analyticsSettingHedgeColumn();
	public CalculationMethod analyticsSettingBetaCalculationParams();
	public int clonedRealPf();
	public void clonedRealPf(final int which);
	/**
	 * Implicitly public static final ints running 0 to 5 with no gaps.
	 */
	static final int CLONED_REAL_PF_NONE = 0;
	static final int CLONED_REAL_PF_ALL = 1;
	static final int CLONED_REAL_PF_TOTAL = 2;
	static final int CLONED_REAL_PF_IB = 3;
	static final int CLONED_REAL_PF_AWAY = 4;
	static final int CLONED_REAL_PF_DVP = 5;
	public boolean isMultiClearedAccount();
	boolean hasMultipleAccts();
	boolean isIBIS();
	boolean isIBAffiliate();
	String[] getAvailableUserCurrencies();
	/**
	 * Boxed Integer values, so get on a missing asset type returns null rather than 0.
	 */
	Map<AssetType, Integer> getDefaultOrderSizes();

    /**
     * Retrieves a localized label for the specified message key.
     *
     * @param messageKey Key for the message
     * @return Localized label
     */
	String getLabel(final int messageKey);

    /**
     * Retrieves a localized label for the specified message key
     * and passes it to the specified retriever.
     *
     * @param messageKey Key for the message.
     * @param labelConsumer Callback for receiving the message.
     */
	void getLabelAsynchronously(final int messageKey, final LabelRetrieverIf labelConsumer);

	
}
