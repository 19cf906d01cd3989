/*
 * Abstract base for a tiled image codec built around a TileSource2, which goes both to BaseCodec
 * and into the public codec field. Tile queries forward to that source. getTile returns its block
 * info, isInRange asks whether a tile component is set, getHeight returns the level count and
 * getWidth returns the tile count. Subclasses supply decodeTile and encodeTile. create is the
 * factory and returns a DefaultTiledImageCodec. A static table of string rows is built once when
 * the class loads and exposed through getMetadataTable.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import com.twelvemonkeys.io.NullInputStream;

public abstract class TiledImageCodec extends BaseCodec implements EncodedSource,
		OptionHolder {
	/**
	 * Holds nine rows of four entries each. The first and last rows start with an empty literal,
	 * the seven middle rows alternate the two helper calls, and the last row ends with null, so
	 * readers must allow a null there.
	 */
	private static final String[][] metadataTable;
	/**
	 * Public and not final, so it can be replaced after construction; each tile query reads
	 * whatever it holds at call time.
	 */
	public TileSource2 codec;
	public static final char CHANNEL_MARKER = 'C';

	static {
		metadataTable = new String[][] {
			{"", 
		        	 
		        		NullInputStream.l(""),
		        		TextCipher.decode(""),
		        		""
                    }
                    ,{
		        		
		                    NullInputStream.l(""),
		                    TextCipher.decode(""),
		        		
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode("")
                    }
                    ,{
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode(""),
		        		
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode("")
                    }
                    ,{
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode(""),
		        		
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode("")
                    }
                    ,{
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode(""),
		        		
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode("")
                    }
                    ,{
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode(""),
		        		
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode("")
                    }
                    ,{
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode(""),
		        		
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode("")
                    }
                    ,{
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode(""),
		        		
		        		
                    		NullInputStream.l(""),
                    		TextCipher.decode("")
                    }
                    ,{"",
                    		NullInputStream.l(""),
                    		TextCipher.decode(""),
                    		null
                    }
		};
	}

	public TiledImageCodec(
			final TileSource2 codec) {
		super(codec);
		// The same source object passed to the base class is kept here for the tile queries below.
		this.codec = codec;
	}

	/**
	 * Tile coordinates are x and y; the meaning of the returned int is left to each subclass.
	 */
	public abstract int decodeTile(int x, int y);

	public abstract int encodeTile(int x, int y);

	public TileComponentInfo getTile(final int x, final int y) {
		return this.codec.getBlockInfo(x, y);
	}

	public int getHeight() {
		// Returns the source's level count, not a pixel height.
		return this.codec.getLevels();
	}

	public int getWidth() {
		// Returns the source's tile count, not a pixel width.
		return this.codec.getTileCount();
	}

	public boolean isInRange(final int x, final int y) {
		return this.codec.isTileComponentSet(x, y);
	}

	public static String[][] getMetadataTable() {
		// Returns the shared array itself, so every caller sees the same rows and any change made
		// to them.
		return TiledImageCodec.metadataTable;
	}

	public static TiledImageCodec create(
			final TileSource2 codec0,
			final J2KImageWriteParamJava param,
			final CodeBlockSizeSpec m,
			final TileSpecParser rp,
			final jj2000.j2k.aux pp0,
			final jj2000.j2k.aux pp1,
			final jj2000.j2k.aux pp2,
			final jj2000.j2k.aux pp3,
			final jj2000.j2k.aux pp4,
			final jj2000.j2k.aux pp5,
			final jj2000.j2k.aux pp6) {
		// The source comes first, then m, rp and pp0 to pp6 in the order they were received.
		return new DefaultTiledImageCodec(codec0, m, rp, pp0, pp1, pp2, pp3, pp4, pp5, pp6);
	}

}
