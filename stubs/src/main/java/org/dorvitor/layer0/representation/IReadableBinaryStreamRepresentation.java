/* Stand-in for the kernel's API, which no registry serves: only what the endpoints call. */
package org.dorvitor.layer0.representation;

import java.io.IOException;
import java.io.InputStream;

/** A resource read as bytes. */
public interface IReadableBinaryStreamRepresentation
{
	InputStream getInputStream() throws IOException;
}
