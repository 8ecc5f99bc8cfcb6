/*
 * Stand-in for the framework's binding context; a real deployment supplies it.
 */
package oracle.adf.model;

import java.util.HashMap;

import oracle.adf.share.ADFContext;
import oracle.jbo.SessionContext;

/**
 * A user's binding objects by name, with the session context of the request that created them.
 */
public class BindingContext extends HashMap
{
    private SessionContext mSessionContext;

    public SessionContext getSessionContext()
    {
        return mSessionContext;
    }

    public void setSessionContext(SessionContext sessionContext)
    {
        mSessionContext = sessionContext;
    }

    /**
     * Releases the binding objects; an ADFContext must be installed on the thread.
     */
    public void release()
    {
        ADFContext.getCurrent();
        clear();
    }
}
