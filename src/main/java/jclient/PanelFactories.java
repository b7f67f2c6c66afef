package jclient;

public enum PanelFactories {
    FUND_INFO
}
