package jclient;

public class ScopeRules {
}
