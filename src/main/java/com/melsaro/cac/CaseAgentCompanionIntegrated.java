/*
 * Builds and runs the main Swing window of a case notebook: one case file at a time, whose notes
 * and bookmarks are shown in two lists and edited in modal dialogs. initActions creates each
 * command once as an AbstractAction, and menu items, toolbar buttons and checkbox items share it,
 * so enabling or disabling an action changes every control bound to it. The constructor must run
 * its steps in order: logging, splash screen, actions, components, the event-log handler, drop
 * support, the preview layout, and finally disabling the case-only actions. Once a case is loaded,
 * currentCaseFile, currentNote and currentBookmark are shared between list double-clicks, the edit
 * dialogs and their submit handlers, and isOKToDumpCurrentCaseFile guards both closing a case and
 * exiting. The preview panel moves between a split pane in the frame and a separate dialog,
 * depending on the previewEnabled and previewDocked flags.
 */
package com.melsaro.cac;

import com.melsaro.cac.casefile.Bookmark;
import com.melsaro.cac.casefile.CaseFile;
import com.melsaro.cac.casefile.Note;
import com.melsaro.cac.casefile.view.BookmarkView;
import com.melsaro.cac.casefile.view.NoteView;
import com.melsaro.cac.evidence.Item;
import com.melsaro.cac.evidence.view.ItemDetailsView;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.text.JTextComponent;

/**
 * Main frame. Its close operation is DO_NOTHING_ON_CLOSE, so the window manager's close button
 * ends the program only through exitForm. exitForm first offers to save unsaved case changes.
 */
public class CaseAgentCompanionIntegrated extends JFrame
{
    /**
     * Logger named "PCAC". The constructor gives its parent's first handler a LogFormatter and
     * adds a second handler that copies each formatted record into the event logger window.
     */
    Logger log;
    private Properties applicationProperties;
    /**
     * User preferences node for the package of the runtime class. getClass() works in a field
     * initializer because the object already exists when instance fields are initialized.
     */
    private Preferences prefs = Preferences.userNodeForPackage(getClass());
    private final DefaultPreferences defaultPrefs = new DefaultPreferences();

    String newLine = "\n";
    /**
     * previewEnabled and previewDocked together pick one of four preview layouts.
     * setPreviewEnabled and setPreviewDocked each read both flags, so the one not being set must
     * already hold the wanted value.
     */
    boolean previewEnabled = true;
    boolean previewDocked =  true;

    /**
     * Case being worked on, or null when none is open. Many actions dereference it without a
     * check, which is why setFileActionsEnabled(false) disables them while it is null.
     */
    CaseFile currentCaseFile;
    private File currentReportFile;

    /**
     * File most recently passed to setPreviewFile; it stays set after the image is shown.
     */
    File currentPreviewFile;

    /**
     * The note and bookmark being edited. The list double-click handlers and addBookmarks set them
     * before editCurrentNote, editCurrentBookmark or the submit handlers read them.
     */
    Note currentNote;
    Bookmark currentBookmark;

    /**
     * Models shown by jListNotes and jListBookmarks. loadCase builds them from the case's lists.
     * Closing a case sets them to null and gives the lists new empty models instead.
     */
    NoteListModel noteListModel;
    BookmarkListModel bookmarkListModel;

    private final int build = 0;
    private final String version = "0.0.1";

    private JProgressBar jProgressBarLaunching;
    private JDialog splashScreen;

    /**
     * Empty icon that initComponents installs on the bookmark image label. It is created before
     * initComponents is called, because that method reads this final field.
     */
    private final ImageIcon bookmarkImage;

    /**
     * Accepts regular files that are not hidden and rejects directories. Because it is final, it
     * is assigned exactly once in the constructor.
     */
    final FileFilter previewableFileFilter;

    private JButton jButtonActionCaseSave;
    private JLabel jLabelNoteDateCreated;
    private JMenu jMenuReport;
    private JLabel jLabelAgent;
    private JList jListNotes;
    private JSeparator jSeparator3;
    private JPanel jPanelNoteAuthor;
    private JCheckBoxMenuItem jCheckBoxMenuItemDialogMetaData;
    private JTextArea jTextAreaSystemProfile;
    private JSeparator jSeparator1;
    /**
     * Fields without the private modifier, such as this dialog, jTextFieldExaminer,
     * jTextFieldAgent, jFileChooserCase, jDialogAbout and jDialogReportCustomize, can be reached
     * by other classes in com.melsaro.cac.
     */
    JDialog jDialogCaseProperties;
    private JLabel jLabelNoteDateModified;
    private JScrollPane jScrollPanePreviewImage;
    private JProgressBar jProgressBarStatus;
    private JMenuItem jMenuItemEditPaste;
    private JDialog jDialogOptions;
    private JScrollPane jScrollPaneEventLogger;
    private JLabel jLabelNoteAuthor;
    private JPanel jPanelButtons;
    private JButton jButtonActionEditCut;
    private JScrollPane jScrollPaneBookmarks;
    private JMenuItem jMenuItemEditCopy;
    JDialog jDialogAbout;
    private JButton jButtonCasePropertiesClose;
    private JTextField jTextFieldNoteSubject;
    JTextField jTextFieldExaminer;
    private JPanel jPanelBookmarkButtons;
    private JButton jButtonActionEditCopy;
    private JLabel jLabelNoteSubject;
    private JScrollPane jScrollPaneBookmarkDetails;
    private JPanel jPanelCasePropertiesGeneral;
    private JMenu jMenuHelp;
    private JEditorPane jEditorPanePreview;
    private JPanel jPanelCasePropertiesAuthor;
    private JPanel jPanelReportCustomizeDialogButtons;
    private JTextField jTextFieldBookmarkAuthor;
    private JCheckBoxMenuItem jCheckBoxMenuItemDialogPreview;
    private JButton jButtonCasePropertiesHelp;
    private JMenuItem jMenuItemCaseProperties;
    private JLabel jLabelPreviewImage;
    private JMenuItem jMenuItemHelpContent;
    private JLabel jLabelBookmarkImage;
    private JPanel jPanel4;
    private JPanel jPanel2;
    private JTextArea jTextAreaNoteBody;
    private JPanel jPanelOptionsToolBar;
    private JButton jButtonActionEditPaste;
    private JMenuItem jMenuItemReportCustomize;
    private JPanel jPanelBookmarkImageAndDescription;
    private JPanel jPanelPreview;
    private JButton jButtonBookmarkCancel;
    private JLabel jLabelAboutOIVTCopyright1;
    private JDialog jDialogBookmark;
    private JTextArea jTextAreaBookmarkDetails;
    private JPanel jPanelStatusBar;
    private JButton jButtonReportCustomizeClose;
    private JButton jButtonReportGenerate;
    JFileChooser jFileChooserCase;
    private JButton jButtonOptionsHelp;
    private JMenuItem jMenuItemEditCut;
    private JLabel jLabelBookmarkFile;
    private JComboBox jComboBoxLookAndFeel;
    private JPanel jPanelNoteButtons;
    private JButton jButtonActionCaseSaveAs;
    private JMenuItem jMenuItemEditDelete;
    private JTextField jTextFieldNoteDateCreated;
    private JLabel jLabelPreviewFileName;
    private JSplitPane jSplitPanePreviewDocked;
    private JLabel jLabelExaminer;
    private JToggleButton jToggleButtonActionDialogPreview;
    private JSeparator jSeparator2;
    private JToolBar jToolBarPreview;
    private JTextField jTextFieldBookmarkFile;
    private JButton jButtonReportCustomizeHelp;
    private JPanel jPanelAboutButtonClose;
    private JMenu jMenuTools;
    private JMenuItem jMenuItemCaseClose;
    private JMenuBar jMenuBar;
    private JMenuItem jMenuItemDialogAbout;
    private JPanel jPanelBookmarkMain;
    private JButton jButtonNoteCancel;
    private JDialog jDialogNote;
    private JMenuItem jMenuItemOptions;
    private JTextArea jTextAreaBookmarkDescription;
    private JTabbedPane jTabbedPaneOptions;
    private JButton jButtonActionCaseNew;
    private JPanel jPanelActionProgress;
    private JButton jButtonActionNoteNew;
    private JMenuItem jMenuItemBookmarksAddSelected;
    private JMenuItem jMenuItemNotesNew;
    private JScrollPane jScrollPaneSystemProfile;
    private JPanel jPanelOptionsLookAndFeel;
    private JMenu jMenuNotes;
    private JCheckBox jCheckBoxToolBarShowText;
    private JButton jButtonOptionsClose;
    private JMenuItem jMenuItemCaseOpen;
    private JButton jButtonActionCaseOpen;
    private JTextField jTextFieldNoteDateModified;
    private JPanel jPanelAboutMain;
    private JButton jButtonBookmarkSubmit;
    private JDialog jDialogSystemProfile;
    private JButton jButtonAboutClose;
    private JLabel jLabelAboutOIVTCopyright2;
    private JTextArea jTextAreaEventLogger;
    private JCheckBoxMenuItem jCheckBoxMenuItemDialogEventLogger;
    JTextField jTextFieldAgent;
    private JTextField jTextFieldBookmarkDateCreated;
    private JMenuItem jMenuItemSystemProfile;
    JDialog jDialogReportCustomize;
    private JLabel jLabelStatus;
    private JPanel jPanelCasePropertiesDialogButtons;
    private JPanel jPanelBookmarkAuthor;
    private JTabbedPane jTabbedPaneNotesBookmarks;
    private JLabel jLabelBookmarkDateCreated;
    private JPanel jPanel3;
    private JMenu jMenuCase;
    private JPanel jPanel1;
    private JLabel jLabelBookmarkDateModified;
    private JList jListBookmarks;
    private JPanel jPanelEmpty;
    private JScrollPane jScrollPaneNoteBody;
    private JMenu jMenuView;
    private JPanel jPanelCasePropertiesExaminer;
    private JLabel jLabelBookmarkAuthor;
    private JMenuItem jMenuItemCaseExit;
    private JLabel jLabelAboutProgName;
    private JScrollPane jScrollPanePreviewDocument;
    private JScrollPane jScrollPaneNotes;
    private JMenuItem jMenuItemCaseSaveAs;
    private JButton jButtonActionBookmarkAdd;
    private JDialog jDialogEventLogger;
    private JDialog jDialogMetaData;
    /**
     * Meta data view of one Item. setLastSelectedItem, loadCase and the meta data checkbox feed it
     * the case's last selected item, or null when no case is open.
     */
    private ItemDetailsView itemDetailsViewMetaData;
    private JDialog jDialogPreview;
    private JCheckBoxMenuItem jCheckBoxMenuItemDialogPreviewDock;
    private JMenu jMenuBookmarks;
    private JMenuItem jMenuItemCaseNew;
    private JMenu jMenuEdit;
    private JToolBar jToolBar;
    private JTextField jTextFieldBookmarkDateModified;
    private JToolBar jToolBarRemoved;
    private JMenuItem jMenuItemCaseSave;
    private JScrollPane jScrollPaneBookmarkDescription;
    private JButton jButtonActionEditDelete;
    private JPanel jPanelPreviewMain;
    private JButton jButtonNoteSubmit;
    private JMenuItem jMenuItemReportGenerate;
    private JLabel jLabelAboutCopyright;
    private JTabbedPane jTabbedPaneCaseProperties;
    private JTextField jTextFieldNoteAuthor;

    /**
     * Each command object is shared by its menu item and toolbar button. setEnabled on one of them
     * therefore greys out every control bound to it.
     */
    private AbstractAction actionCaseNew;
    private AbstractAction actionCaseOpen;
    private AbstractAction actionCaseClose;
    private AbstractAction actionCaseSave;
    private AbstractAction actionCaseSaveAs;
    private AbstractAction actionCaseProperties;
    private AbstractAction actionCaseExit;
    private AbstractAction actionEditCut;
    private AbstractAction actionEditCopy;
    private AbstractAction actionEditPaste;
    private AbstractAction actionEditDelete;
    private AbstractAction actionDialogPreview;
    private AbstractAction actionDialogPreviewDock;
    private AbstractAction actionDialogAbout;
    private AbstractAction actionDialogHelpContents;
    private AbstractAction actionNoteNew;
    private AbstractAction actionBookmarkAdd;
    private AbstractAction actionReportCustomize;
    private AbstractAction actionReportGenerate;
    private AbstractAction actionReportDisplay;
    private AbstractAction actionEvidenceIndexCreate;
    protected AbstractAction actionLaunchItem;
    private AbstractAction actionPreviewNext;
    private AbstractAction actionPreviewPrevious;
    private AbstractAction actionPreviewBookmarkAdd;
    
    /**
     * Creates the main window.
     * This method initializes the Logger and the Actions, and calls
     * initComponents to lay out the main window.
     *
     */
    public CaseAgentCompanionIntegrated() {
        // Initialize the logger
        log = Logger.getLogger("PCAC");
        log.info("Launching Examplesoft's Case Agent Companion");
        LogFormatter logFormatter;

        Handler[] handlerArray;
        // The parent of "PCAC" is the root logger, because the name has no dots. Index 0 assumes
        // the root logger has at least one handler; it receives the same LogFormatter that the
        // event logger window uses below.
        handlerArray = log.getParent().getHandlers();
        logFormatter = new LogFormatter();
        handlerArray[0].setFormatter(logFormatter);

        // Setting the root level to ALL lets records of every level pass the loggers' own level
        // check. Each handler can still filter by its own level.
        log.getParent().setLevel(Level.ALL);
        System.setProperty("java.util.logging.ConsoleHandler.level", "Level.ALL");


        // The splash screen appears before the slow setup work. It is not modal, so construction
        // continues while it shows, and main hides it once the frame is visible.
        // getAndShowSplashScreen also creates jProgressBarLaunching.
        splashScreen = getAndShowSplashScreen();

        previewableFileFilter = new FileFilter() {
            public boolean accept(File file) {
                return (file.isFile() && !file.isHidden());
            }
        };

        // Must run before initComponents. initComponents calls setAction with these fields and
        // adds actionDialogHelpContents as a listener, and neither would work while the fields are
        // still null.
        initActions();

        // Must exist before initComponents, which sets it as the icon of jLabelBookmarkImage.
        bookmarkImage = new ImageIcon();

        initComponents();

        // The event logger window shows the program's log records as they happen.
        Handler eventLoggerHandler = new Handler() {
            // Formats the record on whatever thread logged it, then appends the text on the event
            // dispatch thread through invokeLater. Swing components must only be changed on that
            // thread, and worker threads may log too.
            public void publish(LogRecord record) {
                final String text = getFormatter().format(record);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        jTextAreaEventLogger.append(text);
                    }
                });
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // A plain Handler has no formatter until one is set. Without this call getFormatter() in
        // publish would return null and the format call would throw.
        eventLoggerHandler.setFormatter(logFormatter);
        // Added to the "PCAC" logger itself. The window therefore shows records sent through this
        // logger (and any child loggers), while those records still travel on to the parent's
        // handlers.
        log.addHandler(eventLoggerHandler);

