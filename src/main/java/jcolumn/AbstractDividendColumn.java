package jcolumn;

import feature.dividends.DerivedSchedule;
import feature.dividends.DividendPayment;
import feature.dividends.DividendRequester;
import feature.dividends.DividendSchedule;
import feature.market.efp.EfpSupport;

import generictick.DividendData;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.ClientContext;
import jclient.Contract2;
import jclient.RowData;

import jtable.basic.ClientTableModel;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

/**
 * Dividend columns. Schedules come from the session dividend cache, keyed on the row's underlying
 * where there is one. A missing schedule triggers a deferred load, and the cell shows a loading
 * label meanwhile.
 */
public abstract class AbstractDividendColumn extends TickerColumn implements CellToolTipProvider {
	@Override
	public String getToolTipText(ClientTableModel paramClientTableModel, Object paramObject, MouseEvent paramMouseEvent) {
		int i = Column.controlFlag;
		RowData localRowData = (RowData) paramObject;
		RowData localRowData1 = localRowData;

		if (i == 0) {
			if (!DividendData.isSupported(localRowData1.getContract())) {
				return null;
			}
			localRowData1 = localRowData;
		}
		DividendSchedule localDividendSchedule1 = getSchedule(localRowData1, paramMouseEvent);

		if (i == 0) {
			if (localDividendSchedule1 == null) {
				return TimeTagLabels.LOADING.getDisplayText();
			}
		}
		if (i != 0) {
			return localDividendSchedule1.format(localRowData.getContract(), false);
		}

		if (!localDividendSchedule1.isPending()) {
			DividendSchedule localDividendSchedule2 = localDividendSchedule1;

			return localDividendSchedule2.format(localRowData.getContract(), false);
		}
		return TimeTagLabels.LOADING.getDisplayText();
	}

	protected AbstractDividendColumn(int paramInt1, int paramInt2, SortableColumnKey paramSortableColumnKey) {
		super(paramInt1, paramInt2, paramSortableColumnKey);
	}

	protected AbstractDividendColumn(int paramInt1, int paramInt2, SortableColumnKey[] paramArrayOfSortableColumnKey) {
		super(paramInt1, paramInt2, paramArrayOfSortableColumnKey);
	}

	/** The next payment of the row, as {@link #getDividendPayment(RowData)} gives it. */
	public static DividendPayment nextPayment(ClientContext row) {
		return getDividendPayment(row);
	}

	/**
	 * Returns the next payment, or null when there is no schedule. A payment is dropped only when
	 * all of these hold: the row contract is valid, it has an expiry, the payment has an ex-date,
	 * and the payment is not valid for that expiry. If any piece is missing, the payment is kept.
	 */
	public static DividendPayment getDividendPayment(RowData paramRowData) {
		int i = Column.controlFlag;
		DividendSchedule localDividendSchedule = getSchedule(paramRowData, (MouseEvent) null);
		DividendPayment localDividendPayment;

		if (i == 0) {
			if (localDividendSchedule == null) {
				localDividendPayment = null;
			} else {
				DividendSchedule localDividendSchedule1 = localDividendSchedule;

				localDividendPayment = localDividendSchedule1.getNextPayment();
			}
		} else {
			localDividendPayment = localDividendSchedule.getNextPayment();
		}
		DividendPayment localDividendPayment1 = localDividendPayment;
		Contract2 localContract2 = paramRowData.getRowContract();

		if (localDividendPayment1 != null) {
			boolean bool = Contract2.isInvalid(localContract2);
			if (i == 0) {
				if (bool) {
					return localDividendPayment1;
				}
				bool = ErrorLog.isNotEmpty(localContract2.getExpiryDate());
			}
			if (i == 0) {
				if (!bool) {
					return localDividendPayment1;
				}
				bool = ErrorLog.isEmpty(localDividendPayment1.getExDate());
			}
			if (i == 0) {
				if (bool) {
					return localDividendPayment1;
				}
				bool = localDividendPayment1.isValidFor(localContract2.getExpiryDate());
			}
			if (!bool) {
				return null;
			}
		}
		return localDividendPayment1;
	}

