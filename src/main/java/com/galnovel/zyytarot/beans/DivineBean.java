/*
 * Filled by Utils.readDivineBean: index comes from the file's first line, name from its second,
 * and there is one CardBean for each later line.
 */
package com.galnovel.zyytarot.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * One spread, read from assets/<Utils.sMatrixName>/<Utils.sMatrixDirName[matrixIndex]>/<matrixFileName>.
 */
public class DivineBean {
	private String name;
	private int index;
	private int matrixIndex;
	private String matrixFileName;
	/**
	 * Never null. getCards hands out this list itself, so sorting it elsewhere reorders this
	 * spread's positions.
	 */
	private List<CardBean> cards = new ArrayList<CardBean>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** Its place in lists */
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/** Index into Utils.sMatrixDirName */
	public int getMatrixIndex() {
		return matrixIndex;
	}

	/**
	 * readDivineBean stores -1 here when the folder is not in sMatrixDirName.
	 */
	public void setMatrixIndex(int matrixIndex) {
		this.matrixIndex = matrixIndex;
	}

	/** The file name, with ".txt" */
	public String getMatrixFileName() {
		return matrixFileName;
	}

	public void setMatrixFileName(String matrixFileName) {
		this.matrixFileName = matrixFileName;
	}

	public List<CardBean> getCards() {
		return cards;
	}
}
