/*
 * An enemy drawn as a four-pointed star with a pink core. It is built with an id, a life of 400
 * and 4 hit points. It has no turret and relies on Enemy's draw to lay its two plates, in order,
 * under the heading and scale.
 */
import java.awt.Color;

public class EnemyC extends Enemy {

    /* Fixed Parameter */
    private static final int gid = 3;                   // Enemy Group ID
    private static final int life = 400;                // Lifetime
    /**
     * Four decHp calls, or fewer larger mdfHp steps, bring hp to 0 and kill it.
     */
    private static final int hp = 4;                    // HitPoint
    /**
     * The star's points reach 8 from the centre, one past this size of 7, so their tips stick out
     * of its reach.
     */
    private static final double size = 7.0;             // Size
    private static final int power = 10;                // Attack Power
    private static final int points = 80;               // Points

    /* Color & Shape */
    private static Plate[] plate;
    private static final int pNum = 2;                  // Plate Number

    private static final Color color1L = new Color(0xD0B0F0);
    private static final Color color1F = new Color(0x7040A0);
    private static final int style1 = Plate.LNFL;
    private static final double[][] shape1 = {
            {0, -8}, {2, -2}, {8, 0}, {2, 2}, {0, 8}, {-2, 2}, {-8, 0}, {-2, -2}, {0, -8},
    };

    private static final Color color2L = new Color(0xFFFFFF);
    private static final Color color2F = new Color(0xE080C0);
    private static final int style2 = Plate.LNFL;
    private static final double[][] shape2 = {
            {-3, 0}, {0, -3}, {3, 0}, {0, 3}, {-3, 0},
    };

    static {
        plate = new Plate[pNum];
        plate[0] = new Plate(color1L, color1F, style1, shape1);
        plate[1] = new Plate(color2L, color2F, style2, shape2);
    }

    EnemyC(int eid, double x, double y, int vecTh) {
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
