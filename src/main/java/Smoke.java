import java.awt.Color;
import java.awt.Graphics;

public class Smoke extends Motion{
	private final static int num=64;
	private final static int life=24;
	/**
	 * The size the shape is drawn at scale 1.
	 */
	private final static double size=10;
	
	private static Plate plate;
	private static final int style=Plate.LNFL;
	/**
	 * The octagon spans 6 across, so a puff of n = 10 draws 6 wide.
	 */
	final static double shape[][]={{-3,-1},{-1,-3},{1,-3},{3,-1},{3,1},{1,3},{-1,3},{-3,1},{-3,-1}};
	
	static{
		plate=new Plate(Color.white,style,shape);
	}
	
	/**
	 * A pooled puff: dead until init lets it out.
	 */
	Smoke(){
		super(0,0,size);
	}
	
	public final static int getNum(){
		return num;
	}
	
	/**
	 * Drawn at vecTh and turning by velTh, moving with (dx,dy) plus spd along th; n is its size.
	 */
	public final void init(double x,double y,int vecTh,int velTh,double dx,double dy,int th,double spd,int n){
		this.launch(x,y,vecTh,velTh,dx,dy,th,spd);
		this.setSize(n);
		// 24 frames, counted down by decLife.
		this.setLife(life);
	}
	
	public final void draw(Graphics g,Color col){
		// Drawn at n / 10. For example, n = 20 draws at twice the shape.
		plate.draw(g,col,this.getPosX(),this.getPosY(),this.getVecTh(),this.getSize()/size,this.getSize()/size);
	}
}
