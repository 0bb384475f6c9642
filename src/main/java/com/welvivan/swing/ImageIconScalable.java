package com.welvivan.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * ImageIconScalable.java
 *
 * Makes the ImageIcon scalable
 * 
 */

public class ImageIconScalable extends ImageIcon {
	
	/**
	 * -1 means no scaled size has been set, so the natural image size is used.
	 */
	int width = -1;
	int height = -1;
	
	/**
	 * Width divided by height; for a 200x100 image it is 2.0.
	 */
	float aspectRatio = 1;

	public ImageIconScalable() {
		super();
		calculateAspectRatio();
	}

	public ImageIconScalable(byte[] img) {
		super(img);
		calculateAspectRatio();
	}

	public ImageIconScalable(byte[] img, String description) {
		super(img, description);
		calculateAspectRatio();
	}

	public ImageIconScalable(Image image) {
		super(image);
		calculateAspectRatio();
	}

	public ImageIconScalable(Image image, String description) {
		super(image, description);
		calculateAspectRatio();
	}

	public ImageIconScalable(String filename) {
		super(filename);
		calculateAspectRatio();
	}

	public ImageIconScalable(String filename, String description) {
		super(filename, description);
		calculateAspectRatio();
	}

	public ImageIconScalable(URL location) {
		super(location);
		calculateAspectRatio();
	}

	public ImageIconScalable(URL location, String description) {
		super(location, description);
		calculateAspectRatio();
	}
	
	/**
	 * Get the height of the Icon.
	 *
	 * @see javax.swing.Icon#getIconHeight()
	 */
	public int getIconHeight() {
		return (height == -1 ? super.getIconHeight() : height);
	}

	/**
	 * Get the width of the Icon.
	 *
	 * @see javax.swing.Icon#getIconWidth()
	 */
	public int getIconWidth() {
		return (width == -1 ? super.getIconWidth() : width);
	}

   /**
    * Paint the Icon.
    *
	* This can be overridden.
    *
    * @param c The Component to draw the image into.
    * @param g The Graphics object for the paint operation.
    * @param x The horizontal offset for the Icon.
    * @param y The vertical offset for the Icon.
    *
    * @see javax.swing.Icon#paintIcon(Component,Graphics,int,int)
    */
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Image image = getImage();

		if (image != null) {
			// Drawing without a size keeps the natural dimensions.
			if (width == -1 && height == -1) {
				g.drawImage(image, x, y, c);
			} else {
				g.drawImage(image, x, y, width, height, c);
			}
		}
	}
	
	/**
	 * This will fit the image to a Rectangle of specified width and height.
	 * The aspect ratio is kept.
	 */
	public void setScaledSize(int w, int h) {
		// A target wider than the image's ratio is limited by height; for a 2.0 image fitted to
		// 300x100, height is 100 and width is 200.
		if (((double) w / (double) h) > aspectRatio) {
			// fit w's aspect ratio to h's
			height = h;
			width = (int) (height * aspectRatio);
		} else {
			// fit h's aspect ratio to w's
			width = w;
			// A target narrower than the ratio is limited by width; for a 2.0 image fitted to
			// 100x100, width is 100 and height is 50.
			height = (int) (width / aspectRatio);
		}
	}
	
	/**
	 * Determines the scale ratio of the actual size of this image in relation to its normal size.
	 * @return the scale ratio in double.
	 */
	public double getScaleRatio() {
		// Before any scaling width is -1, so this yields a negative ratio rather than 1.0.
		return (double) width / (double) super.getIconWidth();
	}

	/**
	 * Sets the ratio of the actual size of this image in relation to its normal size.
	 * @param scale the actual size of the icon as a fraction of its normal size obtained using super.getIconWidth() and super.getIconHeight().  1.0 means normal size.
	 */
	public void setScaleRatio(double scale) {
		// maintain aspect ratio
		width = (int) ((double) super.getIconWidth() * scale);
		// Both sides use the same factor, so the aspect ratio is kept; 0.5 on 200x100 gives
		// 100x50.
		height = (int) ((double) super.getIconHeight() * scale);
	}
	
	public void setImage(Image image) {
		// The aspect ratio is recalculated, but a previously set width and height stay in effect.
		super.setImage(image);
		calculateAspectRatio();
	}
	
	public int getImageWidth() {
		return super.getIconWidth();
	}
	
	public int getImageHeight() {
		return super.getIconHeight();
	}

	/**
	 * Aspect ratio remains constant unless the imageIcon.setImage(Image image) method is used.
	 */
	private void calculateAspectRatio() {
		// Computed from the unscaled image size; a zero-height or unloaded image gives an infinite
		// or NaN ratio.
		aspectRatio = (float) super.getIconWidth() / (float) super.getIconHeight();
	}
	
}
