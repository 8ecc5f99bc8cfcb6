/*
 * Tests the application scope that PortletADFContext builds over a portlet context. Every read and
 * write goes through the portlet context's attributes, keySet returns a snapshot, one adapter is
 * kept per portlet context, and invalidate tells listeners before a fresh adapter takes over.
 * setUp installs the context through initADFContext, so the scope comes from the registered
 * creator. tearDown resets the thread so tests stay apart.
 */
package oracle.adf.share.portlet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFScope;
import oracle.adf.share.ADFScopeListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

import static org.junit.Assert.*;

public class PortletContextScopeAdapterTest
{
    private final MockPortletContext mPortletContext = new MockPortletContext();
    private ADFScope mScope;

    @Before
    public void setUp()
    {
        mScope = install(mPortletContext);
    }

    @After
    public void tearDown()
    {
        ADFContext.resetADFContext(null);
    }

    /**
     * Each call installs a new ADFContext with its own empty scope map, so if two calls return the
     * same adapter, that adapter must come from a cache keyed by the portlet context.
     */
    private static ADFScope install(MockPortletContext portletContext)
    {
        ADFContext.initADFContext(portletContext, null, new MockRenderRequest(portletContext), new MockRenderResponse());
        return ADFContext.getCurrent().getScope("applicationScope");
    }

    @Test
    public void putGetAndRemoveGoThroughThePortletContext()
    {
        // put returns the previous attribute, which is null on the first write.
        assertNull(mScope.put("a", "1"));
        assertEquals("1", mPortletContext.getAttribute("a"));
        mPortletContext.setAttribute("b", "2");
        assertEquals("2", mScope.get("b"));
        assertEquals("1", mScope.put("a", "3"));
        assertEquals("3", mScope.remove("a"));
        assertNull(mPortletContext.getAttribute("a"));

        // A null key or a null value stores nothing and returns null, and neither null shows up in
        // containsKey or containsValue.
        assertNull(mScope.put(null, "x"));
        assertNull(mScope.put("c", null));
        assertFalse(mScope.containsKey("c"));
        assertFalse(mScope.containsKey(null));
        assertFalse(mScope.containsValue(null));
    }

    @Test
    public void queriesSnapshotsAndClear()
    {
        // The portlet context may already hold attributes, so sizes are checked against this
        // starting count: before + 3 for a, b and c.
        int before = mScope.size();
        Map values = new HashMap();
        values.put("a", "1");
        values.put("b", "2");
        mScope.putAll(values);
        // putTransient is expected to store in the portlet context just like put.
        mScope.putTransient("c", "3");

        assertEquals(before + 3, mScope.size());
        assertEquals("3", mPortletContext.getAttribute("c"));
        assertTrue(mScope.containsKey("a"));
        assertTrue(mScope.containsValue("2"));
        assertFalse(mScope.containsValue("9"));
        assertTrue(mScope.values().containsAll(Arrays.asList("1", "2", "3")));
        Set keys = mScope.keySet();
        assertTrue(keys.containsAll(Arrays.asList("a", "b", "c")));
        Map entries = new HashMap();
        for (Iterator it = mScope.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry)it.next();
            entries.put(entry.getKey(), entry.getValue());
        }
        assertEquals("2", entries.get("b"));

        // keySet returns a copy: removing a from it leaves the attribute in place, and d, added
        // afterwards, does not appear in it.
        keys.remove("a");
        mPortletContext.setAttribute("d", "4");
        assertEquals("1", mPortletContext.getAttribute("a"));
        assertFalse(keys.contains("d"));

        // clear removes every attribute, including any that were there before the test, which is
        // why size must reach 0 and not before.
        mScope.clear();
        assertTrue(mScope.isEmpty());
        assertEquals(0, mScope.size());
    }

    @Test
    public void oneAdapterPerPortletContext()
    {
        // The same portlet context yields the same adapter even through a new ADFContext; a
        // different portlet context gets its own.
        assertSame(mScope, install(mPortletContext));
        assertNotSame(mScope, install(new MockPortletContext()));
    }

    @Test
    public void invalidateTellsListenersAndANewAdapterFollows()
    {
        final List told = new ArrayList();
        ADFScopeListener kept = new ADFScopeListener()
        {
            public void scopeInvalidated(String scopeName)
            {
                told.add(scopeName);
            }
        };
        ADFScopeListener removed = new ADFScopeListener()
        {
            public void scopeInvalidated(String scopeName)
            {
                told.add("removed");
            }
        };
        mScope.addScopeListener(kept);
        mScope.addScopeListener(removed);
        // Only listeners still registered are told, so the removed one must not add to told.
        mScope.removeScopeListener(removed);
        mScope.put("a", "1");

        // Invalidate fires once with the scope's name. The value a survives because it lives in
        // the portlet context, and the next getScope returns a new adapter that still sees it.
        mScope.invalidate();

        assertEquals(Collections.singletonList("applicationScope"), told);
        ADFScope next = ADFContext.getCurrent().getScope("applicationScope");
        assertNotSame(mScope, next);
        assertEquals("1", next.get("a"));
        // Listeners end up in the static configuration shared by every ADFContext, so the test
        // removes its own to keep it out of later tests.
        ADFContext.getCurrent().getADFConfigEx().removeScopeListener(kept);
    }
}
