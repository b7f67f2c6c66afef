package calvarel.ia;

import com.ib.jolt.util.DontObfuscate;

/**
 * A what-if portfolio, which the user names and saves.
 */
@DontObfuscate
public interface VirtualPortfolioIf extends PortfolioIf {

    void setName(String name);
}
