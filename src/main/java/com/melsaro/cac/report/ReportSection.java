package com.melsaro.cac.report;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Serializable;

/**
 * One named section of a Report. Each section writes its own HTML; the customize panel lists the
 * sections by name.
 */
public abstract class ReportSection implements Serializable {
    /**
     * Fixed so that saved categories stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private final String name;

    public ReportSection(String name) {
        this.name = name;
    }

    /**
     * Writes this section's HTML into the report's writer.
     */
    public abstract void print(BufferedWriter out) throws IOException;

    /** Every section prints; Report skips one whose subclass answers false. */
    public boolean isEnabled() {
        return true;
    }

    /**
     * The name is the display text wherever a section is shown as a plain object, as in the
     * customize panel's list.
     */
    public String toString() {
        return name;
    }
}
