/*
 * Serializable, so a deck can be put into an Intent or a Bundle as is.
 */
package com.galnovel.zyytarot.beans;

import java.io.Serializable;

/**
 * One deck: its folder under assets "cards" and its shown name.
 */
public class KindBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String kindDirName;
	public String kindName;
}
