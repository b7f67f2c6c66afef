/*
 * Pairs an algo exchange name with a preset map of algo attributes. Equality, copying and order
 * application work on these two values together. applyAlgoToOrder does nothing unless the client
 * supports algos. When the exchange or the attributes are missing, it clears both. Otherwise it
 * submits an XmlAlgoRequest built from the order and the exchange to the client's algo handler in
 * default mode.
 */
package belvalio;

import feature.configure.order.algo.AlgoAttributePresetMap;
import feature.xmlalgo.XmlAlgoRequest;

import norrivio.algo.AlgoAttributeMap;

import java.io.Serializable;
import java.util.Objects;

import jclient.AlgoSubmitMode;
import jclient.AppClient;

import jfix.FixOrder;

import jutils.ErrorLog;

public class AlgoExchangeSettings implements Serializable {
    private AlgoAttributePresetMap m_algoAttributeMap = new AlgoAttributePresetMap();
    private String m_algoExchange;
    
    public AlgoAttributePresetMap getAlgoAttributeMap() {
        return m_algoAttributeMap;
    }
    
    public String getAlgoExchange() {
        return m_algoExchange;
    }
    
    public void setAlgoExchange(String algoExchange) {
        m_algoExchange = algoExchange;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        
        if (!(other instanceof AlgoExchangeSettings)) {
            return false;
        }
        
        AlgoExchangeSettings settings = (AlgoExchangeSettings)other;
        return ErrorLog.equal(m_algoExchange, settings.m_algoExchange) &&
               ErrorLog.equal((Object) m_algoAttributeMap, (Object) settings.m_algoAttributeMap);
    }
    
    @Override
    public int hashCode() {
        // Only the exchange is hashed; objects that are equal always share it, so this stays
        // consistent with equals.
        return Objects.hashCode(m_algoExchange);
    }
    public void setAlgoAttributeMap(AlgoAttributeMap attributeMap) {
        // Replaces the current map with a new preset map built from the given attributes.
        m_algoAttributeMap = new AlgoAttributePresetMap(attributeMap);
    }
    
    public void applyAlgoToOrder(FixOrder order) {
        if (!AppClient.instance().getFeatures().isAlgoSupported()) {
            return;
        }
        
        // Clearing both values keeps a half-filled setting from surviving; later calls then take
        // this branch again until both are set.
        if (m_algoExchange == null ||  m_algoAttributeMap.hasAttributes() == false) {
            // no algo exchange or no attributes - clear
            m_algoExchange = null;
            setAlgoAttributeMap(new AlgoAttributeMap());
        } else {
            XmlAlgoRequest xAlgo = new XmlAlgoRequest(-1, "", order, m_algoExchange);
            AppClient.instance().getOrderServices().getAlgoHandler().submit(xAlgo, AlgoSubmitMode.DEFAULT);
        }
    }
    
    public void copyFrom(AlgoExchangeSettings other) {
        if (other == null) {
            return;
        }
        
        m_algoExchange = other.m_algoExchange;
        // Copies into this object's existing map, so the two objects never share one map
        // reference.
        m_algoAttributeMap.copyFrom(other.m_algoAttributeMap);
    }
}
