package jutils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Links that look up a security identifier. The address comes from the setting
 * -Didlinks.url, in which {0} stands for the identifier; without it identifiers have no link.
 */
public final class IdLinks {

	private IdLinks() {
	}

	/** The lookup address for the identifier, or null when no lookup is set up. */
	public static String forId(String id) {
		String template = System.getProperty("idlinks.url");
		if (ErrorLog.isBlank(template) || ErrorLog.isBlank(id)) {
			return null;
		}
		return template.replace("{0}", URLEncoder.encode(id.trim(), StandardCharsets.UTF_8));
	}
}
