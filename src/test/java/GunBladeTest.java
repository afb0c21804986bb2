/*
 * Each test drives one GunBlade through the G harness, sending key and mouse events, stepping
 * frames by hand and reading or setting its private fields by name. A new G is opened before each
 * test and closed after it. Most play tests call g.play() to reach sector 1, then g.arena() to
 * leave only the enemies they place and no walls. The asserts then check the phase, score,
 * positions and the shot pools.
 */
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

/** The jobs of the game, each driven through its listeners and frames. */
class GunBladeTest {
	/**
	 * Replaced before every test and closed after it, so no game or frame state carries from one
	 * test into the next.
	 */
	G g;

	@BeforeEach
	void open() { g = new G(); }

	@AfterEach
	void close() { g.close(); }

	/** Pixels where "GUNBLADE" goes that are neither the background nor the grid. */
	int titlePixels() throws Exception {
		// Reads the background buffer and masks off alpha with 0xffffff, so only colour counts
		// against the three greys.
		BufferedImage im = (BufferedImage) g.get("bgBuff");
		int n = 0;
		for (int x = 62; x <= 278; x++) {
			for (int y = 128; y <= 140; y++) {
				int c = im.getRGB(x, y) & 0xffffff;
				if (c != 0x606060 && c != 0x808080 && c != 0x404040) n++;
			}
		}
		return n;
	}

	@Test
	void titleDrawsItsName() throws Exception {
		g.frame();
		assertEquals(GunBlade.phTitle, g.i("phase"));
		assertTrue(titlePixels() > 100, "title pixels " + titlePixels());
		// Once the phase is no longer title, the same draw call must leave that area with no pixel
		// other than the three greys.
		g.set("phase", GunBlade.phGameover);
		g.call("titleDraw");
		assertEquals(0, titlePixels());
	}

	@Test
	void clickOrSpaceStartsSectorOne() throws Exception {
		// Runs once starting by click and once by space. Setting stage, enemyNum and wallNum to
		// other values first shows that starting really resets them.
		for (boolean click : new boolean[] {true, false}) {
			g.set("phase", GunBlade.phInit);
			g.frame();
			g.set("stage", 2);
			g.set("enemyNum", 0);
			g.set("wallNum", 0);
			if (click) g.click();
			else {
				g.key(VK_SPACE, true);
				// The press alone must not leave the title phase.
				assertEquals(GunBlade.phTitle, g.i("phase"));
				g.key(VK_SPACE, false);
			}
			g.until(GunBlade.phPlay);
			assertEquals(0, g.i("stage"));
			assertTrue(g.i("wallNum") > 0);
			assertEquals(G.enemiesOn(0), g.i("enemyNum"));
		}
	}

	void hold(int key, int frames) throws Exception {
		g.key(key, true);
		g.frames(frames);
		g.key(key, false);
	}

	/** Driving right from x0 ends just short of limit, the nearest x not touching what is there. */
	void assertStops(double x0, double limit) throws Exception {
		g.own().setPos(x0, 200);
		hold(VK_RIGHT, 20);
		double x = g.own().getPosX();
		// The tolerance of 1.6 is just above the 1.5 per frame step measured below, so the tank
		// must stop within one step of the limit. For a wall at 200 the limit is 184, so x must
		// lie in (182.4, 184].
		assertTrue(x <= limit && x > limit - 1.6, "stopped at " + x + ", limit " + limit);
	}

	@Test
	void arrowsDriveTheTankUntilSomethingStopsIt() throws Exception {
		g.play();
		g.arena();
		Own o = g.own();
		for (int[] w : new int[][] {{VK_RIGHT, 1, 0}, {VK_LEFT, -1, 0}, {VK_UP, 0, -1}, {VK_DOWN, 0, 1}}) {
			o.setPos(170, 200);
			hold(w[0], 10);
			// Ten frames held move 15 pixels, so each frame moves 1.5 along the pressed axis.
			assertEquals(170 + 15 * w[1], o.getPosX(), 1e-9);
			assertEquals(200 + 15 * w[2], o.getPosY(), 1e-9);
		}
		((Wall[]) g.get("wall"))[0] = new Wall(200, 200, 0);
		g.set("wallNum", 1);
		assertStops(180, 200 - 10 - 6);
		g.arena(new EnemyD(0, 200, 200, 90));
		assertStops(180, 200 - 8 - 6);
		g.arena();
		// With no walls or enemies only the field's edge stops the tank, here at 324.
		assertStops(300, 330 - 6);
		g.own().setPos(170, 40);
		hold(VK_UP, 20);
		double y = g.own().getPosY();
		// Driving up from y 40 must end in [30, 31.5).
		assertTrue(y >= 24 + 6 && y < 24 + 6 + 1.5, "stopped at " + y);
	}

