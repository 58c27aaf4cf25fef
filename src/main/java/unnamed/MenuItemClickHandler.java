/*
 * Calls a named method of a target object by reflection each time a menu item is clicked. The
 * method is resolved once, at construction.
 */
package unnamed;

import android.view.InflateException;
import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {

	private static final Class[] parameterTypes = new Class[] { MenuItem.class };
	private Object target;
	private Method method;

	public MenuItemClickHandler(Object target, String methodName) {
		this.target = target;
		
		final Class clazz = target.getClass();
		try {
			// getMethod finds only public methods, inherited ones included, that take exactly one
			// MenuItem.
			method =  clazz.getMethod(methodName, parameterTypes);
        } catch (Exception e) {
            // Any lookup failure surfaces at construction as an InflateException, with the
            // original cause attached.
            InflateException ex = new InflateException(
                    "Couldn't resolve menu item onClick handler " + methodName +
                    " in class " + clazz.getName());
            ex.initCause(e);
            throw ex;
        }
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		try {
			boolean res = true;
			// A boolean-returning handler supplies the result; a method with any other return type
			// leaves it true.
			if (method.getReturnType()==boolean.class) {
				res = (Boolean)method.invoke(target, item);
			} else {
				method.invoke(target, item);
			}
			return res;
		} catch (Exception e) {
			// Reflection failures, including exceptions thrown by the handler itself, are rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
	}

}
