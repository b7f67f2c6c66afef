package elrelin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The table of an issuer selection dialog: the issues of the chosen issuer, with the names of all
 * issuers that can be chosen, in alphabetical order.
 */
public class IssuerTable extends SelectionTable
{
	private final List<String> m_issuerNames = new ArrayList<String>();

	public IssuerTable(ContractSelectionDialog dialog, Set<jfix.Issuer> issuers)
	{
		super(dialog);
		for (jfix.Issuer issuer : issuers)
		{
			if (issuer.getName() != null && !m_issuerNames.contains(issuer.getName()))
				m_issuerNames.add(issuer.getName());
		}
		Collections.sort(m_issuerNames, String.CASE_INSENSITIVE_ORDER);
	}

	public List<String> getIssuerNames()
	{
		return Collections.unmodifiableList(m_issuerNames);
	}
}
