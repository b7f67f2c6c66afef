package com.ib.chart.gui;

import belvalio.chart.share.ShareGroup;

/**
 * The settings of one subchart: the share group whose settings it has in common with other charts;
 * null while it shares with none.
 */
public class SubchartSettings
{
	private final ShareGroup m_shareGroup;

	public SubchartSettings(ShareGroup shareGroup)
	{
		m_shareGroup = shareGroup;
	}

	public ShareGroup getShareGroup()
	{
		return m_shareGroup;
	}
}
