/*
 * Creates view-model instances by class. A class assignable to sb is built by passing an
 * Application to its constructor. That Application comes from the factory's own field when one is
 * set, and otherwise from the creation extras under applicationKey. Classes not assignable to sb
 * are handed to ByteUtils.o.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class AppViewModelFactory extends ViewModelFactory {
    public static AppViewModelFactory instance;
    
    public static final PathUtils applicationKey = new PathUtils((byte) 23);
    
    public final Application application;

    public AppViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final hp2 create2(Class cls) {
        Application application = this.application;
        if (application != null) {
            return instantiate(cls, application);
        }
        // Without a stored Application, only the extras-based path can supply one, so the
        // single-argument form throws at once.
        throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
    }

    @Override
    public final hp2 createWithExtras(Class cls, CopiedLinkedMap creationExtras) {
        // A stored Application takes precedence over any Application present in the extras.
        if (this.application != null) {
            return create2(cls);
        }
        Application application = (Application) creationExtras.a.get(applicationKey);
        if (application != null) {
            return instantiate(cls, application);
        }
        // When no Application is available, an sb subclass cannot be built, so Checks.p is called
        // and null returned. Other classes still go through ByteUtils.o.
        if (sb.class.isAssignableFrom(cls)) {
            Checks.p("CreationExtras must have an application by `APPLICATION_KEY`");
            return null;
        }
        return ByteUtils.o(cls);
    }

    public final hp2 instantiate(Class modelClass, Application application) {
        Constructor constructor;
        hp2 newInstance;
        if (sb.class.isAssignableFrom(modelClass)) {
            try {
                // getConstructor finds only public constructors, so the class needs a public
                // constructor taking exactly one Application.
                constructor = modelClass.getConstructor(Application.class);
                newInstance = (hp2) constructor.newInstance(application);
                
            } catch (NoSuchMethodException e) {
                // Each reflective failure is passed to Checks.j along with the class and the
                // cause. If that call returns, null is returned.
                Checks.j("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                Checks.j("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InstantiationException e) {
                Checks.j("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InvocationTargetException e) {
                Checks.j("Cannot create an instance of ", modelClass, e);
                return null;
            }
            newInstance.getClass();
            return newInstance;
        }
        return ByteUtils.o(modelClass);
    }
}
