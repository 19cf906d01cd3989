package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class Messages5 {

  public static Map cache = new HashMap(); 

  /**
   * Our ResourceBundle
   */
  private ResourceBundle bundle;
  
  /**
   * Access the cache to create a new Messages instance for specified class.
   * 
   * @param clazz the Class to base this Messages object on. Its package
   * name, suffixed with ".AllRB", is the base name of the properties file.
   * 
   * @return the relevant Messages instance
   */
  public static Messages5 forClass(Class clazz) {
    return forBaseName0(packageOf(clazz) + ".AllRB");
  }
  
  /**
   * Access the cache to create a new Messages instance for specified class.
   * 
   * @param clazz the Class to base this Messages object on. The Class's
   * full name is the base name of the properties file.
   * 
   * @return the relevant Messages instance
   */
  public static Messages5 forClassName(Class clazz) {
    String name = clazz.getName() + "";
    return forBaseName0(name);
  }
  
  public static Messages5 getInstance() {
    return forClass(Messages5.class);
  }
  
  private static String packageOf(Class clazz) {
    String name = clazz.getName();
    int i = name.lastIndexOf('.');
    if (i != -1) {
      return name.substring(0, i);
    }
    return "";
  }

  /**
   * Access the cache to create a new Messages instance for a given base name
   * 
   * @param baseName base name of the Messages file
   * @return the relevant Messages instance
   */
  public static Messages5 forBaseName0(String baseName) {
    Messages5 msg = (Messages5) cache.get(baseName);
    if (msg == null) {
      ResourceBundle bundle = ResourceBundle.getBundle(baseName);
      msg = new Messages5(bundle);
      cache.put(baseName, msg);
    }
    
    return msg;
  }
  
  /**
   * Construct a Messages class from a ResourceBundle
   */
  private Messages5(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  /**
   * Obtain a string from the resource bundle.
   */
  public String lookup(String key) {
    return expandReferences(String.valueOf(bundle.getObject(key)));
  }
  
  /*
   * Expand any references found in the message. A reference ends with "}";
   * a key of the form baseName:key is looked up in that bundle.
   */
  private String expandReferences(String message) {
    String ret = message;
    
    if (message != null) {
      int p1 = message.indexOf(QueryKey.decodeString(""));
      if (p1 == -1)
        return message;
      int p2 = message.indexOf("}", p1);
      String key = message.substring(p1+2, p2);
      int p3 = key.indexOf(":");
      if (p3 != -1) {
        String baseName = key.substring(0, p3);
        key = key.substring(p3+1);
        Messages5 m = forBaseName0(baseName);
        key = m.lookup(key);
      } else {
        key = lookup(key);
      }
      
      ret = message.substring(0, p1) 
        + key + expandReferences(message.substring(p2+1));
    }
    return ret;
  }


  /**
   * Formats a message.
   */
  public String formatKey(String key, Object[] arguments) {
    String pattern = lookup(key);
    return MessageFormat.format(pattern, arguments);
  }
  
  /**
   * Formats a message in the same way as java.text.MessageFormat.
   * 
   * @param pattern the pattern, references in it will be expanded 
   * to the corresponding value in the messages properties file.
   * 
   * @param arguments the objects to substitute into the pattern.
   */
  public static String format(String pattern, Object[] arguments) {
    String p = getInstance().expandReferences(pattern);
    return MessageFormat.format(p, arguments);
  }
  
  /**
   * Expands the references in a text.
   * 
   * @param key the text to expand
   * 
   * @return the text with its references expanded
   */
  public static String getText(String key) {
    return getInstance().expandReferences(key);
  }
   
  /**
   * Parse characters from key.
   * 
   * @param key
   * @return the first character of the value, or 0 if it is blank
   */
  public char getChar(String key) {
    String value = lookup(key);
    if (value==null || value.trim().length() == 0)
      return (char)0;
    else
      return value.charAt(0);
  }
}
