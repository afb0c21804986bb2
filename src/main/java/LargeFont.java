import java.awt.Color;
import java.awt.Graphics;

public final class LargeFont{
	/**
	 * Both are larger than the glyph box, which spans 12 across and 10 down.
	 */
	private final static double width=18.0;
	private final static double height=12.0;
	/**
	 * Half-thickness of a segment, and how far each segment is pulled in from its end points.
	 * Diagonals are thinner and pulled in further so their pointed ends clear the frame segments.
	 */
	private final static double thick=0.9;
	private final static double thickDiag=0.7;
	private final static double inset=0.5;
	private final static double insetDiag=1.0;

	/**
	 * 16-segment layout. The glyph box is x in [-6,6], y in [-5,5], y growing downward.
	 * Bit i of a glyph mask lights the segment whose end points are row i of seg.
	 */
	private final static int A1=1<<0,A2=1<<1,B=1<<2,C=1<<3,D2=1<<4,D1=1<<5,E=1<<6,F=1<<7;
	private final static int G1=1<<8,G2=1<<9,H=1<<10,I=1<<11,J=1<<12,K=1<<13,L=1<<14,M=1<<15;
	private final static int DP=1<<16,CT=1<<17,CB=1<<18;
	private final static int A=A1|A2,D=D1|D2,G=G1|G2;
	/**
	 * There are 16 bars plus 3 dots. Bit j of a mask picks segPlate[j], so the dots must follow
	 * the bars in DP, CT, CB order.
	 */
	private final static int segNum=19;

	/**
	 * End points {x0,y0,x1,y1} of the 16 bar segments, in bit order.
	 */
	private final static double seg[][]={
/* A1 */	{-6,-5,0,-5},
/* A2 */	{0,-5,6,-5},
/* B  */	{6,-5,6,0},
/* C  */	{6,0,6,5},
/* D2 */	{0,5,6,5},
/* D1 */	{-6,5,0,5},
/* E  */	{-6,0,-6,5},
/* F  */	{-6,-5,-6,0},
/* G1 */	{-6,0,0,0},
/* G2 */	{0,0,6,0},
/* H  */	{-6,-5,0,0},
/* I  */	{0,-5,0,0},
/* J  */	{6,-5,0,0},
/* K  */	{0,0,-6,5},
/* L  */	{0,0,0,5},
/* M  */	{0,0,6,5}
	};

	/**
	 * The three dots (bits 16..18): period, colon top, colon bottom. Closed outlines.
	 */
	private final static double dot[][][]={
/* DP */	{{-1,3},{1,3},{1,5},{-1,5},{-1,3}},
/* CT */	{{-1,-4},{1,-4},{1,-2},{-1,-2},{-1,-4}},
/* CB */	{{-1,2},{1,2},{1,4},{-1,4},{-1,2}}
	};

	/**
	 * Characters with a glyph, and the segment mask of each at the same position.
	 * Any other character (space included) draws nothing.
	 */
	private final static String chars="ABCDEGHIKLMNOPRSTUVWXY0123456789:./";
	/**
	 * Index i here belongs to character i of chars, so both must change together. O and 0 share
	 * one mask, as do S and 5.
	 */
	private final static int mask[]={
/* A */	A|B|C|E|F|G,
/* B */	A|B|C|D|I|L|G2,
/* C */	A|F|E|D,
/* D */	A|B|C|D|I|L,
/* E */	A|F|E|D|G1,
/* G */	A|F|E|D|C|G2,
/* H */	F|E|B|C|G,
/* I */	A|I|L|D,
/* K */	F|E|G1|J|M,
/* L */	F|E|D,
/* M */	F|E|B|C|H|J,
/* N */	F|E|B|C|H|M,
/* O */	A|B|C|D|E|F,
/* P */	A|B|F|E|G,
/* R */	A|B|F|E|G|M,
/* S */	A|F|G|C|D,
/* T */	A|I|L,
/* U */	F|E|D|C|B,
/* V */	F|E|K|J,
/* W */	F|E|B|C|K|M,
/* X */	H|J|K|M,
/* Y */	H|J|L,
/* 0 */	A|B|C|D|E|F,
/* 1 */	B|C,
/* 2 */	A|B|G|E|D,
/* 3 */	A|B|C|D|G,
/* 4 */	F|G|B|C,
/* 5 */	A|F|G|C|D,
/* 6 */	A|F|E|D|C|G,
/* 7 */	A|B|C,
/* 8 */	A|B|C|D|E|F|G,
/* 9 */	A|B|C|D|F|G,
/* : */	CT|CB,
/* . */	DP,
/* / */	J|K
	};

