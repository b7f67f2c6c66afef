package com.ib.risknav.pfanalytics;

import com.ib.jolt.util.DontObfuscate;

import java.util.ArrayList;
import java.util.List;

/**
 * The positions of one account in a portfolio analytics response.
 */
@DontObfuscate
public final class Portfolio {
	private final String			account;
	private final List<Position>	positions;

	public Portfolio(final String account, final List<Position> positions) {
		this.account = account;
		this.positions = new ArrayList<>(positions);
	}

	@Override public String toString() {
		return account + positions;
	}
}
