/*
 * Presents a portlet application context's attributes as an ADF scope map. getScope caches one
 * adapter per portlet context as an attribute of that context, so later calls return the same
 * adapter. Map reads and writes go straight to the context's attributes. size, values, keySet and
 * entrySet walk the attribute names again on each call. invalidate fires listeners, drops the
 * cached attribute and the ADF scope registration, and leaves the adapter unusable.
 */
package oracle.adf.share.portlet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.portlet.PortletContext;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFScope;
import oracle.adf.share.ADFScopeHelper;
import oracle.adf.share.ADFScopeListener;

/**
 * This class is used to provide an ADFScope interface on Portlet Application scoped attributes.
 *
 */
public final class PortletContextScopeAdapter implements ADFScope
{
    /**
       * The internal scope object ID for an ADF portal application scope.
       */
    private static final String PORTLET_CONTEXT_APPLICATION_SCOPE_KEY = PortletContextScopeAdapter.class.getName();

    /**
     * Name passed to listeners and to ADFContext.removeScope on invalidation; getScope always uses
     * applicationScope.
     */
    private final String mScopeName;      // This ADF scope name
    /**
     * Null after invalidate; containsKey and containsValue then return false.
     */
    private PortletContext mAdaptee;    // Portlet application context that backs this ADF scope
    /**
     * Holds this adapter's own listeners; invalidate sets it to null.
     */
    private ADFScopeHelper mHelper = new ADFScopeHelper();

    /**
       * Returns the ADFScope backed by the specified portlet context.
       *
       * @param adaptee any javax.portlet.PortletContext implementation.
       * @return a valid ADFScope backed by the specified portlet context implementation.
       */
    static ADFScope getScope(PortletContext adaptee)
    {
        // First looks for an adapter already cached on the context, without locking.
        PortletUtil util = PortletUtil.getInstance();
        ADFScope scope =
            (ADFScope)util.getAttribute(adaptee, PORTLET_CONTEXT_APPLICATION_SCOPE_KEY);

        if (scope == null)
        {
            // Locks on the context object itself and reads again, so two threads that both saw
            // null do not each store a new adapter.
            synchronized (adaptee)
            {
                scope =
                    (ADFScope)util.getAttribute(adaptee, PORTLET_CONTEXT_APPLICATION_SCOPE_KEY);

                if (scope == null)
                {
                    // Every adapter cached here gets the scope name applicationScope.
                    scope = new PortletContextScopeAdapter("applicationScope", adaptee);
                    util.setAttribute(adaptee, PORTLET_CONTEXT_APPLICATION_SCOPE_KEY, scope);
                }
            }
        }

        return scope;
    }

    /**
       * Creates an ADFScope backed by javax.portlet.PortletContext that is associated
       * with a specific scope name.
       *
       * @param scopeName user scope name.
       * @param adaptee javax.portlet.PortletContext to wrap as an ADF scope.
       */
    private PortletContextScopeAdapter(String scopeName, PortletContext adaptee)
    {
        mScopeName = scopeName;
        mAdaptee = adaptee;
    }

    // Map interface implementation below delegates to the wrapped portlet context:
    public int size()
    {
        int size = 0;

        // Counts by walking every attribute name, so the cost grows with the number of attributes,
        // and the cached adapter's own attribute is counted too.
        Enumeration attrNames = mAdaptee.getAttributeNames();

        while (attrNames.hasMoreElements())
        {
            attrNames.nextElement();
            size++;
        }

        return size;
    }

    public void clear()
    {
        Enumeration attrNames = mAdaptee.getAttributeNames();

        while (attrNames.hasMoreElements())
        {
            mAdaptee.removeAttribute((String)attrNames.nextElement());
        }
    }

    public boolean isEmpty()
    {
        Enumeration attrNames = mAdaptee.getAttributeNames();

        // While this adapter is cached as an attribute of the context, this returns false.
        return !attrNames.hasMoreElements();
    }

    public boolean containsKey(Object key)
    {
        // A null key, or an adapter already invalidated, gives false; other keys are looked up by
        // their toString value.
        if ((key == null) || (mAdaptee == null))
        {
            return false;
        }

        // An attribute counts as present only when its value is non-null.
        return mAdaptee.getAttribute(key.toString()) != null;
    }

