package jclient;

public interface RowItem {
}
