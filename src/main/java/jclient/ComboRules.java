package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jfix.SecDefKey;

/**
 * The combo rules of the session by name, each with the key its combo definitions are asked by
 * at SMART; one key a rule, so requests by the same rule share one answer.
 */
public class ComboRules {
    private final Map<String, SecDefKey> m_rules = new ConcurrentHashMap<String, SecDefKey>();

    public SecDefKey getRule(String name) {
        return m_rules.computeIfAbsent(name, n -> SecDefKey.of(n, "SMART"));
    }
}
