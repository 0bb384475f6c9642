/*
 * Holds a case note with its author, creation and modification dates, subject and body, and
 * renders it as text. toString joins the subject with the modified date, and toLabel builds an
 * HTML label that stacks the underlined modified date, the underlined modified time, the subject
 * and the body on separate lines.
 */
package com.melsaro.cac.casefile;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

public class Note implements Serializable {
	private static final long serialVersionUID = 7405452413940172386L;
	
	/**
     * The user who created the note.
     *
     */
    private String author;

    /**
     * The date this note was created.
     *
     */
    private Date dateCreated;

    /**
     * The date this note was modified.
     *
     */
    private Date dateModified;
    
    /**
     * The subject of this note.
     *
     */
    private String subject;

    /**
     * The contents of this note.
     *
     */
    private String body;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String createdBy) {
        this.author = createdBy;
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
    /**
     * {@inheritDoc}
     *
     * @return {@inheritDoc}
     */
    public String toString() {
        // String concatenation turns a missing subject or modified date into the text "null"
        // instead of throwing.
        return getSubject() + ", " + getDateModified();
    }

    public String toLabel() {
        DateFormat dateFormat = DateFormat.getDateInstance();
        DateFormat timeFormat = DateFormat.getTimeInstance();

        String note = "<html>";
        // The label always uses the modification date, never dateCreated, so setDateModified must
        // be called before toLabel.
        Date date = getDateModified();
        note += "<u>" + dateFormat.format(date) + "</u>";
        note += "<br>";
        note += "<u>" + timeFormat.format(date) + "</u>";
        note += "<br>";
        // Subject and body are appended as they are, so a null value appears as "null" and any
        // markup they contain becomes part of the HTML label.
        note += getSubject();
        note += "<br>";
        note += getBody();
        note += "</html>";

        return note;
    }
}
