package com.melsaro.cac;

import com.melsaro.cac.casefile.Bookmark;
import com.melsaro.cac.evidence.Item;

import java.awt.event.ActionEvent;
import java.util.Calendar;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Bookmarks the previewed file by building a stand-alone evidence Item around it and opening the
 * bookmark editor.
 */
class CaseAgentCompanionIntegrated$26 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$26(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon) {
		super(s, icon);
		outer = cacintegrated;
	}

	public void actionPerformed(ActionEvent actionevent) {
		// All of this code is only here to create an item being
		// referenced by the bookmark

		outer.log.info(getValue("ShortDescription") + "");

		if (outer.currentPreviewFile != null) {
			// All three dates use the file's last-modified time and both sizes use its length,
			// since no other source is shown.
			Item item = new Item(null, null, 0, outer.currentPreviewFile,
					outer.currentPreviewFile.getName(), outer.currentPreviewFile
							.getParent(), null, null, new byte[] {0}, null, 0,
					new java.util.Date(outer.currentPreviewFile.lastModified()),
					new java.util.Date(outer.currentPreviewFile.lastModified()),
					new java.util.Date(outer.currentPreviewFile.lastModified()),
					outer.currentPreviewFile.length(), outer.currentPreviewFile.length(),
					null, 1, false, false, false);

			// Assigned to currentBookmark so editCurrentBookmark works on this new bookmark.
			outer.currentBookmark = new Bookmark();
			outer.currentBookmark.setItem(item);
			outer.currentBookmark.setAuthor(outer.currentCaseFile.getAgent());
			outer.currentBookmark.setDateCreated(Calendar.getInstance().getTime());
			outer.currentBookmark.setDateModified(Calendar.getInstance().getTime());
			outer.bookmarkListModel.add(outer.currentBookmark);
			outer.editCurrentBookmark();
			// Logs the bookmark list after editing, which now holds the new bookmark.
			outer.log.info(outer.currentCaseFile.getBookmarkList().toString());
		} else {
			// Reached whenever no file is being previewed; the text asks for a case file even
			// though only the preview file is checked.
			JOptionPane.showMessageDialog(outer,"Please open a Case file first.");
		}
	}
}
