package portfolio.model;

import jclient.AppContext;

/**
 * What a repair of an ideal model belongs to: the session whose frame its progress dialog opens
 * on and whose user its requests are made for.
 */
interface IdealModelOwner {
    AppContext getContext();
}
