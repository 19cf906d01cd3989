/*
 * Base visitor that passes every visit call to an optional delegate, so subclasses override only
 * what they need and let the rest flow down a chain. Methods that return a visitor hand back
 * whatever the delegate returns, or null when there is none. The constructor checks the api value
 * before storing it. The delegate field is public, so it can be replaced later.
 */
package unnamed;

import com.allatori.IIiiIIIiiI;
import com.allatori.iIiiiIiiII;

public abstract class AbstractVisitor {
   
   /**
    * XOR undoes itself, so running the result through again restores the input. For a
    * three-character string, positions 2 and 0 get key 50 and position 1 gets key 4.
    */
   public static String decryptString(String obj) {
      char[] chars = obj.toCharArray();

      // decodes from the last character backwards, alternating two keys
      for (int i = chars.length - 1; i >= 0; i -= 2) {
         chars[i] = (char)(chars[i] ^ 50);

         if (i - 1 >= 0) {
            chars[i - 1] = (char)(chars[i - 1] ^ 4);
         }
      }

      return new String(chars);
   }

   public final int api;

   public AbstractVisitor delegate;

   public AbstractVisitor visitAnnotation(String name) {
      if (this.delegate != null) {
         return this.delegate.visitAnnotation(name);
      } else {
         return null;
      }
   }

   public AbstractVisitor(int api) {
      this(api, (AbstractVisitor)null);
   }

   public void visitEnd() {
      if (this.delegate != null) {
         this.delegate.visitEnd();
      }

   }

   public void visit(String name, Object value) {
      if (this.delegate != null) {
         this.delegate.visit(name, value);
      }

   }

   public AbstractVisitor visitNestedAnnotation(String name, String descriptor) {
      if (this.delegate != null) {
         return this.delegate.visitNestedAnnotation(name, descriptor);
      } else {
         return null;
      }
   }

   public AbstractVisitor getDelegate() {
      return this.delegate;
   }

   public void visitInnerClass(String name, String descriptor, String value) {
      if (this.delegate != null) {
         this.delegate.visitInnerClass(name, descriptor, value);
      }

   }

   public AbstractVisitor(int api, AbstractVisitor delegate) {
      // Only these seven exact values are accepted. Any other value throws
      // IllegalArgumentException, with the rejected value at the end of the message.
      if (api != 589824) {
          if (api != 524288) {
         if (api != 458752)
            if (api != 393216)
               if (api != 327680)
                  if (api != 262144)
                     if (api != 17432576)
                        throw new IllegalArgumentException(IIiiIIIiiI.IIiIIIIIIi(StringCodec.decode("")) + api);
      }}

      // experimental API version
      if (api == 17432576) {
         iIiiiIiiII.IIiIIIIIIi(this);
      }

      this.api = api;
      this.delegate = delegate;
   }
}
