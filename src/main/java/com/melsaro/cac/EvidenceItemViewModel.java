package com.melsaro.cac;

import com.melsaro.cac.evidence.Category;
import com.melsaro.cac.evidence.Item;
import com.welvivan.Utility;
import com.welvivan.swing.ModelFilterer;
import com.welvivan.swing.SortableModel;
import com.welvivan.swing.event.FilterEvent;
import com.welvivan.swing.event.FilterListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.ListModel;
import javax.swing.ProgressMonitor;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Serves one evidence list to both JList and JTable; items always points at either itemsUnfiltered
 * or itemsFiltered, and events fire only for changes to whichever list items currently is.
 */
public class EvidenceItemViewModel implements ListModel, TableModel, EvidenceItemSelector, ThumbnailImageCache.Consumer, SortableModel, FilterableItemModel {
	
	   protected  EventListenerList listenerList = new EventListenerList();
	   private static Logger log = Logger.getLogger("PCAC");
	   
	   Category category;
	   /** List of Item */    // Used by JTable, JList, etc
	   List items;    
	   /** List of Item */
	   List itemsUnfiltered;
	   /** List of Item */ 
	   List itemsFiltered;

	   
	   /**
	    * Keyed by Item.fileLocal over the unfiltered list; a later item with the same file
	    * replaces the earlier entry.
	    */
	   Map itemMapByLocalFile = new HashMap();

	   String filterExpression = "";
	   ModelFilterer filterer;
	   // sorting
	   int sortedFieldIndex = 8;
	   /**
	    * Multiplies each comparator result, so changing it to anything other than 1 or -1 scales
	    * results without flipping order beyond the sign.
	    */
	   int sortedDirection = 1;  // ascending = 1, descending = -1
	   
	   /**
	    * Creates empty model.
	    */
	   public EvidenceItemViewModel() {
			this((Category) null);
		}
		
	   /**
	    * Creates empty model for a category
	    */
	   public EvidenceItemViewModel(Category category) {
			this(category, new LinkedList());
		}
	   /**
	    * Create model for a category and list of files in that category.
	    */
		private EvidenceItemViewModel(Category category, List evidenceList) {
			// Category is set before the list because setEvidenceList fires events that listeners
			// may answer by reading the model.
			setCategory(category);
			setEvidenceList(evidenceList);
		}
	   
		public int getSize() {
			return items.size();
		}
		/** @return Iterator of Item */
		public Iterator iterator() {
			return items.iterator();
		}
		
		/** add item */
		public void add(Object obj) {
			// The map is updated before the list so a listener reacting to the insert can already
			// look the item up by file.
			itemMapByLocalFile.put(((Item)obj).fileLocal, obj);
			int index = itemsUnfiltered.size();
			itemsUnfiltered.add(obj);
			// No event when the filtered view is showing, since the new row is not visible there
			// and indexes would not match.
			if (items == itemsUnfiltered) {				
				fireListIntervalAdded(this, index, index);
				fireTableRowsInserted(index, index);
			}
		}
		/** add item to filtered list */
		public void addFiltered(Object obj) {
			int index = itemsFiltered.size();
			itemsFiltered.add(obj);
			// Index is taken before the add, so for an empty list the event reports row 0 to row
			// 0.
			if (items == itemsFiltered) {				
				fireListIntervalAdded(this, index, index);
				fireTableRowsInserted(index, index);
			}
		}
		
		
		/** read evidence list */
		public void setEvidenceList(List evidenceList) {
			// The given list is kept by reference, not copied, so later add calls change the
			// caller's list too.
			this.itemsUnfiltered = evidenceList;
			// Switches items to the new list before anything fires, so getSize below reports the
			// new count.
			setFiltered(false);
			itemMapByLocalFile.clear();
			for (Iterator i = itemsUnfiltered.iterator(); i.hasNext();) {
				Item item = (Item) i.next();
				itemMapByLocalFile.put(item.fileLocal, item);

			}
			// Any earlier filter result is dropped; the view stays unfiltered until
			// setFiltered(true).
			itemsFiltered = new ArrayList();
			fireListContentsChanged(this, 0, getSize());
			fireTableDataChanged();
		}
		
		/** ---------------------------------- ListModel implementation -------------------------------------------- */		

