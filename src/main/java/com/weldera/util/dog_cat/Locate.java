/*
 * Reads answers from a scanned form image: getPoint finds a reference point by looking for dark
 * rows and columns at fixed fractions of the image size, and scanCheckBox then tests seven boxes
 * at fixed pixel offsets from that point. getDataScan drives this and must run first, because it
 * stores the image and resets the answers. autoScan calls getPoint before scanCheckBox because
 * scanCheckBox reads the stored point. The getters return whatever the last call left in the
 * fields.
 */
package com.weldera.util.dog_cat;

import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.media.jai.PlanarImage;

public class Locate {

	/**
	 * The box buffers are 34 by 34 (1156 entries), which covers the 900 pixels RatioCheck reads
	 * into them.
	 */
	private static final int del_w = 34;
	private static final int del_h = 34;
	private Point point;// 基准点
	private int start_x;
	private int start_y;
	/**
	 * Each answer is 0 when no box in its row was found checked, otherwise the 1-based index of
	 * the checked box.
	 */
	private int people_sex = 0;
	private int animal_sex = 0;
	private int animal_properties = 0;
	private PlanarImage plan;

	public Object[] getDataScan(PlanarImage planImage) {
		plan = planImage;
		// the answers of an earlier image do not carry over
		people_sex = 0;
		animal_sex = 0;
		animal_properties = 0;

		autoScan();

		// The result order is fixed: anchor point, then the three answers as Integer.
		Object[] obj = new Object[4];
		obj[0] = point;
		obj[1] = people_sex;
		obj[2] = animal_sex;
		obj[3] = animal_properties;

		System.out.println("point: [X,Y] : [ " + point.x + " ][ " + point.y
				+ " ]");
		System.out.println("people_sex : " + people_sex);
		System.out.println("animal_sex : " + animal_sex);
		System.out.println("animal_properties : " + animal_properties);
		return obj;
	}

	private void autoScan() {
		try {
			BufferedImage buff = plan.getAsBufferedImage();
			point = getPoint(buff);
			scanCheckBox(buff);
		} catch (Exception ex) {
			System.err.println("Function AutoScan error! " + ex.toString());
		}
	}

	private Point getPoint(BufferedImage buff) {
		int del_y = 500;
		int percent_Y = 4063;// 40.63% of the height, in units of 1/10000
		int percent_X = 2893;// 28.93% of the width, in units of 1/10000
		int x = 0;
		int y = 0;
		// Images under 500 wide and 700 high get a fixed anchor instead of a scan.
		if (buff.getWidth() < 500 && buff.getHeight() < 700) {
			return new Point(186, 700);
		}
		if (buff.getHeight() <= 1350) {
			percent_Y = 4055;
			del_y = 300;
		}

		try {
			// For a 2000 by 2800 image, width = 2000*2893/10000 = 578 and start_y =
			// 2800*4063/10000 = 1137.
			int width = (buff.getWidth() * percent_X) / 10000;
			start_y = (buff.getHeight() * percent_Y) / 10000;
			System.out.println("start_y: " + start_y);
			System.out.println("percent_X: " + width);
			int[] pixels_x = new int[100 * width];
			int[] pixels_y = new int[del_y * 100];
			y = start_y;
			// This reads a strip 100 pixels wide, ending just left of column width, going del_y
			// rows down from start_y.
			buff.getRGB(width - 100, start_y, 100, del_y, pixels_y, 0, 100);
			// y moves down one for each row that is not mostly dark. It stops at the first row
			// with fewer than 10 bright pixels.
			for (int i = 0; i < pixels_y.length; i += 100) {
				if (!isOk_y(pixels_y, i, 100)) {
					y++;
					// If no row in the strip qualifies, y is replaced by a fixed fallback for that
					// image size.
					if (del_y == 500 && i == pixels_y.length - 100)
						y = 1000;
					if (del_y == 300 && i == pixels_y.length - 100)
						y = 490;
					continue;
				}
				break;
			}
			// This reads a band 100 rows high that starts 200 rows above the found line. Columns
			// are then searched from the right for the first one that is mostly dark.
			buff.getRGB(0, y - 200, width, 100, pixels_x, 0, width);
			for (int i = width - 1; i >= 0; i--) {
				if (!isOk(pixels_x, i, width)) {
					// If no column qualifies, x ends at 150, because it is still 0 when the first
					// column fails.
					if (x < 50 || x > 300) {
						x = 150;
					}
					continue;
				}
				x = i;
				break;
			}
		} catch (Exception ex) {
			System.err.println("Function recognize error! " + ex.toString());
		}
		return new Point(x, y);
	}

