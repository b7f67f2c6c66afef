package feature.probabilitylab.positions;

import java.util.ArrayList;

import jclient.ClientContext;

/**
 * The rows of a lab's positions view, in the order the view shows them.
 */
public class PositionList extends ArrayList<ClientContext> {
    private static final long serialVersionUID = 1L;
}
