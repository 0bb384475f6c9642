/*
 * Loads evidence index files through EvidenceIndexExample.load and checks the results. A bundled
 * index must yield its items and categories. A written index covers File elements without a
 * Category and MD5 values that start with zero digits. Two malformed indexes must fail with a
 * SAXException. Each test gets a fresh case file and index in a temporary folder.
 */
package com.melsaro.cac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melsaro.cac.casefile.CaseFile;
import com.melsaro.cac.evidence.Item;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXException;

public class EvidenceIndexTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CaseFile newCase() throws Exception {
        return CaseFile.newCase(folder.newFile("evidence.cac"));
    }

    /**
     * Every call writes the same index.eidx, encoded as UTF-8, so a test works with one index at a
     * time.
     */
    private File index(String body) throws Exception {
        File index = new File(folder.getRoot(), "index.eidx");
        Files.write(index.toPath(), body.getBytes("UTF-8"));
        return index;
    }

    /**
     * Builds one File element with every attribute filled in and category Pictures; only LocalPath
     * varies. Tests then strip or swap single attributes with plain string replacement.
     */
    private static String file(String localPath) {
        return "<File FileNumber=\"1\" Category=\"Pictures\" LocalPath=\"" + localPath + "\" LocalName=\"a.png\" OrigName=\"a.png\""
                + " OrigPath=\"C:\\x\" VolumeNumber=\"1\" MD5Hash=\"ff\" FileType=\"0\" TimeCreated=\"0\" TimeLastModified=\"0\""
                + " TimeLastAccessed=\"0\" FileSizeAllocated=\"0\" FileSizeReal=\"0\" ClusterMap=\"1\" IncidentCounter=\"0\"/>";
    }

    @Test
    public void anIndexLoadsItsCategoriesAndItsItems() throws Exception {
        CaseFile caseFile = newCase();
        // The bundled index comes from the test classpath with a cache folder beside it, which
        // holds the pictures it names.
        File index = new File(getClass().getResource("/evidence/index.eidx").toURI());
        EvidenceItemViewModel items = EvidenceIndexExample.load(index, caseFile).getModel();

        assertEquals(3, items.getSize());
        assertEquals(2, caseFile.getCategories().size());
        Item beach = items.getItemAt(0);
        assertEquals("beach.png", beach.nameOriginal);
        // Category does not override equals, so this checks identity: the item must hold the case
        // file's own Category instance.
        assertEquals(caseFile.getCategoryByName("Pictures"), beach.category);
        // Canonical files are compared so that the cache path, resolved against the index folder,
        // matches however it is spelled.
        assertEquals(new File(index.getParentFile(), "cache/photo1.png").getCanonicalFile(), beach.getFile().getCanonicalFile());
        assertTrue(beach.getFile().isFile());
        assertNotNull(caseFile.getCategoryByName("Documents"));
    }

    @Test
    public void aFileWithoutACategoryTakesItsLocalPathsAndEveryHashKeepsSixteenBytes() throws Exception {
        CaseFile caseFile = newCase();
        // Without a Category attribute the loader falls back on the LocalPath value, here "cache",
        // as the category name.
        String noCategory = file("cache").replace(" Category=\"Pictures\"", "");
        File index = index("<!DOCTYPE EvidenceIndex SYSTEM \"EvidenceIndex.dtd\"><EvidenceIndex><FileSystem><Volume>"
                + noCategory.replace("\"ff\"", "\"9e107d9d372bb6826bd81d3542a419d6\"")
                + noCategory.replace("\"ff\"", "\"00107d9d372bb6826bd81d3542a419d6\"") + "</Volume></FileSystem></EvidenceIndex>");
        EvidenceItemViewModel items = EvidenceIndexExample.load(index, caseFile).getModel();

        assertNotNull(caseFile.getCategoryByName("cache"));
        assertEquals(caseFile.getCategoryByName("cache"), items.getItemAt(0).category);
        assertEquals(16, items.getItemAt(0).hashMD5.length);
        // 0x9e is negative as a Java byte, so the cast is needed to match the stored value.
        assertEquals((byte) 0x9e, items.getItemAt(0).hashMD5[0]);
        assertEquals(16, items.getItemAt(1).hashMD5.length);
        assertEquals(0, items.getItemAt(1).hashMD5[0]);
        assertEquals(0x10, items.getItemAt(1).hashMD5[1]);
    }

    @Test
    public void aDocumentWithoutTheDtdIsRefused() throws Exception {
        // Without a DOCTYPE the document names no DTD, and the load must reject it.
        File index = index("<EvidenceIndex><FileSystem><Volume>" + file("cache") + "</Volume></FileSystem></EvidenceIndex>");
        try {
            EvidenceIndexExample.load(index, newCase());
            fail("loaded without a DOCTYPE");
        } catch (SAXException expected) {
        }
    }

    @Test
    public void aCachedFileOutsideTheIndexFolderIsRefused() throws Exception {
        File index = index("<!DOCTYPE EvidenceIndex SYSTEM \"EvidenceIndex.dtd\"><EvidenceIndex><FileSystem><Volume>"
                + file("../elsewhere") + "</Volume></FileSystem></EvidenceIndex>");
        try {
            EvidenceIndexExample.load(index, newCase());
            fail("loaded a cached file outside the index folder");
        } catch (SAXException expected) {
            assertTrue(expected.getMessage().contains("outside the index folder"));
        }
    }
}