		/**
		 * @return Item at
		 */
		public Item getItemAt(int index) {
			return (Item) getElementAt(index);
		}
		/**
		 * Required by ListModel
		 * @return Item at
		 */
		public Object getElementAt(int index) {
			return items.get(index);

		}
		/**
		 * Registers a listener for the ListDataEvent notifications.
		 */
		public void addListDataListener(ListDataListener l) {
			listenerList.add(ListDataListener.class, l);
		}

		/**
		 * removes a listener.
		 */
		public void removeListDataListener(ListDataListener l) {
			listenerList.remove(ListDataListener.class, l);
		}
		
	   /** ---------------------------------- TableModel implementation -------------------------------------------- */		

		/**
		 * Required by TableModel
		 */
		public int getColumnCount() {
			return Item.fieldNames.length;
		}

		/**
		 * Required by TableModel
		 */
		public int getRowCount() {
			return items.size();
		}

		/**
		 * Required by TableModel
		 */
		public Object getValueAt(int row, int column) {
			Item item = (Item) items.get(row);
			return item.getFieldValue(column);
		}

		/**
		 * Required by TableModel
		 * Determines the default renderer/editor for each cell. 
		 */
		public Class getColumnClass(int column) {
			// Uses row 0 to guess the column type; an empty model falls back to String.
			Object obj = items.isEmpty() ? null : getValueAt(0, column);
			if (obj != null) {
				return obj.getClass();
			} else {
				return String.class;
			}
		}

		/**
		 * Required by TableModel
		 * @return Column name
		 */
		public String getColumnName(int column) {
			return Item.getFieldName(column);
		}

		/**
		 * Required by TableModel
		 */
		public void setValueAt(Object value, int row, int col) {
		}

		
		/**
		 * Required by TableModel
		 **/
		public boolean isCellEditable(int row, int col) {
			return false;
		}


		/**
		 * Registers a listener for the TableDataEvent notifications.
		 */
		public void addTableModelListener(TableModelListener l) {
			listenerList.add(TableModelListener.class, l);
		}

		/**
		 * removes a listener.
		 **/
		public void removeTableModelListener(TableModelListener l) {
			listenerList.remove(TableModelListener.class, l);
		}
	   
		

		
		/** ---------------------------------- ThumbnailImageCache.Consumer implementation -------------------------------------------- */
		
		/**
		 * Notifies list listeners that the item at index has changed
		 * so its thumbnail can be repainted.
		 */
		public void thumbnailImageIsReady(int index) {
			fireListContentsChanged(this, index, index);
		}

		/** ---------------------------------- Event firing code -------------------------------------------- */
		
		
		/**
		 * Forwards the given notification event to all
		 * <code>ListDataListeners</code> that registered 
		 */
		protected void fireListContentsChanged(Object source, int index0, int index1) {
			Object[] listeners = listenerList.getListenerList();
			ListDataEvent e = null;
			// Walks the pair array backwards, class then listener, so the newest listener is told
			// first; the event is built only if someone listens.
			for (int i = listeners.length - 2; i >= 0; i -= 2) {
				if (listeners[i] == ListDataListener.class) {
					if (e == null) {
						e = new ListDataEvent(source, ListDataEvent.CONTENTS_CHANGED, index0, index1);
					}
					((ListDataListener) listeners[i + 1]).contentsChanged(e);
				}
			}
		}
		
