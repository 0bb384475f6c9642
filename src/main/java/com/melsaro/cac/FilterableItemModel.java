/*
 * Extends a filterable model with Item lookup by row index and local file.
 */
package com.melsaro.cac;

import com.melsaro.cac.evidence.Item;
import com.welvivan.swing.FilterableModel;

import java.io.File;

public interface FilterableItemModel extends FilterableModel {

	Item getItemAt(int index);
	Item getItemByLocalFile(File file);
}
