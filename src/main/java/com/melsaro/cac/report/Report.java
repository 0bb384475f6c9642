/*
 * Builds an HTML report for a case file, and the Swing panel used to tailor that report. The
 * constructor reads its defaults from a resource bundle and fills sectionsIncluded with five
 * anonymous ReportSection writers. generate() works out the output file from baseDir and name,
 * print() walks the included sections in list order, and launch() opens the result. The
 * customization panel edits the same fields the sections read at print time (image flags, size
 * limits, summary, name and location), and each accepted edit marks the case file as changed. The
 * Bookmarks section also writes PNG files into an image folder beside the report, numbered by a
 * counter kept on the report.
 */
package com.melsaro.cac.report;

import com.melsaro.cac.ImageConverter;
import com.melsaro.cac.casefile.Bookmark;
import com.melsaro.cac.casefile.CaseFile;
import com.melsaro.cac.casefile.Note;
import com.melsaro.cac.evidence.Item;
import com.welvivan.Utility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.RenderedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.text.JTextComponent;

/**
 * Holds the report settings for one case file and the ordered sections to print. It is
 * Serializable, so its instance fields go along when it is serialized; the static logger is not
 * part of that state.
 */
public class Report implements Serializable {

    private static final long   serialVersionUID   = -2125699888015770787L;

    /**
     * Shared by every report. It records a failed write in generate() and a malformed URL in
     * launch().
     */
    private static final transient Logger log = Logger.getLogger("PCAC");

    /**
     * The case whose name, agent, examiner, notes and bookmarks the sections read at print time.
     * Every edit in the customize panel flags this case as changed since its last save.
     */
    final CaseFile              caseFile;

    /**
     * Sections taken out of the report. The list starts empty, and the Remove button moves the
     * selected section here from sectionsIncluded.
     */
    private final List          sectionsAvailable;

    /**
     * Sections that print() writes, in list order. The constructor fills it with Header, Notes,
     * Bookmarks, Summary and Analysis Logs, in that order; the casts in print() expect only
     * ReportSection objects in it.
     */
    private final List          sectionsIncluded;

    /**
     * Path where the report should be saved
     */
    private File                baseDir;

    /**
     * Report name. It names both the folder under baseDir and the HTML file inside that folder,
     * and it starts as the case's name.
     */
    String                      name;

    /**
     * True of bookmarked images should be displayed in the report
     */
    boolean                     imagesIncluded;

    /**
     * True if bookmarked images should be displayed in the report even if the
     * bookmark is marked contraband.
     */
    boolean                     contrabandImagesIncluded;

    /**
     * The relative location to place images
     */
    String                      imageSubDir;

    /**
     * The HTML file from the latest generate() call, null until then. launch() opens it, and the
     * Bookmarks section places images next to it, so that section needs generate() to have set
     * this first.
     */
    File                        file;

    /**
     * True if text based items should get exported fully when bookmarking
     */
    boolean                     fullTextIncluded;

    /**
     * When true, the Bookmarks section adds a width or height attribute to any image larger than
     * imageMaxWidth by imageMaxHeight.
     */
    private boolean             imageSizeConstrained;

    /**
     * Width limit in pixels for the size constraint. The default comes from the bundle, and the
     * Images tab accepts only whole numbers of 1 or more.
     */
    int                         imageMaxWidth;

    /**
     * Height limit in pixels, paired with imageMaxWidth. Its default and UI check follow the same
     * rules.
     */
    int                         imageMaxHeight;

    /**
     * Number for the next bookmark image file. It grows by one for each image written, and nothing
     * in this class resets it after the constructor, so a second generate() writes new file names
     * instead of reusing the first run's.
     */
    int                         bookmarkImageCounter;

    /**
     * Free text shown by the Summary section. It starts as an empty string rather than null.
     */
    private String              summary;

    /*********************************************************************************************************************************************
     * Constructor
     * 
     * @param caseFile
     *            - CaseFile that the report relates to
     */
    public Report(CaseFile caseFile) {
        this.caseFile = caseFile;

        // Both lists are raw LinkedLists, so nothing but the code that adds to them keeps their
        // elements ReportSection objects.
        this.sectionsAvailable = new LinkedList();
        this.sectionsIncluded = new LinkedList();
        this.bookmarkImageCounter = 0;
        // getBundle and getString throw MissingResourceException if the bundle or a key is
        // missing. parseInt throws NumberFormatException if a default size isn't a whole number,
        // so a bad bundle stops construction here.
        ResourceBundle bundle = ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion");
        this.imageMaxWidth = Integer.parseInt(bundle.getString("dialog.report.customize.images.textBox.maxWidth.defaultText"));
        this.imageMaxHeight = Integer.parseInt(bundle.getString("dialog.report.customize.images.textBox.maxHeight.defaultText"));
        this.summary = "";
        // The default location is the platform's default user directory, then the bundle's data
        // folder, then its report folder, joined with the platform separator.
        baseDir = new File(FileSystemView.getFileSystemView().getDefaultDirectory(),
                bundle.getString("directory.data") + System.getProperty("file.separator")
                        + bundle.getString("directory.data.Report"));

        // The report takes the case name only here. Renaming the case later doesn't rename the
        // report; only setName() or the Name field does.
        setName(caseFile.getName());

        // Fills sectionsIncluded with the five default sections and leaves sectionsAvailable
        // empty.
        initializeSections();
    }

