/*
 * Checks that an image set on a panel that has not yet been laid out or sized keeps a scale ratio
 * of exactly 1.0.
 */
package com.welvivan.swing;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class ImageTextViewerPanelTest {

    @Test
    public void anImageSetBeforeThePanelIsLaidOutShowsAtFullSize() {
        ImageTextViewerPanel panel = new ImageTextViewerPanel();
        panel.setImage(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB));
        assertEquals(1.0, panel.getScaleRatio(), 0.0);
    }
}