		/**
		 * Forwards the given notification event to all
		 * <code>ListDataListeners</code> that registered 
		 */
		protected void fireListIntervalAdded(Object source, int index0, int index1) {
			Object[] listeners = listenerList.getListenerList();
			ListDataEvent e = null;
			for (int i = listeners.length - 2; i >= 0; i -= 2) {
				if (listeners[i] == ListDataListener.class) {
					if (e == null) {
						e = new ListDataEvent(source, ListDataEvent.INTERVAL_ADDED, index0, index1);
					}
					((ListDataListener) listeners[i + 1]).intervalAdded(e);
				}
			}
		}
		/**
		 * Forwards the given event to all
		 * <code>ListDataListeners</code> that registered 
		 */
		protected void fireListIntervalRemoved(Object source, int index0, int index1) {
			Object[] listeners = listenerList.getListenerList();
			ListDataEvent e = null;
			for (int i = listeners.length - 2; i >= 0; i -= 2) {
				if (listeners[i] == ListDataListener.class) {
					if (e == null) {
						e = new ListDataEvent(source, ListDataEvent.INTERVAL_REMOVED, index0, index1);
					}
					((ListDataListener) listeners[i + 1]).intervalRemoved(e);
				}
			}
		}
		/**
		 * Forwards the given event to all
		 * <code>TableModelListeners</code> that registered 

		 */
		public void fireTableDataChanged() {
			fireTableChanged(new TableModelEvent(this));
		}
		/**
		 * Forwards the given event to all
		 * <code>TableModelListeners</code> that registered 

		 */
		public void fireTableRowsInserted(int firstRow, int lastRow) {
			fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
		}
		/**
		 * Forwards the given event to all
		 * <code>TableModelListeners</code> that registered 
		 */
		public void fireTableChanged(TableModelEvent e) {
			Object[] listeners = listenerList.getListenerList();
			for (int i = listeners.length - 2; i >= 0; i -= 2) {
				if (listeners[i] == TableModelListener.class) {
					((TableModelListener) listeners[i + 1]).tableChanged(e);
				}
			}
		}
		
		/* ------------------------------------------------ SortableModel methods ----------------------------------------------- */
	   /**
	    * Index of the field the model is sorted by
	    */
	   public int getSortedFieldIndex() {
		   return sortedFieldIndex;
	   }
	   /**
	    * Current sort direction
	    */
	   public int getSortedDirection() {
		   return sortedDirection;
	   }
	   /**
	    * Sort by field and ascending/descending
	    */
	   public void setSortedFieldIndex(int sortedFieldIndex) {
		   if (this.sortedFieldIndex != sortedFieldIndex) {
			   this.sortedFieldIndex = sortedFieldIndex;
			   sort();
		   }
	   }
	   /**
	    * Sort by field and ascending/descending
	    */
	   public void setSortedDirection(int sortedDirection) {
		   if (this.sortedDirection != sortedDirection) {
			   this.sortedDirection = sortedDirection;
			   sort();
		   }
	   }
	   /**
	    * Sort by field and ascending/descending
	    */
	   private void sort () {
		   // With min and max both 0 the monitor has no range to show progress against.
		   ProgressMonitor progressMonitor = new ProgressMonitor(null,
                   "Sorting...", null, 0, 0);
		   // Order matters: Comparable is tested first, so Boolean columns, which are Comparable,
		   // take this branch.
		   if (Comparable.class.isAssignableFrom(getColumnClass(sortedFieldIndex))) {
			   Collections.sort(items, new Comparator() {
				   public int compare(Object a, Object b) {
					   Item af = (Item)a;
					   Item bf = (Item)b;
					   // A null value sorts before any other.
					   Comparable atemp = (Comparable) af.getFieldValue(sortedFieldIndex);
					   Object btemp = bf.getFieldValue(sortedFieldIndex);
					   if (atemp == null || btemp == null) {
						   return sortedDirection * ((atemp == null ? 0 : 1) - (btemp == null ? 0 : 1));
					   }
					   return sortedDirection * atemp.compareTo(btemp);
				   }
			   });
		   } else if (Boolean.class.isAssignableFrom(getColumnClass(sortedFieldIndex))) {
			   Collections.sort(items, new Comparator() {
				   public int compare(Object a, Object b) {
					   Item af = (Item)a;
					   Item bf = (Item)b;
					   Boolean atemp = (Boolean) af.getFieldValue(sortedFieldIndex);
					   Boolean btemp = (Boolean) bf.getFieldValue(sortedFieldIndex);
					   // Direction multiplies only the first term, so for descending the two
					   // booleans are subtracted as -a - b, not negated as a whole.
					   return sortedDirection * Utility.booleanToInt(atemp) - Utility.booleanToInt(btemp);
				   }
			   });
		   } else if (List.class.isAssignableFrom(getColumnClass(sortedFieldIndex))) {
			   Collections.sort(items, new Comparator() {
				   public int compare(Object a, Object b) {
					   Item af = (Item)a;
					   Item bf = (Item)b;
					   // Orders by the first element only; an empty list throws.
					   Comparable atemp = (Comparable) ((List) af.getFieldValue(sortedFieldIndex)).get(0);
					   Comparable btemp = (Comparable) ((List) bf.getFieldValue(sortedFieldIndex)).get(0);
					   return sortedDirection * atemp.compareTo(btemp);
				   }
			   });
		   }
		   progressMonitor.close();
		   // Reports rows 0 to size, one past the last index, as the other full refreshes here do.
		   fireListContentsChanged(this, 0, getSize());
		   fireTableDataChanged();
	   }
	   
