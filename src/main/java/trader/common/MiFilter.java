package trader.common;

import jclient.Contract2;

final class MiFilter implements ContractListFilter{
	@Override
	public boolean accepts(Contract2 course){
		// Excluded contracts are rejected before eligibility is checked.
		if(Contract2.isExcluded(course)) return false;
		return course.isEligible();
	}
}
