package jfix;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belvalio.IniFile;

import jutils.ErrorLog;
import jutils.StringFilter;

/**
 * The rules by which accounts, symbols and dates are classified for positions and models.
 * Account ids: an advisor's master account starts with F (primary), a broker's with I
 * (secondary); master accounts hold no models. Symbols: those starting with $ or . are reserved
 * for internal contracts; the restricted, suppressed, blocked and denied symbols are read from
 * the [Symbols] section of jts.ini (comma separated lists; blocked and denied are prefixes).
 */
public final class AccountSymbolRules
{
	private static final String SECTION = "Symbols";

	private AccountSymbolRules()
	{
	}

	public static boolean isPrimaryId(String accountId)
	{
		return accountId != null && accountId.startsWith("F");
	}

	public static boolean isSecondaryId(String accountId)
	{
		return accountId != null && accountId.startsWith("I");
	}

	/** Whether the account is one that holds no models: no account, or a master account. */
	public static boolean appliesTo(String accountId)
	{
		return ErrorLog.isEmpty(accountId) || isPrimaryId(accountId) || isSecondaryId(accountId);
	}

	/** Whether option exercise is offered for accounts of the type; any known type is. */
	public static boolean isSupported(String accountType)
	{
		return ErrorLog.isNotEmpty(accountType);
	}

	public static boolean isEmpty(String date)
	{
		return date == null || date.trim().isEmpty();
	}

	/** A date that is not a calendar date in yyyyMMdd form is excluded. */
	public static boolean isExcluded(String date)
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		try
		{
			format.parse(date.trim());
			return date.trim().length() != 8;
		}
		catch (ParseException e)
		{
			return true;
		}
	}

	public static boolean isReserved(String symbol)
	{
		return symbol != null && (symbol.startsWith("$") || symbol.startsWith("."));
	}

	public static boolean isRestricted(String symbol)
	{
		return symbolsOf("RestrictedSymbols").contains(symbol);
	}

	public static boolean isSuppressed(String symbol)
	{
		return symbolsOf("SuppressedSymbols").contains(symbol);
	}

	/** Accepts the symbols that start with a blocked prefix. */
	public static StringFilter blockFilter()
	{
		return prefixFilter("BlockedPrefixes");
	}

	/** Accepts the symbols that start with a denied prefix. */
	public static StringFilter denyFilter()
	{
		return prefixFilter("DeniedPrefixes");
	}

	private static Set<String> symbolsOf(String key)
	{
		List<String> values = ErrorLog.split(IniFile.getValue(SECTION, key, ""), ", ");
		return new HashSet<String>(values);
	}

	private static StringFilter prefixFilter(String key)
	{
		final Set<String> prefixes = symbolsOf(key);
		return new StringFilter()
		{
			@Override
			public boolean accept(String symbol)
			{
				if (symbol == null)
					return false;
				for (String prefix : prefixes)
				{
					if (symbol.startsWith(prefix))
						return true;
				}
				return false;
			}
		};
	}
}
