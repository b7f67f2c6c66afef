package jclient.record;

public interface UnitFilter {
}