    /*********************************************************************************************************************************************
     * Print the report to a stream
     * 
     * @param out
     *            - The stream to write
     */
    public void print(BufferedWriter out) throws IOException {

        out.write("<test />");

        // Sections print in list order, so reordering sectionsIncluded reorders the report. A
        // section whose isEnabled() is false stays in the list but writes nothing.
        for (Iterator iter = sectionsIncluded.iterator(); iter.hasNext();) {
            ReportSection element = (ReportSection) iter.next();
            if (element.isEnabled()) {
                element.print(out);

            }
        }
        // Because the writer is closed here, it is finished once print() returns, and a caller
        // can't append anything after the last section.
        out.flush();
        out.close();
    }


    /*********************************************************************************************************************************************
     * Generate the report for the casefile
     */
    public void generate() {

        // The image folder is reset to "images" on every run, so a value set earlier through
        // setImageSubDir() doesn't carry into a generated report.
        setImageSubDir("images");

        // assure directory exists
        file = new File(getBaseDir(), name + System.getProperty("file.separator") + name + ".html");
        // The report goes to baseDir/name/name.html. For the name Case7 that is
        // baseDir/Case7/Case7.html, with images under baseDir/Case7/images. The result of mkdirs
        // isn't checked; if the folder can't be made, FileWriter throws an IOException below,
        // which the catch reports.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // save report
        try {
            // print() flushes and closes the writer it is given; the close here covers a section
            // that fails. The browser is launched only if writing finished without an IOException.
            BufferedWriter out = new BufferedWriter(new FileWriter(file));
            try {
                this.print(out);
            } finally {
                out.close();
            }
            launch();
        } catch (IOException e) {
            // The failure is logged and shown to the user, and launch() is skipped.
            log.throwing(this.getClass() + "", "generate()", e);
            // A null parent centres the dialog on screen instead of over a window. The message
            // includes the target path and the exception text.
            JOptionPane.showMessageDialog(null, "The report could not be written to " + file + ".\n" + e,
                    "Report not generated", JOptionPane.ERROR_MESSAGE);
        }
    }

    /*********************************************************************************************************************************************
     * Attempts to open the system browser for the report
     */
    public void launch() {
        // Does nothing before the first generate(), or if the report file has since been removed
        // from disk.
        if (file != null && file.exists()) {
            try {
                // The report path is turned into a file: URL and passed to Utility.launchURL. A
                // MalformedURLException is only logged at FINE level, so the user sees no message.
                Utility.launchURL(file.toURI().toURL());
            } catch (MalformedURLException e) {
                log.fine(e + "");
            }
        }
    }

