package feature.spreadanalyzer;

public class ContractSelection {
}
