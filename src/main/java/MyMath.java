/**
 * Supplies whole-degree trigonometry and bearings by table lookup instead of calling Math on each
 * use. sin, cos and getBrg read tables filled once when the class loads, and every degree argument
 * is first wrapped by regDeg. getBrg splits the offset between two points by quadrant and looks up
 * the arctangent of the smaller-over-larger ratio in hundredths.
 */
public final class MyMath {
	final static double D2R=Math.PI/180;
	final static int DEG=360;
	final static int ATAN=100;
	/**
	 * Indexed by whole degree 0 to 359, so fractional angles cannot be represented.
	 */
	private static double sinTbl[]=new double[DEG];
	private static double cosTbl[]=new double[DEG];
	/**
	 * atanTbl[i] holds atan(i/100) in degrees, truncated toward zero; it covers ratios 0.00 to
	 * 0.99.
	 */
	private static int atanTbl[]=new int[ATAN];
	
	static{
		for(int i=0;i<DEG;i++){
			sinTbl[i]=Math.sin(D2R*i);
			cosTbl[i]=Math.cos(D2R*i);
		}
		for(int i=0;i<ATAN;i++)
			atanTbl[i]=(int)(Math.atan(0.01*i)/D2R);
	}
	
	public final static double sin(int deg){
		return sinTbl[regDeg(deg)];
	}
	public final static double cos(int deg){
		return cosTbl[regDeg(deg)];
	}
	/**
	 * Wraps any int into 0..359 by repeated steps of 360, so the time taken grows with the size of
	 * the argument.
	 */
	public final static int regDeg(int a){
		while(a>=DEG){
			a-=DEG;
		}
		while(a<0){
			a+=DEG;
		}
		return a;
	}
	public final static double sqrt(double a){
		return Math.sqrt(a);
	}
	public final static double abs(double a){
		if(a<0)
			return -a;
		else
			return a;
	}
	/**
	 * Returns an int in 0 to a-1 for positive a.
	 */
	public final static int iRnd(int a){
		return (int)(Math.random()*a);
	}
	public final static double fRnd(double a){
		return Math.random()*a;
	}
	/**
	 * Any b of zero or less gives 1, and the product wraps on int overflow.
	 */
	public final static int iPow(int a,int b){
		int x=1;
		if(b<=0)
			return x;
		else{
			for(int i=0;i<b;i++)
				x*=a;
			return x;
		}
	}
	/**
	 * Clockwise turn from a to b: a=350, b=10 gives regDeg(-340) = 20.
	 */
	public final static int getDir(int a,int b){
		return regDeg(b-a);
	}
	public final static double getDist(double x1,double y1,double x2,double y2){
		return sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
	}
	/**
	 * Angle runs from +x toward +y. For x=10, y=5 the else branch uses 5/10=0.5, at=49, and
	 * atanTbl[49]=26 gives 26.
	 */
	public final static int getBrg(double x1,double y1,double x2,double y2){
		int ret=0;
		double x=x2-x1;
		double y=y2-y1;
		int at=0;
		
	/*第一象限*/
		if(x>=0&&y>=0){
			if(abs(y)>abs(x)){
				// The ratio is at most 1, so at stays within 0..99. For x=5, y=10 the result is
				// 89-26 = 63.
				at=(int)(x/y*100)-1;
				if(at<0)
					at=0;
				if(at<0||at>=ATAN)
					System.out.println("at:"+at+",x1:"+x1+",y1:"+y1+",x2:"+x2+",y2:"+y2);
				ret=89-regDeg(atanTbl[at]);
			}
			else{
				at=(int)(y/x*100)-1;
				if(at<0)
					at=0;
				if(at<0||at>=ATAN)
					System.out.println("at:"+at+",x1:"+x1+",y1:"+y1+",x2:"+x2+",y2:"+y2);
				ret=regDeg(atanTbl[at]);
			}
		}
	/*第二象限*/
		if(x<0&&y>=0){
			if(abs(y)>abs(x)){
				at=(int)(-x/y*100)-1;
				if(at<0)
					at=0;
				if(at<0||at>=ATAN)
					System.out.println("at:"+at+",x1:"+x1+",y1:"+y1+",x2:"+x2+",y2:"+y2);
				ret=90+regDeg(atanTbl[at]);
			}
			else{
				at=(int)(y/-x*100)-1;
				if(at<0)
					at=0;
				if(at<0||at>=ATAN)
					System.out.println("at:"+at+",x1:"+x1+",y1:"+y1+",x2:"+x2+",y2:"+y2);
				ret=179-regDeg(atanTbl[at]);
			}
		}
	/*第三象限*/
		if(x<0&&y<0){
			if(abs(y)>abs(x)){
				at=(int)(-x/-y*100)-1;
				if(at<0)
					at=0;
				if(at<0||at>=ATAN)
					System.out.println("at:"+at+",x1:"+x1+",y1:"+y1+",x2:"+x2+",y2:"+y2);
				ret=269-regDeg(atanTbl[at]);
			}
			else{
				at=(int)(-y/-x*100)-1;
				if(at<0)
					at=0;
				if(at<0||at>=ATAN)
					System.out.println("at:"+at+",x1:"+x1+",y1:"+y1+",x2:"+x2+",y2:"+y2);
				ret=180+regDeg(atanTbl[at]);
			}
		}
	/*第四象限*/
		if(x>=0&&y<0){
			if(abs(y)>abs(x)){
				at=(int)(x/-y*100)-1;
				if(at<0)
					at=0;
				if(at<0||at>=ATAN)
					System.out.println("at:"+at+",x1:"+x1+",y1:"+y1+",x2:"+x2+",y2:"+y2);
				ret=270+regDeg(atanTbl[at]);
			}
			else{
				at=(int)(-y/x*100)-1;
				if(at<0)
					at=0;
				if(at<0||at>=ATAN)
					System.out.println("at:"+at+",x1:"+x1+",y1:"+y1+",x2:"+x2+",y2:"+y2);
				ret=359-regDeg(atanTbl[at]);
			}
		}
		return ret;
	}
}
