/*
 * Runs a single-screen top-down tank shooter as an applet. A background thread ticks every
 * sleepTime ms and calls cycle() to advance the colour animation and the tick counter. It then
 * dispatches on phase to the title, play, stage-wipe, game-over or game-clear routine; each draws
 * into the offscreen image bgBuff before repaint() copies it to the screen. Key and mouse
 * listeners only set flags (keyOpr, keyStat, pause) or switch phase, and the tick routines read
 * them. Each stage is built from Map into the enemies and wall arrays, while shots and effects
 * live in fixed pools whose dead slots are reused. During play each tick moves every object,
 * draws, then resolves collisions, which update score, lives and the stage-clear flag.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public final class GunBlade extends Applet implements Runnable, KeyListener, MouseListener {
	// Threads
	private volatile Thread cycThread = null;
	/**
	 * Milliseconds slept after each tick; play() also multiplies sysTick by it to turn ticks into
	 * the clear time.
	 */
	private static int sleepTime = 20;


	private static String sysJavaVersion;
	private static String sysJavaVendor;
	private static String sysJavaVendorUrl;
	private static String sysJavaApiVersion;
	private static String sysOsName;
	private static String sysOsArch;
	private static String sysOsVersion;


	/**
	 * Size of the offscreen buffer; init() copies it into scrnSzX and scrnSzY, which objsMove and
	 * bulletLMove use as the kill bounds for drifting objects.
	 */
	private final int bgWidth = 340;
	private final int bgHeight = 364;
	private Image bgBuff;
	private Graphics bg;
	private double scrnSzX;
	private double scrnSzY;
	/**
	 * Playfield geometry: 16 by 16 cells of 20 px give a 320 by 320 field spanning x 10..330 and y
	 * 24..344 once the derived values below are computed. Movement checks and wallChk clamp
	 * against these edges.
	 */
	private final int fieldXMin = 10;
	private final int fieldYMin = 24;
	private final int cellSize = 20;
	private final int cellNumX = 16;
	private final int cellNumY = 16;
	private final int fieldSizeX = cellNumX*cellSize;
	private final int fieldSizeY = cellNumY*cellSize;
	private final int fieldXMax = fieldXMin + fieldSizeX;
	private final int fieldYMax = fieldYMin + fieldSizeY;

	/**
	 * Font selectors for strDraw: SMALL uses SmallFont, LARGE uses LargeFont, and any other value
	 * draws nothing.
	 */
	private final int SMALL = 0;
	private final int LARGE = 1;

	// Timer
	static final int monFrame = 100;
	/**
	 * Countdown state for the WAIT readout in titleDraw, which shows monFrame minus monCntr;
	 * initState zeroes monCntr and monFlag.
	 */
	static int monCntr = 0;
	static int monFlag = 0;
	private static long nowTime = 0;
	private static long oldTime = 0;

	/**
	 * keyStat mirrors which keys are physically held; keyOpr is the input the game acts on.
	 * Pressing a direction clears its opposite in keyOpr, and releasing it restores the opposite
	 * if that key is still held, so LEFT/RIGHT and UP/DOWN are never both true in keyOpr.
	 */
	private boolean[] keyOpr;
	private boolean[] keyStat;
	private final int KEYS = 9;
	private final int LEFT = 0;
	private final int RIGHT = 1;
	private final int UP = 2;
	private final int DOWN = 3;
	private final int SPACE = 4;
	private final int KEY_Z = 5;
	private final int KEY_X = 6;
	private final int KEY_C = 7;
	private final int ESC = 8;

	/**
	 * Fire-rate counter. It cycles 0, 1, 2 and back to 0 on each play tick in ownMove, and a
	 * zapper can launch only on 0, so holding Z fires every third tick, about every 60 ms at the
	 * default sleepTime.
	 */
	private int gunTrgCntr = 0;
	private final int FIRE_INT = 2;
	/**
	 * Set on each Z release and cleared when tgtScan finds a target; ownMove requires it before
	 * starting a new radar scan in GS mode.
	 */
	private boolean trgKeyRls;
	/**
	 * Turret control mode, one of DF, GN, LW or GS below; initState starts every game in GN.
	 */
	private int oprStyle;
	private final int DF = 0;
	private final int GN = 1;
	private final int LW = 2;
	private final int GS = 3;

	/**
	 * Becomes true only at the end of init(); start() waits on it before launching the game
	 * thread.
	 */
	private boolean init;
	/**
	 * Values of phase. cycle() moves phInit to phTitle on the first tick. Space release or a mouse
	 * click moves title, game over and game clear to phNext, and startStage hands phNext over to
	 * phPlay when the wipe finishes.
	 */
	static final int phInit = 0;
	static final int phTitle = 1;
	static final int phPlay    = 2;
	static final int phGameover = 3;
	static final int phGameclear = 4;
	static final int phNext    = 5;
	private int phase = phInit;
	/**
	 * Wipe step counter for startStage and maskScreen: it rises by one on even ticks, loads the
	 * next map at 20 and switches to play once past 40.
	 */
	private int filterCnt = 0;
	private int gameoverCnt = 0;
	private boolean pause = false;
	private boolean stageClear = false;
	private boolean ownDead = false;
	private boolean ptsDisp = false;
	private int ownNum = 3;
	private boolean objInit = false;
	private boolean gameClear = false;
	private int gameclearCnt = 0;
	private int gameclearTime = 0;
	private int timeBonus = 0;
	private int ownBonus = 0;

	/**
	 * Best combo and best single award of the current game, shown on the clear screen; -1 until
	 * initState sets them to 0.
	 */
	private int maxCombo = -1;
	private int maxPts = -1;

	private final Color bgCol = new Color(96,96,96);
	private final Color grdCol1 = new Color(128,128,128);
	private final Color grdCol2 = new Color(64,64,64);
	private Color[] ownHpCol;
	private final int ownHpColG = 16;
	/**
	 * Pulse palettes. Each 32-entry table ramps brighter over indexes 0..15 and mirrors back down
	 * over 16..31; cycle() picks blinkCol, blinkCol2 and blinkCol3 from them every tick.
	 */
	private Color[] blinkColA;
	private final int blinkColG = 16;
	private Color blinkCol;
	private Color[] blinkCol2A;
	private final int blinkCol2G = 16;
	private Color blinkCol2;
	private Color[] blinkCol3A;
	private final int blinkCol3G = 16;
	private Color blinkCol3;
	private int blinkColCnt = 0;

	private final Color textOsCol = new Color(255,255,0);
	private final Color textMsgCol= new Color(255,192,32);

	private final Color titleBgCol = new Color(128,128,192);

	private final Color textGovColL = new Color(255,255,255);
	private final Color textGovColF = new Color(208,128,64	);

	private final Color textStgColL = new Color(255,255,255);
	private final Color textStgColF = new Color(96,128,96	);

	private final Color textStatusCol = new Color(128,128,255);

	/**
	 * Flicker colours: cycle() steps flCnt through the four entries of flCol and flCol2 each tick,
	 * giving the damage flash and score popup colours.
	 */
	private Color flickCol;
	private Color[] flCol;
	private Color flickCol2;
	private Color[] flCol2;
	private int flCnt = 0;
	private final int flNum = 4;

	/**
	 * Player tank settings: turn step in degrees per tick, 1.5 px per tick on each pressed axis,
	 * spawn point (170, 264) near the field bottom, and full hit points.
	 */
	private final int ownTurnRate = 12;
	private final double ownSpd = 1.5;
	private final double ownIniPosX = fieldXMin + fieldSizeX/2;
	private final double ownIniPosY = fieldYMax - 80;
	private final int ownHp = 127;

	/**
	 * Hull and turret headings in degrees, with 0 right, 90 down, 180 left and 270 up, matching
	 * the key mapping in ownMove; initStage starts both at -90, facing up.
	 */
	private static int ownDir = 0;
	private static int trtDir = 0;

	/**
	 * Radar beam width in degrees, centred on the hull heading: objDraw draws its edges at ownDir
	 * plus and minus rdrBrg/2, and tgtScan tests bearings against the same span.
	 */
	private static int rdrBrg = 30;
	private final int trtTurnRate = 12;
	private static boolean rdrLock = false;
	/**
	 * Index where the next radar scan starts, so repeated scans walk round the enemy list instead
	 * of always locking the same match.
	 */
	private static int rdrScanCnt = 0;
	/**
	 * Locked target's position (refreshed from enemies[rdrLockIdx] each GS tick), its enemy id,
	 * which zappers carry in order to home on it, and its array index.
	 */
	private static double rdrLockX;
	private static double rdrLockY;
	private static int rdrLockId;
	private static int rdrLockIdx;
	private Color rdrCol;
	private Color[] rdrColArray;
	private final int rdrColNum = 16;
	private static int rdrColCnt, rdrColCntD;
	private static int[] rdrRngX;
	private static int[] rdrRngY;

	private final double zapperSpd = 6.0;

	// Objects
	private Own own;
	/**
	 * Fixed pools created in init() with each class's getNum() size. A slot is reused once
	 * isDead() reports true, and initStage kills every slot.
	 */
	private Zapper[] zapper;
	private Spark[] spark;
	private Bullet[] bullet;
	private BulletL[] bulletL;
	private Blast[] blast;
	private Chaser[] chaser;
	private Smoke[] smoke;

	// System Status
	private static int sysTick = 0;

	private static int mapCntr = 0;
	private static int mapWidth,
				mapHeight;
	private static int score = 0;
	/**
	 * stage is the index of the current map and wraps to 0 at stageNum. initState sets it to -1 so
	 * that the first initStage increment loads map 0.
	 */
	private static int stage = 0, stageNum=0;
	private static boolean createStage = false;
	private static int enemyNumMax = 32;
	/**
	 * enemyNum is how many enemies the current map placed and bounds every loop over enemies;
	 * enemyCnt counts those still alive, and its drop to zero sets stageClear.
	 */
	private static int enemyNum, enemyCnt;
	private static int wallNumMax = 256;
	private static int wallNum;

	// Objects
	private static Enemy enemies[];
	private static Wall wall[];

	// Counter
	private static int blastNum = 0;


	public GunBlade() {
		System.out.println("GunBlade()"); //コンストラクタ処理

	}

	/**
	 * Builds everything the game thread needs, so it must finish before start() launches run():
	 * the offscreen buffer and its Graphics, input arrays and listeners, map size, the player,
	 * every object pool and the colour tables.
	 */
	public void init() {
		System.out.println("init()"); //初期化処理
		init = false;

		try {
            bgBuff = createImage(bgWidth, bgHeight);
        }
        catch (Exception e) {
        }
        bg = bgBuff.getGraphics();

		//スクリーンサイズ
		scrnSzX = bgWidth;
		scrnSzY = bgHeight;

		// キーボード
		keyOpr = new boolean[KEYS];
		keyStat = new boolean[KEYS];
		for (int i = 0; i < KEYS; i++) {
			keyOpr[i] = false;
			keyStat[i] = false;
		}

		// マウス
		addMouseListener(this);

		// キーボード
		addKeyListener(this);

		// フィールド
		mapWidth = Map.getMapSizeX();
		// mapHeight is taken from map 0, and mapRead uses these two sizes for every stage.
		mapHeight = Map.getMapSizeY(0);

		// 主人公
		own = new Own(ownIniPosX,ownIniPosY);

		// ジッパ
		zapper = new Zapper[Zapper.getNum()];
		for(int i=0;i<zapper.length;i++) zapper[i] = new Zapper();
		// Spark
		spark = new Spark[Spark.getNum()];
		for(int i=0;i<spark.length;i++) spark[i] = new Spark();
		// Blast
		blast = new Blast[Blast.getNum()];
		for(int i=0;i<blast.length;i++) blast[i] = new Blast();
		// Bullet
		bullet = new Bullet[Bullet.getNum()];
		for(int i=0;i<bullet.length;i++) bullet[i] = new Bullet();
		// BulletL
		bulletL = new BulletL[BulletL.getNum()];
		for(int i=0;i<bulletL.length;i++) bulletL[i] = new BulletL();
		// Chaser
		chaser = new Chaser[Chaser.getNum()];
		for(int i=0;i<chaser.length;i++) chaser[i] = new Chaser();
		// Smoke
		smoke = new Smoke[Smoke.getNum()];
		for(int i=0;i<smoke.length;i++) smoke[i] = new Smoke();

		enemies = new Enemy[enemyNumMax];
		wall = new Wall[wallNumMax];


		rdrRngX = new int[3];
		rdrRngY = new int[3];

		// FlICK COLOR
		flCol = new Color[flNum];
		flCol[0] = new Color(208,160,160);
		flCol[1] = new Color(255,255,255);
		flCol[2] = new Color(208,208,160);
		flCol[3] = new Color(255,255,224);

		flCol2 = new Color[flNum];
		flCol2[0] = new Color(255,224,128);
		flCol2[1] = new Color(208,128,128);
		flCol2[2] = new Color(255,240,144);
		flCol2[3] = new Color(208,192,160);

		// COL_TABLE
		rdrColArray = new Color[rdrColNum];
		for(int i=0;i<rdrColNum;i++) rdrColArray[i] = new Color(80+6*i,80+3*i,128-i);
		rdrColCnt = 0;
		rdrColCntD = 1;

		ownHpCol = new Color[ownHpColG];
		// HP bar colours: red, with green and blue rising by index. scoreDraw picks index
		// hp*15/127, so full HP uses entry 15 and HP below 9 uses entry 0.
		for(int i=0;i<ownHpColG;i++) ownHpCol[i] = new Color(255,i*16,64+i*4);

		blinkColA =  new Color[32];
		// Fills entries i and 31-i with the same colour, so the table peaks at 15 and 16 and falls
		// back symmetrically.
		for(int i=0;i<blinkColG;i++) {
			blinkColA[i] = new Color(64+i*8,64+i*8,128+i*8);
			blinkColA[32-i-1] = new Color(64+i*8,64+i*8,128+i*8);
		}
		blinkCol2A =  new Color[32];
		for(int i=0;i<blinkCol2G;i++) {
			blinkCol2A[i] = new Color(128+i*8,128+i*8,64+i*8);
			blinkCol2A[32-i-1] = new Color(128+i*8,128+i*8,64+i*8);
		}
		blinkCol3A =  new Color[32];
		for(int i=0;i<blinkCol3G;i++) {
			blinkCol3A[i] = new Color(128+i*8,64+i*8,64+i*8);
			blinkCol3A[32-i-1] = new Color(128+i*8,64+i*8,64+i*8);
		}

		// System Properties
		sysJavaVersion = System.getProperty("java.version", "UNKNOWN."); //Javaのバージョン
		sysJavaVendor = System.getProperty("java.vendor", "UNKNOWN."); //Javaのベンダ
		sysJavaVendorUrl = System.getProperty("java.vendor.url", "UNKNOWN."); //JavaのベンダURL
		sysJavaApiVersion = System.getProperty("java.class.version", "UNKNOWN."); //JavaのAPI仕様バージョン
		sysOsName = System.getProperty("os.name", "UNKNOWN."); //OS名
		sysOsArch = System.getProperty("os.arch", "UNKNOWN."); //OSアーキテクチャ
		sysOsVersion = System.getProperty("os.version", "UNKNOWN."); //OSのバージョン

		System.out.println("JavaVersin:" + sysJavaVersion);
		System.out.println("JavaVendor:" + sysJavaVendor);
		System.out.println("JavaVendorURL:" + sysJavaVendorUrl);
		System.out.println("JavaApiVersion:" + sysJavaApiVersion);
		System.out.println("OsName:" + sysOsName);
		System.out.println("OsArchitecture:" + sysOsArch);
		System.out.println("OsVersion:" + sysOsVersion);

		sysTick = 0;

		// Asks for keyboard focus so key events reach this applet's KeyListener.
		requestFocus();

		// Title-screen state before any game: no live tank is drawn, and scoreDraw shows ownNum-1
		// spare icons, three here. initState later sets the real starting values.
		ownDead = true;
		ownNum = 4;
		own.setHp(ownHp);

		init = true;
	}

	/**
	 * Detaches the two listeners registered in init().
	 */
	public void destroy() {
		System.out.println("destroy()");

		removeMouseListener(this);
		removeKeyListener(this);
	}

	/**
	 * Resets per-game state. Callers also set phase to phNext and filterCnt to 0, so the wipe then
	 * calls initStage, whose increment turns stage -1 into map 0.
	 */
	void initState() {
		//変数初期化
		System.out.println("initState()"); //変数初期化処理

		sysTick = 0;
		mapCntr = 0;
		monCntr = 0;
		monFlag = 0;
		score = 0;
		createStage = false;
		stage = -1;
		stageNum = Map.getMapNum();
		oprStyle = GN;
		trgKeyRls = true;
		stageClear = true;
		gameClear = false;
		maxCombo = 0;
		maxPts = 0;
		pause = false;
		objInit = false;
		blinkColCnt = 0;
		ownNum = 3;
		own.setHp(ownHp);

	}



	/**
	 * Spins until init() has set init, then starts the game thread unless one is already running;
	 * cycThread doubles as the running flag checked by run().
	 */
	public void start() {
		System.out.println("start()"); //スレッド起動の準備処理

		// init()の完了を待つ
		while (true) {
			if(init == true) break;
		}
		if (cycThread == null) {
			cycThread = new Thread(this);
			cycThread.start();
		}
	}

	/**
	 * Clearing cycThread stops the game: run() compares it with its own thread on each pass and
	 * leaves the loop once they differ. The field is volatile, so the change reaches that thread.
	 */
	public void stop() {
		System.out.println("stop()"); //スレッド停止の準備処理

		if (cycThread != null) { //スレッドの解放
			cycThread = null;
		}
	}


	/**
	 * Game loop of the thread started in start(). Each pass runs cycle(), then the routine for the
	 * current phase, requests a repaint and sleeps sleepTime ms.
	 */
	public void run() {

		Thread thisThread = Thread.currentThread();

		while (cycThread == thisThread) {

			//コアルーチン
			cycle();

			switch(phase) {
			case phInit: //カウントダウン表示タイトル
			case phTitle: //カウントダウン表示タイトル
				titleDraw();
				break;
			case phPlay: //プレイ中メインループ
				play();
				break;
			case phGameover: //ゲームオーバー
				// gameoverCnt and gameclearCnt advance once per tick before drawing, so the
				// thresholds in goverDraw and gameclearDraw count ticks since the phase began.
				gameoverCnt++;
				gameover();
				break;
			case phGameclear: //ゲームクリア
				gameclearCnt++;
				gameclear();
				break;
			case phNext: //次のステージ開始
				startStage();
				break;
			}

			for(int i=0;i<20;i++) bg.fillRect(-100,-100,10,10);

			//thread sleep
		    repaint();  // update するよう要求。

			try { Thread.sleep(sleepTime);	} catch (InterruptedException e) { }
		}
	}

	/**
	 * Copies the whole offscreen buffer to the screen at the origin.
	 */
	public void paint(Graphics g) {
		g.drawImage(bgBuff,0,0,this);
	}
	/**
	 * Calls paint directly, skipping the default clear of the component, since every frame redraws
	 * the full buffer anyway.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	/**
	 * Per-tick bookkeeping run before the phase routine. It advances the flicker and pulse
	 * colours, regenerates player HP during play, leaves phInit after the first tick and counts
	 * sysTick except while paused.
	 */
	private void cycle() {

		//flash
		flickCol = flCol[flCnt];
		flickCol2 = flCol2[flCnt];
		flCnt++;
		if(flCnt >= flNum) flCnt = 0;

		blinkColCnt++;
		if(blinkColCnt > 255) blinkColCnt = 0;
		// blinkColCnt runs 0..255. Masking with 0x3e and shifting right by one gives an index of
		// 0..31 that changes every second tick; count 37, for example, gives (37 & 62) >> 1 = 18.
		// One full pulse therefore lasts 64 ticks.
		blinkCol = blinkColA[(blinkColCnt&0x3e)>>1];
		blinkCol2 = blinkCol2A[(blinkColCnt&0x3e)>>1];
		blinkCol3 = blinkCol3A[(blinkColCnt&0x3e)>>1];

		//キャラHP回復
		if (phase == phPlay && !ownDead && !pause && (sysTick&0x0f) == 0) { if(own.getHp() < ownHp) own.mdfHp(+1); }

		//タイトルへ
		if (phase == phInit) { phase = phTitle; }
		// sysTick freezes while paused. That also stops the HP regeneration above, one point
		// whenever sysTick & 0x0f is 0, so empty to full (127 points) takes 2032 ticks, about 41 s
		// at 20 ms. It also keeps pauses out of gameclearTime.
		if (!pause) sysTick++;
	}

	//タイトル画面描画
	private void titleDraw() {
		// Title frame: redraws background, grid and status bar, then the title texts, whose blink
		// colour comes from cycle().
		bgErase();
		bgDraw();
		scoreDraw();
		if (phase == phTitle) {
			strDraw(LARGE,"GUNBLADE", Color.white,blinkCol			,62,128,0,1.5,1.0);
			strDraw(SMALL,"VER 1.00", Color.white,Color.white,240,141,0,1.0,1.0);
			strDraw(LARGE,"CLICK TO START", Color.white,textStatusCol			,44,228,0,1.0,1.0);
		}

		if (phase == phInit) {
			// Zero-pads to three digits by prepending "000" and keeping the last three characters:
			// 100-7 = 93 becomes "00093", then "093".
			String msgOut = "WAIT"+"/"+
				("000"+Integer.toString(monFrame-monCntr)).substring(("000"+Integer.toString(monFrame-monCntr)).length()-3);
			strDraw(LARGE,msgOut, Color.white,textMsgCol,4*14,181,0,1.0,1.0);
		}
	}


	// ゲームクリア
	private void gameclear() {
		// Objects keep moving and drawing on the clear screen, but no collision pass runs, so no
		// hit can score here.
		objMove();
		objDraw();
		gameclearDraw();
	}

	//ゲームクリア描画
	private void gameclearDraw() {
		int ofst;
		double mgScale;
		// The headline zooms in over the first 90 ticks. The scale 10 - cnt/10 falls from 10 to
		// 1.1, then holds at 1.0, and the x shift 26-(144*scale-144) moves the start left as the
		// text grows; at cnt 50, for example, the scale is 5 and x = 26-576 = -550. The seventh
		// argument passes ofst, 450 - 5*cnt, which reaches 5 at cnt 89 and 0 after.
		if(gameclearCnt < 90) {mgScale = 1 + 9.0 - gameclearCnt/10.0; ofst = 450 - gameclearCnt*5;}
		else {mgScale = 1.0; ofst=0;}
		strDraw(LARGE,"ALL SECTOR CLEAR",textGovColL,blinkCol3,26-(144*mgScale-144),88,ofst,mgScale,mgScale);
		// Result rows appear in turn after 120, 150, 180, 210, 240 and 270 ticks. Numbers are
		// right-aligned by starting at 323 minus 18 px per digit.
		if(gameclearCnt > 120) {
			String ptsStr = Integer.toString(maxCombo);
			strDraw(LARGE,"MAX COMBO",Color.white,textStatusCol,17,128,0,1.0,1.0);
			strDraw(LARGE,ptsStr,Color.white,blinkCol2,323-ptsStr.length()*18.0,128,0,1.0,1.0);
		}
		if(gameclearCnt > 150) {
			String ptsStr = Integer.toString(maxPts);
			strDraw(LARGE,"MAX POINTS",Color.white,textStatusCol,17,148,0,1.0,1.0);
			strDraw(LARGE,ptsStr,Color.white,blinkCol2,323-ptsStr.length()*18.0,148,0,1.0,1.0);
		}
		if(gameclearCnt > 180) {
			int timeD = gameclearTime;
			int timeMinD,timeMin;
			// Splits milliseconds into minutes, seconds and hundredths after dropping whole hours:
			// 367890 gives 6 min, remainder 7890, 7 s and 890/10 = 89, shown as "06:07.89".
			timeMinD = timeD - timeD/3600000*3600000;
			timeMin = timeMinD/60000;
			timeMinD -= timeMin*60000;
			int timeSec = timeMinD/1000;
			int timeSecD = (timeMinD - timeSec*1000)/10;
			String timeMinStr, timeSecStr, timeSecDStr;
			timeMinStr = ("0"+Integer.toString(timeMin)).substring(("0"+Integer.toString(timeMin)).length()-2);
			timeSecStr = ("0"+Integer.toString(timeSec)).substring(("0"+Integer.toString(timeSec)).length()-2);
			timeSecDStr = ("0"+Integer.toString(timeSecD)).substring(("0"+Integer.toString(timeSecD)).length()-2);

			strDraw(LARGE,"TIME",Color.white,textStatusCol,17,168,0,1.0,1.0);
			strDraw(LARGE,timeMinStr+":"+timeSecStr+"."+timeSecDStr,Color.white,blinkCol2,179,168,0,1.0,1.0);
		}
		// The equality tests award each bonus on exactly one tick, since gameclearCnt rises by one
		// per tick and is zeroed only when the phase starts. A clear under 6 minutes earns 100000,
		// under 8 minutes 10000.
		if(gameclearCnt==(120+90)) {
			if(gameclearTime < 60000*6) timeBonus = 100000;
			else if (gameclearTime < 60000*8) timeBonus = 10000;
			else timeBonus = 0;
			score += timeBonus;
		}
		if(gameclearCnt > (120+90)) {
			String ptsStr = Integer.toString(timeBonus);
			strDraw(LARGE,"TIME BONUS",Color.white,textStatusCol,17,188,0,1.0,1.0);
			strDraw(LARGE,ptsStr,Color.white,blinkCol2,323-ptsStr.length()*18.0,188,0,1.0,1.0);
		}
		if(gameclearCnt > 240) {
			String ptsStr = Integer.toString(ownNum);
			Pict.draw(1,bg,0+25,178+18+18);
			strDraw(LARGE,"REMAINS",Color.white,textStatusCol,17+18,208,0,1.0,1.0);
			strDraw(LARGE,ptsStr,Color.white,blinkCol2,323-ptsStr.length()*18.0,208,0,1.0,1.0);
		}
		if(gameclearCnt==(120+90+60)) {
			// Lives bonus: 3 tanks left earns 100000, 2 earns 10000 and anything else 0.
			switch (ownNum) {
			case 2:
				ownBonus = 10000;
				break;
			case 3:
				ownBonus = 100000;
				break;
			default:
				ownBonus = 0;
				break;
			}
			score += ownBonus;
		}
		if(gameclearCnt > (120+90+60)) {
			String ptsStr = Integer.toString(ownBonus);
			Pict.draw(1,bg,0+25,198+18+18);
			strDraw(LARGE,"BONUS",Color.white,textStatusCol,17+18,228,0,1.0,1.0);
			strDraw(LARGE,ptsStr,Color.white,blinkCol2,323-ptsStr.length()*18.0,228,0,1.0,1.0);
		}
		if(gameclearCnt > 300) {
			strDraw(LARGE,"HIT SPACE KEY",textGovColL,blinkCol,   53,268,0,1.0,1.0);
			strDraw(LARGE,"TO REPLAY",textGovColL,blinkCol,        89,268+20,0,1.0,1.0);
		}

	}

	// ゲームオーバー
	private void gameover() {
		// Objects keep running behind the message, and enemy bullets, BulletL shots, chasers and
		// blasts still resolve against walls, but zapCorr is skipped, so player shots no longer
		// score.
		objMove();		// 移動
		objDraw();
		bulletCorr();
		bulletLCorr();
		chaserCorr();
		blastCorr();

		goverDraw();
	}

	//ゲームオーバー描画
	private void goverDraw() {
		int ofst;
		double mgScale;
		// The scale falls from 15 at tick 0 to 1.65 at tick 89, then holds at 1.5. x = 89 -
		// (81*scale - 81) makes the growth extend leftward; at 1.5, x is 48.5.
		if(gameoverCnt < 90) {mgScale = (1+9.0 - gameoverCnt/10.0)*1.5; ofst=0;}
		else {mgScale = 1.5; ofst=0;}
		strDraw(LARGE,"GAME OVER",textGovColL,textGovColF,   89-(81*mgScale-81),158,ofst,mgScale,mgScale);
		if(gameoverCnt > 90) {
			strDraw(LARGE,"HIT SPACE KEY",textGovColL,blinkCol,   53,190,0,1.0,1.0);
			strDraw(LARGE,"TO REPLAY",textGovColL,blinkCol,        89,206,0,1.0,1.0);
		}

	}

	// ステージ初期化処理
	private void initStage() {
		// Advances to the next map, wrapping after the last, and rebuilds the field. It kills
		// every pool, restores the tank's HP and position facing up, drops any radar lock and the
		// blast count, then loads the map. After a death play() first decrements stage, so this
		// reloads the same map.
		stage++;
		if (stage >= stageNum) stage = 0;

		// Zapper
		for(int i=0;i<zapper.length;i++) zapper[i].kill();
		// Spark
		for(int i=0;i<spark.length;i++) spark[i].kill();
		// Blast
		for(int i=0;i<blast.length;i++) blast[i].kill();
		// Bullet
		for(int i=0;i<bullet.length;i++) bullet[i].kill();
		// BulletL
		for(int i=0;i<bulletL.length;i++) bulletL[i].kill();
		// Chaser
		for(int i=0;i<chaser.length;i++) chaser[i].kill();
		// smoke
		for(int i=0;i<smoke.length;i++) smoke[i].kill();

		own.setHp(ownHp);
		own.setLife(-1);
		own.setDamage(0);

		rdrLock = false;
		rdrLockId = -1;
		rdrScanCnt = 0;

		blastNum = 0;
		stageClear = false;
		ownDead = false;
		ptsDisp = false;
		//フィールド初期化
		own.setPos(ownIniPosX,ownIniPosY);	//主人公位置初期化

		ownDir = -90;
		trtDir = ownDir;

		mapRead(stage);

	}

	/**
	 * Each unpaused tick takes one branch: finish the stage, restart it after a death, or run the
	 * normal move, draw and collide sequence.
	 */
	private void play() { //ゲームメインループ
		if(pause == false) {
			// A stage ends only once its last enemy has died, every blast has finished and no
			// score popup is still shown (ptsDisp from the previous objDraw), so the last chain
			// and its points play out first.
			if(stageClear == true && blastNum == 0 && ptsDisp == false) { //ステージクリア
				// Clearing the final map ends the game; any other map goes through the wipe to the
				// next one.
				if(stage == stageNum-1) { //ゲームクリア判定
					phase = phGameclear;
					gameClear = true;
					gameclearCnt = 0;
					// Elapsed play time in ms, counted as sleepTime (20 ms) per tick.
					// sysTick does not advance while paused, so pauses are excluded.
					gameclearTime = sysTick*sleepTime;
				}
				else { //次のステージに進む処理
					phase = phNext;
				}
				filterCnt = 0;
				stageClear = false;
			}
			else if(ownDead == true && blastNum == 0 && stageClear == false) { // 自機死亡 もう一度フィールドをやり直す
				// Decrementing stage cancels the increment in initStage, so the wipe reloads the
				// current map with full HP; the life itself was already deducted in ownChk.
				stage--;
				phase = phNext;
				filterCnt = 0;
				stageClear = false;
			}
			else { //自機移動
				// Collisions run after drawing, so hits found this tick show on the next frame.
				objMove();
				objDraw();
				objCorr();
			}
		}
		else { //pause中は画面更新のみ
			objDraw();
			pauseDraw();
		}
	}

	/**
	 * Runs the wipe between stages. While a map is loaded it stays drawn, the tank can steer
	 * (firing needs phPlay) and enemies move until the screen is covered; before the first map
	 * only the empty grid shows. filterCnt advances on even ticks, initStage runs once at 20 when
	 * the screen is fully covered, and play begins past 40, about 82 ticks in all.
	 */
	private void startStage() {
		if(objInit) {
			objDraw();
			ownMove();
			if(filterCnt < 20) enemyMove();
		}
		else {
			bgErase();
			bgDraw();
			scoreDraw();
		}
		objsMove(smoke);
		if ((sysTick&0x01) == 0) {
			if(filterCnt == 20) initStage();
			filterCnt++;
			if(filterCnt > 40) phase = phPlay;
		}
		maskScreen();
		// The sector label shows stage+1 as two digits, so index 4 becomes "005" and then "05".
		if(filterCnt > 20) strDraw(LARGE,"SECTOR "+("00"+Integer.toString(stage+1)).substring(("00"+Integer.toString(stage+1)).length()-2),
				Color.white,blinkCol3,89,176.5,0,1.0,1.0);
	}

	//画面マスク用
	private void maskScreen() {
		// First half: every cell gets a square of side filterCnt offset by filterCnt, so at 20 the
		// 20 px squares tile the field completely. Second half: the squares shrink from 20 px at
		// 21 to 1 px at 40 while sliding 2 px per step, revealing the new map. The loops start at
		// -1 and -3 so the offsets leave no gap at the top-left.
		bg.setColor(titleBgCol);
		if(filterCnt <= 20) {
			for(int y=-1;y<19;y++) {
				for(int x=-1;x<17;x++) {
					bg.fillRect(cellSize*x+filterCnt,cellSize*y+filterCnt,filterCnt,filterCnt);
				}
			}
		}
		else if (filterCnt <= 40) {
			for(int y=-3;y<18;y++) {
				for(int x=-3;x<16;x++) {
					bg.fillRect(cellSize*x+filterCnt*2-10,cellSize*y+filterCnt*2-10,41-filterCnt,41-filterCnt);
				}
			}
		}
	}

	// マップ読み込み
	private void mapRead(int sn) {
		// Rebuilds walls and enemies from map sn. Both arrays are cleared first; then each '#'
		// places a wall and each 'A'..'D' an EnemyA..D, with the array index as id and heading 90.
		// A map column spans half a cell (10 px) and a row a full cell (20 px), so column 3, row 2
		// gives centre (10+30+10, 24+40+10) = (50, 74). The map must fit within enemyNumMax
		// enemies and wallNumMax walls.
		int enCntr = 0, wlCntr = 0;
		for (int i=0; i<enemyNumMax; i++) { enemies[i] = null; }
		for (int i=0; i<wallNumMax; i++) { wall[i] = null; }
		for(int y=0;y<mapHeight;y++) {
			for(int x=0;x<mapWidth;x++) {
				switch (Map.getMap(sn,x,y)) {
				case '#' :
					wall[wlCntr] = new Wall(fieldXMin+x*cellSize/2+cellSize/2,fieldYMin+y*cellSize+cellSize/2,0);
					wlCntr++;
					break;

				case 'A' :
					enemies[enCntr] = new EnemyA(enCntr,fieldXMin+x*cellSize/2+cellSize/2,fieldYMin+y*cellSize+cellSize/2,90);
					enCntr++;
					break;

				case 'B' :
					enemies[enCntr] = new EnemyB(enCntr,fieldXMin+x*cellSize/2+cellSize/2,fieldYMin+y*cellSize+cellSize/2,90);
					enCntr++;
					break;

				case 'C' :
					enemies[enCntr] = new EnemyC(enCntr,fieldXMin+x*cellSize/2+cellSize/2,fieldYMin+y*cellSize+cellSize/2,90);
					enCntr++;
					break;

				case 'D' :
					enemies[enCntr] = new EnemyD(enCntr,fieldXMin+x*cellSize/2+cellSize/2,fieldYMin+y*cellSize+cellSize/2,90);
					enCntr++;
					break;

				default :
					break;
				}
			}
		}
		// enemyNum and wallNum bound all later loops, so the null entries past them are never
		// touched; objInit tells startStage that a map can now be drawn.
		enemyNum = enCntr;
		enemyCnt = enCntr;
		wallNum = wlCntr;
		objInit = true;
	}

	//Bullet生成
	private void bulletMake(double px, double py, int dr) {
		// Starts the first dead bullet in the pool; when all are alive the request is dropped.
		// bulletLMake and chaserMake below work the same way.
		for (int i=0; i<bullet.length; i++) {
			if(bullet[i].isDead()) {
				bullet[i].init(px,py,dr);
				break;
			}
		}
	}

	//BulletL生成
	private void bulletLMake(double px, double py, int dr) {
		for (int i=0; i<bulletL.length; i++) {
			if(bulletL[i].isDead()) {
				bulletL[i].init(px,py,dr);
				break;
			}
		}
	}

	//chaser生成
	private void chaserMake(double px, double py, int dr) {
		for (int i=0; i<chaser.length; i++) {
			if(chaser[i].isDead()) {
				chaser[i].init(px,py,dr);
				break;
			}
		}
	}

	//Spark生成
	void sparkMake(double px, double py, double dx, double dy, int imax) {
		// Starts up to imax sparks in dead slots, each with random arguments from MyMath but the
		// same dx and dy; fewer start if the pool runs short.
		for (int i=0, cntr=0; i<spark.length; i++) {
			if(spark[i].isDead()) {
				spark[i].init(px,py,MyMath.iRnd(359),MyMath.iRnd(20)-10,dx,dy,MyMath.iRnd(359),MyMath.fRnd(0.8),10);
				cntr++;
				if(cntr >= imax) break;
			}
		}
	}

	//Blast生成
	void blastMake(double px, double py, double dx, double dy, int imax, int comboNum) {
		// Same as sparkMake, but each blast started also counts in blastNum and carries comboNum,
		// which blastEnemChk reads when scoring chained kills.
		for (int i=0, cntr=0; i<blast.length; i++) {
			if(blast[i].isDead()) {
				blast[i].init(px,py,MyMath.iRnd(359),MyMath.iRnd(10)-5,dx,dy,MyMath.iRnd(359),0,5,comboNum);
				blastNum++;
				cntr++;
				if (cntr >= imax) break;
			}
		}
	}

	//smoke生成
	void smokeMake(double px, double py, double dx, double dy, int imax) {
		for (int i=0, cntr=0; i<smoke.length; i++) {
			if(smoke[i].isDead()) {
				smoke[i].init(px,py,MyMath.iRnd(359),MyMath.iRnd(20)-10,dx,dy,MyMath.iRnd(359),MyMath.fRnd(0.5),10);
				cntr++;
				if(cntr >= imax) break;
			}
		}
	}

	// オブジェクトの移動方法
	private void objMove() {
		// Moves everything for one tick: the tank only while alive, then the enemies, then each
		// pool. Collisions are left to the caller.
		if (!ownDead) { ownMove(); }

		enemyMove();
		objsMove(bullet);
		bulletLMove(bulletL);
		objsMove(spark);
		objsMove(smoke);
		chaserMove(chaser);
		zapperMove(zapper);
		blastMove(blast);
	}

	// 敵移動
	private void enemyMove() {
		// Dispatches on each enemy's group id 1..4. Dead enemies still pass through, and their
		// routine advances the score popup counter instead of moving them.
		for(int i=0;i<enemyNum;i++) {
			switch (enemies[i].getGid()) {
			case 1: // EnemyA
				enemyAMove(enemies[i]);
				break;
			case 2: // EnemyB
				enemyBMove(enemies[i]);
				break;
			case 3: // EnemyC
				enemyCMove(enemies[i]);
				break;
			case 4: // EnemyD
				enemyDMove(enemies[i]);
				break;
			}
		}
	}

	// 主人公移動
	private void ownMove() {
		double ownX = own.getPosX(), ownY = own.getPosY();
		double ownSz = own.getSize();
		int ownDirKey;
		int keyCode = 0;

		// Held directions become a bitmask (up 1, right 2, down 4, left 8). keyOpr never holds
		// opposite pairs, so only the eight listed combinations or 0 occur, and 0 keeps the
		// current heading.
		if(keyOpr[UP]) keyCode |= 0x01;
		if(keyOpr[RIGHT]) keyCode |= 0x02;
		if(keyOpr[DOWN]) keyCode |= 0x04;
		if(keyOpr[LEFT]) keyCode |= 0x08;

		switch(keyCode) {
			case 0x01 : //上
				ownDirKey = 270;
			break;
			case 0x02 : //右
				ownDirKey = 0;
			break;
			case 0x04 : //下
				ownDirKey = 90;
			break;
			case 0x08 : //左
				ownDirKey = 180;
			break;
			case 0x01 + 0x02 : //右上
				ownDirKey = 315;
			break;
			case 0x01 + 0x08 : //左上
				ownDirKey = 225;
			break;
			case 0x02 + 0x04 : //右下
				ownDirKey = 45;
			break;
			case 0x04 + 0x08 : //左下
				ownDirKey = 135;
			break;
			default :
				ownDirKey = ownDir;
			break;
		}

		// The hull turns toward the key heading by ownTurnRate degrees per tick, snapping once
		// within that step, so a full reversal takes 15 ticks; the test against 180 chooses the
		// turn direction from MyMath.getDir.
		int delta = MyMath.getDir(ownDir, ownDirKey);
		if(delta < ownTurnRate) {
			ownDir = ownDirKey;
		}
		else if (delta < 180) { ownDir += ownTurnRate; }
		else ownDir -= ownTurnRate;

		//マップ座標移動
		//ここから移動に関する当て判定処理
		boolean collUD = false, collLR = false;
		// Movement is checked per axis: the X test uses the new x with the old y, and the Y test
		// the old x with the new y, against walls, live enemies and the field edge. A blocked axis
		// stays put while the other still moves, so the tank slides along walls.
		double ownDx=0, ownDy=0;
		if(keyOpr[UP]) ownDy = -ownSpd;
		if(keyOpr[DOWN]) ownDy = +ownSpd;
		if(keyOpr[LEFT]) ownDx = -ownSpd;
		if(keyOpr[RIGHT]) ownDx = +ownSpd;

		//X軸方向の移動について当て判定をとる
		double ownNx = ownX + ownDx;
		//マップとの当て判定
		for(int i=0;i<wallNum;i++) if(jdgCorrSq(ownNx,ownY,ownSz,wall[i])) {collLR = true; break;}
		//敵との当て判定
		if(!collLR) for(int i=0;i<enemyNum;i++) if(enemies[i].isAlive()) if(jdgCorrSq(ownNx,ownY,ownSz,enemies[i])) {collLR = true; break;}
		//画面サイズ制限
		if(ownNx-ownSz<fieldXMin || ownNx+ownSz >= fieldXMax) collLR = true;

		//Y軸方向の移動について当て判定をとる
		double ownNy = ownY + ownDy;
		//マップとの当て判定
		for(int i=0;i<wallNum;i++) if(jdgCorrSq(ownX,ownNy,ownSz,wall[i])) {collUD = true; break;}
		//敵との当て判定
		if(!collUD) for(int i=0;i<enemyNum;i++) if(enemies[i].isAlive()) if(jdgCorrSq(ownX,ownNy,ownSz,enemies[i])) {collUD = true; break;}
		//画面サイズ制限
		if(ownNy-ownSz<fieldYMin || ownNy+ownSz >= fieldYMax) collUD = true;

		if(collLR == false) {
			own.offsetPos(ownDx,0.0);
		}
		if(collUD == false) {
			own.offsetPos(0.0,ownDy);
		}

		//当て判定処理ここまで

		if(own.isDamaged()) own.decDamage();
		own.setVecTh(ownDir);

		//自機攻撃
		if(phase == phPlay) {
			// Firing runs only in play, not during the wipe, which also calls ownMove. A zapper
			// starts at the tank, heading and facing along the turret, and is tagged with the
			// locked enemy id when a radar lock is held, so zapperMove can steer it.
			if(keyOpr[KEY_Z] && gunTrgCntr == 0) {
				for(int i=0;i<zapper.length;i++) {
					if(zapper[i].isDead()) {
						zapper[i].init(own.getPosX(),own.getPosY(),own.getTurret(),own.getTurret(),zapperSpd);
						if(rdrLock) zapper[i].setLockId(rdrLockId);
						else zapper[i].setLockId(-1);
						break;
					}
				}
			}
			gunTrgCntr++;
			if(gunTrgCntr > FIRE_INT) gunTrgCntr = 0;
		}


		//砲塔方向
		switch (oprStyle) {
		// DF: holding X swings the turret toward the key heading at trtTurnRate degrees per tick;
		// otherwise it stays where it is.
		case DF : //標準
			if(keyOpr[KEY_X]) {
				int d = MyMath.getDir(trtDir,ownDirKey);
				if(d < trtTurnRate) {
					trtDir = ownDirKey;
				}
				else if (d < 180) { trtDir += trtTurnRate; }
				else {trtDir -= trtTurnRate;}
			}
			own.setTurret(MyMath.regDeg(trtDir));
			break;
		// GN: the turret follows the hull heading unless X is held, which freezes it.
		case GN : //砲塔が車体の向きに追従
			int d;
			if(!keyOpr[KEY_X]) {
				d = MyMath.getDir(trtDir,ownDir);
				if(d < trtTurnRate) {
					trtDir = ownDir;
				}
				else if (d < 180) { trtDir += trtTurnRate; }
				else {trtDir -= trtTurnRate;}
			}
			own.setTurret(MyMath.regDeg(trtDir));
			break;
		// LW: X turns the turret 12 degrees toward lower angles each tick, anticlockwise on
		// screen, and C toward higher ones.
		case LW : //砲塔直接操作
			if(keyOpr[KEY_X]) trtDir -= trtTurnRate;
			if(keyOpr[KEY_C]) trtDir += trtTurnRate;
			own.setTurret(MyMath.regDeg(trtDir));
			break;
		// GS: pressing X with no lock scans once for a target, but only after Z has been released
		// since the last lock; releasing X drops the lock. While locked, the turret points at the
		// target's current position, read through rdrLockIdx; without a lock it points along the
		// hull.
		case GS : //レーダー
			if(keyOpr[KEY_X] && (!rdrLock) && trgKeyRls ) {
				rdrLock = tgtScan();
			}
			if((!keyOpr[KEY_X]) && (rdrLock)) {
				rdrLock = false;
			}
			if(rdrLock) {
				rdrLockX = enemies[rdrLockIdx].getPosX();
				rdrLockY = enemies[rdrLockIdx].getPosY();
			}

			if(rdrLock) {
				int dir = MyMath.getBrg(ownX,ownY,rdrLockX,rdrLockY);
				own.setTurret(dir);
			}
			else {own.setTurret(MyMath.regDeg(ownDir));}
			break;
		default:

			break;
		}

	}

	//レーダ検索
	private boolean tgtScan() {
		// Looks at up to enemyNum enemies, starting at rdrScanCnt and wrapping. It locks the first
		// live one whose bearing lies inside the beam, meaning the MyMath.getDir turn from ownDir
		// - rdrBrg/2 is below rdrBrg. On a hit it stores the target, clears trgKeyRls and moves
		// rdrScanCnt past it, so the next scan starts with the following enemy.
		double posX = own.getPosX(), posY = own.getPosY();
		boolean tgt = false;
		for(int i=0;i<enemyNum;i++) {
			if(enemies[rdrScanCnt].isAlive()) {
				double ePosX = enemies[rdrScanCnt].getPosX();
				double ePosY = enemies[rdrScanCnt].getPosY();
				int eid = enemies[rdrScanCnt].getEid();
				int d = MyMath.getDir(ownDir-rdrBrg/2,MyMath.getBrg(posX,posY,ePosX,ePosY));
				if(d < rdrBrg) {
					tgt = true;
					rdrLockX = ePosX;
					rdrLockY = ePosY;
					rdrLockId = eid;
					rdrLockIdx = rdrScanCnt;
					trgKeyRls = false;
					rdrScanCnt++;
					if(rdrScanCnt >= enemyNum) rdrScanCnt = 0;
					break;
				}
			}
			rdrScanCnt++;
			if(rdrScanCnt >= enemyNum) rdrScanCnt = 0;
		}
		return tgt;
	}


	// 汎用移動サブルーチン
	private void objsMove(Motion oj[]) {
		// Shared step for bullets, sparks and smoke: move, decLife, and kill once the object
		// leaves the 0..scrnSzX by 0..scrnSzY buffer area.
		for(int i=0;i<oj.length;i++) {
			if(oj[i].isAlive()) {
				oj[i].move();
				oj[i].decLife();
				if(oj[i].isRangeOut(0,0,scrnSzX,scrnSzY)) {
					oj[i].kill();
				}
			}
		}
	}

	// Zapper移動
	private void zapperMove(Zapper zpr[]) {
		// A zapper flies straight unless a lock is active and it was fired at that same enemy id;
		// then it is re-aimed at the lock position at zapperSpd every tick. Zappers fired before
		// the lock keep their old id and are not steered. Leaving the field is handled in wallChk.
		for(int i=0;i<zpr.length;i++) {
			if(zpr[i].isAlive()) {
				if((rdrLock) && (zpr[i].getLockId() == rdrLockId)) {
					int dir = MyMath.getBrg(zpr[i].getPosX(),zpr[i].getPosY(),rdrLockX,rdrLockY);
					zpr[i].setVec(dir,zapperSpd);
					zpr[i].setVecTh(dir);
				}
				zpr[i].move();
			}
		}
	}

	// Chaser移動
	private void chaserMove(Chaser chs[]) {
		// Chasers steer toward the tank one axis at a time: each tick they thrust horizontally
		// (180 left, 0 right) and vertically (-90 up, 90 down) toward its position, with
		// acceleration 0.1 and speed cap 2.5.
		double ccx,ccy,cmx,cmy,acc,maxSpd;
		ccx = own.getPosX();
		ccy = own.getPosY();
		acc = 0.1;
		maxSpd = 2.5;
		for(int i=0;i<chs.length;i++) {
			if(chs[i].isAlive()) {
				cmx = chs[i].getPosX();
				cmy = chs[i].getPosY();
				if(cmx > ccx) {
					chs[i].thrust(180,acc,maxSpd);
				}
				else {
					chs[i].thrust(0,acc,maxSpd);
				}
				if(cmy > ccy) {
					chs[i].thrust(-90,acc,maxSpd);
				}
				else {
					chs[i].thrust(90,acc,maxSpd);
				}
				chs[i].move();
			}
		}
	}

	// BulletL移動
	private void bulletLMove(BulletL bln[]) {
		for(int i=0;i<bln.length;i++) {
			if(bln[i].isAlive()) {
				bln[i].move();
				// A smoke puff appears on even counter values, every second tick, jittered by up
				// to 2 px each way.
				if((bln[i].getCntr() & 0b1) == 0) {
					smokeMake(bln[i].getPosX()+MyMath.fRnd(4.0)-2.0,bln[i].getPosY()+MyMath.fRnd(4.0)-2.0,0,0,1);
				}
				bln[i].decLife();
				if(bln[i].isRangeOut(0,0,scrnSzX,scrnSzY)) {
					bln[i].kill();
				}
				bln[i].incCntr();
			}
		}
	}

	// Blast移動
	private void blastMove(Blast blst[]) {
		// A blast's scale follows its remaining life: above 25 it is (55-life)/5, otherwise
		// (5+life)/5. Life 50 gives 1.0, 30 gives 5.0, 25 gives 6.0 and 0 gives 1.0, so it swells
		// and then shrinks. blastNum drops on the tick the blast dies.
		for(int i=0;i<blst.length;i++) {
			if(blst[i].isAlive()) {
				blst[i].move();
				int m = blst[i].getLife();
				if(m > 25) blst[i].setScale((55-m)/5.0);
				else blst[i].setScale((5+m)/5.0);
				blst[i].decLife();
				if(blst[i].isDead()) blastNum--;
			}
		}
	}

	// EnemyA 移動
	private void enemyAMove(Enemy a) {
		// Wanderer. On every 16th counter value, at even odds, it turns toward the tank with up to
		// 90 degrees of random error and moves at 1.5. cntr is read before incCntr, so these
		// checks use the value from before this tick.
		if(a.isAlive()) {
			double x,y,sz,vx,vy;
			int eid;

			int cntr = a.getCntr();
			if(((cntr&0x0f) == 0) && (MyMath.iRnd(2)==0)) {
				int dir1 = MyMath.getBrg(a.getPosX(),a.getPosY(),own.getPosX(),own.getPosY());
				int dir2 = 90;
				int dir = dir1 + (MyMath.iRnd(dir2*2)-dir2);
				dir = MyMath.regDeg(dir);
				a.setVecTh(dir);
				a.setVec(dir,1.5);
			}

			x = a.getPosX(); y = a.getPosY();
			sz = a.getSize();
			vx = a.getVX(); vy = a.getVY();
			eid = a.getEid();

			//主人公に対しての当て判定を行う X軸方方向
			double nx = x + vx;
			// Per-axis movement test as in ownMove, but also blocked by the live tank and by other
			// enemies, skipping itself by comparing eid.
			boolean cx = false;
			for(int i=0;i<wallNum;i++) if(jdgCorrSq(nx,y,sz,wall[i])) {cx = true; break;}
			if(!cx) for(int i=0;i<enemyNum;i++) if(enemies[i].isAlive() && (eid!=enemies[i].getEid())) if(jdgCorrSq(nx,y,sz,enemies[i])) {cx = true; break;}
			if(!cx && !ownDead) if(jdgCorrSq(nx,y,sz,own)) {cx = true; }
			if(nx-sz<fieldXMin || nx+sz >= fieldXMax) cx = true;
			//Y軸方向
			double ny = y + vy;
			boolean cy = false;
			for(int i=0;i<wallNum;i++) if(jdgCorrSq(x,ny,sz,wall[i])) {cy = true; break;}
			if(!cy) for(int i=0;i<enemyNum;i++) if(enemies[i].isAlive() && (eid!=enemies[i].getEid())) if(jdgCorrSq(x,ny,sz,enemies[i])) {cy = true; break;}
			if(!cy && !ownDead) if(jdgCorrSq(x,ny,sz,own)) {cy = true; }
			if(ny-sz<fieldYMin || ny+sz >= fieldYMax) cy = true;

			if(cx == false) {
				a.offsetPos(vx,0.0);
			}
			if(cy == false) {
				a.offsetPos(0.0,vy);
			}

			a.incCntr();
			if(a.isDamaged()) a.decDamage();

			// On every 32nd counter value, with one chance in six, it fires at the tank from its
			// pre-move position with up to 5 degrees of spread.
			if((cntr&0x1f)==0) {
				if(MyMath.iRnd(6)==0) bulletMake(x,y,MyMath.getBrg(x,y,own.getPosX(),own.getPosY())+(MyMath.iRnd(10)-5));
			}

		}
		else {a.incScoreCntr();}
	}

	// EnemyB 移動
	private void enemyBMove(Enemy b) {
		// Slow tank: its heading changes only on every 64th counter value (even odds, up to 15
		// degrees off the bearing, speed 0.5), while its turret tracks the tank every tick. It
		// fires on every 16th value with one chance in five, aimed straight at the tank.
		if(b.isAlive()) {
			double x,y,sz,vx,vy,ownX,ownY;
			int eid;

			int cntr = b.getCntr();
			if(((cntr&0x3f) == 0) && (MyMath.iRnd(2)==0)) {
				int dir1 = MyMath.getBrg(b.getPosX(),b.getPosY(),own.getPosX(),own.getPosY());
				int dir2 = 15;
				int dir = dir1 + (MyMath.iRnd(dir2*2)-dir2);
				dir = MyMath.regDeg(dir);
				b.setVecTh(dir);
				b.setVec(dir,0.5);
			}


			ownX = own.getPosX();
			ownY = own.getPosY();

			x = b.getPosX(); y = b.getPosY();
			sz = b.getSize();
			vx = b.getVX(); vy = b.getVY();
			eid = b.getEid();

			int dir = MyMath.getBrg(x,y,ownX,ownY);
			b.setTurret(dir);

			//主人公に対しての当て判定を行う X軸方方向
			double nx = x + vx;
			boolean cx = false;
			for(int i=0;i<wallNum;i++) if(jdgCorrSq(nx,y,sz,wall[i])) {cx = true; break;}
			if(!cx) for(int i=0;i<enemyNum;i++) if(enemies[i].isAlive() && (eid!=enemies[i].getEid())) if(jdgCorrSq(nx,y,sz,enemies[i])) {cx = true; break;}
			if(!cx && !ownDead) if(jdgCorrSq(nx,y,sz,own)) {cx = true; }
			if(nx-sz<fieldXMin || nx+sz >= fieldXMax) cx = true;
			//Y軸方向
			double ny = y + vy;
			boolean cy = false;
			for(int i=0;i<wallNum;i++) if(jdgCorrSq(x,ny,sz,wall[i])) {cy = true; break;}
			if(!cy) for(int i=0;i<enemyNum;i++) if(enemies[i].isAlive() && (eid!=enemies[i].getEid())) if(jdgCorrSq(x,ny,sz,enemies[i])) {cy = true; break;}
			if(!cy && !ownDead) if(jdgCorrSq(x,ny,sz,own)) {cy = true; }
			if(ny-sz<fieldYMin || ny+sz >= fieldYMax) cy = true;

			if(cx == false) {
				b.offsetPos(vx,0.0);
			}
			if(cy == false) {
				b.offsetPos(0.0,vy);
			}

			b.incCntr();
			if(b.isDamaged()) b.decDamage();

			if((cntr&0x0f)==0) {
				if(MyMath.iRnd(5)==0) bulletMake(x,y,MyMath.getBrg(x,y,ownX,ownY));
			}

		}
		else {b.incScoreCntr();}
	}

	// EnemyC 移動
	private void enemyCMove(Enemy c) {
		// On every 16th counter value, at even odds, it takes speed 2 toward the tank within plus
		// or minus 90 degrees, and it calls rotTh(2) on every tick.
		if(c.isAlive()) {
			double x,y,sz,vx,vy;

			x = c.getPosX(); y = c.getPosY();
			sz = c.getSize();
			vx = c.getVX(); vy = c.getVY();
			int eid = c.getEid();


			int cntr = c.getCntr();
			if(((cntr&0x0f) == 0) && (MyMath.iRnd(2)==0)) {
				int dir1 = MyMath.getBrg(c.getPosX(),c.getPosY(),own.getPosX(),own.getPosY());
				c.setVec(MyMath.regDeg(dir1+(MyMath.iRnd(180)-90)),2);
			}

			c.rotTh(2);

			// 爆風から逃げる軌道変更
			for(int j=0;j<blast.length;j++) {
				// Any live blast within 30 px resets its velocity to point away from that blast.
				// vx and vy were read above, so the escape takes effect on the next tick's move.
				if(blast[j].isAlive()) {
					double b_prix = blast[j].getPosX();
					double b_priy = blast[j].getPosY();
					double dist = MyMath.getDist(x,y,b_prix,b_priy);
					if(dist < 30) {
						c.setVec(MyMath.getBrg(b_prix,b_priy,x,y),2);
					}
				}
			}

			//主人公に対しての当て判定を行う X軸方方向
			double nx = x + vx;
			boolean cx = false;
			for(int i=0;i<wallNum;i++) if(jdgCorrSq(nx,y,sz,wall[i])) {cx = true; break;}
			if(!cx) for(int i=0;i<enemyNum;i++) if(enemies[i].isAlive() && (eid!=enemies[i].getEid())) if(jdgCorrSq(nx,y,sz,enemies[i])) {cx = true; break;}
			if(!cx && !ownDead) if(jdgCorrSq(nx,y,sz,own)) {cx = true; }
			if(nx-sz<fieldXMin || nx+sz >= fieldXMax) cx = true;
			//Y軸方向
			double ny = y + vy;
			boolean cy = false;
			for(int i=0;i<wallNum;i++) if(jdgCorrSq(x,ny,sz,wall[i])) {cy = true; break;}
			if(!cy) for(int i=0;i<enemyNum;i++) if(enemies[i].isAlive() && (eid!=enemies[i].getEid())) if(jdgCorrSq(x,ny,sz,enemies[i])) {cy = true; break;}
			if(!cy && !ownDead) if(jdgCorrSq(x,ny,sz,own)) {cy = true; }
			if(ny-sz<fieldYMin || ny+sz >= fieldYMax) cy = true;

			if(cx == false) {
				c.offsetPos(vx,0.0);
			}
			if(cy == false) {
				c.offsetPos(0.0,vy);
			}

			c.incCntr();
			if(c.isDamaged()) c.decDamage();

			// On every 16th counter value, with one chance in three, it releases a chaser in a
			// random direction; the phPlay test stops this during the wipe and game over, where
			// enemyMove still runs.
			if(((cntr&0x0f)==0) && (MyMath.iRnd(3)==0) && (phase == phPlay)) {
				chaserMake(x,y,MyMath.iRnd(360));
			}

		}
		else {c.incScoreCntr();}
	}

	// EnemyD 移動
	private void enemyDMove(Enemy d) {
		// Fixed turret: it never moves, only aims at the tank, and on every 16th counter value
		// with one chance in four fires a smoke-trailing BulletL along that bearing.
		if(d.isAlive()) {
			int cntr = d.getCntr();

			double ownx = own.getPosX();
			double owny = own.getPosY();

			double dx = d.getPosX();
			double dy = d.getPosY();
			int dir = MyMath.getBrg(dx,dy,ownx,owny);
			d.setTurret(dir);

			d.incCntr();
			if(d.isDamaged()) d.decDamage();

			if((cntr&0x0f)==0) {
				if(MyMath.iRnd(4)==0) bulletLMake(dx,dy,dir);
			}

		}
		else {d.incScoreCntr();}
	}

	// 壁移動
	private void wallMove(Enemy w) {
		if(w.isDamaged()) w.decDamage();
	}