        // Installs transfer handlers on the menu bar, tabs, split pane and toolbar, so it has to
        // come after initComponents has created them.
        setupDropSupport();

        // Add Actions to the preview ToolBar
        jToolBarPreview.add(actionPreviewPrevious);
        jToolBarPreview.add(actionPreviewNext);
        jToolBarPreview.add(actionPreviewBookmarkAdd);
        jToolBarPreview.add(jLabelPreviewFileName);

        // With both flags true at startup, the first call puts the tabs above the preview panel in
        // a split pane in the frame's center. The second call repeats the same docked layout and
        // hides the dialog.
        setPreviewEnabled(previewEnabled);
        setPreviewDocked(previewDocked);

        // No case is open yet, so the actions that read currentCaseFile start disabled.
        setFileActionsEnabled(false);


    }

    /**
     * This sections is used to initialize all the Actions used by the program.
     * This prevents duplication of resources among Menu Items and Tool Bar
     * Buttons
     */
    private void initActions() {
        // Case Actions
        actionCaseNew = new CaseAgentCompanionIntegrated$2(this, "New...",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/New16.gif")), this);
        // ACCELERATOR_KEY gives the action a Ctrl+N shortcut in menu items bound to it.
        // MNEMONIC_KEY becomes the underlined letter. SHORT_DESCRIPTION becomes the tooltip of
        // bound buttons.
        actionCaseNew.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
        actionCaseNew.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_N));
        actionCaseNew.putValue(Action.SHORT_DESCRIPTION, "New...");
        actionCaseNew.putValue(Action.LONG_DESCRIPTION,"New...");

        actionCaseOpen = new CaseAgentCompanionIntegrated$3(this, "Open...",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Open16.gif")), this);
        actionCaseOpen.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
        actionCaseOpen.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_O));
        actionCaseOpen.putValue(Action.SHORT_DESCRIPTION, "Open...");
        actionCaseOpen.putValue(Action.LONG_DESCRIPTION,"Open...");

        actionCaseClose = new AbstractAction(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.case.close.text"),
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif"))) {
            // Runs only when isOKToDumpCurrentCaseFile agrees; choosing Cancel in its save prompt
            // leaves everything as it was. The case dialogs are hidden first, so none stays bound
            // to the case being dropped.
            public void actionPerformed(ActionEvent actionEvent) {
                if (isOKToDumpCurrentCaseFile()) {
                    jDialogCaseProperties.setVisible(false);
                    jDialogNote.setVisible(false);
                    jDialogBookmark.setVisible(false);
                    currentCaseFile = null;
                    noteListModel = null;
                    bookmarkListModel = null;
                    // New empty models are installed instead of null, because JList.setModel
                    // rejects null with an IllegalArgumentException. This way the lists show
                    // nothing, not the closed case.
                    jListNotes.setModel(new NoteListModel());
                    jListBookmarks.setModel(new BookmarkListModel());
                    setTitle(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("progName"));
                    // Turns the case actions off again, including this one, until the next case is
                    // loaded.
                    setFileActionsEnabled(false);
                }
            }
        };
        actionCaseClose.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F4, ActionEvent.CTRL_MASK));
        actionCaseClose.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
        actionCaseClose.putValue(Action.SHORT_DESCRIPTION, "Close...");
        actionCaseClose.putValue(Action.LONG_DESCRIPTION,"Close...");

        actionCaseSave = new AbstractAction("Save...",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Save16.gif"))) {
            public void actionPerformed(ActionEvent actionEvent) {
                // Saves to the file the case already has. The work is delegated to the task that
                // caseFileSave starts.
                caseFileSave();
            }
        };
        actionCaseSave.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        actionCaseSave.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_S));
        actionCaseSave.putValue(Action.SHORT_DESCRIPTION, "Save...");
        actionCaseSave.putValue(Action.LONG_DESCRIPTION,"Save...");

        actionCaseSaveAs = new AbstractAction("Save As...",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/SaveAs16.gif"))) {
            public void actionPerformed(ActionEvent actionEvent) {
                jFileChooserCase.setDialogTitle("Save Case As");
                // The chooser's approve button reads "SaveAs". Cancelling or closing the chooser
                // skips both the save and the title update.
                if (jFileChooserCase.showDialog(CaseAgentCompanionIntegrated.this, "SaveAs") == JFileChooser.APPROVE_OPTION) {
                    caseFileSaveAs(jFileChooserCase.getSelectedFile());
                    // Rebuilds the title from currentCaseFile.getFile().getName().
                    refreshFrameTitle();
                }
            }
        };
        actionCaseSaveAs.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_A));
        actionCaseSaveAs.putValue(Action.SHORT_DESCRIPTION, "Save As...");
        actionCaseSaveAs.putValue(Action.LONG_DESCRIPTION,"Save As...");

        actionCaseProperties = new CaseAgentCompanionIntegrated$7(this, "Properties...",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Properties16.gif")));
        actionCaseProperties.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_P));
        actionCaseProperties.putValue(Action.SHORT_DESCRIPTION, "Properties...");
        actionCaseProperties.putValue(Action.LONG_DESCRIPTION,"Properties...");

        actionCaseExit = new AbstractAction("Exit",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif"))) {
            public void actionPerformed(ActionEvent actionEvent) {
                // Exits with status 0 only after the unsaved-changes check allows it. Answering
                // Cancel keeps the program running.
                if (isOKToDumpCurrentCaseFile()) {
                    System.exit(0);

                }
            }
        };
        actionCaseExit.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_F9));
        actionCaseExit.putValue(Action.SHORT_DESCRIPTION, "Exit");
        actionCaseExit.putValue(Action.LONG_DESCRIPTION,"Exit");

        // Edit Actions
        actionEditCut = new AbstractAction("Cut",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Cut16.gif"))) {
            // The Cut, Copy and Paste actions share one rule for choosing the target text
            // component; they differ only in the final call.
            public void actionPerformed(ActionEvent actionEvent) {
                JTextComponent tempComponent;

                // The source window is found by comparing the root of the event source with the
                // window of a known panel in each dialog. Elsewhere there is nothing to cut.
                if (SwingUtilities.getRoot(jPanelCasePropertiesDialogButtons) == SwingUtilities.getRoot((Component)actionEvent.getSource())) {
                    // Focus is in Case Properties dialog
                    switch (jTabbedPaneCaseProperties.getSelectedIndex()) {
                        // Index 0 is the General tab, the only tab that initComponents adds to
                        // jTabbedPaneCaseProperties. Its agent field becomes the target.
                        case 0: // General tab
                            tempComponent = jTextFieldAgent;
                            break;
                        case 1:
                            tempComponent = null;
                            break;
                        default:
                            tempComponent = null;
                    }
                } else if (SwingUtilities.getRoot(jPanelNoteButtons) == SwingUtilities.getRoot((Component) actionEvent.getSource())) {
                    // The target is chosen by the main window's Notes/Bookmarks tab index: 0 picks
                    // the note body area, 1 picks the bookmark description area.
                    switch (jTabbedPaneNotesBookmarks.getSelectedIndex()) {
                        case 0: // Notes tab
                            tempComponent = jTextAreaNoteBody;
                            break;
                        case 1: // Bookmarks tab
                            tempComponent = jTextAreaBookmarkDescription;
                            break;
                        default:
                            tempComponent = null;
                    }
                } else {
                    tempComponent = null;
                }

                // With no target the action does nothing. JTextComponent.cut moves the selected
                // text to the system clipboard.
                if (tempComponent != null)
                    tempComponent.cut();
            }
        };
        actionEditCut.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
        actionEditCut.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_T));
        actionEditCut.putValue(Action.SHORT_DESCRIPTION, "Cut");
        actionEditCut.putValue(Action.LONG_DESCRIPTION,"Cut");

        actionEditCopy = new AbstractAction("Copy",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Copy16.gif"))) {
            public void actionPerformed(ActionEvent actionEvent) {
                // Picks the target exactly as Cut does. copy() puts the selection on the clipboard
                // and leaves the text unchanged.
                JTextComponent tempComponent;
                if (SwingUtilities.getRoot(jPanelCasePropertiesDialogButtons) == SwingUtilities.getRoot((Component)actionEvent.getSource())) {
                    // Focus is in Case Properties dialog
                    switch (jTabbedPaneCaseProperties.getSelectedIndex()) {
                        case 0: // General tab
                            tempComponent = jTextFieldAgent;
                            break;
                        case 1:
                            tempComponent = null;
                            break;
                        default:
                            tempComponent = null;
                    }
                } else if (SwingUtilities.getRoot(jPanelNoteButtons) == SwingUtilities.getRoot((Component) actionEvent.getSource())) {
                    switch (jTabbedPaneNotesBookmarks.getSelectedIndex()) {
                        case 0: // Notes tab
                            tempComponent = jTextAreaNoteBody;
                            break;
                        case 1: // Bookmarks tab
                            tempComponent = jTextAreaBookmarkDescription;
                            break;
                        default:
                            tempComponent = null;
                    }
                } else {
                    tempComponent = null;
                }

                if (tempComponent != null)
                    tempComponent.copy();
            }
        };
        actionEditCopy.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
        actionEditCopy.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
        actionEditCopy.putValue(Action.SHORT_DESCRIPTION, "Copy");
        actionEditCopy.putValue(Action.LONG_DESCRIPTION,ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("action.edit.copy.text"));

        actionEditPaste = new AbstractAction("Paste",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Paste16.gif"))) {
            public void actionPerformed(ActionEvent actionEvent) {
                // Picks the target exactly as Cut does. paste() replaces the current selection, or
                // inserts at the caret, with the clipboard's text.
                JTextComponent tempComponent;
                if (SwingUtilities.getRoot(jPanelCasePropertiesDialogButtons) == SwingUtilities.getRoot((Component)actionEvent.getSource())) {
                    // Focus is in Case Properties dialog
                    switch (jTabbedPaneCaseProperties.getSelectedIndex()) {
                        case 0: // General tab
                            tempComponent = jTextFieldAgent;
                            break;
                        case 1:
                            tempComponent = null;
                            break;
                        default:
                            tempComponent = null;
                    }
                } else if (SwingUtilities.getRoot(jPanelNoteButtons) == SwingUtilities.getRoot((Component) actionEvent.getSource())) {
                    switch (jTabbedPaneNotesBookmarks.getSelectedIndex()) {
                        case 0: // Notes tab
                            tempComponent = jTextAreaNoteBody;
                            break;
                        case 1: // Bookmarks tab
                            tempComponent = jTextAreaBookmarkDescription;
                            break;
                        default:
                            tempComponent = null;
                    }
                } else {
                    tempComponent = null;
                }
                if (tempComponent != null)
                    tempComponent.paste();
            }
        };
        actionEditPaste.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
        actionEditPaste.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_P));
        actionEditPaste.putValue(Action.SHORT_DESCRIPTION, "Paste");
        actionEditPaste.putValue(Action.LONG_DESCRIPTION,ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.edit.paste.toolTipText"));

        actionEditDelete = new AbstractAction(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.edit.delete.text"),
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Delete16.gif"))) {
            public void actionPerformed(ActionEvent actionEvent) {
                // Reads only the notes list, whichever tab is showing. With SINGLE_SELECTION this
                // yields at most one note, which is then removed through noteListModel.
                Object[] selectedValue = jListNotes.getSelectedValues();

                if (selectedValue != null) {
                    for (int index = 0; index < selectedValue.length; index++) {
                        noteListModel.remove((Note) selectedValue[index]);
                    }
                }
            }
        };
        // Delete with no modifier keys, so the key alone triggers the action from a bound menu
        // item.
        actionEditDelete.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
        actionEditDelete.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_D));
        actionEditDelete.putValue(Action.SHORT_DESCRIPTION, "Delete");
        actionEditDelete.putValue(Action.LONG_DESCRIPTION,"Deletes the current selection.");


        // View Actions
        actionDialogPreview = new CaseAgentCompanionIntegrated$13(this, "Preview",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Zoom16.gif")));
        actionDialogPreview.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
        actionDialogPreview.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_P));
        actionDialogPreview.putValue(Action.SHORT_DESCRIPTION, ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.preview.text"));
        actionDialogPreview.putValue(Action.LONG_DESCRIPTION,"Displays a preview of the currently selected item.");

        actionDialogPreviewDock = new AbstractAction(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.view.dockPreview.text"),
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif"))) {
            public void actionPerformed(ActionEvent actionEvent) {
                // The View menu checkbox has already toggled itself before the action runs, so
                // isSelected is the new choice. The cast requires the event to come from a
                // JCheckBoxMenuItem.
                previewDocked = ((JCheckBoxMenuItem) actionEvent.getSource()).isSelected();

                setPreviewDocked(((JCheckBoxMenuItem) actionEvent.getSource()).isSelected());
            }
        };
        actionDialogPreviewDock.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_D));
        actionDialogPreviewDock.putValue(Action.SHORT_DESCRIPTION, "Dock Preview Window");
        actionDialogPreviewDock.putValue(Action.LONG_DESCRIPTION,"Docks the Preview Window to the main application window.");

        // Help Actions
        actionDialogAbout = new AbstractAction("About",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif"))) {
            public void actionPerformed(ActionEvent actionEvent) {
                // pack sizes the About dialog to its labels before it is shown modally.
                jDialogAbout.pack();
                jDialogAbout.setVisible(true);
            }
        };
        actionDialogAbout.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_A));
        actionDialogAbout.putValue(Action.SHORT_DESCRIPTION, "About");
        actionDialogAbout.putValue(Action.LONG_DESCRIPTION,"Displays information about this program.");

        actionDialogHelpContents = new AbstractAction(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("action.help.contents.text"),
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif"))) {
            public void actionPerformed(ActionEvent actionEvent) {
                // Looks up the help index as a classpath resource and hands its URL to launchURL.
                launchURL(CaseAgentCompanionIntegrated.class.getResource("/help/index.htm"));
            }
        };
        actionDialogHelpContents.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
        actionDialogHelpContents.putValue(Action.SHORT_DESCRIPTION, "Help Contents");
        actionDialogHelpContents.putValue(Action.LONG_DESCRIPTION,"Displays help documentation");

        // Note Actions
        actionNoteNew = new CaseAgentCompanionIntegrated$17(this, "New Note...",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Add16.gif")));
        actionNoteNew.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_N));
        actionNoteNew.putValue(Action.SHORT_DESCRIPTION, ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.notes.new.text"));
        actionNoteNew.putValue(Action.LONG_DESCRIPTION,"Adds a new note to the case file.");

        // Bookmark Actions
        actionBookmarkAdd = new AbstractAction(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.bookmarks.add.text"),
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Bookmarks16.gif"))) {
            public void actionPerformed(ActionEvent actionEvent) {
                JFileChooser bookmarkChooser = new JFileChooser();

                // Needs an open case whose last selected item has a file. The chooser opens in
                // that file's folder and allows several files, and addBookmarks turns each one
                // into a bookmark.
                bookmarkChooser.setCurrentDirectory(currentCaseFile.getLastSelectedItem().getParentFile());
                bookmarkChooser.setMultiSelectionEnabled(true);

                bookmarkChooser.showDialog(CaseAgentCompanionIntegrated.this, "Add Bookmark");

                addBookmarks(Arrays.asList(bookmarkChooser.getSelectedFiles()));
            }
        };
        actionBookmarkAdd.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_A));
        actionBookmarkAdd.putValue(Action.SHORT_DESCRIPTION, "Add Bookmark...");
        actionBookmarkAdd.putValue(Action.LONG_DESCRIPTION,"Adds a bookmark to the case file.");

        // Report Actions
        actionReportCustomize = new CaseAgentCompanionIntegrated$19(this, ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.report.customize.text"),
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif")));
        actionReportCustomize.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
        actionReportCustomize.putValue(Action.SHORT_DESCRIPTION, ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.report.customize.toolTipText"));
        actionReportCustomize.putValue(Action.LONG_DESCRIPTION,"Configure Report...");

        actionReportGenerate = new CaseAgentCompanionIntegrated$20(this, ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.report.generate.text"),
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif")));
        actionReportGenerate.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_G));
        actionReportGenerate.putValue(Action.SHORT_DESCRIPTION, ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.report.generate.toolTipText"));
        actionReportGenerate.putValue(Action.LONG_DESCRIPTION,"Generate Report...");

        actionReportDisplay = new CaseAgentCompanionIntegrated$21(this, ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.report.display.text"),
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif")));
        actionReportDisplay.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_D));
        actionReportDisplay.putValue(Action.SHORT_DESCRIPTION, ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("menu.report.display.toolTipText"));
        actionReportDisplay.putValue(Action.LONG_DESCRIPTION,"Display Report...");

        actionEvidenceIndexCreate = new AbstractAction("Create...",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif"))) {
            public void actionPerformed(ActionEvent actionEvent) {
                JFileChooser chooser = new JFileChooser();

                // Starts in the same folder as Add Bookmark. The chooser shows directories only,
                // allows a single choice, and its approve button reads "Create".
                chooser.setCurrentDirectory(currentCaseFile.getLastSelectedItem().getParentFile());
                chooser.setDialogTitle("Choose Evidence Source Folder");
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                chooser.setMultiSelectionEnabled(false);

                if (chooser.showDialog(CaseAgentCompanionIntegrated.this, "Create") == JFileChooser.APPROVE_OPTION) {
                    File newEvidenceDirectory = chooser.getSelectedFile();
                    if (newEvidenceDirectory != null) {
                        log.fine(newEvidenceDirectory.toString());
                        // mkdir creates only the last folder in the path, so its parent must
                        // already exist. An existing folder is left untouched and the user gets an
                        // error dialog instead.
                        if (!newEvidenceDirectory.exists()) {
                            newEvidenceDirectory.mkdir();
                        } else {
                            JOptionPane.showMessageDialog(CaseAgentCompanionIntegrated.this, "Evidence Source File Folder already exists! Please type in a different name and try again.", "Choosing Device For Evidence Source Failed" , JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            }
        };
        actionEvidenceIndexCreate.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
        actionEvidenceIndexCreate.putValue(Action.SHORT_DESCRIPTION, "Create Empty Evidence Source Folder...");
        actionEvidenceIndexCreate.putValue(Action.LONG_DESCRIPTION,"Create Empty Evidence Source Folder...");


        // Launch Actions
        actionLaunchItem = new AbstractAction("Launch Item",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Export16.gif"))) {
            public void actionPerformed(ActionEvent actionEvent) {
                Runtime runtime;
                Item item;
                Process process;

                runtime = Runtime.getRuntime();
                // Needs an open case, because the item comes from currentCaseFile.
                item = currentCaseFile.getLastSelectedItem();

                try {
                    if (item != null) {
                        // Skips items without a file or whose path is empty; compareTo("") is 0
                        // only for the empty string.
                        if (item.getFile() != null && item.getFile().toString().compareTo("") != 0) {
                            if (item.getType() > 1) {
                                // rundll32 with url.dll's FileProtocolHandler opens the file in
                                // the program Windows associates with it. For types above 1 the
                                // process is started and not waited for.
                                process = runtime.exec("rundll32.exe url.dll,FileProtocolHandler " + item.getFile());

                            } else {
                                log.finer("Type: " + item.getType() + " Launching " + "rundll32.exe url.dll,FileProtocolHandler " + item.getFile());

                                process = runtime.exec("rundll32.exe url.dll,FileProtocolHandler " + item.getFile());
                                log.fine(process.toString());
                                // waitFor holds the calling thread until the launched process
                                // ends, then its exit code is logged at FINE.
                                log.fine(Integer.toString(process.waitFor()));
                            }
                        }
                    }
                } catch (IOException | InterruptedException ex) {
                    // Logs through log.throwing, which records at FINER, naming the class and
                    // method of the exception's top stack frame.
                    log.throwing(ex.getStackTrace()[0].getClassName(),ex.getStackTrace()[0].getMethodName(), ex);
                }
            }
        };
        actionLaunchItem.putValue(Action.SHORT_DESCRIPTION, "Open Item with Associated App.");
        actionLaunchItem.putValue(Action.LONG_DESCRIPTION, ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("action.launch.toolTipText"));
        // NAME was already set by the constructor; it is put again under AbstractAction.NAME, the
        // same key.
        actionLaunchItem.putValue(AbstractAction.NAME, "Launch Item");

        // Preview Actions
        actionPreviewNext = new CaseAgentCompanionIntegrated$24(this, "Next",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/navigation/Forward16.gif")));
        actionPreviewNext.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_D));
        actionPreviewNext.putValue(Action.SHORT_DESCRIPTION, "Preview next file in the current directory");
        actionPreviewNext.putValue(Action.LONG_DESCRIPTION, "Preview next file in the current directory");

        actionPreviewPrevious = new CaseAgentCompanionIntegrated$25(this, "Prev",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/navigation/Back16.gif")));
        actionPreviewPrevious.putValue(Action.SHORT_DESCRIPTION, "Preview previous file in the current directory");
        actionPreviewPrevious.putValue(Action.LONG_DESCRIPTION, "Preview previous file in the current directory");

        actionPreviewBookmarkAdd = new CaseAgentCompanionIntegrated$26(this, "Add Bookmark...",
                new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Bookmarks16.gif")));
        actionPreviewBookmarkAdd.putValue(Action.SHORT_DESCRIPTION, "Create bookmark for the file being previewed");
        actionPreviewBookmarkAdd.putValue(Action.LONG_DESCRIPTION, "Create bookmark for the file being previewed");

    }

    private void setFileActionsEnabled(boolean enabled) {
        // Only the case-dependent actions are switched. New, Open, Exit, Preview, Dock Preview,
        // About, Help Contents and the preview Next/Prev actions are left alone, so they stay
        // usable with no case open.
        actionCaseClose.setEnabled(enabled);
        actionCaseSave.setEnabled(enabled);
        actionCaseSaveAs.setEnabled(enabled);
        actionCaseProperties.setEnabled(enabled);
        actionEditCut.setEnabled(enabled);
        actionEditCopy.setEnabled(enabled);
        actionEditPaste.setEnabled(enabled);
        actionEditDelete.setEnabled(enabled);
        actionNoteNew.setEnabled(enabled);
        actionBookmarkAdd.setEnabled(enabled);
        actionLaunchItem.setEnabled(enabled);
        actionEvidenceIndexCreate.setEnabled(enabled);
        actionReportCustomize.setEnabled(enabled);
        actionReportGenerate.setEnabled(enabled);
        actionReportDisplay.setEnabled(enabled);
        actionPreviewBookmarkAdd.setEnabled(enabled);
    }

    /*
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Every component is created before any is configured, so the configuration blocks below
        // can refer to components from other sections. For example, the preview split pane takes
        // jTabbedPaneNotesBookmarks.
        jFileChooserCase = new JFileChooser();
        jDialogOptions = new JDialog(this);
        jTabbedPaneOptions = new JTabbedPane();
        jPanelOptionsLookAndFeel = new JPanel();
        jComboBoxLookAndFeel = new JComboBox();
        jPanelOptionsToolBar = new JPanel();
        jCheckBoxToolBarShowText = new JCheckBox();
        jPanelButtons = new JPanel();
        jButtonOptionsClose = new JButton();
        jButtonOptionsHelp = new JButton();
        jDialogPreview = new JDialog(this);
        jDialogEventLogger = new JDialog(this);
        jDialogMetaData = new JDialog(this);
        itemDetailsViewMetaData = new ItemDetailsView();
        jScrollPaneEventLogger = new JScrollPane();
        jTextAreaEventLogger = new JTextArea();
        jDialogSystemProfile = new JDialog(this);
        jScrollPaneSystemProfile = new JScrollPane();
        jTextAreaSystemProfile = new JTextArea();
        jDialogAbout = new JDialog(this);
        jPanelAboutMain = new JPanel();
        jLabelAboutProgName = new JLabel();
        jLabelAboutCopyright = new JLabel();
        jLabelAboutOIVTCopyright1 = new JLabel();
        jLabelAboutOIVTCopyright2 = new JLabel();
        jPanelAboutButtonClose = new JPanel();
        jButtonAboutClose = new JButton();
        jDialogNote = new JDialog(this);
        jPanelNoteButtons = new JPanel();
        jButtonNoteSubmit = new JButton();
        jButtonNoteCancel = new JButton();
        jScrollPaneNoteBody = new JScrollPane();
        jTextAreaNoteBody = new JTextArea();
        jPanelNoteAuthor = new JPanel();
        jPanel1 = new JPanel();
        jLabelNoteAuthor = new JLabel();
        jTextFieldNoteAuthor = new JTextField();
        jLabelNoteSubject = new JLabel();
        jTextFieldNoteSubject = new JTextField();
        jPanel2 = new JPanel();
        jLabelNoteDateCreated = new JLabel();
        jTextFieldNoteDateCreated = new JTextField();
        jLabelNoteDateModified = new JLabel();
        jTextFieldNoteDateModified = new JTextField();
        jDialogBookmark = new JDialog(this);
        jPanelBookmarkButtons = new JPanel();
        jButtonBookmarkSubmit = new JButton();
        jButtonBookmarkCancel = new JButton();
        jPanelBookmarkAuthor = new JPanel();
        jPanel3 = new JPanel();
        jLabelBookmarkAuthor = new JLabel();
        jTextFieldBookmarkAuthor = new JTextField();
        jLabelBookmarkFile = new JLabel();
        jTextFieldBookmarkFile = new JTextField();
        jPanel4 = new JPanel();
        jLabelBookmarkDateCreated = new JLabel();
        jTextFieldBookmarkDateCreated = new JTextField();
        jLabelBookmarkDateModified = new JLabel();
        jTextFieldBookmarkDateModified = new JTextField();
        jPanelBookmarkMain = new JPanel();
        jScrollPaneBookmarkDetails = new JScrollPane();
        jTextAreaBookmarkDetails = new JTextArea();
        jPanelBookmarkImageAndDescription = new JPanel();
        jLabelBookmarkImage = new JLabel();
        jScrollPaneBookmarkDescription = new JScrollPane();
        jTextAreaBookmarkDescription = new JTextArea();
        jDialogCaseProperties = new JDialog(this);
        jTabbedPaneCaseProperties = new JTabbedPane();
        jPanelCasePropertiesGeneral = new JPanel();
        jPanelCasePropertiesAuthor = new JPanel();
        jLabelAgent = new JLabel();
        jTextFieldAgent = new JTextField();
        jPanelCasePropertiesExaminer = new JPanel();
        jLabelExaminer = new JLabel();
        jTextFieldExaminer = new JTextField();
        jPanelCasePropertiesDialogButtons = new JPanel();
        jButtonCasePropertiesClose = new JButton();
        jButtonCasePropertiesHelp = new JButton();
        jSplitPanePreviewDocked = new JSplitPane();
        jToolBarRemoved = new JToolBar();
        jButtonActionEditCut = new JButton();
        jButtonActionEditCopy = new JButton();
        jButtonActionEditPaste = new JButton();
        jButtonActionEditDelete = new JButton();
        jPanelPreview = new JPanel();
        jPanelPreviewMain = new JPanel();
        jScrollPanePreviewImage = new JScrollPane();
        jLabelPreviewImage = new JLabel();
        jScrollPanePreviewDocument = new JScrollPane();
        jEditorPanePreview = new JEditorPane();
        jToolBarPreview = new JToolBar();
        jLabelPreviewFileName = new JLabel();
        jDialogReportCustomize = new JDialog();
        jPanelReportCustomizeDialogButtons = new JPanel();
        jButtonReportGenerate = new JButton();
        jButtonReportCustomizeClose = new JButton();
        jButtonReportCustomizeHelp = new JButton();
        jToolBar = new JToolBar();
        jButtonActionCaseNew = new JButton();
        jButtonActionCaseOpen = new JButton();
        jButtonActionCaseSave = new JButton();
        jButtonActionCaseSaveAs = new JButton();
        jButtonActionNoteNew = new JButton();
        jButtonActionBookmarkAdd = new JButton();
        jToggleButtonActionDialogPreview = new JToggleButton();
        jPanelStatusBar = new JPanel();
        jPanelEmpty = new JPanel();
        jPanelActionProgress = new JPanel();
        jLabelStatus = new JLabel();
        jProgressBarStatus = new JProgressBar();
        jTabbedPaneNotesBookmarks = new JTabbedPane();
        jScrollPaneNotes = new JScrollPane();
        jListNotes = new JList();
        jScrollPaneBookmarks = new JScrollPane();
        jListBookmarks = new JList();
        jMenuBar = new JMenuBar();
        jMenuCase = new JMenu();
        jMenuItemCaseNew = new JMenuItem();
        jMenuItemCaseOpen = new JMenuItem();
        jMenuItemCaseClose = new JMenuItem();
        jSeparator1 = new JSeparator();
        jMenuItemCaseSave = new JMenuItem();
        jMenuItemCaseSaveAs = new JMenuItem();
        jSeparator2 = new JSeparator();
        jMenuItemCaseProperties = new JMenuItem();
        jSeparator3 = new JSeparator();
        jMenuItemCaseExit = new JMenuItem();
        jMenuEdit = new JMenu();
        jMenuItemEditCut = new JMenuItem();
        jMenuItemEditCopy = new JMenuItem();
        jMenuItemEditPaste = new JMenuItem();
        jMenuItemEditDelete = new JMenuItem();
        jMenuReport = new JMenu();
        jMenuItemReportCustomize = new JMenuItem();
        jMenuItemReportGenerate = new JMenuItem();
        jMenuNotes = new JMenu();
        jMenuItemNotesNew = new JMenuItem();
        jMenuBookmarks = new JMenu();
        jMenuItemBookmarksAddSelected = new JMenuItem();
        jMenuTools = new JMenu();
        jMenuItemOptions = new JMenuItem();
        jMenuItemSystemProfile = new JMenuItem();
        jMenuView = new JMenu();
        jCheckBoxMenuItemDialogPreview = new JCheckBoxMenuItem();
        jCheckBoxMenuItemDialogPreviewDock = new JCheckBoxMenuItem();
        jCheckBoxMenuItemDialogMetaData = new JCheckBoxMenuItem();
        jCheckBoxMenuItemDialogEventLogger = new JCheckBoxMenuItem();
        jMenuHelp = new JMenu();
        jMenuItemHelpContent = new JMenuItem();
        jMenuItemDialogAbout = new JMenuItem();


        //Get the file chooser started
        File currentDirectory = new File(jFileChooserCase.getFileSystemView().getDefaultDirectory(),ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("defaultRelativeCaseDirectory"));
        if (!currentDirectory.exists()) {
            currentDirectory.mkdirs();
        }
        // Starts the case chooser in that folder. FileFilterCase then limits which files it lists.
        jFileChooserCase.setCurrentDirectory(new File(jFileChooserCase.getFileSystemView().getDefaultDirectory(),ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("defaultRelativeCaseDirectory")));
        jFileChooserCase.setDialogTitle("Open Case");
        FileFilterCase fileFilter = new FileFilterCase();
        jFileChooserCase.setFileFilter(fileFilter);

        // Options Dialog

        jDialogOptions.setTitle(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.options.title"));
        jDialogOptions.setLocationRelativeTo(this);
        // Modal, so setVisible(true) in optionsMenuItemActionPerformed blocks until Close hides
        // the dialog.
        jDialogOptions.setModal(true);

        jComboBoxLookAndFeel.setModel(new LookAndFeelComboBoxModel());
        jComboBoxLookAndFeel.setName("Look and Feel");
        jComboBoxLookAndFeel.setRenderer(new LookAndFeelComboBoxRenderer());
        // Preselects an entry for the current look and feel. This happens before the listener is
        // added, so the preselection does not trigger a look-and-feel change.
        jComboBoxLookAndFeel.setSelectedItem(new UIManager.LookAndFeelInfo(UIManager.getLookAndFeel().getName(), UIManager.getLookAndFeel().getClass().getName()));
        jComboBoxLookAndFeel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBoxLookAndFeelActionPerformed(evt);
            }
        });

        jPanelOptionsLookAndFeel.add(jComboBoxLookAndFeel);

        jTabbedPaneOptions.addTab("Look and Feel", jPanelOptionsLookAndFeel);


        jCheckBoxToolBarShowText.setMnemonic('T');
        // Starts checked, matching the toolbar buttons, which take their text from their actions.
        jCheckBoxToolBarShowText.setSelected(true);
        jCheckBoxToolBarShowText.setText("Show Text");
        jCheckBoxToolBarShowText.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBoxToolBarShowTextActionPerformed(evt);
            }
        });

        jPanelOptionsToolBar.add(jCheckBoxToolBarShowText);

        jTabbedPaneOptions.addTab("ToolBar", jPanelOptionsToolBar);

        jDialogOptions.getContentPane().add(jTabbedPaneOptions, java.awt.BorderLayout.CENTER);

        jPanelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButtonOptionsClose.setMnemonic('C');
        jButtonOptionsClose.setText("Close");
        jButtonOptionsClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonOptionsCloseActionPerformed(evt);
            }
        });

        jPanelButtons.add(jButtonOptionsClose);

        jButtonOptionsHelp.setMnemonic('H');
        jButtonOptionsHelp.setText("Help");
        // The Help button reuses actionDialogHelpContents as a plain ActionListener; the button's
        // label and mnemonic stay its own.
        jButtonOptionsHelp.addActionListener(actionDialogHelpContents);
        jPanelButtons.add(jButtonOptionsHelp);

        jDialogOptions.getContentPane().add(jPanelButtons, java.awt.BorderLayout.SOUTH);


        // Preview Dialog
        jDialogPreview.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        jDialogPreview.setTitle(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.preview.title"));
        jDialogPreview.setLocationRelativeTo(this);
        jDialogPreview.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                jDialogPreviewWindowClosing(evt);
            }
        });


        // Event Log Dialog
        jDialogEventLogger.setTitle(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.eventLog.title"));
        jDialogEventLogger.setLocationRelativeTo(this);
        jScrollPaneEventLogger.setViewportView(jTextAreaEventLogger);
        jDialogEventLogger.getContentPane().add(jScrollPaneEventLogger, java.awt.BorderLayout.CENTER);


        // Meta Data Dialog
        jDialogMetaData.setTitle(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.metaData.title"));
        jDialogMetaData.setLocationRelativeTo(this);
        jDialogMetaData.getContentPane().add(itemDetailsViewMetaData, java.awt.BorderLayout.CENTER);


        // System Profile Dialog
        jDialogSystemProfile.setTitle(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.systemProfile.title"));
        jDialogSystemProfile.setLocationRelativeTo(this);
        // Read-only; jMenuItemSystemProfileActionPerformed fills it on every use.
        jTextAreaSystemProfile.setEditable(false);
        jScrollPaneSystemProfile.setViewportView(jTextAreaSystemProfile);
        jDialogSystemProfile.getContentPane().add(jScrollPaneSystemProfile, java.awt.BorderLayout.CENTER);

        // About Dialog
        jDialogAbout.setTitle(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.about.title"));
        jDialogAbout.setLocationRelativeTo(this);
        jDialogAbout.setModal(true);

        jPanelAboutMain.setLayout(new BoxLayout(jPanelAboutMain, BoxLayout.Y_AXIS));

        // Style 0 is Font.PLAIN; this and the labels below use the plain 12-point Dialog font.
        jLabelAboutProgName.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabelAboutProgName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelAboutProgName.setIcon(new ImageIcon(getClass().getResource("/images/caseagent.png")));
        jPanelAboutMain.add(jLabelAboutProgName);

        jLabelAboutCopyright.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabelAboutCopyright.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelAboutCopyright.setText("\u00a9 2002-2003 Examplesoft Corporation  All rights reserved.");
        // The empty insets give each line of the About text a 5-pixel margin. The two lines of the
        // second credit share the gap between them.
        jLabelAboutCopyright.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(5, 5, 5, 5)));
        jPanelAboutMain.add(jLabelAboutCopyright);

        jLabelAboutOIVTCopyright1.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabelAboutOIVTCopyright1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelAboutOIVTCopyright1.setText("Outside In\u00ae Viewer Technology");
        jLabelAboutOIVTCopyright1.setBorder(new EmptyBorder(new java.awt.Insets(5, 5, 0, 5)));
        jPanelAboutMain.add(jLabelAboutOIVTCopyright1);

        jLabelAboutOIVTCopyright2.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabelAboutOIVTCopyright2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelAboutOIVTCopyright2.setText("\u00a9 1992-2002 Stellent Chicago, Inc.  All rights reserved.");
        jLabelAboutOIVTCopyright2.setBorder(new EmptyBorder(new java.awt.Insets(0, 5, 5, 5)));
        jPanelAboutMain.add(jLabelAboutOIVTCopyright2);

        jDialogAbout.getContentPane().add(jPanelAboutMain, java.awt.BorderLayout.CENTER);

        jButtonAboutClose.setText("Close");
        jButtonAboutClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonAboutCloseActionPerformed(evt);
            }
        });

        jPanelAboutButtonClose.add(jButtonAboutClose);

        jDialogAbout.getContentPane().add(jPanelAboutButtonClose, java.awt.BorderLayout.SOUTH);


        // Note Dialog
        jDialogNote.setTitle(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.title"));
        jDialogNote.setLocationRelativeTo(this);
        // Modal, so editCurrentNote's setVisible(true) returns only after the dialog is hidden.
        jDialogNote.setModal(true);

        jPanelNoteButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButtonNoteSubmit.setMnemonic('S');
        jButtonNoteSubmit.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.button.submit.text"));
        jButtonNoteSubmit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonNoteSubmitActionPerformed(evt);
            }
        });

        jPanelNoteButtons.add(jButtonNoteSubmit);

        jButtonNoteCancel.setMnemonic('C');
        jButtonNoteCancel.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.button.cancel.text"));
        jButtonNoteCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonNoteCancelActionPerformed(evt);
            }
        });

        jPanelNoteButtons.add(jButtonNoteCancel);

        jDialogNote.getContentPane().add(jPanelNoteButtons, java.awt.BorderLayout.SOUTH);

        // 20 columns by 40 rows is the area's preferred size. Word wrap breaks long lines at
        // spaces rather than mid-word.
        jTextAreaNoteBody.setColumns(20);
        jTextAreaNoteBody.setLineWrap(true);
        jTextAreaNoteBody.setRows(40);
        jTextAreaNoteBody.setTabSize(5);
        jTextAreaNoteBody.setWrapStyleWord(true);
        jTextAreaNoteBody.setMargin(new Insets(1, 1, 1, 1));
        jScrollPaneNoteBody.setViewportView(jTextAreaNoteBody);

        jDialogNote.getContentPane().add(jScrollPaneNoteBody, java.awt.BorderLayout.CENTER);

        jPanelNoteAuthor.setLayout(new java.awt.BorderLayout());

        jPanelNoteAuthor.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(1, 1, 1, 1)));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel1.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(1, 1, 1, 1)));
        jLabelNoteAuthor.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelNoteAuthor.setLabelFor(jTextFieldNoteAuthor);
        jLabelNoteAuthor.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.author.text"));
        jLabelNoteAuthor.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        // Author and subject form a two-row grid: labels in column 1 anchored WEST, fields in
        // column 2.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel1.add(jLabelNoteAuthor, gridBagConstraints1);

        jTextFieldNoteAuthor.setColumns(25);
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 1;
        jPanel1.add(jTextFieldNoteAuthor, gridBagConstraints2);

        jLabelNoteSubject.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelNoteSubject.setLabelFor(jTextFieldNoteSubject);
        jLabelNoteSubject.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.subject.text"));
        jLabelNoteSubject.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        gridBagConstraints3.gridy = 2;
        gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST;
        jPanel1.add(jLabelNoteSubject, gridBagConstraints3);

        jTextFieldNoteSubject.setColumns(25);
        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 2;
        gridBagConstraints4.gridy = 2;
        jPanel1.add(jTextFieldNoteSubject, gridBagConstraints4);

        // Author and subject sit on the WEST side of the header; the creation and modification
        // dates sit on the EAST side.
        jPanelNoteAuthor.add(jPanel1, java.awt.BorderLayout.WEST);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jPanel2.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(1, 1, 1, 1)));
        jLabelNoteDateCreated.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelNoteDateCreated.setLabelFor(jTextFieldNoteDateCreated);
        jLabelNoteDateCreated.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.dateCreated.text"));
        jLabelNoteDateCreated.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 4;
        gridBagConstraints5.gridy = 1;
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabelNoteDateCreated, gridBagConstraints5);

        jTextFieldNoteDateCreated.setColumns(17);
        // The date fields cannot be edited; they show values the program sets, right-aligned.
        jTextFieldNoteDateCreated.setEditable(false);
        jTextFieldNoteDateCreated.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 5;
        gridBagConstraints6.gridy = 1;
        jPanel2.add(jTextFieldNoteDateCreated, gridBagConstraints6);

        jLabelNoteDateModified.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelNoteDateModified.setLabelFor(jTextFieldNoteDateModified);
        jLabelNoteDateModified.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.dateModified.text"));
        jLabelNoteDateModified.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 4;
        gridBagConstraints7.gridy = 2;
        gridBagConstraints7.anchor = java.awt.GridBagConstraints.WEST;
        jPanel2.add(jLabelNoteDateModified, gridBagConstraints7);

        jTextFieldNoteDateModified.setColumns(17);
        jTextFieldNoteDateModified.setEditable(false);
        jTextFieldNoteDateModified.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.gridx = 5;
        gridBagConstraints8.gridy = 2;
        jPanel2.add(jTextFieldNoteDateModified, gridBagConstraints8);

        jPanelNoteAuthor.add(jPanel2, java.awt.BorderLayout.EAST);

        jDialogNote.getContentPane().add(jPanelNoteAuthor, java.awt.BorderLayout.NORTH);


        // Bookmark Dialog
        jDialogBookmark.setTitle(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.bookmark.title"));
        jDialogBookmark.setLocationRelativeTo(this);
        jDialogBookmark.setModal(true);

        jPanelBookmarkButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButtonBookmarkSubmit.setMnemonic('S');
        jButtonBookmarkSubmit.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.button.submit.text"));
        jButtonBookmarkSubmit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonBookmarkSubmitActionPerformed(evt);
            }
        });

        jPanelBookmarkButtons.add(jButtonBookmarkSubmit);

        jButtonBookmarkCancel.setMnemonic('C');
        jButtonBookmarkCancel.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.button.cancel.text"));
        jButtonBookmarkCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonBookmarkCancelActionPerformed(evt);
            }
        });

        jPanelBookmarkButtons.add(jButtonBookmarkCancel);

        jDialogBookmark.getContentPane().add(jPanelBookmarkButtons, java.awt.BorderLayout.SOUTH);


        jPanelBookmarkAuthor.setLayout(new java.awt.BorderLayout());

        jPanelBookmarkAuthor.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(1, 1, 1, 1)));
        jPanel3.setLayout(new java.awt.GridBagLayout());

        jPanel3.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(1, 1, 1, 1)));
        jLabelBookmarkAuthor.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelBookmarkAuthor.setLabelFor(jTextFieldNoteAuthor);
        jLabelBookmarkAuthor.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.author.text"));
        jLabelBookmarkAuthor.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        java.awt.GridBagConstraints gridBagConstraints_1_1 = new java.awt.GridBagConstraints();
        gridBagConstraints_1_1.gridx = 1;
        gridBagConstraints_1_1.gridy = 1;
        gridBagConstraints_1_1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel3.add(jLabelBookmarkAuthor, gridBagConstraints_1_1);

        jTextFieldBookmarkAuthor.setColumns(25);
        java.awt.GridBagConstraints gridBagConstraints2_1 = new java.awt.GridBagConstraints();
        gridBagConstraints2_1.gridx = 2;
        gridBagConstraints2_1.gridy = 1;
        jPanel3.add(jTextFieldBookmarkAuthor, gridBagConstraints2_1);

        jLabelBookmarkFile.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelBookmarkFile.setLabelFor(jTextFieldNoteSubject);
        jLabelBookmarkFile.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.File.text"));
        jLabelBookmarkFile.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        java.awt.GridBagConstraints gridBagConstraints3_1 = new java.awt.GridBagConstraints();
        gridBagConstraints3_1.gridx = 1;
        gridBagConstraints3_1.gridy = 2;
        gridBagConstraints3_1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel3.add(jLabelBookmarkFile, gridBagConstraints3_1);

        jTextFieldBookmarkFile.setColumns(25);
        jTextFieldBookmarkFile.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints4_1 = new java.awt.GridBagConstraints();
        gridBagConstraints4_1.gridx = 2;
        gridBagConstraints4_1.gridy = 2;
        jPanel3.add(jTextFieldBookmarkFile, gridBagConstraints4_1);

        jPanelBookmarkAuthor.add(jPanel3, java.awt.BorderLayout.WEST);

        jPanel4.setLayout(new java.awt.GridBagLayout());

        jPanel4.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(1, 1, 1, 1)));
        jLabelBookmarkDateCreated.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelBookmarkDateCreated.setLabelFor(jTextFieldNoteDateCreated);
        jLabelBookmarkDateCreated.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.dateCreated.text"));
        jLabelBookmarkDateCreated.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        java.awt.GridBagConstraints gridBagConstraints5_1 = new java.awt.GridBagConstraints();
        gridBagConstraints5_1.gridx = 4;
        gridBagConstraints5_1.gridy = 1;
        gridBagConstraints5_1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel4.add(jLabelBookmarkDateCreated, gridBagConstraints5_1);

        jTextFieldBookmarkDateCreated.setColumns(17);
        jTextFieldBookmarkDateCreated.setEditable(false);
        jTextFieldBookmarkDateCreated.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        java.awt.GridBagConstraints gridBagConstraints6_1 = new java.awt.GridBagConstraints();
        gridBagConstraints6_1.gridx = 5;
        gridBagConstraints6_1.gridy = 1;
        jPanel4.add(jTextFieldBookmarkDateCreated, gridBagConstraints6_1);

        jLabelBookmarkDateModified.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelBookmarkDateModified.setLabelFor(jTextFieldNoteDateModified);
        jLabelBookmarkDateModified.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.dateModified.text"));
        jLabelBookmarkDateModified.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        java.awt.GridBagConstraints gridBagConstraints7_1 = new java.awt.GridBagConstraints();
        gridBagConstraints7_1.gridx = 4;
        gridBagConstraints7_1.gridy = 2;
        gridBagConstraints7_1.anchor = java.awt.GridBagConstraints.WEST;
        jPanel4.add(jLabelBookmarkDateModified, gridBagConstraints7_1);

        jTextFieldBookmarkDateModified.setColumns(17);
        jTextFieldBookmarkDateModified.setEditable(false);
        jTextFieldBookmarkDateModified.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        java.awt.GridBagConstraints gridBagConstraints8_1 = new java.awt.GridBagConstraints();
        gridBagConstraints8_1.gridx = 5;
        gridBagConstraints8_1.gridy = 2;
        jPanel4.add(jTextFieldBookmarkDateModified, gridBagConstraints8_1);

        jPanelBookmarkAuthor.add(jPanel4, java.awt.BorderLayout.EAST);

        jDialogBookmark.getContentPane().add(jPanelBookmarkAuthor, java.awt.BorderLayout.NORTH);


        jPanelBookmarkMain.setLayout(new java.awt.BorderLayout());

        // The details area takes the EAST side at 300x500. The image label (200x200) and the
        // description area are stacked vertically in the center.
        jScrollPaneBookmarkDetails.setPreferredSize(new java.awt.Dimension(300, 500));
        jTextAreaBookmarkDetails.setEditable(false);
        jScrollPaneBookmarkDetails.setViewportView(jTextAreaBookmarkDetails);

        jPanelBookmarkMain.add(jScrollPaneBookmarkDetails, java.awt.BorderLayout.EAST);

        jPanelBookmarkImageAndDescription.setLayout(new javax.swing.BoxLayout(jPanelBookmarkImageAndDescription, javax.swing.BoxLayout.Y_AXIS));

        // Uses the shared bookmarkImage object created in the constructor; it is empty at startup.
        jLabelBookmarkImage.setIcon(bookmarkImage);
        jLabelBookmarkImage.setPreferredSize(new java.awt.Dimension(200, 200));
        jPanelBookmarkImageAndDescription.add(jLabelBookmarkImage);

        jScrollPaneBookmarkDescription.setPreferredSize(new java.awt.Dimension(300, 300));
        jTextAreaBookmarkDescription.setLineWrap(true);
        jTextAreaBookmarkDescription.setWrapStyleWord(true);
        jScrollPaneBookmarkDescription.setViewportView(jTextAreaBookmarkDescription);

        jPanelBookmarkImageAndDescription.add(jScrollPaneBookmarkDescription);

        jPanelBookmarkMain.add(jPanelBookmarkImageAndDescription, java.awt.BorderLayout.CENTER);

        jDialogBookmark.getContentPane().add(jPanelBookmarkMain, java.awt.BorderLayout.CENTER);


        // Case Properties Dialog
        jDialogCaseProperties.setTitle(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.caseProperties.title"));
        jDialogCaseProperties.setLocationRelativeTo(this);
        jDialogCaseProperties.setModal(true);
        // Two rows and as many columns as needed: with two panels the agent row is on top and the
        // examiner row below.
        jPanelCasePropertiesGeneral.setLayout(new GridLayout(2,0));

        jLabelAgent.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.caseProperties.tab.general.label.agent.text"));
        jPanelCasePropertiesAuthor.add(jLabelAgent);

        jTextFieldAgent.setColumns(25);
        // The agent is written into the case each time the field loses focus, not only on Close.
        // Each time the case is also marked changed.
        jTextFieldAgent.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTextFieldAgentFocusLost(evt);
            }
        });

        jPanelCasePropertiesAuthor.add(jTextFieldAgent);

        jPanelCasePropertiesGeneral.add(jPanelCasePropertiesAuthor);

        jLabelExaminer.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.caseProperties.tab.general.label.examiner.text"));
        jPanelCasePropertiesExaminer.add(jLabelExaminer);

        jTextFieldExaminer.setColumns(25);
        jTextFieldExaminer.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTextFieldExaminerFocusLost(evt);
            }
        });

        jPanelCasePropertiesExaminer.add(jTextFieldExaminer);

        jPanelCasePropertiesGeneral.add(jPanelCasePropertiesExaminer);

        jTabbedPaneCaseProperties.addTab(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.caseProperties.tab.general.title"), jPanelCasePropertiesGeneral);

        jDialogCaseProperties.getContentPane().add(jTabbedPaneCaseProperties, java.awt.BorderLayout.CENTER);

        jPanelCasePropertiesDialogButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButtonCasePropertiesClose.setMnemonic('C');
        jButtonCasePropertiesClose.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.caseProperties.button.close.text"));
        jButtonCasePropertiesClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCasePropertiesCloseActionPerformed(evt);
            }
        });

        jPanelCasePropertiesDialogButtons.add(jButtonCasePropertiesClose);

        jButtonCasePropertiesHelp.setMnemonic('H');
        jButtonCasePropertiesHelp.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.caseProperties.button.help.text"));
        // Like the Options dialog, Help here reuses the shared help action as a listener.
        jButtonCasePropertiesHelp.addActionListener(actionDialogHelpContents);
        jPanelCasePropertiesDialogButtons.add(jButtonCasePropertiesHelp);

        jDialogCaseProperties.getContentPane().add(jPanelCasePropertiesDialogButtons, java.awt.BorderLayout.SOUTH);


        // Preview Components
        jButtonActionEditCut.setAction(actionEditCut);
        jToolBarRemoved.add(jButtonActionEditCut);

        jButtonActionEditCopy.setAction(actionEditCopy);
        jToolBarRemoved.add(jButtonActionEditCopy);

        jButtonActionEditPaste.setAction(actionEditPaste);
        jToolBarRemoved.add(jButtonActionEditPaste);

        jButtonActionEditDelete.setAction(actionEditDelete);
        jToolBarRemoved.add(jButtonActionEditDelete);

        // The preview panel puts its toolbar in NORTH and a CardLayout in the center. "card3" is
        // the image view and "card4" the HTML view, and CardLayout shows the first card added, the
        // image, until told otherwise.
        jPanelPreview.setLayout(new BorderLayout());

        jPanelPreviewMain.setLayout(new CardLayout());

        jLabelPreviewImage.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelPreviewImage.setIcon(new ImageIcon(getClass().getResource("/images/caseagent.png")));
        jScrollPanePreviewImage.setViewportView(jLabelPreviewImage);

        jPanelPreviewMain.add(jScrollPanePreviewImage, "card3");

        jEditorPanePreview.setEditable(false);
        // The HTML content type makes the editor pane render markup; read-only, so the preview
        // cannot change the text shown.
        jEditorPanePreview.setContentType("text/html");
        jScrollPanePreviewDocument.setViewportView(jEditorPanePreview);

        jPanelPreviewMain.add(jScrollPanePreviewDocument, "card4");

        jPanelPreview.add(jPanelPreviewMain, java.awt.BorderLayout.CENTER);

        // A fixed toolbar, because the panel itself moves between the frame and the preview
        // dialog.
        jToolBarPreview.setFloatable(false);
        jToolBarPreview.setRollover(true);
        jPanelPreview.add(jToolBarPreview, java.awt.BorderLayout.NORTH);


        // Report Customize Dialog
        jDialogReportCustomize.setModal(true);

        jPanelReportCustomizeDialogButtons.setLayout(new FlowLayout());

        jButtonReportGenerate.setMnemonic('G');
        // setAction copies the action's name, icon, tooltip, enabled state and MNEMONIC_KEY onto
        // the button. This button therefore follows setFileActionsEnabled like the Report menu
        // item.
        jButtonReportGenerate.setAction(actionReportGenerate);

        jPanelReportCustomizeDialogButtons.add(jButtonReportGenerate);

        jButtonReportCustomizeClose.setMnemonic('C');
        jButtonReportCustomizeClose.setText("Close");
        jButtonReportCustomizeClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jDialogReportCustomize.setVisible(false);
            }
        });

        jPanelReportCustomizeDialogButtons.add(jButtonReportCustomizeClose);

        jButtonReportCustomizeHelp.setMnemonic('H');
        jButtonReportCustomizeHelp.setText("Help");
        jButtonReportCustomizeHelp.addActionListener(actionDialogHelpContents);

        jPanelReportCustomizeDialogButtons.add(jButtonReportCustomizeHelp);

        jDialogReportCustomize.getContentPane().add(jPanelReportCustomizeDialogButtons, java.awt.BorderLayout.SOUTH);



        // Main Window

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // The frame also ignores the window manager's close button by itself. windowClosing goes
        // to exitForm, which exits only after the save check.
        setTitle(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("progName"));
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/cac16.gif")));
        setName("frame");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        jToolBar.setFloatable(false);
        jToolBar.setRollover(true);
        jToolBar.setName("Case Tool Bar");



        jButtonActionCaseNew.setToolTipText("New");
        // setAction overwrites the tooltip set on the previous line with the action's
        // SHORT_DESCRIPTION. The same holds for the Save button below.
        jButtonActionCaseNew.setAction(actionCaseNew);

        jToolBar.add(jButtonActionCaseNew);

        jButtonActionCaseOpen.setAction(actionCaseOpen);
        jToolBar.add(jButtonActionCaseOpen);

        jButtonActionCaseSave.setToolTipText("New");
        jButtonActionCaseSave.setAction(actionCaseSave);

        jToolBar.add(jButtonActionCaseSave);

        jButtonActionCaseSaveAs.setAction(actionCaseSaveAs);
        jToolBar.add(jButtonActionCaseSaveAs);

        jButtonActionNoteNew.setAction(actionNoteNew);
        jToolBar.add(jButtonActionNoteNew);

        jButtonActionBookmarkAdd.setAction(actionBookmarkAdd);
        jToolBar.add(jButtonActionBookmarkAdd);

        jToggleButtonActionDialogPreview.setMnemonic('P');
        // The toggle button shares actionDialogPreview with the View menu checkbox.
        // setPreviewEnabled sets the selected state of both.
        jToggleButtonActionDialogPreview.setAction(actionDialogPreview);
        jToolBar.add(jToggleButtonActionDialogPreview);

        // NORTH of the frame. jCheckBoxToolBarShowTextActionPerformed expects every component in
        // this toolbar to be an AbstractButton with an action.
        getContentPane().add(jToolBar, java.awt.BorderLayout.NORTH);


        // "card1" is an empty panel and is shown first. showProgressBar switches to "card2", the
        // status label with an indeterminate bar, and hideProgressBar switches back.
        jPanelStatusBar.setLayout(new CardLayout());

        jPanelStatusBar.add(jPanelEmpty, "card1");

        jPanelActionProgress.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabelStatus.setFont(new java.awt.Font("Dialog", 0, 12));
        jPanelActionProgress.add(jLabelStatus);

        jProgressBarStatus.setIndeterminate(true);
        jPanelActionProgress.add(jProgressBarStatus);

        jPanelStatusBar.add(jPanelActionProgress, "card2");

        getContentPane().add(jPanelStatusBar, java.awt.BorderLayout.SOUTH);


        jScrollPaneNotes.setPreferredSize(new java.awt.Dimension(300, 300));
        jListNotes.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Single selection with a custom renderer. Double clicks are handled by the mouse listener
        // below rather than by selection events.
        jListNotes.setCellRenderer(new NoteListCellRenderer());
        jListNotes.setDragEnabled(true);
        jListNotes.setVisibleRowCount(-1);
        jListNotes.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {
                jListNotesMouseClicked(e);
            }

            public void mouseEntered(MouseEvent e) {
            }

            public void mouseExited(MouseEvent e) {
            }

            public void mousePressed(MouseEvent e) {
            }

            public void mouseReleased(MouseEvent e) {
            }
        });

        jScrollPaneNotes.setViewportView(jListNotes);

        jTabbedPaneNotesBookmarks.addTab("Notes", jScrollPaneNotes);

        jScrollPaneBookmarks.setPreferredSize(new java.awt.Dimension(300, 300));
        jListBookmarks.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jListBookmarks.setCellRenderer(new BookmarkListCellRenderer());
        jListBookmarks.setDragEnabled(true);
        jListBookmarks.setVisibleRowCount(-1);
        jListBookmarks.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {
                jListBookmarksMouseClicked(e);
            }

            public void mouseEntered(MouseEvent e) {
            }

            public void mouseExited(MouseEvent e) {
            }

            public void mousePressed(MouseEvent e) {
            }

            public void mouseReleased(MouseEvent e) {
            }
        });

        jScrollPaneBookmarks.setViewportView(jListBookmarks);

        jTabbedPaneNotesBookmarks.addTab("Bookmarks", jScrollPaneBookmarks);

        // CENTER of the frame at first. setPreviewEnabled and setPreviewDocked may move it into
        // the split pane and back.
        getContentPane().add(jTabbedPaneNotesBookmarks, java.awt.BorderLayout.CENTER);


        jMenuBar.setToolTipText("");

        jMenuCase.setMnemonic('C');
        jMenuCase.setText("Case");

        jMenuItemCaseNew.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
        jMenuItemCaseNew.setMnemonic('N');
        jMenuItemCaseNew.setText("New...");
        // setAction replaces the accelerator, mnemonic and text set just above with the action's
        // values. Changes to these belong in initActions. The same applies to every menu item that
        // gets an action.
        jMenuItemCaseNew.setAction(actionCaseNew);
        jMenuCase.add(jMenuItemCaseNew);

        jMenuItemCaseOpen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
        jMenuItemCaseOpen.setMnemonic('O');
        jMenuItemCaseOpen.setText("Open...");
        jMenuItemCaseOpen.setAction(actionCaseOpen);
        jMenuCase.add(jMenuItemCaseOpen);

        jMenuItemCaseClose.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, ActionEvent.CTRL_MASK));
        jMenuItemCaseClose.setMnemonic('C');
        jMenuItemCaseClose.setText("Close");
        jMenuItemCaseClose.setAction(actionCaseClose);
        jMenuCase.add(jMenuItemCaseClose);

        jMenuCase.add(jSeparator1);

        jMenuItemCaseSave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        jMenuItemCaseSave.setMnemonic('S');
        jMenuItemCaseSave.setText("Save");
        jMenuItemCaseSave.setAction(actionCaseSave);
        jMenuCase.add(jMenuItemCaseSave);

        jMenuItemCaseSaveAs.setMnemonic('A');
        jMenuItemCaseSaveAs.setText("Save As ...");

        jMenuItemCaseSaveAs.setAction(actionCaseSaveAs);

        jMenuCase.add(jMenuItemCaseSaveAs);

        jMenuCase.add(jSeparator2);

        jMenuItemCaseProperties.setAction(actionCaseProperties);
        jMenuCase.add(jMenuItemCaseProperties);

        jMenuCase.add(jSeparator3);

        jMenuItemCaseExit.setAction(actionCaseExit);
        jMenuCase.add(jMenuItemCaseExit);

        jMenuBar.add(jMenuCase);

        jMenuEdit.setMnemonic('E');
        jMenuEdit.setText("Edit");
        jMenuEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuEditActionPerformed(evt);
            }
        });

        jMenuItemEditCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
        jMenuItemEditCut.setText("Cut");
        jMenuItemEditCut.setAction(actionEditCut);
        jMenuEdit.add(jMenuItemEditCut);

        jMenuItemEditCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
        jMenuItemEditCopy.setText("Copy");
        jMenuItemEditCopy.setAction(actionEditCopy);
        jMenuEdit.add(jMenuItemEditCopy);

        jMenuItemEditPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
        jMenuItemEditPaste.setText("Paste");
        jMenuItemEditPaste.setAction(actionEditPaste);
        jMenuEdit.add(jMenuItemEditPaste);

        jMenuItemEditDelete.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
        jMenuItemEditDelete.setMnemonic('D');
        jMenuItemEditDelete.setText("Delete");
        jMenuItemEditDelete.setAction(actionEditDelete);
        jMenuEdit.add(jMenuItemEditDelete);

        jMenuBar.add(jMenuEdit);

        jMenuReport.setMnemonic('R');
        jMenuReport.setText("Report");
        jMenuItemReportCustomize.setAction(actionReportCustomize);

        jMenuReport.add(jMenuItemReportCustomize);


        jMenuItemReportGenerate.setMnemonic('G');
        jMenuItemReportGenerate.setText("Generate...");
        jMenuItemReportGenerate.setToolTipText("Generates a report of the currently bookmarked items.");
        jMenuItemReportGenerate.setAction(actionReportGenerate);

        jMenuReport.add(jMenuItemReportGenerate);

        // JMenu.add(Action) creates a menu item bound to the action, so its enabled state follows
        // setFileActionsEnabled.
        jMenuReport.add(actionReportDisplay);

        jMenuBar.add(jMenuReport);

        jMenuNotes.setMnemonic('N');
        jMenuNotes.setText("Notes");

        jMenuItemNotesNew.setAction(actionNoteNew);
        jMenuNotes.add(jMenuItemNotesNew);

        jMenuBar.add(jMenuNotes);

        jMenuBookmarks.setMnemonic('B');
        jMenuBookmarks.setText("Bookmarks");

        jMenuItemBookmarksAddSelected.setAction(actionBookmarkAdd);
        jMenuBookmarks.add(jMenuItemBookmarksAddSelected);

        // Launch Item joins the Bookmarks menu through the same shared action, so it is disabled
        // with no case open.
        jMenuBookmarks.add(actionLaunchItem);

        jMenuBar.add(jMenuBookmarks);

        jMenuTools.setMnemonic('T');
        jMenuTools.setText("Tools");

        jMenuItemOptions.setMnemonic('O');
        jMenuItemOptions.setText("Options...");
        jMenuItemOptions.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif")));
        jMenuItemOptions.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                optionsMenuItemActionPerformed(evt);
            }
        });

        jMenuTools.add(jMenuItemOptions);

        jMenuItemSystemProfile.setMnemonic('S');
        jMenuItemSystemProfile.setText("System Profile");
        jMenuItemSystemProfile.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif")));
        jMenuItemSystemProfile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItemSystemProfileActionPerformed(evt);
            }
        });

        jMenuTools.add(jMenuItemSystemProfile);

        jMenuTools.add(actionEvidenceIndexCreate);

        jMenuBar.add(jMenuTools);

        jMenuView.setMnemonic('V');
        jMenuView.setText("View");

        jCheckBoxMenuItemDialogPreview.setMnemonic('P');
        // Shares actionDialogPreview with the toolbar toggle, so one action drives both controls.
        jCheckBoxMenuItemDialogPreview.setAction(actionDialogPreview);
        jMenuView.add(jCheckBoxMenuItemDialogPreview);

        jCheckBoxMenuItemDialogPreviewDock.setMnemonic('D');
        jCheckBoxMenuItemDialogPreviewDock.setAction(actionDialogPreviewDock);
        jMenuView.add(jCheckBoxMenuItemDialogPreviewDock);

        jCheckBoxMenuItemDialogMetaData.setMnemonic('M');
        jCheckBoxMenuItemDialogMetaData.setText("Meta Data Window");
        jCheckBoxMenuItemDialogMetaData.setToolTipText("Toggles the Meta Data window.");
        jCheckBoxMenuItemDialogMetaData.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif")));
        // The meta data window is opened and closed by its own listener. It is not an Action, so
        // setFileActionsEnabled leaves it alone.
        jCheckBoxMenuItemDialogMetaData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBoxMenuItemDialogMetaDataActionPerformed(evt);
            }
        });
        jMenuView.add(jCheckBoxMenuItemDialogMetaData);

        jCheckBoxMenuItemDialogEventLogger.setMnemonic('E');
        jCheckBoxMenuItemDialogEventLogger.setText("Event Logger Window");
        jCheckBoxMenuItemDialogEventLogger.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Blank16.gif")));
        jCheckBoxMenuItemDialogEventLogger.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBoxMenuItemDialogEventLoggerActionPerformed(evt);
            }
        });

        jMenuView.add(jCheckBoxMenuItemDialogEventLogger);

        jMenuBar.add(jMenuView);

        jMenuHelp.setMnemonic('H');
        jMenuHelp.setText("Help");

        jMenuItemHelpContent.setText("Contents");
        jMenuItemHelpContent.setAction(actionDialogHelpContents);
        jMenuHelp.add(jMenuItemHelpContent);

        jMenuItemDialogAbout.setAction(actionDialogAbout);
        jMenuHelp.add(jMenuItemDialogAbout);

        jMenuBar.add(jMenuHelp);

        setJMenuBar(jMenuBar);

        // pack makes the frame displayable and lays it out. setSize below then replaces the packed
        // size.
        pack();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

        // Center an 800x600 main window on the screen
        Dimension mainWindowSize = new Dimension(800, 600);
        this.setSize(mainWindowSize);
        // Centers the frame. For example, a 1280x1024 screen gives x = (1280 - 800) / 2 = 240 and
        // y = (1024 - 600) / 2 = 212; screens smaller than 800x600 give negative offsets.
        this.setLocation((screen.width - mainWindowSize.width)/2, (screen.height - mainWindowSize.height)/2);

    }//GEN-END:initComponents

    /**
     * Only double clicks count; single clicks just select through the list's default behavior.
     */
    final void jListBookmarksMouseClicked(MouseEvent e) {//GEN-FIRST:event_jListBookmarksMouseClicked
        if (e.getClickCount() == 2) {
            // The clicked row comes from the mouse point. locationToIndex gives the nearest row,
            // or -1 for an empty list, where there is nothing to open.
            int index = jListBookmarks.locationToIndex(e.getPoint());
            if (index < 0)
                return;
            // currentBookmark must be set before editCurrentBookmark, which builds its view from
            // this field.
            currentBookmark = (Bookmark) jListBookmarks.getModel().getElementAt(index);
            jListBookmarks.ensureIndexIsVisible(index);
            editCurrentBookmark();
            // Runs only after the modal bookmark dialog has been closed, because
            // editCurrentBookmark blocks while it is shown.
            log.info("Double clicked on " + currentBookmark);
        }
        return;
    }//GEN-LAST:event_jListBookmarksMouseClicked

    private void jButtonBookmarkCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonBookmarkCancelActionPerformed
        jDialogBookmark.setVisible(false);
    }//GEN-LAST:event_jButtonBookmarkCancelActionPerformed

    private void jButtonBookmarkSubmitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonBookmarkSubmitActionPerformed
        // Marks the case changed first. It then copies author and description from this dialog's
        // own fields and stamps the modified time.
        this.currentCaseFile.setChangedSinceLastSave(true);
        this.currentBookmark.setAuthor(jTextFieldBookmarkAuthor.getText());
        this.currentBookmark.setDescription(jTextAreaBookmarkDescription.getText());
        this.currentBookmark.setDateModified(Calendar.getInstance().getTime());

        // Need to update the list to reflect the newly edited bookmark
        if (!this.currentCaseFile.getBookmarkList().contains(this.currentBookmark)) {
            this.bookmarkListModel.add(this.currentBookmark);
        }

        jDialogBookmark.setVisible(false);
    }//GEN-LAST:event_jButtonBookmarkSubmitActionPerformed

    final void jTextFieldExaminerFocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextFieldExaminerFocusLost
        // Needs an open case. Every focus loss writes the field and marks the case changed, even
        // if the text is unchanged.
        log.info(evt.toString() + "fired");
        this.currentCaseFile.setExaminer(jTextFieldExaminer.getText());
        this.currentCaseFile.setChangedSinceLastSave(true);

    }//GEN-LAST:event_jTextFieldExaminerFocusLost

    final void jTextFieldAgentFocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextFieldAgentFocusLost
        log.info(evt.toString() + "fired");
        this.currentCaseFile.setAgent(jTextFieldAgent.getText());
        this.currentCaseFile.setChangedSinceLastSave(true);

    }//GEN-LAST:event_jTextFieldAgentFocusLost

    private void jButtonCasePropertiesCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonCasePropertiesCloseActionPerformed
        jDialogCaseProperties.setVisible(false);
    }//GEN-LAST:event_jButtonCasePropertiesCloseActionPerformed

    final void jListNotesMouseClicked(MouseEvent e) {//GEN-FIRST:event_jListNotesMouseClicked
        if (e.getClickCount() == 2) {
            int index = jListNotes.locationToIndex(e.getPoint());
            if (index < 0)
                return;
            // As with bookmarks, currentNote is set before editCurrentNote reads it, and the log
            // line runs after the modal dialog closes.
            currentNote = (Note) jListNotes.getModel().getElementAt(index);
            jListNotes.ensureIndexIsVisible(index);
            editCurrentNote();
            log.info("Double clicked on " + currentNote);
        }
        return;
    }//GEN-LAST:event_jListNotesMouseClicked

    private void jButtonNoteCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonNoteCancelActionPerformed
        jDialogNote.setVisible(false);

    }//GEN-LAST:event_jButtonNoteCancelActionPerformed

    private void jButtonNoteSubmitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonNoteSubmitActionPerformed
        // Writes author, subject and body from the note dialog's fields and stamps the modified
        // date. The note is added to noteListModel only if the case's note list does not already
        // contain it.
        this.currentCaseFile.setChangedSinceLastSave(true);
        this.currentNote.setAuthor(jTextFieldNoteAuthor.getText());
        this.currentNote.setSubject(jTextFieldNoteSubject.getText());
        this.currentNote.setBody(jTextAreaNoteBody.getText());
        this.currentNote.setDateModified(Calendar.getInstance().getTime());

        // Need to update the list to reflect the newly edited note
        if (!this.currentCaseFile.getNoteList().contains(this.currentNote)) {
            this.noteListModel.add(this.currentNote);
        }

        jDialogNote.setVisible(false);
        return;
    }//GEN-LAST:event_jButtonNoteSubmitActionPerformed

    private void jCheckBoxToolBarShowTextActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBoxToolBarShowTextActionPerformed
        // Goes through every toolbar component. Checked restores each button's text from its
        // action's NAME; unchecked blanks the text and leaves only the icons.
        List componentList = Arrays.asList(jToolBar.getComponents());
        Iterator iterator = componentList.iterator();
        AbstractButton tempComponent;

        if (((AbstractButton) evt.getSource()).isSelected()) {
            while (iterator.hasNext()) {
                tempComponent = (AbstractButton) iterator.next();
                tempComponent.setText((String) tempComponent.getAction().getValue(Action.NAME));
            }
        } else {
            while (iterator.hasNext()) {
                tempComponent = (AbstractButton) iterator.next();
                tempComponent.setText("");
            }
        }
        return;
    }//GEN-LAST:event_jCheckBoxToolBarShowTextActionPerformed

    final void jDialogPreviewWindowClosing(WindowEvent evt) {//GEN-FIRST:event_jDialogPreviewWindowClosing
        // Closing the dialog becomes a call to actionDialogPreview, the action behind the View
        // menu item and the toolbar toggle. The dialog is the source and "Close" the command.
        actionDialogPreview.actionPerformed(new ActionEvent(evt.getSource(), ActionEvent.ACTION_PERFORMED, "Close"));
    }//GEN-LAST:event_jDialogPreviewWindowClosing

    private void jButtonAboutCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonAboutCloseActionPerformed
        jDialogAbout.setVisible(false);
    }//GEN-LAST:event_jButtonAboutCloseActionPerformed

    private void jButtonOptionsCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonOptionsCloseActionPerformed
        this.jDialogOptions.setVisible(false);
    }//GEN-LAST:event_jButtonOptionsCloseActionPerformed

    private void jMenuItemSystemProfileActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItemSystemProfileActionPerformed
        // Collects the system property names and sorts them. For example, "file.separator" is
        // listed before "java.version", each as "name = value" on its own line.
        LinkedList systemPropertyList = new LinkedList(System.getProperties().keySet());
        Collections.sort(systemPropertyList);

        Iterator systemPropertyIterator = systemPropertyList.iterator();
        String tempString;
        // Clears text left from an earlier opening before appending, so repeated use does not
        // repeat the list.
        jTextAreaSystemProfile.setText(null);
        while (systemPropertyIterator.hasNext()) {
            tempString = (String) systemPropertyIterator.next();
            jTextAreaSystemProfile.append(tempString + " = " + System.getProperty(tempString) + "\n");
        }
        jDialogSystemProfile.pack();
        jDialogSystemProfile.setVisible(true);
    }//GEN-LAST:event_jMenuItemSystemProfileActionPerformed

    private void jCheckBoxMenuItemDialogEventLoggerActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBoxMenuItemDialogEventLoggerActionPerformed
        // Packs each time, then makes the window's visibility follow the checkbox.
        jDialogEventLogger.pack();
        jDialogEventLogger.setVisible(jCheckBoxMenuItemDialogEventLogger.isSelected());
    }//GEN-LAST:event_jCheckBoxMenuItemDialogEventLoggerActionPerformed

    private void jCheckBoxMenuItemDialogMetaDataActionPerformed(ActionEvent evt) {
        // Shows the case's last selected item, or null when no case is open, before the dialog is
        // sized and shown.
        itemDetailsViewMetaData.setItem(currentCaseFile == null ? null : currentCaseFile.getLastSelectedItem());
        jDialogMetaData.pack();
        jDialogMetaData.setVisible(jCheckBoxMenuItemDialogMetaData.isSelected());
    }

    private void jComboBoxLookAndFeelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboBoxLookAndFeelActionPerformed
        log.info(evt.paramString());
        ItemSelectable tempHolder = (ItemSelectable) evt.getSource();
        log.info(evt.getSource().toString());
        log.info(((UIManager.LookAndFeelInfo) tempHolder.getSelectedObjects()[0]).getClassName());

        try {
            // Installs the chosen class name. Owned dialogs are not in the frame's component tree,
            // so each one has to be updated on its own. Options and About are re-packed to fit the
            // new look.
            UIManager.setLookAndFeel(((UIManager.LookAndFeelInfo) tempHolder.getSelectedObjects()[0]).getClassName());
            SwingUtilities.updateComponentTreeUI(this);
            SwingUtilities.updateComponentTreeUI(jFileChooserCase);
            SwingUtilities.updateComponentTreeUI(jDialogOptions);
            jDialogOptions.pack();
            SwingUtilities.updateComponentTreeUI(jDialogPreview);
            SwingUtilities.updateComponentTreeUI(jDialogEventLogger);
            SwingUtilities.updateComponentTreeUI(jDialogSystemProfile);
            SwingUtilities.updateComponentTreeUI(jDialogAbout);
            jDialogAbout.pack();
        } catch (Exception ex) {
            // A class that cannot be found or is not supported lands here. The previous look and
            // feel stays in place.
            log.throwing(getClass().getName(), "jComboBoxLookAndFeelActionPerformed(java.awt.event.ActionEvent evt)", ex);
        }
        return;
    }//GEN-LAST:event_jComboBoxLookAndFeelActionPerformed

    private void optionsMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_optionsMenuItemActionPerformed
        jDialogOptions.pack();
        jDialogOptions.setVisible(true);
    }//GEN-LAST:event_optionsMenuItemActionPerformed

    private void jMenuEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuEditActionPerformed

    }//GEN-LAST:event_jMenuEditActionPerformed

    final void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        // When the save check says no (Cancel), the method returns and the window stays open,
        // because the frame's close operation does nothing by itself.
        if (isOKToDumpCurrentCaseFile()) {
            System.exit(0);
        }
        return;
    }//GEN-LAST:event_exitForm

    /**
     * Create a new case and set it as the currentCaseFile
     *
     * @param file The {@link File} used to store the new case
     *
     */
    protected void caseFileNew(File file) {
        // The task object gets this frame, a label and the target file, and is started from here.
        // New, Open, Save and Save As all follow this pattern.
        new CaseAgentCompanionIntegrated$46(this, "Create Case", file).start();
    }

    /**
     * Load a case and set it as the currentCaseFile
     *
     * @param file The {@link File} used to store the current case
     *
     */
    protected void caseFileOpen(File file) {
        new CaseAgentCompanionIntegrated$47(this, "Load Case", file).start();
    }

    /**
     * Save the current case to the file it was loaded from
     *
     */
    protected void caseFileSave() {
        new CaseAgentCompanionIntegrated$48(this, "Save Case").start();
    }

    /**
     * Save the current case file to a new case file location, updating
     * the currentCaseFile
     *
     * @param file The {@link File} used to store the new version of the current case
     *
     */
    protected void caseFileSaveAs(File file) {
        // actionCaseSaveAs calls refreshFrameTitle as soon as this method returns.
        new CaseAgentCompanionIntegrated$49(this, "SaveAs Case", file).start();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        try {
            // The system look and feel is set before any component exists, so every window is
            // built with it. If this fails, the exception is logged and the default look is kept.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            Logger.getLogger("PCAC").throwing("PCAC", "main()", e);
        }

        // Construction shows the splash screen, which is hidden only after the frame has been made
        // visible.
        CaseAgentCompanionIntegrated demo = new CaseAgentCompanionIntegrated();

        demo.setVisible(true);
        demo.hideSplashScreen();
    }

    /**
     * Sets the applications default look and feel
     *
     * @param newLookAndFeel The {@link LookAndFeel} object representing the new current look and feel
     */
    public void setLookAndFeel(LookAndFeel newLookAndFeel) {
        try {
            // Changes only the UIManager default. Components that already exist keep their old UI
            // until updateComponentTreeUI is called on them, as
            // jComboBoxLookAndFeelActionPerformed does.
            UIManager.setLookAndFeel(newLookAndFeel);
        } catch (Exception ex) {
            log.throwing(getClass().getName(), "setLookAndFeel(javax.swing.LookAndFeel newLookAndFeel)", ex);
        }
    }

    /**
     * Sets the applications default look and feel
     *
     * @param newLookAndFeelClassName The {@link String} representing the {@link LookAndFeel} class name to be initialized
     */
    public void setLookAndFeel(String newLookAndFeelClassName) {
        try {
            // Same as the overload above, but takes a class name. Errors such as an unknown class
            // are logged and leave the current look and feel.
            UIManager.setLookAndFeel(newLookAndFeelClassName);
        } catch (Exception ex) {
            log.throwing(getClass().getName(), "setLookAndFeel(java.lang.String newLookAndFeelClassName)", ex);
        }
    }

    /**
     * Load a case into the UI
     *
     * @param caseFile The {@link CaseFile} to be loaded into the UI
     *
     */
    public void loadCase(CaseFile caseFile) {
        // Reads only the argument; currentCaseFile is set elsewhere. The edit, submit and save
        // paths rely on that field matching the loaded case.
        this.noteListModel = new NoteListModel(caseFile.getNoteList());
        jListNotes.setModel(this.noteListModel);
        this.bookmarkListModel = new BookmarkListModel(caseFile.getBookmarkList());
        jListBookmarks.setModel(this.bookmarkListModel);
        // Shows the case's last selected item in the meta data view and then enables the case
        // actions.
        itemDetailsViewMetaData.setItem(caseFile.getLastSelectedItem());
        setFileActionsEnabled(true);
    }

    /**
     * Update the main window title to represent the current case file
     *
     */
    public void refreshFrameTitle() {
        // Needs an open case with a file. For example, a case stored as C:\cases\theft.cac gives
        // the title "<progName> - theft.cac", since getName keeps only the last path element.
        setTitle(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("progName") + " - " + this.currentCaseFile.getFile().getName());
    }


    /**
     * Edit the currentNote's properties
     *
     */
    public void editCurrentNote() {
        // Throws away the dialog's previous content, including the components initComponents
        // built, and adds a new NoteView for currentNote on each call.
        jDialogNote.getContentPane().removeAll();
        NoteView noteView = new NoteView(this.currentNote,this.currentCaseFile, true);
        jDialogNote.getContentPane().add(noteView);
        // Sets the size to 700x500 and then centers the dialog on the frame. setVisible blocks
        // until the modal dialog is hidden.
        jDialogNote.setBounds(0,0,700,500);
        jDialogNote.setLocationRelativeTo(this);
        jDialogNote.setVisible(true);
    }

    /**
     * Records the item last worked with in the case and shows it in the meta data window.
     *
     * @param item the {@link Item} last worked with
     */
    void setLastSelectedItem(Item item) {
        this.currentCaseFile.setLastSelectedItem(item);
        itemDetailsViewMetaData.setItem(item);
    }

    /**
     * Edit the currentBookmark's properties
     *
     */
    public void editCurrentBookmark() {
        jDialogBookmark.getContentPane().removeAll();
        BookmarkView bookmarkView = new BookmarkView(this.currentBookmark, this.currentCaseFile, true);
        // Records the bookmark's item as the case's last selected item before the dialog opens.
        // The meta data window therefore already shows that item.
        setLastSelectedItem(this.currentBookmark.getItem());
        jDialogBookmark.getContentPane().add(bookmarkView);

        jDialogBookmark.setBounds(0, 0, 700, 500);
        jDialogBookmark.setLocationRelativeTo(this);
        jDialogBookmark.setVisible(true);
    }

    /**
     * Determines whether the current UI contents can be dumped and the current
     * UI refreshed. This is needed for both Exit and New Case operations.
     *
     */
    public boolean isOKToDumpCurrentCaseFile() {
        // Returns true when the caller may drop the case. With no case, or a case without changes,
        // it is true at once.
        boolean result = false;

        // Handle the unsaved CaseFile before starting the requested operation
        if (this.currentCaseFile != null) {
            if (this.currentCaseFile.isChangedSinceLastSave()) {
                // Yes or No makes the result true. Cancel, or closing the prompt (CLOSED_OPTION),
                // matches no case in the switch, so the result stays false.
                int option = JOptionPane.showConfirmDialog(this,
                        "The " + this.currentCaseFile.getFile().getName() + " case file" + " has changed.\n" + " Do you want to save the changes?",
                        "Save changes to " + this.currentCaseFile.getFile().getName() + "?",
                        JOptionPane.YES_NO_CANCEL_OPTION,
                        JOptionPane.WARNING_MESSAGE);
                switch (option) {
                    case JOptionPane.YES_OPTION:
                        // Yes saves the case before the caller goes on. No discards the changes.
                        new CaseAgentCompanionIntegrated$48(this, "Save Case").run();
                        result = true;
                        break;
                    case JOptionPane.NO_OPTION:
                        result = true;
                        break;
                }
            } else {
                result = true;
            }
        } else {
            result = true;
        }

        return result;
    }



    /**
     * Returns the value of the preview window enabled property
     *
     * @return the boolean value indicating the state of the preview
     * window Enabled property
     */
    public boolean isPreviewEnabled() {
        return previewEnabled;
    }



    /**
     * This method sets the preview image in the preview panel
     *
     * @param image The {@link Image} to be set as the new preview image
     */
    public void setPreviewImage(Image image) {
        // Wraps the image in a new icon on each call; the label keeps its previous size until it
        // is laid out again.
        this.jLabelPreviewImage.setIcon(new ImageIcon(image));
    }

    /**
     * This method shows the status label and progress bar in the status bar.
     *
     * @param label The label used to describe the action being completed.
     */
    public void showProgressBar(String label) {
        // Sets the label first, then switches the status bar to "card2" with the indeterminate
        // progress bar.
        jLabelStatus.setText(label);
        ((CardLayout) (jPanelStatusBar.getLayout())).show(jPanelStatusBar, "card2");
    }

    /**
     * This method hides the progress bar in the status bar.  It
     * is used in conjunction with the showProgressBar() method.
     *
     */
    public void hideProgressBar() {
        ((CardLayout) (jPanelStatusBar.getLayout())).show(jPanelStatusBar, "card1");
        // Clears the label after switching back to the empty "card1", so the next showProgressBar
        // starts blank.
        jLabelStatus.setText("");
    }

    /**
     * This method is a convenience method for manipulating the splash screen for longer
     * running start up actions.
     *
     * @return a {@link JDialog} used to represent the splash screen
     */
    public JDialog getAndShowSplashScreen() {
        // The dialog is owned by the frame and has the splash title from the resource bundle. It
        // is not modal, so showing it does not stop the constructor.
        JDialog splashDialog = new JDialog(this, ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.splashScreen.title"));
        JLabel splashLabel = new JLabel();

        jProgressBarLaunching = new JProgressBar();
        jProgressBarLaunching.setBorder(new EmptyBorder(0,7,8,8));
        jProgressBarLaunching.setIndeterminate(true);
        jProgressBarLaunching.setBorderPainted(false);
        jProgressBarLaunching.setBackground(Color.BLACK);
        jProgressBarLaunching.setForeground(new Color(16,101,123));


        // Must come before pack, because a window can be undecorated only while it is not yet
        // displayable, and pack makes it displayable.
        splashDialog.setUndecorated(true);

        splashLabel.setIcon(new ImageIcon(CaseAgentCompanionIntegrated.class.getResource("/images/caseagent.png")));

        splashDialog.getContentPane().add(splashLabel, BorderLayout.CENTER);
        splashDialog.getContentPane().add(jProgressBarLaunching, BorderLayout.SOUTH);
        splashDialog.pack();

        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centered from its packed size. For example, a 400x300 splash on a 1280x1024 screen lands
        // at (440, 362).
        splashDialog.setLocation((screen.width - splashDialog.getWidth()) / 2, (screen.height - splashDialog.getHeight()) / 2);
        splashDialog.setVisible(true);

        return splashDialog;
    }

    /**
     * This method is a convenience method for manipulating the splash screen.  It will
     * hide the dialog.
     *
     */
    public void hideSplashScreen() {
        // Only hides the dialog stored by the constructor; it is not disposed.
        this.splashScreen.setVisible(false);
    }


    /**
     * Method to set the preview enabled state.
     *
     * @param previewEnabled The new state to set the preview in (boolean)
     */
    public void setPreviewEnabled(boolean previewEnabled) {
        // Stores the flag and syncs the toolbar toggle and the View checkbox. The layout work
        // below depends on previewDocked.
        this.previewEnabled = previewEnabled;
        jToggleButtonActionDialogPreview.setSelected(this.previewEnabled);
        jCheckBoxMenuItemDialogPreview.setSelected(this.previewEnabled);

        if (this.previewEnabled) {
            // Preview should be enabled
            if (previewDocked) {
                // Preview should be docked
                jSplitPanePreviewDocked.setTopComponent(jTabbedPaneNotesBookmarks);
                jSplitPanePreviewDocked.setBottomComponent(jPanelPreview);
                getContentPane().add(jSplitPanePreviewDocked, BorderLayout.CENTER);
                getContentPane().validate();
                // Hide dialog form
                jDialogPreview.setVisible(false);
            } else {
                // Preview should be on in its own window
                jDialogPreview.getContentPane().add(jPanelPreview, BorderLayout.CENTER);
                jDialogPreview.pack();
                jDialogPreview.setVisible(this.previewEnabled);
            }
        } else {
            // Preview should be disabled
            if (previewDocked) {
                // Preview should be docked
                getContentPane().remove(jSplitPanePreviewDocked);
                getContentPane().add(jTabbedPaneNotesBookmarks, BorderLayout.CENTER);
                jTabbedPaneNotesBookmarks.revalidate();
            } else {
                jDialogPreview.setVisible(this.previewEnabled);
            }
        }
    }


    /**
     * This method sets the state of the preview window, either docked to the
     * main frame or as a free standing dialog
     *
     * @param previewDocked marks whether or not the preview window should be docked to the
     * main frame.
     */
    public void setPreviewDocked(boolean previewDocked) {
        // When the preview is disabled, only the flag and the checkbox change. The layout is
        // applied the next time setPreviewEnabled(true) runs.
        this.previewDocked = previewDocked;
        jCheckBoxMenuItemDialogPreviewDock.setSelected(this.previewDocked);

        if (this.previewEnabled) {
            // Preview should be enabled
            if (this.previewDocked) {
                // Preview should be docked
                jSplitPanePreviewDocked.setTopComponent(jTabbedPaneNotesBookmarks);
                jSplitPanePreviewDocked.setBottomComponent(jPanelPreview);

                getContentPane().add(jSplitPanePreviewDocked, BorderLayout.CENTER);
                getContentPane().validate();

                jDialogPreview.setVisible(false);
            } else {
                // Preview is undocked
                getContentPane().remove(jSplitPanePreviewDocked);
                getContentPane().add(jTabbedPaneNotesBookmarks, BorderLayout.CENTER);
                jTabbedPaneNotesBookmarks.revalidate();

                jDialogPreview.getContentPane().add(jPanelPreview, BorderLayout.CENTER);
                jDialogPreview.pack();
                jDialogPreview.setVisible(true);
            }
        }
    }



    /**
     * This method returns the height of the preview panel
     *
     * @return The height of the preview panel
     */
    public int getPreviewPanelHeight() {
        // Measures the preview image label, not the whole panel. The value is 0 until that label
        // has been laid out.
        return jLabelPreviewImage.getHeight();
    }

    /**
     * This method returns the width of the preview panel
     *
     * @return The width of the preview panel
     */
    public int getPreviewPanelWidth() {
        // Width counterpart of getPreviewPanelHeight; setPreviewFile passes both to
        // ImageConverter.
        return jLabelPreviewImage.getWidth();
    }

    /**
     * This function uses the platform's default browser to launch the passed URL.
     * The current implementation only works for Windows.
     *
     * @param url The {@link URL} to be launched
     */
    public void launchURL(URL url) {

        // The URL's text form, such as file:/C:/app/help/index.htm, is appended to the command. If
        // exec throws an IOException, the command is tried again through cmd /c. Failures are only
        // logged at FINE.
        try {
            // This is a Windows only solution
            Runtime.getRuntime().exec("start " + url);
        } catch (IOException ex1) {
            log.fine(ex1 + "");
            try {
                Runtime.getRuntime().exec("cmd /c start " + url);
            } catch (IOException ex2) {
                log.fine(ex2 + "");
            }
        }
    }

    /**
     * Prepares the drop support for the various drop sites, such as modifying
     * how the UI reacts when a drop occurs.
     *
     */
    public void setupDropSupport() {
        TransferHandler dropHandler;

        // Several dropped files are added as bookmarks, a single one is previewed
        dropHandler = new CaseAgentCompanionIntegrated$50(this);

        // The same handler is installed on the menu bar, tab pane, split pane and toolbar, so files
        // dropped on most of the frame are taken in.
        jMenuBar.setTransferHandler(dropHandler);
        // Drops on the tabs, split pane and toolbar all go to the same handler as the menu bar, so
        // most of the frame accepts dropped files.
        jTabbedPaneNotesBookmarks.setTransferHandler(dropHandler);
        jSplitPanePreviewDocked.setTransferHandler(dropHandler);

        jToolBar.setTransferHandler(dropHandler);

        // The preview panel and both lists get no handler, so they neither accept drops nor start
        // drags, even though drag is enabled on the lists.
        jPanelPreview.setTransferHandler(null);
        jListBookmarks.setTransferHandler(null);
        jListNotes.setTransferHandler(null);

    }

    /**
     * Handles adding a collection of {@link File} objects to
     * the case file.
     *
     * @param bookmarkList The {@link List} of {@link File} objects to be
     * converted to {@link Bookmark} objects and added to the
     * current {@link CaseFile}
     */
    public void addBookmarks(List bookmarkList) {
        File bookmarkFile = null;
        Item item;

        // Every element must be a File; anything else fails the cast. An empty list adds nothing
        // and leaves currentBookmark unchanged.
        Iterator iterator = bookmarkList.iterator();
        while (iterator.hasNext()) {
            bookmarkFile = (File) iterator.next();

            log.fine(bookmarkFile + "");

            // TODO: Handle proper creation of item when a bookmark is added
            item = new Item(null,
                    null, 0, bookmarkFile, bookmarkFile.getName(),
                    bookmarkFile.getParent(), null, null, new byte[] {0},
                    null, 0, new Date(bookmarkFile.lastModified()),
                    new Date(bookmarkFile.lastModified()),
                    new Date(bookmarkFile.lastModified()),
                    bookmarkFile.length(),
                    bookmarkFile.length(), null, 1, false, false, false);

            // Each file gets a new bookmark whose author is the case's agent and whose created and
            // modified dates are now. For example, two files give two bookmarks, and
            // currentBookmark and the last selected item end on the second file.
            this.currentBookmark = new Bookmark();
            this.currentBookmark.setItem(item);
            setLastSelectedItem(item);
            this.currentBookmark.setAuthor(this.currentCaseFile.getAgent());
            this.currentBookmark.setDateCreated(Calendar.getInstance().getTime());
            this.currentBookmark.setDateModified(Calendar.getInstance().getTime());
            // Need to update the list to reflect the newly edited bookmark
            if (!this.currentCaseFile.getBookmarkList().contains(this.currentBookmark)) {
                this.bookmarkListModel.add(this.currentBookmark);
            }
        }
    }

    /**
     * Sets a file to be displayed in the preview panel
     *
     * @param file The {@link File} to be displayed
     * @param type The type of file to be displayed.
     *
     */
    public void setPreviewFile(File file, int type) {
        // Renders the file at the preview label's current size, then stores the file. The file
        // path is shown as the toolbar label's text and tooltip.
        setPreviewImage(ImageConverter.getImage(file, getPreviewPanelWidth(), getPreviewPanelHeight(), type));
        currentPreviewFile = file;
        jLabelPreviewFileName.setText(file + "");
        jLabelPreviewFileName.setToolTipText(file + "");
    }

}
