/*
 * Forwards focus loss into NoteView's body handler. NoteView attaches it to its body text area, so
 * leaving the area may commit the body.
 */
package com.melsaro.cac.casefile.view;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NoteBodyFocusListener extends FocusAdapter {

    private final NoteView noteView;

    NoteBodyFocusListener(NoteView noteView) {
        this.noteView = noteView;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        noteView.jTextAreaNoteBodyFocusLost(evt);
    }

}
