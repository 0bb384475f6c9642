package com.melsaro.cac;

import com.welvivan.swing.FilterableModel;
import com.welvivan.swing.ModelFilterer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Logger;

public class MelsaroTextSearcher implements ModelFilterer {
	static Logger log = Logger.getLogger("PTS");

	Srch32Wrap wrapper = new Srch32Wrap();
	File subDirectory;
	Set indexes = new LinkedHashSet();

	public MelsaroTextSearcher() {
		log.finest(this + " instantiated");
	}
	
	public synchronized void setIndexes(Set indexes) {
		this.indexes = indexes;
	}
	public synchronized void addIndex(PTSIndex index) {
		this.indexes.add(index);
	}
	public synchronized void clearIndexes() {
		this.indexes.clear();
	}

	public void filter(String filterText, FilterableModel model) {
		filter(filterText, (FilterableItemModel)model);
	}

	/**
	 * Runs the search on a new thread and returns at once. The model is cleared and marked
	 * filtered before any results arrive. Searches run one at a time over a copy of the indexes.
	 */
	public void filter(final String filterText, final FilterableItemModel model) {
		Thread t = new Thread("PTSThread") {
			public void run() {
				synchronized (wrapper) {
					log.finest(this + " running...");
					model.clearFiltered();
					model.setFiltered(true);
					long records;
					StringObject nam, timeJ, descJ, tagJ;
					nam = timeJ = descJ = tagJ = null;

					File indexFile;				
					Iterator indexesIterator;
					synchronized (MelsaroTextSearcher.this) {
						log.finest(indexes + "");
						indexesIterator = new ArrayList(indexes).iterator();
					}
					while(indexesIterator.hasNext()) {
						indexFile = ((PTSIndex)indexesIterator.next()).getFile(); 
					
						log.finest("Searching with index:" + indexFile);
						// An index that cannot be opened or searched is logged and skipped, and the
						// search moves on to the next index.
						if (!wrapper.ASEOpenJ(indexFile.toString())) {
							log.finest(
									"Could not open the index: " + indexFile.toString() +
										" - Error Code: " +
										wrapper.ASEErrorJ() + "");
							continue;
						}
						nam = new StringObject();
						if (!wrapper.ASESearchJ(filterText, nam, 0)) {
							log.finest("Could not search the index: " +
									indexFile.toString() +
									" - Error Code: " +
									wrapper.ASEErrorJ() + "");
							continue;
						}
						// toLong returns -1 on an empty or non-numeric count, which makes the loop
						// below look up nothing.
						records = nam.toLong();
						nam = new StringObject();
						timeJ = new StringObject();
						descJ = new StringObject();
						tagJ = new StringObject();
						log.finest("Records found:" + records);
						// A count of 3 looks up records 0, 1 and 2.
						for (int i = 0; i < records; i++) {
							if (!wrapper.ASENameTimeJ(i, nam, timeJ, descJ, tagJ)) {
								log.finest(
										"Could not look up record " + i +
											" - Error Code: " +
											wrapper.ASEErrorJ() + "");
							} else {
								// Each hit's name is mapped back to the model item through its local
								// file.
								model.addFiltered(model.getItemByLocalFile(new File(nam.toString())));
							}
						}
					}
					log.finest(this + " finished...");
				}
			}
		};
		t.start();
	}
}
