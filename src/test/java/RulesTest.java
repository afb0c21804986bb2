/*
 * Checks the lower-level rules the play tests rest on. These are MyMath bearings and degree
 * wrapping, Motion life and hp, how keyOpr settles opposite arrow keys, sector wrap and replay
 * after a death, and the clear bonus thresholds. Where a GunBlade is needed, a G is opened in
 * try-with-resources so it is closed even when an assert fails.
 */
import org.junit.jupiter.api.Test;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

/** The rules the jobs rest on. */
class RulesTest {
	@Test
	void bearingsAndDegreeWrap() {
		// the eight compass points, then a steep and a shallow case in each quadrant's other branch
		int[][] v = {{10, 0}, {10, 10}, {0, 10}, {-10, 10}, {-10, 0}, {-10, -10}, {0, -10}, {10, -10},
				{1, 3}, {3, 1}, {-1, 3}, {-3, -1}, {-1, -3}, {3, -1}};
		for (int[] d : v) {
			double want = Math.toDegrees(Math.atan2(d[1], d[0]));
			int got = MyMath.getBrg(50, 60, 50 + d[0], 60 + d[1]);
			// G.off folds the difference into 0..180, so a bearing near 0 and one near 359 still
			// count as close.
			assertTrue(G.off(want, got) <= 2, d[0] + "," + d[1] + ": " + got);
		}
		// regDeg maps into 0..359, for example -30 to 330, 725 to 5 and 360 to 0.
		assertEquals(330, MyMath.regDeg(-30));
		assertEquals(5, MyMath.regDeg(725));
		assertEquals(0, MyMath.regDeg(360));
	}

	@Test
	void lifeAndHp() {
		Motion m = new Motion(0, 0, 1);
		m.setLife(2);
		m.decLife();
		assertTrue(m.isAlive());
		m.decLife();
		assertTrue(m.isDead());
		// A life of -1 has no limit. decLife leaves it at -1, kill still ends it, and setLife(-1)
		// brings it back.
		m.setLife(-1);
		for (int k = 0; k < 1000; k++) m.decLife();
		assertTrue(m.isAlive());
		assertEquals(-1, m.getLife());
		m.kill();
		assertTrue(m.isDead());
		m.setLife(-1);
		assertTrue(m.isAlive());
		m.setHp(3);
		m.mdfHp(-2);
		assertEquals(1, m.getHp());
		assertTrue(m.isAlive());
		// Hp stops at 0 instead of going to -4, and zero hp counts as dead even with an unlimited
		// life.
		m.mdfHp(-5);
		assertEquals(0, m.getHp());
		assertTrue(m.isDead());
		m.setLife(-1);
		m.setHp(1);
		m.decHp();
		assertEquals(0, m.getHp());
		assertTrue(m.isDead());
	}

	@Test
	void theLastPressedOfOppositeKeysWins() throws Exception {
		try (G g = new G()) {
			boolean[] op = (boolean[]) g.get("keyOpr");
			// key pressed first, key pressed second, and their keyOpr slots (LEFT 0, RIGHT 1, UP 2, DOWN 3)
			for (int[] p : new int[][] {{VK_LEFT, VK_RIGHT, 0, 1}, {VK_RIGHT, VK_LEFT, 1, 0}, {VK_UP, VK_DOWN, 2, 3}, {VK_DOWN, VK_UP, 3, 2}}) {
				g.key(p[0], true);
				g.key(p[1], true);
				// While both are held the later key is set and the earlier cleared. Releasing the
				// later key restores the earlier one.
				assertTrue(op[p[3]]);
				assertFalse(op[p[2]]);
				g.key(p[1], false);
				assertTrue(op[p[2]]);
				assertFalse(op[p[3]]);
				g.key(p[0], false);
				assertFalse(op[p[2]]);
			}
		}
	}

	@Test
	void sectorsWrapAndADeathReplaysTheSector() throws Exception {
		try (G g = new G()) {
			g.frame();
			g.call("initState");
			g.set("stage", g.i("stageNum") - 1);
			// From the last sector, the next stage wraps to 0.
			g.call("initStage");
			assertEquals(0, g.i("stage"));
			g.set("phase", GunBlade.phPlay);
			g.set("stage", 2);
			// With the tank dead and no blasts left, play moves to the next phase but keeps stage
			// 2, so the sector is replayed.
			g.set("ownDead", true);
			g.set("blastNum", 0);
			g.call("play");
			assertEquals(GunBlade.phNext, g.i("phase"));
			g.until(GunBlade.phPlay);
			assertEquals(2, g.i("stage"));
		}
	}

	@Test
	void clearBonusThresholds() throws Exception {
		try (G g = new G()) {
			g.frame();
			// time bonus on frame 210: under 6 minutes, under 8, then none
			for (int[] c : new int[][] {{359999, 100000}, {360000, 10000}, {480000, 0}}) bonus(g, 210, "gameclearTime", c);
			// lives bonus on frame 270: 3 lives, 2, then 1
			for (int[] c : new int[][] {{3, 100000}, {2, 10000}, {1, 0}}) bonus(g, 270, "ownNum", c);
		}
	}

	void bonus(G g, int cnt, String field, int[] c) throws Exception {
		// Zeroed first, so the bonus gameclearDraw adds is the whole score. For example, time
		// 359999 on frame 210 gives exactly 100000.
		g.set("score", 0);
		g.set("gameclearCnt", cnt);
		g.set(field, c[0]);
		g.call("gameclearDraw");
		assertEquals(c[1], g.i("score"), field + " " + c[0]);
	}
}
