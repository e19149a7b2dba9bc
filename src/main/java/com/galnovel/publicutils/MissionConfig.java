/*
 * Parses a mission response: analyseBean decodes the bytes with the default charset and feeds them
 * to a MissionXmlHandler given this bean for both arguments. REWARD and NOT_REWARD hold the string
 * values "1" and "0".
 */
package com.galnovel.publicutils;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class MissionConfig extends HttpRetBean{

	public static final String REWARD="1";
	public static final String NOT_REWARD="0";
	
	@Override
	public void analyseBean(byte[] data) {
		MissionXmlHandler xmlHandler = new MissionXmlHandler(this, this);
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			String str = new String(data);
			StringReader reader = new StringReader(str);
			InputSource is = new InputSource(reader);
			XMLReader xr = parser.getXMLReader();
			xr.setContentHandler(xmlHandler);
			xr.parse(is);
		} catch (Exception e) {
			
			// A failure is only logged; unlike HuiFuBean, the status is left unchanged.
			e.printStackTrace();
		}
		
	}

}
