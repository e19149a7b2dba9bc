/*
 * SAX handler for the response to a submitted reply; it fills the result HuiFuBean from the status
 * and statusTxt elements.
 */
package com.galnovel.publicutils;

/**
 * 回复返回xml的解析类，读取status和statusTxt
 */
class HuiFuXmlHandler extends PublicSaxHandler {

	final HuiFuBean bean;
	private HuiFuBean result = null;

	HuiFuXmlHandler(HuiFuBean bean, HuiFuBean result) {
		this.bean = bean;
		this.result = result;
	}

	@Override
	public void endElement(String uri, String localName, String name) {
		String text = tempBuilder.toString();
		if ("status".equals(name)) {
			result.setStatus(text);
		} else if ("statusTxt".equals(name)) {
			result.setStatusInfo(text);
		}
	}

}
