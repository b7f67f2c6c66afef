package jfix;

//SHELL
public class SnapshotStore {
}
