/*
 * Checks image loading through ImageConverter and the thumbnail cache, using small blank PNG
 * pictures written to a temporary folder. Some pictures get a .dat name so that their type is not
 * known from the name. One test fills the cache's request stack past MAX_SIZE and then polls until
 * every thumbnail has loaded. Another reads the converter's private failure picture by reflection.
 */
package com.melsaro.cac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A file of unknown type goes through the converter, bin/cacic.exe under the working directory.
 */
public class ImageConverterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes an all-black RGB picture of the given size in PNG format, whatever extension the name
     * carries.
     */
    private File picture(String name, int width, int height) throws Exception {
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void aPictureOfUnknownTypeIsConvertedToFitTheBox() throws Exception {
        // A 400 by 200 picture fitted into a 100 by 100 box keeps its 2:1 ratio. The width limits
        // it to a factor of 0.25, giving 100 by 50.
        Image image = ImageConverter.getImage(picture("evidence.dat", 400, 200), 100, 100, 0);
        assertEquals(100, image.getWidth(null));
        assertEquals(50, image.getHeight(null));
    }

    @Test
    public void thumbnailsDroppedFromAFullQueueAreLoadedWhenAskedForAgain() throws Exception {
        // Twenty more pictures than the request stack holds, so some requests cannot stay queued.
        final File[] pictures = new File[ThumbnailImageCache.RequestStack.MAX_SIZE + 20];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = picture("thumb" + i + ".png", 8, 8);
        }
        final ThumbnailImageCache cache = ThumbnailImageCache.getInstance();
        final ThumbnailImageCache.Consumer consumer = new ThumbnailImageCache.Consumer() {
            public void thumbnailImageIsReady(int index) {
            }
        };
        for (int i = 0; i < pictures.length; i++) {
            // The consumer does nothing, so the test learns that a thumbnail is ready only by
            // asking for it again.
            cache.get(pictures[i], Integer.MAX_VALUE, consumer, i);
        }
        Gui.waitUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < pictures.length; i++) {
                    // Every repeat get asks again for any picture that still shows the default
                    // thumbnail. Polling therefore goes on until each one has loaded.
                    if (cache.get(pictures[i], Integer.MAX_VALUE, consumer, i) == ThumbnailImageCache.defaultThumbnail) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Test
    public void aFileTheConverterCannotReadGivesTheFailurePictureNotTheEarlierResult() throws Exception {
        // A successful conversion comes first, so a converter that handed back its last result for
        // an unreadable file would be caught.
        ImageConverter.getImage(picture("first.dat", 80, 60), 100, 100, 0);
        File text = folder.newFile("letter.dat");
        Files.write(text.toPath(), "Dear Sir".getBytes("UTF-8"));
        // The failure picture is held in a private static field; assertSame demands that exact
        // object.
        java.lang.reflect.Field failurePicture = ImageConverter.class.getDeclaredField("imageFailedConverting");
        failurePicture.setAccessible(true);
        assertSame(failurePicture.get(null), ImageConverter.getImage(text, 100, 100, 0));
    }
}