//------------------------------------------------------------------
//				当て判定サブルーチン
//------------------------------------------------------------------
	// オブジェクト当て判定（画面上に存在するオブジェクト同士の当て判定）
	private void objCorr() {
		// Resolves one tick's hits in order. Zappers come first, so a blast started by a kill now
		// is already live when blastCorr runs next; then come blasts, and finally bullets, BulletL
		// shots and chasers against walls and the tank.
		zapCorr();
		blastCorr();
		bulletCorr();
		bulletLCorr();
		chaserCorr();
	}

	private void blastCorr() {
		// Every live blast hits each live enemy it overlaps (circle test) and then the tank; del
		// is false, so the blast survives touching the tank.
		for(int i=0;i<blast.length;i++) {
			Blast b;
			if(blast[i].isAlive()) {
				b = blast[i];
				for(int k=0;k<enemyNum;k++) {
					if(enemies[k].isAlive()) {
						blastEnemChk(b,enemies[k]);
					}
				}
				if(b.isAlive()) if(own.isAlive()) ownChk(b,false);
			}
		}
	}

	//　ジッパ当て判定
	private void zapCorr() {
		// A zapper is first tested against walls and the field edge, then against live enemies.
		// isAlive is re-checked inside the loop because the zapper dies on its first hit, so it
		// damages at most one enemy.
		for(int i=0;i<zapper.length;i++) {
			if(zapper[i].isAlive()) wallChk(zapper[i],wall);
			if(zapper[i].isAlive()) for(int k=0;k<enemyNum;k++) {
				if(zapper[i].isAlive() && enemies[k].isAlive()) {
					zapEnemChk(zapper[i],enemies[k]);
				}
			}
		}
	}

	//敵弾当て判定
	private void bulletCorr() {
		// Bullets die on walls or on leaving the field, otherwise on touching the tank;
		// bulletLCorr and chaserCorr below do the same for their pools.
		for(int j=0;j<bullet.length;j++) {
			if(bullet[j].isAlive()) wallChk(bullet[j],wall);
			if(bullet[j].isAlive()) ownChk(bullet[j],true);
		}
	}

	//敵弾L当て判定
	private void bulletLCorr() {
		for(int j=0;j<bulletL.length;j++) {
			if(bulletL[j].isAlive()) wallChk(bulletL[j],wall);
			if(bulletL[j].isAlive()) ownChk(bulletL[j],true);
		}
	}

	//チェイサー当て判定
	private void chaserCorr() {
		for(int j=0;j<chaser.length;j++) {
			if(chaser[j].isAlive()) wallChk(chaser[j],wall);
			if(chaser[j].isAlive()) ownChk(chaser[j],true);
		}
	}

	//主人公当て判定
	private void ownChk(Enemy e,boolean del) {
		// Ignored while the tank is dead. A hit flashes it for 8 damage ticks, subtracts the
		// hitter's power from HP, throws 8 sparks with the mean of both velocities and removes the
		// hitter when del is set. At exactly 0 HP the tank explodes and loses a life; losing the
		// last life switches to game over, otherwise play() restarts the stage once blasts have
		// finished.
		if(!ownDead) {
			if(jdgCorrSq(own,e)) {
				own.setDamage(8);
				own.mdfHp(-e.getPow());
				if(own.getHp()==0) {
					own.kill();
					blastMake(own.getPosX(),own.getPosY(),0,0,1,0);
					ownNum--;
					ownDead = true;
					if(ownNum == 0) {
						phase = phGameover;
						gameoverCnt = 0;
					}
				}
				sparkMake(own.getPosX(),own.getPosY(),(own.getVX()+e.getVX())*0.5,(own.getVY()+e.getVY())*0.5,8);
				if(del) e.kill();
			}
		}
	}

	//Blast-Enemy当て判定処理
	private void blastEnemChk(Blast b,Enemy e) {
		// Chain scoring: a kill by a blast of combo n gives combo n+1 and multiplier
		// MyMath.iPow(2, n+1), and the new blast carries n+1. A zapper kill spawns combo 0, so an
		// enemy caught in that blast scores times 2, the next link times 4 and the one after times
		// 8. maxCombo stores combo+1, maxPts the largest award, and the popup shows the multiplied
		// points.
		if(jdgCorrCir(b,e)) {
			e.setDamage(4);

			e.mdfHp(-b.getPow());
			if(e.isDead()) {
				if(e.getEid() == rdrLockId) { rdrLock=false; }

				int combo = b.getComboNum()+1, cnt = MyMath.iPow(2,combo);
				score += e.getPts()*cnt;
				if((e.getPts()*cnt) > maxPts) maxPts = (e.getPts()*cnt);
				if((combo+1) > maxCombo) maxCombo = combo+1;

				e.setScore(e.getPts()*cnt);
				e.setScoreCntr(1);
				blastMake(e.getPosX(),e.getPosY(),0,0,1,combo);
				enemyCnt--;
				if (enemyCnt == 0) stageClear = true;
			}
		}
	}

	//Zapper-Enemy当て判定処理
	private void zapEnemChk(Motion z,Enemy e) {
		// A zapper hit costs the enemy one HP and kills the zapper. A kill scores the base points,
		// clears a lock on that enemy and starts a combo-0 blast that can chain.
		if(jdgCorrSq(z,e)) {
			sparkMake(z.getPosX(),z.getPosY(),(z.getVX()+e.getVX())*0.30,(z.getVY()+e.getVY())*0.30,10);
			z.kill();
			e.setDamage(4);
			e.decHp();
			if (e.isDead()) {
				//ロックオン判定
				if(e.getEid() == rdrLockId) {
					rdrLock = false;
					rdrLockId = -1;
				}
				int pts = e.getPts();
				score += pts;
				if(pts > maxPts) maxPts = pts;
				e.setScore(pts);
				e.setScoreCntr(1);
				blastMake(e.getPosX(),e.getPosY(),0,0,1,0);
				enemyCnt--;
				if (enemyCnt == 0) stageClear = true;
			}
		}
	}

	//Wall-Bullet Zapper 当て判定
	private void wallChk(Motion z,Enemy wall[]) {
		// Kills z on touching any live wall or on leaving the field, with 4 sparks each time. The
		// edge test uses negated comparisons, so a NaN coordinate also counts as outside.
		for(int i=0;i<wallNum;i++) {
			if((wall[i].isAlive()) && (jdgCorrSq(z,wall[i]))) {
				sparkMake(z.getPosX(),z.getPosY(),(z.getVX())*0.1,(z.getVY())*0.1,4);
				z.kill();
			}
		}
		//フィールド外判定
		if(!(z.getPosX() >= fieldXMin) || !(z.getPosX() < fieldXMax) || !(z.getPosY() >= fieldYMin) || !(z.getPosY() < fieldYMax)) {
			sparkMake(z.getPosX(),z.getPosY(),(z.getVX())*0.1,(z.getVY())*0.1,4);
			z.kill();
		}
	}

	//当て判定処理
	private final boolean jdgCorrSq(Motion m,Motion k) {
		return jdgCorrSq(m.getPosX(),m.getPosY(),m.getSize(),k);
	}

	/**
	 * Box overlap with sizes as half-widths: a hit when both |dx| and |dy| are below the summed
	 * sizes. With sizes 5 and 5, dx 9 and dy 3 is a hit, but dx 10 is not.
	 */
	private final boolean jdgCorrSq(double px,double py,double psize,Motion k) {
		double dx = MyMath.abs(px-k.getPosX());
		double dy = MyMath.abs(py-k.getPosY());
		double size = psize + k.getSize();
		return (dx<size && dy<size) ? true : false;
	}

	private final boolean jdgCorrCir(Motion m,Motion k) {
		return jdgCorrCir(m.getPosX(),m.getPosY(),m.getSize(),k);
	}

	/**
	 * Circle overlap: the distance between centres must be below the summed sizes. With sizes 5
	 * and 5, dx 8 and dy 8 gives about 11.3, a miss that the box test would count as a hit.
	 */
	private final boolean jdgCorrCir(double px,double py,double psize,Motion k) {
		double dx = MyMath.abs(px-k.getPosX());
		double dy = MyMath.abs(py-k.getPosY());
		double size = psize + k.getSize();
		return (Math.sqrt(dx*dx+dy*dy)<size) ? true : false;
	}

