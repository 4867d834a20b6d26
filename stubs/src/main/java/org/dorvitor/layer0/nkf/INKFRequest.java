/* Stand-in for the kernel's API, which no registry serves: only what the endpoints call. */
package org.dorvitor.layer0.nkf;

/** A request, as its arguments. */
public interface INKFRequest
{
	/** The value of the named argument, or null where the request has none. */
	Object getArgumentValue(String aName);
}
