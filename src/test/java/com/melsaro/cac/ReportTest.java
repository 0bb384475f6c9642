/*
 * Checks the Report menu end to end: settings changed in the customize dialog reaching the saved
 * case, the section order and image handling of the generated HTML, Display handing the report to
 * the launcher, and the dialog's Close and Browse buttons. Tests reach the dialog through
 * window.jDialogReportCustomize and find its parts by type or by button text, so a changed label
 * or layout breaks them.
 */
package com.melsaro.cac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melsaro.cac.casefile.Bookmark;
import com.melsaro.cac.casefile.CaseFile;
import com.melsaro.cac.report.Report;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class ReportTest extends WindowTest {

    private Report report() {
        return window.currentCaseFile.getReport();
    }

    private File picture(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Waits until the dialog is showing, because the action may open it later, then returns the
     * first tabbed pane found in it.
     */
    private JTabbedPane customizePanel() throws Exception {
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return window.jDialogReportCustomize.isShowing();
            }
        });
        return Gui.find(window.jDialogReportCustomize, JTabbedPane.class);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    /**
     * Returns the first button whose text matches exactly in a depth-first walk of the dialog; if
     * none matches, the test fails with an AssertionError that names the text.
     */
    private AbstractButton button(String text) throws Exception {
        for (JButton button : buttons(window.jDialogReportCustomize)) {
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * A JButton is itself a Container, so it is both added and searched for nested buttons; the
     * walk goes into every level.
     */
    private static java.util.List<JButton> buttons(java.awt.Container container) {
        java.util.List<JButton> found = new java.util.ArrayList<JButton>();
        for (java.awt.Component component : container.getComponents()) {
            if (component instanceof JButton) {
                found.add((JButton) component);
            }
            if (component instanceof java.awt.Container) {
                found.addAll(buttons((java.awt.Container) component));
            }
        }
        return found;
    }

    @Test
    public void customizeShowsTheReportsSettingsAndWhatIsSetThereIsSaved() throws Exception {
        final File caseFile = newCase("customized");
        Gui.fire(window, "actionReportCustomize");
        final JTabbedPane tabs = customizePanel();
        Gui.onEdt(new Runnable() {
            public void run() {
                tabs.setSelectedIndex(3);
            }
        });
        // The checkbox found after tab 3 is selected must read "Include images", so a change in
        // the tab order or layout shows up as a failing label check.
        final JCheckBox includeImages = Gui.find(window.jDialogReportCustomize, JCheckBox.class);
        assertEquals("Include images", includeImages.getText());
        // The click, the hide and the save run in one step, so the setting is changed in memory
        // before the save begins; the saved copy is then polled.
        Gui.onEdt(new Runnable() {
            public void run() {
                includeImages.doClick();
                window.jDialogReportCustomize.setVisible(false);
                window.caseFileSave();
            }
        });
        assertTrue(report().isImagesIncluded());
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return CaseFile.open(caseFile).getReport().isImagesIncluded();
            }
        });
    }

    @Test
    public void generateWritesTheIncludedSectionsInOrderWithImagesAndRedactsContraband() throws Exception {
        newCase("burglary");
        // car.png becomes bookmark 0 and knife.png becomes bookmark 1, the one marked as
        // contraband.
        window.addBookmarks(Arrays.asList(picture("car.png"), picture("knife.png")));
        Bookmark knife = window.currentCaseFile.getBookmarkList().get(1);
        knife.setContraband(true);
        report().setBaseDir(folder.newFolder("reports"));
        report().setImagesIncluded(true);
        report().setSummary("Closed.");

        Gui.fire(window, "actionReportGenerate");
        Gui.settle();
        // The report goes into a folder named after the case inside the base folder, and the HTML
        // file has the same name.
        File reportFolder = new File(report().getBaseDir(), "burglary");
        String html = read(new File(reportFolder, "burglary.html"));
        int header = html.indexOf("<h1>Header</h1>");
        int notes = html.indexOf("<h1>Notes</h1>");
        int bookmarks = html.indexOf("<h1>Bookmarks</h1>");
        int summary = html.indexOf("<h1>Summary</h1>Closed.");
        // Each heading must be present and come after the one before it: Header, Notes, Bookmarks,
        // then Summary, followed directly by its text.
        assertTrue(html, 0 < header && header < notes && notes < bookmarks && bookmarks < summary);
        // Images are numbered in bookmark order from ei000000: the car is written as that file,
        // while the contraband knife is shown as the redaction image, and ei000001 must not exist.
        assertTrue(html.contains("<img src=\"images/ei000000.png\">"));
        assertTrue(html.contains("<img src=\"images/contraBandRedact.png\">"));
        assertTrue(new File(reportFolder, "images/ei000000.png").exists());
        assertFalse(new File(reportFolder, "images/ei000001.png").exists());
    }

    @Test
    public void displayOpensTheGeneratedReportFromTheReportMenu() throws Exception {
        newCase("shown");
        report().setBaseDir(folder.newFolder("reports"));
        report().generate();
        final File log = new File("launched.log");
        log.delete();

        // Menu index 2 is Report, in the order MainWindowTest checks, and its third item must be
        // Display.
        JMenu reportMenu = window.getJMenuBar().getMenu(2);
        assertEquals("Display", reportMenu.getItem(2).getText());
        Gui.fire(window, "actionReportDisplay");
        // The log must show a request to open the generated file by its file URL.
        final String opened = "start: asked to open " + new File(report().getBaseDir(), "shown/shown.html").toURI().toURL();
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return read(log).contains(opened);
            }
        });
    }

    @Test
    public void theDialogsCloseButtonHidesIt() throws Exception {
        newCase("closing");
        Gui.fire(window, "actionReportCustomize");
        customizePanel();
        // The Help lookup only checks that the button exists; button throws if it is missing.
        button("Help");
        final AbstractButton close = button("Close");
        Gui.onEdt(new Runnable() {
            public void run() {
                close.doClick();
            }
        });
        assertFalse(window.jDialogReportCustomize.isVisible());
    }

    @Test
    public void browseForTheReportLocationOffersFoldersOnly() throws Exception {
        newCase("located");
        Gui.fire(window, "actionReportCustomize");
        customizePanel();
        final AbstractButton browse = button("Browse...");
        // invokeLater lets the click open the modal chooser without this thread waiting on it; the
        // chooser is then found, checked to allow folders only, and cancelled.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                browse.doClick();
            }
        });
        final JFileChooser chooser = Gui.find(JFileChooser.class);
        assertEquals(JFileChooser.DIRECTORIES_ONLY, chooser.getFileSelectionMode());
        Gui.onEdt(new Runnable() {
            public void run() {
                chooser.cancelSelection();
            }
        });
    }
}