    public boolean containsValue(Object value)
    {
        if ((value == null) || (mAdaptee == null))
        {
            return false;
        }

        Enumeration attrNames = mAdaptee.getAttributeNames();

        while (attrNames.hasMoreElements())
        {
            // Compares with value.equals, so the given value decides equality, and the scan stops
            // at the first match.
            if (value.equals(mAdaptee.getAttribute((String)attrNames.nextElement())))
            {
                return true;
            }
        }

        return false;
    }

    public Collection values()
    {
        ArrayList values = new ArrayList();
        Enumeration attrNames = mAdaptee.getAttributeNames();

        while (attrNames.hasMoreElements())
        {
            // Builds a new list on each call; later changes to the list do not reach the context.
            values.add(mAdaptee.getAttribute((String)attrNames.nextElement()));
        }

        return values;
    }

    public void putAll(Map map)
    {
        Iterator keys = map.keySet().iterator();

        while (keys.hasNext())
        {
            Object key = keys.next();

            // Keys are stored by their toString value; unlike put, null values are not filtered
            // out here.
            PortletUtil.getInstance().setAttribute(mAdaptee, key.toString(), map.get(key));
        }
    }

    public Set entrySet()
    {
        // Returns a snapshot: each Entry holds the value read now, and changes to the set or its
        // entries are not written back to the context.
        HashSet entrySet = new HashSet();
        Enumeration attrNames = mAdaptee.getAttributeNames();

        while (attrNames.hasMoreElements())
        {
            String key = (String)attrNames.nextElement();
            Object value = mAdaptee.getAttribute(key);

            entrySet.add(new Entry(key, value));
        }

        return entrySet;
    }

    /**
     * Detached key and value pair; setValue changes only this object.
     */
    private class Entry implements Map.Entry
    {
        private final String key;

        private Object value;

        Entry(String key, Object value)
        {
            this.key = key;
            this.value = value;
        }

        public String getKey()
        {
            return key;
        }

        public Object getValue()
        {
            return value;
        }

        public Object setValue(Object value)
        {
            Object oldValue = this.value;

            this.value = value;

            return oldValue;
        }
    }

    public Set keySet()
    {
        // A new set built from the current attribute names; removing from it does not remove
        // attributes.
        Set keySet = new HashSet();

        Enumeration attrNames = mAdaptee.getAttributeNames();

        while (attrNames.hasMoreElements())
        {
            keySet.add(attrNames.nextElement());
        }

        return keySet;
    }

    public Object get(Object key)
    {
        if (key == null)
        {
            return null;
        }

        // Non-null keys are turned into strings, so keys that print the same reach the same
        // attribute: Integer 5 and the string "5" both read attribute "5".
        return PortletUtil.getInstance().getAttribute(mAdaptee, key.toString());
    }

    public Object remove(Object key)
    {
        if (key == null)
        {
            return null;
        }

        // Reads the old value first so it can be returned after removal; a missing attribute gives
        // null.
        Object rtn = get(key);

        mAdaptee.removeAttribute(key.toString());

        return rtn;
    }

    public Object put(Object key, Object value)
    {
        // A null key or value is ignored: nothing is stored or removed, and null is returned.
        if ((key == null) || (value == null))
        {
            return null;
        }

        Object rtn = get(key);

        PortletUtil.getInstance().setAttribute(mAdaptee, key.toString(), value);

        return rtn;
    }

    public Object putTransient(Object key, Object value)
    {
        // There is no separate transient storage, so this behaves exactly like put.
        return put(key, value);
    }

    // ADFScope interface implementation:

    public void invalidate()
    {
        // Listeners are told first, while the scope name and the context are still set.
        mHelper.fireScopeInvalidated(mScopeName);

        mHelper = null;

        // Removing the cached attribute makes the next getScope call on this context build a new
        // adapter.
        mAdaptee.removeAttribute(PORTLET_CONTEXT_APPLICATION_SCOPE_KEY);
        ADFContext.getCurrent().removeScope(mScopeName);
        mAdaptee = null;
    }

    public void addScopeListener(ADFScopeListener listener)
    {
        mHelper.addScopeListener(listener);
        // Each listener is registered both with this scope and with the ADF configuration of the
        // current thread's ADF context; removeScopeListener undoes both.
        ADFContext.getCurrent().getADFConfigEx().addScopeListener(listener);
    }

    public void removeScopeListener(ADFScopeListener listener)
    {
        mHelper.removeScopeListener(listener);
        ADFContext.getCurrent().getADFConfigEx().removeScopeListener(listener);
    }
}
