package jclient.record;

public class PnlFormatter {
}
