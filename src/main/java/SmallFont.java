import java.awt.Color;
import java.awt.Graphics;

public final class SmallFont{
	private final static double width=6.0;
	private final static double height=6.0;
	/**
	 * SmallFont has no glyphs of its own. It draws LargeFont's glyphs shrunk by these factors.
	 * The glyph becomes about 4 px wide and 5 px tall, leaving a gap in the 6 px cell. One
	 * factor for both axes (0.4 to 0.5) made the glyphs too wide and too flat to read.
	 */
	private final static double scaleX=0.27;
	/**
	 * Example with the glyph box of 12 by 10: 12 × 0.27 is about 3.2 and 10 × 0.5 is 5.
	 */
	private final static double scaleY=0.5;
	private final static Color lineCol=new Color(0xffffff);
	private final static Color fillCol=new Color(0x7080b0);

/**
 * get height
 */
	public final static double getHeight(){
		return height;
	}
/**
 * get width
 */
	public final static double getWidth(){
		return width;
	}
/**
 * draw character use specific color
 * @param c character; one without a glyph draws nothing
 * @param g graphics
 * @param lineCol specific line color
 * @param fillCol specific fill color
 * @param x center position x
 * @param y center position y
 * @param th vector theta, uint is "degree"
 * @param kx amount variation factor x
 * @param ky amount variation factor y
 */
	public final static void draw(char c,Graphics g,Color lineCol,Color fillCol,double x,double y,int th,double kx,double ky){
		// The caller's factors are multiplied in. kx = 2 and ky = 2 reach LargeFont as 0.54 and
		// 1.0.
		LargeFont.draw(c,g,lineCol,fillCol,x,y,th,kx*scaleX,ky*scaleY);
	}
/**
 * draw character with the font's own colors
 * @param c character; one without a glyph draws nothing
 * @param g graphics
 * @param x center position x
 * @param y center position y
 */
	public final static void draw(char c,Graphics g,double x,double y){
		// This goes through LargeFont's coloured overload, because its own-colour draw fixes the
		// scale at 1.
		LargeFont.draw(c,g,lineCol,fillCol,x,y,0,scaleX,scaleY);
	}
}
