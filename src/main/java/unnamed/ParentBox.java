/*
 * A record box that holds either a raw byte payload or a list of child boxes, behind an 8-byte
 * header of tag, type and length. getSize and write both count the header plus the data plus each
 * child's own size. read either parses children through the factory until the declared length is
 * used up, or copies the payload. The length is first clamped so it never runs past the end of the
 * buffer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import solvazo.photo.PhotoStrings;

public final class ParentBox extends Box3 {
	private List<Box3> children;
	private static final byte[] EMPTY_DATA = new byte[0];
	
	@Override
	public List<Box3> getChildren() {
		return children;
	}

	public void addChild(Box3 child) {
		getChildren().add(child);
	}

	@Override
	public void setChildren(List<Box3> children) {
		this.children = children;
	}
	
	private byte[] data = EMPTY_DATA;
	public ParentBox() {
		super();
		this.children = new ArrayList<Box3>();
	}

	@Override
	public String getLabel() {
		return PhotoStrings.decodeString("") + HexDump.shortToHex(getType());
	}
	public byte[] getData() {
		return data;
	}

	/**
	 * Example: 4 data bytes and one child of size 10 give 8 + 4 + 10 = 22.
	 */
	@Override
	public int getSize() {
		int l = 0;
		l += 8;
		l += data.length;
		for (Box3 child : children) {
			l += child.getSize();
		}
		return l;
	}

	@Override
	public int write(final int offset, final byte[] buf, Visitor2 v) {
		v.visitShort(offset, getType(), this);
		ByteWriter.writeShort(buf, offset, getTag());
		ByteWriter.writeShort(buf, offset + 2, getType());
		int length = data.length;
		for (Box3 child : children) {
			length += child.getSize();
		}
		ByteWriter.writeInt(buf, offset + 4, length);
		System.arraycopy(data, 0, buf, offset + 8, data.length);
		int p = offset + 8 + data.length;
		for (Box3 child : children) {
			p += child.write(p, buf, v);
		}
		v.visit(p, getType(), p - offset, this);
		return p - offset;
	}
	
	@Override
	public int read(byte[] buf, int offset, DrawingRecordFactory br) {
		int rest = readLength(buf, offset);
		int maxRes = buf.length - (offset + 8);
		// never read past the end of the buffer
		if (rest > maxRes) {
			rest = maxRes;
		}
		// A container discards any old payload and steps past the header. It then lets the factory
		// build each child at the current offset and advances by the bytes that child reports. The
		// returned count includes the 8 header bytes.
		if (isContainer()) {
			int totalReadCnt = 0;
			int curReadBytes;
			data = new byte[0];
			offset += 8;
			totalReadCnt += 8;
			while (rest > 0) {
				Box3 b = br.createBox(buf, offset);
				curReadBytes = b.read(buf, offset, br);
				totalReadCnt += curReadBytes;
				offset += curReadBytes;
				rest -= curReadBytes;
				getChildren().add(b);
			}
			return totalReadCnt;
		} else {
			// A leaf copies the clamped length of bytes found after the header and reports 8 plus
			// that length as consumed.
			data = new byte[rest];
			System.arraycopy(buf, offset+8, data, 0, rest);
			return 8+rest;
		}
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if (getChildren().size() > 0) {
			sb.append(BoxText.unscramble(""));
			for (Box3 child : children) {
				sb.append(child.toString()).append('\n');
			}
		}
		String data = HexDump.formatLines(this.data, 32);
		
		return getClass().getName() + ""  
		+ '\n' + PhotoStrings.decodeString("") + isContainer() + '\n'
		+ BoxText.unscramble("") + HexDump.shortToHex(getTag()) + '\n'
		+ PhotoStrings.decodeString("") + HexDump.shortToHex(getType()) + '\n'
		+ BoxText.unscramble("") + getChildren().size() + '\n' 
		+ data + sb.toString();
	}

	@Override
	public Object clone() {
		ParentBox b = (ParentBox) super.clone();
		return b ;
	}
	
	
}
