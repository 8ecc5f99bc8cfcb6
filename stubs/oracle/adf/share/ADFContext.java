/*
 * Stand-in for the framework's thread context; a real deployment supplies it.
 */
package oracle.adf.share;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

import oracle.adfinternal.share.ADFContextCreator;

/**
 * The context installed on the current thread. A plain context has no scopes; subclasses create
 * them by name.
 */
public class ADFContext
{
    private static final ThreadLocal sCurrent = new ThreadLocal();
    private static final ADFScopeHelper sConfig = new ADFScopeHelper();

    private final Map mScopes = new HashMap();

    /**
     * Asks each registered ADFContextCreator to recognize the context; where none does, a plain
     * ADFContext is installed. Returns the context installed before.
     */
    public static ADFContext initADFContext(Object context, Object session, Object request, Object response)
    {
        ADFContext oldContext = findCurrent();
        ADFContextCreator.ParamContext paramContext =
            new ADFContextCreator.ParamContext(session, request, response);
        Iterator creators = ServiceLoader.load(ADFContextCreator.class).iterator();

        while (creators.hasNext())
        {
            if (((ADFContextCreator)creators.next()).initThreadContext(context, paramContext) != null)
            {
                return oldContext;
            }
        }

        setCurrent(new ADFContext());

        return oldContext;
    }

    public static void resetADFContext(ADFContext oldContext)
    {
        setCurrent(oldContext);
    }

    protected static void setCurrent(ADFContext context)
    {
        sCurrent.set(context);
    }

    public static ADFContext getCurrent()
    {
        ADFContext context = findCurrent();

        if (context == null)
        {
            throw new IllegalStateException("No ADFContext is installed on this thread");
        }

        return context;
    }

    public static ADFContext findCurrent()
    {
        return (ADFContext)sCurrent.get();
    }

    /**
     * Returns the scope of that name, created on first use and kept until removeScope().
     */
    public synchronized ADFScope getScope(String name)
    {
        ADFScope scope = (ADFScope)mScopes.get(name);

        if (scope == null)
        {
            scope = createScope(name);

            if (scope != null)
            {
                mScopes.put(name, scope);
            }
        }

        return scope;
    }

    public synchronized void removeScope(String name)
    {
        mScopes.remove(name);
    }

    protected ADFScope createScope(String name)
    {
        return null;
    }

    /**
     * The application's configuration, which here keeps only the scope listeners.
     */
    public ADFScopeHelper getADFConfigEx()
    {
        return sConfig;
    }
}