//------------------------------------------------------------------
//				描画サブルーチン
//------------------------------------------------------------------
	private void objDraw() {
		// Draws one play frame back to front: the GS radar beam under the grid, then enemies,
		// walls, border, pooled objects, tank, lock marker, blasts, score popups, sparks and the
		// status bar. Zappers, bullets, chasers and sparks are hidden during the phNext wipe.
		bgErase();
		if((oprStyle==GS)) {
			bg.setColor(rdrCol);
			bg.drawLine((int)(own.getPosX()),(int)(own.getPosY()),
				(int)(own.getPosX()+MyMath.cos(ownDir+rdrBrg/2)*300),(int)(own.getPosY()+MyMath.sin(ownDir+rdrBrg/2)*300));
			bg.drawLine((int)(own.getPosX()),(int)(own.getPosY()),
				(int)(own.getPosX()+MyMath.cos(ownDir-rdrBrg/2)*300),(int)(own.getPosY()+MyMath.sin(ownDir-rdrBrg/2)*300));
		}
		bgDraw();

		for(int i=0;i<enemyNum;i++) {
			if(enemies[i].isAlive()) {
				if(enemies[i].isDamaged()) enemies[i].draw(bg,flickCol);
				else enemies[i].draw(bg);
			}
		}

		for(int i=0;i<wallNum;i++) {
			if(wall[i].isAlive()) {
				if(wall[i].isDamaged()) wall[i].draw(bg,flickCol);
				else wall[i].draw(bg);
			}
		}
		bg.setColor(grdCol1);
		bg.fillRect(0,13,bgWidth,10);
		bg.fillRect(0,fieldYMax,bgWidth,10);
		bg.fillRect(0,13,10,340);
		bg.fillRect(fieldXMax,13,10,340);
		bg.setColor(Color.white);
		bg.drawRect(0,13,bgWidth-1,339);
		bg.drawRect(fieldXMin-1,fieldYMin-1,fieldSizeX+1,fieldSizeY+1);

		if(phase!=phNext) for(int i=0;i<zapper.length;i++) {
			if(zapper[i].isAlive()) zapper[i].draw(bg);
		}


		if(phase!=phNext) for(int i=0;i<bullet.length;i++) {
			if(bullet[i].isAlive()) bullet[i].draw(bg);
		}

		for(int i=0;i<smoke.length;i++) {
			if(smoke[i].isAlive()) smoke[i].draw(bg,flickCol);
		}

		if(phase!=phNext) for(int i=0;i<bulletL.length;i++) {
			if(bulletL[i].isAlive()) bulletL[i].draw(bg);
		}

		if(phase!=phNext) for(int i=0;i<chaser.length;i++) {
			if(chaser[i].isAlive()) chaser[i].draw(bg);
		}


		if(!ownDead) {if(own.isDamaged()) own.draw(bg,flickCol);
			else own.draw(bg);
		}
		if( (oprStyle==GS) && (rdrLock) ) Pict.draw(0,bg,rdrLockX,rdrLockY);

		for(int i=0;i<blast.length;i++) {
			if(blast[i].isAlive()) blast[i].draw(bg,flickCol);
		}

		// ptsDisp is rebuilt here each frame and stays true while any dead enemy's popup counter
		// is between 1 and 99; play() waits for it to clear before ending a stage.
		ptsDisp = false;
		for(int i=0;i<enemyNum;i++) {
			if(enemies[i].isAlive() == false) {
				int max = 100;
				if(0 < enemies[i].getScoreCntr() && enemies[i].getScoreCntr() < max) {
					String sc = Integer.toString(enemies[i].getScore());
					// Popups are centred by shifting left 3 px per digit and raised 3 px.
					strDraw(SMALL,sc,flickCol2,flickCol2,enemies[i].getPosX()-3*(sc.length()),enemies[i].getPosY()-3,0,1.0,1.0);
					ptsDisp = true;
				}
			}
		}

		for(int i=0;i<spark.length;i++) {
			if(spark[i].isAlive()) {
				if(phase!=phNext) spark[i].draw(bg,flickCol);
			}
		}
		scoreDraw();

	}

	private void bgErase() {
		bg.setColor(bgCol);
		bg.fillRect(0,0,bgWidth,bgHeight);
	}

	private void scoreDraw() {
		int xSt = 0;
		int ySt = bgHeight-9;

		String scrStr = Integer.toString(score);
		// Pads to six digits and keeps the last six, so 1234 becomes "001234" and 1234567 shows as
		// "234567".
		scrStr = "SCORE:" + ("000000"+scrStr).substring(("000000"+scrStr).length()-6);
		strDraw(LARGE,scrStr, Color.white,
			textStatusCol, 0,0,0,1.0,1.0);
			// Draws one icon per spare tank, leftward from x 330 in 16 px steps.
			if(ownNum>0) for(int i=0;i<ownNum-1;i++) Pict.draw(1,bg,330-16*i,6);
		bg.setColor(Color.white);
		bg.drawRect(xSt,ySt,bgWidth-1,7);
		int hp = own.getHp();
		if(hp < 0) hp = 0;
		// The bar is hp*336/127 px wide inside its frame, so hp 64 gives 169 px. Negative HP is
		// clamped to 0 first so the colour index stays within 0..15.
		bg.setColor(ownHpCol[hp*(ownHpColG-1)/ownHp]);
		bg.fillRect(xSt+2,ySt+2,(int)(hp*336.0/ownHp),4);
	}


	private void pauseDraw() {
		strDraw(LARGE,"PAUSE", Color.white,
			blinkCol3, 64+16,168+10,0,2.0,1.0);
	}

	// ステージ描画
	private void bgDraw() {
		// Draws the grid as a bevel: a light line along each cell's top and left edge, and a dark
		// line cellSize-1 further along its bottom and right edge.
		bg.setColor(grdCol1);
		for(int i=0;i<cellNumX;i++) { bg.drawLine(fieldXMin+i*cellSize,fieldYMin,fieldXMin+i*cellSize,fieldYMax); }
		for(int i=0;i<cellNumY;i++) { bg.drawLine(fieldXMin,fieldYMin+i*cellSize,fieldXMax,fieldYMin+i*cellSize); }
		bg.setColor(grdCol2);
		for(int i=0;i<cellNumX;i++) { bg.drawLine(fieldXMin+i*cellSize+cellSize-1,fieldYMin,  fieldXMin+i*cellSize+cellSize-1,fieldYMax); }
		for(int i=0;i<cellNumY;i++) { bg.drawLine(fieldXMin,fieldYMin+i*cellSize+cellSize-1,  fieldXMax,fieldYMin+i*cellSize+cellSize-1); }
	}

	//画面に文字を描画（色・回転・拡大指定）
	private void strDraw(int fontSize, String str, Color colf,Color colb,double x, double y,int th, double kx, double ky) {
		// Places each character at its cell centre, x + (w/2 + w*i)*kx and y + h/2, so kx
		// stretches the spacing as well as the glyphs; th, kx and ky are passed on to the font's
		// draw call.
		double w,h,sw,sh;
		switch (fontSize) {
		case SMALL:
			w = SmallFont.getWidth(); h = SmallFont.getHeight();
			sw = w/2.0; sh = h/2.0;
			for(int i=0;i<str.length();i++) SmallFont.draw(str.charAt(i),bg,colf,colb,x+(sw+w*i)*kx,y+sh,th,kx,ky);
			break;
		case LARGE:
			w = LargeFont.getWidth(); h = LargeFont.getHeight();
			sw = w/2.0; sh = h/2.0;
			for(int i=0;i<str.length();i++) LargeFont.draw(str.charAt(i),bg,colf,colb,x+(sw+w*i)*kx,y+sh,th,kx,ky);
			break;
		default:
			break;
		}
	}

	//画面に文字を描画
	private void strDraw(int fontSize, String str,double x, double y) {
		// Unscaled variant: characters are centred at x + w*i + w/2 and drawn with the font's
		// plain draw call.
		double w,h,sw,sh;
		switch (fontSize) {
		case SMALL:
			w = SmallFont.getWidth(); h = SmallFont.getHeight();
			sw = w/2.0; sh = h/2.0;
			for(int i=0;i<str.length();i++) SmallFont.draw(str.charAt(i),bg,x+w*i+sw,y+sh);
			break;
		case LARGE:
			w = LargeFont.getWidth(); h = LargeFont.getHeight();
			sw = w/2.0; sh = h/2.0;
			for(int i=0;i<str.length();i++) LargeFont.draw(str.charAt(i),bg,x+w*i+sw,y+sh);
			break;
		default:
			break;
		}
	}

