import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

// scrolls a text from the right edge to the left, one pixel per frame, and starts it again
// at the right edge once it has left the area
class Scrolltext {
	String text;
	Font font;
	Color col;
	int x,xs,ypos;

	Scrolltext(String text, String font, int texthight, int txtcol, int xs, int ys, int text_ypos) {
		this.text = text;
		this.font = new Font(font, Font.PLAIN, texthight);
		col = new Color(txtcol);
		this.xs = xs;
		x = xs;
		ypos = text_ypos;
	}

	public void Run(Graphics g) {
		g.setFont(font);
		g.setColor(col);
		g.drawString(text, x, ypos);

		x--;
		if (x + g.getFontMetrics().stringWidth(text) < 0)
			x = xs;
	}
}
