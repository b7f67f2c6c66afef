package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.spreadanalyzer.business.ExpiryRef;
import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerResponse;

import feature.desktop.DesktopToolWindow;
import veldaren.sidecar.SidecarWindow;

import java.awt.Window;

import javax.swing.SwingUtilities;

import veldaren.DialogUtils;

import jutils.ErrorLog;

import trader.common.tag.Tags;

//---------------------------------------------------------------------
class ResponseLogger implements Runnable { final SpreadAnalyzerResponse response;	final ExpiryRef request;final SpreadAnalyzerPanel panel;  ResponseLogger(SpreadAnalyzerPanel panel, SpreadAnalyzerResponse response, ExpiryRef request) { this.panel = panel; this.response = response;	this.request = request; } @Override public void run() { Window mainPanelSw = SwingUtilities.getWindowAncestor( panel); if( mainPanelSw instanceof SidecarWindow) { mainPanelSw = ((SidecarWindow)mainPanelSw).getParentWindow(); } if( mainPanelSw instanceof DesktopToolWindow && ((DesktopToolWindow)mainPanelSw).getDesktop() != null) { mainPanelSw = ((DesktopToolWindow)mainPanelSw).getDesktop().getFrameManager().getMainFrame().getWindow(); } if( mainPanelSw != null) DialogUtils.showWarning( mainPanelSw, Tags.ANALYSIS_ERROR.getText()); if (response != null) { ErrorLog.warn("Invalid Response came in with no PNL %s", new Object[]{ response }); if (response.getPriceScan() != null) response.getPriceScan().dumpDebugMsg(); } else { ErrorLog.warn("No Response came in with for %s", new Object[]{ request == null ? "" : request }); } } }
