package elradex;

import com.ib.nia.omed.ModelNavVersion;

import jalvatra.JalvaTraVersion;

import java.util.EnumMap;
import java.util.Map;

import jutils.ErrorLog;

/**
 * Counts how often each investment analytics feature is used, and logs each use with the version
 * of the module that serves it.
 */
public class IAUsageStatistics {

    /**
     * Features counted in usage statistics. A constant built without a report name reports under
     * name(), so RiskNav reports as "RiskNav".
     */
    public enum IaFeature {
        RiskNav,
        OptionAnalytics,
        ModelNav,
        
        CheckRisk,
        NewWhatif("WhatIf.New"),
        OpenWhatif("WhatIf.Open"),
        SaveWhatif("WhatIf.Save"),
        SaveAsWhatif("WhatIf.SaveAs"),
        ClearPortfolio("WhatIf.Clear"),
        ReloadPortfolio("WhatIf.Reload"),
        AddPortfolio("WhatIf.AddFrom"),
        SubtractPortfolio("WhatIf.SubtractFrom"),
        ImportPortfolio,
        ManualEditIndustry,
        ManualEditBeta,
        CustomBetaScenario,
        OpenMyPortfolio("RiskNavMyPortfolio"),
        OpenMultiAccountPortfolio("RiskNavMultipleAccountPortfolio"),
        WhatIfPortfolio("RiskNavWhatIfPortfolio"),
        
        OptionPortfolio,
        OptionPortfolioPlot,
        TraderPositionFilter,
        
        // exposure fee
        ExposureFeeWhatIf("ExposureFee.WhatIf"),
        ExposureFeeReal("ExposureFee.Real"),
        ExposureFeeImpact("ExposureFee.Impact"),
        ExposureFeeViaLink("ExposureFee.ViaLink"),
        
        OnDemandVarForReal("ODVar.Real"),
        OnDemandVarForWhatIf("ODVar.WhatIf"),
        OnDemandBriefMarginForReal("ODBriefMargin.Real"),
        OnDemandBriefMarginForWhatIf("ODBriefMargin.WhatIf"),
        
        EnlargedBasePscan("RiskNav.EnlargedBasePscan"),
        
        TWSAggPscan,
        TWSAggPscanWithVol("TWSAggPscan.VolVar"),
        TWSAggPscanWithBeta("TWSAggPscan.Beta"),
        
        TWSPscan,
        
        //---- ODM Transporter
        OdmBriefMargin("OdmTransporter.BriefMargin"),
        OdmMargin("OdmTransporter.Margin"),
        OdmExposureFee("OdmTransporter.ExposureFee"),
        OdmLendingYield("OdmTransporter.LendingYield"),
        OdmMarginSens("OdmTransporter.MarginSens"),
        OdmTr("OdmTransporter.Tr"),
        OdmBeta("OdmTransporter.Beta"),
        OdmVar("OdmTransporter.Var"),
        OdmPfAnalytics("OdmTransporter.PortfolioAnalytics"),
        
        // Futures Term Structure
        FuturesTermStructure("FuturesTermStructure"),
        DAY_STAT("DayStat"),
        OPT_MOD_VIEW("AltaTec")
        ;
        
        private final String m_reportName;
        
        /**
         * NewWhatif gives "WhatIf.New"; CheckRisk has no report name, so it gives "CheckRisk".
         */
        public String reportName() {
            return m_reportName == null ? name() : m_reportName;
        }

        IaFeature() { m_reportName = null; }
        IaFeature(String repName) { m_reportName = repName; }
		
		/**
		 * Returns the version reported with this feature's usage, with commas replaced by dashes.
		 */
		public String getVersionInfo() {
			String versionInfo;
			// Each feature group reads its own version source. A new constant left out of every
			// case falls to default and reports the risk feed version.
			switch( this) {
			case CheckRisk:
			case EnlargedBasePscan:
			case OnDemandBriefMarginForReal:
			case OnDemandBriefMarginForWhatIf:
				versionInfo = JalvaTraVersion.getVersion().replaceAll(",", "-");
				break;
				
			case ExposureFeeImpact:
			case ExposureFeeReal:
			case ExposureFeeViaLink:
			case ExposureFeeWhatIf:
			case OdmBriefMargin:
			case OdmMargin:
			case OdmExposureFee:
			case OdmLendingYield:
			case OdmMarginSens:
			case OdmTr:
			case OdmBeta:
			case OdmVar:
			case OdmPfAnalytics:
			case DAY_STAT:
			case OPT_MOD_VIEW:
				versionInfo = IaVersion.VERSION.replaceAll(",", "-");
				break;
				
			case FuturesTermStructure:
				versionInfo = ModelNavVersion.getVersion().replaceAll(",", "-");
				break;
				
			// This gives the same result as the first group, so dropping a constant from that
			// group changes nothing.
			default:
				versionInfo = JalvaTraVersion.getVersion().replaceAll(",", "-");
			}
			return versionInfo;
		}
    }

    private final Map<IaFeature, Integer> m_counts = new EnumMap<IaFeature, Integer>(IaFeature.class);

    /** Counts one use of the feature and logs it. */
    public synchronized void record(IaFeature feature) {
        Integer count = m_counts.get(feature);
        m_counts.put(feature, count == null ? 1 : count + 1);
        ErrorLog.info("IA usage: " + feature.reportName() + " " + feature.getVersionInfo());
    }

    /** Same as {@link #record(IaFeature)}. */
    public void track(IaFeature feature) {
        record(feature);
    }
}