	private Point getAnchor(BufferedImage buff) {
		return point;
	}

	private void scanCheckBox(BufferedImage buff) {
		RatioCheck[][] ratio = new RatioCheck[3][3];
		// Boxes are read only on images at least 600 wide and 1350 high. Smaller ones keep all
		// answers at 0.
		if (buff.getWidth() < 600 || buff.getHeight() < 700)
			return;
		if (buff.getHeight() < 1350)
			return;
		int d_x11 = getAnchor(buff).x + 31;
		int d_y11 = getAnchor(buff).y - 406;

		int d_x12 = getAnchor(buff).x + 132;
		int d_y12 = getAnchor(buff).y - 406;

		int d_x21 = getAnchor(buff).x + 350;
		int d_y21 = getAnchor(buff).y + 174;

		int d_x22 = getAnchor(buff).x + 510;
		int d_y22 = getAnchor(buff).y + 174;

		int d_x31 = getAnchor(buff).x + 28;
		int d_y31 = getAnchor(buff).y + 216;

		int d_x32 = getAnchor(buff).x + 290;
		int d_y32 = getAnchor(buff).y + 218;

		int d_x33 = getAnchor(buff).x + 530;
		int d_y33 = getAnchor(buff).y + 218;

		int[] pixel_11 = new int[del_w * del_h];
		int[] pixel_12 = new int[del_w * del_h];
		int[] pixel_21 = new int[del_w * del_h];
		int[] pixel_22 = new int[del_w * del_h];
		int[] pixel_31 = new int[del_w * del_h];
		int[] pixel_32 = new int[del_w * del_h];
		int[] pixel_33 = new int[del_w * del_h];

		ratio[0][0] = new RatioCheck(d_x11, d_y11, pixel_11);
		ratio[0][1] = new RatioCheck(d_x12, d_y12, pixel_12);
		ratio[1][0] = new RatioCheck(d_x21, d_y21, pixel_21);
		ratio[1][1] = new RatioCheck(d_x22, d_y22, pixel_22);
		ratio[2][0] = new RatioCheck(d_x31, d_y31, pixel_31);
		ratio[2][1] = new RatioCheck(d_x32, d_y32, pixel_32);
		ratio[2][2] = new RatioCheck(d_x33, d_y33, pixel_33);

		// The third column of rows 0 and 1 is null. When several boxes in a row are checked, the
		// rightmost one wins.
		for (int i = 0; i < 3; i++) {
			for (int k = 0; k < 3; k++) {
				RatioCheck ra = ratio[i][k];
				if (ra != null)
					if (ra.isCheck(buff)) {
						switch (i) {
						case 0:
							people_sex = k + 1;
							break;
						case 1:
							animal_sex = k + 1;
							break;
						case 2:
							animal_properties = k + 1;
							break;
						}
					}
			}
		}

	}

	/**
	 * This walks one column (stride width) and fails once 15 or more pixels have a red value above
	 * 200.
	 */
	private boolean isOk(int[] pixels, int k, int width) {
		int whites = 0;
		for (int i = k; i < pixels.length; i += width) {
			int red = (pixels[i] >> 16) & 0xff;
			if (red > 200)
				whites++;
		}
		if (whites >= 15)
			return false;
		return true;
	}

	/**
	 * This tests one row of width pixels and fails as soon as the bright pixels reach 10% of the
	 * row.
	 */
	private boolean isOk_y(int[] pixels, int k, int width) throws Exception {
		int whites = 0;
		for (int i = k; i < k + width; i++) {
			int red = (pixels[i] >> 16) & 0xff;
			if (red > 200)
				whites++;
			if (whites >= (width * 10) / 100)
				return false;
		}
		return true;
	}

	public int getAnimal_pro() {
		return animal_properties;
	}

	public int getAnimal_sex() {
		return animal_sex;
	}

	public int getPeople_sex() {
		return people_sex;
	}

	public Point getAnchor() {
		return point;
	}

}
