import java.awt.Color;
import java.awt.Graphics;

/**
 * A pooled shot that homes on a radar lock, drawn with one shared plate.
 */
public class Zapper extends Motion{
	private final static int num=24;
	private final static double size=2;
	
	private static Plate plate;
	private static final Color colorL=new Color(0xe0ffff);
	private static final Color colorF=new Color(0x40c0ff);
	private static final int style=Plate.LNFL;
	/**
	 * The outline starts and ends at {-6,0}, so it closes; its tip is at x=6.
	 */
	final static double shape[][]={{-6,0},{-2,-2},{6,0},{-2,2},{-6,0}};
	/**
	 * The radar lock this shot homes on, or -1.
	 */
	private int lockId=-1;
	
	static{
		plate=new Plate(colorL,colorF,style,shape);
	}
	
	/**
	 * A pooled shot: dead until init fires it.
	 */
	Zapper(){
		super(0,0,size);
	}
	
	public final static int getNum(){
		return num;
	}
	
	/**
	 * Drawn at vecTh and sent along th at spd. It has no time limit: a wall, an enemy or the
	 * field's edge ends it.
	 */
	public final void init(double x,double y,int vecTh,int th,double spd){
		this.launch(x,y,vecTh,0,0,0,th,spd);
		// Life -1 is never counted down by decLife, so only kill or losing hp ends the shot.
		this.setLife(-1);
	}
	public final void setLockId(int id){
		lockId=id;
	}
	public final int getLockId(){
		return lockId;
	}
	
	public final void draw(Graphics g){
		plate.draw(g,this.getPosX(),this.getPosY(),this.getVecTh(),1,1);
	}
}
