package belvalio.chart;

//SHELL
public class CompositeChartContractData {
}
