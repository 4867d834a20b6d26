/* Stand-in for the kernel's API, which no registry serves: only what the endpoints call. */
package org.dorvitor.mod.hds;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The tree held as a DOM document, built as it goes. */
class HDSMutator implements IHDSMutator
{
	private final Document mDOM;
	private Node mCursor;

	HDSMutator() throws ParserConfigurationException
	{
		mDOM = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		mCursor = mDOM;
	}

	public IHDSMutator pushNode(String aName)
	{
		return pushNode(aName, null);
	}

	public IHDSMutator pushNode(String aName, Object aValue)
	{
		mCursor = mCursor.appendChild(newElement(aName, aValue));
		return this;
	}

	public IHDSMutator addNode(String aName, Object aValue)
	{
		if (aName.startsWith("@"))
			((Element) mCursor).setAttribute(aName.substring(1), String.valueOf(aValue));
		else
			mCursor.appendChild(newElement(aName, aValue));
		return this;
	}

	public IHDSMutator popNode()
	{
		mCursor = mCursor.getParentNode();
		return this;
	}

	public String getCursorXPath()
	{
		StringBuilder path = new StringBuilder();
		for (Node node = mCursor; node != mDOM; node = node.getParentNode()) {
			int position = 1;
			for (Node sibling = node.getPreviousSibling(); sibling != null; sibling = sibling.getPreviousSibling())
				if (sibling.getNodeName().equals(node.getNodeName()))
					position++;
			path.insert(0, "/" + node.getNodeName() + "[" + position + "]");
		}
		return path.length() == 0 ? "/" : path.toString();
	}

	public void setCursor(String aXPath) throws XPathExpressionException
	{
		mCursor = getFirstNode(aXPath);
	}

	public void append(Node aNode)
	{
		mCursor.appendChild(mDOM.importNode(aNode, true));
	}

	public Node getFirstNode(String aXPath) throws XPathExpressionException
	{
		return (Node) XPathFactory.newInstance().newXPath().evaluate(aXPath, mDOM, XPathConstants.NODE);
	}

	public HDSDocument toDocument(boolean aReadOnly)
	{
		return new HDSDocument(mDOM);
	}

	private Element newElement(String aName, Object aValue)
	{
		Element element = mDOM.createElement(aName);
		if (aValue != null)
			element.setTextContent(String.valueOf(aValue));
		return element;
	}
}
