/*
 * An AllocationRequest whose field tag is 6745; both constructors pass their arguments straight to
 * the parent.
 */
package jfix;

public class DefaultOrderAction extends AllocationRequest {
    public DefaultOrderAction(String actionType) {
  		super(actionType);
      }
    public DefaultOrderAction(String actionType, String ispread_configKey) {
  		super(actionType, ispread_configKey);
      }
    
	@Override
	protected int getFieldTag() {
		return 6745;
	}

}
