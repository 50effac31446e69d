package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.BackedCanvas;

import java.awt.Component;
import java.awt.Image;

/**
 * Copies an image region to the canvas at an absolute pixel position, without scaling.
 */
public class ShowImagePixels
	extends Effect
{
	private String d_file;
	private short d_imx,d_imy,d_imwid,d_imhei;
	private short d_dix,d_diy;

	public ShowImagePixels(ByteSequence bs)
		throws EffectException, ArrayIndexOutOfBoundsException
	{
		d_file = bs.getString();
		d_imx = bs.getShort();
		d_imy = bs.getShort();
		d_imwid = bs.getShort();
		d_imhei = bs.getShort();
		d_dix = bs.getShort();
		d_diy = bs.getShort();
	}

	public void run(Component comp)
		throws EffectException
	{
		/* The coordinates are unsigned 16-bit pixel values;
		 * the drawn area has the same size as the source area.
		 * An empty file name means the current image is used.
		 */
		Image im;
		// With no current image there is nothing to draw, so the effect does nothing.
		if (d_file.length() != 0) {
			im = Effect.fetchImage(d_file,comp);
		} else {
			im = Effect.d_theImage;
			if (im == null)
				return;
		}

		int imx1, imx2, imy1, imy2;
		// Masking treats the signed shorts as unsigned, so a value of -1 becomes 65535.
		imx1 = d_imx & 0xffff;
		imy1 = d_imy & 0xffff;
		imx2 = (d_imx + d_imwid) & 0xffff;
		imy2 = (d_imy + d_imhei) & 0xffff;

		int dix1, dix2, diy1, diy2;
		dix1 = d_dix & 0xffff;
		diy1 = d_diy & 0xffff;
		// The display extent reuses the image width and height, which keeps the copy at one-to-one
		// size.
		dix2 = (d_dix + d_imwid) & 0xffff;
		diy2 = (d_diy + d_imhei) & 0xffff;

		((BackedCanvas)comp).replaceImage(
			im,
			imx1, imy1, imx2, imy2,
			dix1, diy1, dix2, diy2);
	}
}
