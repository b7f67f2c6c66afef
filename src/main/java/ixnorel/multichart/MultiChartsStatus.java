package ixnorel.multichart;

import java.io.File;

/**
 * What is known of the MultiCharts products on this machine: a product is installed when its
 * folder is in one of the program folders.
 */
public final class MultiChartsStatus {

	private static final String[] PROGRAM_FOLDERS = { "ProgramFiles", "ProgramFiles(x86)" };

	private MultiChartsStatus() {
	}

	/** The folder the product is installed in; null when it is not installed. */
	static File getInstallFolder(MultiChartsMgr.ProductType productType) {
		for (String variable : PROGRAM_FOLDERS) {
			String programs = System.getenv(variable);
			if (programs != null) {
				File folder = new File(programs, productType.productName());
				if (folder.isDirectory()) {
					return folder;
				}
			}
		}
		return null;
	}

	public static boolean isInstalled(MultiChartsMgr.ProductType productType) {
		return getInstallFolder(productType) != null;
	}

	/** An installed product shows its details; one that is not shows the basic status. */
	public static boolean isDetailRequired(MultiChartsMgr.ProductType productType) {
		return isInstalled(productType);
	}

	/** The version the installed product's folder names in its newest subfolder; null when unknown. */
	public static String getVersion(MultiChartsMgr.ProductType productType) {
		File folder = getInstallFolder(productType);
		File[] children = folder == null ? null : folder.listFiles(File::isDirectory);
		String version = null;
		if (children != null) {
			for (File child : children) {
				if (child.getName().matches("\\d+(\\.\\d+)*") && (version == null || compareVersions(child.getName(), version) > 0)) {
					version = child.getName();
				}
			}
		}
		return version;
	}

	/** Compares two dotted version names part by part, numerically. */
	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			String p = i < x.length ? x[i].replaceFirst("^0+(?=.)", "") : "0";
			String q = i < y.length ? y[i].replaceFirst("^0+(?=.)", "") : "0";
			if (p.length() != q.length()) {
				return p.length() - q.length();
			}
			int c = p.compareTo(q);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
}
