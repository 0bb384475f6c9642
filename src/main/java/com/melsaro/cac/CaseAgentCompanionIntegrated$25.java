package com.melsaro.cac;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Moves the preview to the previous previewable file in the same directory, wrapping to the last.
 */
class CaseAgentCompanionIntegrated$25 extends AbstractAction {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$25(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
		super(name, icon);
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.log.info(getValue(Action.SHORT_DESCRIPTION) + "");

		if (owner.currentPreviewFile != null) {

			File[] fileList = owner.currentPreviewFile.getParentFile()
					.listFiles(owner.previewableFileFilter);
			List lst = java.util.Arrays.asList(fileList);
			int pos = lst.indexOf(owner.currentPreviewFile);

			// If the item is the first item in the directory and there is more
			// than 1 file, then wrap around to the end
			if ((pos > 0) && (lst.size() > 1)) {
				owner.setPreviewFile((File) lst.get(pos - 1), Integer.MAX_VALUE);
			} else {
				owner.setPreviewFile((File) lst.get(lst.size() - 1), Integer.MAX_VALUE);
			}

		}
	}
}
