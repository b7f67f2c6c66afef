/*
 * Shows the login splash window: a splash image or a plain background, a message line, a progress
 * bar, and status and version labels. Depending on how it is built, it also shows a toolbar with
 * exit and show-desktop buttons and a retry button for a failed welcome step. Login code reports
 * progress through updateProgress, which counts a step only when it differs from the last one and
 * comes at least 200 ms after it, grows the bar's maximum and takes a step back on reconnect.
 * Status text flows through setStatus and setStatusLabel, which log it and post a TitleUpdateTask.
 * A Scheduler monitor and a java.util.Timer countdown are started from setVisible and
 * startCountdown and stopped by stopMonitor, reset, onClosePressed and dispose, while static
 * accessors expose private state to package helpers.
 */
package obtator.feature.welcome;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.WindowListener;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ColorUIResource;

import jutils.NumberFormats;

import obtator.ibgconnect.GatewayBridgeRegistry;
import obtator.jclient.context.IApplicationContext;
import obtator.jfix.FixSession;
import obtator.veldaren.html.HtmlComponentFactory;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;
import obtator.jutils.TimedThread;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.Icons;
import obtator.trader.common.TraderUiUtils;
import obtator.trader.common.tag.Tag;
import obtator.trader.common.tag.Tags;

public class SplashFrame extends JFrame {
   private static final Color progressForeground;
   private static final Color progressBackground;
   private static final Color versionColor;
   private static final Color darkTextColor;
   private static final Color lightTextColor;
   private static final Color lightBackgroundColor;
   private static final Color darkBackgroundColor;
   /**
    * Delay in milliseconds (300000, five minutes) passed with monitorAction to Scheduler.create in
    * setVisible; it is read whenever a monitor is created.
    */
   private static int monitorTimeoutMillis;
   static final String logPrefix = "SPLASH ";
   /**
    * Floor for the progress maximum that reset enforces: a maximum that has grown to 45 stays 45,
    * while one built as 30 becomes 40.
    */
   private static final int minProgressMax = 40;
   /**
    * Headroom used by updateProgress: once stepCount exceeds maximum minus 5, the maximum grows by
    * one, so a maximum of 40 becomes 41 when step 36 is counted.
    */
   private static final int progressMarginSteps = 5;
   private static final int minStepMillis = 200;
   /**
    * Period of the countdown timer scheduled in startCountdown.
    */
   private static final int timerPeriodMillis = 1000;
   /**
    * Marker that setStatus removes, together with the space after it, from the text shown in the
    * status label; pendingMessage keeps the text unchanged.
    */
   private static final String secondsMarker = "$sec";
   private static final String zeroText = "0";
   private static final Tag cancelPendingTag;
   private static final Tag loginTag;
   private static final Tag loggingInTag;
   private static final Tag noIspTag;
   /**
    * Each splash image picked by a non-restart constructor is added here so flushImages can
    * release it; entries are never removed, and the HashSet holds a shared Image only once.
    */
   private static Set<Image> cachedImages;
   private final JLabel statusLabel;
   private final JLabel versionLabel;
   private final JProgressBar progressBar;
   /**
    * Number of steps counted since construction or reset; a reconnect can lower it by one, but
    * updateProgress never lowers the bar's value.
    */
   private int stepCount;
   /**
    * Time of the last counted step in epoch milliseconds; zero means none yet, which lets the next
    * updateProgress skip the 200 ms check.
    */
   private long lastStepTime;
   private final DecimalFormat elapsedFormat;
   private JLabel messageLabel;
   private Image splashImage;
   private RetryButton retryButton;
   /**
    * Created by the first qualifying setVisible(true) and kept after stopMonitor, so later shows
    * call start() on the same Scheduler.
    */
   private Scheduler monitorThread;
   private final Runnable closeHandler;
   /**
    * In restart mode the splash uses no image or welcome state, hideSplash and bringToFront do
    * nothing, setVisible starts no monitor, and a SplashCloseListener is added.
    */
   private final boolean restartMode;
   private boolean reconnecting;
   /**
    * False only while a reconnect reports a step that "wait" ends with; startCountdown then
    * schedules the first tick without the 3 s delay.
    */
   private boolean notWaiting;
   private String lastStep;
   private String lastDetail;
   /**
    * Raw text of the last setStatus call; while it is non-null, showMessage drops calls whose
    * ready flag is false.
    */
   private String pendingMessage;
   /**
    * Value given to startCountdown; package helpers read it through getCountdown.
    */
   private int countdown;
   private boolean countdownImmediate;
   private Timer countdownTimer;
   private MonitorTimerTask countdownTask;
   private final JComponent htmlPanel;
   private final JComponent warningLabel;

