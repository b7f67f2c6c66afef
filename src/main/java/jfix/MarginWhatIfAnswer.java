package jfix;

/**
 * The server's answer to a margin what-if request: the fields of its reply. An answer without
 * fields stands for no result.
 */
public class MarginWhatIfAnswer
{
	private final TextCodec m_fields;

	public MarginWhatIfAnswer(TextCodec fields)
	{
		m_fields = fields;
	}

	@Override
	public String toString()
	{
		return "WhatIf" + m_fields;
	}
}
