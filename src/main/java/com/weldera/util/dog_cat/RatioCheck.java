/*
 * Decides whether one check box is marked by counting dark pixels in a 30 by 30 block read into
 * the caller's buffer.
 */
package com.weldera.util.dog_cat;

import java.awt.image.BufferedImage;

public class RatioCheck {
	protected int x, y;
	protected int[] pixel;
	private static final int w = 30;
	private static final int h = 30;

	public RatioCheck(int x, int y, int[] pixel) {
		this.x = x;
		this.y = y;
		this.pixel = pixel;
	}

	public boolean isCheck(BufferedImage buff) {
		buff.getRGB(x, y, w, h, pixel, 0, w);
		int black = 0;
		// only the w * h pixels just read are counted
		for (int k = 0; k < w * h; k++) {
			int red = (pixel[k] >> 16) & 0xff;
			if (red < 200)// black
				black++;
		}
		System.out.println("Black : " + black);
		// A box counts as checked when more than 200 of its 900 pixels are dark.
		if (black > 200)
			return true;// is check
		return false;
	}
}
