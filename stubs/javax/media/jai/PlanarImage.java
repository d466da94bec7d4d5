/*
 * Stand-in for Java Advanced Imaging's javax.media.jai.PlanarImage, which no package registry
 * serves. It holds only what this library and its callers use: wrapping a RenderedImage and
 * handing its pixels back as a BufferedImage.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.RenderedImage;

public class PlanarImage {

	private final RenderedImage image;

	protected PlanarImage(RenderedImage image) {
		this.image = image;
	}

	public static PlanarImage wrapRenderedImage(RenderedImage image) {
		return new PlanarImage(image);
	}

	public BufferedImage getAsBufferedImage() {
		ColorModel cm = image.getColorModel();
		return new BufferedImage(cm, image.copyData(null), cm.isAlphaPremultiplied(), null);
	}
}
