package calvarel.ia;

import com.ib.jolt.util.DontObfuscate;

/**
 * Makes order tickets for investment analytics.
 */
@DontObfuscate
public interface OrderTicketFactoryIf {
}
