package com.melsaro.cac.casefile;

import com.melsaro.cac.evidence.Category;
import com.melsaro.cac.evidence.Item;
import com.melsaro.cac.report.Report;

import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

/**
 * Saved by Java serialization as a whole graph. file and changedSinceLastSave are transient, and
 * open restores file from the path it read.
 */
public class CaseFile implements Serializable {
	private static final long serialVersionUID = -3737313367615291316L;
	private static final transient Logger log = Logger.getLogger("PCAC");
    private transient File file;
    private transient boolean changedSinceLastSave;

    /** The notes for this case. */
    private NoteList notes = new NoteList();
    
    /** The bookmarks for this case. */
    private BookmarkList bookmarks = new BookmarkList();
    
    /**
     * TreeSets, so the elements added must be mutually comparable or add throws.
     */
    private Set indexes = new TreeSet();
    private Set categories = new TreeSet();
    private Set ptsIndexes = new TreeSet();

    /** The report for this case. */
    private Report report;

    private String agent;
    private String examiner;
    private String name;

    /** The evidence item last worked with, or null until one is. */
    private Item lastSelectedItem;
    /**
     * Creates a new CaseFile instance for a case not yet saved on
     * disk.
     *
     * @param file the case file, not on disk yet
     */
    private CaseFile(File file) {
        // Empty strings, so a new case never returns null for these.
        setAgent("");
        setExaminer("");

        // The name is derived while report is still null, so setName renames no report here.
        setFile(file);
        setReport(new Report(this));
    }
    
    /**
     * Returns the file to which this represents the in-memory representation
     * of the data.
     *
     * @return the file to which this represents the in-memory representation
     * of the data.
     */
    public File getFile() {
        return file;
    }
    
    private void setFile(File file) {
    	log.finest("CaseFile.setFile(" + file);
        this.file = file;
        
        // If there was no name associated with the case file yet,
        // use the file name it is being saved in.
        if (name == null) {
	        // This local shadows the field. The test above reads the field.
	        String name = file.getName();
	        
	        int i = name.lastIndexOf('.');
	
	        // If the file name has no extension use the whole name
	        if (i == -1) i = name.length();
	        
	        name = name.substring(0, i);
	        
	        setName(name);
        }

    }

    /**
     * Saves this case file to disk in <tt>this.getFile()</tt>.
     *
     * @throws IOException if a problem occurs saving the file.
     */
    public void save() throws IOException {
        // Every object reachable from this case must be Serializable, or the write throws.
        // changedSinceLastSave is not reset here.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(this);
        }

    }

    /**
     * Saves this case file to disk in the newly supplied file.
     *
     * @param file the file to save the case in
     * @throws IOException if a problem occurs saving the file.
     */
    public void saveAs(File file) throws IOException {
        // The case points at the new file even if the write fails. The name is not re-derived
        // because it is already set.
        setFile(file);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(this);
        }

        System.out.println("File created:" + this.file.getAbsolutePath());
    }

    /**
     * Creates and returns a reference to the case file.
     *
     * @param file to hold the case
     * @return the new case
     * @throws java.io.IOException if a problem occurs saving the file.
     */
    public static CaseFile newCase(File file) throws IOException {
        // Written to disk at once, replacing any file already at that path.
        CaseFile caseFile = new CaseFile(file);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(caseFile);
        }

        System.out.println("File created:" + file.getAbsolutePath());

        return caseFile;
    }

    /**
     * Loads and returns a new CaseFile instance for the given file,
     * loaded from disk.
     *
     * @param file the file to load the new instance from
     * @return the new CaseFile
     * @throws Exception if a problem occurs loading the data and building
     * the new instance.
     */
    public static CaseFile open(File file) throws Exception {
        CaseFile caseFile;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // After reading, the transient fields hold defaults: file is null and
            // changedSinceLastSave is false.
            caseFile = (CaseFile) in.readObject();
        }
        caseFile.setFile(file);

        return caseFile;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getExaminer() {
        return examiner;
    }

    public void setExaminer(String examiner) {
        this.examiner = examiner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        
        // An empty report name is set to the same name as the case
        if (report != null) {
            // Only an unset or empty report name follows the case name.
            if (report.getName() == null || report.getName().equals("")) {
            	report.setName(name);
            }
        }
    }

    public boolean isChangedSinceLastSave() {
        return changedSinceLastSave;
    }

    public void setChangedSinceLastSave(boolean changedSinceLastSave) {
        this.changedSinceLastSave = changedSinceLastSave;
    }

    public NoteList getNoteList() {
        return notes;
    }

    public void setNoteList(NoteList notesFound) {
        this.notes = notesFound;
    }

    public BookmarkList getBookmarkList() {
        return bookmarks;
    }

    public Set getIndexes() {
        return indexes;
    }

    public Set getCategories() {
        return categories;
    }

    public Category getCategoryByName(String name) {
        Category result = null;
        Category c = null;
        
        // Returns the first match ignoring case, or null when nothing matches, including for a
        // null name.
        for (Iterator iter = categories.iterator(); iter.hasNext();) {
            c = (Category) iter.next();
            if (c.getName().equalsIgnoreCase(name)) {
                result = c;
                break;
            }
        }

        return result;
    }
    
    public void add(Category category) {
    	categories.add(category);
    }

    public void show(Container container) {

    }

    public Report getReport() {
        return report;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    /**
     * Returns the evidence item last worked with. Until one is set, the case file itself stands
     * in, so choosers open in the case's folder.
     */
    public Item getLastSelectedItem() {
        return lastSelectedItem != null ? lastSelectedItem : new Item(file);
    }

    public void setLastSelectedItem(Item lastSelectedItem) {
        this.lastSelectedItem = lastSelectedItem;
    }

    public Set getPTSIndexes() {
        return ptsIndexes;
    }
}
