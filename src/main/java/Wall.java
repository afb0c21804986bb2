/*
 * A block of wall drawn as a grey square with a darker inset square. Its life is -1, and it sets
 * no hp, points, power or kind, so it keeps Enemy's zero defaults for those.
 */
import java.awt.Color;

public class Wall extends Enemy {

    /* Fixed Parameter */
    private static final double size = 10.0;            // Size: fills its 20x20 cell

    /* Color & Shape */
    private static Plate[] plate;
    private static final int pNum = 2;                  // Plate Number

    private static final Color color1L = new Color(0xA0A0B0);
    private static final Color color1F = new Color(0x505060);
    private static final int style1 = Plate.LNFL;
    /**
     * The square runs from -10 to 9, 19 units wide, so blocks 20 apart leave a one-unit seam
     * between them.
     */
    private static final double[][] shape1 = {
            {-10, -10}, {9, -10}, {9, 9}, {-10, 9}, {-10, -10},
    };

    private static final Color color2L = new Color(0x707080);
    private static final Color color2F = new Color(0x606070);
    private static final int style2 = Plate.LNFL;
    private static final double[][] shape2 = {
            {-6, -6}, {5, -6}, {5, 5}, {-6, 5}, {-6, -6},
    };

    static {
        plate = new Plate[pNum];
        plate[0] = new Plate(color1L, color1F, style1, shape1);
        plate[1] = new Plate(color2L, color2F, style2, shape2);
    }

    /**
     * A wall stands for the whole sector: its life never runs out.
     */
    Wall(double x, double y, int vecTh) {
        super(x, y, vecTh, size);
        // decLife only counts down a positive life, so -1 keeps the wall alive until kill or mdfHp
        // ends it.
        super.setLife(-1);
    }

    @Override
    protected final Plate[] plates() {
        return plate;
    }
}
