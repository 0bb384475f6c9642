/*
 * Covers the Tools, View and Help features: switching the look and feel and its list renderer,
 * toolbar text, the system profile, the event logger, the metadata window, the help buttons and
 * the About dialog. Help is checked through launched.log, which each help test deletes and then
 * polls for a line naming the /help/index.htm resource.
 */
package com.melsaro.cac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.Test;

public class ToolsViewHelpTest extends WindowTest {

    private void click(final String buttonField) throws Exception {
        final AbstractButton button = (AbstractButton) Gui.field(window, buttonField);
        Gui.onEdt(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    private JTextArea textArea(String field) throws Exception {
        return (JTextArea) Gui.field(window, field);
    }

    @Test
    public void theLookAndFeelListSwitchesTheWindowsLook() throws Exception {
        // Choosing Nimbus in the list must switch the global look and feel and update the window,
        // which shows as a Synth-based menu bar UI; if Nimbus is not installed, nothing is chosen
        // and the assertion fails.
        final JComboBox lookAndFeels = (JComboBox) Gui.field(window, "jComboBoxLookAndFeel");
        try {
            Gui.onEdt(new Runnable() {
                public void run() {
                    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                        if (info.getName().equals("Nimbus")) {
                            lookAndFeels.setSelectedItem(info);
                        }
                    }
                }
            });
            assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
            assertTrue(window.getJMenuBar().getUI().getClass().getName().contains("Synth"));
        } finally {
            // Metal is restored in finally, so the next test starts in the same look whatever
            // happened here.
            Gui.onEdt(new Runnable() {
                public void run() {
                    try {
                        UIManager.setLookAndFeel(new MetalLookAndFeel());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }
    }

    @Test
    public void theLookAndFeelListDrawsNoSelectionAndHighlightsTheSelectedRow() throws Exception {
        JComboBox lookAndFeels = (JComboBox) Gui.field(window, "jComboBoxLookAndFeel");
        JList list = new JList();
        ListCellRenderer renderer = lookAndFeels.getRenderer();
        // A null value at index -1, as a combo box asks for when nothing is chosen, must render as
        // empty text.
        assertEquals("", ((JLabel) renderer.getListCellRendererComponent(list, null, -1, false, false)).getText());
        Object first = lookAndFeels.getItemAt(0);
        // A selected row takes the list's selection background, and an unselected row takes its
        // normal background.
        assertEquals(list.getSelectionBackground(), renderer.getListCellRendererComponent(list, first, 0, true, false).getBackground());
        assertEquals(list.getBackground(), renderer.getListCellRendererComponent(list, first, 0, false, false).getBackground());
    }

    @Test
    public void showTextHidesAndRestoresTheToolbarButtonsText() throws Exception {
        JToolBar toolBar = (JToolBar) Gui.field(window, "jToolBar");
        // Component 0 of the toolbar is the New button; each click of the checkbox switches its
        // text between empty and "New...".
        AbstractButton newButton = (AbstractButton) toolBar.getComponent(0);
        click("jCheckBoxToolBarShowText");
        assertEquals("", newButton.getText());
        click("jCheckBoxToolBarShowText");
        assertEquals("New...", newButton.getText());
    }

    @Test
    public void systemProfileListsTheSystemPropertiesSorted() throws Exception {
        click("jMenuItemSystemProfile");
        List<String> names = new ArrayList<String>();
        // Only lines containing " = " count as properties. The name is taken up to the first " =
        // ", and the names must already appear in sorted order.
        for (String line : textArea("jTextAreaSystemProfile").getText().split("\n")) {
            if (line.contains(" = ")) {
                names.add(line.substring(0, line.indexOf(" = ")));
            }
        }
        List<String> sorted = new ArrayList<String>(names);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, names);
        assertTrue(names.contains("java.version"));
    }

    @Test
    public void theEventLoggerWindowReceivesTheProgramsLogRecords() throws Exception {
        click("jCheckBoxMenuItemDialogEventLogger");
        // A warning on the logger named PCAC must appear in the event logger window, with the
        // level written before the message.
        Logger.getLogger("PCAC").warning("Evidence locker opened");
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return textArea("jTextAreaEventLogger").getText().contains("WARNING: Evidence locker opened");
            }
        });
    }

    @Test
    public void theMetaDataWindowFollowsTheLastSelectedItem() throws Exception {
        newCase("meta");
        click("jCheckBoxMenuItemDialogMetaData");
        final JDialog metaData = (JDialog) Gui.field(window, "jDialogMetaData");
        assertTrue(metaData.isShowing());
        assertTrue(Gui.find(metaData, JTextArea.class).getText().contains("Name = meta.cac"));
        // The path must be followed by a line break, so a longer path that begins the same way
        // does not match.
        assertTrue(Gui.find(metaData, JTextArea.class).getText().contains("Path = " + folder.getRoot() + "\n"));

        // Adding a bookmark makes it the last selected item, and the open metadata window must
        // then show its name.
        window.addBookmarks(Arrays.asList(folder.newFile("gun.png")));
        assertTrue(Gui.find(metaData, JTextArea.class).getText().contains("Name = gun.png"));
        click("jCheckBoxMenuItemDialogMetaData");
        assertFalse(metaData.isShowing());
    }

    @Test
    public void helpContentsOpensTheHelpPage() throws Exception {
        final URL helpPage = getClass().getResource("/help/index.htm");
        assertNotNull(helpPage);
        final File log = new File("launched.log");
        log.delete();
        Gui.fire(window, "actionDialogHelpContents");
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("start: asked to open " + helpPage);
            }
        });
    }

    @Test
    public void theOptionsCasePropertiesAndReportHelpButtonsOpenTheHelpPage() throws Exception {
        final URL helpPage = getClass().getResource("/help/index.htm");
        final File log = new File("launched.log");
        // Each of the three buttons is clicked without its dialog being opened first, and the log
        // is deleted before every click, so each button must write its own launch line.
        for (String button : Arrays.asList("jButtonOptionsHelp", "jButtonCasePropertiesHelp", "jButtonReportCustomizeHelp")) {
            log.delete();
            click(button);
            Gui.waitUntil(new Callable<Boolean>() {
                public Boolean call() throws Exception {
                    return new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("start: asked to open " + helpPage);
                }
            });
        }
    }

    @Test
    public void aboutShowsItsPictureAndCloseClosesIt() throws Exception {
        Gui.fire(window, "actionDialogAbout");
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return window.jDialogAbout.isShowing();
            }
        });
        JLabel picture = Gui.find(window.jDialogAbout, JLabel.class);
        // A width over 16 pixels shows that a real picture was loaded.
        assertTrue(picture.getIcon().getIconWidth() > 16);
        click("jButtonAboutClose");
        assertFalse(window.jDialogAbout.isVisible());
    }
}
