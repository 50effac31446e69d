/*
 * Turns a 32-byte pattern with one bit per pixel into a 16 by 16 image in a single colour on a
 * transparent background. It also carries a flag that the icon canvas and pane use to decide
 * whether the icon is drawn; the boolean constructor picks one of the two built-in patterns.
 */
package sysavex.ui;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;

//
// storage class for icons
// these icons must be stored in a Cache and referenced by id
//

public class Icon {

    private final static byte[] D_STANDARD_PLAYER = {
	0, 0, 0, 0, 3, -64, 12, 48, 16, 8, 16, 8, 38, 100, 32, 4, 32,
	    4, 36, 36, 19, -56, 16, 8, 12, 48, 3, -64, 0, 0, 0, 0 };
    
    private final static byte[] D_STANDARD_MONSTER = {
	15, -32, 120, 60, 64, 4, 92, 116, -44, 86, -116, 98, -96, 10,
	    -109, -110, -118, -94, -128, 2, -124, 66, -51, 102, 103, -52, 48, 
	    24, 31, -16, 0, 0 };
    
    public Icon(byte[] pattern, int colorint, Component holder) {
	// Index 0 is black but is also named the transparent index below, so only set bits show, in
	// the RGB taken from the low 24 bits of colorint.
	byte[] colorMap = new byte[6];
	colorMap[0] = 0;
	colorMap[1] = 0;
	colorMap[2] = 0;
	colorMap[3] = (byte) (colorint >> 16);
	colorMap[4] = (byte) (colorint >> 8);
	colorMap[5] = (byte) colorint;
	byte[] image_pixels = new byte[ 16 * 16 ]; // byte array of color indexes
	int pixels_index = 0;
	// Each row takes two bytes, read most significant bit first, so a byte 0x81 gives pixels
	// 1,0,0,0,0,0,0,1; only the low eight bits are tested, so negative bytes work, and a pattern
	// shorter than 32 bytes throws.
	for (int i = 0; i < 32; i++) {
	    int byte_value = pattern[i];
	    int filter = 128;
	    while (filter != 0) {
		if((byte_value & filter ) == 0)
		    image_pixels[pixels_index] = 0;
		else
		    image_pixels[pixels_index] = 1;
		filter = filter >> 1;
		pixels_index ++;
	    }
        }
	IndexColorModel colorModel = new IndexColorModel(1, 2, colorMap, 0, false, 0);
	d_image = holder.createImage(new MemoryImageSource(16, 16, colorModel,
							    image_pixels, 0,
							    16));
	d_flag = false; // flag is don't draw
    }

    public Icon(boolean monster, int colorint, Component holder) {
	this( (monster) ? D_STANDARD_MONSTER : D_STANDARD_PLAYER, colorint,
		   holder);
    }

    public Image getImage() {
	return d_image;
    }

    // flag -- used for drawing purpouses...
    
    public boolean getFlag() {
	return d_flag;
    }

    public void setFlag(boolean flag) {
	d_flag = flag;
    }

    private Image d_image;
    private boolean d_flag;
}
