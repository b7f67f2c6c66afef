package trader.common.cheatsheet;

import feature.font.FontType;

import java.awt.Dimension;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import jutils.ErrorLog;

/**
 * One cheat sheet: a picture with a title and links, one of an ordered set that can be paged
 * through. The set is listed in the file index.properties at the cheat sheet address (the system
 * property trader.cheatsheet.url, else the folder sheets beside this class); each sheet KEY has the
 * entries KEY.title, KEY.order, optionally KEY.fullTitle and KEY.link.N = label|address, and its
 * picture is KEY.png at the same address.
 */
public class CheatSheetItem {

  /** The ways to move from the sheet that is shown. */
  public enum NavigateOptions {
    PREVIOUS, NEXT, MORE
  }

  private static final String INDEX = "index.properties";
  private static final Object LOCK = new Object();
  private static List<CheatSheetItem> items;

  private final String key;
  private final String title;
  private final boolean fullTitle;
  private final int order;
  private final List<SheetEntry> links;
  private final URL imageLocation;
  private int position;
  private Dimension scaledSize;
  private Image scaledImage;


  CheatSheetItem(String key, String title, boolean fullTitle, int order, List<SheetEntry> links,
    URL imageLocation) {
    this.key = key;
    this.title = title;
    this.fullTitle = fullTitle;
    this.order = order;
    this.links = links;
    this.imageLocation = imageLocation;
  }

  /** The sheet with the key, or null when there is none. */
  public static CheatSheetItem find(String key) {
    for (CheatSheetItem item : all()) {
      if (item.key.equals(key)) {
        return item;
      }
    }
    return null;
  }

  /** Loads the pictures of all sheets that have none yet. */
  public static void preloadAll() {
    for (CheatSheetItem item : all()) {
      if (item.getImage() == null) {
        new ImageLoadTask(item, new PreloadListener()).run();
      }
    }
  }

  static FontType getFontType() {
    return FontType.MOSAIC;
  }

  static URL imageLocationOf(CheatSheetItem item) {
    return item.imageLocation;
  }

  static Dimension scaledSizeOf(CheatSheetItem item) {
    return item.scaledSize;
  }

  static void setScaledSize(CheatSheetItem item, Dimension size) {
    synchronized (item) {
      item.scaledSize = size;
    }
  }

  static void setScaledImage(CheatSheetItem item, Image image) {
    synchronized (item) {
      item.scaledImage = image;
    }
  }

  public String getTitle() {
    return title;
  }

  /** True when the title stands alone, without the common prefix. */
  public boolean isFullTitle() {
    return fullTitle;
  }

  public int getOrder() {
    return order;
  }

  /** The place of the sheet in the ordered set. */
  public int getPosition() {
    return position;
  }

  public List<SheetEntry> getLinks() {
    return links;
  }

  public synchronized Image getImage() {
    return scaledImage;
  }

  /** The size of the loaded picture; before it has loaded, the size of the placeholder. */
  public synchronized Dimension getImageSize() {
    return scaledSize != null ? scaledSize : new Dimension(300, 100);
  }

  /**
   * Tells the listener at once when the picture is there; otherwise loads it on a thread of its
   * own, which then tells the listener.
   */
  public void loadImage(SheetLoadListener listener) {
    if (getImage() != null) {
      listener.onLoaded();
      return;
    }
    Thread loader = new Thread(new ImageLoadTask(this, listener), "CheatSheetLoader-" + key);
    loader.setDaemon(true);
    loader.start();
  }

  /**
   * The sheet before or after the one at the position, or this sheet for MORE; null when there
   * is none.
   */
  public CheatSheetItem getAdjacent(NavigateOptions option, int position) {
    if (option == NavigateOptions.MORE) {
      return this;
    }
    List<CheatSheetItem> all = all();
    int index = option == NavigateOptions.PREVIOUS ? position - 1 : position + 1;
    return index >= 0 && index < all.size() ? all.get(index) : null;
  }

  @Override
  public String toString() {
    return key;
  }

  private static List<CheatSheetItem> all() {
    synchronized (LOCK) {
      if (items == null) {
        items = load(baseLocation());
      }
      return items;
    }
  }

  private static URL baseLocation() {
    String url = System.getProperty("trader.cheatsheet.url");
    if (url == null) {
      return CheatSheetItem.class.getResource("sheets/");
    }
    try {
      return new URL(url.endsWith("/") ? url : url + "/");
    } catch (MalformedURLException e) {
      ErrorLog.logError("Bad cheat sheet address " + url);
      return null;
    }
  }

  /** Reads the index at the base; a missing index gives no sheets. */
  static List<CheatSheetItem> load(URL base) {
    List<CheatSheetItem> result = new ArrayList<CheatSheetItem>();
    if (base == null) {
      return result;
    }
    Properties index = new Properties();
    try (InputStream in = new URL(base, INDEX).openStream()) {
      index.load(in);
    } catch (IOException e) {
      ErrorLog.logInfo("No cheat sheets at " + base + ": " + e.getMessage());
      return result;
    }
    Map<String, CheatSheetItem> byKey = new LinkedHashMap<String, CheatSheetItem>();
    for (String name : index.stringPropertyNames()) {
      if (!name.endsWith(".title")) {
        continue;
      }
      String key = name.substring(0, name.length() - ".title".length());
      try {
        byKey.put(key, new CheatSheetItem(key, index.getProperty(name),
          Boolean.parseBoolean(index.getProperty(key + ".fullTitle")),
          Integer.parseInt(index.getProperty(key + ".order", "0").trim()),
          linksOf(index, key), new URL(base, key + ".png")));
      } catch (IOException | NumberFormatException e) {
        ErrorLog.logError("Bad cheat sheet " + key + ": " + e.getMessage());
      }
    }
    result.addAll(byKey.values());
    Collections.sort(result, new SpecOrderComparator());
    for (int i = 0; i < result.size(); i++) {
      result.get(i).position = i;
    }
    return result;
  }

  private static List<SheetEntry> linksOf(Properties index, String key) {
    List<SheetEntry> links = new ArrayList<SheetEntry>();
    for (int i = 1; index.getProperty(key + ".link." + i) != null; i++) {
      String link = index.getProperty(key + ".link." + i);
      int bar = link.indexOf('|');
      links.add(bar < 0 ? new SheetEntry(link, link)
        : new SheetEntry(link.substring(0, bar).trim(), link.substring(bar + 1).trim()));
    }
    return links;
  }

  /** Preloading only logs sheets that fail; ImageLoadTask has stored the picture already. */
  private static final class PreloadListener implements SheetLoadListener {

    @Override
    public void onLoaded() {
    }

    @Override
    public void onLoadFailed(String errorMsg) {
      ErrorLog.logInfo("Cheat sheet not preloaded: " + errorMsg);
    }
  }
}
