/*
 * Holds the recorded metadata of one evidence file in final fields that the constructor sets once,
 * together with the local copy that can be opened. At construction the PFS type code is matched
 * against two fixed code lists to set isImage and isText, and a missing volume or system is
 * replaced by the package's placeholder objects. Table-style callers read values by column through
 * getFieldValue, whose indices line up with fieldNames, while toStringDetailed and
 * toStringDetailedHTML render every value at once. Image and text content are not held here; each
 * call fetches them from ImageConverter or TextRetriever, passing this item.
 */
package com.melsaro.cac.evidence;

import com.melsaro.cac.ImageConverter;
import com.melsaro.cac.TextRetriever;
import com.welvivan.Utility;

import java.awt.Image;
import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.logging.Logger;

public class Item implements Serializable {
  private static final long serialVersionUID = 7278992782207116716L;

  /**
   * This is spelled java.lang.System because the bare name System in this package means the
   * evidence System class. It is the separator of the machine running the code, and
   * getOriginalPath uses it.
   */
  private static final transient String fileSeparator = java.lang.System.getProperty("file.separator");

  private static final transient Logger log = Logger.getLogger("PCAC");

  /**
   * Column titles indexed by field number: entry i names the value that getFieldValue(i) returns,
   * so the two must change together. There are sixteen entries, indices 0 to 15.
   */
  public static final transient String[] fieldNames = {
    "Name", "Path", "Created", "Modified", "Last Accessed",
    "Size Actual", "Size Allocated", "PFS Type", "MD5 Hash", "Cluster Map",
    "Incident Counter", "Deleted", "Encrypted", "FOCH Hit", "Volume",
    "Local File"
  };

  /**
   * Index of the last entry, "Local File", used as a named case label in getFieldValue.
   */
  public static final transient int FIELD_LOCAL_FILE = 15;

  /**
   * The <code>Index</code> referenced by this item.
   */
  public final Index index;

  /**
   * The <code>Category</code> containing this item.
   */
  public final Category category;

  /**
   * The item number.
   */
  public final int number;

  /**
   * The local copy of the file on disk; the original location is kept separately in nameOriginal
   * and pathOriginal.
   */
  public final File fileLocal;

  public final String nameOriginal; // file name
  public final String pathOriginal; // parent path

  /**
   * These are never null after construction, because a null argument is replaced by Volume.DUMMY
   * or System.DUMMY.
   */
  public final Volume volume;
  public final System system;

  /**
   * The caller's array reference is kept as it is, so later changes to that array show in this
   * item.
   */
  public final byte[] hashMD5;
  public final String typeMIME;
  /**
   * The PFS type code alone decides isImage and isText, and it is shown as hex text.
   */
  public final int typePFS;

  /**
   * Any of these dates may be null; the file-only constructor fills in only timeModified.
   */
  public final Date timeCreated;
  public final Date timeModified;
  public final Date timeLastAccessed;

  /**
   * The file-only constructor sets both sizes to the local file's length.
   */
  public final long sizeAllocated;
  public final long sizeActual;

  /**
   * The caller's array is kept as it is. getFieldValue wraps it as a fixed-size list view, and the
   * detailed strings print it through Arrays.toString, which gives "null" for a null map.
   */
  public final String[] clusterMap;

  public final int incidentCounter;

  /**
   * All three flags are false for an item built from a plain file.
   */
  public final boolean fochHit;
  public final boolean deleted;
  public final boolean encrypted;

  /**
   * Both flags are computed once in the constructor from typePFS; because typePFS is final, they
   * always agree with it.
   */
  public final boolean isImage;
  public final boolean isText;

  /**
   * Builds an item from a plain local file, with no index, category, volume, system, hash or type
   * code. The name and path come from the File itself, and the modification time and both sizes
   * are read from disk at this moment. File returns 0 for these when the file does not exist,
   * which gives the epoch date and size 0. With typePFS 0, neither code list matches, so isImage
   * and isText are both false.
   */
  public Item(File file) {
    this(null, null, 0, file, file.getName(), file.getParent(),
         null, null,
         null, null, 0, null,
         new Date(file.lastModified()), null, file.length(), file.length(), null,
         0, false, false, false);
  }

