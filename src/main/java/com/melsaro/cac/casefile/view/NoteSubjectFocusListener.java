/*
 * Forwards focus loss into NoteView's subject handler. NoteView attaches it to its subject field,
 * so leaving that field may commit the subject.
 */
package com.melsaro.cac.casefile.view;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NoteSubjectFocusListener extends FocusAdapter {

    private final NoteView noteView;

    NoteSubjectFocusListener(NoteView noteView) {
        this.noteView = noteView;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        noteView.jTextFieldNoteSubjectFocusLost(evt);
    }

}