    /**
     * Each section is an anonymous inner subclass, so it reads the report's current fields and
     * caseFile each time it prints, not their values when it was created. The first constructor
     * argument is the section's label.
     */
    private void initializeSections() {
        // create a header
        sectionsIncluded.add(new ReportSection("Header") {

            public void print(BufferedWriter out) throws IOException {
                // Case text goes through escapeHtml so characters such as < and & display as text.
                // Each line ends with <br> for the page and a newline so the HTML source stays
                // readable.
                out.write("<h1>Case : " + escapeHtml(caseFile.getName()) + "</h1>");
                out.write("<h1>Header</h1>");
                out.write("Agent : " + escapeHtml(caseFile.getAgent()));
                out.write("<br>");
                out.newLine();
                out.write("Examiner : " + escapeHtml(caseFile.getExaminer()));
                out.write("<br>");
                out.newLine();
            }
        });

        sectionsIncluded.add(new ReportSection("Notes") {

            public void print(BufferedWriter out) throws IOException {
                out.write("<h1>Notes</h1>");
                // Writes one block per note, in the order getNoteList() returns them, each
                // followed by an extra <br> as a gap. An empty note list leaves only the heading.
                for (Iterator iter = caseFile.getNoteList().iterator(); iter.hasNext();) {
                    Note note = (Note) iter.next();
                    out.write("Subject : " + escapeHtml(note.getSubject()));
                    out.write("<br>");
                    out.newLine();
                    out.write("Body : " + escapeHtml(note.getBody()));
                    out.write("<br>");
                    out.newLine();
                    out.write("Author : " + escapeHtml(note.getAuthor()));
                    out.write("<br>");
                    out.newLine();
                    out.write("Created : " + note.getDateCreated());
                    out.write("<br>");
                    out.newLine();
                    out.write("Modified : " + note.getDateModified());
                    out.write("<br>");
                    out.newLine();
                    out.write("<br>");
                    out.newLine();
                }
            }
        });

        sectionsIncluded.add(new ReportSection("Bookmarks") {

            public void print(BufferedWriter out) throws IOException {
                out.write("<h1>Bookmarks</h1>");
                // The three flags are echoed at the top so a reader can tell which options the
                // report was built with.
                out.write("Images " + (imagesIncluded ? "Included" : "Excluded"));
                out.write("<br>");
                out.newLine();
                out.write("Contraband Images " + (contrabandImagesIncluded ? "Included" : "Excluded"));
                out.write("<br>");
                out.newLine();
                out.write("Full Text " + (fullTextIncluded ? "Included" : "Excluded"));
                out.write("<br>");
                out.newLine();
                out.write("<br>");
                out.newLine();
                RenderedImage im = null;//needed to access image if needed for
                // size constraint
                File file = null;
                // When contraband images are excluded, one shared redaction picture is read from
                // the classpath as a GIF, written into the image folder as contraBandRedact.png,
                // and used by every contraband bookmark. This runs whether or not images are
                // included. The local file shadows the report's field, hence Report.this.file for
                // the report's location.
                if (!isContrabandImagesIncluded()) {
                    file = new File(new File(Report.this.file.getParentFile(), imageSubDir),
                            "contraBandRedact.png");
                    file.getParentFile().mkdirs();
                    ImageIO.write(
                            ImageIO.read(this.getClass().getResource("/images/contraBandRedact.gif")),
                            "PNG",
                            file);
                }
                // Bookmarks print in getBookmarkList() order. Each shows the item's original name
                // in bold, then its image if images are on, then the description, detailed item
                // HTML, author and dates.
                for (Iterator iter = caseFile.getBookmarkList().iterator(); iter.hasNext();) {
                    Bookmark bm = (Bookmark) iter.next();
                    Item item = bm.getItem();
                    out.write("<b>" + escapeHtml(item.nameOriginal) + "</b>");
                    out.write("<br>");
                    out.newLine();
                    if (isImagesIncluded()) {
                        // contraband bookmarks show the redaction image unless included
                        File imageFile = file;
                        // imageFile is never null when the <img> tag is written. If contraband is
                        // included this branch always runs and replaces it; if not, the redaction
                        // PNG was assigned above.
                        if (isContrabandImagesIncluded() || !bm.isContraband()) {
                            // The bookmarked item is converted to an image and cast to
                            // RenderedImage, the type ImageIO.write takes.
                            im = (RenderedImage) ImageConverter.getImage(item);
                            // Pads the counter to six digits, so counter 7 gives ei000007.png.
                            // Past 999999 the name grows to seven digits rather than wrapping.
                            NumberFormat formatter = new DecimalFormat("000000");
                            imageFile = new File(new File(Report.this.file.getParentFile(), imageSubDir),
                                    "ei" + formatter.format(bookmarkImageCounter) + ".png");
                            // Needed when contraband images are included, because then the
                            // redaction step above didn't create the folder.
                            if (!imageFile.getParentFile().exists()) {
                                imageFile.getParentFile().mkdirs();
                            }
                            ImageIO.write(im, "PNG", imageFile);
                            // Incremented only after a successful write. A failed write throws out
                            // of print() with the counter unchanged, and generate() reports the
                            // error.
                            bookmarkImageCounter++;
                        }
                        out.write("Image :");
                        out.write("<br>");
                        out.newLine();
                        // The src is relative to the HTML file, so the image folder must stay
                        // beside the report for the link to resolve. The separator is always "/",
                        // as URLs need.
                        out.write("<img src=\"" + imageSubDir + "/" + imageFile.getName() + "\"");
                        // A size attribute is added only when the constraint is on and an image
                        // was loaded for this bookmark; redaction entries show at natural size.
                        // Only one attribute is set, so the browser keeps the aspect ratio. With
                        // limits 800x600, a 1600x900 image (ratio 1.78 > 1.33) gets width=800 and
                        // shows as 800x450, and a 600x900 image (ratio 0.67) gets height=600 and
                        // shows as 400x600. Images within both limits get neither attribute.
                        if (isImageSizeConstrained() && im != null) {
                            if (im.getWidth() > imageMaxWidth || im.getHeight() > imageMaxHeight) {
                                if (((float) im.getWidth()) / im.getHeight() > 
                                		((float) imageMaxWidth) / imageMaxHeight) {
                                    out.write(" width=" + imageMaxWidth);
                                } else {
                                    out.write(" height=" + imageMaxHeight);
                                }
                            }
                            // Cleared so that a redaction entry after a real image doesn't pick up
                            // that image's dimensions in the check above.
                            im = null;
                        }
                        out.write(">");
                        out.write("<br>");
                        out.newLine();
                    }
                    out.write("Description : " + escapeHtml(bm.getDescription()));
                    out.write("<br>");
                    out.newLine();
                    // The item supplies its own HTML, which is written as given.
                    out.write(item.toStringDetailedHTML());
                    out.write("<br>");
                    out.newLine();
                    out.write("Author : " + escapeHtml(bm.getAuthor()));
                    out.write("<br>");
                    out.newLine();
                    out.write("Created : " + bm.getDateCreated());
                    out.write("<br>");
                    out.newLine();
                    out.write("Modified : " + bm.getDateModified());
                    out.write("<br>");
                    out.newLine();
                    out.write("<br>");
                    out.newLine();
                }
            }
        });

        sectionsIncluded.add(new ReportSection("Summary") {

            public void print(BufferedWriter out) throws IOException {
                // Reads the summary at print time, so text committed in the Summary tab shows up
                // in the next generate().
                out.write("<h1>Summary</h1>");
                out.write(getSummary());
                out.write("<br>");
                out.newLine();
            }
        });

        sectionsIncluded.add(new ReportSection("Analysis Logs") {

            public void print(BufferedWriter out) throws IOException {
                out.write("<h1>Analysis Logs</h1>");
                out.write("This is where the Analysis Logs will go.");
                out.write("<br>");
                out.newLine();
            }
        });
    }

    /**
     * @return the baseDir
     */
    public File getBaseDir() {
        return baseDir;
    }

    /**
     * @param baseDir
     *            the baseDir to set
     */
    public void setBaseDir(File baseDir) {
        // Takes effect on the next generate(). A report already written stays where it is.
        this.baseDir = baseDir;
    }

    /**
     * @return the imageSubDir
     */
    public String getImageSubDir() {
        return imageSubDir;
    }

    /**
     * @param imageSubDir
     *            the imageSubDir to set
     */
    public void setImageSubDir(String imageSubDir) {
        // Matters only when print() is called directly, since generate() overwrites this with
        // "images" first.
        this.imageSubDir = imageSubDir;
    }

    /**
     * @return the imagesIncluded
     */
    public boolean isImagesIncluded() {
        return imagesIncluded;
    }

    /**
     * @param imagesIncluded
     *            the imagesIncluded to set
     */
    public void setImagesIncluded(boolean imagesIncluded) {
        this.imagesIncluded = imagesIncluded;
    }

    /**
     * @return the contrabandImagesIncluded
     */
    public boolean isContrabandImagesIncluded() {
        return contrabandImagesIncluded;
    }

