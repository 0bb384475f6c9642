// Stand-in for cacic.exe, the document converter the program runs as
//   cacic.exe /key=... /InputFile=<file> /OutputFile=<bmp> /Width=<w> /Height=<h>
// It converts what Java's ImageIO can read: the input image, scaled down to fit the box and keeping
// its aspect ratio, is written as a BMP to the output file. For any other input it exits with 1 and
// leaves the output file as it was.
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class CacicStandIn {
    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (String arg : args) {
            int equals = arg.indexOf('=');
            if (arg.startsWith("/") && equals > 0) {
                options.put(arg.substring(1, equals), arg.substring(equals + 1));
            }
        }
        File output = new File(options.get("OutputFile"));

        BufferedImage input = ImageIO.read(new File(options.get("InputFile")));
        if (input == null) {
            System.err.println("cacic.exe: cannot convert " + options.get("InputFile"));
            System.exit(1);
        }
        int width = Integer.parseInt(options.get("Width"));
        int height = Integer.parseInt(options.get("Height"));
        double scale = Math.min(1.0, Math.min((double) width / input.getWidth(), (double) height / input.getHeight()));
        int scaledWidth = Math.max(1, (int) Math.round(input.getWidth() * scale));
        int scaledHeight = Math.max(1, (int) Math.round(input.getHeight() * scale));

        BufferedImage scaled = new BufferedImage(scaledWidth, scaledHeight, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = scaled.createGraphics();
        graphics.drawImage(input, 0, 0, scaledWidth, scaledHeight, null);
        graphics.dispose();
        ImageIO.write(scaled, "bmp", output);
    }
}
