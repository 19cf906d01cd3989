package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

/**
 * A set of faces kept in a graph that links neighboring faces.
 */
public class FaceSet extends AbstractSet<ResultCollection> {
  /** The face where searches start. */
  private ResultCollection root = null;
  /** The graph whose nodes are the faces, with links between neighboring faces. */
  private FaceGraph<ResultCollection> graph = new FaceGraph<ResultCollection>();
  
  /**
   * Initializes the set with an initial face.
   * @param face the initial face
   */
  public FaceSet(final ResultCollection face) {
    graph.add(face);
    root = face;
  }
  
  @Override
  public Iterator<ResultCollection> iterator() {
    return graph.nodes().iterator();
  }
  
  @Override
  public int size() {
    return graph.nodes().size();
  }
  
  @Override
  public boolean contains(final Object face) {
    return graph.nodes().contains(face); 
  }

  /**
   * Finds a face for which the vertex has no outside vertex, walking the graph
   * from the root face and falling back to a scan of all faces.
   * @param v a vertex
   * @return a matching face, or null if there is none
   */
  public ResultCollection findFace(final Result v) {
    ResultCollection face = root;
    if (!contains(face)) {
      face = null;
    }

    Set<ResultCollection> processed = new HashSet<ResultCollection>();

    while (face != null) {
      if (processed.contains(face)) {
        System.out.println(Tile.decodeString(""));
        break;
      }
      processed.add(face);
      Result w =
        v.outsideVertex(face.toArray(new Result[0]));
      if (w == null) {
        return face;
      }
      ResultCollection newFace = findSeparatingFace(w, face);
      face = newFace;
    }
    
    System.out.println(CodecUnsupportedRange.decodeString("")
        + v);
    for (ResultCollection f : this) {
      Result w = v.outsideVertex(f.toArray(new Result[0]));
      if (w == null) {
        return f;
      }
    }
    System.out.println(Tile.decodeString("") + 
        v);
    return null;
  }
  
  /**
   * Inserts a vertex, merging the faces it affects into new faces.
   * @param v the vertex of interest
   */
  public void split(final Result v) {
    final ResultCollection face = findFace(v);
    if (face == null) {
      throw new IllegalArgumentException(CodecUnsupportedRange.decodeString(""));
    }
    if (face.contains(v)) {
      return;
    }
    Set<ResultCollection> neighboringFaces = collectFaces(v, face);
    root = mergeFaces(v, neighboringFaces);
  }

  /**
   * Collects, breadth-first from {@code face}, the connected faces for which
   * {@code vertex} does not classify as 1.
   * @param vertex a vertex
   * @param face a candidate face
   * @return the set of faces to be merged
   */
  private Set<ResultCollection> collectFaces(final Result vertex, final ResultCollection face) {
    Set<ResultCollection> result = new HashSet<ResultCollection>();
    Queue<ResultCollection> queue = new LinkedList<ResultCollection>();
    Set<ResultCollection> visitedFaces = new HashSet<ResultCollection>();
    queue.add(face);
    visitedFaces.add(face);
    
    while (!queue.isEmpty()) {
      ResultCollection f = queue.remove();
      if (vertex.classify(f.toArray(new Result[0])) == 1) {
        continue;
      }
      result.add(f);
      
      Set<ResultCollection> neighboringFaces = graph.neighbors(f);
      for (ResultCollection newFace : neighboringFaces) {
        if (visitedFaces.contains(newFace)) {
          continue;
        }
        visitedFaces.add(newFace);
        queue.add(newFace);
      }
    }
    return result;
  }
  
  /**
   * Replaces the given faces by new faces, each made of an outer edge of the
   * merged region plus the vertex v, and links them to their neighbors.
   * @param v a new vertex to be added into the map
   * @param faces a non-empty set of faces to merge
   * @return one of the new faces
   */
  private ResultCollection mergeFaces(final Result v, final Set<ResultCollection> faces) {
    Set<UniqueSet> oldEdges = new HashSet<UniqueSet>();
    Set<ResultCollection> newNeighboringFaces = new HashSet<ResultCollection>();
    
    for (ResultCollection face : faces) {
      newNeighboringFaces.addAll(getAdjacentFaces(face));
      for (Result oldVertex : face) {
        UniqueSet edge = face.withoutVertex(oldVertex);
        if (oldEdges.contains(edge)) {
          oldEdges.remove(edge);
          continue;
        }
        oldEdges.add(edge);
      }
    }
    
    newNeighboringFaces.removeAll(faces);
    for (ResultCollection face : faces) {
      graph.remove(face);
    }
    
    Set<ResultCollection> newFaces = new HashSet<ResultCollection>();
    
    for (Set<Result> edge : oldEdges) {
      edge.add(v);
      ResultCollection newFace = new ResultCollection(edge);
      graph.add(newFace);
      newFaces.add(newFace);
    }

    newNeighboringFaces.addAll(newFaces);
    
    for (ResultCollection newFace : newFaces) {
      for (ResultCollection neighboringFace : newNeighboringFaces) {
        if (newFace.sharesOneVertex(neighboringFace)) {
          graph.link(newFace, neighboringFace);
        }
      }
    }

    return newFaces.iterator().next();
  }
  
  /**
   * Returns the cycle of faces met when walking around the vertex, starting
   * and ending at the given face.
   * @param v a vertex
   * @param face a face containing the vertex
   * @return the cycle of faces around the vertex
   */
  public List<ResultCollection> getFaceCycle(final Result v, ResultCollection face) {
    if (!face.contains(v)) {
      throw new IllegalArgumentException(Tile.decodeString(""));
    }
    
    List<ResultCollection> result = new ArrayList<ResultCollection>();
    ResultCollection firstFace = face;
    Result w = face.findOther(new Result[]{v});

    do {
      result.add(face);
      ResultCollection newFace = findSeparatingFace(w, face);
      w = face.findOther(v, w);
      face = newFace;
      
    } while (face != firstFace);
    
    return result;
  }

  /**
   * Finds a neighboring face that does not contain this vertex.
   * @param vertex a vertex
   * @param face a face containing this vertex
   * @return the separated face, or null if there is none
   */
  public ResultCollection findSeparatingFace(final Result vertex, final ResultCollection face) {
    if (!face.contains(vertex)) {
      throw new IllegalArgumentException(CodecUnsupportedRange.decodeString(""));
    }
    
    for (ResultCollection newFace : graph.neighbors(face)) {
      if (!newFace.contains(vertex)) {
        return newFace;
      }
    }
    return null;
  }

  /**
   * Returns faces adjacent to this face.
   * @param f a face
   * @return an adjacent set, possibly empty
   */
  public Set<ResultCollection> getAdjacentFaces(final ResultCollection f) {
    return graph.neighbors(f);
  }

  @Override
  public String toString() {
    return CodecUnsupportedRange.decodeString("") + size() + Tile.decodeString("");
  }

  public static String reverseString(Object s){
    int unusedKey = (5 << 3) ^ 2;
    String str = (String)s;
    int length = str.length();
    char[] chr = new char[length];
    int key2 = (2 << 3) ^ 1;
    int indx = length - 1;
    int key1 = (4 << 4) ^ (5 << 1);
    while (indx >= 0) {
     chr[indx] = (char)(str.charAt(indx) ^ key1);
     indx--;
     if(indx < 0)
        break;
     chr[indx] = (char)(str.charAt(indx) ^ key2);
     indx--;
    }
     return new String(chr);
  }

 public static String decode(String text) {
  return text;
 }
}
