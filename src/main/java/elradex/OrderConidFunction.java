/*
 * Function that maps an order to its conid, and maps a null order to the conid of
 * ContractID.INVALID_CONID.
 */
package elradex;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.Function;

import optionmodel.order.OrderHolder;

class OrderConidFunction implements Function<OrderHolder, Integer> {

	
	final DesktopFrame owner;
	OrderConidFunction(DesktopFrame own)
	{
		owner = own;
	}
	@Override
	public Integer apply(OrderHolder order)
	{		
		return order == null ? ContractID.INVALID_CONID.getConid()
				: order.getConid();
	}
	 

}
