package sysavex.effect;

import sysavex.base.ByteSequence;
import sysavex.ui.BackedCanvas;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;

/**
 * Copies a region of an image into a region of the canvas, with all coordinates given as
 * fractions.
 */
public class ShowImage
	extends Effect
{
	private String d_file;
	private int d_imx,d_imy,d_imwid,d_imhei;
	private int d_dix,d_diy,d_diwid,d_dihei;

	public ShowImage(ByteSequence bs)
		throws EffectException, ArrayIndexOutOfBoundsException
	{
		// The fields are read in wire order: the file name, four image values, then four display
		// values.
		d_file = bs.getString();
		d_imx = bs.getInt();
		d_imy = bs.getInt();
		d_imwid = bs.getInt();
		d_imhei = bs.getInt();
		d_dix = bs.getInt();
		d_diy = bs.getInt();
		d_diwid = bs.getInt();
		d_dihei = bs.getInt();
	}

	public void run(Component comp)
		throws EffectException
	{
		/* The coordinates are based on fixed point 16:16;
		 * the image x coordinates are fractions of the width of the
		 * image, and the image y coordinates are fractions of the
		 * height of the image. The display coordinates are fractions
		 * of the size of the component.
		 * An empty file name means the current image is used.
		 */
		Image im;
		// An empty name selects the image that is currently shown instead of fetching a file.
		if (d_file.length() != 0)
			im = Effect.fetchImage(d_file,comp);
		else
			im = Effect.d_theImage;
		// With no current image there is nothing to draw, so the effect does nothing.
		if (im == null)
			return;

		int imx1, imx2, imy1, imy2;
		// The 16:16 fraction is scaled to pixels; for example 32768 on a 200 pixel wide image
		// gives x = 32768*200/65536 = 100.
		imx1 = d_imx * im.getWidth(null) / 65536;
		imy1 = d_imy * im.getHeight(null) / 65536;
		// The end corner is the start plus the width, so d_imwid = 65536 covers the full image
		// width.
		imx2 = (d_imx + d_imwid) * im.getWidth(null) / 65536;
		imy2 = (d_imy + d_imhei) * im.getHeight(null) / 65536;

		Dimension wd = comp.getSize();
		int dix1, dix2, diy1, diy2;
		// Display positions scale against the component's current size, so the result follows the
		// window size.
		dix1 = d_dix * wd.width / 65536;
		diy1 = d_diy * wd.height / 65536;
		dix2 = (d_dix + d_diwid) * wd.width / 65536;
		diy2 = (d_diy + d_dihei) * wd.height / 65536;

		((BackedCanvas)comp).replaceImage(
			im,
			imx1, imy1, imx2, imy2,
			dix1, diy1, dix2, diy2);
	}
}
