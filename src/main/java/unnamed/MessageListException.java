/*
 * Carries either a plain message or detailed data: message strings, rows of indexes into them, and
 * a tree node giving the position. With detail, getMessage builds text from the labels of the
 * node's ancestors, the parent's count and index, and one line per index row. escape() rewrites
 * control, quote and non-printable characters in those labels.
 */
package unnamed;

import com.twelvemonkeys.planted.FastByteArrayOutputStream;

public class MessageListException extends Exception {

	public String[] messages;
	public int[][] messageIndex;
	public TreeNode2 context;
	public String lineSeparator;
	public boolean hasDetail;

	/**
	 * Drops NUL characters and replaces the listed control, quote and backslash characters with
	 * fixed strings. Any other character outside 0x20..0x7e is turned into a hex form, and
	 * printable ASCII is copied as is.
	 */
	public String escape(String path) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < path.length(); i++) {
            char cu;
            switch (path.charAt(i)) {
              case 0 :
                continue;
              case '\n' :
                sb.append(FastByteArrayOutputStream.l(""));
                break;
              case '\'' :
                sb.append(FastByteArrayOutputStream.l(""));
                break;
              case '\"' :
                sb.append(com.drew.lang.AUx.l(""));
                break;
              case '\\' :
                sb.append(com.drew.lang.AUx.l(""));
                break;
              case '\b' :
                sb.append(FastByteArrayOutputStream.l(""));
                break;
              case '\t' :
                sb.append(com.drew.lang.AUx.l(""));
                break;
              case '\f' :
                sb.append(com.drew.lang.AUx.l(""));
                break;
              case '\r' :
                sb.append(FastByteArrayOutputStream.l(""));
                break;
              default :
                if ((cu = path.charAt(i)) < 0x20 || cu > 0x7e) {
                    String t = FastByteArrayOutputStream.l("") + Integer.toString(cu, 16);
                    // Keeps only the last four characters of the prefix plus the hex digits. Any
                    // char value (at most 0xFFFF) fits in four hex digits.
                    sb.append(com.drew.lang.AUx.l("") + t.substring(t.length() - 4, t.length()));
                } else {
                    sb.append(cu);
                }
            }
        }
        return sb.toString();
    }
	@Override
	public String getMessage() {
		// Without detail, the message is whatever was passed to the superclass.
		if( ! hasDetail )
			return super.getMessage();
		String indexLine = "" ;
		int indexLength = 0 ;
		// Each row of messageIndex must have at least one entry, because the check below reads its
		// last element. indexLength ends up as the length of the longest row.
		for( int i=0; i<messageIndex.length; i++){
			if( indexLength < messageIndex[i].length ) 
				indexLength = messageIndex[i].length;
			for( int j=0; j<messageIndex[i].length; j++){
				indexLine = indexLine + messages[messageIndex[i][j]] + FastByteArrayOutputStream.l("");
			}
			if( messageIndex[i][messageIndex[i].length - 1] != 0 ){
				indexLine = indexLine + "" ;
			}
			indexLine = indexLine + lineSeparator + com.drew.lang.AUx.l("");
		}
		
		
		String msg = FastByteArrayOutputStream.l("");
		// Walks up from context.parent for at most indexLength steps. It stops early at a node
		// whose weight is 0, and then adds messages[0] in place of further labels. Each node
		// reached before that must have a parent.
		TreeNode2 node = context.parent;
		for( int i=0; i<indexLength; i++){
			if( i != 0 ) msg = msg  + com.drew.lang.AUx.l("");
			if( node.weight == 0 ) {
				msg = msg + messages[0]; 
				break;
			}
			msg = msg + escape(node.label);
			node = node.parent; 
		}
		 
		msg = msg + FastByteArrayOutputStream.l("") + context.parent.count + com.drew.lang.AUx.l("") + context.parent.index;
		msg = msg + "" + lineSeparator;
		if( messageIndex.length == 1 )
			msg = msg + FastByteArrayOutputStream.l("")+lineSeparator + com.drew.lang.AUx.l("");
		else 
			msg = msg + FastByteArrayOutputStream.l("")+lineSeparator + com.drew.lang.AUx.l("");
		msg = msg + indexLine;
		
		return msg;
	}
	public MessageListException(  ) { 
		super( ) ; 
		// Uses the system property for the separator if it is set, and falls back to "\n"
		// otherwise.
		lineSeparator = System.getProperties().getProperty(FastByteArrayOutputStream.l(""), "\n");
		hasDetail = false ; 
	}
	/**
	 * The index rows and messages are stored as given, so later changes to those arrays show up in
	 * getMessage.
	 */
	public MessageListException(TreeNode2 context,int[][] msgIndex, String[] messages) {
		super( "" ) ; 
		lineSeparator = System.getProperties().getProperty(com.drew.lang.AUx.l(""), "\n");
		hasDetail = true ; 
		this.context = context;
		this.messageIndex = msgIndex;
		this.messages = messages; 
	}
	public MessageListException(String message) {
		super( message ) ;
		lineSeparator = System.getProperties().getProperty(com.drew.lang.AUx.l(""), "\n");
		hasDetail = false ;
	}
}
