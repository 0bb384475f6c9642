/*
 * Fetches the evidence Item held at a given position.
 */
package com.melsaro.cac;

import com.melsaro.cac.evidence.Item;

public interface EvidenceItemSelector {
	public Item getItemAt(int i);
}
