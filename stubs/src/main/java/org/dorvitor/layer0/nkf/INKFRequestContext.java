/* Stand-in for the kernel's API, which no registry serves: only what the endpoints call. */
package org.dorvitor.layer0.nkf;

/** What an accessor sees of the request it answers. */
public interface INKFRequestContext
{
	/** Reads the resource named by the identifier, e.g. "arg:operand", as a representation of the given type. */
	<T> T source(String aIdentifier, Class<T> aRepresentationClass) throws Exception;

	INKFRequest getThisRequest();

	/** Makes the given representation this request's response. */
	INKFResponse createResponseFrom(Object aRepresentation);
}
