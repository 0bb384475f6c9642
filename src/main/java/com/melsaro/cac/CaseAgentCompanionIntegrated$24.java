package com.melsaro.cac;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Moves the preview to the next previewable file in the same directory, wrapping to the first.
 */
class CaseAgentCompanionIntegrated$24 extends AbstractAction {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$24(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
		super(name, icon);
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.log.info(getValue(Action.SHORT_DESCRIPTION) + "");

		if (owner.currentPreviewFile != null) {
			 
			File[] fileList = owner.currentPreviewFile.getParentFile()
					.listFiles(owner.previewableFileFilter);
			// Order follows listFiles, which is not guaranteed sorted, so "next" depends on that
			// order.
			List lst = java.util.Arrays.asList(fileList);
			int pos = lst.indexOf(owner.currentPreviewFile);

			// If the item is the last item in the directory and there is more
			// than 1 file, then wrap around to the beginning
			if ((pos < (lst.size() - 1)) && (lst.size() > 1)) {
				owner.setPreviewFile((File) lst.get(pos + 1), Integer.MAX_VALUE);
			} else {
				owner.setPreviewFile((File) lst.get(0), Integer.MAX_VALUE);
			}

		}
	}
}
