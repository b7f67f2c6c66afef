package calvarel.risknav;

import com.ib.jolt.util.DontObfuscate;

/**
 * The callback of the one who submitted a risk alarm.
 */
@DontObfuscate
public interface AlarmCallbackIf {
}
