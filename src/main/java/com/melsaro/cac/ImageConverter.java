package com.melsaro.cac;

import com.melsaro.cac.evidence.Item;
import com.welvivan.Utility;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class ImageConverter
{
	private static String cacicKey = "CAC 1.0 pt";
	private static final Runtime rt = Runtime.getRuntime();
	private static final Logger log = Logger.getLogger("PCAC");
	private static File tempFile;
	private static final File cacicPath = new File(new File(System.getProperty("user.dir"), "bin"), "cacic.exe");
	public static Image imageFileMissing = null;
	public static Image imageFileNull = null;
	private static Image imageFailedConverting = null;
	private static Image imageApplication = null;
	private static Image imageDLL = null;
	
	static
	{
		try
		{
			imageFileMissing = ImageIO.read(ImageConverter.class.getResource("/images/fileMissing.gif"));
			imageFileNull = ImageIO.read(ImageConverter.class.getResource("/images/fileNull.gif"));
			imageFailedConverting = ImageIO.read(ImageConverter.class.getResource("/images/failedConverting.gif"));
			imageApplication = ImageIO.read(ImageConverter.class.getResource("/images/app.gif"));
			imageDLL = ImageIO.read(ImageConverter.class.getResource("/images/dll.gif"));
		}
		catch(IOException x)
		{
			log.throwing(ImageConverter.class+"", "static {}", x);
		}
		
		try
		{
			// One temp file is shared by every conversion. If its creation fails, tempFile stays
			// null and every conversion falls through to the failure image.
			tempFile = File.createTempFile("cacImage", ".bmp");
			tempFile.deleteOnExit();
		}
		catch(IOException x)
		{
			log.throwing(ImageConverter.class+"", "static {}", x);
		}
		
	}
	
	/**
	 * Only one convert operation is needed at a time, and there is only ever one
	 * object of this class (at least it's only ever called statically). This
	 * will prevent problems with multiple converts attempting to use the temp
	 * file simultaneously.
	 */
	private static synchronized Process convert(File inputFile, File outputFile, int width, int height) throws IOException
	{
		String[] exec = {
			cacicPath.toString(),
			"/key=" + cacicKey,
			"/InputFile=" + inputFile,
			"/OutputFile=" + outputFile,
			"/Width=" + Integer.toString(width),
			"/Height=" + Integer.toString(height)
		};
		// What the converter prints is discarded, so a full pipe cannot block it.
		return new ProcessBuilder(exec).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
	}
	
	public static Image getImage(Item item)
	{
		return getImage(item.fileLocal, -1, -1, false, item.typePFS);
	}
	
	public static Image getImage(Item item, int width, int height)
	{
		return getImage(item.fileLocal, width, height, true, item.typePFS);
	}
	
	public static Image getImage(File originalFile, int type)
	{
		return getImage(originalFile, -1, -1, false, type);
	}
	
	public static Image getImage(File originalFile, int width, int height, int type)
	{
		return getImage(originalFile, width, height, true, type);
	}
	
	// Synchronized as convert is: the shared temp file is read back here once the conversion ends.
	private static synchronized Image getImage(File inputFile, int maxWidth, int maxHeight, boolean resize, int type)
	{
		Image image = null;
		// A null file and a missing file get different placeholder images, so the caller can tell
		// them apart.
		if(inputFile == null)
		{
			image = imageFileNull;
		}
		else if(!inputFile.exists() || !inputFile.isFile())
		{
			image = imageFileMissing;
		}
		else
		{
			// Only the types below try ImageIO before the external converter. The executable-type
			// group gets a fixed icon and skips conversion entirely. Every other type goes
			// straight to the converter.
			boolean tryImageIO = false;
			boolean tryJAI = false;
			
			switch(type)
			{
				case 268436956:
				case 268436957:
				case 268436959:
				case 268436991:
				case 268437030:
				case 268437055:
				case Integer.MAX_VALUE:
					// These are tried with the Java loaders first; if they fail,
					// the CACIC converter is used.
					tryImageIO = true;
					tryJAI = true;
					break;
				case 268437256:
				case 268437257:
				case 268439556:
					String extension = Utility.getFileExtension(inputFile.getName());
					// The extension is compared with its leading dot and is case-sensitive, so
					// ".EXE" gets the DLL icon.
					if(extension.equals(".exe") || extension.equals(".com"))
					{
						image = imageApplication;
					}
					else
					{
						image = imageDLL;
					}
					break;
				default:
					break;
			}
			
			if(image == null)
			{
				if(tryImageIO)
				{
					Throwable throwableIO = null;
					try
					{
						image = ImageIO.read(inputFile);
					}
					catch(Exception x)
					{
						throwableIO = x;
					}
					if(image == null)
					{
						log.finest("ImageIO can't load image: "+inputFile+" Reason: "+throwableIO);
					}
				}
			}
			
			if(image == null)
			{
				if(tryJAI)
				{
					Throwable throwableJAI = null;
					if(image == null)
					{
						log.finest("JAI can't load image: "+inputFile+" Reason: "+throwableJAI);
					}
				}
			}
			
			if(image == null)
			{
				// Use CAC package converter
				try
				{
					int width = maxWidth;
					int height = maxHeight;
					if(!resize)
					{
						// Without resizing, the converter is still given a 1260x1260 box to
						// produce its output in.
						width = 1260;
						height = 1260;
					}
					// The exit code is ignored; an empty temp file is the only failure signal, so
					// any older output in it is cleared first.
					new FileOutputStream(tempFile).close();
					convert(inputFile, tempFile, width, height).waitFor();
					if(tempFile.length() > 0)
					{
						image = ImageIO.read(tempFile);
					}
				}
				catch(Exception x)
				{
					log.throwing(ImageConverter.class+"", "getImage("+inputFile+", "+maxWidth+", "+
									maxHeight+", "+resize+") via CACIC", x);
				}
			}
			
			// The method never returns null when a placeholder loaded. It returns null only if the
			// static image loads failed.
			if(image == null)
			{
				log.info("IMAGE CONVERSION FAILED: "+inputFile);
				image = imageFailedConverting;
			}
	
			// scale the image to fit
			if(image != null && resize)
			{
				int imageHeight = image.getHeight(null);
				int imageWidth = image.getWidth(null);
				// Images already inside the box are never enlarged and keep their own type.
				if(imageHeight > maxHeight || imageWidth > maxWidth)
				{
					// Fits the image inside the box and keeps its aspect ratio. Example: a 400x200
					// image in a 100x100 box has ratio 2.0, above 1.0, so it becomes 100x50.
					float imageRatio = (float)imageWidth/(float)imageHeight;
					int scaledImageWidth = maxWidth;
					int scaledImageHeight = maxHeight;
					if(imageRatio > (float)maxWidth/(float)maxHeight)
					{
						scaledImageHeight = (int)(maxWidth/imageRatio);
					}
					else
					{
						scaledImageWidth = (int)(maxHeight*imageRatio);
					}
					image = convertToBufferedImage(image,
							scaledImageWidth, scaledImageHeight,
							BufferedImage.TYPE_BYTE_INDEXED);
				}
				if(image == null)
				{
					log.warning("IMAGE SIZING FAILED:"+inputFile);
					image = imageFailedConverting;
				}
			}
		}
		
		return image;
	}
	
	public static void cleanUp()
	{
		// This deletes the shared temp file at once; deleteOnExit still covers a normal exit.
		tempFile.delete();
	}
	
	/*
	 * Draws the image scaled into a new BufferedImage of the given type.
	 */
	
	public static BufferedImage convertToBufferedImage(Image image, int width, int height, int imageType)
	{
		// A zero or negative size is raised to 1, because BufferedImage rejects sizes below 1, for
		// example a very wide image scaled to height 0.
		if(width < 1)
		{
			width = 1;
		}
		if(height < 1)
		{
			height = 1;
		}
		BufferedImage newImage = new BufferedImage(width, height, imageType);
		Graphics2D graphicsImage = newImage.createGraphics();
		graphicsImage.drawImage(image, 0, 0, width, height, null);
		graphicsImage.dispose();
		return newImage;
	}
	
	public static BufferedImage convertToBufferedImage(Image image, int width, int height)
	{
		return convertToBufferedImage(image, width, height, BufferedImage.TYPE_4BYTE_ABGR);
	}
	
	// Opens the file in the CACIC viewer
	public static void extendedPreview(File file)
	{
		try
		{
			String[] exec = {
				cacicPath.toString(),
				"/key=" + cacicKey,
				"/InputFile=" + file,
				"/Viewer"
			};
			log.info(Arrays.toString(exec));
			// The viewer process is started and not waited for, so this returns immediately.
			rt.exec(exec);
		}
		catch(IOException x)
		{
			log.throwing(ImageConverter.class+"", "extendedPreview("+file+")", x);
		}
	}
}
