/*
 * Turns the risk service's brief margin answer into a BriefMarginReport and routes it to a
 * callback. The text may begin with lines holding an info=[...] list of excluded contract IDs
 * before the XML prolog. Those lines are read first, then the XML body fills the same builder. A
 * ParseException becomes a null report, which the observer passes on as the language string for an
 * invalid result, while a server error found in the XML reaches the callback with its own message.
 * Answers and rejections are ignored once the session the observer was created in has changed.
 */
package com.ib.risknav.odm.briefmargin;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.LogWriter;
import com.ib.jolt.util.PropertiesUtils;
import com.ib.risknav.var.ServerErrorException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import bravania.OdmTransporterObserverITF;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import calvarel.Directory;

/**
 * Util class for easier work with Brief Margin. 
 * Contains:
 * <ol>
 *  <li> Parsing of the margin brief data.
 *  <li> Margin observer creation.
 * </ol>
 */
@DontObfuscate
public class BriefMarginUtils {

  private static final String INFO_PREFIX = "info=";
  private static final String MARGINS_TAG = "Margins";
  private static final String MARGIN_TAG = "Margin";
  private static final String ACCOUNT_SNAPSHOT_TAG = "AccountSnapshot";
  private static final String SEGMENT_TAG = "Segment";

  /**
   * Parser entry point. Returns parsed information.
   * @throws ServerErrorException 
   */
  public static BriefMarginReport getMarginBriefReport(String marginStr) throws ServerErrorException {
    // Null input and a ParseException both end in null; ServerErrorException is not caught and
    // reaches the caller.
    try {
      if (marginStr != null)
        return parseBriefMargin(marginStr);
    }
    catch (ParseException ex) {
      LogWriter.Error(BriefMarginUtils.class, ex);
    }
    return null;
  }
  
  /** Create observer for the current session.*/
  public static OdmTransporterObserverITF createBriefMarginObserver(BriefMarginCallbackIf bmci) {
    // Captures the session at creation so that answers arriving after a new session starts can be
    // told apart and ignored.
    int sessionID = Directory.getInstance().getSessionId();
    return new BriefMarginObserver(sessionID, bmci);
  }
  
  private static void onInvalidBriefMargin(BriefMarginCallbackIf bmci) {
    String localizedMessage = Directory.getInstance().getIaAdapter().getLanguage().getString("Odm_Invalid_Margin_Result");
    bmci.onBriefMarginError(localizedMessage);
  }
  
  /** Hands the answers of the risk service to the callback while its session lasts. */
  private static class BriefMarginObserver implements OdmTransporterObserverITF {
    private final int sessionID;
    private final BriefMarginCallbackIf bmci;

    BriefMarginObserver(int sessionID, BriefMarginCallbackIf bmci) {
      this.sessionID = sessionID;
      this.bmci = bmci;
    }

    @Override
    public void onResponseReady(long requestId, String response) {
      if (sessionID != Directory.getInstance().getSessionId())
        return;
      BriefMarginReport report;
      try {
        report = getMarginBriefReport(response);
      }
      catch (ServerErrorException ex) {
        bmci.onBriefMarginError(ex.getMessage());
        return;
      }
      // Null here means the input was null or failed to parse; both are shown as the same
      // invalid-result message.
      if (report == null)
        onInvalidBriefMargin(bmci);
      else
        bmci.onBriefMarginSuccess(report);
    }

    @Override
    public void onRequestRejected(long requestId, String reason) {
      if (sessionID == Directory.getInstance().getSessionId())
        bmci.onBriefMarginError(reason);
    }
  }

  static BriefMarginReport parseBriefMargin(String briefMarginInfo) throws ParseException, ServerErrorException {
    if (briefMarginInfo == null)
      throw new ParseException("Invalid input!", 0);

    try {
      BriefMarginBuilder report = new BriefMarginBuilder();
      String xmlString = briefMarginInfo;
      // Without both an XML prolog and an info= marker, the whole string is parsed as XML and no
      // excluded IDs are set.
      if (containsXmlPrologAndInfo(briefMarginInfo))
        xmlString = parseInfoAndXmlProlog(briefMarginInfo, report);

      parseXmlBody(xmlString, report);
      return report.build();
    }
    catch (SAXException | ParserConfigurationException | IOException ex) {
      LogWriter.Warn(BriefMarginReport.class, ex);
    }
    
    throw new ParseException("Invalid input!", 0);
  }
  
  private static boolean containsXmlPrologAndInfo(String infoString) {
    return infoString.contains("<?xml") && infoString.contains(INFO_PREFIX);
  }
  
