/* Stand-in for the kernel's API, which no registry serves: only what the endpoints call. */
package org.dorvitor.mod.hds;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;

/**
 * Builds a tree of named nodes with a cursor. A child named "@x" becomes attribute x of the node
 * at the cursor; a value is written as its text, a null value gives an empty node.
 */
public interface IHDSMutator
{
	/** Adds a node under the cursor and moves the cursor onto it. */
	IHDSMutator pushNode(String aName);

	IHDSMutator pushNode(String aName, Object aValue);

	/** Adds a node under the cursor, which stays where it is. */
	IHDSMutator addNode(String aName, Object aValue);

	/** Moves the cursor to its parent. */
	IHDSMutator popNode();

	/** A path that finds the node at the cursor again, e.g. "/config[1]/endpoint[2]". */
	String getCursorXPath();

	void setCursor(String aXPath) throws XPathExpressionException;

	/** Copies a node, of this tree or another, under the cursor. */
	void append(Node aNode);

	Node getFirstNode(String aXPath) throws XPathExpressionException;

	/** The tree as a document; this stand-in gives the same tree whatever the flag. */
	HDSDocument toDocument(boolean aReadOnly);
}
