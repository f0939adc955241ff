/*
 * Models one star of a horizontal starfield. Move advances it rightward by its speed and restarts
 * it at the left edge when it would pass the width, and Draw paints it in a colour picked by
 * speed. Callers set beschl and dds to start an acceleration, which Move then applies each frame.
 */
import java.awt.Color;
import java.awt.Graphics;

class Stern2D {
	double x,s;
	int y,xs,ys;
	Color col1,col2,col3,col4,col5;
	public int beschl;
	public double dds;

	// constructor: s = speed, x,y = position
	Stern2D(int xs, int ys) {
		x = Math.random() * xs;
		y = (int)(Math.random() * ys);
		// Speed starts in [0.5, 2.0), so colours and shapes above 2 appear only while the star is
		// accelerating.
		s = Math.random() * 1.5 + 0.5;

		if (s > 4)
			s = 4;
		this.xs = xs;
		this.ys = ys;

		x = (int)(Math.random() * this.xs);
		y = (int)(Math.random() * this.ys);

		beschl = 0;
	}
	
	// the colour is picked by speed, faster stars are drawn longer
	public void Draw(Graphics g, Color col1,Color col2,Color col3,Color col4,Color col5) {
		
		int wd=1;
		int i = (int)Math.round(x);
		
		if (s < 0.9) {
			g.setColor(col1);
		}
		else if ((s >= 0.9) && (s < 1.3)) {
			g.setColor(col2);
		}
		else if ((s >= 1.3) && (s < 1.7)) {
			g.setColor(col3);
		}
		else if ((s >= 1.7) && (s < 2)) {
			g.setColor(col4);
		}
		else if ((s >= 2)) {
			g.setColor(col5);
		}
		
		if (s > 1.6 && s <= 2) {
			g.drawLine(i,y,i+2,y);
		}
		
		if (s > 2.3 ) {
			g.drawLine(i-1-((int)(s/8)),y,i+1+((int)(s/8)),y);
			g.drawLine(i,y-1-((int)(s/8)),i,y+1+((int)(s/8)));
		}
		else {
			g.drawLine(i,y,i+wd,y);
		}
	}

	public void Move() {

		// default movement

		if (x + s < xs)
			x = x + s;

		// if accelerated / issuing a wrap
		// lets change 'visible' speed ;)

		else if (beschl >= 1)	{
			s = Math.random() * 1.5 + 0.5;
			x = 0;

			beschl = 0;
			dds = 0;
		}
		else {
			s = Math.random() * 1.5 + 0.5;
			y = (int)Math.round(Math.random() * ys);

			if (s > 4)
				s = s - 4;
			x=0;

		}

		if (beschl >= 1) {

			if (s < 40)
				s = s + dds;
			else
				beschl = 0;			


			// dds grows by 0.005 per frame, so the added speed itself grows until s reaches 40.
			dds = dds + 0.005;
		}
	}

}
