/*
 * Account source filter whose restrictive check always answers false.
 */
package veldaren.wintab;

import jalrotor.AccountSourceFilter;

class WintabReadOnlyFilter extends AccountSourceFilter {

	@Override
	protected boolean isRestrictive(){
		return false;
	}
}
