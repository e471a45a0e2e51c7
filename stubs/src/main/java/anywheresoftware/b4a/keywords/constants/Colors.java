// Stand-in for the B4A runtime: colour constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Yellow = 0xFFFFFF00;
	public static final int Transparent = 0;

	public static int RGB(int r, int g, int b) {
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}
}
