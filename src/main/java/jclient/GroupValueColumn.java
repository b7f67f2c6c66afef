package jclient;

public interface GroupValueColumn {
}
