package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

/**
 * Derives the default and per-tile options for a J2K compression from an
 * option String, the {@link com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava J2KImageWriteParamJava}
 * object and the {@link unnamed.FilterSpecification FilterSpecification}.
 */
public class J2KOptionsParser extends NonZeroOption implements TileComponentSpec {

	private String option = null;

	/**
	 * Constructs a new J2KOptionsParser.
	 * @param max the number of tiles
	 * @param preferred the number of components
	 * @param exactly the specification type
	 * @param filterSpec applicable filter specification
	 * @param jwp J2K-Java-specific image write param
	 * @param option the option, null for default
	 */
	public J2KOptionsParser(int max, int preferred, byte exactly, FilterSpecification filterSpec, J2KImageWriteParamJava jwp, String option) {
		super(max, preferred, exactly);
		this.L = option;
		if (option == null) {
			if(preferred<3){
				l_3(CountingInputStream.decodeString(""));
				return;
			}
			else if(jwp.getLossless()){
				l_3(com.drew.metadata.gif.nuL.l(""));
				return;
			}
			else{
				// default value from the filters of the first three components
				int m[]=new int[F];
				for(int i=0;i<3; i++){
					ConvolutionFilter f[][]=(ConvolutionFilter[][])filterSpec.F(i);
					m[i]=f[0][0].getBlockSize();
				}
				boolean unequal=false;
				for(int j=1;j<3; j++) 
					 if(m[j]!=m[0]) {unequal=true;}
				
				if(unequal) {
					l_3(CountingInputStream.decodeString(""));
				} else {
					if(((ConvolutionFilter[][])filterSpec.F(0))[0][0].getBlockSize()==0) {
						l_3(com.drew.metadata.gif.nuL.l(""));
					}
					else {
						l_3(CountingInputStream.decodeString(""));
					}
				}

				// value for each tile from its component filters
				for(int j=0;j<max;j++){
					int m1[]=new int[F];
					for(int i=0;i<3; i++){
						ConvolutionFilter f[][]=(ConvolutionFilter[][])filterSpec.l_6(j,i);
						m1[i]=f[0][0].getBlockSize();
					}
					unequal=false;
					for(int j1=1;j1<F; j1++) 
						 if(m1[j1]!=m1[0]) {unequal=true;}

					if(unequal) {
						F(j, com.drew.metadata.gif.nuL.l(""));
					} else {
						if(((ConvolutionFilter[][])filterSpec.l_6(j,0))[0][0].getBlockSize()==0) {
							F(j, CountingInputStream.decodeString(""));
						}
						else {
							F(j, com.drew.metadata.gif.nuL.l(""));
						}
					}
				}
				
				return;
			}
		}
		else if(option.equalsIgnoreCase(CountingInputStream.decodeString(""))) {
			option=com.drew.metadata.gif.nuL.l("");
		}
		StringTokenizer tk=new StringTokenizer(option);


		// cycle over tokens: a tile token selects the tiles for the following value

		int ts=0; // to remember which threshold tile type is used
		boolean[] ba=null;
		while(tk.hasMoreTokens()) {
			String s=tk.nextToken();
			char c=s.charAt(0);
			switch(c) {
			case 't':
				ba=l(s,D);
				if(ts==1) ts=3;
				else ts=2;
				break;
			case 'c':
				throw new IllegalArgumentException(CountingInputStream.decodeString(""));
			default:
				if(s.equals(com.drew.metadata.gif.nuL.l(""))) {
					if(ts==0) // non tile mode
						l_3(CountingInputStream.decodeString("")); // for all
					else if(ts==2) // single tile mode acc. to last token
						for(int j=ba.length-1;j>=0;j--) if(ba[j]) F(j, com.drew.metadata.gif.nuL.l(""));
				}
				else if(s.equals(CountingInputStream.decodeString(""))) {
					if(preferred<3){
						l_3(com.drew.metadata.gif.nuL.l(""));
						continue;
					}
					else {
						if(ts==0) // non tile mode
						l_3(CountingInputStream.decodeString("")); // for all
						else if(ts==2) // single tile mode acc. to last token
							for(int j=ba.length-1;j>=0;j--) if(ba[j]) 
								if(getUniformValue(j,filterSpec)==1)
									F(j, com.drew.metadata.gif.nuL.l(""));
								else
									F(j, CountingInputStream.decodeString(""));
					}
				}
				else {
					throw new IllegalArgumentException(com.drew.metadata.gif.nuL.l("") + option);
				}
				ts=0; ba=null;
				break;
			}
		}// while(tk)
		if(l_4()== null){ 
			l_3(CountingInputStream.decodeString(""));
			for(int j=0;j<max;j++) if(!F_3(j)){
				int m1[]=new int[F];
				for(int i=0;i<3; i++){
					ConvolutionFilter f[][]=(ConvolutionFilter[][])filterSpec.l_6(j,i);
					m1[i]=f[0][0].getBlockSize();
				}
				boolean unequal=false;
				for(int j1=1;j1<F; j1++) 
					 if(m1[j1]!=m1[0]) {unequal=true;}

				if(unequal) {
					F(j, com.drew.metadata.gif.nuL.l(""));
				} else {
					if(((ConvolutionFilter[][])filterSpec.l_6(j,0))[0][0].getBlockSize()==0) {
						F(j, CountingInputStream.decodeString(""));
					}
					else {
						F(j, com.drew.metadata.gif.nuL.l(""));
					}
				}

			}
		}
		// check each tile value against the filters of that tile
		for(int j=max-1;j>=0;j--) if(!((String)l(j)).equals(CountingInputStream.decodeString(""))) {
			if(((String)l(j)).equals(com.drew.metadata.gif.nuL.l(""))) {
				switch(getUniformValue(j,filterSpec)) {
				case 0:
					if(F_3(j)) {
						throw new IllegalArgumentException(CountingInputStream.decodeString("") + j);
						
					}
					else F(j, com.drew.metadata.gif.nuL.l(""));
					
					break;
				case 1:
					break;
				default:
					throw new IllegalArgumentException(CountingInputStream.decodeString(""));
				}
			}
			else {
				switch(getUniformValue(j,filterSpec)) {
				case 0: 
					break;
				case 1:
					if(F_3(j)) {
						throw new IllegalArgumentException(com.drew.metadata.gif.nuL.l("") + j);
						
					} else F(j, CountingInputStream.decodeString(""));
					break;
				default:
					throw new IllegalArgumentException(com.drew.metadata.gif.nuL.l(""));				
				}
			}
		}
	}


	/**
	 * @param tile the tile index, or -1 for the component defaults
	 * @param filterSpec
	 * @return the filter type shared by all components
	 */
	private int getUniformValue(int tile, FilterSpecification filterSpec) {
		int m1[]=new int[F];
		for(int i=0;i<F;i++){
			ConvolutionFilter f[][];
			if(tile == -1) f=(ConvolutionFilter[][])filterSpec.F(i);
			else f=(ConvolutionFilter[][])filterSpec.l_6(tile,i);
			m1[i]=f[0][0].getBlockSize();
			
		}
		boolean unequal=false;
			for(int j1=1;j1<F; j1++) 
				 if(m1[j1]!=m1[0]) {unequal=true;}
		if(unequal) {
			throw new IllegalArgumentException(CountingInputStream.decodeString(""));
		}
		return m1[0];
		
	}
}
