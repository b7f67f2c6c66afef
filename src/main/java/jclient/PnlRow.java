package jclient;

public class PnlRow {
}
