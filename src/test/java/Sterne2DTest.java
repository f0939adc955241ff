/*
 * Runs the whole Sterne2D applet without a browser. The applet helper gives it a stub that answers
 * getParameter from name and value pairs, sets its size to 400x200 and calls init. The paint
 * helper then draws frames onto one image, as repeated repaints from the host would. The tests
 * cover star colours, parameter defaults and limits, the host background as fallback, the choice
 * of one star to accelerate, the scrolling text and the animation thread.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class Sterne2DTest {
	static final int GREEN = 0xff00ff00;

	// the host's part: the parameters of the page, a 400x200 area, then init
	static Sterne2D applet(Color background, String... params) {
		// The params must come as name and value pairs, so params[i+1] exists for each name.
		final Map<String,String> p = new HashMap<String,String>();
		for (int i = 0; i < params.length; i += 2)
			p.put(params[i], params[i+1]);
		Sterne2D a = new Sterne2D();
		a.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String name) { return p.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		// The background is set before init, so the missing-bgcolor test can see the host's
		// colour.
		a.setBackground(background);
		a.setSize(400, 200);
		a.init();
		return a;
	}

	static Sterne2D applet(String... params) {
		return applet(null, params);
	}

	// paints the given number of frames into one image, as the host does
	static BufferedImage paint(Sterne2D a, int frames) {
		BufferedImage img = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
		// Every frame uses the same Graphics, so frames draw over one another on one image.
		Graphics g = img.getGraphics();
		for (int i = 0; i < frames; i++)
			a.paint(g);
		return img;
	}

	static final String[] STARS = { "num", "30", "bgcolor", "000000", "fgcol1", "FF0000", "fgcol2", "550055",
		"fgcol3", "dd00dd", "fgcol4", "770077", "fgcol5", "ee00ee" };

	@Test
	public void drawsStarsInTheirColoursOnTheBackground() {
		BufferedImage img = paint(applet(STARS), 1);
		int stars = 0;
		for (int x = 0; x < 400; x++)
			for (int y = 0; y < 200; y++) {
				// The mask drops the alpha byte, so the value compares with the six-digit
				// parameter colours.
				int rgb = img.getRGB(x, y) & 0xffffff;
				if (rgb != 0) {
					assertTrue(Integer.toHexString(rgb), rgb == 0xFF0000 || rgb == 0x550055 || rgb == 0xdd00dd
						|| rgb == 0x770077 || rgb == 0xee00ee);
					stars++;
				}
			}
		// Expects at least one lit pixel for each of the 30 stars.
		assertTrue(stars >= 30);
	}

	@Test
	public void readsParameters() {
		Sterne2D a = applet();
		assertEquals(20, a.num);
		assertEquals(20, a.texthight);
		assertEquals(100, a.text_ypos);
		assertEquals(500, a.beschl);
		assertEquals(255, a.txtcol);

		// num 301 is expected to become 50, and beschl 20001 falls back to 500. The mixed-case hex
		// Ff8000 must still parse.
		a = applet("num", "301", "beschl", "20001", "fgcol1", "Ff8000", "bgcolor", "000080");
		assertEquals(50, a.num);
		assertEquals(500, a.beschl);
		assertEquals(new Color(0xff8000), a.fg1);
		assertEquals(new Color(0x000080), a.bg);

		assertEquals(3000, applet("beschl", "3000").beschl);
	}

	@Test
	public void missingBgcolorUsesTheHostsBackground() {
		BufferedImage img = paint(applet(Color.BLUE, "text", "Hallo", "txtcol", "00ff00"), 2);
		// After two frames the corner pixel is still the host's blue.
		assertEquals(Color.BLUE.getRGB(), img.getRGB(0, 0));
	}

	@Test
	public void acceleratesTheChosenStarFromRest() {
		Sterne2D a = applet("num", "300", "bgcolor", "000000");
		// Every star starts at rest at x 0 with dds 0.5, so the chosen star shows up when its dds
		// becomes 0.005.
		for (Stern2D st : a.sterne) {
			st.x = 0;
			st.dds = 0.5;
		}
		// Putting beschl_warten past beschl2 makes the next frame pick a star to accelerate.
		a.beschl_warten = a.beschl2 + 1;
		paint(a, 1);
		int chosen = 0;
		for (Stern2D st : a.sterne)
			if (st.beschl == 1) {
				assertEquals(0.005, st.dds, 1e-9);
				chosen++;
			}
		assertEquals(1, chosen);
	}

	@Test
	public void scrollsTheText() {
		Sterne2D a = applet("text", "Hallo", "txtcol", "00ff00", "text_ypos", "120", "texthight", "30", "bgcolor", "0");
		// After 60 frames the text should have moved about 60 pixels in from the right edge.
		BufferedImage first = paint(a, 60);
		BufferedImage second = paint(a, 1);
		int left = leftmost(first, GREEN);
		assertTrue(left > 300 && left < 400);
		assertEquals(left - 1, leftmost(second, GREEN));
		// Green must stay in a band around the baseline 120 that fits the text height 30.
		for (int x = 0; x < 400; x++)
			for (int y = 0; y < 200; y++)
				if (first.getRGB(x, y) == GREEN)
					assertTrue(y > 90 && y < 130);

		// once it has left the area, it comes back at the right edge
		int frames = 0;
		while (leftmost(paint(a, 1), GREEN) >= 0 && frames++ < 1000);
		while (leftmost(paint(a, 1), GREEN) < 0 && frames++ < 1000);
		// Each leftmost call paints a new frame. The two loops, capped at 1000 frames, wait until
		// the text is gone and then back, and it should reappear at the right edge.
		assertTrue(leftmost(paint(a, 1), GREEN) > 390);

		// With no text parameter, nothing green is expected.
		assertEquals(-1, leftmost(paint(applet("txtcol", "00ff00", "bgcolor", "0"), 60), GREEN));
	}

	/**
	 * Scans column by column and returns the first x holding the exact colour, or -1 if there is
	 * none.
	 */
	static int leftmost(BufferedImage img, int rgb) {
		for (int x = 0; x < 400; x++)
			for (int y = 0; y < 200; y++)
				if (img.getRGB(x, y) == rgb)
					return x;
		return -1;
	}

	@Test
	public void startRunsAndStopEndsTheAnimation() throws Exception {
		Sterne2D a = applet(STARS);
		a.start();
		// The thread is kept here because stop is expected to set kicker to null.
		Thread t = a.kicker;
		assertTrue(t.isAlive());
		a.stop();
		assertNull(a.kicker);
		// The thread must finish by itself within two seconds after stop.
		t.join(2000);
		assertFalse(t.isAlive());
	}
}
