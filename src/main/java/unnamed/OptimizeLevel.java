/*
 * Type annotation carrying a level string, with four named level constants. CLASS retention
 * records it in the class file, but it is not visible through reflection at run time.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface OptimizeLevel {
  String MAXIMUM = "maximum";
  String MAXIMUM_WITH_WARNINGS = "maximum-with-warnings";
  String ENABLE = "enable";
  String DISABLE = "disable";

  String level();
}