	@Test
	void zHeldFiresZappersAlongTheTurret() throws Exception {
		g.play();
		g.arena();
		g.set("trtDir", 30);
		g.key(VK_X, true); // X holds the turret at 30 degrees; the hull still faces up
		g.frame();
		assertEquals(30, g.own().getTurret());
		g.key(VK_Z, true);
		g.frames(8);
		g.key(VK_Z, false);
		Motion z = null;
		for (Motion m : g.pool("zapper")) {
			if (m.isAlive()) {
				z = m;
				// Each live zapper must move along the 30 degree turret bearing at speed 6: vx
				// about 5.196 and vy exactly 3.
				assertEquals(6 * Math.cos(Math.toRadians(30)), m.getVX(), 1e-9);
				assertEquals(6 * Math.sin(Math.toRadians(30)), m.getVY(), 1e-9);
			}
		}
		// At least two live after eight frames shows that holding Z keeps firing.
		assertTrue(g.alive("zapper") >= 2);
		double x = z.getPosX(), y = z.getPosY();
		g.frame();
		// With no walls or enemies, one frame moves the zapper by exactly its velocity.
		assertEquals(x + z.getVX(), z.getPosX(), 1e-9);
		assertEquals(y + z.getVY(), z.getPosY(), 1e-9);
	}

	@Test
	void killsScoreTheirPointsAndBlastKillsDouble() throws Exception {
		g.play();
		g.set("score", 0);
		Enemy a = new EnemyD(0, 170, 100, 90), b = new EnemyD(1, 190, 100, 90);
		a.setHp(1);
		b.setHp(1);
		g.arena(a, b);
		// Starts 30 below a, heading 270, which moves it up toward a.
		g.zap(170, 130, 270);
		for (int k = 0; k < 20 && a.isAlive(); k++) g.frame();
		assertEquals(a.getPts(), g.i("score"));
		// a's blast starts at size 5, short of b 20 away; growing as it should, it reaches b on its 9th frame
		for (int k = 0; k < 12 && b.isAlive(); k++) g.frame();
		// b dies only to a's blast, so it scores twice its points.
		assertEquals(a.getPts() + 2 * b.getPts(), g.i("score"));
		// a zapper is spent on the first enemy it hits, even between two that both reach it
		Enemy c = new EnemyD(2, 170, 200, 90), d = new EnemyD(3, 186, 200, 90);
		g.arena(c, d);
		// Launched at x 178, 8 from c and 8 from d, so both reach it.
		g.zap(178, 230, 270);
		for (int k = 0; k < 20 && g.alive("zapper") > 0; k++) g.frame();
		assertEquals(23, c.getHp() + d.getHp());
	}

	/** Frames with e alone, each one a firing frame, until something is in the pool. */
	boolean fills(Enemy e, String pool) throws Exception {
		g.arena(e);
		for (int k = 0; k < 300; k++) {
			// Zeroing cntr every frame keeps the enemy firing, and refilling hp to 127 keeps its
			// hits from ending the test within the 300 frames.
			G.set(e, "cntr", 0);
			g.own().setHp(127);
			g.frame();
			if (g.alive(pool) > 0) return true;
		}
		return false;
	}

	@Test
	void enemiesAct() throws Exception {
		g.play();
		assertTrue(fills(new EnemyA(0, 100, 100, 90), "bullet"));
		assertTrue(fills(new EnemyC(0, 100, 100, 90), "chaser"));
		assertTrue(fills(new EnemyD(0, 100, 100, 90), "bulletL"));
		Enemy b = new EnemyB(0, 100, 100, 90);
		g.arena(b);
		// After one frame EnemyB's turret must point within 3 degrees of the tank, checked from
		// two tank positions.
		for (int[] p : new int[][] {{170, 264}, {30, 100}}) {
			g.own().setPos(p[0], p[1]);
			g.frame();
			double want = Math.toDegrees(Math.atan2(p[1] - b.getPosY(), p[0] - b.getPosX()));
			assertTrue(G.off(want, (Integer) G.get(b, "turretTh")) < 3, "turret " + G.get(b, "turretTh"));
		}
	}