  /**
   * Copies each argument into its field without checking it; only volume and system get
   * placeholders. The name and path are the original file name and parent path, which
   * getOriginalPath later joins.
   */
  public Item(Index index, Category category, int number, File local, 
              String name, String path,
              Volume volume, System system,
              byte[] hashMD5, String mime, int pfs,
              Date created, Date modified, Date lastAccessed,
              long sizeAllocated, long sizeActual, 
              String[] clusterMap,
              int incidentCounter,
              boolean fochHit, boolean deleted, boolean encrypted) {

    this.index = index;
    this.category = category;
    this.number = number;

    this.fileLocal = local;

    this.nameOriginal = name;
    this.pathOriginal = path;

    // With the placeholders, the detailed strings print "Unspecified Volume" and "Unspecified
    // System" rather than null.
    if (volume == null) {
      this.volume = Volume.DUMMY;
    } else {
      this.volume = volume;
    }
    if (system == null) {
      this.system = System.DUMMY;
    } else {
      this.system = system;
    }

    this.hashMD5 = hashMD5;
    this.typeMIME = mime; 
    this.typePFS = pfs;

    this.timeCreated = created;
    this.timeModified = modified;
    this.timeLastAccessed = lastAccessed;

    this.sizeAllocated = sizeAllocated;
    this.sizeActual = sizeActual;

    this.clusterMap = clusterMap;

    this.incidentCounter = incidentCounter;

    this.fochHit = fochHit;
    this.deleted = deleted;
    this.encrypted = encrypted;

    // These calls must come after typePFS is assigned. Both lookups read that field, and if called
    // earlier they would see the default 0 and return false.
    this.isImage = lookUpIsImage();
    this.isText = lookUpIsText();
  }

  /**
   * Joins the original parent path and name with this machine's separator. For example, "C:\docs"
   * and "a.txt" become "C:\docs\a.txt" where the separator is a backslash. The volume's own
   * fileSeparator is not used here.
   */
  public String getOriginalPath() {
    return pathOriginal + fileSeparator + nameOriginal;
  }

  /**
   * Returns the value for a column as an Object so that a generic table can show it. Primitives
   * are boxed, typePFS and the hash become hex text, and the cluster map becomes a List. Indices
   * follow fieldNames, and System has no column.
   */
  public Object getFieldValue(int field) {
    // Returned for any field outside 0 to 15 instead of throwing, so a bad column shows this
    // marker text.
    final String errorText = "#ERROR#";
    Object obj = null;
    switch (field) {
      case 0 : {
        obj = this.nameOriginal;
        break;
      }
      case 1 : {
        obj = this.pathOriginal;
        break;
      }
      // Dates come back as stored and may be null.
      case 2 : {
        obj = this.timeCreated;
        break;
      }
      case 3 : {
        obj = this.timeModified;
        break;
      }
      case 4 : {
        obj = this.timeLastAccessed;
        break;
      }
      // Column 5 is the actual size and column 6 the allocated size, which matches fieldNames
      // rather than the order the fields are declared in.
      case 5 : {
        obj = new Long(this.sizeActual);
        break;
      }
      case 6 : {
        obj = new Long(this.sizeAllocated);
        break;
      }
      // The hex of the type code is handed to Utility.prefixPadChar with width 8 and pad '0'.
      // getTypePFSString, by contrast, returns the bare hex.
      case 7 : {
        obj = Utility.prefixPadChar(Integer.toHexString(typePFS), 8, '0');
        break;
      }
      case 8 : {
        obj = Utility.toHexString(hashMD5);
        break;
      }
      // A fixed-size list view backed by clusterMap, so it reflects that same array.
      case 9 : {
        obj = Arrays.asList(clusterMap);
        break;
      }
      case 10 : {
        obj = new Integer (incidentCounter);
        break;
      }
      case 11 : {
        // Uses the shared Boolean constants rather than creating new objects.
        obj = deleted ? Boolean.TRUE : Boolean.FALSE;
        break;
      }
      case 12 : {
        obj = encrypted ? Boolean.TRUE : Boolean.FALSE;
        break;
      }
      case 13 : {
        obj = fochHit ? Boolean.TRUE : Boolean.FALSE;
        break;
      }
      // Returns the Volume object itself, so a table shows it through its toString, which is the
      // name.
      case 14 : {
        obj = this.volume;
        break;
      }
      // This named constant marks the one column that holds the local File rather than original
      // metadata.
      case FIELD_LOCAL_FILE : {
        obj = this.fileLocal;
        break;
      }
      default : {
        obj = errorText;
      }
    }
    return obj;
  }