	private static Plate[][] plate;

	static{
		final int white=0xffffff;
		final int blue=0x7080b0;
		final int style=Plate.LNFL;
		Plate segPlate[]=new Plate[segNum];
		for(int i=0;i<seg.length;i++){
			// A bar is diagonal when both x and y change between its end points. Every bar in seg
			// changes at least one, so len is never 0.
			boolean diag=seg[i][0]!=seg[i][2]&&seg[i][1]!=seg[i][3];
			segPlate[i]=new Plate(new Color(white),new Color(blue),style,
				diag?bar(seg[i],insetDiag,thickDiag):bar(seg[i],inset,thick));
		}
		for(int i=0;i<dot.length;i++){
			// The dots are already closed outlines and go in as they are, without bar().
			segPlate[seg.length+i]=new Plate(new Color(white),new Color(blue),style,dot[i]);
		}
		// Each glyph lists the plates of its lit segments, in bit order. Plates are shared.
		plate=new Plate[mask.length][];
		for(int i=0;i<mask.length;i++){
			// bitCount sizes each glyph exactly. For example, "/" (J|K) gets 2 plates.
			plate[i]=new Plate[Integer.bitCount(mask[i])];
			int n=0;
			for(int j=0;j<segNum;j++){
				if((mask[i]&(1<<j))!=0)
					plate[i][n++]=segPlate[j];
			}
		}
	}

/**
 * Pointed hexagon along one segment, pulled in by in from both end points
 * @param p end points {x0,y0,x1,y1}
 * @param in distance pulled in from each end
 * @param t half-thickness
 * @return closed outline (first point repeated at the end)
 */
	private final static double[][] bar(double[] p,double in,double t){
		// Example for A1 {-6,-5,0,-5} with in 0.5 and t 0.9: len 6, u = (1,0). The outline is
		// (-5.5,-5), (-4.6,-4.1), (-1.4,-4.1), (-0.5,-5), (-1.4,-5.9), (-4.6,-5.9).
		double len=Math.sqrt((p[2]-p[0])*(p[2]-p[0])+(p[3]-p[1])*(p[3]-p[1]));
		double ux=(p[2]-p[0])/len;
		double uy=(p[3]-p[1])/len;
		double x0=p[0]+ux*in,y0=p[1]+uy*in;
		double x1=p[2]-ux*in,y1=p[3]-uy*in;
		// Along (u) and across (-uy,ux) offsets of the widened part.
		double ax=ux*t,ay=uy*t;
		double cx=-uy*t,cy=ux*t;
		return new double[][]{
			{x0,y0},
			{x0+ax+cx,y0+ay+cy},
			{x1-ax+cx,y1-ay+cy},
			{x1,y1},
			{x1-ax-cx,y1-ay-cy},
			{x0+ax-cx,y0+ay-cy},
			{x0,y0}};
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
		// Matching is case-sensitive: lower case, and F, J, Q and Z, draw nothing.
		int i=chars.indexOf(c);
		if(i<0)
			return;
		for(int j=0;j<plate[i].length;j++){
			plate[i][j].draw(g,lineCol,fillCol,x,y,th,kx,ky);
		}
	}
/**
 * draw character with the font's own colors
 * @param c character; one without a glyph draws nothing
 * @param g graphics
 * @param x center position x
 * @param y center position y
 */
	public final static void draw(char c,Graphics g,double x,double y){
		int i=chars.indexOf(c);
		if(i<0)
			return;
		for(int j=0;j<plate[i].length;j++){
			// Drawn at angle 0 and scale 1 in the colours given to each Plate.
			plate[i][j].draw(g,x,y,0,1,1);
		}
	}
}
