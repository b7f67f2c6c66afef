package jclient.selectmenu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import elrelin.OrderRouter;
import elrelin.SecDefList;

import jclient.ContractProcessor;

/**
 * The windows that may take the contracts of a select menu themselves; each is asked in turn
 * before the contracts are routed.
 */
public class RendererList {
    /** A window that may take the contracts. */
    public interface Renderer {
        /** @return true when the window took the contracts */
        boolean accept(SecDefList orders, ContractProcessor callback);
    }

    private final List<Renderer> m_renderers = new CopyOnWriteArrayList<Renderer>();

    public void add(Renderer renderer) {
        m_renderers.add(renderer);
    }

    public void remove(Renderer renderer) {
        m_renderers.remove(renderer);
    }

    /** A router that routes through the delegate what no window took. */
    public OrderRouter wrap(OrderRouter delegate) {
        return new WindowDelegatingRouter(this, delegate);
    }

    static boolean handleOrders(RendererList list, SecDefList orders, ContractProcessor callback) {
        for (Renderer renderer : list.m_renderers) {
            if (renderer.accept(orders, callback)) {
                return true;
            }
        }
        return false;
    }
}