	/**
	 * Null for rows whose own contract is invalid, lacks dividend support or is a derivative.
	 * Otherwise returns the cached derived schedule, which stays null until it is loaded.
	 */
	public static DerivedSchedule getSchedule(RowData paramRowData, MouseEvent paramMouseEvent) {
		RowData localRowData = paramRowData;

		if (Column.controlFlag == 0) {
			if (!hasDividendSupport(localRowData)) {
				return null;
			}
			localRowData = paramRowData;
		}
		return findDerivedSchedule(localRowData, paramMouseEvent);
	}

	/**
	 * The brief text of the contract's next dividend, from the payments kept for it; the label of
	 * contracts without a schedule while none are kept.
	 */
	public static String describe(Contract2 contract) {
		List<?> kept = application().getDividendCache().getDividends(contract.getKey());
		List<DividendPayment> payments = new java.util.ArrayList<DividendPayment>();
		if (kept != null) {
			for (Object payment : kept) {
				if (payment instanceof DividendPayment)
					payments.add((DividendPayment) payment);
			}
		}
		if (payments.isEmpty())
			return getDividendLabel(contract);
		return new DividendSchedule(payments, false).format(contract, true);
	}

	/**
	 * Label for contracts that get no schedule. Futures get the EFP or future label depending on
	 * EfpSupport; all other contracts get the not-available label.
	 */
	public static final String getDividendLabel(Contract2 paramContract2) {
		boolean bool = paramContract2.isFuture();

		if (Column.controlFlag == 0) {
			if (!bool) {
				return TimeTagLabels.DIVIDEND_NOT_AVAILABLE.getText();
			}
			bool = EfpSupport.isEfp(paramContract2);
		}

		if (bool) {
			return TimeTagLabels.DIVIDEND_EFP.getText();
		}
		return TimeTagLabels.DIVIDEND_FUTURE.getText();
	}

	/**
	 * Lists the raw dividends of the row's underlying, or of the contract itself when it has none.
	 * Returns null when that contract lacks dividend data support or its list is empty. Derivative
	 * rows get only the dividend label.
	 */
	public static String isHiddenForEvent(RowData paramRowData, MouseEvent paramMouseEvent) {
		int i = Column.controlFlag;
		String str = null;
		Contract2 localContract21 = paramRowData.getContract();
		boolean bool = Contract2.isInvalid(localContract21);
		Contract2 localContract22;

		resolveContract: {
			if (i == 0) {
				if (bool) {
					localContract22 = localContract21;
					break resolveContract;
				}
				localContract22 = localContract21;
				if (i != 0) {
					break resolveContract;
				}
				bool = localContract22.hasUnderlying();
			}
			if (bool) {
				localContract22 = localContract21.getUnderlying();
			} else {
				localContract22 = localContract21;
			}
		}
		Contract2 localContract2 = localContract22;
		boolean bool2 = DividendData.isSupported(localContract2);
		Contract2 localContract23;

		if (i == 0) {
			if (!bool2) {
				return str;
			}
			localContract23 = localContract21;
			if (i != 0) {
				return getDividendLabel(localContract23);
			}
			bool2 = localContract23.isDerivative();
		}
		if (!bool2) {
			// Null from the cache means not yet loaded; an empty list means loaded with no
			// dividends. On a miss, one request is sent with a callback holding the row and event,
			// and loading text is shown.
			List localList1 = application().getDividendCache().getDividends(localContract2.getKey());
			List localList2 = localList1;

			if (i == 0) {
				if (localList2 == null) {
					DividendRequester.request(localContract2, 1, new DividendsCallback(paramRowData, paramMouseEvent));
					return TimeTagLabels.LOADING.getDisplayText();
				}
				localList2 = localList1;
			}
			if (i == 0) {
				if (localList2.isEmpty()) {
					return str;
				}
				localList2 = localList1;
			}
			return DividendSchedule.formatList(localList2, false, false, false, localContract2);
		}
		localContract23 = localContract21;
		str = getDividendLabel(localContract23);
		return str;
	}

