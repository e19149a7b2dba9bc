/*
 * SAX handler for the rating mission reply; it copies the text of the status and statusTxt
 * elements into the result MissionConfig.
 */
package com.galnovel.publicutils;

/**
 * 好评任务返回xml的解析类，读取status和statusTxt
 */
class MissionXmlHandler extends PublicSaxHandler {

	final MissionConfig bean;
	private MissionConfig result = null;

	MissionXmlHandler(MissionConfig bean, MissionConfig result) {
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
