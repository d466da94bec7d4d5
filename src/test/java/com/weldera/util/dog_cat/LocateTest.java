package com.weldera.util.dog_cat;

import static org.junit.Assert.assertArrayEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.media.jai.PlanarImage;

import org.junit.Test;

public class LocateTest {

	/** White form with a box filled at each given offset from the anchor. */
	private static BufferedImage form(int height, Point anchor, int[][] boxes) {
		BufferedImage img = new BufferedImage(2480, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.setColor(Color.BLACK);
		for (int[] b : boxes) {
			g.fillRect(anchor.x + b[0], anchor.y + b[1], 30, 30);
		}
		return img;
	}

	private final Locate locate = new Locate();

	private Object[] scan(BufferedImage img) {
		return locate.getDataScan(PlanarImage.wrapRenderedImage(img));
	}

	/** Scans a full form with the second box of row 1, the first of row 2 and the third of row 3 marked. */
	private Object[] scanMarkedForm() {
		BufferedImage img = form(3508, new Point(250, 1500), new int[][] { { 132, -406 }, { 350, 174 }, { 530, 218 } });
		Graphics2D g = img.createGraphics();
		g.setColor(Color.BLACK);
		// horizontal anchor line through the strip that getPoint reads, vertical line above its left end
		g.fillRect(248, 1500, 800, 3);
		g.fillRect(248, 1200, 3, 303);
		return scan(img);
	}

	@Test
	public void findsAnchorAndMarkedBoxes() {
		assertArrayEquals(new Object[] { new Point(250, 1500), 2, 1, 3 }, scanMarkedForm());
	}

	@Test
	public void leavesAnswersZeroOnShortImage() {
		// the same scanner read a marked form before
		scanMarkedForm();
		// a blank image under 1350 high gives the anchor (150, 490); the boxes sit where it would read
		Point anchor = new Point(150, 490);
		BufferedImage img = form(1300, anchor, new int[][] { { 132, -406 }, { 350, 174 }, { 530, 218 } });
		assertArrayEquals(new Object[] { anchor, 0, 0, 0 }, scan(img));
	}
}