	/**
	 * Resolves to the underlying as isHiddenForEvent does. With paramBoolean true, the underlying
	 * needs DividendData support; with false, its security type only has to support dividends.
	 * Derivative rows show the label from getDividendLabel.
	 */
	public static String buildDividendText(RowData paramRowData, MouseEvent paramMouseEvent, boolean paramBoolean) {
		int i = Column.controlFlag;
		String str = null;
		Contract2 localContract21 = paramRowData.getContract();
		boolean bool1 = Contract2.isInvalid(localContract21);
		Contract2 localContract22;

		resolveContract: {
			if (i == 0) {
				if (bool1) {
					localContract22 = localContract21;
					break resolveContract;
				}
				localContract22 = localContract21;
				if (i != 0) {
					break resolveContract;
				}
				bool1 = localContract22.hasUnderlying();
			}
			if (bool1) {
				localContract22 = localContract21.getUnderlying();
			} else {
				localContract22 = localContract21;
			}
		}
		Contract2 localContract2 = localContract22;
		boolean bool2 = Contract2.isInvalid(localContract2);

		if (i == 0) {
			if (bool2) {
				return str;
			}
			bool2 = paramBoolean;
		}
		checkSupport: {
			if (i == 0) {
				if (bool2) {
					if (DividendData.isSupported(localContract2)) {
						bool2 = localContract21.isDerivative();
						break checkSupport;
					}
					return str;
				}
				bool2 = localContract2.getSecType().supportsDividends();
			}
			if (i == 0) {
				if (!bool2) {
					return str;
				}
				bool2 = localContract21.isDerivative();
			}
		}
		if (i == 0) {
			if (bool2) {
				return getDividendLabel(localContract21);
			}
			// A schedule is looked up only when the security type reports dividends for the
			// underlying. Otherwise the schedule stays null and the cell shows loading text.
			bool2 = localContract2.getSecType().hasDividends(localContract2);
		}

		DividendSchedule localDividendSchedule = bool2 ? getSchedule(paramRowData, paramMouseEvent) : null;
		DividendSchedule localDividendSchedule1 = localDividendSchedule;
		DividendPayment localDividendPayment;

		if (i == 0) {
			if (localDividendSchedule1 == null) {
				localDividendPayment = null;
			} else {
				localDividendSchedule1 = localDividendSchedule;
				localDividendPayment = localDividendSchedule1.getNextPayment();
			}
		} else {
			localDividendPayment = localDividendSchedule1.getNextPayment();
		}
		DividendPayment localDividendPayment1 = localDividendPayment;
		// 1 when the next payment does not apply to the contract's expiry
		int j;

		// Same test as getDividendPayment. j becomes 1 only when contract, expiry and ex-date are
		// all present and the payment does not fit the expiry.
		checkPayment: {
			if (localDividendPayment1 != null) {
				j = Contract2.isInvalid(localContract21) ? 1 : 0;
				if (i == 0) {
					if (j != 0) {
						j = 0;
						break checkPayment;
					}
					j = ErrorLog.isNotEmpty(localContract21.getExpiryDate()) ? 1 : 0;
				}
				if (i == 0) {
					if (j == 0) {
						j = 0;
						break checkPayment;
					}
					j = ErrorLog.isEmpty(localDividendPayment1.getExDate()) ? 1 : 0;
				}
				if (i == 0) {
					if (j != 0) {
						j = 0;
						break checkPayment;
					}
					j = localDividendPayment1.isValidFor(localContract21.getExpiryDate()) ? 1 : 0;
				}
				if (i == 0) {
					if (j == 0) {
						j = 1;
					} else {
						j = 0;
					}
				}
			} else {
				j = 0;
			}
		}

		String str1;
		if (localDividendSchedule == null) {
			str1 = TimeTagLabels.LOADING.getDisplayText();
		} else {
			int k = j;
			DividendSchedule localDividendSchedule2;

			// A payment that does not fit the expiry blanks the cell (null). A schedule with zero
			// payments shows the no-dividends label.
			if (i == 0) {
				if (k != 0) {
					return null;
				}
				localDividendSchedule2 = localDividendSchedule;
				if (i != 0) {
					return localDividendSchedule2.format(localContract2, true);
				}
				k = localDividendSchedule2.getPaymentCount();
			}
			if (k == 0) {
				str1 = TimeTagLabels.NO_DIVIDENDS.getText();
			} else {
				localDividendSchedule2 = localDividendSchedule;
				str1 = localDividendSchedule2.format(localContract2, true);
			}
		}
		str = str1;
		return str;
	}

	/**
	 * Uses the stricter DividendData support check.
	 */
	public static String buildDividendTextDefault(RowData paramRowData, MouseEvent paramMouseEvent) {
		return buildDividendText(paramRowData, paramMouseEvent, true);
	}

