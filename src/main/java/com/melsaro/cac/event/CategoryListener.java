/*
 * Callback interface that receives a CategoryEvent through categoryChanged when a category
 * changes.
 */
package com.melsaro.cac.event;

import java.util.EventListener;

public interface CategoryListener extends EventListener {
  public void categoryChanged(CategoryEvent e);

}
