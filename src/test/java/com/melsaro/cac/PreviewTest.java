/*
 * Exercises the window's preview pane: turning it on and off from the menu, the toolbar and the
 * preview's own window, docking it into a separate dialog and back, showing a dropped picture
 * scaled to fit, stepping through a folder's files with next and previous, and bookmarking the
 * previewed file. Pictures are blank 1600 by 800 PNGs written into the temporary folder, so their
 * 2:1 ratio can be checked after scaling.
 */
package com.melsaro.cac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.junit.Test;

public class PreviewTest extends WindowTest {

    /**
     * ImageIO writes a real PNG that the preview can decode; only the picture's size matters, not
     * its content.
     */
    private File picture(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        ImageIO.write(new BufferedImage(1600, 800, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Clicks the window's menu item or button. */
    private void click(final String itemField) throws Exception {
        Gui.onEdt(new Runnable() {
            public void run() {
                // Gui.field may throw a checked exception, which a Runnable cannot throw, so the
                // exception is wrapped in a RuntimeException.
                try {
                    ((AbstractButton) Gui.field(window, itemField)).doClick();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * The pane's parent shows where the preview sits: the preview dialog's content pane when it is
     * undocked, the docked split pane otherwise.
     */
    private Container previewParent() throws Exception {
        return ((JPanel) Gui.field(window, "jPanelPreview")).getParent();
    }

    @Test
    public void previewIsToggledFromTheMenuTheToolbarAndThePreviewWindowsClose() throws Exception {
        // Preview starts out enabled, so the menu item turns it off and the toolbar button turns
        // it back on; both controls act on one shared state.
        click("jCheckBoxMenuItemDialogPreview");
        assertFalse(window.isPreviewEnabled());
        click("jToggleButtonActionDialogPreview");
        assertTrue(window.isPreviewEnabled());

        // The dock item moves the preview into its own window, and that window's closing handler
        // is then called directly; closing it must both disable the preview and hide the window.
        click("jCheckBoxMenuItemDialogPreviewDock");
        final JDialog previewWindow = (JDialog) Gui.field(window, "jDialogPreview");
        Gui.onEdt(new Runnable() {
            public void run() {
                window.jDialogPreviewWindowClosing(new java.awt.event.WindowEvent(previewWindow, java.awt.event.WindowEvent.WINDOW_CLOSING));
            }
        });
        assertFalse(window.isPreviewEnabled());
        assertFalse(previewWindow.isVisible());
    }

    @Test
    public void dockPreviewMovesThePreviewToItsOwnWindowAndBack() throws Exception {
        click("jCheckBoxMenuItemDialogPreviewDock");
        assertEquals(((JDialog) Gui.field(window, "jDialogPreview")).getContentPane(), previewParent());
        click("jCheckBoxMenuItemDialogPreviewDock");
        assertEquals(Gui.field(window, "jSplitPanePreviewDocked"), previewParent());
    }

    @Test
    public void aSingleDroppedFileIsPreviewedScaledIntoThePreview() throws Exception {
        newCase("preview");
        final File photo = picture("photo.png");
        final JLabel image = (JLabel) Gui.field(window, "jLabelPreviewImage");
        Gui.onEdt(new Runnable() {
            public void run() {
                // The handler is taken from the menu bar, reached through the label's root pane,
                // and the Transferable claims to support every flavor while returning a one-file
                // list.
                javax.swing.TransferHandler handler = ((javax.swing.JComponent) image.getRootPane().getJMenuBar()).getTransferHandler();
                handler.importData(window.getJMenuBar(), new java.awt.datatransfer.Transferable() {
                    public java.awt.datatransfer.DataFlavor[] getTransferDataFlavors() {
                        return new java.awt.datatransfer.DataFlavor[] {java.awt.datatransfer.DataFlavor.javaFileListFlavor};
                    }

                    public boolean isDataFlavorSupported(java.awt.datatransfer.DataFlavor flavor) {
                        return true;
                    }

                    public Object getTransferData(java.awt.datatransfer.DataFlavor flavor) {
                        return Arrays.asList(photo);
                    }
                });
            }
        });
        assertEquals(photo, window.currentPreviewFile);
        assertEquals(photo.toString(), ((JLabel) Gui.field(window, "jLabelPreviewFileName")).getText());
        // A 1600 by 800 picture scaled to the label's width gives an icon as wide as the label and
        // half as high: for a 400-pixel label that is 400 by 200, with 1 pixel allowed for
        // rounding.
        ImageIcon icon = (ImageIcon) image.getIcon();
        assertEquals(image.getWidth(), icon.getIconWidth());
        assertEquals(image.getWidth() / 2, icon.getIconHeight(), 1);
    }

    @Test
    public void nextAndPrevWalkThePreviewedFilesFolderAndWrapAround() throws Exception {
        final File first = picture("1.png");
        picture("2.png");
        picture("3.png");
        Gui.onEdt(new Runnable() {
            public void run() {
                window.setPreviewFile(first, Integer.MAX_VALUE);
            }
        });
        // Three Next steps over three files must reach three different files and end on the first
        // one again, so the walk wraps from the last file back to the first.
        Set<File> seen = new HashSet<File>();
        for (int i = 0; i < 3; i++) {
            Gui.fire(window, "actionPreviewNext");
            Gui.settle();
            seen.add(window.currentPreviewFile);
        }
        assertEquals(3, seen.size());
        assertEquals(first, window.currentPreviewFile);
        // Previous followed by Next must land back on the first file, so stepping backwards across
        // the wrap point undoes a step forwards.
        Gui.fire(window, "actionPreviewPrevious");
        Gui.fire(window, "actionPreviewNext");
        Gui.settle();
        assertEquals(first, window.currentPreviewFile);
    }

    @Test
    public void addBookmarkFromThePreviewListsAndSavesIt() throws Exception {
        final File caseFile = newCase("previewed");
        final File photo = picture("photo.png");
        Gui.onEdt(new Runnable() {
            public void run() {
                window.setPreviewFile(photo, Integer.MAX_VALUE);
            }
        });
        Gui.fire(window, "actionPreviewBookmarkAdd");
        // The description editor is found and hidden without any typing, and the bookmark must
        // still be kept.
        final JTextArea description = Gui.find(JTextArea.class);
        Gui.onEdt(new Runnable() {
            public void run() {
                ((JDialog) description.getTopLevelAncestor()).setVisible(false);
            }
        });
        assertEquals(1, window.bookmarkListModel.getSize());
        window.caseFileSave();
        // The saved case is read back until its first bookmark points at the photo.
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return com.melsaro.cac.casefile.CaseFile.open(caseFile).getBookmarkList().get(0).getItem().getFile().equals(photo);
            }
        });
    }
}
