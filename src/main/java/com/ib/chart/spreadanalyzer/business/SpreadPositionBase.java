/*
 * Holds the shared state of a spread position: its main contract, its positions list, its expiry,
 * front and back legs, a reference contract, its context, and weights, count, scale and status
 * flags. Contracts are registered with this object as owner through SpreadUtils.adopt and released
 * when a leg is replaced. equals compares most of these fields, while hashCode uses only the
 * contract, positions and expiry date. The public static isTracingEnabled switch is also read by
 * both market data collectors and changes how they cache holders and how this class compares and
 * releases legs.
 */
package com.ib.chart.spreadanalyzer.business;

import com.ib.chart.spreadanalyzer.SpreadContext;
import com.ib.chart.spreadanalyzer.SpreadUtils;
import com.ib.jolt.ref.time.Expiry;

import feature.spreadanalyzer.SpreadAnalyzerContent;

import java.util.List;

import jclient.Contract;
import jclient.ContractOwner;

import jutils.EqualityUtil;
import jutils.ErrorLog;

import psagg.BasicPositionIf;

public abstract class SpreadPositionBase implements ContractOwner {
	private final Contract contract;
	private final List<BasicPositionIf> positions;
	private Expiry expiry;
	private double domainRangePct = 0.3;
	private Contract frontLeg;
	private Contract backLeg;
	private Contract referenceContract;
	private SpreadContext content;
	private boolean active;
	private boolean settled;
	/**
	 * Neither weights nor count is carried over by the copy constructor, so a copy starts with
	 * null weights and a count of 0.
	 */
	private double[] weights;
	private int count = 0;
	private double scale = 1.0;
	private boolean locked = false;

	/**
	 * Global and mutable. When it is true, equals reports any two SpreadPositionBase instances as
	 * equal, and the collectors stop creating and caching holders.
	 */
	public static boolean isTracingEnabled = false;

	public Expiry getExpiry() {
		return this.expiry;
	}

	public List<BasicPositionIf> getPositions() {
		return this.positions;
	}

	public Contract getContract() {
		return contract;
	}

	/**
	 * @return the frontLeg
	 */
	public Contract getFrontLeg() {
		return frontLeg;
	}

	/**
	 * @return the backLeg
	 */
	public Contract getBackLeg() {
		return backLeg;
	}

	/**
	 * @return the referenceContract
	 */
	public Contract getReferenceContract() {
		return referenceContract;
	}

	/**
	 * @return the content
	 */
	public SpreadContext getContent() {
		return content;
	}

	/**
	 * @return the domain range price change percentage
	 */
	public double getDomainRangePct() {
		return domainRangePct;
	}

	public Expiry getComputedExpiry() {
		// Derived from the contract each time; this ignores the stored expiry field.
		return SpreadUtils.expiryOf(getContract());
	}

	/**
	 * @return the active flag
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * @return the settled flag
	 */
	public boolean isSettled() {
		return settled;
	}

