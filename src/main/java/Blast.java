import java.awt.Color;

/**
 * The explosion a destroyed enemy or the player leaves. It hurts what it overlaps, and an enemy
 * it destroys leaves a blast of its own one step further down the chain.
 */
public class Blast extends Enemy {

    /* Fixed Parameter */
    private static final int num = 32;                  // Number
    /**
     * At one life lost per frame, 50 frames.
     */
    private static final int life = 50;                 // Lifetime: blastMove scales it from this
    /**
     * The outline points of shape1 lie 5 from the centre, so the drawn star matches this reach at
     * scale 1.
     */
    private static final double size = 5.0;             // Size at scale 1
    private static final int power = 1;                 // Attack Power, taken on every frame

    /* Color & Shape */
    private static Plate[] plate;
    private static final int pNum = 2;                  // Plate Number

    private static final Color color1L = new Color(0xFFFFE0);
    private static final Color color1F = new Color(0xFFC060);
    private static final int style1 = Plate.LINE;
    private static final double[][] shape1 = {
            {5, 0}, {3.5, 3.5}, {0, 5}, {-3.5, 3.5}, {-5, 0}, {-3.5, -3.5}, {0, -5}, {3.5, -3.5}, {5, 0},
    };

    private static final int style2 = Plate.FILL;
    private static final double[][] shape2 = {
            {3, 0}, {1, 1}, {0, 3}, {-1, 1}, {-3, 0}, {-1, -1}, {0, -3}, {1, -1}, {3, 0},
    };

    /**
     * The blast's place in a chain, kept so a blast it causes can be set one step further.
     */
    private int comboNum;

    static {
        plate = new Plate[pNum];
        plate[0] = new Plate(color1L, color1F, style1, shape1);
        // Both plates use the same colours: the outline star is drawn first, the filled inner star
        // over it.
        plate[1] = new Plate(color1L, color1F, style2, shape2);
    }

    /**
     * A pooled blast: dead until init sets it off.
     */
    Blast() {
        // Position and size here are overwritten by init, and the blast stays dead until setLife
        // there.
        super(0.0, 0.0, size);
    }

    public static int getNum() {
        return num;
    }

    /**
     * Sets the blast off at (x, y), drawn at vecTh and turning by velTh, moving with (dx, dy) plus
     * spd along th; n is its size at scale 1 and comboNum its place in a chain (0 for the first).
     */
    public final void init(double x, double y, int vecTh, int velTh, double dx, double dy, int th, double spd, int n, int comboNum) {
        this.launch(x, y, vecTh, velTh, dx, dy, th, spd);
        this.setSize(n);
        this.setScale(1.0);
        this.setLife(life);
        this.comboNum = comboNum;
    }

    public final int getComboNum() {
        return comboNum;
    }

    /**
     * The reach grows with the scale that blastMove sets.
     */
    @Override
    public final double getSize() {
        // Example: n = 5 and scale 2.0 give a reach of 10.
        return super.getSize() * getScale();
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
