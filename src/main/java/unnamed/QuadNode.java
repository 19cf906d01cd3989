/*
 * A rectangular node with a split point and child links; findLeaf descends from this node to the
 * one that holds a given point. At each step the split node's x and y choose one of four
 * directions, and the loop runs while the current node's isLeaf flag is true.
 */
package unnamed;

public abstract class QuadNode {
  public boolean isLeaf;
  public QuadNode splitNode;
  
  public int x, y;
  public int width, height;
  
  public QuadNode childA, childB, childC;
  
  public QuadNode findLeaf(int x, int y) {
    // The point must lie inside this node's rectangle, with the right and bottom edges excluded.
    if (x < this.x || y < this.y || x >= this.x + this.width || y >= this.y + this.height)
      throw new IllegalArgumentException();
    
    QuadNode node = this;
    
    while (node.isLeaf) {
      QuadNode split = node.splitNode;
      // Points left of and above the split go to childA, left and below to childB, right and above
      // to childC, and right and below to the split node itself.
      if (x < split.x) {
        if (y < split.y)
          node = node.childA;
        else
          node = node.childB;
      } else {
        if (y < split.y)
          node = node.childC;
        else
          node = node.splitNode;
      }
    }
    
    return node;
  }

  public QuadNode(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  /**
   * Decodes a string by XOR-ing its characters, from the last one back,
   * with two alternating keys.
   */
  public static String decodeString(Object coded) {
    int seed = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
    String str = (String)coded;
    char[] strA = new char[str.length()];
    int shift = (2 ^ 5) << 3;
    int mask = (3 ^ 5) << 3 ^ (3 ^ 5);
    int i = strA.length - 1;
    while(i>=0) {
      strA[i] = (char)(str.charAt(i) ^ mask);
      i--;
      if(i < 0)
        break;
      strA[i] = (char)(str.charAt(i) ^ shift);
      i--;
    }
    return new String(strA);
  }

  /**
   * Returns the text unchanged.
   */
  public static String text(String text) {
    return text;
  }
}
