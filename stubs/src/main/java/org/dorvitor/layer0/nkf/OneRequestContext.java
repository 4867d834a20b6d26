/* Stand-in for the kernel: does its part for one request, so that an accessor can run on its own. */
package org.dorvitor.layer0.nkf;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.dorvitor.layer0.representation.IReadableBinaryStreamRepresentation;
import org.dorvitor.layer1.representation.IDeterminateStringRepresentation;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

/**
 * A request whose only argument, operand, is a document's URI; "arg:operand" reads that
 * document.
 */
public class OneRequestContext implements INKFRequestContext
{
	private final String mOperand;
	private Object mResponse;

	public OneRequestContext(String aOperandURI)
	{
		mOperand = aOperandURI;
	}

	public <T> T source(String aIdentifier, Class<T> aRepresentationClass) throws Exception
	{
		if (!"arg:operand".equals(aIdentifier))
			throw new IllegalArgumentException("no such resource: " + aIdentifier);
		IReadableBinaryStreamRepresentation binary = () -> URI.create(mOperand).toURL().openStream();
		if (aRepresentationClass == IReadableBinaryStreamRepresentation.class)
			return aRepresentationClass.cast(binary);
		if (aRepresentationClass == IDeterminateStringRepresentation.class) {
			try (InputStream in = binary.getInputStream()) {
				String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				return aRepresentationClass.cast((IDeterminateStringRepresentation) () -> text);
			}
		}
		throw new IllegalArgumentException("no representation " + aRepresentationClass.getName());
	}

	public INKFRequest getThisRequest()
	{
		return aName -> "operand".equals(aName) ? mOperand : null;
	}

	public INKFResponse createResponseFrom(Object aRepresentation)
	{
		mResponse = aRepresentation;
		return aMimeType -> {};
	}

	public Object getResponse()
	{
		return mResponse;
	}

	/** Runs the accessor named by the first argument on the file named by the second, and prints its response. */
	public static void main(String[] aArgs) throws Exception
	{
		File file = new File(aArgs[1]);
		if (!file.isFile()) {
			System.err.println("no such file: " + aArgs[1]);
			System.exit(1);
		}
		StandardAccessorImpl accessor = (StandardAccessorImpl) Class.forName(aArgs[0]).getDeclaredConstructor().newInstance();
		OneRequestContext context = new OneRequestContext(file.toURI().toString());
		accessor.onSource(context);
		System.out.println(context.getResponse());
	}
}
