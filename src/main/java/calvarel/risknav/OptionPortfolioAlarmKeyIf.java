package calvarel.risknav;

import com.ib.jolt.util.DontObfuscate;

/**
 * The key of an alarm set on an option portfolio.
 */
@DontObfuscate
public interface OptionPortfolioAlarmKeyIf extends AlarmKeyIf {
}
