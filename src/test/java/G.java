import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import static org.junit.jupiter.api.Assertions.fail;

/** Joins a GunBlade to a Frame as Launcher does, reaches its private state, steps it as run() does. */
final class G implements AutoCloseable {
	final GunBlade a = new GunBlade();
	private final Frame f = new Frame();

	G() {
		a.setPreferredSize(new Dimension(340, 364));
		f.add(a);
		f.pack();
		a.init();
	}

	@Override
	public void close() {
		a.stop();
		f.dispose();
	}

	static Field field(Class<?> c, String n) {
		// getDeclaredField sees only the fields a class declares itself, so the search climbs the
		// superclasses to reach inherited ones.
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field x = c.getDeclaredField(n);
				x.setAccessible(true);
				return x;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException(n);
	}

	static Object get(Object o, String n) throws Exception { return field(o.getClass(), n).get(o); }
	static void set(Object o, String n, Object v) throws Exception { field(o.getClass(), n).set(o, v); }
	Object get(String n) throws Exception { return get(a, n); }
	int i(String n) throws Exception { return (Integer) get(n); }
	void set(String n, Object v) throws Exception { set(a, n, v); }

	Object call(String n, Object... args) throws Exception {
		for (Method m : GunBlade.class.getDeclaredMethods()) {
			// Methods match on name and argument count only, and the first match wins. Only
			// GunBlade's own methods are searched.
			if (m.getName().equals(n) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				try {
					return m.invoke(a, args);
				} catch (InvocationTargetException e) {
					// The target's own throw is unwrapped, so a failed assertion or exception
					// inside surfaces as itself.
					if (e.getCause() instanceof Error x) throw x;
					throw (Exception) e.getCause();
				}
			}
		}
		throw new IllegalArgumentException(n);
	}

	/** One pass of run()'s loop, without the sleep. */
	void frame() throws Exception {
		call("cycle");
		switch (i("phase")) {
			case GunBlade.phInit, GunBlade.phTitle -> call("titleDraw");
			case GunBlade.phPlay -> call("play");
			// run() advances these counters before calling the phase method, so they are bumped
			// here first.
			case GunBlade.phGameover -> { set("gameoverCnt", i("gameoverCnt") + 1); call("gameover"); }
			case GunBlade.phGameclear -> { set("gameclearCnt", i("gameclearCnt") + 1); call("gameclear"); }
			case GunBlade.phNext -> call("startStage");
			default -> fail("phase " + i("phase"));
		}
	}

	void frames(int n) throws Exception {
		for (int k = 0; k < n; k++) frame();
	}

	void until(int phase) throws Exception {
		// The 600-frame cap turns a phase that is never reached into a failure instead of a hang.
		for (int k = 0; k < 600 && i("phase") != phase; k++) frame();
		if (i("phase") != phase) fail("phase " + i("phase") + ", never " + phase);
	}

	void key(int code, boolean down) {
		KeyEvent e = new KeyEvent(a, down ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		if (down) a.keyPressed(e);
		else a.keyReleased(e);
	}

	void tap(int code) {
		key(code, true);
		key(code, false);
	}

	void click() {
		// (170, 200) lies inside the 340 by 364 panel.
		a.mouseClicked(new MouseEvent(a, MouseEvent.MOUSE_CLICKED, 0, 0, 170, 200, 1, false));
	}

	/** From the title, a click and the frames until sector 1 is in play. */
	void play() throws Exception {
		frame();
		click();
		until(GunBlade.phPlay);
	}

	/** Makes these the sector's only enemies, with no walls. */
	void arena(Enemy... es) throws Exception {
		Enemy[] en = (Enemy[]) get("enemies");
		// With no arguments, the sector is left with no enemies and no walls.
		System.arraycopy(es, 0, en, 0, es.length);
		set("enemyNum", es.length);
		set("enemyCnt", es.length);
		set("wallNum", 0);
	}

	Own own() throws Exception { return (Own) get("own"); }
	Motion[] pool(String n) throws Exception { return (Motion[]) get(n); }

	int alive(String pool) throws Exception {
		int n = 0;
		for (Motion m : pool(pool)) if (m.isAlive()) n++;
		return n;
	}

	/** Sends a free zapper from (x, y) along th at the game's zapper speed. */
	Zapper zap(double x, double y, int th) throws Exception {
		for (Motion m : pool("zapper")) {
			if (m.isDead()) {
				((Zapper) m).init(x, y, th, th, 6.0);
				return (Zapper) m;
			}
		}
		throw new IllegalStateException("no free zapper");
	}

	/** The number of enemies sector s's map places. */
	static int enemiesOn(int s) {
		int n = 0;
		for (int y = 0; y < Map.getMapSizeY(s); y++) {
			// Each map cell holding A, B, C or D counts as one enemy.
			for (int x = 0; x < Map.getMapSizeX(); x++) if ("ABCD".indexOf(Map.getMap(s, x, y)) >= 0) n++;
		}
		return n;
	}

	/** The angle between two bearings in degrees, 0..180. */
	static double off(double a, double b) { return Math.abs(((a - b) % 360 + 540) % 360 - 180); }
}