	/**
	 * @return the weights
	 */
	public double[] getWeights() {
		return weights;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @return the scale factor
	 */
	public double getScale() {
		return scale;
	}

	/**
	 * @return the locked flag
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * Sets the expiry
	 *
	 * @param toSet
	 */
	public void setExpiry(Expiry toSet) {
		expiry = toSet;
	}

	/**
	 * Sets the reference contract
	 *
	 * @param referenceContract
	 */
	public void setReferenceContract(Contract referenceContract) {
		this.referenceContract = referenceContract;
	}

	/**
	 * Stores the weights
	 *
	 * @param weights
	 */
	public void setWeights(double[] weights) {
		this.weights = weights;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Sets front leg
	 */
	protected void replaceFrontLeg(Contract frontContract) {
		boolean isTracingEnabledLinked = isTracingEnabled;
		Contract replaced = this.frontLeg;
		Contract candidate = this.contract;
		// The new leg is adopted before the old one is released. The comparisons below are by
		// reference, so an equal but distinct Contract object still counts as different.
		this.frontLeg = SpreadUtils.adopt(frontContract, this);
		// the previous front leg is released unless the new one equals it, the contract or the back leg
		if(!isTracingEnabledLinked) {
			if(replaced != frontContract) {
				if(candidate != frontContract) {
					if(backLeg != frontContract) {
						SpreadUtils.release(replaced, this);
					}
				}
			}			
		} else if(replaced != frontContract) {
			SpreadUtils.release(replaced, this);
		}
	}

	/**
	 * Sets back leg
	 */
	protected void replaceBackLeg(Contract backContract) {
		boolean isTracingEnabledLinked = isTracingEnabled;
		Contract replaced = this.backLeg;
		// With tracing on, the adopted result stays in the field and the old back leg is never
		// released.
		this.backLeg = SpreadUtils.adopt(backContract, this);
		if(!isTracingEnabledLinked) {
			if(replaced != backContract) {
				if(contract != backContract) {
					if(frontLeg != backContract) {
						SpreadUtils.release(replaced, this);
					}
				}
			}
			// the field ends up holding the given contract itself
			this.backLeg = backContract;
		}
	}

	protected void setContent(SpreadContext content) {
		this.content = content;
	}

	public void setDomainRangePct(double domainRangePct) {
		this.domainRangePct = domainRangePct;
	}

	public void setSettled(boolean settled) {
		this.settled = settled;
	}

	/**
	 * Copy constructor
	 *
	 */
	public SpreadPositionBase(final SpreadPositionBase orig) {
		// Only the contract and the front leg are adopted with the copy as owner. The back leg,
		// content, positions list and reference contract are shared with the original by
		// reference.
		this.contract = SpreadUtils.adopt(orig.contract, this);
		this.frontLeg = SpreadUtils.adopt(orig.frontLeg, this);
		this.backLeg = orig.backLeg;
		this.content = orig.content;
		this.positions = orig.positions;
		this.expiry = orig.expiry;
		this.domainRangePct = orig.getDomainRangePct();
		this.active = orig.isActive();
		this.settled = orig.isSettled();
		this.referenceContract = orig.getReferenceContract();
		this.scale = orig.scale;
		this.locked = orig.locked;
	}

	protected SpreadPositionBase(Contract contract, List<BasicPositionIf> positions, double domainRangePct) {
		// The legs, reference contract, expiry and content stay null until they are set.
		this.contract = SpreadUtils.adopt(contract, this);
		this.positions = positions;
		this.domainRangePct = domainRangePct;
	}

	@Override
	public int hashCode() {
		// Only the contract, positions and expiry as YYYYMMDD feed the hash, and a null expiry
		// contributes null.
		return ErrorLog.hash(new Object[] {contract, positions, expiry == null ? null : expiry.toYYYYMMDD()});
	}

	@Override
	public boolean equals(Object obj) {
		boolean isTracingEnabled = SpreadPositionBase.isTracingEnabled;
		boolean result = obj instanceof SpreadPositionBase;
		// With tracing on, the instanceof result is returned unchanged.
		if(!isTracingEnabled) {
			if(result) {
				result = this.matches((SpreadPositionBase) obj);
			} else {
				result = false;
			}
		}
		return result;
	}

	private boolean matches(SpreadPositionBase obj) {
		boolean isTracingEnabled = SpreadPositionBase.isTracingEnabled;
		boolean result = false;
		if(obj != null) {
			final boolean baseClassEqualsContracts = EqualityUtil.areEqual(Contract.class, this.contract, obj.contract);
			result = baseClassEqualsContracts;
			// Each later check runs only while result is still true, so the first mismatch decides
			// the outcome. With tracing on, only the contracts are compared.
			if(!isTracingEnabled) {
				if(result) {
					result = ErrorLog.safeEquals(this.positions, obj.positions);
				}
			}			
			if(!isTracingEnabled) {
				if(result) {
					result = SpreadUtils.sameExpiry(this.expiry, obj.expiry);
				}
			}			
			if(!isTracingEnabled) {
				if(result) {
					final double master = this.getDomainRangePct();
					final double slave = obj.getDomainRangePct();
					// Exact double equality, so 0.3 and 0.30000000000000004 count as different.
					result = master == slave; 
				}
			}			
			if(!isTracingEnabled) {
				if(result) {
					result = this.active == obj.active;
				}
			}			
			if(!isTracingEnabled) {
				if(result) {
					result = this.settled == obj.settled;
				}
			}			
			if(!isTracingEnabled) {
				if(result) {
					result = this.backLeg == obj.backLeg; // strictly same objects
				}
			}
			if(!isTracingEnabled) {
				if(result) {
					result = this.locked == obj.locked;
				}
			}		
			if(!isTracingEnabled) {
				if(result) {
					// The scale is compared exactly as well, with no tolerance.
					final double master = this.scale;
					final double slave = obj.scale;
					result = master == slave; 
				}
			}		
		}
		return result;
	}

	@Override
	public String toString() {
		// The innermost appendField runs first, so the fields appear in the order ec, expiry,
		// position, domainRangePriceChangePercentage and aggregationUnderlyingEC. The back leg is
		// described with a null content.
		return ErrorLog.appendField(ErrorLog.appendField(ErrorLog.appendField(ErrorLog.appendField(ErrorLog.appendField(new StringBuilder(),
				"ec", contract.getDescription() + "@" + contract.hashCode()),
				"expiry", expiry),
				"position", positions),
				"domainRangePriceChangePercentage", Double.valueOf(domainRangePct)),
				"aggregationUnderlyingEC", SpreadUtils.describe((SpreadAnalyzerContent) null, backLeg)).toString();
	}
	
}
