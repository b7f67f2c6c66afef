/*
 * Dividend helpers for ticker columns. For a row, they find the contract that carries dividends
 * (the underlying when the row contract has one), look up its schedule or payments in the
 * application's dividend cache, and turn them into tooltip or cell text. When nothing is cached,
 * findDerivedSchedule posts a DeferredRowAction to the Swing event queue and isHiddenForEvent asks
 * DividendRequester with a DividendsCallback, while the caller shows the loading label.
 * getDividendPayment and buildDividendText drop a next payment that does not fit the contract's
 * expiry. Most checks run only while Column.controlFlag is zero, and the comments below describe
 * that path.
 */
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
import jclient.MarketDataContract;
import jclient.RowData;

import jtable.basic.ClientTableModel;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public abstract class AbstractDividendColumn extends TickerColumn implements CellToolTipProvider {
	@Override
	public String getToolTipText(ClientTableModel model, Object row, MouseEvent event) {
		// Unsupported contracts get no tooltip. A missing or still-pending schedule shows the
		// loading label; otherwise the schedule is formatted for the row contract with false.
		int controlFlag = Column.controlFlag;
		RowData rowData = (RowData) row;
		RowData checkedRow = rowData;

		if (controlFlag == 0) {
			if (!DividendData.isSupported(checkedRow.getContract())) {
				return null;
			}
			checkedRow = rowData;
		}
		DividendSchedule schedule = getSchedule(checkedRow, event);

		if (controlFlag == 0) {
			if (schedule == null) {
				return TimeTagLabels.LOADING.getDisplayText();
			}
		}
		if (controlFlag != 0) {
			return schedule.format(rowData.getContract(), false);
		}

		if (!schedule.isPending()) {
			return schedule.format(rowData.getContract(), false);
		}
		return TimeTagLabels.LOADING.getDisplayText();
	}

	protected AbstractDividendColumn(int id, int tagId, SortableColumnKey sortKey) {
		super(id, tagId, sortKey);
	}

	protected AbstractDividendColumn(int id, int tagId, SortableColumnKey[] sortKeys) {
		super(id, tagId, sortKeys);
	}

	/** The next payment of the row, as {@link #getDividendPayment(RowData)} gives it. */
	public static DividendPayment nextPayment(ClientContext row) {
		return getDividendPayment(row);
	}

	/**
	 * Takes the schedule's next payment and keeps it unless it misfits the row contract's expiry.
	 * The tests run in order: an invalid contract keeps the payment, a contract without an expiry
	 * date keeps it, and a payment without an ex-date keeps it; otherwise the payment is kept only
	 * if isValidFor accepts the expiry. Example: a future with an expiry, and a dated payment that
	 * isValidFor rejects, gives null.
	 */
	public static DividendPayment getDividendPayment(RowData row) {
		int controlFlag = Column.controlFlag;
		DividendSchedule schedule = getSchedule(row, (MouseEvent) null);
		DividendPayment nextPayment;

		if (controlFlag == 0) {
			if (schedule == null) {
				nextPayment = null;
			} else {
				nextPayment = schedule.getNextPayment();
			}
		} else {
			nextPayment = schedule.getNextPayment();
		}
		DividendPayment payment = nextPayment;
		MarketDataContract rowContract = row.getRowContract();

		if (payment != null) {
			boolean flag = MarketDataContract.isInvalid(rowContract);
			if (controlFlag == 0) {
				if (flag) {
					return payment;
				}
				flag = ErrorLog.isNotEmpty(rowContract.getExpiryDate());
			}
			if (controlFlag == 0) {
				if (!flag) {
					return payment;
				}
				flag = ErrorLog.isEmpty(payment.getExDate());
			}
			if (controlFlag == 0) {
				if (flag) {
					return payment;
				}
				flag = payment.isValidFor(rowContract.getExpiryDate());
			}
			if (!flag) {
				return null;
			}
		}
		return payment;
	}

	/**
	 * Returns null without touching the cache when hasDividendSupport rejects the row; otherwise
	 * findDerivedSchedule decides, and it may also return null while a load is queued.
	 */
	public static DerivedSchedule getSchedule(RowData row, MouseEvent event) {
		RowData rowData = row;

		if (Column.controlFlag == 0) {
			if (!hasDividendSupport(rowData)) {
				return null;
			}
			rowData = row;
		}
		return findDerivedSchedule(rowData, event);
	}

	/**
	 * The brief text of the contract's next dividend, from the payments kept for it; the label of
	 * contracts without a schedule while none are kept.
	 */
	public static String describe(MarketDataContract contract) {
		List<?> kept = application().getDividendCache().getDividends(contract.getKey());
		// Only DividendPayment elements are copied and others are skipped; a null cache entry
		// counts as empty and falls back to the label.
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
	 * Non-futures get the not-available label. Futures get the EFP label when EfpSupport.isEfp
	 * accepts them, and the future label otherwise.
	 */
	public static final String getDividendLabel(MarketDataContract contract) {
		boolean flag = contract.isFuture();

		if (Column.controlFlag == 0) {
			if (!flag) {
				return TimeTagLabels.DIVIDEND_NOT_AVAILABLE.getText();
			}
			flag = EfpSupport.isEfp(contract);
		}

		if (flag) {
			return TimeTagLabels.DIVIDEND_EFP.getText();
		}
		return TimeTagLabels.DIVIDEND_FUTURE.getText();
	}

	/**
	 * Resolves the row contract to its underlying when it has one. The result is null when the
	 * resolved contract lacks DividendData support, and the dividend label for derivative rows.
	 * Otherwise the cached dividend list is used: null when the list is empty, formatList text
	 * when it is not, and the loading label when nothing is cached yet, in which case the
	 * dividends are also requested.
	 */
	public static String isHiddenForEvent(RowData row, MouseEvent event) {
		int controlFlag = Column.controlFlag;
		String text = null;
		MarketDataContract contract = row.getContract();
		boolean contractFlag = MarketDataContract.isInvalid(contract);
		MarketDataContract resolved;

		// An invalid contract is kept as it is; hasUnderlying is asked only of a valid one.
		resolveContract: {
			if (controlFlag == 0) {
				if (contractFlag) {
					resolved = contract;
					break resolveContract;
				}
				resolved = contract;
				if (controlFlag != 0) {
					break resolveContract;
				}
				contractFlag = resolved.hasUnderlying();
			}
			if (contractFlag) {
				resolved = contract.getUnderlying();
			} else {
				resolved = contract;
			}
		}
		MarketDataContract dividendContract = resolved;
		boolean supportFlag = DividendData.isSupported(dividendContract);
		MarketDataContract rowContract;

		if (controlFlag == 0) {
			if (!supportFlag) {
				return text;
			}
			rowContract = contract;
			if (controlFlag != 0) {
				return getDividendLabel(rowContract);
			}
			supportFlag = rowContract.isDerivative();
		}
		if (!supportFlag) {
			List dividends = application().getDividendCache().getDividends(dividendContract.getKey());
			List dividendList = dividends;

			if (controlFlag == 0) {
				if (dividendList == null) {
					DividendRequester.request(dividendContract, 1, new DividendsCallback(row, event));
					return TimeTagLabels.LOADING.getDisplayText();
				}
				dividendList = dividends;
			}
			if (controlFlag == 0) {
				if (dividendList.isEmpty()) {
					return text;
				}
				dividendList = dividends;
			}
			return DividendSchedule.formatList(dividendList, false, false, false, dividendContract);
		}
		rowContract = contract;
		text = getDividendLabel(rowContract);
		return text;
	}

	/**
	 * Resolves to the underlying as isHiddenForEvent does. With strictSupport true, the underlying
	 * needs DividendData support; with false, its security type only has to support dividends.
	 * Derivative rows show the label from getDividendLabel.
	 */
	public static String buildDividendText(RowData row, MouseEvent event, boolean strictSupport) {
		int controlFlag = Column.controlFlag;
		String text = null;
		MarketDataContract contract = row.getContract();
		boolean contractFlag = MarketDataContract.isInvalid(contract);
		MarketDataContract resolved;

		resolveContract: {
			if (controlFlag == 0) {
				if (contractFlag) {
					resolved = contract;
					break resolveContract;
				}
				resolved = contract;
				if (controlFlag != 0) {
					break resolveContract;
				}
				contractFlag = resolved.hasUnderlying();
			}
			if (contractFlag) {
				resolved = contract.getUnderlying();
			} else {
				resolved = contract;
			}
		}
		MarketDataContract dividendContract = resolved;
		// An invalid resolved contract yields null text before any support check.
		boolean supportFlag = MarketDataContract.isInvalid(dividendContract);

		if (controlFlag == 0) {
			if (supportFlag) {
				return text;
			}
			supportFlag = strictSupport;
		}
		checkSupport: {
			if (controlFlag == 0) {
				if (supportFlag) {
					if (DividendData.isSupported(dividendContract)) {
						supportFlag = contract.isDerivative();
						break checkSupport;
					}
					return text;
				}
				supportFlag = dividendContract.getSecType().supportsDividends();
			}
			if (controlFlag == 0) {
				if (!supportFlag) {
					return text;
				}
				supportFlag = contract.isDerivative();
			}
		}
		if (controlFlag == 0) {
			if (supportFlag) {
				return getDividendLabel(contract);
			}
			// Only when the resolved security type reports hasDividends is a schedule looked up;
			// otherwise schedule stays null and the cell shows the loading label.
			supportFlag = dividendContract.getSecType().hasDividends(dividendContract);
		}

		DividendSchedule schedule = supportFlag ? getSchedule(row, event) : null;
		DividendSchedule foundSchedule = schedule;
		DividendPayment nextPayment;

		if (controlFlag == 0) {
			if (foundSchedule == null) {
				nextPayment = null;
			} else {
				foundSchedule = schedule;
				nextPayment = foundSchedule.getNextPayment();
			}
		} else {
			nextPayment = foundSchedule.getNextPayment();
		}
		DividendPayment payment = nextPayment;
		// 1 when the next payment does not apply to the contract's expiry
		int mismatch;

		// Same test as getDividendPayment. mismatch becomes 1 only when contract, expiry and ex-date
		// are all present and the payment does not fit the expiry.
		checkPayment: {
			if (payment != null) {
				mismatch = MarketDataContract.isInvalid(contract) ? 1 : 0;
				if (controlFlag == 0) {
					if (mismatch != 0) {
						mismatch = 0;
						break checkPayment;
					}
					mismatch = ErrorLog.isNotEmpty(contract.getExpiryDate()) ? 1 : 0;
				}
				if (controlFlag == 0) {
					if (mismatch == 0) {
						mismatch = 0;
						break checkPayment;
					}
					mismatch = ErrorLog.isEmpty(payment.getExDate()) ? 1 : 0;
				}
				if (controlFlag == 0) {
					if (mismatch != 0) {
						mismatch = 0;
						break checkPayment;
					}
					mismatch = payment.isValidFor(contract.getExpiryDate()) ? 1 : 0;
				}
				if (controlFlag == 0) {
					if (mismatch == 0) {
						mismatch = 1;
					} else {
						mismatch = 0;
					}
				}
			} else {
				mismatch = 0;
			}
		}

		// A null schedule shows the loading label, and a mismatched next payment gives null.
		// Example: expiry and ex-date both set and isValidFor false make mismatch 1, so the result
		// is null. A schedule with zero payments shows the no-dividends label; any other schedule
		// is formatted for the resolved contract with true.
		String cellText;
		if (schedule == null) {
			cellText = TimeTagLabels.LOADING.getDisplayText();
		} else {
			int value = mismatch;
			DividendSchedule loadedSchedule;

			if (controlFlag == 0) {
				if (value != 0) {
					return null;
				}
				loadedSchedule = schedule;
				if (controlFlag != 0) {
					return loadedSchedule.format(dividendContract, true);
				}
				value = loadedSchedule.getPaymentCount();
			}
			if (value == 0) {
				cellText = TimeTagLabels.NO_DIVIDENDS.getText();
			} else {
				loadedSchedule = schedule;
				cellText = loadedSchedule.format(dividendContract, true);
			}
		}
		text = cellText;
		return text;
	}

	/**
	 * Strict form: the resolved contract must have DividendData support.
	 */
	public static String buildDividendTextDefault(RowData row, MouseEvent event) {
		return buildDividendText(row, event, true);
	}

	/**
	 * Unlike the other resolvers, this one moves to the underlying when the security type
	 * isDerived, not when the contract hasUnderlying. For a valid, dividend-capable,
	 * non-derivative contract it returns the cached derived schedule. On a cache miss it posts a
	 * DeferredRowAction carrying the contract, row and event to the Swing event queue and returns
	 * null. Every other case returns null.
	 */
	private static DerivedSchedule findDerivedSchedule(RowData row, MouseEvent event) {
		int controlFlag = Column.controlFlag;
		MarketDataContract contract = row.getContract();
		boolean contractFlag = MarketDataContract.isInvalid(contract);
		MarketDataContract resolved;

		resolveContract: {
			if (controlFlag == 0) {
				if (contractFlag) {
					resolved = contract;
					break resolveContract;
				}
				resolved = contract;
				if (controlFlag != 0) {
					break resolveContract;
				}
				contractFlag = resolved.getSecType().isDerived();
			}
			if (contractFlag) {
				resolved = contract.getUnderlying();
			} else {
				resolved = contract;
			}
		}
		MarketDataContract dividendContract = resolved;
		boolean supportFlag = MarketDataContract.isInvalid(dividendContract);

		if (controlFlag == 0) {
			if (supportFlag) {
				return null;
			}
			supportFlag = dividendContract.getSecType().supportsDividends();
		}
		if (controlFlag == 0) {
			if (!supportFlag) {
				return null;
			}
			supportFlag = dividendContract.isDerivative();
		}
		if (!supportFlag) {
			DerivedSchedule schedule = application().getDividendCache().getDerivedSchedule(dividendContract);
			if (controlFlag == 0) {
				if (schedule != null) {
					return schedule;
				}
				SwingUtilities.invokeLater(new DeferredRowAction(dividendContract, row, event));
			}
			return null;
		}
		return null;
	}

	/**
	 * True only for a valid row contract whose security type supports dividends and which is not
	 * itself a derivative.
	 */
	private static boolean hasDividendSupport(RowData row) {
		int controlFlag = Column.controlFlag;
		MarketDataContract contract = row.getContract();
		boolean flag = MarketDataContract.isInvalid(contract);

		if (controlFlag == 0) {
			if (flag) {
				return false;
			}
			flag = contract.getSecType().supportsDividends();
		}
		if (controlFlag == 0) {
			if (!flag) {
				return false;
			}
			flag = contract.isDerivative();
		}
		if (controlFlag != 0) {
			return flag;
		}
		if (!flag)
			return true;
		return false;
	}

	/**
	 * For rows that pass hasDividendSupport, reads DividendData from the tick data of the resolved
	 * contract (the underlying when there is one). Non-empty data becomes null when the row
	 * contract has an expiry date that isValidFor rejects. Empty data, and data for contracts
	 * without an expiry, is returned as it is.
	 */
	public static DividendData getDividendSchedule(RowData row) {
		int controlFlag = Column.controlFlag;
		DividendData dividendData = null;
		RowData rowData = row;

		if (controlFlag == 0) {
			if (!hasDividendSupport(rowData)) {
				return dividendData;
			}
			rowData = row;
		}
		MarketDataContract contract = rowData.getContract();
		boolean contractFlag = MarketDataContract.isInvalid(contract);
		MarketDataContract resolved;

		resolveContract: {
			if (controlFlag == 0) {
				if (contractFlag) {
					resolved = contract;
					break resolveContract;
				}
				resolved = contract;
				if (controlFlag != 0) {
					break resolveContract;
				}
				contractFlag = resolved.hasUnderlying();
			}
			if (contractFlag) {
				resolved = contract.getUnderlying();
			} else {
				resolved = contract;
			}
		}
		MarketDataContract dividendContract = resolved;
		DividendData tickDividendData;

		if (controlFlag == 0) {
			if (MarketDataContract.isInvalid(dividendContract)) {
				tickDividendData = null;
			} else {
				tickDividendData = dividendContract.getTickData().getDividendData();
			}
		} else {
			tickDividendData = dividendContract.getTickData().getDividendData();
		}
		dividendData = tickDividendData;
		DividendData checkedData = dividendData;
		if (controlFlag != 0) {
			return checkedData;
		}
		if (!DividendData.isEmpty(checkedData)) {
			boolean expiryFlag = ErrorLog.isNotEmpty(contract.getExpiryDate());
			if (controlFlag == 0) {
				if (!expiryFlag) {
					return dividendData;
				}
				checkedData = dividendData;
				if (controlFlag != 0) {
					return checkedData;
				}
				expiryFlag = checkedData.isValidFor(contract.getExpiryDate());
			}
			if (!expiryFlag)
				dividendData = null;
		}
		checkedData = dividendData;
		return checkedData;
	}
}
