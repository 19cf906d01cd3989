package unnamed;

/**
 * Tree node that carries per-scale subband origins and extents and, when split,
 * builds its four child tiles.
 */
public class SubbandTile extends QuadNode {

    // The origin, extents coordinate co-ordinate in the tile
    public int xOrigins[];
    public int yOrigins[];
    public int xExtents[];
    public int yExtents[];

    public SubbandTile(Scanline node, int[] xOrigins, int[] yOrigins, int[] xExtents, int[] yExtents, int scale) {
        super(node.offsetX, node.offsetY, node.width, node.height);
        this.xOrigins = xOrigins;
        this.yOrigins = yOrigins;
        this.xExtents = xExtents;
        this.yExtents = yExtents;

        // It is a split node, overide leaf 
        if (node.isNode) {

            isLeaf = true;
            int xReflectOffset = node.canvasX % 2;
            int yReflectOffset = node.canvasY % 2;
            Transform xtransform = node.getHorizontalFilter(), ytransform = node.getVerticalFilter();

            // Will store the origins, extents co-ordinates for each subband
            int newYOrigins[];
            int newXOrigins[];
            int newYExtents[];
            int newXExtents[];
            int newYOrigins2[];
            int newXOrigins2[];
            int newYExtents2[];
            int newXExtents2[];

            int xOffset = xtransform.getEnd();
            int xLength = xtransform.getIndex();
            int xTransOrigin, xTransOrigin2; // The x-transform origin offset
            int xTransExtent = xtransform.getRows(); // The x-transform extent offset
            int xTransExtent2 = xtransform.getStride(); // The x-transform extent offset
            int yTransOrigin, yTransOrigin2; // The y-transform origin offset
            int yTransExtent = ytransform.getRows(); // The y-transform extent offset
            int yTransExtent2 = ytransform.getStride(); // The y-transform extent offset

            int yOffset = ytransform.getEnd();
            int yLength = ytransform.getIndex();

            newYOrigins = new int[scale];
            newXOrigins = new int[scale];
            newYExtents = new int[scale];
            newXExtents = new int[scale];

            newYOrigins2 = new int[scale];
            newXOrigins2 = new int[scale];
            newYExtents2 = new int[scale];
            newXExtents2 = new int[scale];

            for (int i = scale - 1; i >= 0; i--) {
                // Compute the new subband origins for the subbands
                if (xReflectOffset == 0) {
                    xTransOrigin = (xOrigins[i] + 1 - xOffset) / 2;
                    xTransOrigin2 = (xOrigins[i] - xLength) / 2;
                    newXOrigins[i] = xTransOrigin;
                    newXOrigins2[i] = xTransOrigin2;
                } else {    // subband reflect so dual
                    xTransOrigin2 = (xOrigins[i] - xOffset) / 2;
                    xTransOrigin = (xOrigins[i] + 1 - xLength) / 2;
                    newXOrigins[i] = xTransOrigin2;
                    newXOrigins2[i] = xTransOrigin;
                }

                // Compute the new subband origins in the y-direction
                if (yReflectOffset == 0) {
                    yTransOrigin = (yOrigins[i] + 1 - yOffset) / 2;
                    yTransOrigin2 = (yOrigins[i] - yLength) / 2;
                    newYOrigins[i] = yTransOrigin;
                    newYOrigins2[i] = yTransOrigin2;
                } else {
                    yTransOrigin2 = (yOrigins[i] - yOffset) / 2;
                    yTransOrigin = (yOrigins[i] + 1 - yLength) / 2;
                    newYOrigins[i] = yTransOrigin2;
                    newYOrigins2[i] = yTransOrigin;
                }

                // Compute the extent offsets
                if (xReflectOffset == 0) {
                    newXExtents[i] = (xExtents[i] + xTransExtent) / 2;
                    newXExtents2[i] = (xExtents[i] - 1 + xTransExtent2) / 2;
                } else {
                    newXExtents[i] = (xExtents[i] - 1 + xTransExtent) / 2;
                    newXExtents2[i] = (xExtents[i] + xTransExtent2) / 2;
                }

                // Compute the extent offsets
                if (yReflectOffset == 0) {
                    newYExtents[i] = (yExtents[i] + yTransExtent) / 2;
                    newYExtents2[i] = (yExtents[i] - 1 + yTransExtent2) / 2;
                } else {
                    newYExtents[i] = (yExtents[i] - 1 + yTransExtent) / 2;
                    newYExtents2[i] = (yExtents[i] + yTransExtent2) / 2;
                }
            }

            this.splitNode = new SubbandTile(node.getHH(),
                    newXOrigins2, newYOrigins2, newXExtents2, newYExtents2, scale);
            this.childB = new SubbandTile(node.getLH(),
                    newXOrigins, newYOrigins2, newXExtents, newYExtents2, scale);
            this.childC = new SubbandTile(node.getHL(),
                    newXOrigins2, newYOrigins, newXExtents2, newYExtents, scale);
            this.childA = new SubbandTile(node.getLL(),
                    newXOrigins, newYOrigins, newXExtents, newYExtents, scale);
        }
    }
}
