package calvarel.ia;

import com.ib.jolt.util.DontObfuscate;

/**
 * The option portfolio that investment analytics builds.
 */
@DontObfuscate
public interface OptionPortfolioIf {
}
