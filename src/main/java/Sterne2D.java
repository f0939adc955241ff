/*
 * Runs an animated starfield applet. init reads the applet parameters and builds the stars, the
 * optional text scroller and an offscreen buffer, and a background thread then calls repaint every
 * sleep milliseconds. Each repaint goes through update to paint, which renders a frame with
 * paintMe into the buffer and copies it to the screen, or draws directly when there is no buffer.
 * paintMe also starts a random star accelerating after a randomly chosen number of frames.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/**
<APPLET CODE="Sterne2D.class" WIDTH=400 HEIGHT=200>

<param name="num" value="30">

<param name="text" value="String">
<param name="texthight" value="24">

<param name="text_ypos" value="100">

<param name="beschl" value="3000">
<param name="sleep" value="25">
<param name="font" value="SANSSERIF">

<param name="fgcol1" value="FF0000">
<param name="fgcol2" value="550055">
<param name="fgcol3" value="dd00dd">
<param name="fgcol4" value="770077">
<param name="fgcol5" value="ee00ee">
<param name="txtcol" value="00ff00">

<param name="bgcolor" value="000000">

</APPLET>
*/

public class Sterne2D extends Applet implements Runnable
{
	int xs,ys;
	int text_ypos,i=0;
	int beschl_zaehler=1;
	int beschl_warten=0;
	
	int delta,delta2,size,num, sleep;
	long warten = 0;
	int beschl = 300;
	int beschl2 = 300;
	Color bg, fg1, fg2, fg3, fg4, fg5;
	int txtcol;
	String s;
	String rohtext,text;
	Stern2D sterne[];
	int texthight;
	Scrolltext Scroller;
	String font;
	Image buffer_i=null;
	Graphics buffer_g=null;

	Thread kicker=null;

	public String getAppletInfo()
	{
		return "Name: Sterne 2D\r\n"
		+ "Autor: Jan Beispiel\r\n"
		+ "Erstellt mit dem JDK 1.2";
	}

	public void init() {
		xs=size().width;
		ys=size().height;

		rohtext = getParameter("text");

		s = getParameter("texthight");
		texthight = (s==null)?20:Integer.valueOf(s).intValue();

		font = getParameter("font");

		s = getParameter("num");
		num = (s==null)?20:Integer.valueOf(s).intValue();

		s = getParameter("text_ypos");
		text_ypos = (s==null)?ys/2:Integer.valueOf(s).intValue();

		s = getParameter("beschl");
		// A missing value gives 1, which the range check below replaces with 500, as it does any
		// value outside 100..20000.
		beschl = (s==null)?1:Long.valueOf(s).intValue();

		if (beschl < 100 || beschl > 20000)
			beschl = 500;

		s = getParameter("sleep");
		sleep = (s==null)?25:Integer.valueOf(s).intValue();

		// Star counts above 300 fall back to 50, not to the limit.
		if (num > 300)
			num = 50;

		s = getParameter("txtcol");
		txtcol = (s==null)?255:Integer.valueOf(s,16).intValue();

		s = getParameter("fgcol1");
		// Each missing star colour defaults to the applet's background colour, and given values
		// are parsed as hex RGB.
		fg1 = (s==null)?this.getBackground():new Color(Integer.valueOf(s,16).intValue());

		s = getParameter("fgcol2");
		fg2 = (s==null)?this.getBackground():new Color(Integer.valueOf(s,16).intValue());

		s = getParameter("fgcol3");
		fg3 = (s==null)?this.getBackground():new Color(Integer.valueOf(s,16).intValue());

		s = getParameter("fgcol4");
		fg4 = (s==null)?this.getBackground():new Color(Integer.valueOf(s,16).intValue());

		s = getParameter("fgcol5");
		fg5 = (s==null)?this.getBackground():new Color(Integer.valueOf(s,16).intValue());

		s = getParameter("bgcolor");
		bg = (s==null)?this.getBackground():new Color(Integer.valueOf(s,16).intValue());

		delta=ys/(num+1);

		if (rohtext != null)
		{
			Scroller = new Scrolltext(rohtext, font, texthight, txtcol, xs, ys, text_ypos);
		}

		sterne = new Stern2D[num];

		for (i=0;i<num;i++)
		{
			sterne[i]=new Stern2D(size().width,size().height);
		}
		
		try   {

			// If the image cannot be created, buffer_g stays null and paint draws straight to the
			// screen.
			buffer_i=createImage(size().width,size().height);       // First time to pre-buffer  
			buffer_g= buffer_i.getGraphics();                 // Prepare the context for the pre-buffering  
		} catch (Exception e) { buffer_g=null; }
	}

	public void paint( Graphics g ) {

		if (buffer_g != null)   {

			paintMe(buffer_g);                        // draw the contents  
			g.drawImage(buffer_i, 0, 0, this);              // and output the prepared image.  
		} else {
			paintMe(g);
		}
	}

	public void paintMe(Graphics g)
	{
		g.setColor(bg);
		g.fillRect(0,0,size().width,size().height);

		// after a random wait, start accelerating a random star
		if (beschl_warten > beschl2)
		{
			beschl_warten=0;
			beschl2 = (int)(Math.random() * beschl);

			// For num=30, random*28 truncates to 0..27, so k lies in 1..28 and stars 0 and 29 are
			// never picked.
			int k = (int)(Math.random() * (num-2)) + 1;
			sterne[k].beschl = 1;
			sterne[k].dds = 0.00;

		}

		beschl_warten++;

		// write stars
		for (i=0;i<num;i++)
		{
			sterne[i].Move();
			sterne[i].Draw(g, fg1,fg2,fg3,fg4,fg5);
		}

		if (rohtext != null)
		{
			Scroller.Run(g);
		}
	}

	public void run() {
		while(kicker != null) {
			try { Thread.sleep(sleep); }
			catch(InterruptedException e) {}
			repaint();
		}
	}
	public void start() {
		if (kicker == null) {
			kicker = new Thread(this);
			kicker.start();
		}
	}
	public void stop() {
		if (kicker != null) {
			kicker.stop();
			kicker = null;
		}
	}
	/**
	 * Calling paint directly skips the default background clear of update, so the screen is not
	 * blanked before each frame, which paintMe fills completely itself.
	 */
	public final synchronized void update (Graphics g) { paint(g); } 
}