    /**
     * @param contrabandImagesIncluded
     *            the contrabandImagesIncluded to set
     */
    public void setContrabandImagesIncluded(boolean contrabandImagesIncluded) {
        this.contrabandImagesIncluded = contrabandImagesIncluded;
    }

    /**
     * @return the fullTextIncluded
     */
    public boolean isFullTextIncluded() {
        return fullTextIncluded;
    }

    /**
     * @param fullTextIncluded
     *            the fullTextIncluded to set
     */
    public void setFullTextIncluded(boolean fullTextIncluded) {
        this.fullTextIncluded = fullTextIncluded;
    }

    /*********************************************************************************************************************************************
     * Creates a Panel to customize a report
     * 
     * @return the customization panel
     */
    public JComponent getJComponentCustomize() {
        // generate a small general dialog
        final JFileChooser jFileChooser = new JFileChooser();
        // The panel returned to the caller. It is also the parent of the folder chooser dialog.
        final JPanel jPanelReportCustomize = new JPanel();
        JPanel jPanelLocation = new JPanel();
        JLabel jLabelLocation = new JLabel();
        final JTextField jTextFieldLocation = new JTextField();
        JButton jButtonBrowse = new JButton();
        JLabel jLabelName = new JLabel();
        final JTextField jTextFieldName = new JTextField();
        JPanel jPanelSouth = new JPanel();
        JTabbedPane jTabbedPane = new JTabbedPane();
        JPanel jPanelSections = new JPanel();
        JButton jButtonSectionInclude = new JButton();
        JButton jButtonSectionRemove = new JButton();
        JScrollPane jScrollPaneSectionsAvailable = new JScrollPane();
        final JList jListSectionsAvailable = new JList();
        JScrollPane jScrollPaneSectionsIncluded = new JScrollPane();
        final JList jListSectionsIncluded = new JList();
        JButton jButtonSectionMoveUp = new JButton();
        JButton jButtonSectionMoveDown = new JButton();
        JLabel jLabelSectionsAvailable = new JLabel();
        JLabel jLabelSectionsIncluded = new JLabel();
        JPanel jPanelBookmarks = new JPanel();
        JCheckBox jCheckBoxBookmarksIncludeContraband = new JCheckBox();
        JCheckBox jCheckBoxBookmarksIncludeFullText = new JCheckBox();
        JPanel jPanelImages = new JPanel();
        JCheckBox jCheckBoxImagesIncluded = new JCheckBox();
        JCheckBox jCheckBoxImagesConstrainSize = new JCheckBox();
        JLabel jLabelImagesMaxWidth = new JLabel();
        final JTextField jTextFieldImagesMaxWidth = new JTextField();
        JLabel jLabelImagesMaxHeight = new JLabel();
        final JTextField jTextFieldImagesMaxHeight = new JTextField();
        JPanel jPanelSummary = new JPanel();
        JLabel jLabelSummaryDescription = new JLabel();
        JScrollPane jScrollPaneSummary = new JScrollPane();
        final JTextArea jTextAreaSummary = new JTextArea();

        // Limits the chooser to folders, since the location is a base directory rather than a
        // file.
        jFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        // Specify Tab
        jPanelLocation.setLayout(new GridBagLayout());
        // Location Label
        jLabelLocation.setText("Location:");
        // Location tab grid: labels in column 0, text fields in column 1, and the Browse button in
        // column 2 beside the location row.
        GridBagConstraints gridBagConstraintsTemp0 = new GridBagConstraints();
        gridBagConstraintsTemp0.anchor = GridBagConstraints.WEST;
        jPanelLocation.add(jLabelLocation, gridBagConstraintsTemp0);

        // Location Text Field
        jTextFieldLocation.setText(getBaseDir().getAbsolutePath());
        // The base directory changes only when focus leaves the field and the text differs from
        // the current path, so tabbing through without typing doesn't flag the case. The text is
        // taken as a path without checking that it exists; generate() creates missing folders.
        jTextFieldLocation.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                if (!jTextFieldLocation.getText().equals(getBaseDir().getAbsolutePath())) {
                    // change directory and mark as changed File
                    setBaseDir(new File(jTextFieldLocation.getText()));
                    caseFile.setChangedSinceLastSave(true);
                }
            }
        });
        // Column 1 with a positive weightx takes the row's spare width, while the label and the
        // Browse button keep their preferred sizes.
        GridBagConstraints gridBagConstraintsTemp = new GridBagConstraints();
        gridBagConstraintsTemp.gridx = 1;
        gridBagConstraintsTemp.gridy = 0;
        gridBagConstraintsTemp.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTemp.weightx = 0.1D;
        jPanelLocation.add(jTextFieldLocation, gridBagConstraintsTemp);
        // Browse Button
        jButtonBrowse.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion")
                .getString("dialog.report.customize.location.button.browse.text"));
        jButtonBrowse.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The directories-only chooser made above, opened at the typed location.
                jFileChooser.setCurrentDirectory(new File(jTextFieldLocation.getText()));
                jFileChooser.setDialogTitle("Select Report Location");
                jFileChooser.setMultiSelectionEnabled(false);
                // The dialog is modal and placed over the customize panel. Cancelling or closing
                // it leaves the field as it was.
                int returnVal = jFileChooser.showOpenDialog(jPanelReportCustomize);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    jTextFieldLocation.setText(jFileChooser.getSelectedFile().getAbsolutePath());
                    // The chooser only fills in the text. Moving focus here lets the focusLost
                    // listener above commit the path to baseDir once the user leaves the field.
                    jTextFieldLocation.requestFocus();
                }
            }
        });
        GridBagConstraints gridBagConstraintsTemp2 = new GridBagConstraints();
        gridBagConstraintsTemp2.gridx = 2;
        gridBagConstraintsTemp2.gridy = 0;
        jPanelLocation.add(jButtonBrowse, gridBagConstraintsTemp2);

        // Name Text
        jLabelName.setText("Name:");
        GridBagConstraints gridBagConstraintsTemp1 = new GridBagConstraints();
        gridBagConstraintsTemp1.gridx = 0;
        gridBagConstraintsTemp1.gridy = 1;
        gridBagConstraintsTemp1.anchor = GridBagConstraints.WEST;
        jPanelLocation.add(jLabelName, gridBagConstraintsTemp1);

        // Name Field
        jTextFieldName.setText(name);
        jTextFieldName.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                // Renaming changes the output folder and file name used by the next generate(), and
                // marks the case as changed like the other fields.
                if (!jTextFieldName.getText().equals(getName())) {
                    setName(jTextFieldName.getText());
                    caseFile.setChangedSinceLastSave(true);
                }
            }
        });
        GridBagConstraints gridBagConstraintsTemp10 = new GridBagConstraints();
        gridBagConstraintsTemp10.gridx = 1;
        gridBagConstraintsTemp10.gridy = 1;
        gridBagConstraintsTemp10.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTemp10.weightx = 0.1D;
        jPanelLocation.add(jTextFieldName, gridBagConstraintsTemp10);

        // Add setup panel to tab
        jTabbedPane.addTab(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion")
                .getString("dialog.report.customize.location.title"), jPanelLocation);

        // Each model wraps one of the report's own lists and is told its JList. The included one
        // wraps the same sectionsIncluded that print() walks.
        final ListModelSections listModelSectionsAvailable = new ListModelSections(
                sectionsAvailable, jListSectionsAvailable);
        final ListModelSections listModelSectionsIncluded = new ListModelSections(sectionsIncluded,
                jListSectionsIncluded);
        jListSectionsAvailable.setModel(listModelSectionsAvailable);
        jListSectionsIncluded.setModel(listModelSectionsIncluded);
        // Include is enabled only while a row in the available list is selected.
        jListSectionsAvailable.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                jButtonSectionInclude.setEnabled(jListSectionsAvailable.getSelectedIndex() != -1);
            }
        });
        jListSectionsIncluded.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                // Up is enabled only below the first row, and down only above the last row. With
                // no selection, -1 is still less than size-1, so down stays enabled when the list
                // is not empty.
                int selectedIndex = jListSectionsIncluded.getSelectedIndex();
                jButtonSectionRemove.setEnabled(selectedIndex != -1);
                jButtonSectionMoveUp.setEnabled(selectedIndex > 0);
                jButtonSectionMoveDown.setEnabled(selectedIndex < listModelSectionsIncluded.getSize() - 1);
            }
        });

        // Sections Tab
        jPanelSections.setLayout(new GridBagLayout());
        jButtonSectionInclude
                .setText(ResourceBundle
                        .getBundle("com/melsaro/cac/CaseAgentCompanion")
                        .getString("dialog.report.customize.sections.button.sectionInclude.text"));
        jButtonSectionInclude
                .setToolTipText(ResourceBundle
                        .getBundle("com/melsaro/cac/CaseAgentCompanion")
                        .getString(
                                "dialog.report.customize.sections.button.sectionInclude.toolTipText"));
        jButtonSectionInclude.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // removeSelected gives null when nothing is selected, and then nothing is added.
                // Otherwise the section leaves the available list before it joins the included
                // one, so it is never added twice.
                Object o = listModelSectionsAvailable.removeSelected();
                if (o != null) {
                    listModelSectionsIncluded.add(o);
                }
                caseFile.setChangedSinceLastSave(true);
            }
        });
        // Sections tab grid: row 0 holds the two list labels. Rows 1 and 2 hold the available list
        // in column 0 and the included list in column 2, each spanning both rows, with Include
        // above Remove in column 1 and Up above Down in column 3. The SOUTH and NORTH anchors pull
        // each button pair toward the line between the two rows.
        GridBagConstraints gridBagConstraintsTemp20 = new GridBagConstraints();
        gridBagConstraintsTemp20.gridx = 1;
        gridBagConstraintsTemp20.gridy = 1;
        gridBagConstraintsTemp20.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTemp20.anchor = GridBagConstraints.SOUTH;
        jPanelSections.add(jButtonSectionInclude, gridBagConstraintsTemp20);

        jButtonSectionRemove
                .setText(ResourceBundle
                        .getBundle("com/melsaro/cac/CaseAgentCompanion")
                        .getString("dialog.report.customize.sections.button.sectionRemove.text"));
        jButtonSectionRemove
                .setToolTipText(ResourceBundle
                        .getBundle("com/melsaro/cac/CaseAgentCompanion")
                        .getString(
                                "dialog.report.customize.sections.button.sectionRemove.toolTipText"));
        jButtonSectionRemove.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The reverse of Include: the selected included section goes back to the available
                // list, and a null result (no selection) moves nothing.
                Object o = listModelSectionsIncluded.removeSelected();
                if (o != null) {
                    listModelSectionsAvailable.add(o);
                }
                caseFile.setChangedSinceLastSave(true);
            }
        });
        GridBagConstraints gridBagConstraintsTemp21 = new GridBagConstraints();
        gridBagConstraintsTemp21.gridx = 1;
        gridBagConstraintsTemp21.gridy = 2;
        gridBagConstraintsTemp21.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTemp21.anchor = GridBagConstraints.NORTH;
        jPanelSections.add(jButtonSectionRemove, gridBagConstraintsTemp21);

        jScrollPaneSectionsAvailable.setViewportView(jListSectionsAvailable);
        GridBagConstraints gridBagConstraintsTemp11 = new GridBagConstraints();
        gridBagConstraintsTemp11.gridx = 0;
        gridBagConstraintsTemp11.gridy = 1;
        gridBagConstraintsTemp11.gridheight = 2;
        gridBagConstraintsTemp11.fill = GridBagConstraints.BOTH;
        gridBagConstraintsTemp11.weightx = 0.1D;
        gridBagConstraintsTemp11.weighty = 0.1D;
        jPanelSections.add(jScrollPaneSectionsAvailable, gridBagConstraintsTemp11);
        jScrollPaneSectionsIncluded.setViewportView(jListSectionsIncluded);
        GridBagConstraints gridBagConstraintsTemp12 = new GridBagConstraints();
        gridBagConstraintsTemp12.gridx = 2;
        gridBagConstraintsTemp12.gridy = 1;
        gridBagConstraintsTemp12.gridheight = 2;
        gridBagConstraintsTemp12.fill = GridBagConstraints.BOTH;
        gridBagConstraintsTemp12.weightx = 0.1D;
        gridBagConstraintsTemp12.weighty = 0.1D;
        jPanelSections.add(jScrollPaneSectionsIncluded, gridBagConstraintsTemp12);
        jButtonSectionMoveUp.setMnemonic('U');
        jButtonSectionMoveUp
                .setText(ResourceBundle
                        .getBundle("com/melsaro/cac/CaseAgentCompanion")
                        .getString("dialog.report.customize.sections.button.moveUp.text"));
        jButtonSectionMoveUp.setHorizontalAlignment(SwingConstants.LEFT);
        jButtonSectionMoveUp.setHorizontalTextPosition(SwingConstants.LEFT);
        jButtonSectionMoveUp.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Passes -1 to shift the selected included section up one row; Move Down passes +1
                // for one row down.
                listModelSectionsIncluded.moveSelected(-1);
                caseFile.setChangedSinceLastSave(true);
            }
        });
        GridBagConstraints gridBagConstraintsTemp13 = new GridBagConstraints();
        gridBagConstraintsTemp13.gridx = 3;
        gridBagConstraintsTemp13.gridy = 1;
        gridBagConstraintsTemp13.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTemp13.anchor = GridBagConstraints.SOUTHWEST;
        jPanelSections.add(jButtonSectionMoveUp, gridBagConstraintsTemp13);
        jButtonSectionMoveDown.setMnemonic('D');
        jButtonSectionMoveDown
                .setText(ResourceBundle
                        .getBundle("com/melsaro/cac/CaseAgentCompanion")
                        .getString("dialog.report.customize.sections.button.moveDown.text"));
        jButtonSectionMoveDown.setHorizontalAlignment(SwingConstants.LEFT);
        jButtonSectionMoveDown.setHorizontalTextPosition(SwingConstants.LEFT);
        jButtonSectionMoveDown.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                listModelSectionsIncluded.moveSelected(1);
                caseFile.setChangedSinceLastSave(true);
            }
        });
        GridBagConstraints gridBagConstraintsTemp14 = new GridBagConstraints();
        gridBagConstraintsTemp14.gridx = 3;
        gridBagConstraintsTemp14.gridy = 2;
        gridBagConstraintsTemp14.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTemp14.anchor = GridBagConstraints.NORTHWEST;
        jPanelSections.add(jButtonSectionMoveDown, gridBagConstraintsTemp14);
        jLabelSectionsAvailable.setText(ResourceBundle
                .getBundle("com/melsaro/cac/CaseAgentCompanion")
                .getString("dialog.report.customize.sections.label.available.text"));
        GridBagConstraints gridBagConstraintsTemp15 = new GridBagConstraints();
        gridBagConstraintsTemp15.gridx = 0;
        gridBagConstraintsTemp15.gridy = 0;
        gridBagConstraintsTemp15.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTemp15.anchor = GridBagConstraints.SOUTHWEST;
        jPanelSections.add(jLabelSectionsAvailable, gridBagConstraintsTemp15);
        jLabelSectionsIncluded.setText(ResourceBundle
                .getBundle("com/melsaro/cac/CaseAgentCompanion")
                .getString("dialog.report.customize.sections.label.included.text"));
        GridBagConstraints gridBagConstraintsTemp16 = new GridBagConstraints();
        gridBagConstraintsTemp16.gridx = 2;
        gridBagConstraintsTemp16.gridy = 0;
        gridBagConstraintsTemp16.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTemp16.anchor = GridBagConstraints.SOUTHWEST;
        jPanelSections.add(jLabelSectionsIncluded, gridBagConstraintsTemp16);

        jTabbedPane
                .addTab(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString(
                        "dialog.report.customize.sections.title"), jPanelSections);

        // Bookmarks Tab
        jPanelBookmarks.setLayout(new GridBagLayout());
        jCheckBoxBookmarksIncludeContraband.setMnemonic('C');
        jCheckBoxBookmarksIncludeContraband
                .setText(ResourceBundle
                        .getBundle("com/melsaro/cac/CaseAgentCompanion")
                        .getString(
                                "dialog.report.customize.bookmarks.includeContrabandImagesOrText.checkButton.title"));
        // Each check box starts from the report's current flag and writes straight into the field
        // when toggled, so the change applies to the next generate() with no separate apply step.
        jCheckBoxBookmarksIncludeContraband.setSelected(isContrabandImagesIncluded());
        // An ItemListener fires only when the selection changes, not on rollover or press.
        jCheckBoxBookmarksIncludeContraband.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                contrabandImagesIncluded = jCheckBoxBookmarksIncludeContraband.isSelected();
                caseFile.setChangedSinceLastSave(true);
            }
        });
        GridBagConstraints gridBagConstraintsTemp30 = new GridBagConstraints();
        gridBagConstraintsTemp30.gridy = 0;
        gridBagConstraintsTemp30.anchor = GridBagConstraints.WEST;
        jPanelBookmarks.add(jCheckBoxBookmarksIncludeContraband, gridBagConstraintsTemp30);

        jCheckBoxBookmarksIncludeFullText.setMnemonic('C');
        jCheckBoxBookmarksIncludeFullText
                .setText(ResourceBundle
                        .getBundle("com/melsaro/cac/CaseAgentCompanion")
                        .getString(
                                "dialog.report.customize.bookmarks.includeFullText.checkButton.title"));
        jCheckBoxBookmarksIncludeFullText.setSelected(isFullTextIncluded());
        jCheckBoxBookmarksIncludeFullText.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                fullTextIncluded = jCheckBoxBookmarksIncludeFullText.isSelected();
                caseFile.setChangedSinceLastSave(true);
            }
        });
        GridBagConstraints gridBagConstraintsTemp31 = new GridBagConstraints();
        gridBagConstraintsTemp31.gridy = 1;
        gridBagConstraintsTemp31.anchor = GridBagConstraints.WEST;
        jPanelBookmarks.add(jCheckBoxBookmarksIncludeFullText, gridBagConstraintsTemp31);

        jTabbedPane.addTab(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion")
                .getString("dialog.report.customize.bookmarks.title"), jPanelBookmarks);

        // Images Tab
        jPanelImages.setLayout(new GridBagLayout());
        jCheckBoxImagesIncluded.setMnemonic('I');
        jCheckBoxImagesIncluded
                .setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion")
                        .getString("dialog.report.customize.images.included.checkButton.title"));
        jCheckBoxImagesIncluded.setSelected(isImagesIncluded());
        jCheckBoxImagesIncluded.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                imagesIncluded = jCheckBoxImagesIncluded.isSelected();
                caseFile.setChangedSinceLastSave(true);
            }
        });
        GridBagConstraints gridBagConstraintsTemp32 = new GridBagConstraints();
        gridBagConstraintsTemp32.gridx = 0;
        gridBagConstraintsTemp32.gridy = 0;
        // A gridwidth of 2 lets the check boxes span both the label column and the field column of
        // the rows below.
        gridBagConstraintsTemp32.gridwidth = 2;
        gridBagConstraintsTemp32.anchor = GridBagConstraints.WEST;
        jPanelImages.add(jCheckBoxImagesIncluded, gridBagConstraintsTemp32);

        jCheckBoxImagesConstrainSize.setMnemonic('C');
        jCheckBoxImagesConstrainSize.setText(ResourceBundle.getBundle(
                "com/melsaro/cac/CaseAgentCompanion").getString(
                "dialog.report.customize.images.checkBoxButton.constrainSize.text"));
        jCheckBoxImagesConstrainSize.setSelected(isImageSizeConstrained());
        jCheckBoxImagesConstrainSize.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                imageSizeConstrained = jCheckBoxImagesConstrainSize.isSelected();
                caseFile.setChangedSinceLastSave(true);
            }
        });
        GridBagConstraints gridBagConstraintsTemp40 = new GridBagConstraints();
        gridBagConstraintsTemp40.gridx = 0;
        gridBagConstraintsTemp40.gridy = 1;
        gridBagConstraintsTemp40.gridwidth = 2;
        gridBagConstraintsTemp40.anchor = GridBagConstraints.WEST;
        jPanelImages.add(jCheckBoxImagesConstrainSize, gridBagConstraintsTemp40);

        jLabelImagesMaxWidth.setDisplayedMnemonic('W');
        jLabelImagesMaxWidth.setLabelFor(jTextFieldImagesMaxWidth);
        jLabelImagesMaxWidth.setText(ResourceBundle.getBundle(
                "com/melsaro/cac/CaseAgentCompanion").getString(
                "dialog.report.customize.images.label.maxWidth.text"));
        GridBagConstraints gridBagConstraintsTemp41 = new GridBagConstraints();
        gridBagConstraintsTemp41.gridx = 0;
        gridBagConstraintsTemp41.gridy = 2;
        gridBagConstraintsTemp41.anchor = GridBagConstraints.WEST;
        jPanelImages.add(jLabelImagesMaxWidth, gridBagConstraintsTemp41);

        //define verifyer for numbers
        InputVerifier iv = new InputVerifier() {

            // Accepts only whole numbers of 1 or more: "640" passes, while "0", "-5", "abc" and an
            // empty field fail. A failed check turns the field red and a passing one turns it back
            // to white. The same verifier serves both the width and height fields.
            public boolean verify(JComponent input) {
                int i = 0;//set value to fail test
                try {
                    i = Integer.parseInt(((JTextComponent) input).getText());
                    // Zero and negatives are folded into the failing value, so the single check
                    // below handles them together with text that won't parse.
                    if (i < 1) {
                        i = 0;
                    }
                } catch (NumberFormatException e) {//Error parsing text, not an
                    // integer
                }
                if (i < 1) {//if failed then return red and false
                    input.setBackground(Color.RED);
                    return false;
                }//return white and true
                input.setBackground(Color.WHITE);
                return true;
            }
        };

        jTextFieldImagesMaxWidth.setColumns(5);
        jTextFieldImagesMaxWidth.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextFieldImagesMaxWidth.setInputVerifier(iv);
        jTextFieldImagesMaxWidth.setText(String.valueOf(imageMaxWidth));
        jTextFieldImagesMaxWidth.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                // Commits the width only when the text differs from the stored value. parseInt
                // expects the whole number the verifier checks for and throws
                // NumberFormatException on any other text.
                if (!jTextFieldImagesMaxWidth.getText().equals(String.valueOf(imageMaxWidth))) {
                    imageMaxWidth = Integer.parseInt(jTextFieldImagesMaxWidth.getText());
                    caseFile.setChangedSinceLastSave(true);
                }
            }
        });
        GridBagConstraints gridBagConstraintsTemp42 = new GridBagConstraints();
        gridBagConstraintsTemp42.gridx = 1;
        gridBagConstraintsTemp42.gridy = 2;
        gridBagConstraintsTemp42.anchor = GridBagConstraints.WEST;
        jPanelImages.add(jTextFieldImagesMaxWidth, gridBagConstraintsTemp42);

        jLabelImagesMaxHeight.setDisplayedMnemonic('H');
        jLabelImagesMaxHeight.setLabelFor(jTextFieldImagesMaxHeight);
        jLabelImagesMaxHeight.setText(ResourceBundle.getBundle(
                "com/melsaro/cac/CaseAgentCompanion").getString(
                "dialog.report.customize.images.label.maxHeight.text"));
        GridBagConstraints gridBagConstraintsTemp43 = new GridBagConstraints();
        gridBagConstraintsTemp43.gridx = 0;
        gridBagConstraintsTemp43.gridy = 3;
        gridBagConstraintsTemp43.anchor = GridBagConstraints.WEST;
        jPanelImages.add(jLabelImagesMaxHeight, gridBagConstraintsTemp43);

        jTextFieldImagesMaxHeight.setColumns(5);
        jTextFieldImagesMaxHeight.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextFieldImagesMaxHeight.setInputVerifier(iv);
        jTextFieldImagesMaxHeight.setText(String.valueOf(imageMaxHeight));
        jTextFieldImagesMaxHeight.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                // Same commit rule as the width field, applied to the height.
                if (!jTextFieldImagesMaxHeight.getText().equals(String.valueOf(imageMaxHeight))) {
                    imageMaxHeight = Integer.parseInt(jTextFieldImagesMaxHeight.getText());
                    caseFile.setChangedSinceLastSave(true);
                }
            }
        });
        GridBagConstraints gridBagConstraintsTemp44 = new GridBagConstraints();
        gridBagConstraintsTemp44.gridx = 1;
        gridBagConstraintsTemp44.gridy = 3;
        gridBagConstraintsTemp44.anchor = GridBagConstraints.WEST;
        jPanelImages.add(jTextFieldImagesMaxHeight, gridBagConstraintsTemp44);

        jTabbedPane.addTab(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion")
                .getString("dialog.report.customize.images.title"), jPanelImages);

        // Summary Tab
        jPanelSummary.setLayout(new BorderLayout());
        jLabelSummaryDescription.setText(ResourceBundle.getBundle(
                "com/melsaro/cac/CaseAgentCompanion").getString(
                "dialog.report.customize.summary.label.description.text"));
        jPanelSummary.add(jLabelSummaryDescription, BorderLayout.NORTH);
        // Wrapping at word boundaries keeps long summaries within the scroll pane's width, so only
        // vertical scrolling is needed.
        jTextAreaSummary.setLineWrap(true);
        jTextAreaSummary.setWrapStyleWord(true);
        jTextAreaSummary.setText(getSummary());
        jTextAreaSummary.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                // Saved when focus leaves the area, not on each keystroke. The latest text reaches
                // the report only after focus has moved away before generate() runs.
                if (!jTextAreaSummary.getText().equals(getSummary())) {
                    setSummary(jTextAreaSummary.getText());
                    caseFile.setChangedSinceLastSave(true);
                }
            }
        });
        jScrollPaneSummary.setViewportView(jTextAreaSummary);
        jPanelSummary.add(jScrollPaneSummary, BorderLayout.CENTER);

        jTabbedPane.addTab(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion")
                .getString("dialog.report.customize.summary.title"), jPanelSummary);

        // The tabs fill the centre of the returned panel. The caller decides where to show it.
        jPanelReportCustomize.setLayout(new BorderLayout());
        jPanelReportCustomize.add(jTabbedPane, BorderLayout.CENTER);
        jPanelReportCustomize.add(jPanelSouth, BorderLayout.SOUTH);

        // Each call builds a new panel with new listeners. Two open panels would both edit this
        // same report.
        return jPanelReportCustomize;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        // Takes effect at the next generate(), which uses the name for both the folder and the
        // HTML file name.
        this.name = name;
    }

    /**
     * @return the imageSizeConstrained
     */
    public boolean isImageSizeConstrained() {
        return imageSizeConstrained;
    }

    /**
     * @param imageSizeConstrained
     *            the imageSizeConstrained to set
     */
    public void setImageSizeConstrained(boolean imageSizeConstrained) {
        this.imageSizeConstrained = imageSizeConstrained;
    }

    /**
     * Returns the summary of the full report
     * 
     * @return the summary
     */
    public String getSummary() {
        return summary;
    }

    /**
     * Sets the summary of the full report
     * 
     * @param summary
     *            the summary to set
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Encodes a value as HTML text.
     */
    private static String escapeHtml(Object value) {
        // String.valueOf turns null into the text "null", so a missing agent, subject or
        // description prints as "null" instead of throwing.
        String text = String.valueOf(value);
        StringBuffer sb = new StringBuffer(text.length());
        // Replaces the five characters that have meaning in HTML text and attribute values and
        // copies every other character, including newlines, unchanged. For example, a<b & "c"
        // becomes a&lt;b &amp; &quot;c&quot;.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
