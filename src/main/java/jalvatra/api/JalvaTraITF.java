package jalvatra.api;

import com.ib.jolt.util.DontObfuscate;

/**
 * The risk feed, which computes the risk of portfolios.
 */
@DontObfuscate
public interface JalvaTraITF {
}
