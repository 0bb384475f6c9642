/*
 * Swing action that bookmarks the file shown in the preview. It wraps that file in an Item built
 * from its name, parent path, last-modified time and length. It attaches the Item to a new
 * Bookmark stored in the owner's shared currentBookmark field. It then adds the bookmark to the
 * list model and opens it in the editor.
 */
package com.melsaro.cac;

import com.melsaro.cac.casefile.Bookmark;
import com.melsaro.cac.evidence.Item;

import java.awt.event.ActionEvent;
import java.util.Calendar;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JOptionPane;

class CaseAgentCompanionIntegrated$26 extends AbstractAction {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$26(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
		super(name, icon);
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		// All of this code is only here to create an item being
		// referenced by the bookmark

		owner.log.info(getValue(Action.SHORT_DESCRIPTION) + "");

		// Without a preview file there is nothing to reference, so no Item or Bookmark is created
		// and only a message dialog is shown.
		if (owner.currentPreviewFile != null) {
			// The file's single last-modified time fills all three date arguments, and its length
			// fills both size arguments.
			Item item = new Item(null, null, 0, owner.currentPreviewFile,
					owner.currentPreviewFile.getName(), owner.currentPreviewFile
							.getParent(), null, null, new byte[] {0}, null, 0,
					new java.util.Date(owner.currentPreviewFile.lastModified()),
					new java.util.Date(owner.currentPreviewFile.lastModified()),
					new java.util.Date(owner.currentPreviewFile.lastModified()),
					owner.currentPreviewFile.length(), owner.currentPreviewFile.length(),
					null, 1, false, false, false);

			// Setting currentBookmark is what lets editCurrentBookmark act on this bookmark, not
			// on an earlier one.
			owner.currentBookmark = new Bookmark();
			owner.currentBookmark.setItem(item);
			owner.currentBookmark.setAuthor(owner.currentCaseFile.getAgent());
			owner.currentBookmark.setDateCreated(Calendar.getInstance().getTime());
			owner.currentBookmark.setDateModified(Calendar.getInstance().getTime());
			// The bookmark is listed before editing begins, so it remains in the list whatever the
			// edit does.
			owner.bookmarkListModel.add(owner.currentBookmark);
			owner.editCurrentBookmark();
			// Logs the bookmark list after editing, which now holds the new bookmark.
			owner.log.info(owner.currentCaseFile.getBookmarkList().toString());
		} else {
			JOptionPane.showMessageDialog(owner,"Please open a Case file first.");
		}
	}
}
