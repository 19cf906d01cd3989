package unnamed;

/**
 * Constants of the container format: its two block layouts, and the start of a zip file, which is not a container.
 */
public interface BlockConstants {
    /**
     * Block size is 2 to the shift: 512 = 1 << 9, 4096 = 1 << 12.
     */
    Layout LAYOUT_SHIFT_9 = new Layout(512, (short) 9);
    Layout LAYOUT_SHIFT_12 = new Layout(4096, (short) 12);
    byte[] FOREIGN_SIGNATURE = new byte[] { 0x50, 0x4b, 0x03, 0x04 };
}
