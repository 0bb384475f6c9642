/*
 * Command-line driver for the plain-text searcher. It loads every file under the given directory
 * into an EvidenceItemViewModel, prints the model's size and filtered flag before and after a
 * case-insensitive literal search for the second argument, and then prints each item the model
 * reports.
 */
package com.melsaro.cac;

import com.melsaro.cac.evidence.Item;

import java.io.File;

public class PaulsLiveTextSearcherTest {

	public static void main(String[] args) {
		
		// With fewer than two arguments, or a first argument that is not a directory, it prints
		// usage and exits with status 0.
		if ((args.length < 2) || !(new File(args[0])).isDirectory()) {
			System.out.println("Usage:");
			System.out.println("java " + PaulsLiveTextSearcherTest.class + " <dir> \"<searchQuery>\"");
			System.exit(0);
		}
		EvidenceItemViewModel fillableItemModel = new EvidenceItemViewModel();
		File parentDir = new File(args[0]);
		System.out.println("Adding items to the model from " + parentDir);
		addItemsFromDir(fillableItemModel, parentDir);
		System.out.println(
				" - Number of items in the model:" +
					fillableItemModel.getSize() +
					" Filtered:" +
					fillableItemModel.isFiltered());
		new PaulsLiveTextSearcher().filter(args[1], fillableItemModel);
		System.out.println(
				" - Number of items in the model:" +
					fillableItemModel.getSize() +
					" Filtered:" +
					fillableItemModel.isFiltered());
		for (int i = 0; i < fillableItemModel.getSize(); i++) {
			Item item = fillableItemModel.getItemAt(i);
			System.out.println(item);
		}
	}
	
	/**
	 * Walks the tree depth-first and adds plain files in the order listFiles returns them.
	 */
	public static void addItemsFromDir(EvidenceItemViewModel fillableItemModel, File parentDir) {
		// listFiles returns null for a directory that cannot be read, which is skipped.
		File[] files = parentDir.listFiles();
		if (files == null) {
			return;
		}
		for (int i=0; i<files.length; i++) {
			if (files[i].isFile()) {
				fillableItemModel.add(new Item(files[i]));
			}
			if (files[i].isDirectory()) {
				addItemsFromDir(fillableItemModel, files[i]);
			}
		}
	}
}
