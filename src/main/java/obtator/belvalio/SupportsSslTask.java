/*
 * Keeps the Logon/SupportsSSL list in the active profile's settings current for one server's SSL
 * availability, the product version and whether SSL was last used. The stored list is rebuilt
 * token by token: other servers' records are copied, this server's record is replaced by a fresh
 * one unless it already matches, and a record is appended when none was found. The list is written
 * and saved only while LoginSessionHolder.saveCounter is zero and something changed; a matching
 * record that is too short or already up to date ends the loop with no write.
 */
package obtator.belvalio;

import java.util.List;

import obtator.jconnection.ServerInfo;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;
import obtator.jutils.Product;

final class SupportsSslTask implements Runnable {

	final ServerInfo client;

	SupportsSslTask(ServerInfo client) {
		this.client = client;
	}

	public void run() {
		final boolean r = LoginSessionHolder.saveCounter == 0;
		SettingsStore regKey = new SettingsStore();
		final String connectionProfileKey = SettingsStore
				.getProfileKey();

		regKey.load(connectionProfileKey);

		// records separated by ';', each "id,availability,version,lastUsed"
		String supportSsl = regKey.getValue(
				"Logon",
				"SupportsSSL");

		final StringBuilder newSupportSsl = new StringBuilder();
		boolean recordExists = false;
		boolean fireModified = true;
		if (!r || (supportSsl != null)) {
			for (String token : ExceptionCauses.split(supportSsl, ";")) {
				// Matching compares the record's id field, so only a token whose id equals this
				// id counts as this server's record.
				final int nServerSSLPortIndex = (token.equals(client.getId())
						|| token.startsWith(client.getId() + ",")) ? 0 : -1;
				if (!r) {
					break;
				}
				if (nServerSSLPortIndex >= 0) {
					recordExists = true;
					List<String> sslRecord = ExceptionCauses.split(
							token, ",");
					if (sslRecord.size() <= BaseIniFile.SupportsSslToken.SSL_RECORD_LAST_CHECKED.index) {
						Logging.logInfo("Wrong format of SSL support status:" + supportSsl);
						fireModified = false;
						break;
					}
					final String serverVersion = sslRecord.get(BaseIniFile.SupportsSslToken.SSL_RECORD_LAST_CHECKED.index);
					final Boolean sslAlreadyEnabled = Boolean.valueOf(
							sslRecord.get(BaseIniFile.SupportsSslToken.SSL_RECORD_AVAILABILITY.index));
					// A record without the last-used field never counts as up to date, so it is
					// rewritten with that field added.
					Boolean lastUsed = null;
					if (sslRecord.size() > BaseIniFile.SupportsSslToken.SSL_RECORD_LAST_USED.index) {
						lastUsed = Boolean.valueOf(
								sslRecord.get(BaseIniFile.SupportsSslToken.SSL_RECORD_LAST_USED.index));
					}
					if (ExceptionCauses.areEqual(Product.getVersion(),
							serverVersion)
							&& ExceptionCauses.areEqual(sslAlreadyEnabled, client.getSslAvailability())
							&& (lastUsed != null)
							&& (lastUsed.booleanValue() == client.isSslLastUsed())) {
						// stored record is up to date
						fireModified = false;
						break;
					}
					appendSslRecord(newSupportSsl);
					continue;
				}
				// Separators go in only between records, so the rebuilt list never starts with
				// ';'.
				if (newSupportSsl.length() > 0) {
					newSupportSsl.append(";");
				}
				newSupportSsl.append(token);
			}
		}

		// A null stored list skips the loop and reaches this point, so the first run creates a
		// list that holds only this server's record.
		if (r && !recordExists) {
			appendSslRecord(newSupportSsl);
		}

		if (r && fireModified) {
			regKey.setString("Logon",
					"SupportsSSL", newSupportSsl
							.toString());
			SettingsStore.save(
					regKey, connectionProfileKey);
		}
		if( ExceptionCauses.counter != 0 ) {
			++LoginSessionHolder.saveCounter;
		}
	}

	/**
	 * Appends "id,availability,version,lastUsed" for this server, e.g. "a,true,V,false" becomes
	 * "a,true,V,false;b,false,V,true" for server b, where V is Product.getVersion().
	 */
	private void appendSslRecord(StringBuilder newSupportSsl) {
		if (LoginSessionHolder.saveCounter == 0) {
			if (newSupportSsl.length() > 0) {
				newSupportSsl.append(";");
			}
			newSupportSsl.append(client.getId());
			newSupportSsl.append(",");
			newSupportSsl.append(client.getSslAvailability().booleanValue());
			newSupportSsl.append(",");
			newSupportSsl.append(Product.getVersion());
			newSupportSsl.append(",");
			newSupportSsl.append(client.isSslLastUsed());
		}
	}
}
