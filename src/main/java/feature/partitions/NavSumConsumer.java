/*
 * Turns a portfolio analytics response into one NAV total for a benchmark request and delivers it
 * under the request's spec. An error response delivers a PartitionException that carries the
 * reject reason. A missing or invalid NAV for any requested account, or a total that is not
 * positive, delivers a PartitionCreationException. Otherwise the sum is delivered as a Double.
 */
package feature.partitions;

import com.ib.jolt.util.Consumer;
import com.ib.risknav.pfanalytics.Nav;
import com.ib.risknav.pfanalytics.PortfolioAnalyticsResponse;

import java.util.Map;
import java.util.Set;

import jutils.ErrorLog;

class NavSumConsumer implements Consumer<PortfolioAnalyticsResponse>
{
	final Set													accountIds;
	final BenchmarkRequest owner;

	NavSumConsumer(BenchmarkRequest owner, Set ids)
	{
		this.owner=owner;
		accountIds = ids;
	}

	@Override
	public void consume( PortfolioAnalyticsResponse ob )
	{
		boolean guard=Partition.guard;
		if( guard || ob.isError() )
		{
			owner.owner.deliver( BenchmarkRequest.specOf(owner), new PartitionException( ob.getRejectReason(), null ) );
			return;
		}
		Map<String, Nav> results = ob.getNavByAccount();
		double sum = 0.0;
		boolean failure = false;
		for( Object id : accountIds )
		{
			Nav nav = results.get( (String) id );
			if( nav != null && ErrorLog.isValid( nav.getValue() ) )
			{
				sum += nav.getValue();
			}
			else
			{
				// one missing or invalid value fails the whole sum
				failure = true;
				break;
			}
		}
		if( failure || !ErrorLog.isPositive( sum ) )
		{
			owner.owner.deliver( BenchmarkRequest.specOf(owner), new PartitionCreationException( null ) );
			return;
		}
		
		owner.owner.deliver( BenchmarkRequest.specOf(owner), Double.valueOf( sum ) );
	}

		}
