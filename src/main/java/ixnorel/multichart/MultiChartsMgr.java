package ixnorel.multichart;

import java.io.File;
import java.io.IOException;

/**
 * Starts the MultiCharts products, which are programs of their own installed beside this one.
 */
public final class MultiChartsMgr {

	/** The MultiCharts products, each with the name of its folder and program. */
	public enum ProductType {
		MultiChartsDotNet("MultiCharts .NET"),
		MultiCharts("MultiCharts");

		private final String m_productName;

		private ProductType(String productName) {
			m_productName = productName;
		}

		public String productName() {
			return m_productName;
		}
	}

	private MultiChartsMgr() {
	}

	/** Starts the installed product; false when it is not installed or cannot be started. */
	public static boolean launch(ProductType productType) throws IOException {
		File folder = MultiChartsStatus.getInstallFolder(productType);
		if (folder == null) {
			return false;
		}
		File program = new File(folder, productType.productName() + ".exe");
		if (!program.isFile()) {
			return false;
		}
		new ProcessBuilder(program.getPath()).directory(folder).start();
		return true;
	}
}
