/*
 * Swing action that creates a blank note for the current case and opens it for editing. It writes
 * the new note into the owner's shared currentNote field, which editCurrentNote then works on.
 */
package com.melsaro.cac;

import com.melsaro.cac.casefile.Note;

import java.awt.event.ActionEvent;
import java.util.Calendar;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class CaseAgentCompanionIntegrated$17 extends AbstractAction {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$17(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
		super(name, icon);
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.log.info(getValue(Action.SHORT_DESCRIPTION) + "");

		// Replacing currentNote here means the owner's editor operates on this new note, not on
		// whichever note was current before.
		owner.currentNote = new Note();

		owner.currentNote.setAuthor(owner.currentCaseFile.getAgent());
		// Created and modified times come from two separate Calendar calls, so they can differ by
		// a few milliseconds.
		owner.currentNote.setDateCreated(Calendar.getInstance().getTime());
		owner.currentNote.setDateModified(Calendar.getInstance().getTime());
		owner.currentNote.setSubject("");
		owner.currentNote.setBody("");

		// The note joins the list model before editing starts, so it stays in the list even if the
		// edit adds nothing.
		owner.noteListModel.add(owner.currentNote);
		owner.editCurrentNote();
	}
}