	/**
	 * For derived security types, the schedule belongs to the underlying. Returns null for an
	 * invalid, non-dividend or derivative underlying.
	 */
	private static DerivedSchedule findDerivedSchedule(RowData paramRowData, MouseEvent paramMouseEvent) {
		int i = Column.controlFlag;
		Contract2 localContract21 = paramRowData.getContract();
		boolean bool = Contract2.isInvalid(localContract21);
		Contract2 localContract22;

		resolveContract: {
			if (i == 0) {
				if (bool) {
					localContract22 = localContract21;
					break resolveContract;
				}
				localContract22 = localContract21;
				if (i != 0) {
					break resolveContract;
				}
				bool = localContract22.getSecType().isDerived();
			}
			if (bool) {
				localContract22 = localContract21.getUnderlying();
			} else {
				localContract22 = localContract21;
			}
		}
		Contract2 localContract2 = localContract22;
		boolean bool2 = Contract2.isInvalid(localContract2);

		if (i == 0) {
			if (bool2) {
				return null;
			}
			bool2 = localContract2.getSecType().supportsDividends();
		}
		if (i == 0) {
			if (!bool2) {
				return null;
			}
			bool2 = localContract2.isDerivative();
		}
		if (!bool2) {
			DerivedSchedule localDerivedSchedule = application().getDividendCache().getDerivedSchedule(localContract2);
			if (i == 0) {
				if (localDerivedSchedule != null) {
					return localDerivedSchedule;
				}
				// On a cache miss the load is queued on the Swing event thread, and this call
				// returns null either way, so callers see null until the cache holds the schedule.
				SwingUtilities.invokeLater(new DeferredRowAction(localContract2, paramRowData, paramMouseEvent));
			}
			return null;
		}
		return null;
	}

	/**
	 * True only for a valid, non-derivative contract whose security type supports dividends.
	 */
	private static boolean hasDividendSupport(RowData paramRowData) {
		int i = Column.controlFlag;
		Contract2 localContract2 = paramRowData.getContract();
		boolean bool = Contract2.isInvalid(localContract2);

		if (i == 0) {
			if (bool) {
				return false;
			}
			bool = localContract2.getSecType().supportsDividends();
		}
		if (i == 0) {
			if (!bool) {
				return false;
			}
			bool = localContract2.isDerivative();
		}
		if (i != 0) {
			return bool;
		}
		if (!bool)
			return true;
		return false;
	}

	/**
	 * Returns the tick-level dividend data of the row's underlying, or null. Empty data is
	 * returned as is. Non-empty data is dropped when the row contract has an expiry the data is
	 * not valid for; without an expiry it is kept.
	 */
	public static DividendData getDividendSchedule(RowData paramRowData) {
		int i = Column.controlFlag;
		DividendData localDividendData = null;
		RowData localRowData = paramRowData;

		if (i == 0) {
			if (!hasDividendSupport(localRowData)) {
				return localDividendData;
			}
			localRowData = paramRowData;
		}
		Contract2 localContract2 = localRowData.getContract();
		boolean bool = Contract2.isInvalid(localContract2);
		Contract2 localContract22;

		resolveContract: {
			if (i == 0) {
				if (bool) {
					localContract22 = localContract2;
					break resolveContract;
				}
				localContract22 = localContract2;
				if (i != 0) {
					break resolveContract;
				}
				bool = localContract22.hasUnderlying();
			}
			if (bool) {
				localContract22 = localContract2.getUnderlying();
			} else {
				localContract22 = localContract2;
			}
		}
		Contract2 localContract23 = localContract22;
		DividendData localDividendData1;

		if (i == 0) {
			if (Contract2.isInvalid(localContract23)) {
				localDividendData1 = null;
			} else {
				localDividendData1 = localContract23.getTickData().getDividendData();
			}
		} else {
			localDividendData1 = localContract23.getTickData().getDividendData();
		}
		localDividendData = localDividendData1;
		DividendData localDividendData2 = localDividendData;
		if (i != 0) {
			return localDividendData2;
		}
		if (!DividendData.isEmpty(localDividendData2)) {
			boolean bool2 = ErrorLog.isNotEmpty(localContract2.getExpiryDate());
			if (i == 0) {
				if (!bool2) {
					return localDividendData;
				}
				localDividendData2 = localDividendData;
				if (i != 0) {
					return localDividendData2;
				}
				bool2 = localDividendData2.isValidFor(localContract2.getExpiryDate());
			}
			if (!bool2)
				localDividendData = null;
		}
		localDividendData2 = localDividendData;
		return localDividendData2;
	}
}
