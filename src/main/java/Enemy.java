import java.awt.Color;
import java.awt.Graphics;

/**
 * The base for everything that can hit the player: enemies, their shots, blasts and walls. The
 * defaults give kind 0, no points, no power and nothing to draw.
 */
public abstract class Enemy extends Motion {

    private int eid;
    private int cntr;
    private int score;
    private int scoreCntr;

    Enemy(double x, double y, double size) {
        super(x, y, size);
    }

    Enemy(double x, double y, int vecTh, double size) {
        super(x, y, vecTh, size);
    }

    /**
     * One shared empty array, so plates() never returns null and the base draw shows nothing.
     */
    private static final Plate[] noPlate = {};

    /**
     * The plates that draw shows, in drawing order, all at the heading and scale.
     */
    protected Plate[] plates() {
        return noPlate;
    }

    public void draw(Graphics g) {
        Plate[] p = plates();
        for (int i = 0; i < p.length; i++) {
            // The same scale goes to both axes, keeping the shape in proportion.
            p[i].draw(g, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        }
    }

    /**
     * Draws every plate in the one color c, for the damage flash.
     */
    public void draw(Graphics g, Color c) {
        Plate[] p = plates();
        for (int i = 0; i < p.length; i++) {
            p[i].draw(g, c, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        }
    }

    /**
     * The enemy kind, 1 to 4 for EnemyA to EnemyD; 0 for what is not one of them.
     */
    public int getGid() {
        return 0;
    }

    /**
     * Points that destroying this enemy scores.
     */
    public int getPts() {
        return 0;
    }

    /**
     * Hit points that a hit by this object takes off.
     */
    public int getPow() {
        return 0;
    }

    /**
     * Aims a turret; a kind without one ignores it.
     */
    public void setTurret(int turretTh) {
    }

    /**
     * Sets place and heading only, with no setLife, so this alone leaves a fresh object dead. Shot
     * kinds override it to set their life as well.
     */
    public void init(double x, double y, int vecTh) {
        setPos(x, y);
        setVecTh(vecTh);
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public int getScoreCntr() {
        return scoreCntr;
    }

    public void incScoreCntr() {
        scoreCntr++;
    }

    public void setScoreCntr(int s) {
        scoreCntr = s;
    }

    public void incCntr() {
        cntr++;
    }

    public int getCntr() {
        return cntr;
    }
}
