import java.awt.Color;
import java.awt.Graphics;

public class Plate{
	private int ptNum;
	private Color lineCol;
	private Color fillCol;
	private int style;
	/**
	 * The array is stored as given, not copied, so later edits to it change what is drawn.
	 */
	private double shape[][];
	/**
	 * Screen-point buffers, overwritten on every draw call.
	 */
	private int dispX[];
	private int dispY[];
	public static final int LINE=0;
	public static final int FILL=1;
	public static final int LNFL=2;
	
/**
 * Plate Constructor
 * @param lineCol line color
 * @param fillCol fill color
 * @param style style: LINE, FILL, LNFL
 * @param shape outline points
*/
	public Plate(Color lineCol,Color fillCol,int style,double[][] shape){
		this.lineCol=lineCol;
		this.fillCol=fillCol;
		this.style=style;
		// An outline of length 0 gives zero points, and each style below then draws nothing.
		ptNum=shape.length;
		this.shape=shape;
		dispX=new int[ptNum];
		dispY=new int[ptNum];
	}
	
/**
 * Plate Constructor (same color for lineCol & fillCol)
 * @param col line color & fill color
 * @param style style: LINE, FILL, LNFL
 * @param shape outline points
*/
	public Plate(Color col,int style,double[][] shape){
		this(col,col,style,shape);
	}

/**
 * draw Plate
 * @param g Graphics
 * @param lineCol line color
 * @param fillCol fill color
 * @param x position x
 * @param y position y
 * @param th vector theta, uint is "degree"
 * @param kx amount variation factor x
 * @param ky amount variation factor y
*/
	public final void draw(Graphics g,Color lineCol,Color fillCol,double x,double y,int th,double kx,double ky){
		double sinTh=MyMath.sin(th);
		double cosTh=MyMath.cos(th);
		for(int i=0;i<ptNum;i++){
			// Rotate by th, scale by kx and ky, translate, then truncate to int. For example,
			// point (4,0) at th=90 and x=y=0 lands on (0,4).
			dispX[i]=(int)(x+(shape[i][0]*cosTh*kx-shape[i][1]*sinTh*ky));
			dispY[i]=(int)(y+(shape[i][0]*sinTh*kx+shape[i][1]*cosTh*ky));
		}
		// A style other than LINE, FILL or LNFL draws nothing.
		switch(style){
			case LINE:
				g.setColor(lineCol);
				// Draws an open chain, so a closed outline needs the first point repeated at the
				// end.
				for(int i=1;i<ptNum;i++){
					g.drawLine(dispX[i-1],dispY[i-1],dispX[i],dispY[i]);
				}
				break;
			case FILL:
				g.setColor(fillCol);
				g.fillPolygon(dispX,dispY,ptNum);
				break;
			case LNFL:
				g.setColor(fillCol);
				g.fillPolygon(dispX,dispY,ptNum);
				// The outline is drawn after the fill so the edge stays visible on top.
				g.setColor(lineCol);
				g.drawPolyline(dispX,dispY,ptNum);
		}
	}
/**
 * draw Plate use specific color
 * @param g Graphics
 * @param col color
 * @param x position x
 * @param y position y
 * @param th vector theta, uint is "degree"
 * @param kx amount variation factor x
 * @param ky amount variation factor y
*/
	public final void draw(Graphics g,Color col,double x,double y,int th,double kx,double ky){
		this.draw(g,col,col,x,y,th,kx,ky);
	}
/**
 * draw Plate
 * @param g Graphics
 * @param x position x
 * @param y position y
 * @param th vector theta, uint is "degree"
 * @param kx amount variation factor x
 * @param ky amount variation factor y
*/
	public final void draw(Graphics g,double x,double y,int th,double kx,double ky){
		this.draw(g,lineCol,fillCol,x,y,th,kx,ky);
	}
	
	
	private final Color rdcCol(Color col){
		int r=col.getRed();
		int gr=col.getGreen();
		int b=col.getBlue();
		r/=2;
		gr/=2;
		b/=2;
		// Halves each channel and repacks as 0xRRGGBB. For example, (255,128,0) becomes
		// (127,64,0).
		return new Color(r*65536+gr*256+b);
	}
	
}