   /**
    * True after a step was counted and not yet taken back, so a run of reconnect reports lowers
    * stepCount only once.
    */
   private boolean progressDirty;

   private boolean dimmed;
   /**
    * Chooses between the red no-connectivity warning and the reconnect notice in setOffline and
    * updateProgress.
    */
   private boolean offline;
   private final Runnable monitorAction
      = new LoginExitTask(this);
   private final JFrame parentFrame;
   private final Color backgroundColor;
   private final WindowListener windowListener;
   /**
    * Set by package helpers through setMonitorLevel and read through getMonitorLevel; stopMonitor
    * resets it to 0.
    */
   private int monitorLevel;

   int getStepCount() {
      return this.stepCount;
   }

   void setMonitorLevel(int level) {
      this.monitorLevel = level;
   }

   /**
    * maxProgress is the bar's starting maximum. runnable may be null and runs from onClosePressed.
    * restart selects a layout without splash image or welcome state, undecorated only when
    * JDialog's default look-and-feel decoration is on.
    */
   public SplashFrame(JFrame parentFrame, int maxProgress, Runnable runnable, boolean restart) {
      this.windowListener = new SplashWindowListener(this);
      this.statusLabel = new JLabel();
      this.versionLabel = new JLabel();
      this.elapsedFormat = new NumberFormats("0000");
      int guard = WelcomeStatus.guard;
      this.parentFrame = parentFrame;
      this.monitorLevel = 0;
      this.restartMode = restart;
      this.setTitle(loginTag.getText());
      this.setIconImage(Icons.appIcon.getAppIcon());
      this.closeHandler = runnable;
      ((JComponent)this.getContentPane()).setOpaque(false);
      ShowDesktopAction desktopAction = new ShowDesktopAction(this);
      Box toolbar = null;
      // IBIS mode gets a black background with white text; every other mode gets light grey with
      // black text.
      this.backgroundColor = ExceptionCauses.getMode() == IApplicationContext.Mode.IBIS ? darkBackgroundColor : lightBackgroundColor;
      Color textColor = ExceptionCauses.getMode() == IApplicationContext.Mode.IBIS ? lightTextColor : darkTextColor;
      boolean welcomeReady = false;
      boolean restartFlag = restart;
      boolean undecorated;
      if (guard == 0) {
         if (!restartFlag) {
            undecorated = true;
            // Welcome state is used only when no gateway bridge is registered and the state
            // reports ready; if a bridge exists, ready is forced to false.
            boolean ready = GatewayBridgeRegistry.hasBridge();
            readyCheck: {
               if (guard == 0) {
                  if (ready) {
                     ready = false;
                     break readyCheck;
                  }

                  ready = WelcomeStatus.getState().isReady();
               }
            }

            welcomeReady = ready;
            boolean useDefaultImage = true;
            boolean imageFlag = welcomeReady;
            if (guard == 0) {
               iconCheck: {
                  // If the ready welcome state has an icon, its image becomes the splash. Without
                  // one, the icon is cleared, the welcome state is dropped for this splash and the
                  // default image is used.
                  if (imageFlag) {
                     WelcomeState state = WelcomeStatus.getState();
                     if (guard == 0) {
                        if (state.getIcon() != null) {
                           this.splashImage = WelcomeStatus.getState().getIcon().getImage();
                           useDefaultImage = false;
                           break iconCheck;
                        }

                        welcomeReady = false;
                        state = WelcomeStatus.getState();
                     }

                     state.clearIcon();
                     if (guard != 0) {
                        int count = ExceptionCauses.restartCount;
                        count++;
                        ExceptionCauses.restartCount = count;
                        this.splashImage = WelcomeStatus.getState().getIcon().getImage();
                        useDefaultImage = false;
                     }
                  }
               }

               imageFlag = useDefaultImage;
            }

            if (guard == 0) {
               if (imageFlag) {
                  this.splashImage = SplashImages.defaultImage();
               }

               // Kept so that flushImages can release this image later.
               cachedImages.add(this.splashImage);
            }

            if (guard != 0) {
               restartFlag = JDialog.isDefaultLookAndFeelDecorated();
               undecorated = restartFlag;
               this.splashImage = null;
            }
         } else {
            // A restart splash has no image, so SplashRootPane fills it with backgroundColor.
            restartFlag = JDialog.isDefaultLookAndFeelDecorated();
            undecorated = restartFlag;
            this.splashImage = null;
         }
      } else {
         undecorated = restartFlag;
         this.splashImage = null;
      }

      // Without a native title bar, the toolbar provides exit and show-desktop buttons, pushed to
      // the right by the leading glue.
      if (undecorated) {
         toolbar = new Box(BoxLayout.X_AXIS);
         toolbar.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 5));
         toolbar.setOpaque(false);
         toolbar.setAlignmentY(JComponent.TOP_ALIGNMENT);
         ToolbarButton exitButton = new ToolbarButton(this, new ExitAction(this), Icons.exitIcon);
         ToolbarButton desktopButton = new ToolbarButton(this, desktopAction, Icons.desktopIcon);
         toolbar.add(Box.createHorizontalGlue());
         toolbar.add(exitButton);
         toolbar.add(Box.createHorizontalStrut(8));
         toolbar.add(desktopButton);
         toolbar.add(Box.createHorizontalStrut(8));
      }

      this.messageLabel = new JLabel();
      this.messageLabel.setForeground(textColor);
      // messageLabel must exist before this call, which shows a blank space until a real message
      // arrives.
      this.setMessage((String)null);
      this.progressBar = new JProgressBar(0, maxProgress);
      this.progressBar.setForeground(progressForeground);
      this.progressBar.setBackground(progressBackground);
      // Fixed 592 by 10 pixel bar; the FlowLayout around it honours this preferred size.
      this.progressBar.setPreferredSize(new Dimension(592, 10));
      this.progressBar.setBorderPainted(false);
      this.statusLabel.setForeground(textColor);
      // The 13 pixel minimum keeps the status line from collapsing when it is empty; the large
      // maximum lets the horizontal BoxLayout stretch it.
      this.statusLabel.setMinimumSize(new Dimension(this.statusLabel.getMinimumSize().width, 13));
      this.statusLabel.setMaximumSize(new Dimension(4096, 4096));
      this.versionLabel.setForeground(versionColor);
      this.updateVersion();
      JPanel messagePanel = new JPanel();
      messagePanel.setLayout(new BorderLayout());
      messagePanel.setOpaque(false);
      messagePanel.add(this.messageLabel, "West");
      this.htmlPanel = this.createHtmlPanel();
      JPanel noticePanel = new JPanel();
      noticePanel.setLayout(new GridBagLayout());
      // The reconnect notice and the warning share one row, both anchored east; they start hidden
      // and are toggled by setOffline and updateProgress.
      noticePanel.add(this.htmlPanel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      this.warningLabel = this.createWarningLabel();
      noticePanel.add(this.warningLabel, new GridBagConstraints(1, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      noticePanel.setOpaque(false);
      noticePanel.setBorder(BorderFactory.createLineBorder(Color.RED));
      messagePanel.add(noticePanel, "Center");
      noticePanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
      this.messageLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
      this.htmlPanel.setVisible(false);
      this.warningLabel.setVisible(false);
      JPanel progressPanel = new JPanel();
      progressPanel.setOpaque(false);
      progressPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
      progressPanel.setBorder(new EmptyBorder(5, 0, 0, 0));
      progressPanel.add(this.progressBar);
      JPanel statusPanel = new JPanel();
      statusPanel.setOpaque(false);
      statusPanel.setLayout(new BoxLayout(statusPanel, BoxLayout.X_AXIS));
      statusPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
      statusPanel.add(this.statusLabel);
      statusPanel.add(this.versionLabel);
      JPanel contentPanel = new JPanel();
      contentPanel.setOpaque(false);
      contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
      SplashMouseListener mouseListener = null;
      // With usable welcome state, an earlier error adds a retry button that carries the failed
      // step's name and message. Without an error, a mouse listener bound to that step is
      // installed instead. Either way the step's start time is recorded.
      if (welcomeReady) {
         WelcomeState state = WelcomeStatus.getState();
         String stepName = state.getStepName();
         ActionException error = state.getError();
         retry: {
            noError: {
               if (guard == 0) {
                  if (error == null) {
                     break noError;
                  }

                  error = state.getError();
               }

               String errorMessage = error.getMessage();
               JPanel retryPanel = new JPanel();
               retryPanel.setBackground(Color.red);
               retryPanel.setOpaque(false);
               retryPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
               retryPanel.setBorder(new EmptyBorder(20, 38, 25, 0));
               this.retryButton = new RetryButton(this, new RetryAction(this, stepName, errorMessage), state.getError().getText());
               retryPanel.add(this.retryButton);
               contentPanel.add(retryPanel);
               if (guard == 0) {
                  break retry;
               }
            }

            mouseListener = new SplashMouseListener(this, stepName);
         }

         state.recordStep(stepName, System.currentTimeMillis());
      }

      contentPanel.add(messagePanel);
      contentPanel.add(progressPanel);
      contentPanel.add(statusPanel);
      JPanel rootPanel = new JPanel();
      if (guard == 0) {
         if (mouseListener != null) {
            rootPanel.addMouseListener(mouseListener);
         }

         rootPanel.setOpaque(false);
         rootPanel.setLayout(new BorderLayout());
      }

      boolean listenerFlag = undecorated;
      listeners: {
         if (guard == 0) {
            if (listenerFlag) {
               rootPanel.add(toolbar, "North");
            }

            rootPanel.add(contentPanel, "South");
            this.add(rootPanel);
            // Must precede pack() below, because a Frame throws IllegalComponentStateException
            // when its decoration changes after it becomes displayable.
            this.setUndecorated(undecorated);
            this.setResizable(false);
            // The window closes only through the buttons, keys and
            // listeners added here.
            this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            this.addKeyListener(new SplashKeyListener(this));
            if (guard != 0) {
               break listeners;
            }

            listenerFlag = restart;
         }

         // listenerFlag now equals restart, so only a restart-mode splash gets a
         // SplashCloseListener; Escape runs the show-desktop action in both modes.
         if (listenerFlag) {
            this.addWindowListener(new SplashCloseListener(this));
         }

         TraderUiUtils.bindEscapeKey(this, desktopAction);
      }

      JFrame frame = this;
      if (guard == 0) {
         // Sizes the frame to the image; the image must already be loaded, because getWidth(null)
         // returns -1 while loading.
         if (this.splashImage != null) {
            this.setPreferredSize(new Dimension(this.splashImage.getWidth(null), this.splashImage.getHeight(null)));
         }

         this.pack();
         ExceptionCauses.centerOn(this);
         WindowTracker.register(this);
         // Seeds the step comparison in updateProgress with "init" for both step and detail.
         this.lastStep = "init";
         this.lastDetail = "init";
         frame = this.parentFrame;
      }

      if (guard == 0) {
         // Without a parent frame the constructor ends here; otherwise SplashWindowListener is
         // attached to the parent, and dispose removes it.
         if (frame == null) {
            return;
         }

         frame = this.parentFrame;
      }

      frame.addWindowListener(this.windowListener);
   }

   /**
    * Hides the parent frame, not the splash, and does nothing in restart mode or when no parent
    * exists.
    */
   public void hideSplash() {
      int guard = WelcomeStatus.guard;
      JFrame frame = this;
      if (guard == 0) {
         if (this.restartMode) {
            return;
         }

         frame = this.parentFrame;
      }

      if (guard == 0) {
         if (frame == null) {
            return;
         }

         frame = this.parentFrame;
      }

      frame.setVisible(false);
   }

   /**
    * Shows the parent frame and raises it, with the same restart-mode and null-parent conditions
    * as hideSplash.
    */
   public void bringToFront() {
      int guard = WelcomeStatus.guard;
      JFrame frame = this;
      if (guard == 0) {
         if (this.restartMode) {
            return;
         }

         frame = this.parentFrame;
      }

      if (guard == 0) {
         if (frame == null) {
            return;
         }

         this.parentFrame.setVisible(true);
         frame = this.parentFrame;
      }

      frame.toFront();
   }

   @Override
   protected JRootPane createRootPane() {
      return new SplashRootPane(this);
   }

   @Override
   public void dispose() {
      // Stops the monitor and detaches the listener added in the constructor from the parent
      // before the frame's resources are released.
      this.stopMonitor();
      if (WelcomeStatus.guard == 0) {
         if (this.parentFrame != null) {
            this.parentFrame.removeWindowListener(this.windowListener);
         }
      }

      super.dispose();
   }

   /**
    * Does nothing until setVisible has created a monitor; otherwise it zeroes monitorLevel, logs
    * and stops the Scheduler, keeping the reference.
    */
   private void stopMonitor() {
      Scheduler monitor = this.monitorThread;
      if (WelcomeStatus.guard == 0) {
         if (monitor == null) {
            return;
         }

         this.monitorLevel = 0;
         Logging.logMessage("SPLASH Stop monitor");
         monitor = this.monitorThread;
      }

      monitor.stop();
   }

   /**
    * Releases the pixel data of both splash icon caches and of every image this class has used;
    * the set is not cleared, so flushed images are rebuilt when drawn again.
    */
   public static void flushImages() {
      int guard = WelcomeStatus.guard;
      Icons.primarySplash.getCache().flush();
      Icons.secondarySplash.getCache().flush();
      for (Image image : cachedImages) {
         image.flush();
         if (guard != 0) {
            break;
         }
      }
   }

   @Override
   public void setVisible(boolean show) {
      int guard = WelcomeStatus.guard;
      if (guard == 0) {
         super.setVisible(show);
         if (show) {
            boolean startFlag = this.restartMode;
            if (guard == 0) {
               if (startFlag) {
                  return;
               }

               startFlag = ExceptionCauses.hasText(System.getProperty("restart"));
            }

            if (!startFlag) {
               return;
            }

            Scheduler monitor = this.monitorThread;
            if (guard == 0) {
               if (monitor == null) {
                  this.monitorThread = Scheduler.create(monitorTimeoutMillis, this.monitorAction);
                  if (guard != 0) {
                     monitor = this.monitorThread;
                     monitor.start();
                  }
               } else {
                  monitor = this.monitorThread;
                  monitor.start();
               }
            } else {
               monitor.start();
            }

            Logging.logMessage("SPLASH Starting monitor");
            if (guard == 0) {
               return;
            }
         }
      }

      this.stopMonitor();
   }

   /**
    * Null or empty input shows a single space so the label keeps a line of text; other text is
    * formatted through the Logging_in tag.
    */
   public void setMessage(String message) {
      JLabel label = this.messageLabel;
      String text = message;
      if (WelcomeStatus.guard == 0) {
         text = ExceptionCauses.hasText(text) ? loggingInTag.format(message) : " ";
      }

      label.setText(text);
   }

   /**
    * Going offline hides the reconnect notice and shows the warning. Going online hides the
    * warning and shows the notice again only when the last detail recorded was "reconnect".
    */
   public void setOffline(boolean offline) {
      int guard = WelcomeStatus.guard;
      this.offline = offline;
      boolean showFlag = this.offline;
      JComponent component;
      boolean visible;
      if (guard == 0) {
         if (showFlag) {
            this.htmlPanel.setVisible(false);
            this.warningLabel.setVisible(true);
            if (guard == 0) {
               return;
            }
         }

         component = this.warningLabel;
         visible = false;
         if (guard != 0) {
            component.setVisible(visible);
            return;
         }

         component.setVisible(visible);
         showFlag = "reconnect".equals(this.lastDetail);
      }

      if (!showFlag) {
         return;
      }

      component = this.htmlPanel;
      visible = true;
      component.setVisible(visible);
   }

   /**
    * Records one login step. Example: lastStepTime 1000 and now 1350 give elapsed 350, which
    * passes the 200 ms check; if step or detail differs from the last pair, stepCount goes from 6
    * to 7 and the bar rises to at least 7. The same call 100 ms later is not counted and leaves
    * lastStepTime unchanged. A call with detail "reconnect" is never counted, takes back step 7 if
    * it was still dirty, and may show the reconnect notice.
    */
   void updateProgress(String step, String detail) {
      int guard = WelcomeStatus.guard;
      long now = System.currentTimeMillis();
      long previous = this.lastStepTime;
      long base = 0L;
      // elapsed stays -1 when no step has been counted since construction or reset; the checks
      // below treat that as a first step exempt from the 200 ms rule.
      long elapsed = -1L;
      if (guard == 0) {
         if (previous != 0L) {
            previous = now;
            base = this.lastStepTime;
            elapsed = previous - base;
         }
      } else {
         elapsed = previous - base;
      }

      this.reconnecting = "reconnect".equals(detail);
      boolean showFlag = this.reconnecting;
      // The reconnect notice appears for a reconnect while online, and the warning appears
      // whenever offline; neither is hidden here, only setOffline hides them.
      notice: {
         offlineCheck: {
            if (guard == 0) {
               if (showFlag) {
                  showFlag = this.offline;
                  if (guard != 0) {
                     break offlineCheck;
                  }

                  if (!showFlag) {
                     this.htmlPanel.setVisible(true);
                  }
               }

               if (guard != 0) {
                  break notice;
               }

               showFlag = this.offline;
            }
         }

         if (showFlag) {
            this.warningLabel.setVisible(true);
         }
      }

      // notWaiting becomes false only for a reconnect whose step is a suffix of "wait": step
      // "wait" gives false, step "login" gives true.
      boolean waitFlag = this.reconnecting;
      if (guard == 0) {
         if (waitFlag) {
            waitFlag = "wait".endsWith(step);
            if (guard == 0) {
               waitFlag = !waitFlag;
            }
         } else {
            waitFlag = true;
         }
      }

      this.notWaiting = waitFlag;
      // Maps elapsed to its sign, so the first step (-1) yields 0 and skips the minimum-interval
      // check.
      int state = elapsed < -1L ? -1 : (elapsed == -1L ? 0 : 1);
      done: {
         stepCheck: {
            if (guard == 0) {
               if (state != 0) {
                  // steps closer than 200 ms to the previous one are not counted
                  state = elapsed < 200L ? -1 : (elapsed == 200L ? 0 : 1);
                  if (guard != 0) {
                     break stepCheck;
                  }

                  if (state < 0) {
                     state = this.reconnecting ? 1 : 0;
                     break stepCheck;
                  }
               }

               state = this.reconnecting ? 1 : 0;
            }

            if (guard == 0) {
               if (state == 0) {
                  this.lastStepTime = now;
                  // The step counts only when step or detail differs from the last pair; repeating
                  // both still updates lastStepTime and logs, but leaves stepCount alone.
                  boolean changed = ExceptionCauses.isSameAs(detail, this.lastDetail);
                  if (guard == 0) {
                     if (changed) {
                        changed = ExceptionCauses.isSameAs(step, this.lastStep);
                        if (guard == 0) {
                           changed = !changed;
                        }
                     } else {
                        changed = true;
                     }
                  }

                  this.lastStep = step;
                  this.lastDetail = detail;
                  int value = changed ? 1 : 0;
                  if (guard == 0) {
                     if (value != 0) {
                        // The bar value only rises: if a reconnect lowered stepCount from 7 to 6,
                        // the next counted step makes it 7 again and the bar stays at 7.
                        this.progressBar.setValue(Math.max(this.progressBar.getValue(), ++this.stepCount));
                        this.progressDirty = true;
                     }

                     // elapsed is printed with the pattern 0000, so 350 ms logs as 0350; a first
                     // step logs its -1.
                     Logging.logInfo("SPLASH " + this.elapsedFormat.format(elapsed) + " step " + this.stepCount + " " + step + "." + detail);
                     value = this.stepCount;
                  }

                  if (guard == 0) {
                     if (value > this.progressBar.getMaximum() - 5) {
                        this.progressBar.setMaximum(this.progressBar.getMaximum() + 1);
                     }

                     // Off the event dispatch thread, the bar relies on the normal repaint; on it,
                     // the bar is painted synchronously at once.
                     value = SwingUtilities.isEventDispatchThread() ? 1 : 0;
                  }

                  if (value != 0) {
                     Dimension size = this.progressBar.getSize();
                     this.progressBar.paintImmediately(0, 0, size.width, size.height);
                  }

                  if (guard == 0) {
                     break done;
                  }
               }

               // Reached for a reconnect that passed the interval check; the block below then
               // takes back a dirty step.
               state = this.reconnecting ? 1 : 0;
            }
         }

         if (guard == 0) {
            if (state == 0) {
               break done;
            }

            if (guard != 0) {
               this.progressDirty = false;
               break done;
            }

            state = this.progressDirty ? 1 : 0;
         }

         // a reconnect takes back the step counted last
         if (state != 0) {
            this.stepCount--;
            this.progressDirty = false;
         }
      }

      if (ExceptionCauses.restartCount != 0) {
         guard++;
         WelcomeStatus.guard = guard;
      }
   }

   public void showMessage(boolean ready, String message) {
      if (WelcomeStatus.guard == 0) {
         if (this.pendingMessage != null && !ready) {
            return;
         }
      }

      this.setStatus(message, false);
   }

   public void setStatus(String message, boolean silent) {
      String text = message;
      // Clearing lastStep and lastDetail means the next updateProgress compares against null
      // instead of the last counted pair.
      this.pendingMessage = text;
      this.lastStep = null;
      this.lastDetail = null;
      if (WelcomeStatus.guard == 0) {
         if (text != null) {
            // Only the label text loses the marker and its trailing space: "Retry in $sec s" is
            // shown as "Retry in s", while pendingMessage keeps the original.
            text = text.replace("$sec ", "");
         }

         this.setStatusLabel(text, silent);
      }
   }

   /**
    * Unless silent, the text is logged with the SPLASH prefix. It is then handed to a
    * TitleUpdateTask posted through ExceptionCauses.runLater. On the event dispatch thread the
    * status label is also painted immediately.
    */
   private void setStatusLabel(String text, boolean silent) {
      boolean paint = silent;
      if (WelcomeStatus.guard == 0) {
         if (!paint) {
            Logging.logInfo("SPLASH " + text);
         }

         ExceptionCauses.runLater(new TitleUpdateTask(this, text));
         paint = SwingUtilities.isEventDispatchThread();
      }

      if (paint) {
         Dimension size = this.statusLabel.getSize();
         this.statusLabel.paintImmediately(0, 0, size.width, size.height);
      }
   }

   /**
    * Forwards the flag to the running countdown task's setOffline; it does nothing before the
    * first startCountdown with a positive value.
    */
   public void setCountdownEnabled(boolean enabled) {
      MonitorTimerTask task = this.countdownTask;
      if (WelcomeStatus.guard == 0) {
         if (task == null) {
            return;
         }

         task = this.countdownTask;
      }

      task.setOffline(enabled);
   }

   /**
    * Cancels any running countdown and stores value; a positive value starts a new one. Example:
    * startCountdown(10) after a "wait" reconnect step ticks at once and then every second;
    * otherwise the first tick comes after 3 seconds.
    */
   void startCountdown(int value) {
      int guard = WelcomeStatus.guard;
      if (guard == 0) {
         if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
         }

         this.countdown = value;
         this.countdownImmediate = false;
      }

      int remaining = this.notWaiting ? 1 : 0;
      if (guard == 0) {
         if (remaining == 0) {
            this.countdownImmediate = true;
         }

         if (guard != 0) {
            this.countdownTimer.schedule(this.countdownTask, this.countdownImmediate ? 0L : 3000L, 1000L);
            return;
         }

         remaining = this.countdown;
      }

      // Zero or a negative count only cancels, which is how onClosePressed stops the countdown.
      if (remaining <= 0) {
         return;
      }

      // Each countdown gets a fresh Timer, because a cancelled java.util.Timer cannot schedule
      // tasks again.
      this.countdownTimer = new Timer(TimedThread.create("SplashTimer"));
      this.countdownTask = new MonitorTimerTask(this, null);
      this.countdownTimer.schedule(this.countdownTask, this.countdownImmediate ? 0L : 3000L, 1000L);
   }

   /**
    * Returns progress to its starting state; with lastStepTime at zero, the next updateProgress
    * counts as a first step, and the title is emptied.
    */
   void reset() {
      this.lastStepTime = 0L;
      this.stepCount = 0;
      this.progressBar.setValue(0);
      this.progressBar.setMaximum(Math.max(this.progressBar.getMaximum(), 40));
      this.lastStep = null;
      this.lastDetail = null;
      this.pendingMessage = null;
      this.setTitle("");
      Timer timer = this.countdownTimer;
      if (WelcomeStatus.guard == 0) {
         if (timer == null) {
            return;
         }

         timer = this.countdownTimer;
      }

      timer.cancel();
   }

   public void onClosePressed() {
      Logging.logInfo("SPLASH Close pressed");
      // Cancels the countdown before reporting the pending cancel, then runs the close handler and
      // stops the monitor.
      this.startCountdown(0);
      this.setStatusLabel(cancelPendingTag.getText(), false);
      if (WelcomeStatus.guard == 0) {
         if (this.closeHandler != null) {
            this.closeHandler.run();
         }
      }

      this.stopMonitor();
   }

   /**
    * The version label shows the FIX session key with all commas removed, or a blank space when
    * the key is empty; validate re-lays out for the new width.
    */
   public void updateVersion() {
      if (this.versionLabel != null) {
         String version = FixSession.getSessionKey();
         String text = version;
         if (WelcomeStatus.guard == 0) {
            text = ExceptionCauses.hasText(text) ? version.replaceAll(",", "") : " ";
         }

         this.versionLabel.setText(text);
         this.validate();
      }
   }

   public void showNotice() {
      ExceptionCauses.runLater(new MaximizeTask(this));
   }

   public void hideNotice() {
      ExceptionCauses.runLater(new RestoreWindowTask(this));
   }

   private JComponent createHtmlPanel() {
      // Made non-opaque so the splash image shows behind the reconnect notice.
      JComponent component = HtmlComponentFactory.getInstance().createPanel(Tags.reconnectNotice.getText(), new HelpActionListener(this));
      component.setOpaque(false);
      return component;
   }

   private JComponent createWarningLabel() {
      JLabel label = new JLabel(noIspTag.getText());
      label.setIcon(Icons.warningIcon.getIcon());
      label.setForeground(Color.RED);
      return label;
   }

   /**
    * Static accessors used by package helpers such as the listeners and timer tasks to reach
    * private state.
    */
   static int getMonitorLevel(SplashFrame splash) {
      return splash.monitorLevel;
   }

   static RetryButton getRetryButton(SplashFrame splash) {
      return splash.retryButton;
   }

   static boolean isDimmed(SplashFrame splash) {
      return splash.dimmed;
   }

   /**
    * Returns the stored value so a caller can set and test the flag in one expression.
    */
   static boolean setDimmed(SplashFrame splash, boolean dimmed) {
      splash.dimmed = dimmed;
      return dimmed;
   }

   static Image getSplashImage(SplashFrame splash) {
      return splash.splashImage;
   }

   static Color getBackgroundColor(SplashFrame splash) {
      return splash.backgroundColor;
   }

   static JLabel getStatusLabel(SplashFrame splash) {
      return splash.statusLabel;
   }

   static void stopMonitorOf(SplashFrame splash) {
      splash.stopMonitor();
   }

   static JFrame getParentFrame(SplashFrame splash) {
      return splash.parentFrame;
   }

   static boolean isCountdownImmediate(SplashFrame splash) {
      return splash.countdownImmediate;
   }

   static String getPendingMessage(SplashFrame splash) {
      return splash.pendingMessage;
   }

   static int getCountdown(SplashFrame splash) {
      return splash.countdown;
   }

   static void setStatusOf(SplashFrame splash, String text, boolean silent) {
      splash.setStatusLabel(text, silent);
   }

   static {
      progressForeground = new Color(9292291);
      progressBackground = new Color(4342338);
      versionColor = new Color(150, 150, 150);
      darkTextColor = new ColorUIResource(Color.BLACK);
      lightTextColor = new ColorUIResource(Color.WHITE);
      lightBackgroundColor = new ColorUIResource(225, 225, 225);
      darkBackgroundColor = new ColorUIResource(Color.BLACK);
      monitorTimeoutMillis = 300000;
      cancelPendingTag = new Tag("Cancel_pending");
      loginTag = new Tag("Login");
      loggingInTag = new Tag("Logging_in");
      noIspTag = new Tag("No_ISP_connectivity");
      // Shared by every splash instance and filled only by non-restart constructors.
      cachedImages = new HashSet<>();
   }
}