  /**
   * Unlike getFieldValue, an index outside 0 to 15 is not caught here and throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String getFieldName(int i) {
    return fieldNames[i];
  }

  /**
   * Returns true when typePFS is one of the listed codes and false for any other value; the
   * constructor stores the result in isImage. Because typePFS is final, calling this again gives
   * the same answer as isImage.
   */
  public boolean lookUpIsImage () {
    boolean result = false;
    //graphic: PFS type codes of image formats
    switch(typePFS){
      // A plain membership test in which every listed code falls through to the shared true
      // branch. Adding a code means adding one case label, and a duplicate label would not
      // compile.
      case 268437264:
      case 1:
      case 2:
      case 3:
      case 268436585:
      case 268436586:
      case 268436587:
      case 268436591:
      case 268436592:
      case 268436593:
      case 268436594:
      case 268436622:
      case 268436623:
      case 268436624:
      case 268436956:
      case 268436957:
      case 268436958:
      case 268436959:
      case 268436960:
      case 268436961:
      case 268436962:
      case 268436963:
      case 268436964:
      case 268436965:
      case 268436966:
      case 268436967:
      case 268436968:
      case 268436969:
      case 268436970:
      case 268436971:
      case 268436972:
      case 268436973:
      case 268436974:
      case 268436976:
      case 268436977:
      case 268436978:
      case 268436979:
      case 268436980:
      case 268436981:
      case 268436982:
      case 268436983:
      case 268436984:
      case 268436985:
      case 268436986:
      case 268436987:
      case 268436988:
      case 268436989:
      case 268436990:
      case 268436991:
      case 268436992:
      case 268436993:
      case 268436994:
      case 268436995:
      case 268436996:
      case 268436997:
      case 268436998:
      case 268436999:
      case 268437000:
      case 268437001:
      case 268437002:
      case 268437003:
      case 268437004:
      case 268437005:
      case 268437006:
      case 268437007:
      case 268437008:
      case 268437009:
      case 268437010:
      case 268437011:
      case 268437012:
      case 268437013:
      case 268437014:
      case 268437015:
      case 268437016:
      case 268437017:
      case 268437018:
      case 268437019:
      case 268437020:
      case 268437021:
      case 268437022:
      case 268437023:
      case 268437024:
      case 268437025:
      case 268437026:
      case 268437027:
      case 268437028:
      case 268437029:
      case 268437030:
      case 268437031:
      case 268437032:
      case 268437033:
      case 268437034:
      case 268437035:
      case 268437036:
      case 268437037:
      case 268437038:
      case 268437039:
      case 268437040:
      case 268437041:
      case 268437042:
      case 268437043:
      case 268437044:
      case 268437045:
      case 268437046:
      case 268437047:
      case 268437048:
      case 268437049:
      case 268437050:
      case 268437051:
      case 268437052:
      case 268437053:
      case 268437054:
      case 268437055:
      case 268437056:
      case 268437057:
      case 268437058:
      case 268437059:
      case 268437060:
      case 268437061:
      case 268437062:
      case 268437063:
      case 268437064:
      case 268437065:
      case 268437066:
      case 268437067:
      case 268437068:
      case 268437069:
      case 268437070:
      case 268437071:
      case 268437072:
      case 268437073:
      case 268437074:
      case 268437075:
      case 268437076:
      case 268437077:
      case 268437078:
      case 268437079:
      case 268437080:
      case 268437106:
      case 268437107:
      case 268437108:
      case 268437109:
      case 268437110:
      case 268437157:
      case 268437161:
      case 268437267:
      case 268440456:
      case 268440457:
      case 268440458:
      case 268440459:
      case 268440460:
      case 268440461:
      case 268440462:
      case 268440463:
      case 268440464:
      case 268440465:
      case 268440466:
      case 268440467:
      case 268440468:
      case 268440469:
      case 268440470:
      case 268440471:
      {
         result = true;
         break;
      }  
      // Unlisted codes give false, including 0 from the file-only constructor.
      default:{
         result = false;
         break;
      }
    }
      
    return result;
  }
  
