/*
 * SAX handler that maps each recognized element of the config XML onto the shared ConfigBean or
 * onto static settings in HttpUtils and PublicUtils. startElement records the element's local
 * name. endElement takes the text gathered in the inherited tempBuilder, picks a target by that
 * name, then clears the name. Elements with other names are ignored.
 */
package com.galnovel.publicutils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 读取配置文件xml解析类，包括域名配置，更新检查，测试广告等
 * 
 */
public class ConfigHandler extends PublicSaxHandler {

	private String currentElement = "";
	private ConfigBean config = null;

	public ConfigHandler(ConfigBean config) {
		this.config = config;
	}

	@Override
	public void endElement(String uri, String localName, String name) {
		String value = tempBuilder.toString();
		// The main domain is accepted only when the text contains a dot, which also rules out
		// empty text.
		if ("main-domain".equals(currentElement) && value.contains(".")) {
			if (value != null && !"".equals(value)) {
				HttpUtils.sDomainName = value;
			}

		} else if ("helper-domain".equals(currentElement)) {
			if (value != null && !"".equals(value) && value.contains(".")) {
				HttpUtils.sDomainHelperName = value;
			}

		} else if ("newversion".equals(currentElement)) {
			config.setNewVersion(value);
		} else if ("newversion-info".equals(currentElement)) {
			config.setNewVersionInfo(value);
		} else if ("newversion-url".equals(currentElement)) {
			config.setNewVersionUrl(value);
		} else if ("tarot-ad".equals(currentElement)) {
			if (value != null && !"".equals(value)) {
				PublicUtils.sTarotAd = value;
			}

		} else if ("ceshi-ad".equals(currentElement)) {
			config.setCeShiAd(value);
		} else if ("shop-info".equals(currentElement)) {
			if (value != null && !"".equals(value)) {
				// When PublicUtils.YUYAN is 0 the text goes through PublicUtils.toLong before it
				// is stored; otherwise it is stored as read.
				if (PublicUtils.YUYAN == 0) {
					this.config.shopHelpInfo = PublicUtils.toLong(value);
				} else {
					this.config.shopHelpInfo = value;
				}

			}
		} else if ("purchase-menu".equals(currentElement)) {
			// Can only switch the flag off: any value other than "0" leaves sPurchaseMenuFlag
			// unchanged.
			if (value != null && "0".equals(value)) {
				PublicUtils.sPurchaseMenuFlag = false;
			}

		} else if ("good-tipcount".equals(currentElement)) {
			if (value != null && !"".equals(value)) {
				// Integer.parseInt throws NumberFormatException on non-numeric text; nothing here
				// catches it, so it leaves endElement and stops the parse.
				PublicUtils.sGoodTipCount = Integer.parseInt(value);
			}

		} else if ("good-channelkey".equals(currentElement)) {
			if (value != null && !"".equals(value)) {
				PublicUtils.sGoodTipChannelKey = Integer.parseInt(value);
			}

		} else if ("good-tipdelay".equals(currentElement)) {
			if (value != null && !"".equals(value)) {
				PublicUtils.sGoodDelay = Long.parseLong(value);
			}

		}
		// Clearing the name means the closing tag of an enclosing element, such as the root,
		// matches no branch.
		currentElement = "";

	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		currentElement = localName;
	}

}
