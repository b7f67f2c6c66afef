package bravania;

import com.ib.jolt.util.DontObfuscate;

/**
 * The kinds of HTTP request that the on-demand risk service takes.
 */
@DontObfuscate
public interface OdmRequestRegisterITF
{
	@DontObfuscate
	enum HttpRequestMethod
	{
		GET,
		POST
	}
}
