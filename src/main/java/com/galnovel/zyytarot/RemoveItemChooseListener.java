/*
 * Confirming removal takes the chosen item out of savedItems, where remove matches by rawData
 * through SavedSpreadItem.equals. It then leaves edit mode, refreshes the list, saves it and
 * resets the view with -1.
 */
package com.galnovel.zyytarot;

import com.galnovel.zyytarot.utils.ChooseListener;

class RemoveItemChooseListener implements ChooseListener {
	final SavedItemClickListener parent;
	private final SavedSpreadItem item;
	
	RemoveItemChooseListener(SavedItemClickListener parent, SavedSpreadItem item){
		this.parent = parent;
		this.item = item;
	}

	public void confirm() {
		parent.adapter.activity.savedItems.remove(item);
		parent.adapter.activity.editMode = false;
		parent.adapter.activity.adapter.notifyDataSetChanged();
		parent.adapter.activity.saveSpreads();
		parent.adapter.activity.updateView(-1);
	}

	public void cancel() {
		
	}

}
