package unnamed;

import java.awt.Point;

/**
 * Presents the image of a source as split into tiles, using the given image
 * offset, tile partition offset and nominal tile size on the canvas.
 */

public class TileLayout extends BaseCodec implements CodecContext
{
  private CodecContext source = null;

  // Image offsets on the canvas
  private int imgULX,imgULY;

  // Tile partition parameters
  private int tilePartULX,tilePartULY;
  private int nomTileWidth,nomTileHeight;

  // Number of tiles
  private int numTilesX,numTilesY;

  // Current tile position
  private int tileX,tileY;

  // Current tile dimensions
  private int tileWidth,tileHeight;

  private int[] compTileWidth = null;
  private int[] compTileHeight = null;
  private int[] compULX = null;
  private int[] compULY = null;


  /** The constructor.
   * @param src The CodecContext from which to get the image
   * data and other parameters.
   * @param ulx The horizontal offset of the image, in the canvas
   * @param uly The vertical offset of the image, in the canvas
   * @param tulx The horizontal tile partition offset, in the canvas
   * @param tuly The vertical tile partition offset, in the canvas
   * @param stw The nominal tile width, or 0 for a single tile column
   * @param sth The nominal tile height, or 0 for a single tile row
   */
  public TileLayout(CodecContext src,int ulx,int uly,
                    int tulx,int tuly,int stw,int sth) {
    super(src);
    this.source = src;
    imgULX = ulx;
    imgULY = uly;
    tilePartULX = tulx;
    tilePartULY = tuly;
    nomTileWidth = stw;
    nomTileHeight = sth;

    // Check parameters are valid
    if (imgULX < 0 || imgULY < 0 ||
        tilePartULX < 0 || tilePartULY < 0 ||
        nomTileWidth < 0 || nomTileHeight < 0 ||
        tilePartULX > imgULX || tilePartULY > imgULY) {
      throw new IllegalArgumentException(ImageDecoder.unscramble(""));
    }

    // Check tile parameters
    if (nomTileWidth==0)
      nomTileWidth = imgULX + src.getImgWidth() - tilePartULX;
    if (nomTileHeight==0)
      nomTileHeight = imgULY + src.getImgHeight() - tilePartULY;
    if (imgULX-tilePartULX >= nomTileWidth)
      tilePartULX += ((imgULX-tilePartULX)/nomTileWidth)*nomTileWidth;
    if (imgULY-tilePartULY >= nomTileHeight)
      tilePartULY += ((imgULY-tilePartULY)/nomTileHeight)*nomTileHeight;
    if (imgULX-tilePartULX >= nomTileWidth ||
        imgULY-tilePartULY >= nomTileHeight) {
      jj2000.j2k.util.FacilityManager.getMsgLogger().printmsg(1,
                             CodecMessages.decode("")+
                             tilePartULX+""+
                             tilePartULY+ImageDecoder.unscramble("")+
                             CodecMessages.decode(""));
    }

    // Compute number of tiles
    numTilesX = (int)
      Math.ceil((imgULX + src.getImgWidth() - tilePartULX)
                /((double) nomTileWidth));

    numTilesY = (int)
       Math.ceil((imgULY + src.getImgHeight() - tilePartULY)
                 /((double) nomTileHeight));
   }

  /** Returns the index of the current tile, relative to a row-major
    zero-based scanning of the tiles */
   public final int getTileIdx() {
     return tileY*numTilesX+tileX;
   }

  /** Returns the vertical offset of the given component in the current
    * tile, in the component's coordinate system.
    *
    * @param c The index of the component, from 0 to N-1.
    *
    * @return The vertical offset of the component in the current tile.
    */
   public final int getCompULY(int c) {
     return compULY[c];
   }

  /** Returns the current tile indexes in the horizontal and vertical
    * direction, in the given Point, or in a new Point if 'p' is null.
    *
    * @param p The point in which to return the current tile indexes, or
    * null if a new Point object should be created.
    *
    * @return The current tile indexes.
    */
   public final Point getTile(Point p) {
     if (p!=null) {
       p.x = this.tileX;
       p.y = this.tileY;
       return p;
     }
     else {
       return new Point(this.tileX,this.tileY);
     }
   }

