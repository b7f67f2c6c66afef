/*
 * One-way message of type 111 that encodes one of two bodies: a list of ids with a trailing
 * suffix, or a set of servers, each with an enabled flag. The list constructor leaves map null,
 * and encode picks the body by testing map for null. Both bodies start with a count under 6885,
 * followed by one 6886 entry per item.
 */
package jfix;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import feature.disaster.ServerStatus;
import jutils.ErrorLog;
import obtator.jconnection.ServerInfo;

public class ListMessage extends OneWayMessage {
	private final List<String> ids;

	private final String suffix;

	private final Map<ServerInfo, ServerStatus> map;

	private static final String SEPARATORS = ";|,";

	public ListMessage(final String prefix, final String suffix) {
		ids = new ArrayList<String>();
		// The ids come from splitting prefix with ErrorLog.split on SEPARATORS, in the order they
		// appear.
		ids.addAll(ErrorLog.split(prefix, SEPARATORS));
		this.suffix = suffix;
		map = null;
	}

	public ListMessage(final Map<ServerInfo, ServerStatus> map) {
		this.ids = null;
		this.suffix = null;
		this.map = map;
	}

	@Override
	public void encode(final StringBuffer buffer) {
		appendTag(buffer, 6040, 111);
		if (map != null)
			encodeMap(buffer);
		else
			encodeList(buffer);
	}

	private void encodeList(final StringBuffer buffer) {
		// The count is written before the ids, and the suffix goes last under 6887.
		appendTag(buffer, 6885, ids.size());
		for (final String id : ids)
			appendTag(buffer, 6886, id);
		appendTag(buffer, 6887, suffix);
	}

	private void encodeMap(final StringBuffer buffer) {
		// The map body writes the count, then each server's key under 6886 followed by its flag
		// under 6898, in the map's iteration order. It has no 6887 suffix.
		appendTag(buffer, 6885, map.size());
		for (final ServerInfo id : map.keySet()) {
			appendTag(buffer, 6886, connectionKey(id));
			appendTag(buffer, 6898, flagChar(map.get(id)));
		}
	}

	/* The port is only appended when it differs from 4000. */
	private String connectionKey(final ServerInfo id) {
		// For example, host h on port 4001 gives h:4001, while on port 4000 it gives just h.
		String key = id.host();
		if (id.port() != 4000)
			key += ":" + id.port();
		return key;
	}

	private char flagChar(final ServerStatus flags) {
		// Only ENABLED maps to 1; every other status, and null, gives 0.
		return (flags == ServerStatus.ENABLED) ? '1' : '0';
	}
}
