package com.melsaro.cac;

import com.melsaro.cac.casefile.Note;

import java.awt.event.ActionEvent;
import java.util.Calendar;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Creates a blank note authored by the current case agent and opens it for editing.
 */
class CaseAgentCompanionIntegrated$17 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$17(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon) {
		super(s, icon);
		outer = cacintegrated;
	}

	public void actionPerformed(ActionEvent actionevent) {
		outer.log.info(getValue("ShortDescription") + "");

		// The note is assigned to currentNote before editing so editCurrentNote works on this new
		// instance.
		outer.currentNote = new Note();

		outer.currentNote.setAuthor(outer.currentCaseFile.getAgent());
		outer.currentNote.setDateCreated(Calendar.getInstance().getTime());
		outer.currentNote.setDateModified(Calendar.getInstance().getTime());
		outer.currentNote.setSubject("");
		outer.currentNote.setBody("");

		// Added to the list model before editing, so the empty note stays listed even if the edit
		// is abandoned.
		outer.noteListModel.add(outer.currentNote);
		outer.editCurrentNote();
	}
}
