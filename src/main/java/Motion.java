public class Motion{
	private double posX,posY;
	/**
	 * Units moved per call of move.
	 */
	private double vx,vy;
	/**
	 * Heading in degrees, the angle the plates are drawn at; velTh is added to it on every move.
	 */
	private int vecTh;
	private int velTh;
	private double size;
	private double scale=1.0;
	/**
	 * A positive life counts down in decLife; a negative one never runs out.
	 */
	private int life;
	/**
	 * The object stays dead until setLife, however it was built.
	 */
	private boolean alive=false;
	private int hp;
	/**
	 * Frames left of the damage flash. isDamaged holds while this is above 0.
	 */
	private int damage;
	
	Motion(double x,double y,double size){
		this(x,y,0,size);
	}
	
	Motion(double x,double y,int vecTh,double size){
		posX=x;
		posY=y;
		this.vecTh=vecTh;
		this.size=size;
	}
	
	public final double getPosX(){
		return posX;
	}
	public final double getPosY(){
		return posY;
	}
	public final void setPos(double x,double y){
		posX=x;
		posY=y;
	}
	public final void offsetPos(double dx,double dy){
		posX+=dx;
		posY+=dy;
	}
	
	public final double getVX(){
		return vx;
	}
	public final double getVY(){
		return vy;
	}
	/**
	 * Velocity of spd along th degrees: 0 is right, 90 down the screen.
	 */
	public final void setVec(int th,double spd){
		vx=spd*MyMath.cos(th);
		vy=spd*MyMath.sin(th);
	}
	/**
	 * Adds acc along th, then scales the velocity back so the speed stays within maxSpd.
	 */
	public final void thrust(int th,double acc,double maxSpd){
		vx+=acc*MyMath.cos(th);
		vy+=acc*MyMath.sin(th);
		// Example: v = (3,4) and maxSpd 2.5 give spd 5, so both parts halve to (1.5,2.0).
		double spd=MyMath.sqrt(vx*vx+vy*vy);
		if(spd>maxSpd){
			vx*=maxSpd/spd;
			vy*=maxSpd/spd;
		}
	}
	/**
	 * Sends a pooled object off from (x,y): drawn at vecTh and turning by velTh, moving with
	 * (dx,dy) plus spd along th.
	 */
	protected final void launch(double x,double y,int vecTh,int velTh,double dx,double dy,int th,double spd){
		setPos(x,y);
		this.vecTh=vecTh;
		this.velTh=velTh;
		// setVec replaces the old velocity. The drift goes on top, so the speed can exceed spd.
		setVec(th,spd);
		vx+=dx;
		vy+=dy;
	}
	public final void move(){
		posX+=vx;
		posY+=vy;
		vecTh=MyMath.regDeg(vecTh+velTh);
	}
	
	public final int getVecTh(){
		return vecTh;
	}
	public final void setVecTh(int th){
		vecTh=th;
	}
	public final void setVelTh(int th){
		velTh=th;
	}
	public final void rotTh(int d){
		vecTh=MyMath.regDeg(vecTh+d);
	}
	
	public double getSize(){
		return size;
	}
	protected final void setSize(double size){
		this.size=size;
	}
	public final double getScale(){
		return scale;
	}
	public final void setScale(double scale){
		this.scale=scale;
	}
	
	/**
	 * Makes the object alive with this life; -1 for no time limit.
	 */
	public final void setLife(int life){
		this.life=life;
		alive=true;
	}
	public final int getLife(){
		return life;
	}
	public final void decLife(){
		// A life of 0 given to setLife also never counts down and leaves the object alive. Only
		// kill or hp ends it.
		if(life>0){
			life--;
			if(life==0) alive=false;
		}
	}
	public final void kill(){
		alive=false;
	}
	public final boolean isAlive(){
		return alive;
	}
	public final boolean isDead(){
		return !alive;
	}
	
	public final void setHp(int hp){
		this.hp=hp;
	}
	public final int getHp(){
		return hp;
	}
	/**
	 * Changes hp by d; hp stops at 0, and the object dies there.
	 */
	public final void mdfHp(int d){
		hp+=d;
		// A positive d never brings a dead object back. mdfHp(0) at hp 0 kills it.
		if(hp<=0){
			hp=0;
			alive=false;
		}
	}
	public final void decHp(){
		mdfHp(-1);
	}
	
	public final void setDamage(int n){
		damage=n;
	}
	public final boolean isDamaged(){
		return damage>0;
	}
	public final void decDamage(){
		if(damage>0) damage--;
	}
	
	public final boolean isRangeOut(double x1,double y1,double x2,double y2){
		// Bounds are inclusive: a position exactly on an edge is still in range.
		return posX<x1 || posX>x2 || posY<y1 || posY>y2;
	}
}
