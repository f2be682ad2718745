/*
 * An adapter spec that starts without a request; withRequest returns a new copy sharing spec,
 * format and service context but carrying the given request, leaving the original unchanged.
 */
package com.umeng.pro;

import org.json.JSONObject;

public class ContextualAdapterSpec extends AdapterSpec {
    public ContextualAdapterSpec(JSONObject spec, JSONObject format, AdServiceContext serviceContext) {
        super(spec, format, null, serviceContext);
    }

    public ContextualAdapterSpec(ContextualAdapterSpec source, AdapterRequest request) {
        super(source.getSpec(), source.getFormat(), request, source.serviceContext);
    }

    @Override
    public AdapterSpec withRequest(AdapterRequest request) {
        return new ContextualAdapterSpec(this, request);
    }
}
