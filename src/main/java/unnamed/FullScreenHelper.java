/*
 * Reaches full-screen support through reflection, so the target classes are needed only at run
 * time. isAvailable probes for two classes, and the setters look up a class and a method by names
 * produced by the decoder helpers and then invoke them. A missing class maps to ConfigException2
 * with code 0, and any other failure maps to code 1.
 */
package unnamed;

import java.awt.Window;
import java.lang.reflect.Method;

public class FullScreenHelper {

    public static boolean isAvailable() {
        try {
            // Both lookups must succeed; the first ClassNotFoundException makes the method return
            // false.
            Class.forName(KeyDecryptor.decodeString(""));
            Class.forName(MessagePrefix.decodeString(""));

            return true;
        }
        catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void setFullScreen(Window window) throws ConfigException2 {
        try {
            Class<?> clazz = Class.forName(MessagePrefix.decodeString(""));
            Method method = clazz.getMethod(KeyDecryptor.decodeString(""));

            // The call is static with no arguments; the class of its result is then searched for a
            // method that takes a Window.
            Object helper = method.invoke(null);

            method = helper.getClass().getMethod(MessagePrefix.decodeString(""), Window.class);

            method.invoke(helper, window);
        }
        catch (ClassNotFoundException ce) {
            throw new ConfigException2(0);
        }
        catch (Exception exc) {
            throw new ConfigException2(1);
        }
    }

    public static void setFullScreenMode(Window window, boolean fullScreen) throws ConfigException2 {
        try {
            Class<?> clazz = Class.forName(MessagePrefix.decodeString(""));
            Method method = clazz.getMethod(KeyDecryptor.decodeString(""), Window.class, Boolean.TYPE);

            method.invoke(null, window, fullScreen);
        }
        catch (ClassNotFoundException ce) {
            throw new ConfigException2(0);
        }
        catch (Exception exc) {
            throw new ConfigException2(1);
        }
    }

    /**
     * XORs characters from the end backward, alternating oddKey and evenKey: for a three-character
     * input, positions 2 and 0 use oddKey and position 1 uses evenKey. Applying it twice restores
     * the input, and the argument must be a String or the cast fails.
     */
    public static String decodeString(Object s) {
        String str;
        int length=(str=(String)s).length();
        char[] chars=new char[length];
        int evenKey=4<<4^3<<1;
        int index;
        int cursor=index=length-1;
        int oddKey=1<<3^2;
        while(cursor>=0) {
            int position=index;
            char ch=str.charAt(position);
            index--;
            chars[position]=(char)(ch^oddKey);
            if(index<0) break;
            int next=index;
            index--;
            chars[next]=(char)(str.charAt(next)^evenKey);
            cursor=index;
        }
        return new String(chars);
    }

    /**
     * decode and unscramble both return their argument unchanged.
     */
    public static String decode(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
