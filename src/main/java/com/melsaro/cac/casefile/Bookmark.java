/*
 * Records a bookmarked evidence item together with its author, creation and modification dates,
 * description and a contraband flag, and renders it as text for display. toString gives a short
 * name-and-time form, while toLabel builds an HTML label with the item's name, a size scaled to a
 * readable unit, its modified date and time, and a highlighted line when the bookmark is flagged
 * as contraband.
 */
package com.melsaro.cac.casefile;

import com.melsaro.cac.evidence.Item;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

public class Bookmark implements Serializable {
	private static final long serialVersionUID = -8699807161519328208L;
	private String author;
    private Date dateCreated;
    private Date dateModified;
    private String description;
    private Item item;
    private boolean contraband;
    
    /**
     * Description starts as an empty string, so it is never null until a caller sets it otherwise.
     */
    public Bookmark() {
    	setDescription("");
    }
    
    /** {@inheritDoc} */
    public String toString() {
    	// Both renderings read fields of item directly, so setItem must be called before toString
    	// or toLabel.
    	return item.nameOriginal + ", " + item.timeModified; 
    }
    
    public String toLabel() {
        NumberFormat format = new DecimalFormat("#,###");
        DateFormat dateFormat = DateFormat.getDateInstance();
        DateFormat timeFormat = DateFormat.getTimeInstance();

        String extraInfo = "<html>" + item.nameOriginal + "<br>";
        extraInfo += "Size: ";

        long sizeBytes = item.sizeActual;
        double size = sizeBytes;
        String denom = "Bytes";
        // A larger unit is used only once the size passes twice that unit: 2048 bytes stays "2,048
        // Bytes", while 3000 bytes becomes 3000 / 1024 = 2.93 KB.
        if (sizeBytes > 2048) {
        	// Units from KB upward keep two decimals; plain byte counts use the whole-number
        	// format set above.
        	format = new DecimalFormat("#,###.00");
        	denom = "KB";
        	size = sizeBytes / 1024D;
        	if (sizeBytes > (2048 * 1024)) {
        		denom = "MB";
            	size = sizeBytes / 1024D / 1024D;
        		// The 2048L literal makes the product a long, because 2048 * 1024 * 1024 is 2^31
        		// and would overflow int.
        		if (sizeBytes > 2048L * 1024 * 1024) {
            		denom = "GB";
                	size = sizeBytes / 1024D / 1024D / 1024D;
        		}
        	}
        }
              
        extraInfo += format.format(size) + " " + denom + "<br>";
        extraInfo += "Modified: " + dateFormat.format(item.timeModified) +
                ", " + timeFormat.format(item.timeModified);
     
        extraInfo += (isContraband()) ? "<br><font bgcolor=\"yellow\">Contraband</font>" : "";

        extraInfo += "</html>";

        return extraInfo;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Date getDateModified() {
        return dateModified;
    }

    public void setDateModified(Date dateModified) {
        this.dateModified = dateModified;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item bookmarked) {
        this.item = bookmarked;
    }

    public boolean isContraband() {
        return contraband;
    }

    public void setContraband(boolean contraband) {
        this.contraband = contraband;
    }
}
