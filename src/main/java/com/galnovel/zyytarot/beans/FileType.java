/*
 * Built by Utils.checkExist; for asset decks isSaved is always true.
 */
package com.galnovel.zyytarot.beans;

/**
 * One file of a deck, e.g. "big/The Fool.jpg", and whether it is on the device.
 */
public class FileType {
	public String fileName;
	public boolean isSaved;
}
