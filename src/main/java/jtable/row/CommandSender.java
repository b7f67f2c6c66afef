/*
 * Row visitor that calls updateRow on each ClientContext it is applied to.
 */
package jtable.row;

import jclient.ClientRowVisitor;
import jclient.ClientContext;

final class CommandSender implements ClientRowVisitor {
    @Override
    public void apply(ClientContext eventSource) {
        eventSource.updateRow();
    }
}