  /**
   * Returns true when typePFS is in the text code list; the constructor stores the result in
   * isText. The check runs separately from lookUpIsImage, so each flag is worked out on its own.
   */
  public boolean lookUpIsText () {

    boolean result = false;
    // text: PFS type codes of text formats
    switch (typePFS) {
            // The same fall-through pattern as the image list: every label here leads to result
            // being true.
            case 268436456:
            case 268436457:
            case 268436458:
            case 268436459:
            case 268436460:
            case 268436461:
            case 268436462:
            case 268436463:
            case 268436464:
            case 268436465:
            case 268436466:
            case 268436467:
            case 268436468:
            case 268436469:
            case 268436470:
            case 268436471:
            case 268436472:
            case 268436473:
            case 268436474:
            case 268436475:
            case 268436476:
            case 268436477:
            case 268436478:
            case 268436479:
            case 268436480:
            case 268436481:
            case 268436482:
            case 268436483:
            case 268436484:
            case 268436485:
            case 268436486:
            case 268436487:
            case 268436488:
            case 268436489:
            case 268436490:
            case 268436491:
            case 268436492:
            case 268436493:
            case 268436494:
            case 268436495:
            case 268436496:
            case 268436497:
            case 268436498:
            case 268436499:
            case 268436500:
            case 268436501:
            case 268436502:
            case 268436503:
            case 268436504:
            case 268436505:
            case 268436506:
            case 268436507:
            case 268436508:
            case 268436509:
            case 268436510:
            case 268436511:
            case 268436512:
            case 268436513:
            case 268436514:
            case 268436515:
            case 268436516:
            case 268436517:
            case 268436518:
            case 268436519:
            case 268436520:
            case 268436521:
            case 268436522:
            case 268436523:
            case 268436524:
            case 268436525:
            case 268436526:
            case 268436527:
            case 268436528:
            case 268436529:
            case 268436530:
            case 268436531:
            case 268436532:
            case 268436533:
            case 268436534:
            case 268436535:
            case 268436536:
            case 268436537:
            case 268436538:
            case 268436539:
            case 268436540:
            case 268436541:
            case 268436542:
            case 268436543:
            case 268436544:
            case 268436545:
            case 268436546:
            case 268436547:
            case 268436548:
            case 268436549:
            case 268436550:
            case 268436551:
            case 268436552:
            case 268436553:
            case 268436554:
            case 268436555:
            case 268436556:
            case 268436557:
            case 268436558:
            case 268436559:
            case 268436560:
            case 268436561:
            case 268436562:
            case 268436563:
            case 268436564:
            case 268436565:
            case 268436566:
            case 268436567:
            case 268436568:
            case 268436569:
            case 268436570:
            case 268436571:
            case 268436572:
            case 268436573:
            case 268436574:
            case 268436575:
            case 268436576:
            case 268436577:
            case 268436578:
            case 268436579:
            case 268436580:
            case 268436581:
            case 268436582:
            case 268436583:
            case 268436584:
            case 268436588:
            case 268436589:
            case 268436590:
            case 268436595:
            case 268436596:
            case 268436597:
            case 268436598:
            case 268436599:
            case 268436600:
            case 268436601:
            case 268436602:
            case 268436603:
            case 268436604:
            case 268436605:
            case 268436606:
            case 268436607:
            case 268436608:
            case 268436609:
            case 268436610:
            case 268436611:
            case 268436612:
            case 268436613:
            case 268436614:
            case 268436615:
            case 268436616:
            case 268436617:
            case 268436618:
            case 268436619:
            case 268436620:
            case 268436621:
            case 268436625:
            case 268436626:
            case 268436627:
            case 268436628:
            case 268436629:
            case 268436630:
            case 268436631:
            case 268436632:
            case 268436633:
            case 268436634:
            case 268436635:
            case 268436636:
            case 268436637:
            case 268436638:
            case 268436656:
            case 268436657:
            case 268436658:
            case 268436659:
            case 268436660:
            case 268436661:
            case 268436662:
            case 268436663:
            case 268436664:
            case 268436665:
            case 268436666:
            case 268436667:
            case 268436668:
            case 268436669:
            case 268436670:
            case 268436671:
            case 268436672:
            case 268436673:
            case 268436674:
            case 268436675:
            case 268436676:
            case 268436677:
            case 268436678:
            case 268436679:
            case 268436680:
            case 268436681:
            case 268436856:
            case 268436857:
            case 268436858:
            case 268436859:
            case 268436860:
            case 268436861:
            case 268436862:
            case 268436863:
            case 268436864:
            case 268436865:
            case 268436866:
            case 268436867:
            case 268436868:
            case 268436869:
            case 268436870:
            case 268436871:
            case 268436872:
            case 268436873:
            case 268436874:
            case 268436875:
            case 268436876:
            case 268436877:
            case 268436878:
            case 268436879:
            case 268436880:
            case 268436881:
            case 268436882:
            case 268436883:
            case 268436884:
            case 268436885:
            case 268436886:
            case 268436887:
            case 268436888:
            case 268436889:
            case 268436890:
            case 268436891:
            case 268436892:
            case 268436893:
            case 268436894:
            case 268436895:
            case 268436896:
            case 268436897:
            case 268436898:
            case 268436899:
            case 268436900:
            case 268436901:
            case 268436902:
            case 268436903:
            case 268436904:
            case 268436905:
            case 268436975:
            case 268437159:
            case 268437160:
            case 268437261:
            case 268437265:
            case 268437266:
            case 268439456:
            case 268439457:
            case 268439458:
            case 268439459:
            case 268439460:
            case 268439461:
            case 268439462:
            case 268439463:
            case 268439464:
            case 268439465:
            case 268439466:
            case 268439467:
            case 268439468:
            case 268439469:
            case 268439470:
            case 268439471:
            case 268439472:
            case 268439473:
            case 268439474:
            case 268439475:
            case 268439476:
            case 268439477:
            case 268439478:
            case 268439479:
            case 268439480:
            case 268439481:
            case 536870913:
            case 536870914:
            case 536870915:
            case 536870916:
            case 536870918:
            case 536870919:
            case 536870920:
            case 536870921:
            case 536870922:
            case 536870923:
            case 536870924:
            case 536870925:
            case 536870926:
            case 536870927:
            case 536870928:
            case 536870930:
            case 536870931:
            case 536870932:
            case 536870933:
            case 536870934:
            case 536870935:
            case 536870937:
    {
      result = true;
      break;
    }
    // Any other code, including 0, leaves result false.
    default : {
      result = false;
    }
    }
    return result;
  }

