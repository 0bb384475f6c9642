package com.melsaro.cac;

import com.melsaro.cac.event.CategoryEvent;
import com.melsaro.cac.event.CategoryListener;
import com.melsaro.cac.evidence.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

/**
 * The EvidenceCategoryTableModel provides for a display of evidence categories,
 * with check boxes to indicate which categories are enabled.
 */
public class EvidenceCategoryTableModel extends AbstractTableModel {
   /**
    * A snapshot of the Set made at construction, so the row order follows the set's iteration
    * order. Later changes to the set do not appear here.
    */
   List categories;

   public EvidenceCategoryTableModel(Set categories) {
      this.categories = new ArrayList(categories);
   }

   public int getColumnCount() {
      return 2;
   }

   public int getRowCount() {
      return categories.size();
   }

   /**
    * Column 0 is the category name and column 1 its enabled flag. Any other column throws.
    */
   public Object getValueAt(int rowIndex, int columnIndex) {
      switch (columnIndex) {
         case 0:
            return ((Category)categories.get(rowIndex)).getName();
         case 1:
            return Boolean.valueOf(((Category)categories.get(rowIndex)).isEnabled());
         default:
            throw new IndexOutOfBoundsException(columnIndex + "");
      }
   }

   public String getColumnName(int columnIndex) {
      switch (columnIndex) {
         case 0:
            return "Name";
         case 1:
            return "Enabled";
         default:
            throw new IndexOutOfBoundsException(columnIndex + "");
      }
   }

   /**
    * The names must match getColumnName exactly. Any other name, including different case, gives
    * -1.
    */
   public int findColumn(String columnName) {
      if (columnName.equals("Name"))
         return 0;
      
      if (columnName.equals("Enabled"))
         return 1;
      
      return -1;
   }

   public Class getColumnClass(int columnIndex) {
      switch (columnIndex) {
         case 0:
            return String.class;
         case 1:
            return Boolean.class;
         default:
            throw new IndexOutOfBoundsException(columnIndex + "");
      }
   }

   public boolean isCellEditable(int rowIndex, int columnIndex) {
      switch (columnIndex) {
         case 0:
            return false;
         case 1:
            return true;
         default:
            throw new IndexOutOfBoundsException(columnIndex + "");
      }
   }

   /**
    * Writes to column 0 are ignored. Column 1 expects a Boolean, so a null value throws.
    */
   public void setValueAt(Object value, int rowIndex, int columnIndex) {
      switch (columnIndex) {
         case 0:
            break;
         case 1:
            ((Category)categories.get(rowIndex)).setEnabled(((Boolean)value).booleanValue());
            // Category listeners are told of the change. No table model event is fired here.
            fireCategoryUpdated((Category)categories.get(rowIndex));
            break;
         default:
            throw new IndexOutOfBoundsException(columnIndex + "");
      }
   }
   
   public void addCategoryListener(CategoryListener categoryListener) {
      // Shares the inherited listenerList with the table model listeners, keyed by
      // CategoryListener.class.
      listenerList.add(CategoryListener.class, categoryListener);
   }
   
   public void removeCategoryListener(CategoryListener categoryListener) {
      listenerList.remove(CategoryListener.class, categoryListener);
   }

   /**
    * Notifies all registered {@link CategoryListener} instances that the
    * supplied {@link Category} changed, using a {@link CategoryEvent}.
    * 
    * @param category - the {@link Category} that has been updated. 
    */
   public void fireCategoryUpdated(Category category) {
      fireCategoryChanged(new CategoryEvent(category));
   }

   /**
    * Notifies all registered {@link CategoryListener} instances that an update
    * in category status has occured by firing the supplied {@link CategoryEvent}
    * to them.
    * 
    * @param categoryEvent - a {@link CategoryEvent} for a {@link Category} that
    *        has been updated.
    */
   public void fireCategoryChanged(CategoryEvent categoryEvent) {
      // The array alternates class, listener. Walking from the end in steps of 2 visits the most
      // recently added listener first.
      Object[] tmpListenerList = listenerList.getListenerList();
      
      for (int i = tmpListenerList.length - 2; i >= 0; i -= 2) {

         if (tmpListenerList[i] == CategoryListener.class) {
         
            ((CategoryListener)tmpListenerList[i+1]).categoryChanged(categoryEvent);
         
         }

      }
   
   }
}
