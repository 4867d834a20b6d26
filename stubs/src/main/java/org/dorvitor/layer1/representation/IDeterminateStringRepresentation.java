/* Stand-in for the kernel's API, which no registry serves: only what the endpoints call. */
package org.dorvitor.layer1.representation;

/** A resource read as text. */
public interface IDeterminateStringRepresentation
{
	String getString();
}