//------------------------------------------------------------------
//				KeyListenerのオーバーライド
//------------------------------------------------------------------

	public void keyPressed(KeyEvent e) {
		// Each direction has three aliases: arrow, letter and numpad key. Pressing one sets it in
		// both arrays and clears its opposite in keyOpr, so the newer of two opposing keys wins.
		switch (e.getKeyCode()) {
			case KeyEvent.VK_ESCAPE : //ポーズ
				keyStat[ESC] =
				keyOpr[ESC] = true;
			break;
             case KeyEvent.VK_LEFT: case KeyEvent.VK_J: case KeyEvent.VK_NUMPAD4:
				keyStat[LEFT] =
				keyOpr[LEFT] = true;
				keyOpr[RIGHT] = false;
			break;
            case KeyEvent.VK_RIGHT: case KeyEvent.VK_L: case KeyEvent.VK_NUMPAD6:
				keyStat[RIGHT] =
				keyOpr[RIGHT] = true;
				keyOpr[LEFT] = false;
			break;
            case KeyEvent.VK_UP: case KeyEvent.VK_I: case KeyEvent.VK_NUMPAD8:
				keyStat[UP] =
				keyOpr[UP] = true;
				keyOpr[DOWN] = false;
			break;
            case KeyEvent.VK_DOWN: case KeyEvent.VK_M: case KeyEvent.VK_NUMPAD2:
				keyStat[DOWN] =
				keyOpr[DOWN] = true;
				keyOpr[UP] = false;
			break;
			case KeyEvent.VK_SPACE :
				keyStat[SPACE] =
				keyOpr[SPACE] = true;
			break;
			case KeyEvent.VK_Z :
				keyStat[KEY_Z] =
				keyOpr[KEY_Z] = true;
			break;
			case KeyEvent.VK_X :
				keyStat[KEY_X] =
				keyOpr[KEY_X] = true;
			break;

			case KeyEvent.VK_C :
				keyStat[KEY_C] =
				keyOpr[KEY_C] = true;
			break;
		}
	}

	/**
	 * Escape toggles pause on release. Releasing a direction hands control back to its opposite if
	 * keyStat shows that key is still held.
	 */
	public void keyReleased(KeyEvent e) {
		switch (e.getKeyCode()) {
			case KeyEvent.VK_ESCAPE : //ポーズ切り替え
				keyStat[ESC] =
				keyOpr[ESC] = false;
				if(pause == false) { pause = true;  }
				else {pause = false; }
			break;
			case KeyEvent.VK_LEFT: case KeyEvent.VK_J: case KeyEvent.VK_NUMPAD4:
				keyStat[LEFT] =
				keyOpr[LEFT] = false;
				if(keyStat[RIGHT]) keyOpr[RIGHT] = true;
				break;
            case KeyEvent.VK_RIGHT: case KeyEvent.VK_L: case KeyEvent.VK_NUMPAD6:
				keyStat[RIGHT] =
				keyOpr[RIGHT] = false;
				if(keyStat[LEFT]) keyOpr[LEFT] = true;
			break;
            case KeyEvent.VK_UP: case KeyEvent.VK_I: case KeyEvent.VK_NUMPAD8:
				keyStat[UP] =
				keyOpr[UP] = false;
				if(keyStat[DOWN]) keyOpr[DOWN] = true;
			break;
            case KeyEvent.VK_DOWN: case KeyEvent.VK_M: case KeyEvent.VK_NUMPAD2:
				keyStat[DOWN] =
				keyOpr[DOWN] = false;
				if(keyStat[UP]) keyOpr[UP] = true;
			break;
			case KeyEvent.VK_SPACE :
				keyStat[SPACE] =
				keyOpr[SPACE] = false;
				// Space release on the title, game-over or game-clear screen starts a new game
				// through the wipe, as mouseClicked does.
				if((phase==phGameover)||(phase==phTitle)||(phase==phGameclear)) {  //初期化処理
					phase = phNext;
					filterCnt = 0;
					initState();
				}
			break;

			case KeyEvent.VK_Z :
				keyStat[KEY_Z] =
				keyOpr[KEY_Z] = false;

				// Z release re-arms the radar scan used in GS mode.
				trgKeyRls = true;
			break;
			case KeyEvent.VK_X :
				keyStat[KEY_X] =
				keyOpr[KEY_X] = false;
			break;
			case KeyEvent.VK_C :
				keyStat[KEY_C] =
				keyOpr[KEY_C] = false;
			break;
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	//------------------------------------------------------------------
	//				MouseListenerのオーバーライド
	//------------------------------------------------------------------

	public void mouseClicked(MouseEvent e) {
				// A click on the title, game-over or game-clear screen starts a new game; in any
				// other phase it does nothing.
				if((phase==phGameclear) || (phase==phGameover)|| (phase==phTitle) ) {//初期化処理
					phase = phNext;
					filterCnt = 0;
					initState();
				}
	}

	public void mouseEntered(MouseEvent e) {}

	public void mouseExited(MouseEvent e) {}

	public void mousePressed(MouseEvent e) {
	 }

	public void mouseReleased(MouseEvent e) {
	 }

}
