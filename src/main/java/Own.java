/*
 * Draws a rotatable unit from two sets of polygon plates built once in a static block. The body
 * turns with the heading from Motion, and the turret turns by turretTh. The turret is painted
 * after the body so that it overlays it. All Own instances share the same plate arrays and turret
 * angle.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Own extends Motion{
	private final static double size=6;

	
	final private static int bodyPNum=3;
	private static Plate bodyP[];
	private static final Color colorCL=new Color(0xd0d0d0);
	private static final Color colorCF=new Color(0x808080);
	private static final int styleC=Plate.LNFL;
	final static double shapeC[][]={{-5,-3},{4,-3},{4,3},{-5,3},{-5,-3}};
	private static final Color colorRL=new Color(0xd0d0d0);
	private static final Color colorRF=new Color(0x808080);
	private static final int styleR=Plate.LNFL;
	final static double shapeR[][]={{-1,4},{-8,5},{-8,7},{-6,9},{-2,6},{-1,4},{0,7},{6,6},{8,4},{-1,4}};
	private static final Color colorLL=new Color(0xd0d0d0);
	private static final Color colorLF=new Color(0x808080);
	private static final int styleL=Plate.LNFL;
	final static double shapeL[][]={{-1,-4},{-8,-5},{-8,-7},{-6,-9},{-2,-6},{-1,-4},{0,-7},{6,-6},{8,-4},{-1,-4}};
	
	final private static int turretPNum=2;
	private static Plate turretP[];
	private static final Color turretL1=new Color(0xffffff);
	private static final Color turretF1=new Color(0x808080);
	private static final int turretStl1=Plate.LNFL;
	final static double turretSh1[][]={{-4,-4},{3,-2},{3,2},{-4,4},{-4,-4}};
	private static final Color turretL2=new Color(0xffffff);
	private static final Color turretF2=new Color(0x8080a0);
	private static final int turretStl2=Plate.LNFL;
	final static double turretSh2[][]={{-4,-2},{11,0},{-4,2},{-4,-2}};
	/**
	 * Static, so setTurret on one Own instance changes the turret of every instance.
	 */
	private static int turretTh=0;
	
	static{
		bodyP=new Plate[bodyPNum];
		bodyP[0]=new Plate(colorCL,colorCF,styleC,shapeC);
		bodyP[1]=new Plate(colorLL,colorLF,styleL,shapeL);
		bodyP[2]=new Plate(colorRL,colorRF,styleR,shapeR);
		
		turretP=new Plate[turretPNum];
		turretP[0]=new Plate(turretL1,turretF1,turretStl1,turretSh1);
		turretP[1]=new Plate(turretL2,turretF2,turretStl2,turretSh2);
	}
	
	Own(double x,double y){
		super(x,y,size);
	}
	
	/**
	 * Bodies are rotated by getVecTh() and turrets by turretTh, with both drawn at scale 1.
	 */
	public final void draw(Graphics g){
		for(int i=0;i<bodyP.length;i++){
			bodyP[i].draw(g,this.getPosX(),this.getPosY(),this.getVecTh(),1,1);
		}
		for(int i=0;i<turretP.length;i++){
			turretP[i].draw(g,this.getPosX(),this.getPosY(),turretTh,1,1);
		}
	}
	public final void setTurret(int th){
		turretTh=th;
	}
	public final int getTurret(){
		return turretTh;
	}
	
	/**
	 * Paints both line and fill in col, covering every plate, in the same order as draw(Graphics).
	 */
	public final void draw(Graphics g, Color col){
		for(int i=0;i<bodyP.length;i++){
			bodyP[i].draw(g,col,this.getPosX(),this.getPosY(),this.getVecTh(),1,1);
		}
		for(int i=0;i<turretP.length;i++){
			turretP[i].draw(g,col,this.getPosX(),this.getPosY(),turretTh,1,1);
		}
	}
	
}
