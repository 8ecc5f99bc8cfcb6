/*
 * Stand-in for the framework's request handler; a real deployment supplies it.
 */
package oracle.adf.model;

import oracle.adf.share.ADFContext;
import oracle.jbo.SessionContext;

/**
 * Sets up the contexts of one request: beginRequest() before it is served, endRequest() after.
 */
public abstract class BindingRequestHandler
{
    public BindingContext beginRequest()
    {
        ADFContext adfContext = initADFContext();
        BindingContext bindingContext = createBindingContext(adfContext);

        bindingContext.setSessionContext(createSessionContext(adfContext));

        return bindingContext;
    }

    public void endRequest()
    {
        resetADFContext();
    }

    protected abstract ADFContext initADFContext();

    protected abstract void resetADFContext();

    protected abstract BindingContext createBindingContext(ADFContext adfContext);

    protected abstract SessionContext createSessionContext(ADFContext adfContext);
}
