package unnamed;

public class NonZeroOption extends jj2000.j2k.nuL {

    public boolean isNonZero() {
        // Default value first
        if (((Integer)c).intValue() != 0) return true;
        // Then every non-null entry of the array
        if (f != null) {
            for (int i = D-1; i >= 0; i--) {
                if (f[i] == null) continue;
                if (((Integer)f[i]).intValue() != 0) return true;
            }
        }
        // If we get here, then all is zero
        return false;
    }

    public NonZeroOption(int code, int ao, byte t) {
        super(code, ao, t);
    }


}
