/*
 * Draws each evidence item as a label with a thumbnail above a centred, shortened name and the
 * full original path as tooltip. One label and one ImageIcon are reused for every cell, and the
 * thumbnail comes from the shared ThumbnailImageCache keyed by the local file and type, with the
 * list model and cell index passed along.
 */
package com.melsaro.cac;

import com.melsaro.cac.evidence.Item;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

class EvidenceItemViewListListCellRenderer extends JLabel implements ListCellRenderer {

	private final ThumbnailImageCache thumbCache;
	
	public EvidenceItemViewListListCellRenderer() {
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);
		setVerticalAlignment(SwingConstants.BOTTOM);
		setHorizontalAlignment(SwingConstants.CENTER);
		setBorder(new EmptyBorder(1, 1, 1, 1));
		// This icon stays set on the label; each cell only swaps its image.
		icon = new ImageIcon();
		setIcon(icon);
		thumbCache = ThumbnailImageCache.getInstance();
	}

	private Item item;
	private String text;
	private ImageIcon icon;
	
	public Component getListCellRendererComponent(
			JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus
	) {
		item = (Item)value;
		text = item.nameOriginal;
		// For example a 25-character name shows as its first 17 characters plus "...", 20 in all;
		// a 20-character name is kept whole.
		if (text.length() > 20)
			text = text.substring(0, 17) + "...";
		setText(text);
		// Each value must be an Item and the list model a Consumer, or the casts throw
		// ClassCastException.
		icon.setImage(thumbCache.get(item.fileLocal, item.typePFS, (ThumbnailImageCache.Consumer)(list.getModel()), index));
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		} else {
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}
		setEnabled(list.isEnabled());
		setFont(list.getFont());
		// Opaque, so the selection or list background is painted.
		setOpaque(true);
		setToolTipText(item.pathOriginal + item.volume.fileSeparator + item.nameOriginal);
		return this;
	}
	
}
