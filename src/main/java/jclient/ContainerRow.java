package jclient;

public class ContainerRow {
}
