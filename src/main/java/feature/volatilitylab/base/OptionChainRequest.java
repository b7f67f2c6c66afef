package feature.volatilitylab.base;

import java.util.ArrayList;
import java.util.List;

import jalrotor.models.Callback;

import elrelin.SecDefList;
import elrelin.SecDef;

/**
 * Asks for the option chain of an underlying and keeps the options of one expiry. An expiry that
 * is null keeps every option.
 */
class OptionChainRequest extends AsyncResultCache<OptionChainKey, ChainData> {

	OptionChainRequest(OptionChainKey request) {
		super(request);
	}

	@Override
	public void execute(final OptionChainKey request) {
		new OptionChainRequester().request(request.getUnderlying(), new Callback<SecDefList>() {
			@Override
			public void execute(SecDefList chain) {
				List<SecDef> options = new ArrayList<SecDef>();
				for (SecDef option : chain) {
					if (request.getExpiry() == null || request.getExpiry().equals(option.getExpiry())) {
						options.add(option);
					}
				}
				complete(new ChainData(options));
			}
		});
	}
}
