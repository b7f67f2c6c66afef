package jclient;

public class GroupedTableModel {
}
