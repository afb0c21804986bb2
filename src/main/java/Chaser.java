import java.awt.Color;

/**
 * The homing mine that EnemyC releases.
 */
public class Chaser extends Enemy {

    /* Fixed Parameter */
    private static final int num = 16;                  // Number
    private static final double spd = 1.0;              // Speed at release
    /**
     * This is passed as velTh, which Motion.move adds to the drawn heading only. It spins the
     * shape and does not steer the flight.
     */
    private static final int spin = 10;                 // Turn per move
    private static final double size = 4.0;             // Size
    private static final int power = 12;                // Attack Power

    /* Color & Shape */
    private static Plate[] plate;

    private static final Color color1L = new Color(0xFFE0FF);
    private static final Color color1F = new Color(0xC040C0);
    private static final int style1 = Plate.LNFL;
    private static final double[][] shape1 = {
            {0, -5}, {4, 4}, {-4, 4}, {0, -5},
    };

    static {
        plate = new Plate[] {new Plate(color1L, color1F, style1, shape1)};
    }

    /**
     * A pooled shot: dead until init sends it off.
     */
    Chaser() {
        super(0.0, 0.0, size);
    }

    public static int getNum() {
        return num;
    }

    /**
     * Released along th; chaserMove steers it toward the player. It has no time limit and lives
     * until it hits a wall or the player.
     */
    @Override
    public final void init(double x, double y, int th) {
        // The heading starts along th and then turns 10 degrees each move, apart from the flight
        // direction.
        this.launch(x, y, th, spin, 0, 0, th, spd);
        // decLife skips a negative life, so only kill or an hp of 0 ends the chaser.
        this.setLife(-1);
    }

    @Override
    protected final Plate[] plates() {
        return plate;
    }

    @Override
    public final int getPow() {
        return power;
    }
}
