/*
 * Wraps a byte array of pen indices as an AWT Image coloured by the pen set's colours at
 * construction time, with one index treated as transparent.
 */
package sysavex.ui;

import sysavex.main.Globals;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.ColorModel;
import java.awt.image.ImageProducer;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;

/*
 * Tile - image for display
 */
public class Tile {

	private Image d_image;

	public Tile(int width, int height, byte[] data,
				short transparent, Component c) {
		byte[] cmap = new byte[PenSet.PEN_QUAN * 3];
		/* map pen set colours into cmap array */
		for (int i = 0; i < PenSet.PEN_QUAN; i++) {
			int col = Globals.thePenSet.getColorint(i);
			// Splits each pen's 0xRRGGBB colour into bytes, e.g. 0x336699 gives 0x33, 0x66, 0x99.
			cmap[3 * i] = (byte) (col >> 16);
			cmap[3 * i + 1] = (byte) (col >> 8);
			cmap[3 * i + 2] = (byte) col;
		}
		ColorModel cm = new IndexColorModel(PenSet.PEN_QUAN_LG, PenSet.PEN_QUAN, cmap, 0,
						false, transparent);
		// Offset 0 and scan width equal to width mean data holds width*height indices row by row.
		ImageProducer ip = new MemoryImageSource(width, height,
						cm, data, 0, width);
		d_image = c.createImage(ip);
	}

	public Image getImage() {
		return d_image;
	}

}
