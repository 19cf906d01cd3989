package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up functions by name.
 */

public final class NamedRegistry implements FunctionLookup
{
  private final Map<String,Function> map;

  public Function lookup(String name) { return map.get(name); }

  /**
   * Maps each key to the function at the same index; both arrays must have
   * the same length.
   */
  public NamedRegistry(String[] mappedKeys, Function[] funcs)
  {
    int mappedKeyCount = mappedKeys.length;
    if (funcs.length != mappedKeyCount)
    {
      throw new IllegalArgumentException(LabelStrings.unscramble(""));
    }
    HashMap hashMap = new HashMap(mappedKeyCount*3/2);
    for(int ix=0;ix<funcs.length;ix++) hashMap.put(mappedKeys[ix],funcs[ix]);
    this.map = hashMap;
  }
}
