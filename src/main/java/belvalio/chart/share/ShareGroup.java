package belvalio.chart.share;

//SHELL
public class ShareGroup {
}
