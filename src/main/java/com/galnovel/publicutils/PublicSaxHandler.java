/*
 * Base SAX handler that buffers each element's text for subclasses to read in endElement.
 */
package com.galnovel.publicutils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * xml解析基类，收集当前元素的文本，子类在endElement中读取tempBuilder
 * 
 */
public class PublicSaxHandler extends DefaultHandler {

	protected StringBuilder tempBuilder = new StringBuilder();

	public PublicSaxHandler() {
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		// Cleared at every start tag, so a parent's endElement sees only the text since its last
		// child element began.
		tempBuilder.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// Appends because the parser may split one run of text across several calls.
		tempBuilder.append(ch, start, length);
	}

}
