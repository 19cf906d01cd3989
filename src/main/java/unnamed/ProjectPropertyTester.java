/*
 * Property tester that answers true only when the property name matches and the receiver adapts to
 * a project that AddBuilderHandler reports as having the builder; every other case yields false.
 */
package unnamed;

import com.allatori.iIIIIiIiIi;
import com.allatori.iiIiiIIIII;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;

public class ProjectPropertyTester extends PropertyTester {
  
    private final static String propertyName = iIIIIiIiIi.IIiIIIIIIi(PropertyNames.decode("")); //$NON-NLS-1$


    /* (non-Javadoc)
     * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
     */
    public boolean test(Object receiver, String property, Object[] args,
            Object expectedValue) {
        if (iiIiiIIIII.IIiIIIIIIi(PropertyKeys.decode((Object) "")).equals(property)) { //$NON-NLS-1$

                // The receiver is adapted through the platform adapter manager rather than cast,
                // so an object that cannot become a project gives null and the test returns false.
                IProject project = (IProject) Platform.getAdapterManager()
                        .getAdapter(receiver, IProject.class);

                if (project != null) {
                    if (AddBuilderHandler.hasBuilder(project)) {
                        return true;
                    } else {
                        return false;
                    }
                }

            }

            return false;
    }
    
}