	/** A bullet laid on the tank. */
	Bullet shot(Own o) throws Exception {
		Bullet b = (Bullet) g.pool("bullet")[0];
		// Put exactly on the tank, so the next frame's hit check meets it.
		b.init(o.getPosX(), o.getPosY(), 0);
		return b;
	}

	@Test
	void shotsTakeHpThenLivesThenTheGame() throws Exception {
		g.play();
		g.arena();
		Own o = g.own();
		o.setHp(127);
		Bullet s = shot(o);
		g.frame();
		assertTrue(s.isDead());
		assertEquals(127 - s.getPow(), o.getHp());
		o.setHp(1);
		shot(o);
		g.frame();
		// Losing the last hp costs one of the three lives. The sector then replays from stage 0
		// with hp back at 127.
		assertEquals(2, g.i("ownNum"));
		g.until(GunBlade.phNext);
		g.until(GunBlade.phPlay);
		assertEquals(0, g.i("stage"));
		assertEquals(127, o.getHp());
		assertTrue(g.i("enemyNum") > 0);

		g.arena();
		// Stage 2 and one life left, so this death ends the game. After the space tap a new game
		// must start at stage 0 with 3 lives and score 0.
		g.set("stage", 2);
		g.set("ownNum", 1);
		o.setHp(1);
		shot(o);
		g.frame();
		assertEquals(GunBlade.phGameover, g.i("phase"));
		g.frames(5);
		g.tap(VK_SPACE);
		g.until(GunBlade.phPlay);
		assertEquals(3, g.i("ownNum"));
		assertEquals(0, g.i("stage"));
		assertEquals(0, g.i("score"));
	}

	/** The sector's last enemy, with a zapper on its way to it. */
	void lastEnemy() throws Exception {
		EnemyD e = new EnemyD(0, 170, 100, 90);
		e.setHp(1);
		g.arena(e);
		g.zap(170, 130, 270);
	}

	@Test
	void clearingLeadsToTheNextSectorAndAfterTheLastToTheClearPhase() throws Exception {
		g.play();
		lastEnemy();
		g.until(GunBlade.phNext);
		g.until(GunBlade.phPlay);
		assertEquals(1, g.i("stage"));
		assertEquals(G.enemiesOn(1), g.i("enemyNum"));
		// Set to the last sector, so clearing it leads to the clear phase instead of a next
		// sector.
		g.set("stage", g.i("stageNum") - 1);
		lastEnemy();
		g.until(GunBlade.phGameclear);
		int s = g.i("score");
		while (g.i("gameclearCnt") < 270) g.frame();
		// cleared in well under 6 minutes with all 3 lives
		assertEquals(s + 100000 + 100000, g.i("score"));
	}

	@Test
	void escPausesAndResumes() throws Exception {
		g.play();
		g.arena();
		Zapper z = g.zap(170, 200, 270);
		g.own().setHp(50);
		g.set("sysTick", 160); // a regen tick, held while paused
		g.tap(VK_ESCAPE);
		// Taken after the pause, so it also shows that the paused frames left sysTick alone.
		int t = g.i("sysTick");
		g.frames(10);
		assertEquals(200, z.getPosY());
		assertEquals(t, g.i("sysTick"));
		assertEquals(50, g.own().getHp());
		g.tap(VK_ESCAPE);
		g.frame();
		// After resuming, one frame moves the zapper 6 up from 200, since it heads at 270.
		assertEquals(194, z.getPosY(), 1e-9);
		assertEquals(t + 1, g.i("sysTick"));
	}

	@Test
	void startRunsTheLoopAndStopEndsIt() throws Exception {
		g.a.start();
		Thread t = (Thread) g.get("cycThread");
		int tick = g.i("sysTick");
		// Waits at most 200 polls of 10 ms, about two seconds, for the loop thread to advance
		// sysTick.
		for (int k = 0; k < 200 && g.i("sysTick") == tick; k++) Thread.sleep(10);
		assertTrue(t.isAlive());
		assertNotEquals(tick, g.i("sysTick"));
		g.a.stop();
		// Joins with a two second limit, so the test fails instead of hanging if stop leaves the
		// thread running.
		t.join(2000);
		assertFalse(t.isAlive());
	}
}
