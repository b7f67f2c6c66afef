/*
 * Pairs a callback with the exchange names it asked for and the subset still awaited. The
 * single-name constructor starts with that name pending. The list constructor starts with nothing
 * pending and relies on addPending. resolve drains the pending list as responses arrive, and
 * getConfigs then reads every requested name from the manager's cache. Two requests are equal when
 * their name lists match and they hold the same callback object.
 */
package feature.combo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jfix.ExchangeComboRules;

final class PendingRequest<T>
{
    /**
     * names is what the callback receives; remainingNames shrinks as responses are resolved.
     */
    private List<String> names,remainingNames;
    private T callback;

    public List<String> getPending()
    {
        return remainingNames;
    }

    /**
     * With the mode at zero, this is true while any name is still awaited.
     */
    public boolean hasPending()
    {
       boolean b = remainingNames.isEmpty();

       if (ComboConfigMgr.mode==0){
           b= !b;
       }

        return  b;
    }

    public void addPending(String s)
    {
        remainingNames.add(s);
    }

    /**
     * One name, immediately pending.
     */
    public PendingRequest(java.lang.String s, T z)
    {
        names = new ArrayList<>(1);
        names.add(s);
        remainingNames = new ArrayList<>(names);
        callback = z;
    }

    public PendingRequest(List<java.lang.String> list, T z)
    {
        names = list;
        // The caller's list is kept as given, not copied, while the pending list starts empty.
        remainingNames = new ArrayList<>(list.size());
        callback = z;
    }

    public T getCallback()
    {
        return callback;
    }

    // removes a name from the pending ones; true once none is left
    boolean resolve(String s)
    {
        if(ComboConfigMgr.mode==0) {
            // A request already drained returns false, so a later response for the same exchange
            // cannot fire it again. A name that is not pending leaves the list unchanged.
            if (remainingNames.isEmpty())
                return false;
            else
                remainingNames.remove(s);
        }

        return remainingNames.isEmpty();
    }

    /**
     * Keys are the requested names, so "SMART" is keyed as given but holds the shared "IBCX"
     * rules, and duplicate names collapse to one key.
     */
    public HashMap<java.lang.String , ExchangeComboRules> getConfigs()
    {
           int i = ComboConfigMgr.mode;
        HashMap<java.lang.String , ExchangeComboRules>  hashmap = new HashMap<>();

        for (String s : names)
        {
            if (i != 0)
            {
                return hashmap;
            }
            // Needs the manager registered, because instance() returns null otherwise.
            hashmap.put(s, ComboConfigMgr.instance().getConfig(s));
            if (i != 0)
            {
                break;
            }
        }

        return hashmap;
}

    /**
     * Requires the exact class, equal name lists, and the identical callback object.
     */
    @Override
    public boolean equals(Object obj)
    {
        int state = ComboConfigMgr.mode;

        Object other = obj;
        if (state == 0) {
            if (other == null) {
                return false;
            }
            other = obj;
        }

        Object cls = other.getClass();
        if (state == 0) {
            if (cls != PendingRequest.class) {
                return false;
            }
            cls = obj;
        }

        PendingRequest p = (PendingRequest) cls;
        Object left = p;
        Object right = names;
        if (state == 0) {
            if (!((PendingRequest) left).names.equals(right)) {
                return false;
            }
            left = p.callback;
            right = callback;
        }

        return left == right;
    }
}
