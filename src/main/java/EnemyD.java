/*
 * Defines an enemy drawn from six static polygon plates: four corner blocks and a central octagon
 * that turn with the body's heading, plus a turret that turns with its own angle. The plates are
 * built once in the static block and shared by every instance. Each instance keeps its own id,
 * counter, score values and turret angle. init resets an instance's position, motion, life, hit
 * points and counters. Either draw method then renders all plates at the inherited position and
 * scale, in their own colors or in one given color.
 */
import java.awt.Color;
import java.awt.Graphics;

public class EnemyD extends Enemy {

    /* Fixed Parameter */
    private static final int gid = 4;                   // Enemy Group ID
    /**
     * Count exposed only through the static getNum.
     */
    private static final int num = 16;                  // Number
    private static final int life = 400;                // Lifetime
    private static final int hp = 12;                   // HitPoint
    private static final double size = 8.0;             // Size
    private static final int power = 16;                // Attack Power
    private static final int points = 240;              // Points

    /* Color & Shape */
    private static Plate[] plate;
    /**
     * Sizes the plate array filled in the static block; it must cover indices 0 to 5 or those
     * assignments go out of bounds.
     */
    private static final int pNum = 6;                  // Plate Number

    private static final Color color1L = new Color(0xB0B0A0);
    private static final Color color1F = new Color(0x808060);
    /**
     * Each shape repeats its first point at the end, for example (-10, -7) here, so the outline is
     * closed.
     */
    private static final int style1 = Plate.LNFL;
    private static final double[][] shape1 = {
            {-10.0, -7.0}, {-7.0, -10.0}, {-2.0, -10.0}, {-2.0, -2.0}, {-10.0, -2.0}, {-10.0, -7.0},
    };

    private static final int style2 = Plate.LNFL;
    private static final double[][] shape2 = {
            {10.0, -7.0}, {7.0, -10.0}, {2.0, -10.0}, {2.0, -2.0}, {10.0, -2.0}, {10.0, -7.0},
    };

    private static final int style3 = Plate.LNFL;
    private static final double[][] shape3 = {
            {-10.0, 7.0}, {-7.0, 10.0}, {-2.0, 10.0}, {-2.0, 2.0}, {-10.0, 2.0}, {-10.0, 7.0},
    };

    private static final int style4 = Plate.LNFL;
    private static final double[][] shape4 = {
            {10, 7}, {7, 10}, {2, 10}, {2, 2}, {10, 2}, {10, 7},
    };

    private static final Color color5L = new Color(0xD0D0D0);
    private static final Color color5F = new Color(0xB0B0B0);
    private static final int style5 = Plate.LNFL;
    private static final double[][] shape5 = {
            {-6, -3}, {-3, -6}, {3, -6}, {6, -3}, {6, 3}, {3, 6}, {-3, 6}, {-6, 3}, {-6, -3},
    };

    private static final Color colorTL = new Color(0xFFFFFF);
    private static final Color colorTF = new Color(0xF0C080);
    private static final int styleT = Plate.LNFL;
    /**
     * Spans x from -4 to 10, so the turret's tip sits 10 units out along its own angle, past the
     * octagon's edge at 6.
     */
    private static final double[][] shapeT = {
            {-4, 0}, {-2, -3}, {8, -2}, {10, 0}, {8, 2}, {-2, 3}, {-4, 0},
    };

    private int eid;
    private int cntr;
    private int score;
    private int scoreCntr;
    /**
     * Angle used only for plate 5, separate from the body heading; every constructor and init set
     * it to 90.
     */
    private int turretTh;

    static {
        plate = new Plate[pNum];
        plate[0] = new Plate(color1L, color1F, style1, shape1);
        plate[1] = new Plate(color1L, color1F, style2, shape2);
        plate[2] = new Plate(color1L, color1F, style3, shape3);
        plate[3] = new Plate(color1L, color1F, style4, shape4);
        plate[4] = new Plate(color5L, color5F, style5, shape5);
        plate[5] = new Plate(colorTL, colorTF, styleT, shapeT);
    }

    /**
     * Places the enemy at the origin without setting life or hit points; init sets both.
     */
    EnemyD() {
        super(0.0, 0.0, size);
        cntr = 0;
        this.turretTh = 90;
    }

    EnemyD(double x, double y) {
        super(x, y, size);
        super.setLife(life);
        super.setHp(hp);
        cntr = 0;
        this.turretTh = 90;
    }

    /**
     * Only this constructor assigns eid; the others leave it at 0 until setEid is called.
     */
    EnemyD(int eid, double x, double y, int vecTh) {
        super(x, y, vecTh, size);
        super.setLife(life);
        super.setHp(hp);
        this.eid = eid;
        cntr = 0;
        this.turretTh = 90;
    }

    public static int getNum() {
        return num;
    }

    public final void setTurret(int turretTh) {
        this.turretTh = turretTh;
    }

    @Override
    public final void draw(Graphics g) {
        // Plates are drawn in index order, so later ones paint over earlier ones: the octagon,
        // spanning -6 to 6, covers the inner corners of the blocks, which start at ±2.
        plate[0].draw(g, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        plate[1].draw(g, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        plate[2].draw(g, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        plate[3].draw(g, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        plate[4].draw(g, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        // Drawn last so the turret sits on top, rotated by turretTh instead of the heading.
        plate[5].draw(g, getPosX(), getPosY(), turretTh, getScale(), getScale());
    }

    @Override
    public final void draw(Graphics g, Color c) {
        // Same order and angles as the other draw, but every plate uses the single color c.
        plate[0].draw(g, c, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        plate[1].draw(g, c, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        plate[2].draw(g, c, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        plate[3].draw(g, c, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        plate[4].draw(g, c, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        plate[5].draw(g, c, getPosX(), getPosY(), turretTh, getScale(), getScale());
    }

    @Override
    public final int getGid() {
        return gid;
    }

    @Override
    public final int getEid() {
        return eid;
    }

    @Override
    public final void setEid(int eid) {
        this.eid = eid;
    }

    @Override
    public final int getPts() {
        return points;
    }

    @Override
    public final int getPow() {
        return power;
    }

    @Override
    public final void setScore(int score) {
        this.score = score;
    }

    @Override
    public final int getScore() {
        return score;
    }

    @Override
    public final int getScoreCntr() {
        return scoreCntr;
    }

    @Override
    public final void incScoreCntr() {
        this.scoreCntr++;
    }

    @Override
    public final void setScoreCntr(int s) {
        scoreCntr = s;
    }

    @Override
    public final void incCntr() {
        // Only advanced by callers; init sets it back to 0.
        cntr++;
    }

    @Override
    public final int getCntr() {
        return cntr;
    }

    @Override
    public final void init(double x, double y, int vecTh) {
        this.setPos(x, y);
        // Heading and velocity direction are both set to 90, and setVec gives speed 3.0.
        this.setVecTh(90);
        this.setVelTh(0);
        this.setVec(90, 3.0);
        // Restores life 400 and hit points 12, clears damage and resets scale to 1.0.
        this.setLife(life);
        this.setHp(hp);
        this.setDamage(0);
        this.setScale(1.0);
        // Counters and score start from 0, and the turret angle goes back to 90.
        this.cntr = 0;
        this.score = 0;
        this.scoreCntr = 0;
        this.turretTh = 90;
    }
}
