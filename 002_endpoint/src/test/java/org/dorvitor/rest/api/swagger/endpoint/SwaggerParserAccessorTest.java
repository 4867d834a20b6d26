/*
 * Runs the Swagger accessor on the test resource /petstore.yaml through a OneRequestContext and
 * checks its XML string response with XPath. Five operations give five endpoints. Most checks find
 * an endpoint by its id element, opid: plus the operation id, so they hold in any order. The
 * grammar identifiers and the generated id still carry each endpoint's position.
 */
package org.dorvitor.rest.api.swagger.endpoint;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.xpath.XPathFactory;

import org.dorvitor.layer0.nkf.OneRequestContext;
import org.junit.Test;
import org.xml.sax.InputSource;

public class SwaggerParserAccessorTest
{
	/**
	 * The accessor's response as XML text, stored in the test before xpath reads it.
	 */
	private String mXML;

	@Test
	public void answersOneEndpointPerOperation() throws Exception
	{
		// Throws before the accessor runs if /petstore.yaml is not on the test classpath, as
		// getResource then gives null.
		OneRequestContext context = new OneRequestContext(getClass().getResource("/petstore.yaml").toURI().toString());
		new SwaggerParserAccessor().onSource(context);
		mXML = (String) context.getResponse();

		assertEquals("5", xpath("count(/config/endpoint)"));
		assertEquals("Pet store", xpath("/config/endpoint[id='opid:listPets']/meta/autogen-meta/title"));
		assertEquals("1", xpath("count(//autogen-meta)"));
		// no contact or license in the document
		assertEquals("0", xpath("count(//contact-name | //license-type)"));
		// GET /pets: parameters, consumes and two produces
		assertEquals("opid:listPets", xpath("/config/endpoint[1]/id"));
		assertEquals("limit", xpath("/config/endpoint[id='opid:listPets']/meta/swagger-meta/params/param/name"));
		assertEquals("application/json,text/xml", xpath("/config/endpoint[id='opid:listPets']/meta/rest/consumes"));
		assertEquals("2", xpath("count(/config/endpoint[id='opid:listPets']/meta/rest/produces)"));
		// The Accept argument is optional, min 0, on listPets, which has two produces.
		assertEquals("0", xpath("/config/endpoint[id='opid:listPets']/grammar/active/argument[@name='RESTOverlay-Accept']/@min"));
		assertEquals("arg:RESTOverlay-Accept", xpath("/config/endpoint[id='opid:listPets']/request/argument[@name='RESTOverlay-Accept']"));
		// PUT and POST /pets: each operation its own verb; docurl is the URL
		assertEquals("PUT", xpath("/config/endpoint[id='opid:updatePet']/meta/rest/method"));
		// PUT /pets is the second endpoint, so its identifier ends in -PUT-2.
		assertEquals("active:/pets-PUT-2", xpath("/config/endpoint[id='opid:updatePet']/grammar/active/identifier"));
		assertEquals("POST", xpath("/config/endpoint[id='opid:addPet']/meta/rest/method"));
		assertEquals("http://localhost/docs/update", xpath("/config/endpoint[id='opid:updatePet']/meta/swagger-meta/docurl"));
		// GET and DELETE /pets/{petId}
		assertEquals("active:/pets/_petId_-GET-4", xpath("/config/endpoint[id='opid:showPet']/grammar/active/identifier"));
		assertEquals("arg:petId", xpath("/config/endpoint[id='opid:showPet']/grammar/active/argument[@name='petId']"));
		assertEquals("arg:petId", xpath("/config/endpoint[id='opid:showPet']/request/argument[@name='petId']"));
		// DELETE has no operation id
		assertEquals("DELETE", xpath("/config/endpoint[id='opid:_pets_{petId}5']/meta/rest/method"));
		// showPet, unlike listPets, gets no Accept argument.
		assertEquals("0", xpath("count(/config/endpoint[id='opid:showPet']//argument[@name='RESTOverlay-Accept'])"));
	}

	private String xpath(String aExpression) throws Exception
	{
		// Parses mXML afresh on each call and answers the string value of the expression.
		return XPathFactory.newInstance().newXPath().evaluate(aExpression, new InputSource(new StringReader(mXML)));
	}
}
