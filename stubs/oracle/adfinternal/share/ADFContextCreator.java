/*
 * Stand-in for the framework's context recognizer; a real deployment supplies it.
 */
package oracle.adfinternal.share;

import oracle.adf.share.ADFContext;

/**
 * Recognizes an environment and installs its ADFContext on the current thread. Implementations
 * are registered as services and asked in turn by ADFContext.initADFContext.
 */
public abstract class ADFContextCreator
{
    /**
     * Returns the installed context, or null when the context is not recognized.
     */
    public abstract ADFContext initThreadContext(Object context, ParamContext paramContext);

    /**
     * The session, request and response that come with the context.
     */
    public static class ParamContext
    {
        private final Object mSession;
        private final Object mRequest;
        private final Object mResponse;

        public ParamContext(Object session, Object request, Object response)
        {
            mSession = session;
            mRequest = request;
            mResponse = response;
        }

        public Object getSession()
        {
            return mSession;
        }

        public Object getRequest()
        {
            return mRequest;
        }

        public Object getResponse()
        {
            return mResponse;
        }
    }
}
