/*
 * Drives the portlet integration end to end from one main method. It builds a Spring mock portlet
 * context, a render request with a principal, a session and a response, then runs six steps in
 * order: context installation, a request through the binding request handler, the servlet-context
 * view, principal lookup, session cookie creation, and binding release when a session is
 * invalidated. Every step shares the one portlet context, so attributes written through the
 * application scope in step 2 are still there for step 3 after the thread's context is gone. The
 * binding context created in step 2 is reused in step 6.
 */
package example;

import java.security.Principal;
import java.util.Properties;

import javax.portlet.PortletContext;

import oracle.adf.model.BindingContext;
import oracle.adf.model.portlet.PortletBindingRequestHandler;
import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFScope;
import oracle.adf.share.portlet.PortletServletContextImpl;
import oracle.adf.share.portlet.PortletUtil;
import oracle.jbo.common.ampool.SessionCookieImpl;
import oracle.jbo.portlet.PortletSessionCookieFactory;

import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockPortletSession;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

/**
 * Plays the portlet container and the framework runtime, and runs each job of the library once.
 */
public class PortletExample
{
    public static void main(String[] args)
    {
        MockPortletContext portletContext = new MockPortletContext();
        // Step 3 reads this init parameter back through the servlet-context view and prints hello.
        portletContext.addInitParameter("greeting", "hello");
        MockRenderRequest request = new MockRenderRequest(portletContext);
        // Step 4 prints this principal's name, alice.
        request.setUserPrincipal(new Principal()
        {
            public String getName()
            {
                return "alice";
            }
        });
        MockPortletSession session = new MockPortletSession(portletContext);
        // The same session is also handed to initADFContext in step 1.
        request.setSession(session);
        MockRenderResponse response = new MockRenderResponse();

        // 1. The registered recognizer installs the portlet ADFContext.
        ADFContext oldContext = ADFContext.initADFContext(portletContext, session, request, response);
        // The class name shows which registered creator recognized the portlet context; a plain
        // ADFContext would mean none did.
        System.out.println("1. installed context: " + ADFContext.getCurrent().getClass().getName());
        // Puts back the context found before step 1, which is null on a fresh thread, so step 2
        // starts with none installed.
        ADFContext.resetADFContext(oldContext);

        // 2. A portlet request through the binding request handler.
        PortletBindingRequestHandler handler = new PortletBindingRequestHandler(portletContext, request, response);
        // beginRequest installs the ADFContext first, then creates the binding context and sets
        // its session context, so the thread has a context from here until endRequest.
        BindingContext bindingContext = handler.beginRequest();
        System.out.println("2. binding context: " + bindingContext.getClass().getName());
        System.out.println("2. event dispatcher: " + bindingContext.get("_customeventdispatcher_class_name_"));
        // PortletBindingRequestHandlerTest expects null here.
        System.out.println("2. session context: " + bindingContext.getSessionContext());
        // getCurrent throws IllegalStateException when no context is installed, so this only works
        // between beginRequest and endRequest.
        ADFScope scope = ADFContext.getCurrent().getScope("applicationScope");
        scope.put("color", "blue");
        scope.put("size", Integer.valueOf(3));
        // Values written through the scope are read straight from the portlet context, so this
        // prints color=blue size=3.
        System.out.println("2. portlet context reads: color=" + portletContext.getAttribute("color")
                           + " size=" + portletContext.getAttribute("size"));
        scope.remove("size");
        // The key set covers every portlet context attribute, so it may list more than color.
        System.out.println("2. scope keys: " + scope.keySet());
        handler.endRequest();
        // endRequest resets the thread's context, so this prints false.
        System.out.println("2. context installed after endRequest: " + (ADFContext.findCurrent() != null));

        // 3. The portlet context seen as a servlet context.
        PortletServletContextImpl servletContext = new PortletServletContextImpl(portletContext);
        // Prints blue: the value set in step 2 lives in the portlet context, not in the thread
        // context that endRequest removed.
        System.out.println("3. attribute color: " + servletContext.getAttribute("color"));
        System.out.println("3. init parameter greeting: " + servletContext.getInitParameter("greeting"));
        System.out.println("3. getContextPath(): " + servletContext.getContextPath());

        // 4. The user principal of a request, and of none.
        System.out.println("4. user principal: " + PortletUtil.getInstance().getUserPrincipal(request).getName());
        // A null request yields a null principal rather than an exception.
        System.out.println("4. user principal of no request: " + PortletUtil.getInstance().getUserPrincipal(null));

        // 5. A session cookie for a portlet.
        Properties properties = new Properties();
        // Step 5 prints this failover value in the cookie's environment; without it the
        // environment would hold the default false.
        properties.setProperty("jbo.dofailover", "true");
        SessionCookieImpl cookie = (SessionCookieImpl)new PortletSessionCookieFactory()
            .createSessionCookie("app", "session-1", null, properties);
        // PortletSessionCookieFactoryTest expects false: the factory switches the cookie off
        // single-threaded use.
        System.out.println("5. single-threaded: " + cookie.isSingleThreaded());
        System.out.println("5. environment: " + cookie.getEnvironment());

        // 6. The HTTP session drops the binding context, which releases itself.
        MockHttpSession httpSession = new MockHttpSession();
        httpSession.setAttribute("bindings", bindingContext);
        // Invalidating the session removes its attributes, which is how the binding context learns
        // it was dropped and releases itself.
        httpSession.invalidate();
        // PortletBindingContextTest expects the map to be empty after release, so this prints {}.
        System.out.println("6. binding context after session invalidation: " + bindingContext);
    }
}