  /** The nominal height of the tiles */
   public final int getNomTileHeight() {
     return nomTileHeight;
   }

  public int getFixedPoint(int c)
    { return this.source.getFixedPoint(c); }

   /** Returns the horizontal offset of the given component in the current
    * tile, in the component's coordinate system.
    *
    * @param c The index of the component, from 0 to N-1.
    *
    * @return The horizontal offset of the component in the current tile.
    */
   public final int getCompULX(int c) {
     return compULX[c];
   }

  /** Returns the specified data block for the current tile-component,
    * read from the source.
    */
   public final BlockDescriptor getCompData(BlockDescriptor blk, int c) {
     if (blk.ulx<0 || blk.uly<0 ||
         blk.width>compTileWidth[c] || blk.height>compTileHeight[c]) {
       throw new IllegalArgumentException(CodecMessages.decode(""));
     }

     // Temporarily offset blk.ulx
     int ulx = (int)Math.ceil((double)this.imgULX/this.source.getCompSubsX(c));
     int uly = (int)Math.ceil((double)this.imgULY/this.source.getCompSubsY(c));
     blk.ulx -= ulx;
     blk.uly -= uly;
     // Get data from source
     blk = this.source.getCompData(blk,c);
     // Put offsets back
     blk.ulx += ulx;
     blk.uly += uly;

     return blk;
   }

  /** Returns the vertical offset of the the partition of tiles. */
   public int getTilePartULY() {
     return tilePartULY;
   }

  /** Returns a String object representing this CodecContext's info */
   public String toString() {
     return CodecMessages.decode("")+
       source+"\n"+
       getNumTiles()+ImageDecoder.unscramble("")+nomTileWidth+
       CodecMessages.decode("")+nomTileHeight;
   }

  /** Returns the horizontal offset of the image origin. */
   public final int getImgULX() {
     return imgULX;
   }

  /** Returns the number of tiles in the horizontal and vertical
    * direction, in the given Point, or in a new Point if 'p' is null.
    *
    * @param p The point in which to return the number of tiles, or
    * null if a new Point should be created.
    *
    * @return The number of tiles.
    */
   public final Point getNumTiles(Point p)
     {
       if (p!=null)
         {
           p.x = this.numTilesX;
           p.y = this.numTilesY;
           return p;
         }
       else
         {
           return new Point(this.numTilesX,this.numTilesY);
         }
     }

  /** The width of the specified tile's component, in the component's
    * coordinate system.
    *
    * @param t The index of the tile for which to get the width.
    *
    * @param c The index of the component.
    *
    * @return The width of the component in the current tile. An Error is
    * thrown if 't' is not the index of the current tile.
    */
   public final int getTileCompWidth(int t,int c) {
     if (t!=this.getTileIdx()) {
       throw new Error(ImageDecoder.unscramble(""));
     }
     return compTileWidth[c];
   }

  /** Returns the horizontal offset of the the partition of tiles. */
   public int getTilePartULX() {
     return tilePartULX;
   }

  /** Returns the specified internal data block for the current
    * tile-component, read from the source.
    */
   public final
     BlockDescriptor getInternCompData(BlockDescriptor blk,
                                       int c) {
     if (blk.ulx<0 || blk.uly<0 ||
         blk.width>compTileWidth[c] || blk.height>compTileHeight[c]) {
       throw new IllegalArgumentException(ImageDecoder.unscramble(""));
     }

     // Temporarily offset blk.ulx
     int ulx = (int)Math.ceil((double)this.imgULX/this.source.getCompSubsX(c));
     int uly = (int)Math.ceil((double)this.imgULY/this.source.getCompSubsY(c));
     blk.ulx -= ulx;
     blk.uly -= uly;
     // Get data from source
     blk = source.getInternCompData(blk,c);
     // Put offsets back
     blk.ulx += ulx;
     blk.uly += uly;

     return blk;
   }

