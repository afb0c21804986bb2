import java.awt.Color;

/**
 * The small round shot of EnemyA and EnemyB.
 */
public class Bullet extends Enemy {

    /* Fixed Parameter */
    private static final int num = 32;                  // Number
    private static final int life = 300;                // Lifetime
    private static final double spd = 2.0;              // Speed
    /**
     * The drawn diamond reaches 3 from the centre, so a hit needs a little more overlap than it
     * looks.
     */
    private static final double size = 2.5;             // Size
    private static final int power = 8;                 // Attack Power

    /* Color & Shape */
    private static Plate[] plate;

    private static final Color color1L = new Color(0xFFFFC0);
    private static final Color color1F = new Color(0xF08040);
    private static final int style1 = Plate.LNFL;
    private static final double[][] shape1 = {
            {-3, 0}, {0, -3}, {3, 0}, {0, 3}, {-3, 0},
    };

    static {
        plate = new Plate[] {new Plate(color1L, color1F, style1, shape1)};
    }

    /**
     * A pooled shot: dead until init sends it off.
     */
    Bullet() {
        super(0.0, 0.0, size);
    }

    public static int getNum() {
        return num;
    }

    /**
     * Flies along th; objsMove counts its life down.
     */
    @Override
    public final void init(double x, double y, int th) {
        // The heading equals the flight direction, and there is no turn and no added drift. At 2.0
        // per move, 300 moves cover 600 units.
        this.launch(x, y, th, 0, 0, 0, th, spd);
        this.setLife(life);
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
