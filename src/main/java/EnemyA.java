/*
 * A hostile craft drawn as a red diamond, with a pointer showing its heading and a dark square
 * hub. It is built directly with an id rather than taken from a pool. It has a life of 400 that
 * decLife counts down and 3 hit points that mdfHp takes to 0, and whichever runs out first ends
 * it. Enemy's draw lays the three plates in array order under the heading and scale.
 */
import java.awt.Color;

public class EnemyA extends Enemy {

    /* Fixed Parameter */
    private static final int gid = 1;                   // Enemy Group ID
    /**
     * Decremented once per decLife call, and only because it is positive; at 0 the enemy dies on
     * its own.
     */
    private static final int life = 400;                // Lifetime
    /**
     * Three decHp calls, or one mdfHp of -3 or less, bring hp to 0 and kill it.
     */
    private static final int hp = 3;                    // HitPoint
    private static final double size = 7.0;             // Size
    private static final int power = 8;                 // Attack Power
    private static final int points = 50;               // Points

    /* Color & Shape */
    private static Plate[] plate;
    private static final int pNum = 3;                  // Plate Number

    private static final Color color1L = new Color(0xE0A0A0);
    private static final Color color1F = new Color(0xA04040);
    private static final int style1 = Plate.LNFL;
    private static final double[][] shape1 = {
            {-7, 0}, {0, -7}, {7, 0}, {0, 7}, {-7, 0},
    };

    private static final Color color2L = new Color(0xFFFFFF);
    private static final Color color2F = new Color(0xF0C080);
    private static final int style2 = Plate.LNFL;
    /**
     * The tip at (8, 0) reaches past the body's 7 along +x, the heading 0, so it shows which way
     * vecTh points.
     */
    private static final double[][] shape2 = {
            {2, -2}, {8, 0}, {2, 2}, {2, -2},
    };

    private static final Color color3L = new Color(0xFFD0D0);
    private static final Color color3F = new Color(0x602020);
    private static final int style3 = Plate.LNFL;
    private static final double[][] shape3 = {
            {-3, -3}, {2, -3}, {2, 3}, {-3, 3}, {-3, -3},
    };

    static {
        plate = new Plate[pNum];
        plate[0] = new Plate(color1L, color1F, style1, shape1);
        plate[1] = new Plate(color2L, color2F, style2, shape2);
        // Later plates are drawn over earlier ones, so the hub square sits on top of the body.
        plate[2] = new Plate(color3L, color3F, style3, shape3);
    }

    EnemyA(int eid, double x, double y, int vecTh) {
        super(x, y, vecTh, size);
        super.setLife(life);
        super.setHp(hp);
        super.setEid(eid);
    }

    @Override
    protected final Plate[] plates() {
        return plate;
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