  private Image getImage(int width, int height) {
    return ImageConverter.getImage (this, width, height);
  }

  /**
   * Returns the local copy, the same File that getFieldValue gives for FIELD_LOCAL_FILE.
   */
  public File getFile() {
    return fileLocal;
  }

  /**
   * The raw PFS code as an int; getTypePFSString gives it as hex.
   */
  public int getType() {
    return typePFS;
  }

  /**
   * The directory holding the local copy, as File.getParentFile reports it, which is null when the
   * local path has no parent part.
   */
  public File getParentFile() {
    return fileLocal.getParentFile();
  }

  /**
   * Delegates to ImageConverter with this item on every call; the item caches no image.
   */
  public Image getImage() {
    return ImageConverter.getImage(this);
  }

  /**
   * Delegates to TextRetriever with this item on every call; the text is not stored here.
   */
  public String getText() {
    return TextRetriever.getText(this);
  }

  /**
   * Returns a string representation of this item.
   *
   * @return the original file name of this item
   */
  public String toString() {
    return nameOriginal;
  }

  /**
   * Uses the same fields and order as toStringDetailed, separated by br tags for HTML display,
   * with values inserted as they are. Dates use Date.toString, the hash is printed only when
   * present, and a null cluster map shows as "null".
   */
  public String toStringDetailedHTML() {
    return "Name = " + nameOriginal + "<br>"
      + "Path = " + pathOriginal + "<br>"
      + "Created = " + timeCreated + "<br>"
      + "Modified = " + timeModified + "<br>"
      + "Last Accessed = " + timeLastAccessed + "<br>"
      + "Size Actual = " + sizeActual + "<br>"
      + "Size Allocated = " + sizeAllocated + "<br>"
      + "PFS Type = " + getTypePFSString() + "<br>"
      + "MD5 Hash = " + (hashMD5 == null ? "" : Utility.toMD5String(hashMD5)) + "<br>"
      + "Cluster Map = " + Arrays.toString(clusterMap) + "<br>"
      + "Incident Counter = " + incidentCounter + "<br>"
      + "Deleted = " + deleted + "<br>"
      + "Encrypted = " + encrypted + "<br>"
      + "FOCH Hit = " + fochHit + "<br>"
      + "Volume = " + volume + "<br>"
      + "System = " + system;
  }

  /**
   * Plain text with one "Label = value" pair per line and no trailing newline. It includes the
   * System, which has no getFieldValue column, and shows the volume and system by name, for
   * example "Unspecified Volume" for an item built without one.
   */
  public String toStringDetailed() {
    return "Name = " + nameOriginal + "\n"
      + "Path = " + pathOriginal + "\n"
      + "Created = " + timeCreated + "\n"
      + "Modified = " + timeModified + "\n"
      + "Last Accessed = " + timeLastAccessed + "\n"
      + "Size Actual = " + sizeActual + "\n"
      + "Size Allocated = " + sizeAllocated + "\n"
      + "PFS Type = " + getTypePFSString() + "\n"
      + "MD5 Hash = " + (hashMD5 == null ? "" : Utility.toMD5String(hashMD5)) + "\n"
      + "Cluster Map = " + Arrays.toString(clusterMap) + "\n"
      + "Incident Counter = " + incidentCounter + "\n"
      + "Deleted = " + deleted + "\n"
      + "Encrypted = " + encrypted + "\n"
      + "FOCH Hit = " + fochHit + "\n"
      + "Volume = " + volume + "\n"
      + "System = " + system;
  }

  /**
   * Unpadded lowercase hex of the type code: 255 gives "ff" and -1 gives "ffffffff".
   */
  public String getTypePFSString() {
    return Integer.toHexString(typePFS);
  }

}
