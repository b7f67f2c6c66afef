package jclient;

public class BaseChainRow {
}