  /** Sets the current tile indexes in the horizontal and vertical
    * directions.
    *
    * @param x The horizontal tile index
    * @param y The vertical tile index
    */
   public final void setTile(int x,int y) {
     source.setTile(x,y);

     if (x<0 || y<0 || x>=this.numTilesX || y>=this.numTilesY) {
       throw new IllegalArgumentException(ImageDecoder.unscramble(""));
     }
     int w,h;
     int ulx,uly,brx,bry;

     this.tileX = x;
     this.tileY = y;

     // Get tile upper-left (ULX,ULY) coordinates
     if(x!=0)
       ulx = this.tilePartULX + x*this.nomTileWidth;
     else
       ulx = this.imgULX;
     if(y!=0)
       uly = this.tilePartULY + y*this.nomTileHeight;
     else
       uly = this.imgULY;

     // Get tile lower-right (BRX,BRY) coordinates
     if(x!=this.numTilesX-1)
       brx = this.tilePartULX + (x+1)*this.nomTileWidth;
     else
       brx = this.imgULX + source.getImgWidth();
     if(y!=this.numTilesY-1)
       bry = this.tilePartULY + (y+1)*this.nomTileHeight;
     else
       bry = this.imgULY + source.getImgHeight();

     // Initialize other variables
     this.tileWidth = brx-ulx;
     this.tileHeight = bry-uly;

     // Get some info on the current source
     int nc = source.getNumComps();

      if (this.compTileWidth==null)
       this.compTileWidth = new int[nc];
 
      if (this.compTileHeight==null)
       this.compTileHeight = new int[nc];
 
      if (this.compULX==null)
       this.compULX = new int[nc];
     
      if (this.compULY==null)
       this.compULY = new int[nc];
     
      for(int c=0;c<nc;c++){
       this.compULX[c] = (int)Math.ceil((double)ulx/this.source.getCompSubsX(c));
       this.compULY[c] = (int)Math.ceil((double)uly/this.source.getCompSubsY(c));
       this.compTileWidth[c] =
         (int)Math.ceil((double)brx/this.source.getCompSubsX(c)) -
         this.compULX[c];
       this.compTileHeight[c] =
         (int)Math.ceil((double)bry/this.source.getCompSubsY(c)) -
         this.compULY[c];
      }
   }

  /** Returns the total number of tiles. */
   public final int getNumTiles() {
     return numTilesX * numTilesY;
   }

  /** The height of the specified tile's component, in the component's
    * coordinate system.
    *
    * @param t The index of the tile for which to get the component's
    * height.
    *
    * @param c The index of the component.
    *
    * @return The height of the component in the current tile. An Error is
    * thrown if 't' is not the index of the current tile.
    */
   public final int getTileCompHeight(int t,int c) {
     if (t!=this.getTileIdx()) {
       throw new Error(CodecMessages.decode(""));
     }
     return this.compTileHeight[c];
   }

  /** The nominal width of the tiles */
   public final int getNomTileWidth() {
     return nomTileWidth;
   }

  /** Returns the vertical offset of the image origin. */
   public final int getImgULY() {
     return imgULY;
   }

  /** Advances to the next tile, in scan-line order. If the last tile
    * (bottom-right) was visited then a NoNextElementException is thrown.
    * To reset to the first tile call 'setTile(0,0)'.
    *
    * @see #setTile
    */
   public final void nextTile() {
     if (this.tileX == this.numTilesX-1 && this.tileY == this.numTilesY-1) {
       throw new jj2000.j2k.NoNextElementException();
     }

     if (this.tileX < this.numTilesX-1) this.setTile(this.tileX+1,this.tileY);
     else this.setTile(0,this.tileY+1);
   }

  /** The height of the current tile. */
   public final int getTileHeight() {
     return tileHeight;
   }

  /** The width of the current tile. */
   public final int getTileWidth() {
     return tileWidth;
   }

  /** Returns the origin of the tile partition, in the given Point object
    * or in a new one if 'p' is null.
    *
    * @param p The Point object in which to put the origin, or null.
    *
    * @return The tile partition origin.
    */
   public final Point getTilePartOrigin(Point p) {
     if (p!=null) {
       p.x = this.tilePartULX;
       p.y = this.tilePartULY;
       return p;
     }
     else {
       return new Point(this.tilePartULX,this.tilePartULY);
     }
   }


}
