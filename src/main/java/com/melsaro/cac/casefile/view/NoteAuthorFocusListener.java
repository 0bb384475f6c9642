/*
 * Forwards focus loss into NoteView's author handler. NoteView attaches it to its author text
 * field, so leaving that field may commit the author.
 */
package com.melsaro.cac.casefile.view;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NoteAuthorFocusListener extends FocusAdapter {

    private final NoteView noteView;

    NoteAuthorFocusListener(NoteView noteView) {
        this.noteView = noteView;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        noteView.jTextFieldNoteAuthorFocusLost(evt);
    }

}
