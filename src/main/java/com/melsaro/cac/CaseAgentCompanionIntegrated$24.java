package com.melsaro.cac;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Moves the preview to the next previewable file in the same directory, wrapping to the first.
 */
class CaseAgentCompanionIntegrated$24 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$24(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon) {
		super(s, icon);
		outer = cacintegrated;
	}

	public void actionPerformed(ActionEvent actionevent) {
		outer.log.info(getValue("ShortDescription") + "");

		if (outer.currentPreviewFile != null) {
			 
			File[] fileList = outer.currentPreviewFile.getParentFile()
					.listFiles(outer.previewableFileFilter);
			// Order follows listFiles, which is not guaranteed sorted, so "next" depends on that
			// order.
			List lst = java.util.Arrays.asList(fileList);
			int pos = lst.indexOf(outer.currentPreviewFile);

			// If the item is the last item in the directory and there is more
			// than 1 file, then wrap around to the beginning
			if ((pos < (lst.size() - 1)) && (lst.size() > 1)) {
				outer.setPreviewFile((File) lst.get(pos + 1), Integer.MAX_VALUE);
			} else {
				outer.setPreviewFile((File) lst.get(0), Integer.MAX_VALUE);
			}

		}
	}
}
