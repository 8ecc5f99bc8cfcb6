/*
 * Stand-in for the framework's scope listener helper; a real deployment supplies it.
 */
package oracle.adf.share;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps scope listeners and tells each of them when a scope is invalidated.
 */
public class ADFScopeHelper
{
    private final List mListeners = new ArrayList();

    public synchronized void addScopeListener(ADFScopeListener listener)
    {
        mListeners.add(listener);
    }

    public synchronized void removeScopeListener(ADFScopeListener listener)
    {
        mListeners.remove(listener);
    }

    public void fireScopeInvalidated(String scopeName)
    {
        List listeners;

        synchronized (this)
        {
            listeners = new ArrayList(mListeners);
        }

        Iterator it = listeners.iterator();

        while (it.hasNext())
        {
            ((ADFScopeListener)it.next()).scopeInvalidated(scopeName);
        }
    }
}
