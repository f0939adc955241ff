/*
 * Checks a single star of a 400x200 area through its public fields. Move is expected to add the
 * speed to x, and past the right edge to restart the star at 0 with a new speed of at least 0.5
 * and below 2. Draw is expected to pick one of five colours by speed and paint a cross for a very
 * fast star. Acceleration is expected to raise the speed and end at 40. The draw helper paints the
 * star onto a fresh black image so single pixels can be read.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class Stern2DTest {
	/**
	 * Passed to Draw in this order, so COLS[band] is the colour expected for the speed band of the
	 * same index.
	 */
	static final Color[] COLS = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.WHITE };

	static BufferedImage draw(Stern2D st) {
		BufferedImage img = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
		st.Draw(img.getGraphics(), COLS[0], COLS[1], COLS[2], COLS[3], COLS[4]);
		return img;
	}

	@Test
	public void movesAndWrapsWithANewSpeed() {
		Stern2D st = new Stern2D(400, 200);
		st.x = 10;
		st.s = 1.5;
		st.Move();
		assertEquals(11.5, st.x, 1e-9);

		// 398.5 plus the speed 1.5 reaches the width 400, so the star is expected to wrap to
		// exactly 0.
		st.x = 398.5;
		st.Move();
		assertEquals(0, st.x, 0);
		assertTrue(st.s >= 0.5 && st.s < 2);
	}

	@Test
	public void drawsByColourBandAndCrossForFastStars() {
		Stern2D st = new Stern2D(400, 200);
		st.x = 100;
		st.y = 100;
		double[] speeds = { 0.5, 1.0, 1.5, 1.8, 2.1 };
		for (int band = 0; band < 5; band++) {
			st.s = speeds[band];
			assertEquals(COLS[band].getRGB(), draw(st).getRGB(100, 100));
		}

		// At speed 16 the cross arms reach 3 pixels from the centre, and the 4th pixel keeps the
		// image's initial black.
		st.s = 16;
		BufferedImage img = draw(st);
		assertEquals(Color.WHITE.getRGB(), img.getRGB(97, 100));
		assertEquals(Color.WHITE.getRGB(), img.getRGB(103, 100));
		assertEquals(Color.WHITE.getRGB(), img.getRGB(100, 97));
		assertEquals(Color.WHITE.getRGB(), img.getRGB(100, 103));
		assertEquals(Color.BLACK.getRGB(), img.getRGB(104, 100));
	}

	@Test
	public void accelerationGrowsUntil40() {
		// The very wide area keeps three moves from reaching the edge and wrapping.
		Stern2D st = new Stern2D(100000, 200);
		st.x = 0;
		st.s = 1;
		st.beschl = 1;
		st.Move();
		st.Move();
		st.Move();
		assertEquals(1.015, st.s, 1e-9);
		assertEquals(0.015, st.dds, 1e-9);

		// At speed 40 the acceleration is expected to end, with beschl back to 0 and the speed
		// held.
		st.s = 40;
		st.Move();
		st.Move();
		assertEquals(0, st.beschl);
		assertEquals(40, st.s, 0);
	}
}
