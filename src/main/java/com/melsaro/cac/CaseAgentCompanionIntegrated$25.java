package com.melsaro.cac;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Moves the preview to the previous previewable file in the same directory, wrapping to the last.
 */
class CaseAgentCompanionIntegrated$25 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$25(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon) {
		super(s, icon);
		outer = cacintegrated;
	}

	public void actionPerformed(ActionEvent actionevent) {
		outer.log.info(getValue("ShortDescription") + "");

		if (outer.currentPreviewFile != null) {

			File[] fileList = outer.currentPreviewFile.getParentFile()
					.listFiles(outer.previewableFileFilter);
			List lst = java.util.Arrays.asList(fileList);
			int pos = lst.indexOf(outer.currentPreviewFile);

			// If the item is the first item in the directory and there is more
			// than 1 file, then wrap around to the end
			if ((pos > 0) && (lst.size() > 1)) {
				outer.setPreviewFile((File) lst.get(pos - 1), Integer.MAX_VALUE);
			} else {
				outer.setPreviewFile((File) lst.get(lst.size() - 1), Integer.MAX_VALUE);
			}

		}
	}
}