		/* ------------------------------------------------ FilterableModel methods ----------------------------------------------- */
	   /**
	    * Does the model currently reflect the filter?
	    */
	   public boolean isFiltered() {
		   return (this.items == this.itemsFiltered);
	   }
	   
	   public void setFiltered(boolean isFiltered) {
		   if (isFiltered) {
			   // Events fire only on a real switch, so repeated calls with the same value are
			   // silent.
			   if (this.items != this.itemsFiltered) {
				   this.items = this.itemsFiltered;
				   fireListContentsChanged(this, 0, getSize());
				   fireTableDataChanged();
			   }
		   } else {
			   if (this.items != this.itemsUnfiltered) {
				   this.items = this.itemsUnfiltered;
				   fireListContentsChanged(this, 0, getSize());
				   fireTableDataChanged();
			   }
		   }
	   }
	   /**
	    * Clear all filtered items and the filter expression.
	    */
	   public void clearFiltered() {
		   filterExpression = "";
		   // The list is cleared in place so items, if it is this list, stays the same object and
		   // isFiltered remains true.
		   itemsFiltered.clear();
			if (items == itemsFiltered) {					
				fireListContentsChanged(this, 0, getSize());
				fireTableDataChanged();
			}
	   }
		/* ------------------------------------------------  methods ----------------------------------------------- */
	   /**
	    * Linear search for Item by field value.
	    */
	   public Object getElementByField(int fieldIndex, Object fieldValue) {
		   // Searches the unfiltered list whatever view is showing; returns null when nothing
		   // matches, and a null field value throws.
		   Object result = null;
		   for (Iterator i = itemsUnfiltered.iterator(); i.hasNext();) {
			   Item item = (Item) i.next();
			   if (item.getFieldValue(fieldIndex).equals(fieldValue)) {
				   result = item;
				   break;
			   }
		   }
		   return result;
	   }

	   public Item getItemByLocalFile(File file) {
		   return (Item) itemMapByLocalFile.get(file);
	   }
	   
	   /**
	    * Apply the filter expression to the model
	    */
	   public void filter(String filterExpression) {
		   // Needs setFilterer first; with no filterer this throws before the expression is
		   // stored.
		   filterer.filter(filterExpression, this);
		   this.setFilterExpression(filterExpression);
	   }
	   
	   /* ------------------------------------------------ FilterableModel methods ----------------------------------------------- */
	   /**
	    * Get concrete implementation of ModelFilterer.
	    */
	   public ModelFilterer getFilterer() {
		   return filterer;
	   }
	   
	   public void setFilterer(ModelFilterer filterer) {
		   this.filterer = filterer;
		   fireFiltererChanged();
	   }
	   /**
	    * Forwards the given event to all
	    * <code>FilterListeners</code> that registered 
	    */
	   protected void fireFiltererChanged() {
		   Object[] listeners = listenerList.getListenerList();
		   FilterEvent e = null;
		   for (int i = listeners.length - 2; i >= 0; i -= 2) {
			   if (listeners[i] == FilterListener.class) {
				   if (e == null) {
					   e = new FilterEvent(this);
				   }
				   ((FilterListener) listeners[i + 1]).filtererChanged(e);
			   }
		   }
	   }
	   /**
	    * Registers a listener for the FilterDataEvent notifications.
	    */
	   public void addFilterListener(FilterListener l) {
		   listenerList.add(FilterListener.class, l);
	   }
	   /**
	    * Removes a listener.
	    */
	   public void removeFilterListener(FilterListener l) {
		   listenerList.remove(FilterListener.class, l);
	   }
		public String getFilterExpression() {
			return filterExpression;
		}
		private void setFilterExpression(String filterExpression) {
			this.filterExpression = filterExpression;
		}

		public Category getCategory() {
			return category;
		}

		private void setCategory(Category category) {
			this.category = category;
		}
	}
