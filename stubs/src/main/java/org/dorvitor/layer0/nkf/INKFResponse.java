/* Stand-in for the kernel's API, which no registry serves: only what the endpoints call. */
package org.dorvitor.layer0.nkf;

/** The response to a request. */
public interface INKFResponse
{
	void setMimeType(String aMimeType);
}
