import java.awt.Color;

/**
 * EnemyD's heavy shell.
 */
public class BulletL extends Enemy {

    /* Fixed Parameter */
    private static final int num = 16;                  // Number
    private static final int life = 300;                // Lifetime
    private static final double spd = 1.5;              // Speed
    /**
     * The shell is drawn from -5 to 6 along and 3 across, wider than this reach.
     */
    private static final double size = 4.0;             // Size
    private static final int power = 16;                // Attack Power

    /* Color & Shape */
    private static Plate[] plate;

    private static final Color color1L = new Color(0xFFFFFF);
    private static final Color color1F = new Color(0xC0A060);
    private static final int style1 = Plate.LNFL;
    /**
     * The point at x = 6 is the nose, so it faces th, which init also uses as the heading.
     */
    private static final double[][] shape1 = {
            {-5, -3}, {3, -3}, {6, 0}, {3, 3}, {-5, 3}, {-5, -3},
    };

    static {
        plate = new Plate[] {new Plate(color1L, color1F, style1, shape1)};
    }

    /**
     * A pooled shot: dead until init sends it off.
     */
    BulletL() {
        super(0.0, 0.0, size);
    }

    public static int getNum() {
        return num;
    }

    /**
     * Flies along th; bulletLMove counts its life down and leaves smoke every other frame.
     */
    @Override
    public final void init(double x, double y, int th) {
        // No turn and no added drift. At 1.5 per move, 300 moves cover 450 units.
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
