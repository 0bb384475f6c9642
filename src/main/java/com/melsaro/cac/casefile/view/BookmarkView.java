/*
 * Swing panel that shows one bookmark of a case file: an author field, the read-only item path and
 * created and modified dates, a contraband check box, a description area, and two panels that
 * display the bookmarked item. populate copies the bookmark's values into the controls. Edits flow
 * back through the two focus listeners and the check box's change listener, each of which writes
 * only a changed value, stamps the modified date and flags the case file as changed since last
 * save. A bookmark and a case file must both be set before the user edits anything, because the
 * handlers dereference both.
 */
package com.melsaro.cac.casefile.view;

import com.melsaro.cac.ItemViewerPanel;
import com.melsaro.cac.casefile.Bookmark;
import com.melsaro.cac.casefile.CaseFile;
import com.melsaro.cac.evidence.Item;
import com.melsaro.cac.evidence.view.ItemDetailsView;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusEvent;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BookmarkView extends JPanel {

    /**
     * The bookmark being shown. Replace it through setBookmark, which also refills the controls;
     * assigning the field directly leaves the controls showing the old bookmark's values.
     */
    Bookmark bookmark;

    /**
     * Read only by the three change handlers, to flag unsaved edits; populate never uses it.
     */
    CaseFile caseFile;

    // Determines if the user can edit the values of the bookmark.
    boolean editable;




    /**
     * Shows details of the bookmarked item, placed to the right of the viewer and spanning grid
     * rows 1 to 3.
     */
    private ItemDetailsView itemDetailsView;

    private JCheckBox jCheckBoxContraband;

    private JLabel jLabelBookmarkAuthor;

    private JLabel jLabelBookmarkDateCreated;

    private JLabel jLabelBookmarkDateModified;

    private JLabel jLabelBookmarkFile;

    private JPanel jPanelHeader;

    private JPanel jPanelSpacer;

    private JScrollPane jScrollPaneDescription;

    private JTextArea jTextAreaDescription;

    private JTextField jTextFieldBookmarkAuthor;

    private JTextField jTextFieldBookmarkDateCreated;

    private JTextField jTextFieldBookmarkDateModified;

    private JTextField jTextFieldBookmarkFile;

    /**
     * Displays the bookmarked item at row 1, column 0; its scale is reset through resetItemScale.
     */
    private ItemViewerPanel itemViewerPanel;

    public BookmarkView(Bookmark bookmark, CaseFile caseFile, boolean editable) {
        // Components are built first because setEditable and populate both write to them. The case
        // file is set before the bookmark, so it is already in place when populate's setSelected
        // fires the check box's change listener.
        initComponents();
        this.setEditable(editable);
        this.setCaseFile(caseFile);
        this.setBookmark(bookmark);
    }

    public BookmarkView() {
        // Builds the controls only: bookmark and case file stay null and populate is not run, so
        // every field is empty until setCaseFile and setBookmark are called.
        initComponents();
    }

    /**
     * Lays out the panel as a grid. The header panel takes the first row across columns 0 and 1.
     * The item viewer sits at row 1, column 0, with the details view beside it over rows 1 to 3.
     * The check box (row 2) and the description (row 3) sit under the viewer. Every growable cell
     * carries weight 0.1, so extra space is split evenly among them.
     */
    private void initComponents() {
        this.jPanelHeader = new JPanel();
        this.jLabelBookmarkAuthor = new JLabel();
        this.jTextFieldBookmarkAuthor = new JTextField();
        this.jLabelBookmarkFile = new JLabel();
        this.jTextFieldBookmarkFile = new JTextField();
        this.jLabelBookmarkDateCreated = new JLabel();
        this.jTextFieldBookmarkDateCreated = new JTextField();
        this.jLabelBookmarkDateModified = new JLabel();
        this.jTextFieldBookmarkDateModified = new JTextField();
        this.jPanelSpacer = new JPanel();
        this.jScrollPaneDescription = new JScrollPane();
        this.jTextAreaDescription = new JTextArea();
        this.jCheckBoxContraband = new JCheckBox();
        this.itemViewerPanel = new ItemViewerPanel();
        this.itemDetailsView = new ItemDetailsView();

        setLayout(new GridBagLayout());

        jPanelHeader.setLayout(new GridBagLayout());

        jLabelBookmarkAuthor.setHorizontalAlignment(SwingConstants.LEFT);
        // The author and date labels reuse the note dialog's bundle keys, which NoteView also
        // reads, so changing those entries relabels both views.
        jLabelBookmarkAuthor.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.author.text")); // NOI18N
        jLabelBookmarkAuthor.setHorizontalTextPosition(SwingConstants.LEFT);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanelHeader.add(jLabelBookmarkAuthor, gridBagConstraints);

        // The author is committed on focus loss rather than on each keystroke, so typed text
        // reaches the bookmark only when the field is left.
        jTextFieldBookmarkAuthor.addFocusListener(new BookmarkAuthorFocusListener(this));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanelHeader.add(jTextFieldBookmarkAuthor, gridBagConstraints);

        jLabelBookmarkFile.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelBookmarkFile.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.File.text")); // NOI18N
        jLabelBookmarkFile.setHorizontalTextPosition(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanelHeader.add(jLabelBookmarkFile, gridBagConstraints);

        // The item path is display-only: no handler ever writes it back to the bookmark.
        jTextFieldBookmarkFile.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanelHeader.add(jTextFieldBookmarkFile, gridBagConstraints);

        jLabelBookmarkDateCreated.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelBookmarkDateCreated.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.dateCreated.text")); // NOI18N
        jLabelBookmarkDateCreated.setHorizontalTextPosition(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanelHeader.add(jLabelBookmarkDateCreated, gridBagConstraints);

        // Twenty columns gives the date fields a preferred width that does not depend on their
        // text.
        jTextFieldBookmarkDateCreated.setColumns(20);
        jTextFieldBookmarkDateCreated.setEditable(false);
        jTextFieldBookmarkDateCreated.setHorizontalAlignment(SwingConstants.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanelHeader.add(jTextFieldBookmarkDateCreated, gridBagConstraints);

        jLabelBookmarkDateModified.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelBookmarkDateModified.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.dateModified.text")); // NOI18N
        jLabelBookmarkDateModified.setHorizontalTextPosition(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanelHeader.add(jLabelBookmarkDateModified, gridBagConstraints);

        jTextFieldBookmarkDateModified.setColumns(20);
        jTextFieldBookmarkDateModified.setEditable(false);
        jTextFieldBookmarkDateModified.setHorizontalAlignment(SwingConstants.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanelHeader.add(jTextFieldBookmarkDateModified, gridBagConstraints);

        // An empty spacer in column 2 spans both header rows and separates the author and file
        // pair from the date pair.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanelHeader.add(jPanelSpacer, gridBagConstraints);

        // No gridx or gridy is set, so the header takes the first free cell, row 0, column 0, and
        // spans two columns to sit above both the viewer and the details view.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.1;
        this.add(jPanelHeader, gridBagConstraints);

        jTextAreaDescription.setColumns(20);
        jTextAreaDescription.setLineWrap(true);
        jTextAreaDescription.setRows(8);
        jTextAreaDescription.setWrapStyleWord(true);
        // The description also commits only on focus loss.
        jTextAreaDescription.addFocusListener(new BookmarkDescriptionFocusListener(this));

        jScrollPaneDescription.setViewportView(jTextAreaDescription);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.add(jScrollPaneDescription, gridBagConstraints);

        jCheckBoxContraband.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.bookmark.checkBox.contraband.text")); // NOI18N
        jCheckBoxContraband.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jCheckBoxContrabandStateChanged(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        this.add(jCheckBoxContraband, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.add(itemViewerPanel, gridBagConstraints);

         gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.add(itemDetailsView, gridBagConstraints);

    }

    /**
     * Runs on every change event, rollover and press among them, and writes back only when the
     * check differs from the bookmark, so hovering or loading a bookmark leaves it alone.
     */
    private void jCheckBoxContrabandStateChanged(ChangeEvent evt) {
        if (jCheckBoxContraband.isSelected() != bookmark.isContraband()) {
            bookmark.setContraband(jCheckBoxContraband.isSelected());
            // The modified date advances only here and in the two focus handlers. The shown date
            // field is refreshed only by setBookmark, not after an edit.
            bookmark.setDateModified(new Date());
            caseFile.setChangedSinceLastSave(true);
        }
    }

    /**
     * Commits the author when its field loses focus. equals is called on the field's text, so a
     * null author on the bookmark counts as different: leaving an empty field then stores "" and
     * marks the case changed. When nothing differs, neither the date nor the case file's flag is
     * touched, so tabbing through the field keeps the case unchanged. A read-only field keeps the
     * loaded text, so focus loss then writes nothing.
     */
    final void jTextFieldBookmarkAuthorFocusLost(FocusEvent evt) {
        if (!jTextFieldBookmarkAuthor.getText().equals(bookmark.getAuthor())){
            bookmark.setAuthor(jTextFieldBookmarkAuthor.getText());
            bookmark.setDateModified(new Date());
            caseFile.setChangedSinceLastSave(true);
        }
    }

    /**
     * Same rule as the author handler, applied to the description. A null description on the
     * bookmark differs even from an empty area, so the first focus loss stores "".
     */
    final void jTextAreaDescriptionFocusLost(FocusEvent evt) {
        if (!jTextAreaDescription.getText().equals(bookmark.getDescription())){
            bookmark.setDescription(jTextAreaDescription.getText());
            bookmark.setDateModified(new Date());
            caseFile.setChangedSinceLastSave(true);
        }
    }

    public Bookmark getBookmark() {
        return bookmark;
    }

    /**
     * Precondition: a non-null bookmark with non-null dates and an item whose volume is set, since
     * populate dereferences all of them.
     */
    public void setBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
        populate();
    }

    public CaseFile getCaseFile() {
        return caseFile;
    }

    /**
     * Only stores the reference; no control shows case-file data, so nothing needs refreshing.
     */
    public void setCaseFile(CaseFile caseFile) {
        this.caseFile = caseFile;
    }

    /**
     * Fills every control from the bookmark. The file field joins volume name, separator, original
     * path, separator and original name. For example, volume "E01", separator "/", path "docs" and
     * name "a.txt" give "E01/docs/a.txt".
     */
    private void populate() {
        jTextFieldBookmarkAuthor.setText(bookmark.getAuthor());
        jCheckBoxContraband.setSelected(bookmark.isContraband());
        jTextAreaDescription.setText(bookmark.getDescription());

        // Dates are shown through Date.toString, which uses the default time zone and a fixed
        // pattern.
        jTextFieldBookmarkDateCreated.setText(bookmark.getDateCreated().toString());
        jTextFieldBookmarkDateModified.setText(bookmark.getDateModified().toString());

        Item item = bookmark.getItem();
        jTextFieldBookmarkFile.setText(item.volume.name + item.volume.fileSeparator + item.pathOriginal + item.volume.fileSeparator + item.nameOriginal);
        // The same item goes to both the details view and the viewer, so both match the path shown
        // above.
        itemDetailsView.setItem(bookmark.getItem());
        itemViewerPanel.setItem(bookmark.getItem());
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Only the author, description and check box follow this flag; the file and date fields were
     * made read-only in initComponents and stay so. A disabled check box cannot be toggled by the
     * user, so its change handler writes nothing then.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        jTextFieldBookmarkAuthor.setEditable(editable);
        jTextAreaDescription.setEditable(editable);
        jCheckBoxContraband.setEnabled(editable);
    }

    public void resetItemScale() {
        // Passes -1.0 to the viewer as its scale ratio; this view keeps no scale state of its own.
        itemViewerPanel.setScaleRatio(-1.0);
    }    

}