  private static String parseInfoAndXmlProlog(String infoString, BriefMarginBuilder report) throws ParseException {
    String remaining = infoString;
    
    // Consumes one line per pass until the remaining text starts with the prolog; if it reaches
    // text with no newline first, the input is rejected.
    while (!remaining.startsWith("<?xml")) {
      int nl = remaining.indexOf("\n");
     
      if (nl > -1) {
        String curLine = remaining.substring(0, nl);
        // Keeps the newline in the rest and lets trim drop it along with any leading whitespace,
        // so the next check sees the prolog or the next line.
        remaining = remaining.substring(nl).trim();
        
        // Splits a line into ^-separated parts; for example info=[101, 202] yields the IDs 101 and
        // 202 after each entry is trimmed.
        String[] parts = curLine.split("\\^");
        for (String curPart : parts) {
          if (curPart.startsWith(INFO_PREFIX)) {
            int i1 = curPart.indexOf('[');
            int i2 = curPart.lastIndexOf(']');
            if (i1 > -1 &&  i2> -1) {
              String s = curPart.substring(i1+1, i2);
              String[] excludedConidStrings = s.split(",");
              if (excludedConidStrings.length > 0) {
                Set<ContractID> excludedConids = new HashSet<>();
                for (String excludedConidString : excludedConidStrings) {
                  excludedConids.add(ContractID.valueOf(excludedConidString.trim()));
                }
                // Each info line replaces the set stored by an earlier one.
                report.setExcludedConids(excludedConids);
              }
            }
            // only the first info part of a line is used
            break;
          }
        }
      }
      else {
        LogWriter.Warn(BriefMarginReport.class, "Unknown format!", remaining);
        throw new ParseException("Invalid input!", 0);
      }
    }
    return remaining;
  }
  
  private static void parseXmlBody(String portRespone, BriefMarginBuilder report) throws ParserConfigurationException, SAXException, IOException, ServerErrorException, ParseException {
    ByteArrayInputStream bais = new ByteArrayInputStream(portRespone.getBytes("UTF-8"));
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // The factory is configured before the builder is made, because a DocumentBuilder takes its
    // settings from the factory at creation.
    PropertiesUtils.protectAgainstXXE(dbf);
    DocumentBuilder db = dbf.newDocumentBuilder();
    Document doc = db.parse(bais);
    
    NodeList responseNl = doc.getElementsByTagName(ACCOUNT_SNAPSHOT_TAG);
    
    // Exactly one AccountSnapshot is required; zero or several fall through to the error branch.
    if (responseNl.getLength() == 1) {
      Node n = responseNl.item(0);
      NamedNodeMap accSnapAttr = n.getAttributes();
      String timeStamp = accSnapAttr.getNamedItem("time").getNodeValue();
      // Keeps only the text between the first T and the first Z, so a time attribute ending in
      // T14:30:05Z is stored as 14:30:05.
      report.setTimeStamp(timeStamp.substring(timeStamp.indexOf("T") + 1, timeStamp.indexOf("Z")));
      report.setBaseCurrency(new Currency(accSnapAttr.getNamedItem("currency").getNodeValue()));
      report.setBaseToUsdExchangeRate(Double.parseDouble(accSnapAttr.getNamedItem("to_usd_exchange_rate").getNodeValue()));
      // Runs after the base currency and rate are set, since the total is created in them and each
      // addMargin adds into it.
      report.createTotalMargin();
      
      NodeList segments = doc.getElementsByTagName(SEGMENT_TAG);
      int l = segments.getLength();
      for (int i = 0; i < l; i++) {
        NodeList childs = segments.item(i).getChildNodes();
        int l2 = childs.getLength();
        // Reads only Margins elements that are direct children of a Segment, and Margin elements
        // directly under those; margins from all segments are summed per currency.
        for (int j = 0; j < l2; j++) {
          Node child = childs.item(j);
          if (MARGINS_TAG.equals(child.getNodeName())) {
            NodeList margins = child.getChildNodes();
            int l3 = margins.getLength();
            for (int k = 0; k < l3; k++) {
              Node margin = margins.item(k);
              if (MARGIN_TAG.equals(margin.getNodeName()))
                report.addMargin(new MarginBean(margin));
            }
          }
        }
      }
    }
    else {
      responseNl = doc.getElementsByTagName("portfolio_request_response");

      // A portfolio_request_response with an error attribute is the server's rejection and is
      // raised as ServerErrorException carrying that text.
      if (responseNl != null && responseNl.getLength() == 1) {
        Node n = responseNl.item(0);
        NamedNodeMap accSnapAttr = n.getAttributes();
        Node errorNode = accSnapAttr.getNamedItem("error");
        if (errorNode != null) {
          String errorMessage = errorNode.getNodeValue();
          LogWriter.Warn(BriefMarginReport.class, "Rejected response!", errorMessage);
          throw new ServerErrorException(errorMessage);
        }
      }
      Node firstChild = doc.getFirstChild();
      if (firstChild != null)
        LogWriter.Warn(BriefMarginReport.class, "Invalid response", firstChild.getNodeValue());
      // Any other document without a single AccountSnapshot ends as a ParseException, which
      // getMarginBriefReport turns into null.
      throw new ParseException("Missing Account Info ", 0);
    }
  }
}
