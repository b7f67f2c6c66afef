package belvalio;

//SHELL
public class MutualFundDlg {
}
