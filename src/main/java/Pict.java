import java.awt.Color;
import java.awt.Graphics;

public final class Pict{
	private final static double width=18.0;
	private final static double height=12.0;
	private final static int cellNum=16*2;
	
	private static Plate[][] plate;

	/**
	 * One entry per cell. Each cell is a list of outlines, and each outline repeats its first
	 * point at the end so the line drawing closes. Only cells 0 and 1 have real points. The rest
	 * hold a single empty outline, and no plates are built for them.
	 */
	private final static double shape[][][][]={

/*	 1 */ {
			{
/*	 1 */	{-13,-7},
/*	 2 */	{-13,7},
/*	 3 */	{-8,12},
/*	 4 */	{-6,10},
/*	 5 */	{-10,6},
/*	 6 */	{-10,-6},
/*	 7 */	{-6,-10},
/*	 8 */	{-8,-12},
/*	 9 */	{-13,-7}},
			{
/*	 1 */	{13,-7},
/*	 2 */	{13,7},
/*	 3 */	{8,12},
/*	 4 */	{6,10},
/*	 5 */	{10,6},
/*	 6 */	{10,-6},
/*	 7 */	{6,-10},
/*	 8 */	{8,-12},
/*	 9 */	{13,-7}}
		},

/*	 2 */ {
			{
/*	 1 */	{-4,5},
/*	 2 */	{-5,4},
/*	 3 */	{-3,-4},
/*	 4 */	{-3,5},
/*	 5 */	{-4,5}},
			{
/*	 1 */	{4,5},
/*	 2 */	{5,4},
/*	 3 */	{3,-4},
/*	 4 */	{3,5},
/*	 5 */	{4,5}},
			{
/*	 1 */	{-2,3},
/*	 2 */	{-2,2},
/*	 3 */	{0,-5},
/*	 4 */	{2,2},
/*	 5 */	{2,3},
/*	 6 */	{-2,3}}
		},

/*	 3 */ {
			{new double[0]}
		},

/*	 4 */ {
			{new double[0]}
		},

/*	 5 */ {
			{new double[0]}
		},

/*	 6 */ {
			{new double[0]}
		},

/*	 7 */ {
			{new double[0]}
		},

/*	 8 */ {
			{new double[0]}
		},

/*	 9 */ {
			{new double[0]}
		},

/*	10 */ {
			{new double[0]}
		},

/*	11 */ {
			{new double[0]}
		},

/*	12 */ {
			{new double[0]}
		},

/*	13 */ {
			{new double[0]}
		},

/*	14 */ {
			{new double[0]}
		},

/*	15 */ {
			{new double[0]}
		},

/*	16 */ {
			{new double[0]}
		},

/*	17 */ {
			{new double[0]}
		},

/*	18 */ {
			{new double[0]}
		},

/*	19 */ {
			{new double[0]}
		},

/*	20 */ {
			{new double[0]}
		},

/*	21 */ {
			{new double[0]}
		},

/*	22 */ {
			{new double[0]}
		},

/*	23 */ {
			{new double[0]}
		},

/*	24 */ {
			{new double[0]}
		},

/*	25 */ {
			{new double[0]}
		},

/*	26 */ {
			{new double[0]}
		},

/*	27 */ {
			{new double[0]}
		},

/*	28 */ {
			{new double[0]}
		},

/*	29 */ {
			{new double[0]}
		},

/*	30 */ {
			{new double[0]}
		},

/*	31 */ {
			{new double[0]}
		},

/*	32 */ {
			{new double[0]}
		}
		
	};
	
	static{
		// Colours are packed as 0xRRGGBB ints. lightRed and darkRed become line and fill for
		// cell 0; white is the line colour for cell 1.
		final int lightRed=0xff8080;
		final int darkRed=0x804040;
		final int white=0xffffff;
		final int style=Plate.LNFL;
		// Rows 2..31 stay null because only rows 0 and 1 are assigned below. A cell index passed
		// to draw must therefore have plates.
		plate=new Plate[cellNum][];
		
		// Each plate is built from the outline at the same position in shape, so the order of
		// outlines in shape sets the drawing order.
		plate[0]=new Plate[2];		plate[0][0]=new Plate(new Color(lightRed),new Color(darkRed),style,shape[0][0]);
							plate[0][1]=new Plate(new Color(lightRed),new Color(darkRed),style,shape[0][1]);
		plate[1]=new Plate[3];		plate[1][0]=new Plate(new Color(white),new Color(0x8080ff),style,shape[1][0]);
							plate[1][1]=new Plate(new Color(white),new Color(0x8080ff),style,shape[1][1]);
							plate[1][2]=new Plate(new Color(white),new Color(0x8080ff),style,shape[1][2]);
		
	}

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
 * draw cell
 * @param i cell index
 * @param g graphics
 * @param x position x
 * @param y position y
 * @param th vector theta, uint is "degree"
 * @param kx amount variation factor x
 * @param ky amount variation factor y
 */
	public final static void draw(int i,Graphics g,double x,double y,int th,double kx,double ky){
		// Index cellNum (32) is one past the last cell. It is treated as an empty cell and
		// nothing is drawn.
		if(i==cellNum)
			return;
		for(int j=0;j<plate[i].length;j++){
			plate[i][j].draw(g,x,y,th,kx,ky);
		}
	}
/**
 * draw cell
 * @param i cell index
 * @param g graphics
 * @param x position x
 * @param y position y
 */
	public final static void draw(int i,Graphics g,double x,double y){
		// No rotation and unit scale.
		draw(i,g,x,y,0,1,1);
	}
/**
 * draw cell use specific color
 * @param i cell index
 * @param g graphics
 * @param lineCol specific line color
 * @param fillCol specific fill color
 * @param x position x
 * @param y position y
 * @param th vector theta, uint is "degree"
 * @param kx amount variation factor x
 * @param ky amount variation factor y
 */
	public final static void draw(int i,Graphics g,Color lineCol,Color fillCol,double x,double y,int th,double kx,double ky){
		// Same empty-cell rule as the other draw method.
		if(i==cellNum)
			return;
		for(int j=0;j<plate[i].length;j++){
			plate[i][j].draw(g,lineCol,fillCol,x,y,th,kx,ky);
		}
	}
	
	
	
}
