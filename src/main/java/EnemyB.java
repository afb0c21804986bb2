/*
 * A tracked vehicle whose turret turns apart from its hull. The first three plates follow vecTh,
 * while the last follows turretTh, which starts at the hull heading and changes only through
 * setTurret. It overrides both draw methods rather than plates, and the turret must stay the last
 * plate, so pNum and the plate order have to stay in step. Life 400 and hp 8 end it as Motion's
 * decLife and mdfHp rule.
 */
import java.awt.Color;
import java.awt.Graphics;

public class EnemyB extends Enemy {

    /* Fixed Parameter */
    private static final int gid = 2;                   // Enemy Group ID
    private static final int life = 400;                // Lifetime
    /**
     * Eight decHp calls bring hp to 0 and kill it.
     */
    private static final int hp = 8;                    // HitPoint
    private static final double size = 8.0;             // Size
    private static final int power = 12;                // Attack Power
    private static final int points = 120;              // Points

    /* Color & Shape */
    private static Plate[] plate;
    private static final int pNum = 4;                  // Plate Number

    private static final Color color1L = new Color(0xA0C0A0);
    private static final Color color1F = new Color(0x406040);
    private static final int style1 = Plate.LNFL;
    private static final double[][] shape1 = {
            {-8, -8}, {8, -8}, {8, -5}, {-8, -5}, {-8, -8},
    };

    private static final int style2 = Plate.LNFL;
    private static final double[][] shape2 = {
            {-8, 5}, {8, 5}, {8, 8}, {-8, 8}, {-8, 5},
    };

    private static final Color color3L = new Color(0xD0E0D0);
    private static final Color color3F = new Color(0x709070);
    private static final int style3 = Plate.LNFL;
    private static final double[][] shape3 = {
            {-7, -5}, {5, -5}, {7, -3}, {7, 3}, {5, 5}, {-7, 5}, {-7, -5},
    };

    private static final Color colorTL = new Color(0xFFFFFF);
    private static final Color colorTF = new Color(0xC0E080);
    private static final int styleT = Plate.LNFL;
    /**
     * The barrel reaches x = 10, past the size of 8, so at turretTh 0 it sticks out to the right
     * beyond the tracks.
     */
    private static final double[][] shapeT = {
            {-3, -3}, {3, -3}, {3, -1}, {10, -1}, {10, 1}, {3, 1}, {3, 3}, {-3, 3}, {-3, -3},
    };

    /**
     * Held per object, unlike the shared plates, and drawn at the same position and scale as the
     * hull.
     */
    private int turretTh;

    static {
        plate = new Plate[pNum];
        plate[0] = new Plate(color1L, color1F, style1, shape1);
        plate[1] = new Plate(color1L, color1F, style2, shape2);
        plate[2] = new Plate(color3L, color3F, style3, shape3);
        plate[3] = new Plate(colorTL, colorTF, styleT, shapeT);
    }

    EnemyB(int eid, double x, double y, int vecTh) {
        super(x, y, vecTh, size);
        super.setLife(life);
        super.setHp(hp);
        super.setEid(eid);
        // Without this, the turret would point at 0 until the first setTurret, whatever way the
        // hull faces.
        this.turretTh = vecTh;
    }

    /**
     * The turret angle, set by enemyBMove toward the player.
     */
    @Override
    public final void setTurret(int turretTh) {
        this.turretTh = turretTh;
    }

    @Override
    public final void draw(Graphics g) {
        // Stops one short so that the turret plate keeps its own heading; drawing it last also
        // puts it over the body.
        for (int i = 0; i < pNum - 1; i++) {
            plate[i].draw(g, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        }
        // The last plate is the turret, turned by turretTh apart from the hull.
        plate[pNum - 1].draw(g, getPosX(), getPosY(), turretTh, getScale(), getScale());
    }

    @Override
    public final void draw(Graphics g, Color c) {
        for (int i = 0; i < pNum - 1; i++) {
            plate[i].draw(g, c, getPosX(), getPosY(), getVecTh(), getScale(), getScale());
        }
        // The flash turns the turret the same way as the normal draw, so it does not jump while
        // the enemy is damaged.
        plate[pNum - 1].draw(g, c, getPosX(), getPosY(), turretTh, getScale(), getScale());
    }

    @Override
    public final int getGid() {
        return gid;
    }

    @Override
    public final int getPts() {
        return points;
    }

    @Override
    public final int getPow() {
        return power;
    }
}
