/*
 * Swing panel that shows one note of a case file: editable author, subject and body, plus
 * read-only created and modified dates. populate copies the note into the controls. Three focus
 * listeners call back into matching handlers, which write a field only when its text differs from
 * the note, stamp the modified date and flag the case file as changed since last save. A note and
 * a case file must both be set before any of those fields loses focus, because the handlers
 * dereference both.
 */
package com.melsaro.cac.casefile.view;

import com.melsaro.cac.casefile.CaseFile;
import com.melsaro.cac.casefile.Note;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class NoteView extends JPanel {

    /**
     * The note being shown. Replace it through setNote so the controls are refilled; assigning the
     * field directly leaves them showing the old values.
     */
    Note note;

    /**
     * Used only by the focus handlers, to flag unsaved edits. It may stay null while no edit is
     * committed.
     */
    CaseFile caseFile;

    // Determines if the user can edit the values of the note.
    boolean editable;

    private JLabel jLabelNoteAuthor;

    private JLabel jLabelNoteDateCreated;

    private JLabel jLabelNoteDateModified;

    private JLabel jLabelNoteSubject;

    private JScrollPane jScrollPaneNoteBody;

    private JTextArea jTextAreaNoteBody;

    private JTextField jTextFieldNoteAuthor;

    private JTextField jTextFieldNoteDateCreated;

    private JTextField jTextFieldNoteDateModified;

    private JTextField jTextFieldNoteSubject;

    public NoteView(Note note, CaseFile caseFile, boolean editable) {
        // Components are built first because setEditable and populate both write to them. setNote
        // comes last so the fields are filled once everything else is in place.
        initComponents();
        setEditable(editable);
        setCaseFile(caseFile);
        this.setNote(note);
    }

    public NoteView() {
        // Delegates with no note, no case file and editing on. populate returns at once, so every
        // field stays empty.
        this(null, null, true);

    }

    /**
     * Lays out a four-column grid. The author and subject labels and fields take columns 0 and 1
     * of rows 0 and 1, the created and modified dates take columns 2 and 3 of the same rows, and
     * the body spans all four columns in row 2. The body and the two editable fields carry weight
     * 0.1, so they take extra width; only the body takes extra height.
     */
    private void initComponents() {
        this.jScrollPaneNoteBody = new JScrollPane();
        this.jTextAreaNoteBody = new JTextArea();
        this.jLabelNoteAuthor = new JLabel();
        this.jTextFieldNoteAuthor = new JTextField();
        this.jLabelNoteSubject = new JLabel();
        this.jTextFieldNoteSubject = new JTextField();
        this.jLabelNoteDateCreated = new JLabel();
        this.jTextFieldNoteDateCreated = new JTextField();
        this.jLabelNoteDateModified = new JLabel();
        this.jTextFieldNoteDateModified = new JTextField();

        setLayout(new GridBagLayout());

        jTextAreaNoteBody.setColumns(20);
        jTextAreaNoteBody.setLineWrap(true);
        jTextAreaNoteBody.setRows(10);
        jTextAreaNoteBody.setWrapStyleWord(true);
        // A one-pixel margin keeps the body text off the edge of the scroll pane.
        jTextAreaNoteBody.setMargin(new Insets(1, 1, 1, 1));
        // The body, author and subject each commit on focus loss rather than on each keystroke.
        jTextAreaNoteBody.addFocusListener(new NoteBodyFocusListener(this));

        jScrollPaneNoteBody.setViewportView(jTextAreaNoteBody);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.add(jScrollPaneNoteBody, gridBagConstraints);

        jLabelNoteAuthor.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelNoteAuthor.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.author.text")); // NOI18N
        jLabelNoteAuthor.setHorizontalTextPosition(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        this.add(jLabelNoteAuthor, gridBagConstraints);

        jTextFieldNoteAuthor.addFocusListener(new NoteAuthorFocusListener(this));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        this.add(jTextFieldNoteAuthor, gridBagConstraints);

        jLabelNoteSubject.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelNoteSubject.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.subject.text")); // NOI18N
        jLabelNoteSubject.setHorizontalTextPosition(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.add(jLabelNoteSubject, gridBagConstraints);

        jTextFieldNoteSubject.addFocusListener(new NoteSubjectFocusListener(this));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        this.add(jTextFieldNoteSubject, gridBagConstraints);

        jLabelNoteDateCreated.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelNoteDateCreated.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.dateCreated.text")); // NOI18N
        jLabelNoteDateCreated.setHorizontalTextPosition(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        this.add(jLabelNoteDateCreated, gridBagConstraints);

        // Twenty columns gives the date fields a preferred width that does not depend on their
        // text.
        jTextFieldNoteDateCreated.setColumns(20);
        jTextFieldNoteDateCreated.setEditable(false);
        jTextFieldNoteDateCreated.setHorizontalAlignment(SwingConstants.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.add(jTextFieldNoteDateCreated, gridBagConstraints);

        jLabelNoteDateModified.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelNoteDateModified.setText(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("dialog.note.label.dateModified.text")); // NOI18N
        jLabelNoteDateModified.setHorizontalTextPosition(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.add(jLabelNoteDateModified, gridBagConstraints);

        jTextFieldNoteDateModified.setColumns(20);
        jTextFieldNoteDateModified.setEditable(false);
        jTextFieldNoteDateModified.setHorizontalAlignment(SwingConstants.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.add(jTextFieldNoteDateModified, gridBagConstraints);
    }

    /**
     * Commits the subject when its field loses focus. equals is called on the field's text, so a
     * null subject on the note differs even from an empty field: the first focus loss then stores
     * "" and marks the case changed. When nothing differs, nothing is written, so tabbing through
     * leaves the modified date and the save flag unchanged.
     */
    final void jTextFieldNoteSubjectFocusLost(FocusEvent evt) {
        if (!jTextFieldNoteSubject.getText().equals(note.getSubject())){
            note.setSubject(jTextFieldNoteSubject.getText());
            note.setDateModified(new Date());
            caseFile.setChangedSinceLastSave(true);
        }
    }

    /**
     * Same rule for the author. A read-only field keeps the loaded text, so focus loss then writes
     * nothing.
     */
    final void jTextFieldNoteAuthorFocusLost(FocusEvent evt) {
        if (!jTextFieldNoteAuthor.getText().equals(note.getAuthor())){
            note.setAuthor(jTextFieldNoteAuthor.getText());
            note.setDateModified(new Date());
            caseFile.setChangedSinceLastSave(true);
        }
    }

    /**
     * Same rule for the body. The modified-date field is refreshed only by setNote, so it keeps
     * showing the old date after this edit.
     */
    final void jTextAreaNoteBodyFocusLost(FocusEvent evt) {
        if (!jTextAreaNoteBody.getText().equals(note.getBody())){
            note.setBody(jTextAreaNoteBody.getText());
            note.setDateModified(new Date());
            caseFile.setChangedSinceLastSave(true);
        }
    }

    public Note getNote() {
        return note;
    }

    public void setNote(Note note) {
        // Stores the note and refreshes the controls. Passing null leaves whatever the controls
        // last showed, because populate returns without clearing them.
        this.note = note;
        populate();
    }

    public CaseFile getCaseFile() {
        return caseFile;
    }

    public void setCaseFile(CaseFile caseFile) {
        this.caseFile = caseFile;
    }

    /**
     * Writes the author, subject, dates and body from the note. Both dates must be non-null, since
     * they are shown through Date.toString.
     */
    private void populate() {
        // The default constructor passes no note; leave the fields empty then.
        if (note == null) {
            return;
        }
        jTextFieldNoteAuthor.setText(note.getAuthor());
        jTextFieldNoteSubject.setText(note.getSubject());

        jTextFieldNoteDateCreated.setText(note.getDateCreated().toString());
        jTextFieldNoteDateModified.setText(note.getDateModified().toString());

        jTextAreaNoteBody.setText(note.getBody());
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        // Affects only the three editable controls. The date fields were set read-only in
        // initComponents and stay so whatever this flag is.
        this.editable = editable;
        jTextAreaNoteBody.setEditable(editable);
        jTextFieldNoteAuthor.setEditable(editable);
        jTextFieldNoteSubject.setEditable(editable);
    }

}
